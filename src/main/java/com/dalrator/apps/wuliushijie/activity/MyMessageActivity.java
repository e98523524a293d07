/*
 * Message screen that shows three pages in a ViewPager (issue, comment and notification), with a
 * tab row whose indicator and label colour follow the current page. The fragments are added in
 * that order, so list indexes 0, 1 and 2 match the positions that onClick and switchview use.
 * Swiping reaches switchview through the page-change listener. Tapping a tab calls setCurrentItem
 * and switchview directly. Either way, the tab row stays in step with the pager.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketFragemntAdapter;
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketFragment;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.fragment.MyMessageCommentFragment;
import com.dalrator.apps.wuliushijie.fragment.MyMessageIssueFragment;
import com.dalrator.apps.wuliushijie.fragment.MyMessageNotifacyFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivty {
    /**
     * The page order for the adapter. Each list index is both a ViewPager position and a
     * switchview case.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private Fragment mcontent;
    @Bind(R.id.my_message_tv_issue)
    TextView tv_issue;
    @Bind(R.id.my_message_tv_comment)
    TextView tv_comment;
    @Bind(R.id.my_message_tv_notifacty)
    TextView tv_notifacty;
    @Bind(R.id.my_message__view_issue)
    View view_issue;
    @Bind(R.id.my_message_view_comment)
    View view_comment;
    @Bind(R.id.my_message_view_notifacty)
    View view_notifacty;
    @Bind(R.id.my_message_viewPager)
    ViewPager message_viewPager;
    @Bind(R.id.my_message_bottom)
    TextView my_message_bottom;
    private MyMessageIssueFragment IssueFragment;
    private MyMessageCommentFragment commentFragment;
    private MyMessageNotifacyFragment notifacyFragment;
    private MyRedPacketFragment redPacketNewFragment;
    private FragmentManager manager;
    private RedPacketFragemntAdapter fragmentAdapter;
    /**
     * The last tab chosen by tapping. Swipes do not update it.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initAfterSetContentView() {
        // initFragment dereferences message_viewPager, so it must run only after the views are
        // bound.
        super.initAfterSetContentView();
        initFragment();
    }

    private void initFragment() {
        IssueFragment = new MyMessageIssueFragment();
        commentFragment = new MyMessageCommentFragment();
        notifacyFragment = new MyMessageNotifacyFragment();
        listFragment.add(IssueFragment);
        listFragment.add(commentFragment);
        listFragment.add(notifacyFragment);
        manager = getSupportFragmentManager();
        // The list is filled before the adapter is created and set, so the pager sees all three
        // pages from the start.
        fragmentAdapter = new RedPacketFragemntAdapter(manager, listFragment);
        message_viewPager.setAdapter(fragmentAdapter);
        // Only onPageSelected does anything. It fires once a new page is selected and updates the
        // tab row.
        message_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchview(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.my_message_iv_back, R.id.my_message_rl_issue, R.id.my_message_rl_comment, R.id.my_message_rl_notifacty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_message_iv_back:
                finish();
                break;
            case R.id.my_message_rl_issue: // 发布(我的) 点击切换到第一个
                index = 0;
                // The direct switchview call also covers tapping the tab already on screen,
                // because setCurrentItem fires no page change when the position stays the same.
                message_viewPager.setCurrentItem(index);
                switchview(index);
                break;
            case R.id.my_message_rl_comment:  //评论( 点击切换到第二个)
                index = 1;
                message_viewPager.setCurrentItem(index);
                switchview(index);
                break;
            case R.id.my_message_rl_notifacty: // 通知 点击切换到第三个
                index = 2;
                message_viewPager.setCurrentItem(index);
                switchview(index);
                break;
        }
    }

    //切换
    private void switchview(int position) {
        // Exactly one indicator is VISIBLE and one label uses base_msg_red. The other two are
        // INVISIBLE, which keeps their space in the layout, and use base_three_three. A position
        // outside 0 to 2 changes nothing. For example, position 1 shows view_comment and colours
        // tv_comment with base_msg_red.
        switch (position) {
            case 0:
                view_issue.setVisibility(View.VISIBLE);
                view_comment.setVisibility(View.INVISIBLE);
                view_notifacty.setVisibility(View.INVISIBLE);
                tv_issue.setTextColor(getResources().getColor(R.color.base_msg_red));
                tv_comment.setTextColor(getResources().getColor(R.color.base_three_three));
                tv_notifacty.setTextColor(getResources().getColor(R.color.base_three_three));
                break;
            case 1:
                view_issue.setVisibility(View.INVISIBLE);
                view_comment.setVisibility(View.VISIBLE);
                view_notifacty.setVisibility(View.INVISIBLE);
                tv_issue.setTextColor(getResources().getColor(R.color.base_three_three));
                tv_comment.setTextColor(getResources().getColor(R.color.base_msg_red));
                tv_notifacty.setTextColor(getResources().getColor(R.color.base_three_three));
                break;
            case 2:
                view_issue.setVisibility(View.INVISIBLE);
                view_comment.setVisibility(View.INVISIBLE);
                view_notifacty.setVisibility(View.VISIBLE);
                tv_issue.setTextColor(getResources().getColor(R.color.base_three_three));
                tv_comment.setTextColor(getResources().getColor(R.color.base_three_three));
                tv_notifacty.setTextColor(getResources().getColor(R.color.base_msg_red));
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
