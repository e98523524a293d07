/*
 * Connects the suggestion screen's clickable views to its handler methods. Each view is looked up
 * by id in the source and must exist, and a debouncing click listener then forwards to back,
 * submit, call or share on the target. Two ids, tv_call and act_suggestion, both lead to call. No
 * view fields are stored on the target, so unbind has nothing to clear.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

public class SuggestionActivity$$ViewBinder<T extends SuggestionActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted method, if the id is missing from the source,
        // so the layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submit();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_call, "method 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.call();
            }
        });
        // This second id also dials, matching the two-id @OnClick on call.
        view = finder.findRequiredView(source, R.id.act_suggestion, "method 'call'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.call();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.share();
            }
        });
    }

    @Override public void unbind(T target) {
    }
}
