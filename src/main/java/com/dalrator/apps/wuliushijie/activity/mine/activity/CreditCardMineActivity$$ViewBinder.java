/*
 * Binds CreditCardMineActivity's views for Butter Knife. bind looks up each view in the source by
 * resource id, casts it to the field's widget type and stores it on the target. Six of the views
 * (back row, both card images, agreement row, submit and share) also get a click listener that
 * forwards to the activity's single onClick. unbind clears the same seventeen fields, so bind must
 * run before the activity touches any of them.
 */
package com.dalrator.apps.wuliushijie.activity.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class CreditCardMineActivity$$ViewBinder<T extends CreditCardMineActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView; a missing id or wrong widget type is reported
   * using the quoted description, so a layout change that drops one of these ids fails here rather
   * than later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup, so each setOnClickListener below applies to the
    // view found just before it.
    view = finder.findRequiredView(source, R.id.activity_credit_card_mine, "field 'ac_layout'");
    target.ac_layout = (LinearLayout) finder.castView(view, R.id.activity_credit_card_mine, "field 'ac_layout'");
    // The description names both the field and onClick because this view feeds a field and also
    // gets a listener.
    view = finder.findRequiredView(source, R.id.creditCard_ll_back, "field 'layout_back' and method 'onClick'");
    target.layout_back = (LinearLayout) finder.castView(view, R.id.creditCard_ll_back, "field 'layout_back'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap on back does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener calls the same onClick, which tells the sources apart with view.getId();
        // a new clickable view needs both a listener here and a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creditCard_et_mine, "field 'et_name'");
    target.et_name = (EditText) finder.castView(view, R.id.creditCard_et_mine, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.creditCard_id_card, "field 'et_id_card'");
    target.et_id_card = (EditText) finder.castView(view, R.id.creditCard_id_card, "field 'et_id_card'");
    view = finder.findRequiredView(source, R.id.creditCard_driver_card, "field 'et_driver_card'");
    target.et_driver_card = (EditText) finder.castView(view, R.id.creditCard_driver_card, "field 'et_driver_card'");
    view = finder.findRequiredView(source, R.id.creditCard_mine_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.creditCard_mine_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.creditCard_home_address, "field 'et_home_address'");
    target.et_home_address = (EditText) finder.castView(view, R.id.creditCard_home_address, "field 'et_home_address'");
    view = finder.findRequiredView(source, R.id.creditCard_emergency_name, "field 'et_emergency_name'");
    target.et_emergency_name = (EditText) finder.castView(view, R.id.creditCard_emergency_name, "field 'et_emergency_name'");
    view = finder.findRequiredView(source, R.id.creditCard_emergency_phone, "field 'et_emergency_phone'");
    target.et_emergency_phone = (EditText) finder.castView(view, R.id.creditCard_emergency_phone, "field 'et_emergency_phone'");
    view = finder.findRequiredView(source, R.id.creditCard_left_card, "field 'iv_left_card' and method 'onClick'");
    target.iv_left_card = (ImageView) finder.castView(view, R.id.creditCard_left_card, "field 'iv_left_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creditCard_right_card, "field 'iv_right_card' and method 'onClick'");
    target.iv_right_card = (ImageView) finder.castView(view, R.id.creditCard_right_card, "field 'iv_right_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.creditCard_ll_choose, "field 'll_choose' and method 'onClick'");
    target.ll_choose = (LinearLayout) finder.castView(view, R.id.creditCard_ll_choose, "field 'll_choose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two agreement images get no listener of their own; taps reach the activity through the
    // surrounding ll_choose row.
    view = finder.findRequiredView(source, R.id.creditCard_iv_agreechoose, "field 'iv_agreechoose'");
    target.iv_agreechoose = (ImageView) finder.castView(view, R.id.creditCard_iv_agreechoose, "field 'iv_agreechoose'");
    view = finder.findRequiredView(source, R.id.creditCard_iv_nochoose, "field 'iv_nochoose'");
    target.iv_nochoose = (ImageView) finder.castView(view, R.id.creditCard_iv_nochoose, "field 'iv_nochoose'");
    view = finder.findRequiredView(source, R.id.creditCard_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = (TextView) finder.castView(view, R.id.creditCard_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_tanchu gets no listener; the activity uses it only as the anchor for its photo popup.
    view = finder.findRequiredView(source, R.id.creditCard_tanchu, "field 'layout_tanchu'");
    target.layout_tanchu = (LinearLayout) finder.castView(view, R.id.creditCard_tanchu, "field 'layout_tanchu'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; after this call the activity must not use any of these
   * views.
   */
  @Override public void unbind(T target) {
    target.ac_layout = null;
    target.layout_back = null;
    target.et_name = null;
    target.et_id_card = null;
    target.et_driver_card = null;
    target.et_phone = null;
    target.et_home_address = null;
    target.et_emergency_name = null;
    target.et_emergency_phone = null;
    target.iv_left_card = null;
    target.iv_right_card = null;
    target.ll_choose = null;
    target.iv_agreechoose = null;
    target.iv_nochoose = null;
    target.tv_submit = null;
    target.layout_tanchu = null;
    target.iv_share = null;
  }
}
