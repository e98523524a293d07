/*
 * Copies two views from the fragment's inflated layout into its fields: the list view with id lv
 * and the empty-state text with id tv_empty. bind must run before the fragment touches either
 * field, and unbind sets both back to null.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class AdminSafeIngFragment$$ViewBinder<T extends com.dalrator.apps.wuliushijie.fragment.AdminSafeIngFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception that quotes the field description if the id is
        // absent, and castView does the same if the view has another type.
        view = finder.findRequiredView(source, R.id.lv, "field 'listView'");
        target.listView = (XListView) finder.castView(view, R.id.lv, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.tvEmpty = null;
    }
}
