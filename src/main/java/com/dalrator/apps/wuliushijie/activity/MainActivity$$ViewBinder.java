/*
 * Looks up every view MainActivity uses by resource id, casts it to the type of the matching
 * field, stores it on the activity, and attaches debounced click listeners that forward taps to
 * the activity. bind must finish before the activity touches any of these fields. unbind clears
 * the same fields afterwards, so the activity no longer holds the views. Nearly every listener
 * calls the single onClick method, which switches on the view id. The home tab also calls
 * initAllFragment first.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

/**
 * The type parameter lets the same binder serve MainActivity or a subclass, because every write
 * goes through the target reference.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that includes the description string when the id is
   * missing from source. That is why each string names the field and the methods that depend on
   * the view. castView uses the same kind of text when the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // fields
    View view;
    // ivWoRed and the iv_left group are declared as plain View, so they are stored without a
    // castView check.
    view = finder.findRequiredView(source, R.id.iv_wo_red, "field 'ivWoRed'");
    target.ivWoRed = view;

    view = finder.findRequiredView(source, R.id.iv_anim, "field 'iv_anim' and method 'onClick'");
    target.iv_anim = (LinearLayout)finder.castView(view, R.id.iv_anim, "field 'iv_anim'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.tab_home_iv, "field 'tab_home_iv'");
    target.tab_home_iv = (ImageView)finder.castView(view, R.id.tab_home_iv, "field 'tab_home_iv'");

    view = finder.findRequiredView(source, R.id.tab_home_tv, "field 'tab_home_tv'");
    target.tab_home_tv = (TextView)finder.castView(view, R.id.tab_home_tv, "field 'tab_home_tv'");

    view = finder.findRequiredView(source, R.id.tab_insure_iv, "field 'tab_insure_iv'");
    target.tab_insure_iv = (ImageView)finder.castView(view, R.id.tab_insure_iv, "field 'tab_insure_iv'");

    view = finder.findRequiredView(source, R.id.tab_insure_tv, "field 'tab_insure_tv'");
    target.tab_insure_tv = (TextView)finder.castView(view, R.id.tab_insure_tv, "field 'tab_insure_tv'");

    view = finder.findRequiredView(source, R.id.tab_forum_iv, "field 'tab_forum_iv'");
    target.tab_forum_iv = (ImageView)finder.castView(view, R.id.tab_forum_iv, "field 'tab_forum_iv'");

    view = finder.findRequiredView(source, R.id.tab_forum_tv, "field 'tab_forum_tv'");
    target.tab_forum_tv = (TextView)finder.castView(view, R.id.tab_forum_tv, "field 'tab_forum_tv'");

    view = finder.findRequiredView(source, R.id.tab_person_iv, "field 'tab_person_iv'");
    target.tab_person_iv = (ImageView)finder.castView(view, R.id.tab_person_iv, "field 'tab_person_iv'");

    view = finder.findRequiredView(source, R.id.tab_person_tv, "field 'tab_person_tv'");
    target.tab_person_tv = (TextView)finder.castView(view, R.id.tab_person_tv, "field 'tab_person_tv'");

    view = finder.findRequiredView(source, R.id.main_red_count, "field 'red_count'");
    target.red_count = (TextView)finder.castView(view, R.id.main_red_count, "field 'red_count'");

    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
    target.iv_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.iv_yuan_left, "field 'iv_yuan_left' and method 'onClick'");
    target.iv_yuan_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.iv_yuan_right, "field 'iv_yuan_right' and method 'onClick'");
    target.iv_yuan_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.iv_yuan_down, "field 'iv_yuan_down' and method 'onClick'");
    target.iv_yuan_down = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    // flContainer only gets its adapter later, in the activity's initClassData; until then the
    // pager is empty.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = (ViewPager)finder.castView(view, R.id.fl_container, "field 'flContainer'");

    view = finder.findRequiredView(source, R.id.ac_main_again_ll, "field 'acMainAgainLl'");
    target.acMainAgainLl = (LinearLayout)finder.castView(view, R.id.ac_main_again_ll, "field 'acMainAgainLl'");

    view = finder.findRequiredView(source, R.id.ac_main_all_ivcancle, "field 'acMainAllIvcancle' and method 'onClick'");
    target.acMainAllIvcancle = (ImageView)finder.castView(view, R.id.ac_main_all_ivcancle, "field 'acMainAllIvcancle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.ac_main_all_ivshare, "field 'acMainAllIvshare' and method 'onClick'");
    target.acMainAllIvshare = (ImageView)finder.castView(view, R.id.ac_main_all_ivshare, "field 'acMainAllIvshare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.ac_main_all_ll, "field 'acMainAllLl'");
    target.acMainAllLl = (LinearLayout)finder.castView(view, R.id.ac_main_all_ll, "field 'acMainAllLl'");

    // The description lists both methods because this listener calls initAllFragment and then
    // onClick. In the activity, both select page 0, so swapping their order only matters if either
    // one changes.
    view = finder.findRequiredView(source, R.id.tab_home_ll, "field 'tabHomeLl', method 'initAllFragment', and method 'onClick'");
    target.tabHomeLl = (LinearLayout)finder.castView(view, R.id.tab_home_ll, "field 'tabHomeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.initAllFragment();
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.tab_insure_said, "field 'tabInsureSaid' and method 'onClick'");
    target.tabInsureSaid = (LinearLayout)finder.castView(view, R.id.tab_insure_said, "field 'tabInsureSaid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.tab_forum_ll, "field 'tabForumLl' and method 'onClick'");
    target.tabForumLl = (LinearLayout)finder.castView(view, R.id.tab_forum_ll, "field 'tabForumLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    // llCeshi is bound with no listener; the activity only holds the reference.
    view = finder.findRequiredView(source, R.id.ll_ceshi, "field 'llCeshi'");
    target.llCeshi = (LinearLayout)finder.castView(view, R.id.ll_ceshi, "field 'llCeshi'");

    view = finder.findRequiredView(source, R.id.tab_person_ll, "field 'tabPersonLl' and method 'onClick'");
    target.tabPersonLl = (LinearLayout)finder.castView(view, R.id.tab_person_ll, "field 'tabPersonLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    // methods
    view = finder.findRequiredView(source, R.id.ac_main_again_ivcancle, "method 'onClick'");
    // These two ids get listeners but no field. onClick has no case for them, so a tap reaches the
    // switch and matches nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });

    view = finder.findRequiredView(source, R.id.ac_main_again_ivshare, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls exactly the fields set by bind. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivWoRed = null;
    target.iv_anim = null;
    target.tab_home_iv = null;
    target.tab_home_tv = null;
    target.tab_insure_iv = null;
    target.tab_insure_tv = null;
    target.tab_forum_iv = null;
    target.tab_forum_tv = null;
    target.tab_person_iv = null;
    target.tab_person_tv = null;
    target.red_count = null;
    target.iv_left = null;
    target.iv_right = null;
    target.iv_yuan_left = null;
    target.iv_yuan_right = null;
    target.iv_yuan_down = null;
    target.flContainer = null;
    target.acMainAgainLl = null;
    target.acMainAllIvcancle = null;
    target.acMainAllIvshare = null;
    target.acMainAllLl = null;
    target.tabHomeLl = null;
    target.tabInsureSaid = null;
    target.tabForumLl = null;
    target.llCeshi = null;
    target.tabPersonLl = null;
  }
}
