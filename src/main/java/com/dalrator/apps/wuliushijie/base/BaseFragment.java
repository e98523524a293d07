/*
 * mContext is set when the fragment attaches, so startActivity(Class) needs onAttach to have run
 * first. The view is inflated with attachToRoot false because the fragment manager adds it to the
 * container itself.
 */
package com.dalrator.apps.wuliushijie.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Support fragment that inflates getLayoutId() and binds its @Bind views.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onAttach runs.
     */
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
