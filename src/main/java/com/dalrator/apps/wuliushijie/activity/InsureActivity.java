/*
 * Shows a set of insurance choices. For four of them (the cargo text and three vehicle rows), a
 * click sends a local broadcast, posts a CodeEvent with that choice's code on the default
 * EventBus, and closes the screen. The share icon opens a share sheet, and the back icon just
 * closes the screen.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.event.CodeEvent;

import org.greenrobot.eventbus.EventBus;

public class InsureActivity extends BaseActivty {

    /**
     * Default EventBus, fetched in onCreate before any click can post to it.
     */
    private EventBus bus;
    @Bind(R.id.insure_back)
    ImageView insureBack;
    @Bind(R.id.insure_iv_share)
    ImageView insureIvShare;
    @Bind(R.id.insure_tv_huoyun)
    TextView insureTvHuoyun;
    @Bind(R.id.insure_tv_lvyou)
    TextView insureTvLvyou;
    @Bind(R.id.insure_tv_zhongji)
    TextView insureTvZhongji;
    @Bind(R.id.insure_tv_carinsure)
    TextView insureTvCarinsure;
    @Bind(R.id.insure_tv_lifeinsure)
    TextView insureTvLifeinsure;
    @Bind(R.id.insure_tv_cardsheet)
    TextView insureTvCardsheet;
    @Bind(R.id.insure_ll_basicinsure)
    LinearLayout insureLlBasicinsure;
    @Bind(R.id.insure_ll_compreinsure)
    LinearLayout insureLlCompreinsure;
    @Bind(R.id.insure_ll_basicfavinsure)
    LinearLayout insureLlBasicfavinsure;
    @Bind(R.id.insure_ll_tourresponsinsure)
    LinearLayout insureLlTourresponsinsure;
    @Bind(R.id.insure_ll_sedaninsure)
    LinearLayout insureLlSedaninsure;
    @Bind(R.id.insure_ll_freshlifeinsure)
    LinearLayout insureLlFreshlifeinsure;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insure;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        注解框架绑定
        bus = EventBus.getDefault();
        // Binding runs after super.onCreate, which must already have set the content view, or the
        // required-view lookups throw.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.insure_back, R.id.insure_iv_share, R.id.insure_tv_huoyun, R.id.insure_tv_lvyou, R.id.insure_tv_zhongji, R.id.insure_tv_carinsure, R.id.insure_tv_lifeinsure, R.id.insure_tv_cardsheet, R.id.insure_ll_basicinsure, R.id.insure_ll_compreinsure, R.id.insure_ll_basicfavinsure, R.id.insure_ll_tourresponsinsure, R.id.insure_ll_sedaninsure, R.id.insure_ll_freshlifeinsure})
    public void onViewClicked(View view) {
        // Built once before the switch and reused by every option that broadcasts. Each of them
        // sends the same action with "id" set to "1", and only the CodeEvent code tells the
        // options apart.
        Intent intent = new Intent("com.dalrator.apps.wuliushijie.mainactivity.LOCAL_BROADCAST");
        intent.putExtra("id", "1");
        switch (view.getId()) {
//            返回上一级活动
            case R.id.insure_back:
                finish();
                break;
//            分享
            case R.id.insure_iv_share:
                share();
                break;
//            发布货运险
            case R.id.insure_tv_huoyun:
//                    发布货运险的广播
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                // The order is broadcast, then the event with this option's code ("11" here), then
                // finish. The vehicle rows below post "21", "22" and "23" the same way.
                bus.post(new CodeEvent("11"));
                finish();
                break;
//            发布机动车基本险
            case R.id.insure_ll_basicinsure:
//                    发布机动车第三者责任险的广播
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                bus.post(new CodeEvent("21"));
                finish();
                break;
//                发布机动车综合险的广播
            case R.id.insure_ll_compreinsure:
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                bus.post(new CodeEvent("22"));
                finish();
                break;
//              发布机动车车上人员责任险的广播
            case R.id.insure_ll_basicfavinsure:
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                bus.post(new CodeEvent("23"));
                finish();
                break;
        }

    }

    /**
     * 分享
     */
    private void share() {
        // A fixed link with no user id, unlike the share in IssueActivity, which appends one.
        String url = "http://www.logistics-world.example/app/wapInsu/toInsu.do?insuCN=中国人民保险";
        OnekeyShare oks = new OnekeyShare();

        // 分享标题
        oks.setTitle("保费低，理赔快，分分钟出单，专业!");
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText("我发现了一个非常好用的物流平台,大家快来注册呀!");
        oks.setUrl(url);

        // For the WeChat friend and moments platforms, the share type is forced to web page so the
        // url is shared as a page. Other platforms keep the library's default type.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate only fetches the bus and never registers, so the isRegistered check keeps
        // unregister from running when nothing registered this activity.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }
}
