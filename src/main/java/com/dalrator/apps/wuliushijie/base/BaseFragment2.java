package com.dalrator.apps.wuliushijie.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Platform (android.app) fragment that inflates getLayoutId(), binds its @Bind views and then
 * calls init(). The views are unbound again in onDestroyView.
 */
public abstract class BaseFragment2 extends Fragment {

    protected abstract int getLayoutId();

    /** Runs right after the views are bound. */
    protected void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
