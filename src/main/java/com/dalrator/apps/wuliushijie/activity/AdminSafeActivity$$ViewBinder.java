/*
 * Wires `AdminSafeActivity` to its views. It fills the tab labels, the count labels, the fragment
 * container, the search box and the search button. Clicks on both tabs, on search and on the back
 * button all go to the single `onClick(View)`, which tells them apart by view id.
 * `findRequiredView` throws if an id is missing from the layout. `unbind` clears the fields again.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class AdminSafeActivity$$ViewBinder<T extends com.dalrator.apps.wuliushijie.activity.AdminSafeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click listener. The field cast is done
    // first, and the listener is then attached to the same view.
    view = finder.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onClick'");
    target.tvIng = finder.castView(view, R.id.tv_ing, "field 'tvIng'");
    // Each debouncing listener ignores rapid repeated clicks before it calls `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ed, "field 'tvEd' and method 'onClick'");
    target.tvEd = finder.castView(view, R.id.tv_ed, "field 'tvEd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    view = finder.findRequiredView(source, R.id.tv_ing_on, "field 'tvIngOn'");
    target.tvIngOn = finder.castView(view, R.id.tv_ing_on, "field 'tvIngOn'");
    view = finder.findRequiredView(source, R.id.tv_ed_on, "field 'tvEdOn'");
    target.tvEdOn = finder.castView(view, R.id.tv_ed_on, "field 'tvEdOn'");
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = finder.castView(view, R.id.et, "field 'et'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets only a listener, because it has no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvIng = null;
    target.tvEd = null;
    target.flContainer = null;
    target.tvIngOn = null;
    target.tvEdOn = null;
    target.et = null;
    target.tv_search = null;
  }
}
