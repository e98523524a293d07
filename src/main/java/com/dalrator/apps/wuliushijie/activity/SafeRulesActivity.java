/*
 * Shows an insurance rules screen whose rows of images are filtered by a product category picked
 * in a dialog. Clicks on back, share, the product row and tv all arrive in onClick. The product
 * row opens a picker through PickerHelper. The picked value does not come back as a return value:
 * it arrives as a SafeProductInRules event on the default EventBus, which setSafeProduct receives
 * on the main thread. setSafeProduct puts the name into tvSaveProduct and calls changeViewShow,
 * which shows one group of views and hides the rest.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.event.SafeProductInRules;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SafeRulesActivity extends BaseActivty {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_save_product)
    TextView  tvSaveProduct;
    @Bind(R.id.ll_safe_product)
    LinearLayout llSafeProduct;
    @Bind(R.id.iv11)
    ImageView iv11;
    @Bind(R.id.iv12)
    ImageView iv12;
    @Bind(R.id.iv13)
    ImageView iv13;
    @Bind(R.id.iv14)
    ImageView iv14;
    @Bind(R.id.iv21)
    ImageView iv21;
    @Bind(R.id.iv22)
    ImageView iv22;
    @Bind(R.id.iv23)
    ImageView iv23;
    @Bind(R.id.iv31)
    ImageView iv31;
    @Bind(R.id.iv32)
    ImageView iv32;
    @Bind(R.id.iv33)
    ImageView iv33;
    @Bind(R.id.iv41)
    ImageView iv41;
    @Bind(R.id.iv42)
    ImageView iv42;
    @Bind(R.id.iv43)
    ImageView iv43;
    @Bind(R.id.iv44)
    ImageView iv44;
    @Bind(R.id.tv)
    TextView  tv;

    /**
     * The shared default EventBus, kept so this activity can be registered as a subscriber for the
     * category selection.
     */
    private EventBus bus;


    /**
     * The base class inflates this layout. It must contain every id bound by the view binder,
     * because each binding is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_safe_rules;
    }

    @Override
    protected void initAfterSetContentView() {
        bus = EventBus.getDefault();
        // Registering subscribes setSafeProduct through its @Subscribe annotation. The
        // registration must be in place before the picker posts its choice, or the selection would
        // not reach this screen.
        bus.register(this);
    }

    /**
     * One handler serves all four ids. It branches on the id of the view the binder forwards.
     */
    @OnClick({R.id.iv_back, R.id.iv_share,R.id.ll_safe_product, R.id.tv})
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.iv_share:
            // A fixed page address and a caption are handed to ShareUtil, which shows the share
            // window over this activity.
            String shareUrl = "http://www.logistics.example/wapInsu/toInsuXiZe.do";
            ShareUtil.showShareWindow(this,shareUrl,"快运通货运保险,费率低至万分之一");
            break;
        case R.id.ll_safe_product:
            // The dialog reports its choice by posting a SafeProductInRules event, so the screen
            // updates in setSafeProduct rather than here.
            PickerHelper.showSafeProductInRulesDialog(this);
            break;
        case R.id.tv:
            // Dials a fixed number through PhoneCallUtil. tv can only be tapped while it is
            // visible, which is for the fifth category or an unmatched one.
            PhoneCallUtil.call(this, "13900000000");
            break;
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver on the UI thread whatever thread posted the event,
     * so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeProduct(SafeProductInRules obj){
        // tvSaveProduct is null once the binder has unbound, so an event arriving after that is
        // ignored. The other bound fields are cleared together with it, which is why a single
        // check guards all of them.
        if(tvSaveProduct!=null){
            tvSaveProduct.setText(obj.getSafeProduct());
            // The same string drives both the label and the filter. It must not be null, because a
            // Java switch on a null String throws NullPointerException.
            changeViewShow(obj.getSafeProduct());
        }
    }

    /**
     * Each branch sets all fifteen views explicitly, so the result never depends on which category
     * was shown before. GONE removes a view from the layout, so hidden groups take up no space.
     * For example, the second case leaves only iv21 to iv23 visible and sets the other eleven
     * views to GONE.
     */
    private void changeViewShow(String safeProduct) {
        switch (safeProduct){
            // Matching is an exact, case-sensitive string comparison. The first category shows the
            // four iv1x views and hides the other three image groups and tv.
            case "普货":
                iv11.setVisibility(View.VISIBLE);
                iv12.setVisibility(View.VISIBLE);
                iv13.setVisibility(View.VISIBLE);
                iv14.setVisibility(View.VISIBLE);

                iv21.setVisibility(View.GONE);
                iv22.setVisibility(View.GONE);
                iv23.setVisibility(View.GONE);

                iv31.setVisibility(View.GONE);
                iv32.setVisibility(View.GONE);
                iv33.setVisibility(View.GONE);

                iv41.setVisibility(View.GONE);
                iv42.setVisibility(View.GONE);
                iv43.setVisibility(View.GONE);
                iv44.setVisibility(View.GONE);

                tv.setVisibility(View.GONE);
                break;
            case "果蔬":
                iv11.setVisibility(View.GONE);
                iv12.setVisibility(View.GONE);
                iv13.setVisibility(View.GONE);
                iv14.setVisibility(View.GONE);

                iv21.setVisibility(View.VISIBLE);
                iv22.setVisibility(View.VISIBLE);
                iv23.setVisibility(View.VISIBLE);

                iv31.setVisibility(View.GONE);
                iv32.setVisibility(View.GONE);
                iv33.setVisibility(View.GONE);

                iv41.setVisibility(View.GONE);
                iv42.setVisibility(View.GONE);
                iv43.setVisibility(View.GONE);
                iv44.setVisibility(View.GONE);

                tv.setVisibility(View.GONE);
                break;
            case "轿运":
                iv11.setVisibility(View.GONE);
                iv12.setVisibility(View.GONE);
                iv13.setVisibility(View.GONE);
                iv14.setVisibility(View.GONE);

                iv21.setVisibility(View.GONE);
                iv22.setVisibility(View.GONE);
                iv23.setVisibility(View.GONE);

                iv31.setVisibility(View.VISIBLE);
                iv32.setVisibility(View.VISIBLE);
                iv33.setVisibility(View.VISIBLE);

                iv41.setVisibility(View.GONE);
                iv42.setVisibility(View.GONE);
                iv43.setVisibility(View.GONE);
                iv44.setVisibility(View.GONE);

                tv.setVisibility(View.GONE);
                break;
            case "整车":
                iv11.setVisibility(View.GONE);
                iv12.setVisibility(View.GONE);
                iv13.setVisibility(View.GONE);
                iv14.setVisibility(View.GONE);

                iv21.setVisibility(View.GONE);
                iv22.setVisibility(View.GONE);
                iv23.setVisibility(View.GONE);

                iv31.setVisibility(View.GONE);
                iv32.setVisibility(View.GONE);
                iv33.setVisibility(View.GONE);

                iv41.setVisibility(View.VISIBLE);
                iv42.setVisibility(View.VISIBLE);
                iv43.setVisibility(View.VISIBLE);
                iv44.setVisibility(View.VISIBLE);

                tv.setVisibility(View.GONE);
                break;
            // The fifth category hides every image and shows only tv, the view that places the
            // call.
            case "年保":
                iv11.setVisibility(View.GONE);
                iv12.setVisibility(View.GONE);
                iv13.setVisibility(View.GONE);
                iv14.setVisibility(View.GONE);

                iv21.setVisibility(View.GONE);
                iv22.setVisibility(View.GONE);
                iv23.setVisibility(View.GONE);

                iv31.setVisibility(View.GONE);
                iv32.setVisibility(View.GONE);
                iv33.setVisibility(View.GONE);

                iv41.setVisibility(View.GONE);
                iv42.setVisibility(View.GONE);
                iv43.setVisibility(View.GONE);
                iv44.setVisibility(View.GONE);

                tv.setVisibility(View.VISIBLE);
                break;
            // Any name that matches none of the five cases, for example one with extra spaces,
            // shows every group and tv together.
            default:
                iv11.setVisibility(View.VISIBLE);
                iv12.setVisibility(View.VISIBLE);
                iv13.setVisibility(View.VISIBLE);
                iv14.setVisibility(View.VISIBLE);

                iv21.setVisibility(View.VISIBLE);
                iv22.setVisibility(View.VISIBLE);
                iv23.setVisibility(View.VISIBLE);

                iv31.setVisibility(View.VISIBLE);
                iv32.setVisibility(View.VISIBLE);
                iv33.setVisibility(View.VISIBLE);

                iv41.setVisibility(View.VISIBLE);
                iv42.setVisibility(View.VISIBLE);
                iv43.setVisibility(View.VISIBLE);
                iv44.setVisibility(View.VISIBLE);

                tv.setVisibility(View.VISIBLE);
                break;
        }

    }
}
