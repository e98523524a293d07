/*
 * Binds PersonalInformationActivity's views with ButterKnife. Four views are found by id and
 * assigned to the head image, user name, nick name and gender fields. The back icon and the gender
 * row both forward their clicks to the activity's single onClick, and unbind clears the four
 * fields.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id textView2 fills etUserName, and the view with id login_et_userName fills
    // etNickName, so the field names do not follow the ids.
    view = finder.findRequiredView(source, R.id.textView2, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.textView2, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.imageView1, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.imageView1, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.login_et_userName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.login_et_userName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etUserName = null;
    target.ivHead = null;
    target.etNickName = null;
    target.tvGender = null;
  }
}
