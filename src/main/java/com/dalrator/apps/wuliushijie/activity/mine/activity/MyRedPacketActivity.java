/*
 * Shows a user's red packets in three pages: a ViewPager holding three list fragments, headed by
 * three tab rows that each pair a title text with an indicator view. Page position 0, 1 and 2 maps
 * to the new, old and no fragment in that order, and both tab taps and swipes pass that position
 * to switchview, which highlights the matching header. On opening, the screen also starts
 * UpdateRedPacketNumHttp and, when it reports true, stores an empty value through
 * PrefUtil.saveRedPacketLook. An instructions link opens a popup anchored at the bottom, closed by
 * tapping its image.
 */
package com.dalrator.apps.wuliushijie.activity.mine.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketFragemntAdapter;
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketFragment;
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketNoFragment;
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketOldFragment;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.http.UpdateRedPacketNumHttp;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRedPacketActivity extends BaseActivty {
    @Bind(R.id.myred_packet_tv_new)
    TextView tv_new;
    @Bind(R.id.myred_packet_tv_old)
    TextView tv_old;
    @Bind(R.id.myred_packet_tv_no)
    TextView tv_no;
    @Bind(R.id.myred_packet_view_new)
    View view_new;
    @Bind(R.id.myred_packet_view_old)
    View view_old;
    @Bind(R.id.myred_packet_view_no)
    View view_no;
    @Bind(R.id.myred_packet_viewPager)
    ViewPager redPacket_viewPager;
    @Bind(R.id.ac_red_bottom)
    TextView ac_red_bottom;

    private MyRedPacketFragment redPacketNewFragment;//可用
    private MyRedPacketOldFragment redPacketOldFragment;
    private MyRedPacketNoFragment redPacketNoFragment;//未使用
    /**
     * The order of adds in initFragment defines the page positions that onClick and switchview
     * rely on, so reordering here would mismatch tabs and pages.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private Fragment mcontent;
    /**
     * Set only by tab taps, so after a swipe it can differ from the pager's current page.
     */
    private int index = 0;
    private RedPacketFragemntAdapter fragmentAdapter;
    private FragmentManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        // The request is fired and initFragment runs straight after without waiting; onSuccess
        // calls super first, then saves the value only when flag is true, so a false result leaves
        // the stored value unchanged.
        new UpdateRedPacketNumHttp() {
            @Override
            public void onSuccess(boolean flag) {
                super.onSuccess(flag);
                if (flag)
                    PrefUtil.saveRedPacketLook("");
            }
        }.execute();
        initFragment();
    }

    /**
     * Builds the three fragments once and hands them, with the support FragmentManager, to the
     * pager adapter; the header is not styled here, so its initial look comes from the layout
     * until the first switchview call.
     */
    private void initFragment() {
        redPacketNewFragment = new MyRedPacketFragment();
        redPacketOldFragment = new MyRedPacketOldFragment();
        redPacketNoFragment = new MyRedPacketNoFragment();
        listFragment.add(redPacketNewFragment);
        listFragment.add(redPacketOldFragment);
        listFragment.add(redPacketNoFragment);
        manager = getSupportFragmentManager();
        fragmentAdapter = new RedPacketFragemntAdapter(manager, listFragment);
        redPacket_viewPager.setAdapter(fragmentAdapter);
        // Only onPageSelected acts, so a swipe restyles the header when the pager settles on a new
        // page, with no updates during the drag.
        redPacket_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                switchview(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    // Instance state is deliberately not saved.
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    /**
     * Neither override calls super, so the framework's own view and fragment state is not written
     * to the bundle either.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Each tab tap both moves the pager and calls switchview directly. ViewPager does not report
     * onPageSelected when the requested page is already current, so the direct call keeps the
     * header correct in that case. Tapping the old tab while on page 0 sets index to 1, the pager
     * moves to page 1, and switchview(1) runs from the listener and again here with the same
     * result.
     */
    @OnClick({R.id.mypacket_iv_back, R.id.myred_packet_rl_new, R.id.myred_packet_rl_old,
            R.id.myred_packet_rl_no, R.id.ac_red_packet_instructions})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mypacket_iv_back:
                onBackPressed();
                break;
            case R.id.myred_packet_rl_new:// 可用
                index = 0;
                redPacket_viewPager.setCurrentItem(index);
                switchview(index);
                break;
            case R.id.myred_packet_rl_old:
                index = 1;
                redPacket_viewPager.setCurrentItem(index);
                switchview(index);
                break;
            case R.id.myred_packet_rl_no:// 未使用
                index = 2;
                redPacket_viewPager.setCurrentItem(index);
                switchview(index);
                break;
            case R.id.ac_red_packet_instructions:// 说明
                showPopupWindow();
                break;
        }
    }

    /**
     * The popup variable is final so the image's click listener can dismiss it.
     * popupwindowFindById receives the popup's inflated view, which is where redpacket_pw_iv is
     * looked up. The onclick and dialogsetListener callbacks are left empty.
     */
    private void showPopupWindow() {
        final MyViewPopupWindow popupWindow = new MyViewPopupWindow(MyRedPacketActivity.this,
                R.layout.redpacket_pw);
        popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
        popupWindow.setpopupwindowListener(new PopupwindowCallBack() {
            @Override
            public void onclick(View view) {
            }

            @Override
            public void popupwindowFindById(View view) {
                ImageView iv = (ImageView) view.findViewById(R.id.redpacket_pw_iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void dialogsetListener(MyViewPopupWindow popwindow) {}
        });
        // ac_red_bottom serves only as the anchor view for placing the popup at the bottom with no
        // offset.
        popupWindow.showAtLocation(
                ac_red_bottom, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Makes exactly one indicator visible and paints exactly one title in base_text_red_e, with
     * the other two in base_text_three. There is no default branch, so any position outside 0 to 2
     * leaves the header unchanged.
     */
    private void switchview(int position) {
        switch (position) {
            case 0:
                view_new.setVisibility(View.VISIBLE);
                view_old.setVisibility(View.INVISIBLE);
                view_no.setVisibility(View.INVISIBLE);
                tv_new.setTextColor(getResources().getColor(R.color.base_text_red_e));
                tv_old.setTextColor(getResources().getColor(R.color.base_text_three));
                tv_no.setTextColor(getResources().getColor(R.color.base_text_three));
                break;
            case 1:
                view_new.setVisibility(View.INVISIBLE);
                view_old.setVisibility(View.VISIBLE);
                view_no.setVisibility(View.INVISIBLE);
                tv_new.setTextColor(getResources().getColor(R.color.base_text_three));
                tv_old.setTextColor(getResources().getColor(R.color.base_text_red_e));
                tv_no.setTextColor(getResources().getColor(R.color.base_text_three));
                break;
            case 2:
                view_new.setVisibility(View.INVISIBLE);
                view_old.setVisibility(View.INVISIBLE);
                view_no.setVisibility(View.VISIBLE);
                tv_new.setTextColor(getResources().getColor(R.color.base_text_three));
                tv_old.setTextColor(getResources().getColor(R.color.base_text_three));
                tv_no.setTextColor(getResources().getColor(R.color.base_text_red_e));
                break;
        }
    }

    /**
     * Only delegates to the superclass, so the back button tap in onClick behaves like the system
     * back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
