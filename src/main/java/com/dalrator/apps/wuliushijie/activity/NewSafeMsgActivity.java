/*
 * Shows an insurance screen as a two-page ViewPager, domestic on page 0 and international on page
 * 1, and lets the user share a link to it. init reads up to three serializable records from the
 * intent, hands all of them to both fragments and opens the page that matches the product type of
 * the first record present. setTab stores the chosen page in the static page field, and the
 * page-change listener uses it to pull the pager back with a toast whenever the user swipes or
 * taps to the other page. share builds a OnekeyShare dialog whose title link and shared link point
 * at the base URL plus a fixed path.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.PageAdapter;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.fragment.InternationSafeFragment;
import com.dalrator.apps.wuliushijie.fragment.SafeFragment;

import java.util.LinkedList;
import java.util.List;

public class NewSafeMsgActivity extends FragmentActivity implements View.OnClickListener
{

    List<Fragment> fragments;
    FragmentManager fragmentManager;
    SafeFragment safeFragment;
    InternationSafeFragment internationSafeFragment;
    ViewPager newsafeVp;
    ImageView newSafeImgGuoji;
    ImageView newSafeImgGuonei;
    TextView newSafeTvGuoji;
    TextView newSafeTvGuonei;
    SafeNewBean.RetmsgBean retmsgBean;
    SafeDetailBean.RetmsgBean retmsg;
    AdminSafeBean.RetmsgBean.ListBean listBean;
    RelativeLayout tvInland;
    RelativeLayout tvInternational;
    ImageView toubaoShare;
    PageAdapter adapter;
    /**
     * page is static, so it holds the last tab chosen by setTab across instances; the page-change
     * listener reads it to lock the pager.
     */
    public static int page = 0;
    private String type;

    /**
     * Path appended to UrlCollect.getBaseUrl() for both the title link and the shared link.
     */
    private String urlMiddle = "wapInsu/toInsu.do?insuCN=中国人民保险" ;
    OnekeyShare oneKeyShare;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_safe);

        init();
    }

    private void init() {

        // Up to three records may arrive under the keys retmsg, retmsg1 and retmsg2; any of them
        // may be null.
        retmsgBean = (SafeNewBean.RetmsgBean) getIntent().getSerializableExtra("retmsg");
        retmsg = (SafeDetailBean.RetmsgBean) getIntent().getSerializableExtra("retmsg1");
        listBean = (AdminSafeBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("retmsg2");

        fragments = new LinkedList<>();

        safeFragment = new SafeFragment();
        // One bundle with all three records is given to both fragments, so each receives whichever
        // records arrived.
        Bundle bundle = new Bundle();
        bundle.putSerializable("retmsg", retmsgBean);
        bundle.putSerializable("retmsg1", retmsg);
        bundle.putSerializable("retmsg2", listBean);
        safeFragment.setArguments(bundle);
        fragments.add(safeFragment);

        internationSafeFragment = new InternationSafeFragment();
        internationSafeFragment.setArguments(bundle);
        fragments.add(internationSafeFragment);

        fragmentManager = getSupportFragmentManager();


        newSafeImgGuoji = (ImageView) findViewById(R.id.new_safe_img_guoji);
        newSafeImgGuonei = (ImageView) findViewById(R.id.new_safe_img_guonei);
        newSafeTvGuoji = (TextView) findViewById(R.id.new_safe_tv_guoji);
        newSafeTvGuonei = (TextView) findViewById(R.id.new_safe_tv_guonei);

        tvInland = (RelativeLayout) findViewById(R.id.tv_inland);
        tvInternational = (RelativeLayout) findViewById(R.id.tv_international);
        toubaoShare = (ImageView) findViewById(R.id.toubao_share);

        newsafeVp = (ViewPager) findViewById(R.id.newsafe_vp);
        if (adapter == null) {
            adapter = new PageAdapter(fragmentManager, fragments);
            newsafeVp.setAdapter(adapter);

        }
        // The first non-null record decides the page: a product type of 国际货运 selects page 1,
        // anything else page 0. If none of the three is present, setTab is not called and page
        // keeps its previous value.
        if (retmsgBean != null) {
            if (retmsgBean.getProductType().equals("国际货运")) {
                newsafeVp.setCurrentItem(1);
                setTab(1);
            } else {
                setTab(0);
                newsafeVp.setCurrentItem(0);
            }
        } else if (retmsg != null) {
            if (retmsg.getProductType().equals("国际货运")) {
                newsafeVp.setCurrentItem(1);
                setTab(1);
            } else {
                setTab(0);
                newsafeVp.setCurrentItem(0);
            }
        } else if (listBean != null) {
            // A listBean with no product type opens the domestic page.
            if (listBean.getProductType() != null) {
                if (listBean.getProductType().equals("国际货运")) {
                    newsafeVp.setCurrentItem(1);
                    setTab(1);
                } else {
                    setTab(0);
                    newsafeVp.setCurrentItem(0);
                }
            } else {

                setTab(0);
                newsafeVp.setCurrentItem(0);
            }
        }
        tvInland.setOnClickListener(this);
        toubaoShare.setOnClickListener(this);
        tvInternational.setOnClickListener(this);

        newsafeVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to the page that does not match page is undone at once: with page 1,
                // selecting 0 shows a toast and returns to 1, and with page 0 the reverse.
                if (position == 0 & page == 1) {
                    showToast("当前为国际订单");
                    newsafeVp.setCurrentItem(1);
                } else if (position == 1 & page == 0) {
                    newsafeVp.setCurrentItem(0);
                    showToast("当前为国内订单");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both image selected states and text colours follow position, with the active tab in red, and
     * page is updated so the lock in onPageSelected follows it.
     */
    private void setTab(int position) {
        newSafeImgGuoji.setSelected(1 == position);
        newSafeImgGuonei.setSelected(position == 0);
        page = position;
        if (1 == position) {
            newSafeTvGuoji.setTextColor(Color.RED);
            newSafeTvGuonei.setTextColor(Color.BLACK);
        } else {
            newSafeTvGuoji.setTextColor(Color.BLACK);
            newSafeTvGuonei.setTextColor(Color.RED);
        }
    }

    @Override
    public void onClick(View v) {
        // The tab taps only move the pager; a move to the other page is reverted by the
        // page-change listener.
        switch (v.getId()) {
            case R.id.toubao_share:
                share();
                break;
            case R.id.tv_inland:
                newsafeVp.setCurrentItem(0);
                break;
            case R.id.tv_international:
                newsafeVp.setCurrentItem(1);
                break;
        }
    }

    public void share() {
        oneKeyShare = new OnekeyShare();
        oneKeyShare.disableSSOWhenAuthorize();
        //关闭sso授权

        // 标题
        oneKeyShare.setTitle("保费低，理赔快，分分钟出单，专业!");
        // titleUrl是标题的网络链接
        oneKeyShare.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle);
        // text是分享文本
        oneKeyShare.setText("我发现了一个非常好用的物流平台,大家快来注册吧!");
        // url是分享链接
        oneKeyShare.setUrl(UrlCollect.getBaseUrl() + urlMiddle);

        // WeChat and WeChat Moments both get share type 4; other platforms keep OnekeyShare's
        // defaults.
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
            }
        });
// 启动分享
        oneKeyShare.show(this);
    }

    /**
     * Same centred custom toast as the wallet screen, built from the my_toast layout.
     */
    private void showToast(String string) {

        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textViewInfo = (TextView) layout.findViewById(R.id.TextViewInfo);
        textViewInfo.setText(string);
        toast.show();
    }
}
