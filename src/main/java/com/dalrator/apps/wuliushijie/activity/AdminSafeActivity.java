/*
 * Admin review screen with two tabs, "in review" and "reviewed". Each tab swaps a freshly built
 * fragment into `fl_container`, passing the `userId` from the intent. The search button sends the
 * query to the fragment of the current tab. Counts posted as `TvIngEvent` and `TvEdEvent` on the
 * default EventBus are shown next to each tab label. The bus is registered in `onCreate` and
 * unregistered in `onDestroy`.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.event.TvEdEvent;
import com.dalrator.apps.wuliushijie.event.TvIngEvent;
import com.dalrator.apps.wuliushijie.fragment.AdminSafeEdFragment;
import com.dalrator.apps.wuliushijie.fragment.AdminSafeIngFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 管理端审核界面
 */
public class AdminSafeActivity extends BaseActivty {


    @Bind(R.id.tv_ing)
    TextView tvIng;
    @Bind(R.id.tv_ed)
    TextView tvEd;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;
    @Bind(R.id.tv_ing_on)
    TextView tvIngOn;
    @Bind(R.id.tv_ed_on)
    TextView tvEdOn;
    @Bind(R.id.et)
    EditText et;
    @Bind(R.id.tv_search)
    TextView tv_search;
    /**
     * Holds 0 for the in-review tab and 1 for the reviewed tab. It decides which fragment receives
     * a search.
     */
    private int index = 0;
    //是否恢复原界面
    private boolean flag = true;
    /**
     * Each tab switch replaces these references with new instances, so each one points at the
     * latest fragment built for its tab.
     */
    AdminSafeIngFragment adminSafeIngFragment;
    AdminSafeEdFragment adminSafeEdFragment;
    private String userId;
    private EventBus bus;

    @Override
    protected int getLayoutId() {
        return R.layout.act_admin_safe;
    }


    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        // Read once here and copied into the arguments of every fragment created later.
        userId = getIntent().getStringExtra("userId");
        //默认进入审核中的页面
        initFragment(0);

    }

    @OnClick({R.id.iv_back, R.id.tv_ing, R.id.tv_ed, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                String search = et.getText().toString().trim();
                // A blank or whitespace-only query does nothing. The first real search clears
                // `flag`.
                if (!"".equals(search)) {
                    flag=false;
                    // The query goes to the fragment of the tab marked active by `index`. That
                    // fragment is the one `initFragment` last put in the container.
                    if (index == 0) {
                        adminSafeIngFragment.searchList(search);
                    } else {
                        adminSafeEdFragment.searchList(search);
                    }
                }
                break;
            case R.id.tv_ing:
                initFragment(0);
                index = 0;
                // The search box is cleared on a tab switch only until the first search. After
                // that `flag` stays false, and the text stays when switching tabs.
                if (flag) {
                    et.setText("");
                }
                break;
            case R.id.tv_ed:
                initFragment(1);
                index = 1;
                if (flag) {
                    et.setText("");
                }
                break;
        }
    }

    /**
     * 初始化界面
     *
     * @param index
     */
    private void initFragment(int index) {
        // Builds a new fragment for the chosen tab, gives it `userId` in a Bundle and replaces the
        // container contents with it. An index other than 0 or 1 commits an empty transaction and
        // leaves the tabs unchanged.
        FragmentManager mFragmentManager = getFragmentManager();
        FragmentTransaction mTx = mFragmentManager.beginTransaction();
        switch (index) {
            case 0:
                // Set here as well as in `onClick`, so the default tab chosen at setup also
                // records `index` 0.
                this.index = 0;
                changeTab(0);
                adminSafeIngFragment = new AdminSafeIngFragment();
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                adminSafeIngFragment.setArguments(bundle);
                mTx.replace(R.id.fl_container, adminSafeIngFragment);
                break;
            case 1:
                this.index = 1;
                changeTab(1);
                adminSafeEdFragment = new AdminSafeEdFragment();
                Bundle ingBundle = new Bundle();
                ingBundle.putString("userId", userId);
                adminSafeEdFragment.setArguments(ingBundle);
                mTx.replace(R.id.fl_container, adminSafeEdFragment);
                break;

        }
        mTx.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in `onCreate`, so the finished activity receives no more
        // events.
        bus.unregister(this);
    }

    /**
     * Highlights the chosen tab. It swaps the background drawables and text colours of both tab
     * labels, and turns the count beside the active tab red and the other black.
     */
    private void changeTab(final int index) {

        int color = getResources().getColor(R.color.AppColorOrange);

        switch (index) {
            case 0:

                tvIng.setBackgroundResource(R.drawable.have_paid_bg);
                tvIng.setTextColor(getResources().getColor(R.color.have_paid_text));
                tvEd.setBackgroundResource(R.drawable.no_paid_bg);
                tvEd.setTextColor(getResources().getColor(R.color.search_bg_text));
                tvEdOn.setTextColor(Color.BLACK);
                tvIngOn.setTextColor(Color.RED);
                break;
            case 1:
                tvIng.setBackgroundResource(R.drawable.no_paid_bg_two);
                tvIng.setTextColor(getResources().getColor(R.color.search_bg_text));
                tvEd.setBackgroundResource(R.drawable.have_paid_bg_two);
                tvEd.setTextColor(getResources().getColor(R.color.have_paid_text));
                tvEdOn.setTextColor(Color.RED);
                tvIngOn.setTextColor(Color.BLACK);
                break;

        }
    }

    /**
     * Runs on the main thread because it touches a view. A transport type value X is shown as
     * "(X)" beside the in-review tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setIngType(TvIngEvent event) {
        tvIngOn.setText("(" + event.getTransportType() + ")");
    }

    /**
     * Same as above, but for the reviewed tab's label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEdType(TvEdEvent event) {
        tvEdOn.setText("(" + event.getTransportType() + ")");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration comes after the views are bound, so the subscribers can write to `tvIngOn`
        // and `tvEdOn` as soon as events arrive.
        bus = EventBus.getDefault();
        bus.register(this);
    }
}
