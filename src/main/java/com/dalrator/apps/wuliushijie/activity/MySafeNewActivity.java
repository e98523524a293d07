/*
 * Switches between two policy pages and forwards keyword searches to the page in view. Each page
 * is a new fragment that gets the user id as an argument and replaces the container. A progress
 * dialog opens before each load or search, and the fragments close it by calling dismissProgress.
 * Counts come back over EventBus as TvIngEvent; the activity registers on setup and unregisters on
 * destroy.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.event.TvIngEvent;
import com.dalrator.apps.wuliushijie.fragment.MySafeNewAlreadyFragment;
import com.dalrator.apps.wuliushijie.fragment.MySafeNewFragNonment;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's policies in two tabs, unpaid (MySafeNewFragNonment) and paid
 * (MySafeNewAlreadyFragment), with a keyword search on the shown tab. A progress dialog runs while a
 * page loads; the pages close it through dismissProgress.
 */
public class MySafeNewActivity extends BaseActivty {

    private TextView tvNon;
    private TextView tvAlready;
    private TextView tvCount;
    private EditText et;
    private ProgressDialog progressDialog;
    private MySafeNewFragNonment nonFragment;
    private MySafeNewAlreadyFragment alreadyFragment;
    /**
     * 0 for the unpaid tab and 1 for the paid tab; search uses it to choose the fragment.
     */
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_safe_new;
    }

    @Override
    protected void initAfterSetContentView() {
        tvNon = (TextView) findViewById(R.id.tv_non);
        tvAlready = (TextView) findViewById(R.id.tv_already);
        tvCount = (TextView) findViewById(R.id.tv_count);
        et = (EditText) findViewById(R.id.et);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvNon.setOnClickListener(v -> showTab(0));
        tvAlready.setOnClickListener(v -> showTab(1));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // Registered before the first tab loads so that tab's count event is not missed.
        EventBus.getDefault().register(this);
        showTab(0);
    }

    /**
     * Each call makes a new fragment, so switching back reloads the page; the old keyword and
     * count are cleared first.
     */
    private void showTab(int index) {
        this.index = index;
        tvNon.setTextColor(index == 0 ? Color.RED : Color.BLACK);
        tvAlready.setTextColor(index == 1 ? Color.RED : Color.BLACK);
        et.setText("");
        tvCount.setText("");
        // Assigning inside the ternary keeps each field on the newest fragment of its tab, which
        // search relies on.
        Fragment fragment = index == 0 ? (nonFragment = new MySafeNewFragNonment(this))
                : (alreadyFragment = new MySafeNewAlreadyFragment(this));
        Bundle bundle = new Bundle();
        bundle.putString("userId", PrefUtil.getUserId());
        fragment.setArguments(bundle);
        showProgress();
        getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    private void search() {
        String keyword = et.getText().toString().trim();
        // An empty keyword does nothing and opens no dialog.
        if (keyword.isEmpty()) {
            return;
        }
        showProgress();
        if (index == 0) {
            nonFragment.searchList(keyword);
        } else {
            alreadyFragment.searchList(keyword);
        }
    }

    private void showProgress() {
        // Closing any open dialog first keeps at most one on screen.
        dismissProgress();
        progressDialog = ProgressDialog.show(this, null, "数据请求中...");
        // Cancelable, so the user can close it if a page never calls dismissProgress.
        progressDialog.setCancelable(true);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The shown page reports how many policies it lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCount(TvIngEvent event) {
        // The count arrives in the event's transport type field; 5 reads 共5单.
        tvCount.setText("共" + event.getTransportType() + "单");
    }

    @Override
    protected void onDestroy() {
        // Unregisters and closes the dialog before teardown, so no event or dialog outlives the
        // activity.
        EventBus.getDefault().unregister(this);
        dismissProgress();
        super.onDestroy();
    }
}
