/*
 * Wires the member-management screen's views and clicks through Butter Knife's Finder. bind looks
 * up each required id, casts it to its field's type and stores it on the target. It then puts a
 * debouncing listener on four clickable ids, and each of them forwards to the one onClick, which
 * dispatches on view id. Each description string is what Butter Knife puts in the exception it
 * throws when that id is missing from the layout.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.XListView;

public class MemberManagementActivity$$ViewBinder<T extends MemberManagementActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.lv_refresh, "field 'lvRefresh'");
        target.lvRefresh = (XListView) finder.castView(view, R.id.lv_refresh, "field 'lvRefresh'");
        view = (View) finder.findRequiredView(source, R.id.ed_phonenum, "field 'edPhonenum'");
        target.edPhonenum = (EditText) finder.castView(view, R.id.ed_phonenum, "field 'edPhonenum'");
        view = (View) finder.findRequiredView(source, R.id.et_sou_smg, "field 'etSouSmg'");
        target.etSouSmg = (EditText) finder.castView(view, R.id.et_sou_smg, "field 'etSouSmg'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        // Butter Knife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a double tap on back, search or bind does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.set_good, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_bound, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four view fields are cleared; the click listeners set in bind stay on their views.
     */
    public void unbind(T target) {
        target.lvRefresh = null;
        target.edPhonenum = null;
        target.etSouSmg = null;
        target.tvEmpty = null;
    }
}
