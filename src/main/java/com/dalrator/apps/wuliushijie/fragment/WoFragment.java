package com.dalrator.apps.wuliushijie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.EarningsActivity;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MemberManagementActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.MySafeNewActivity;
import com.dalrator.apps.wuliushijie.activity.MyWallet;
import com.dalrator.apps.wuliushijie.activity.PersonalInformationActivity;
import com.dalrator.apps.wuliushijie.activity.PlanActivity;
import com.dalrator.apps.wuliushijie.activity.SettingActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.CreditCardMineActivity;
import com.dalrator.apps.wuliushijie.activity.mine.activity.MyRedPacketActivity;
import com.dalrator.apps.wuliushijie.bean.UserBean;
import com.dalrator.apps.wuliushijie.http.UserHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * The "me" tab (MainActivity page 3): the signed-in user as the server has them (UserHttp), or a
 * way to log in, and one entry to each of the user's own screens. Members are offered to agents,
 * that is users with an iaLevel, as MemberManagementActivity tells them.
 */
public class WoFragment extends Fragment implements View.OnClickListener {
    private static final int[] ENTRIES = {R.id.wo_login, R.id.wo_message, R.id.wo_safe, R.id.wo_wallet,
            R.id.wo_red_packet, R.id.wo_plan, R.id.wo_earnings, R.id.wo_member, R.id.wo_credit_card,
            R.id.wo_info, R.id.wo_setting};
    private View view;
    private ImageView ivHead;
    private TextView tvPhone;
    private TextView tvIdentity;
    private TextView tvLevel;

    public WoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wo, container, false);
        ivHead = (ImageView) view.findViewById(R.id.wo_head);
        tvPhone = (TextView) view.findViewById(R.id.wo_phone);
        tvIdentity = (TextView) view.findViewById(R.id.wo_identity);
        tvLevel = (TextView) view.findViewById(R.id.wo_level);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from LoginActivity or a screen that changed the user shows the new state.
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view = null;
    }

    /**
     * Reloads the tab: the red dot of the tab bar, then the user from the server, or the log-in
     * entry when nobody is signed in. Does nothing before the view exists.
     */
    public void init() {
        if (view == null || getActivity() == null) {
            return;
        }
        showRedDot();
        final String userId = PrefUtil.getUserId();
        boolean signedIn = !TextUtils.isEmpty(userId);
        view.findViewById(R.id.wo_login).setVisibility(signedIn ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.wo_member).setVisibility(View.GONE);
        tvPhone.setText(signedIn ? PrefUtil.getUserPhone() : "未登录");
        tvIdentity.setText("");
        tvLevel.setText("");
        ivHead.setImageResource(R.mipmap.head_grap);
        if (!signedIn) {
            return;
        }
        new UserHttp(userId) {
            @Override
            public void onSuccess(UserBean bean) {
                UserBean.RetmsgBean user = bean.getRetmsg();
                // A late answer for a user who has since signed out or changed is dropped.
                if (view == null || !isAdded() || user == null || !userId.equals(PrefUtil.getUserId())) {
                    return;
                }
                tvPhone.setText(user.getPhoneNum());
                tvIdentity.setText(TextUtils.isEmpty(user.getIdentityType()) ? "未选择身份" : user.getIdentityType());
                tvLevel.setText(levelName(user.getIaLevel(), user.getChannelAgent()));
                view.findViewById(R.id.wo_member).setVisibility(TextUtils.isEmpty(user.getIaLevel()) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(user.getHeadPortraitUrl())) {
                    Glide.with(WoFragment.this).load(StringUtil.getHeadUrl(user.getHeadPortraitUrl()))
                            .placeholder(R.mipmap.head_grap).into(ivHead);
                }
            }
        }.execute();
    }

    /**
     * The dot on the "me" tab of MainActivity shows while there are notices not yet read.
     */
    private void showRedDot() {
        View red = getActivity().findViewById(R.id.iv_wo_red);
        if (red != null) {
            red.setVisibility(PrefUtil.isShow() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The labels MemberManagementActivity gives the agent levels; no level is a plain member.
     */
    private static String levelName(String iaLevel, int channelAgent) {
        if (TextUtils.isEmpty(iaLevel)) {
            return "普通会员";
        }
        switch (iaLevel) {
            case "0":
                return "总代理";
            case "1":
                return channelAgent == 0 ? "渠道代理" : "一级代理";
            case "2":
                return "二级代理";
            case "3":
                return "三级代理";
            case "4":
                return "四级代理";
            case "5":
                return "五级代理";
            default:
                return "代理";
        }
    }

    @Override
    public void onClick(View v) {
        // Settings, cash coupons and the credit card check the sign-in themselves, at the step
        // that needs it; the other screens load the user's own data at once.
        switch (v.getId()) {
            case R.id.wo_login:
                open(LoginActivity.class);
                return;
            case R.id.wo_plan:
                open(PlanActivity.class);
                return;
            case R.id.wo_credit_card:
                open(CreditCardMineActivity.class);
                return;
            case R.id.wo_setting:
                open(SettingActivity.class);
                return;
        }
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.show("请先登录");
            open(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.wo_message:
                // The notices are being read, so the red dot goes.
                PrefUtil.setIsShow(false);
                showRedDot();
                open(MyMessageActivity.class);
                break;
            case R.id.wo_safe:
                open(MySafeNewActivity.class);
                break;
            case R.id.wo_wallet:
                startActivity(new Intent(getActivity(), MyWallet.class)
                        .putExtra("userId", PrefUtil.getUserId()).putExtra("title", "我的钱包"));
                break;
            case R.id.wo_red_packet:
                open(MyRedPacketActivity.class);
                break;
            case R.id.wo_earnings:
                open(EarningsActivity.class);
                break;
            case R.id.wo_member:
                open(MemberManagementActivity.class);
                break;
            case R.id.wo_info:
                open(PersonalInformationActivity.class);
                break;
        }
    }

    private void open(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }
}
