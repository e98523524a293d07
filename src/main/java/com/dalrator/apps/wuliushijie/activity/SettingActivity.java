/*
 * Settings screen of the user section: the layout comes from getLayoutId, and every tappable row
 * plus the back and share icons is handled in one onClick that switches on the view id. Favorites,
 * review and feedback first check the stored user id and send the user to the login screen when it
 * is empty. Review also picks a screen from the stored identity. share builds a ShareSDK one-key
 * share dialog with a fixed title, link, image and text.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

/**
 * “我”模块的设置页面
 */
public class SettingActivity extends BaseActivty {

    //我的收藏
    @Bind(R.id.rl_favorite_ac_set)
    RelativeLayout rlFavorite;
    //审核
    @Bind(R.id.rl_shenhe_ac_set)
    RelativeLayout shenhe;
    //意见反馈
    @Bind(R.id.rl_suggest_ac_set)
    RelativeLayout suggest;
    //客服电话
    @Bind(R.id.rl_servicetel_ac_set)
    RelativeLayout servicetel;
    //分享有礼
    @Bind(R.id.rl_gift_ac_set)
    RelativeLayout gift;
    //版本名称
    @Bind(R.id.rl_versions_ac_set)
    RelativeLayout versions;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
    }

    @OnClick({R.id.iv_back_ac_setting, R.id.iv_share_ac_setting, R.id.rl_favorite_ac_set, R.id.rl_shenhe_ac_set, R.id.rl_suggest_ac_set, R.id.rl_servicetel_ac_set, R.id.rl_gift_ac_set, R.id.rl_versions_ac_set})
    public void onClick(View view) {
        // Each of the eight ids in the @OnClick list has its own case, and the generated binder
        // routes the same ids here.
        switch (view.getId()) {
            //返回键
            case R.id.iv_back_ac_setting:
                finish();
                break;
            case R.id.iv_share_ac_setting:
                share();
                break;
            //我的收藏
            case R.id.rl_favorite_ac_set:
                // TextUtils.isEmpty treats both a null and an empty stored user id as logged out,
                // so the toast is shown and the login screen is requested instead of the target
                // screen.
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.show("请先登录");
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(FavoriteActivity.class);
                }
                break;
            //审核
            case R.id.rl_shenhe_ac_set:
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.show("请先登录");
                    startActivity(LoginActivity.class);
                } else {
                    // Identity is matched exactly with equals, so null or any unlisted value falls
                    // through to the identity picker. For example, a stored value of 车主 opens
                    // ShenheNew02Activity, while 企业 and 个人 both open ShenheNew03Activity.
                    String identity = PrefUtil.getIdentity();
                    if ("企业".equals(identity)) startActivity(ShenheNew03Activity.class);
                    else if ("个人".equals(identity)) startActivity(ShenheNew03Activity.class);
                    else if ("车主".equals(identity)) startActivity(ShenheNew02Activity.class);
                    else if ("物流公司".equals(identity)) startActivity(ShenheNew01Activity.class);
                    else PickerHelper.showIdentityDialog(this);
                }
                break;
            //意见反馈
            case R.id.rl_suggest_ac_set:
                if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                    ToastUtil.show("请先登录");
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SuggestionActivity.class);
                }
                break;
            //客服电话
            case R.id.rl_servicetel_ac_set:
                // No login check here: the service number is read from string resources and passed
                // to PhoneCallUtil together with this activity.
                PhoneCallUtil.call(this, getString(R.string.servicePhoneNum));
                break;
            //我的分享有礼
            case R.id.rl_gift_ac_set:
                // The gift and version rows open their screens without a login check.
                startActivity(MyQRActivity.class);
                break;
            //版本名称
            case R.id.rl_versions_ac_set:
                startActivity(VersionNameActivity.class);
                break;
        }
    }


    private void share() {
        String url = "http://www.share-app.example/home/";
        // All content is set on the OnekeyShare instance before show is called; the title link and
        // the shared url are the same page address.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("物流世界");
        oks.setTitleUrl(url);
        oks.setImageUrl("http://www.share-app.example:1180/ad/h5_share_picture.png");
        oks.setText("我发现了一个非常好的物流平台,大家快来看看啊!");
        oks.setUrl(url);
        // 微信好友和朋友圈以网页形式分享
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            // Called per chosen platform with its share parameters; only the two named platforms
            // get the webpage share type, and all others keep their default share type.
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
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
}
