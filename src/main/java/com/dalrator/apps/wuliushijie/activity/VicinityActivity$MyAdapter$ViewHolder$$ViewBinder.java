/*
 * Binds a list row's holder. It looks up the site_name and site_date TextViews in the row view and
 * stores them into the holder's fields. It does not attach any listeners, and unbind clears both
 * fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class VicinityActivity$MyAdapter$ViewHolder$$ViewBinder<T extends VicinityActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.site_name, "field 'siteName'");
        target.siteName = finder.castView(view, R.id.site_name, "field 'siteName'");
        view = finder.findRequiredView(source, R.id.site_date, "field 'siteDate'");
        target.siteDate = finder.castView(view, R.id.site_date, "field 'siteDate'");
    }

    @Override public void unbind(T target) {
        target.siteName = null;
        target.siteDate = null;
    }
}
