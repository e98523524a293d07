/*
 * Connects MyRedPacketActivity's annotated fields and click handler to views in the layout it has
 * inflated, using ButterKnife's Finder to look each view up by id in the given source. bind must
 * run after the content view exists, because every lookup is required and ButterKnife fails on a
 * missing id rather than leaving a field null. The six tab views, the ViewPager and the bottom
 * text are stored in fields. Five views, the back button, three tab rows and the instructions
 * link, only get listeners that forward to target.onClick. unbind reverses just the field
 * assignments.
 */
package com.dalrator.apps.wuliushijie.activity.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrator.apps.wuliushijie.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; the target's fields
 * must not be private for these direct assignments.
 */
public class MyRedPacketActivity$$ViewBinder<T extends MyRedPacketActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is only used in the error ButterKnife raises when the id is
        // absent or the cast fails.
        view = finder.findRequiredView(source, R.id.myred_packet_tv_new, "field 'tv_new'");
        target.tv_new = (TextView) finder.castView(view, R.id.myred_packet_tv_new, "field 'tv_new'");
        view = finder.findRequiredView(source, R.id.myred_packet_tv_old, "field 'tv_old'");
        target.tv_old = (TextView) finder.castView(view, R.id.myred_packet_tv_old, "field 'tv_old'");
        view = finder.findRequiredView(source, R.id.myred_packet_tv_no, "field 'tv_no'");
        target.tv_no = (TextView) finder.castView(view, R.id.myred_packet_tv_no, "field 'tv_no'");
        // The three indicator views are stored as plain View, so no castView check is needed.
        view = finder.findRequiredView(source, R.id.myred_packet_view_new, "field 'view_new'");
        target.view_new = view;
        view = finder.findRequiredView(source, R.id.myred_packet_view_old, "field 'view_old'");
        target.view_old = view;
        view = finder.findRequiredView(source, R.id.myred_packet_view_no, "field 'view_no'");
        target.view_no = view;
        view = finder.findRequiredView(source, R.id.myred_packet_viewPager, "field 'redPacket_viewPager'");
        target.redPacket_viewPager = (ViewPager) finder.castView(view, R.id.myred_packet_viewPager, "field 'redPacket_viewPager'");
        view = finder.findRequiredView(source, R.id.ac_red_bottom, "field 'ac_red_bottom'");
        target.ac_red_bottom = (TextView) finder.castView(view, R.id.ac_red_bottom, "field 'ac_red_bottom'");
        // Click bindings keep no field; the listener holds the target, and
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so rapid taps do not open the popup or switch tabs twice.
        view = finder.findRequiredView(source, R.id.mypacket_iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myred_packet_rl_new, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myred_packet_rl_old, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.myred_packet_rl_no, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_red_packet_instructions, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the eight fields are cleared; the five click listeners stay attached to their views and
     * still reference the target.
     */
    @Override public void unbind(T target) {
        target.tv_new = null;
        target.tv_old = null;
        target.tv_no = null;
        target.view_new = null;
        target.view_old = null;
        target.view_no = null;
        target.redPacket_viewPager = null;
        target.ac_red_bottom = null;
    }
}
