/*
 * Copies views from the detail layout into the matching fields of a DetailMsgActivity and wires
 * four click targets to its share, back, callPhone and report methods. Each lookup goes through
 * the finder, so the same code works on whatever source object it is handed. Every field set in
 * bind is set back to null in unbind.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.view.CircleImageView;

public class DetailMsgActivity$$ViewBinder<T extends DetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws if the id is missing from the source, and castView throws if the
   * view's class does not match the field's type. The quoted string names the field or method, and
   * it goes into that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tv_other_msg, "field 'tvOtherMsg'");
    target.tvOtherMsg = finder.castView(view, R.id.tv_other_msg, "field 'tvOtherMsg'");
    view = finder.findRequiredView(source, R.id.liuyan, "field 'liuyan'");
    target.liuyan = finder.castView(view, R.id.liuyan, "field 'liuyan'");
    view = finder.findRequiredView(source, R.id.tv_userid, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_userid, "field 'tvUserId'");
    // This view is both stored in ivShare and given a listener, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'share'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // DebouncingOnClickListener ignores clicks that come in before its re-enable runs, so a quick
    // double tap calls share once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_netTime, "field 'tv_netTime'");
    target.tv_netTime = finder.castView(view, R.id.tv_netTime, "field 'tv_netTime'");
    // The back button is looked up only to attach a listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The phone row and the report label below are also listener-only, like the back button.
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.report();
      }
    });
  }

  /**
   * Only the view fields are cleared; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.tv_title = null;
    target.tvMsg = null;
    target.tvDizhi = null;
    target.ivIcon = null;
    target.tvPhoneNum = null;
    target.tvOtherMsg = null;
    target.liuyan = null;
    target.tvUserId = null;
    target.ivShare = null;
    target.tv_date = null;
    target.tv_netTime = null;
  }
}
