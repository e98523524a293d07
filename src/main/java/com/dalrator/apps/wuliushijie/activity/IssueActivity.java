/*
 * Hosts GoodsFragment on page 0 and CarFragment on page 1 in a ViewPager that is kept in step with
 * two radio buttons. onCreate builds a region picker, reads up to three optional serialized orders
 * from the intent, and hands the same bundle and picker to both fragments. It then picks the
 * opening page from those orders. The page listener updates the radio buttons and the static page
 * index; while an order is being edited, it snaps the pager back to the page matching that order's
 * type. The share icon opens a share sheet whose link ends with the stored user id.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketFragemntAdapter;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.fragment.CarFragment;
import com.dalrator.apps.wuliushijie.fragment.GoodsFragment;
import com.dalrator.apps.wuliushijie.pickerbase.BaseActivity;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IssueActivity extends BaseActivity {
    /**
     * Order being edited, from the "order" extra. When non-null, the title changes and page
     * switching is held to this order's type.
     */
    OrderBean.RetmsgBean.ListBean bean;
    /**
     * fromissueGoods and fromissueCar come from their own extras and only choose the opening page.
     */
    OrderBean.RetmsgBean.ListBean fromissueGoods;
    OrderBean.RetmsgBean.ListBean fromissueCar;
    @Bind(R.id.fb_back)
    ImageView fbBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rg_group)
    RadioGroup rgGroup;
    @Bind(R.id.vp)
    ViewPager vp;
    @Bind(R.id.rb_car)
    RadioButton rbCar;
    @Bind(R.id.rb_goods)
    RadioButton rbGoods;
    /**
     * Region picker built in onPickerData; both fragments receive this same instance.
     */
    public PickerView pickerView;
    RedPacketFragemntAdapter fragmentAdapter;
    List<Fragment> fragments;
    FragmentManager fm;
    GoodsFragment goodsFragment;
    CarFragment carFragment;
    /**
     * Static, so there is one value per process rather than per activity. onCreate resets it to 0
     * every time the activity is created.
     */
    public static int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_issue);
        // Must run before the fragments are created below, because they are handed pickerView;
        // calling it later would give them null.
        onPickerData();
        ButterKnife.bind(this);
        // When recreated from saved state, every fragment back-stack entry is popped before the
        // new fragments are set up.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        bean = (OrderBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("order");
        fromissueGoods = (OrderBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("fromissueGoods");
        fromissueCar = (OrderBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("fromissueCar");
        // One bundle is shared by both fragments, and any of its three values is null when its
        // extra is absent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("fromissueGoods", fromissueGoods);
        bundle.putSerializable("fromissueCar", fromissueCar);
        fragments = new ArrayList<>();
        goodsFragment = new GoodsFragment();
        goodsFragment.setPickerView(pickerView);
        goodsFragment.setArguments(bundle);
        fragments.add(goodsFragment);
        carFragment = new CarFragment();
        carFragment.setPickerView(pickerView);
        carFragment.setArguments(bundle);
        fragments.add(carFragment);

        fm = getSupportFragmentManager();
        // The list order fixes the page indexes: goods is 0 and car is 1.
        fragmentAdapter = new RedPacketFragemntAdapter(fm, fragments);
        vp.setAdapter(fragmentAdapter);
        page = 0;//默认货源
        //判断是否是修改联系单过来的
        if (bean != null) {
            tvTitle.setText("修改");
            // orderTypeID "1" opens the goods page and "0" opens the car page; page itself stays 0
            // here.
            if ("1".equals(bean.getOrderTypeID())) {
                vp.setCurrentItem(0);
            } else if ("0".equals(bean.getOrderTypeID())) {
                vp.setCurrentItem(1);
            } else if ("2".equals(bean.getOrderTypeID())) {
                vp.setCurrentItem(2);
            }

        }
        //判断是否是定位消息传递过来的
        if (fromissueGoods != null) {
            if ("1".equals(fromissueGoods.getOrderTypeID())) {
                page = 0;
                vp.setCurrentItem(0);
            }
        }
        // Checked after fromissueGoods, so if both extras are present the car page wins. For
        // example, type "0" sets page to 1 and shows page 1.
        if (fromissueCar != null) {
            if ("0".equals(fromissueCar.getOrderTypeID())) {
                page = 0 + 1;
                vp.setCurrentItem(1);
            }
        }
        //监听viewpager的滑动事件
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps exactly one radio button checked, matching the page that was selected.
                if (position == 0) {
                    rbGoods.setChecked(true);
                    rbCar.setChecked(false);
                } else if (position == 1) {
                    rbGoods.setChecked(false);
                    rbCar.setChecked(true);
                }
                // With no order being edited, page simply follows the selected position.
                if (bean ==null){
                    if (position ==0){
                        page= 0;
                    }else if (position ==1){
                        page= 0+1;
                    }else if (position ==2){
                        page= 0+2;

                    }
                }else {
                    // While editing, moving to a page of the other type jumps straight back
                    // without animation. For example, editing a type "0" order and swiping to page
                    // 0 calls setCurrentItem(1, false), which fires this callback again for
                    // position 1 and restores the car radio button. page is not changed in this
                    // branch.
                    if (position == 0 | position == 2) {
                        if ("0".equals(bean.getOrderTypeID())) {
                            vp.setCurrentItem(1, false);
                        }
                    }
                    if (position == 1 | position == 2) {
                        if ("1".equals(bean.getOrderTypeID())) {
                            vp.setCurrentItem(0, false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Fills the picker from initProvinceDatas: provinces are the first level, their cities the
     * second, and the fourth level is empty. The initial selection text is preset before the
     * PickerView is created.
     */
    private void onPickerData() {
        initProvinceDatas();
        PickerData pickerData = new PickerData();
        pickerData.setFirstDatas(mProvinceDatas);

        pickerData.setSecondDatas(mCitisDatasMap);
        pickerData.setFourthDatas(new HashMap<>());
        pickerData.setInitSelectText("北京市");
        pickerView = new PickerView(this, pickerData);

    }


    public interface shownew {
        public void setdata(String data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Path placed between the base url and the user id to form the share link.
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";

    @OnClick(R.id.iv_share)
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 分享标题
        oks.setTitle("要物流，上物流世界发布需求，又快又便宜");
        // The title link and the page url are the same string: the base url, then urlMiddle, then
        // the user id from PrefUtil.
        oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        // 分享文本
        oks.setText("我发现了一个非常好的物流平台,大家快来看看啊!");
        oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());

        // Forces a web-page share type only for the WeChat friend and moments platforms, as in
        // InsureActivity.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 微信好友和朋友圈以网页形式分享
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

            }
        });
        oks.show(this);
    }


    @OnClick({R.id.fb_back, R.id.rb_goods, R.id.rb_car})
    public void onViewClicked(View view) {

        // The radio buttons only move the pager. The page listener then sets the checked states
        // and page, and while editing it may move the pager back.
        switch (view.getId()) {
            case R.id.fb_back:
                finish();
                break;
            case R.id.rb_goods:
                vp.setCurrentItem(0);
                break;
            case R.id.rb_car:
                vp.setCurrentItem(1);
                break;
        }
    }
}
