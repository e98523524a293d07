/*
 * Wires the seven view fields of the comment-list row holder to the views in an inflated row, and
 * clears them again. bind looks up each resource ID in source and casts the view to the field's
 * declared type. The quoted field name is the text used in the error raised when a required ID is
 * missing from the row. unbind sets the same fields back to null.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class MyMessageCommentFragment$MyAdapter$ViewHolder$$ViewBinder<T extends MyMessageCommentFragment.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
        target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        // view01 is declared as a plain View, so it is assigned without the castView step the
        // other fields go through.
        view = finder.findRequiredView(source, R.id.view01, "field 'view01'");
        target.view01 = view;
        view = finder.findRequiredView(source, R.id.tv_headtitle, "field 'tvHeadTitle'");
        target.tvHeadTitle = finder.castView(view, R.id.tv_headtitle, "field 'tvHeadTitle'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        target.ivHead = null;
        target.tvMsg = null;
        target.tvReply = null;
        target.tvDetail = null;
        target.view01 = null;
        target.tvHeadTitle = null;
        target.tvDate = null;
    }
}
