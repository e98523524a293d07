/*
 * Binds MyMessageActivity's three tab labels, three indicator views, ViewPager and bottom text by
 * id, and wires four clickable views to its onClick. Every listener forwards the clicked view so
 * that onClick can switch on its id. unbind nulls the eight fields set here but leaves the
 * listeners attached.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class MyMessageActivity$$ViewBinder<T extends MyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in the source, so every id here must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.my_message_tv_issue, "field 'tv_issue'");
    target.tv_issue = finder.castView(view, R.id.my_message_tv_issue, "field 'tv_issue'");
    view = finder.findRequiredView(source, R.id.my_message_tv_comment, "field 'tv_comment'");
    target.tv_comment = finder.castView(view, R.id.my_message_tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.my_message_tv_notifacty, "field 'tv_notifacty'");
    target.tv_notifacty = finder.castView(view, R.id.my_message_tv_notifacty, "field 'tv_notifacty'");
    view = finder.findRequiredView(source, R.id.my_message__view_issue, "field 'view_issue'");
    // Assigned without castView because the field's type is View itself.
    target.view_issue = view;
    view = finder.findRequiredView(source, R.id.my_message_view_comment, "field 'view_comment'");
    target.view_comment = view;
    view = finder.findRequiredView(source, R.id.my_message_view_notifacty, "field 'view_notifacty'");
    target.view_notifacty = view;
    view = finder.findRequiredView(source, R.id.my_message_viewPager, "field 'message_viewPager'");
    target.message_viewPager = finder.castView(view, R.id.my_message_viewPager, "field 'message_viewPager'");
    view = finder.findRequiredView(source, R.id.my_message_bottom, "field 'my_message_bottom'");
    target.my_message_bottom = finder.castView(view, R.id.my_message_bottom, "field 'my_message_bottom'");
    // The four ids from here on are only wired to clicks and never stored, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.my_message_iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_message_rl_issue, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_message_rl_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_message_rl_notifacty, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same eight fields bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.tv_issue = null;
    target.tv_comment = null;
    target.tv_notifacty = null;
    target.view_issue = null;
    target.view_comment = null;
    target.view_notifacty = null;
    target.message_viewPager = null;
    target.my_message_bottom = null;
  }
}
