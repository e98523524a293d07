package com.dalrator.apps.wuliushijie.base;

import android.content.Intent;
import android.os.Bundle;

import com.dalrator.apps.wuliushijie.pickerbase.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Parent of the app's screens. onCreate runs beforeSetContentView, sets getLayoutId(), binds the
 * @Bind views with ButterKnife and then calls initAfterSetContentView. It extends the picker base,
 * so the province/city data (initProvinceDatas) is at hand too.
 */
public abstract class BaseActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initAfterSetContentView();
    }

    /** 布局id */
    protected abstract int getLayoutId();

    /** Runs before the layout is set, e.g. for requestWindowFeature. */
    protected void beforeSetContentView() {
    }

    /** Runs once the layout is set and its views are bound. */
    protected void initAfterSetContentView() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Screens that register with EventBus and never unregister are let go here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
