/*
 * Fills the four TextView fields of one list-row holder from a row view; the holder's constructor
 * calls ButterKnife.bind, which routes here. Every id must be present in the inflated row layout
 * or findRequiredView throws, and unbind only drops the references.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class MemberManagementActivity$MyAdapter$ViewHolder$$ViewBinder<T extends MemberManagementActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = (TextView) finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = (View) finder.findRequiredView(source, R.id.bu_rate, "field 'buRate'");
        target.buRate = (TextView) finder.castView(view, R.id.bu_rate, "field 'buRate'");
        view = (View) finder.findRequiredView(source, R.id.bu_ia, "field 'buIa'");
        target.buIa = (TextView) finder.castView(view, R.id.bu_ia, "field 'buIa'");
        view = (View) finder.findRequiredView(source, R.id.tv_phonenum, "field 'tvPhonenum'");
        target.tvPhonenum = (TextView) finder.castView(view, R.id.tv_phonenum, "field 'tvPhonenum'");
    }

    /**
     * Clearing these lets the row views be released while the holder object itself is still
     * referenced from a view tag.
     */
    public void unbind(T target) {
        target.tvId = null;
        target.buRate = null;
        target.buIa = null;
        target.tvPhonenum = null;
    }
}
