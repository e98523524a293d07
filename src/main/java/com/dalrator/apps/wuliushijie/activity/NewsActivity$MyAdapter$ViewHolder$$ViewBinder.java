/*
 * Binds the eight views of one news row to a NewsActivity.MyAdapter.ViewHolder and clears them
 * again in unbind. findRequiredView throws if a view id is missing from the row layout, so the row
 * layout must contain all eight ids. Each view is found first and then cast to the field's
 * declared type. No click listeners are set here; the adapter attaches them on every bind.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;

public class NewsActivity$MyAdapter$ViewHolder$$ViewBinder<T extends NewsActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_ding, "field 'tvDing'");
    target.tvDing = finder.castView(view, R.id.tv_ding, "field 'tvDing'");
    view = finder.findRequiredView(source, R.id.tv_dianjiliang, "field 'tvDianJiLiang'");
    target.tvDianJiLiang = finder.castView(view, R.id.tv_dianjiliang, "field 'tvDianJiLiang'");
    view = finder.findRequiredView(source, R.id.tv_zhuanfa, "field 'tvZhuanFa'");
    target.tvZhuanFa = finder.castView(view, R.id.tv_zhuanfa, "field 'tvZhuanFa'");
    // The like-button field layout_zan is bound to the row container id item_news_layout, so the
    // whole area with that id counts as the like target.
    view = finder.findRequiredView(source, R.id.item_news_layout, "field 'layout_zan'");
    target.layout_zan = finder.castView(view, R.id.item_news_layout, "field 'layout_zan'");
  }

  /**
   * Only the holder's references are cleared; the views and any listeners set on them are left
   * untouched.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivImage = null;
    target.tvDing = null;
    target.tvDianJiLiang = null;
    target.tvZhuanFa = null;
    target.layout_zan = null;
  }
}
