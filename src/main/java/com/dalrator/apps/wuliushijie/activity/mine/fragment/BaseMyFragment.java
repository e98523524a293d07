/*
 * Provides a shared frame for fragments: a base layout with a content container and a no-data
 * panel, and each subclass's own layout is inflated into that container. onCreateView runs the
 * steps in a fixed order: find the two containers, inflate the subclass layout, then call the
 * subclass's initView and addListener hooks. The activity stored in onAttach is used for
 * inflation, toasts and string lookup, so all of these rely on the fragment having been attached
 * first.
 */
package com.dalrator.apps.wuliushijie.activity.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrator.apps.wuliushijie.R;

public abstract class BaseMyFragment extends Fragment {
    /**
     * Set in onAttach and read by addContent, the toast helpers and setTextResource;
     * getActivityBase checks getActivity() rather than this field.
     */
    public Activity activity;
    protected View rootView;
    private RelativeLayout content_fragment_base;

    private RelativeLayout my_publish_no_data_rl;
    private View rootViewBase;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Return a layout resource id; zero or a negative value leaves the content container empty.
     */
    protected abstract int getLayoutId();

    /**
     * Receives the whole base view, not only the subclass layout, so subclass views are found
     * through it after addContent has inflated them.
     */
    protected abstract void initView(View rootView);

    protected abstract void addListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the base
        // layout's root.
        rootViewBase = inflater.inflate(R.layout.fragment_base, null);
        // findId has to run before addContent, because addContent inflates into
        // content_fragment_base.
        findId();
        addContent();
        initView(rootViewBase);
        addListener();
        return rootViewBase;
    }

    /**
     * 将子类布局填充到内容容器中
     */
    private void addContent() {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // attachToRoot true adds the subclass layout directly inside the content container.
            inflater.inflate(layoutId, content_fragment_base, true);
        }
    }

    private void findId() {
        content_fragment_base = (RelativeLayout) rootViewBase.findViewById(R.id.content_fragment_base);
        my_publish_no_data_rl = (RelativeLayout) rootViewBase.findViewById(R.id.my_publish_no_data_rl);
    }

    /**
     * 短时间Toast
     *
     * @param msg
     */
    public void showShortToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间Toast
     *
     * @param msg
     */
    public void showLongToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 展示无data界面
     */
    public void showNoData() {
        // Either view is null if the base layout lacks that id, hence the checks before switching
        // the content off and the no-data panel on.
        if (content_fragment_base != null) {
            content_fragment_base.setVisibility(View.GONE);
        }
        if (my_publish_no_data_rl != null) {
            my_publish_no_data_rl.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 判断Fragment依附的Activity是否存在，避免getActivity()返回null时出现
     * java.lang.IllegalStateException: Fragment not attached to Activity
     */
    public boolean getActivityBase() {
        if (getActivity() != null) return true;
        return false;
    }

    /***
     * 已依附Activity时返回字符串资源，否则返回空字符串
     *
     * @param stringRes
     */

    public String setTextResource(@StringRes int stringRes) {
        // When detached this returns an empty string, so callers get no exception but also no
        // text.
        if (getActivityBase())
            return activity.getResources().getString(stringRes);
        else return "";
    }

}
