/*
 * Lets a user edit an existing cargo insurance order and send it back to the server. Before the
 * layout is set, it registers on the default EventBus and reads up to three serializable order
 * beans from the launching intent. After layout, each fuzhi method copies its bean into the form
 * if that bean is non-null, in the order admin, my-order, order-detail, so a later bean overwrites
 * fields set by an earlier one. Pack and transport labels can also be changed later by EventBus
 * events. Submitting checks the fields top to bottom, then posts them with the stored insuId
 * through EditSaveNewsHttp and leaves the screen on success.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.event.PackType;
import com.dalrator.apps.wuliushijie.event.TransportType;
import com.dalrator.apps.wuliushijie.http.EditSaveNewsHttp;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：编辑保险信息
 */
public class EditSafeMsgActivity extends BaseActivty implements View.OnClickListener {
    private ImageView back;
    private TextView tvSaveProduct;//保险产品
    private TextView tvSaveCompany;
    private TextView tvPackType;
    private TextView tvTransportType;
    private TextView tvAgreement;//保险协议
    private TextView tvOpen;//保险说明
    private TextView tvInsuFee;
    private TextView tvInsuType;
    private TextView tvNumberContent;
    private EditText etHolderName;//投保人姓名
    private EditText etHolderPhone;//投保人电话
    private EditText etInsureName;//被保人姓名
    private EditText etGoodsName;//货物名称
    private EditText etGoodsAmount;//货物数量
    private EditText etDeparture;//起运地
    private EditText etDestination;//目的地
    private EditText etStopovers;//经停地
    private EditText etCoverage;
    private TextView inform;//注意事项
    CheckBox checkBox;
    private TextView tv_kf;
    private TextView tv_akf;
    private TextView tv_submit;
    /**
     * Id of the order being edited, taken from whichever bean the fuzhi methods load last. It
     * stays empty when the intent carries no bean, and is the first argument sent by submit().
     */
    private String insuId = "";
    ScrollView scrollView;
    private EventBus bus;
    Intent intent;
    /**
     * These three beans are the possible sources of the form data. Each is null when its intent
     * extra is absent, so any subset may be present.
     */
    AdminSafeBean.RetmsgBean.ListBean listBean;
    /**
     * Set to "4" in findViewById and passed unchanged as the last argument of EditSaveNewsHttp.
     */
    private String number;
    private LinearLayout ll_edisafe_msg_product;
    SafeNewBean.RetmsgBean retmsgMy;
    SafeDetailBean.RetmsgBean retmsgDetail;
    private ImageView toubao_share;
    /**
     * Path appended to UrlCollect.getBaseUrl() to build both links used by share().
     */
    private String urlMiddle = "wapInsu/toInsu.do?insuCN=中国人民保险";
    /**
     * Rebuilt on every share() call, so no share settings carry over between taps.
     */
    OnekeyShare oks;

    /**
     * Runs before the views exist. This is why both subscriber methods null-check their TextView:
     * an event delivered this early would find no view yet.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        bus = EventBus.getDefault();
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when the activity is not already registered.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        intent = getIntent();
        listBean = (AdminSafeBean.RetmsgBean.ListBean)intent.getSerializableExtra("fromAdmin");
        retmsgMy = (SafeNewBean.RetmsgBean) intent.getSerializableExtra("fromMyOrder");
        retmsgDetail = (SafeDetailBean.RetmsgBean) intent.getSerializableExtra("fromOrderDetail");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_editsafe_msg;
    }

    /**
     * Order matters here. findViewById must assign every field before the fuzhi methods write into
     * the views. Listeners are attached only after filling, so loading the holder name does not
     * trigger the name-sync watcher.
     */
    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        findViewById();
        fuzhiAdmin();
        fuzhiMyOrder();
        fuzhiOrderDetail();
        setlistener();
        addListener();
    }

    /**
     * Sets the pack-type label from any PackType event posted on the default bus, running on the
     * main thread so the view can be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPackType(PackType obj) {
        if (tvPackType != null) {
            tvPackType.setText(obj.getPackType());
        }
    }

    /**
     * Same pattern as setPackType, but for the transport-type label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(TransportType obj) {
        if (tvTransportType != null) {
            tvTransportType.setText(obj.getTransportType());
        }
    }


    @Override
    public void onClick(View view) {
        // Company, product and insurance-type views are also registered for clicks, but they have
        // no case here and fall through to default, so tapping them does nothing.
        switch (view.getId()) {
            case R.id.iv_left_back:
                this.finish();
                break;

            case R.id.tv_kf://客服电话
                PhoneCallUtil.call(this, "13800000000");
                break;

            case R.id.tv_open://保险说明
                Intent intent = new Intent(this, SafeRulesActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_packType://包装方式
                // The picker receives the current company text, which may affect the options it
                // offers.
                PickerHelper.showPackTypeDialog(this, tvSaveCompany.getText().toString());
                break;

            case R.id.tv_transportType://运输方式
                PickerHelper.showTransportDialog(this, tvSaveCompany.getText().toString());
                break;

            case R.id.tv_agreement://保险条款
                Intent intent10 = new Intent(this, SafeAgreementActivity.class);
                // The agreement screen is told the company and product currently shown, not values
                // from the loaded bean.
                intent10.putExtra("insuCompany", tvSaveCompany.getText().toString());
                intent10.putExtra("productType", tvSaveProduct.getText().toString());
                startActivity(intent10);
                break;

            case R.id.tv_submit://提交保单
                // Submitting is blocked with a toast while there is no network; otherwise all
                // validation happens inside submit().
                boolean connected = NetUtil.isConnected(EditSafeMsgActivity.this);
                if (!connected) {
                    ToastUtil.show("请检查网络");
                } else {
                    submit();
                }
                break;

            case R.id.tv_akf://客服电话
                PhoneCallUtil.call(this, "13800000000");
                break;

            case R.id.toubao_share://分享

                share();
                break;

            default:
                break;
        }
    }

    /**
     * Validates in screen order and stops at the first problem, showing a toast and focusing that
     * field. Only the top fields also scroll the page back to the top. A user must be logged in
     * before any field is checked.
     */
    private void submit(){
        //用户未登录
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.show("提交保单,请先登录!");
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (TextUtils.isEmpty(etHolderName.getText())) {
            ToastUtil.show("请填写投保人");
            etHolderName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        if (TextUtils.isEmpty(etHolderPhone.getText())) {

            ToastUtil.show("请填写投保人手机号码");
            etHolderPhone.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return ;
        }
        // Spaces are stripped before the mobile check, and this stripped value, not the raw text,
        // is what gets sent. For example, digits typed in groups separated by spaces are sent as
        // one run of digits.
        String phoneNum = etHolderPhone.getText().toString().replace(" ", "");
        if(!StringUtils.isMobile(phoneNum)){
            ToastUtil.show("请输入正确的手机号码");
            etHolderPhone.requestFocus();
            return ;
        }
        if (TextUtils.isEmpty(etInsureName.getText())) {
            ToastUtil.show("请填写被保人");
            etInsureName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }

        if (TextUtils.isEmpty(etGoodsName.getText())) {
            ToastUtil.show("请填写货物名称");
            etGoodsName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }

        if (TextUtils.isEmpty(etGoodsAmount.getText())) {
            ToastUtil.show("请填写货物数量");
            etGoodsAmount.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        // tvNumberContent is a TextView, yet it is still required to be non-empty. Its text comes
        // from the loaded bean's car number.
        if (TextUtils.isEmpty(tvNumberContent.getText())) {
            ToastUtil.show("请填写运单号或车牌号");
            tvNumberContent.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(etDeparture.getText())) {
            ToastUtil.show("请填写起运地");
            etDeparture.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(etDestination.getText())) {
            ToastUtil.show("请填写目的地");
            etDestination.requestFocus();
            return;
        }
        // Comparison is done after trimming, so texts that differ only by leading or trailing
        // spaces count as the same place.
        if (etDeparture.getText().toString().trim().equals(etDestination.getText().toString().trim())){
            ToastUtil.show("起运地和目的地不可相同!");
            etDeparture.requestFocus();
            return;
        }



        if (TextUtils.isEmpty(etCoverage.getText())) {
            ToastUtil.show("请输入投保金额!");
            etCoverage.requestFocus();
            return;
        }

        // 投保金额以万元为单位
        if (Integer.valueOf(etCoverage.getText().toString()) < 1) {
            ToastUtil.show("该产品最低保额大于1万元");
            etCoverage.requestFocus();
            return;
        }
        // Coverage is turned back into its full amount by appending four zeros, e.g. "5" becomes
        // "50000". The pack and transport arguments come from the labels. The two literal strings
        // are fixed values sent on every edit, whatever the order held.
        new EditSaveNewsHttp(insuId, tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(),
                phoneNum, etHolderName.getText().toString(), etInsureName.getText().toString(),
                etGoodsName.getText().toString(), etGoodsAmount.getText().toString(), tvPackType.getText().toString(), tvTransportType.getText().toString(), tvNumberContent.getText().toString(),
                etDeparture.getText().toString(), etDestination.getText().toString(), etStopovers.getText().toString(), etCoverage.getText().toString() + "0000", tvInsuFee.getText().toString(),
                "粮谷类", "非集装箱", number) {
            @Override
            public void onSuccess(String orderID) {
                ToastUtil.show("保单修改成功");
                EditSafeMsgActivity.this.onBackPressed();
            }

            @Override
            public void onFail() {
                super.onFail();

            }
        }.execute();
    }

    private void addListener() {
        // When the checkbox marks the insured person as the holder, every edit to the holder name
        // is mirrored into the insured-name field.
        etHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 被保人与投保人相同时同步姓名
                if (checkBox.isChecked()) {

                    // Only writes when the texts differ, which avoids resetting the insured field
                    // with identical content on every keystroke.
                    if (!s.toString().equals(etInsureName.getText().toString())) {
                        etInsureName.setText(s);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning true consumes every IME action on the insured-name field, so its Done/Next key
        // does nothing further.
        etInsureName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                return true;
            }
        });
        // Attached with three empty callbacks, so typing in the insured-name field triggers no
        // behaviour.
        etInsureName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Checking copies the current holder name once and locks the insured-name field. The
        // watcher above then keeps it in step. Unchecking unlocks the field and keeps whatever
        // name it already holds.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if(arg1){
                    etInsureName.setText(etHolderName.getText().toString());

                    etInsureName.setFocusable(false);
                    etInsureName.setEnabled(false);
                }else{
                    etInsureName.setFocusable(true);
                    etInsureName.setEnabled(true);
                    etInsureName.setFocusableInTouchMode(true);

                }
            }

        });
    }

    /**
     * Shared by the two holder fields in setlistener; its callback is empty, so focus changes have
     * no effect.
     */
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    };

    /**
     * Wires clicks to this activity's onClick and attaches focusListener to the two holder fields.
     */
    private void setlistener() {
        back.setOnClickListener(this);
        etHolderName.setOnFocusChangeListener(focusListener);
        etHolderPhone.setOnFocusChangeListener(focusListener);
        tvSaveCompany.setOnClickListener(this);
        tvSaveProduct.setOnClickListener(this);
        tvInsuType.setOnClickListener(this);
        tvPackType.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tv_kf.setOnClickListener(this);
        tv_akf.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tvTransportType.setOnClickListener(this);
        toubao_share.setOnClickListener(this);
    }

    /**
     * Fills the form from the admin-list bean if one was passed. Coverage is stored as a full
     * amount and shown in ten-thousand units using integer division: "150000" shows "15", and
     * "125000" shows "12" because the remainder is dropped. submit() later turns "15" back into
     * "150000".
     */
    private void fuzhiAdmin() {
        if (listBean!= null){
            // For the product type "国际货运" the product row is hidden and the product label is not
            // set, so submit() sends whatever text that label already holds.
            if (listBean != null && "国际货运".equals(listBean.getProductType())) {
                ll_edisafe_msg_product.setVisibility(View.GONE);
            } else {
                ll_edisafe_msg_product.setVisibility(View.VISIBLE);
                tvSaveProduct.setText(listBean.getProductType());
            }
            insuId = listBean.getInsuId();
            tvSaveCompany.setText(listBean.getInsuCompany());
            tvInsuType.setText(listBean.getInsuType());
            etHolderPhone.setText(listBean.getHolderPhone());
            etHolderName.setText(listBean.getHolderName());
            etInsureName.setText(listBean.getInsureName());
            etGoodsName.setText(listBean.getGoodsName());
            etGoodsAmount.setText(listBean.getGoodsAmount());
            tvPackType.setText(listBean.getPackType());
            tvTransportType.setText(listBean.getTransportType());
            tvNumberContent.setText(listBean.getCarNo());
            etDeparture.setText(listBean.getDeparture());
            etDestination.setText(listBean.getDestination());
            etStopovers.setText(listBean.getStopovers());
            etCoverage.setText(Integer.valueOf(listBean.getCoverage()) / 10000 + "");
            tvInsuFee.setText(listBean.getInsuFee());
        }
    }

    /**
     * Runs last of the three fuzhi methods, so when several beans are present, this bean's values
     * are the ones the form ends up showing. The mapping is the same as in fuzhiAdmin.
     */
    private void fuzhiOrderDetail() {
        if (retmsgDetail != null) {
            if (retmsgDetail != null && "国际货运".equals(retmsgDetail.getProductType())) {
                ll_edisafe_msg_product.setVisibility(View.GONE);
            } else {
                ll_edisafe_msg_product.setVisibility(View.VISIBLE);
                tvSaveProduct.setText(retmsgDetail.getProductType());
            }

            insuId = retmsgDetail.getInsuId();
            tvSaveCompany.setText(retmsgDetail.getInsuCompany());
            tvInsuType.setText(retmsgDetail.getInsuType());
            etHolderPhone.setText(retmsgDetail.getHolderPhone());
            etHolderName.setText(retmsgDetail.getHolderName());
            etInsureName.setText(retmsgDetail.getInsureName());
            etGoodsName.setText(retmsgDetail.getGoodsName());
            etGoodsAmount.setText(retmsgDetail.getGoodsAmount());
            tvPackType.setText(retmsgDetail.getPackType());
            tvTransportType.setText(retmsgDetail.getTransportType());
            tvNumberContent.setText(retmsgDetail.getCarNo());
            etDeparture.setText(retmsgDetail.getDeparture());
            etDestination.setText(retmsgDetail.getDestination());
            etStopovers.setText(retmsgDetail.getStopovers());
            etCoverage.setText(Integer.valueOf(retmsgDetail.getCoverage()) / 10000 + "");
            tvInsuFee.setText(retmsgDetail.getInsuFee());
        }
    }

    /**
     * Runs between fuzhiAdmin and fuzhiOrderDetail and uses the same field mapping and coverage
     * division.
     */
    private void fuzhiMyOrder() {
        if (retmsgMy != null) {

            if (retmsgMy != null && "国际货运".equals(retmsgMy.getProductType())) {
                ll_edisafe_msg_product.setVisibility(View.GONE);
            } else {
                ll_edisafe_msg_product.setVisibility(View.VISIBLE);
                tvSaveProduct.setText(retmsgMy.getProductType());
            }


            insuId = retmsgMy.getInsuId();
            tvSaveCompany.setText(retmsgMy.getInsuCompany());
            tvInsuType.setText(retmsgMy.getInsuType());
            etHolderPhone.setText(retmsgMy.getHolderPhone());
            etHolderName.setText(retmsgMy.getHolderName());
            etInsureName.setText(retmsgMy.getInsureName());
            etGoodsName.setText(retmsgMy.getGoodsName());
            etGoodsAmount.setText(retmsgMy.getGoodsAmount());
            tvPackType.setText(retmsgMy.getPackType());
            tvTransportType.setText(retmsgMy.getTransportType());
            tvNumberContent.setText(retmsgMy.getCarNo());
            etDeparture.setText(retmsgMy.getDeparture());
            etDestination.setText(retmsgMy.getDestination());
            etStopovers.setText(retmsgMy.getStopovers());
            etCoverage.setText(Integer.valueOf(retmsgMy.getCoverage()) / 10000 + "");
            tvInsuFee.setText(retmsgMy.getInsuFee());


        }
    }

    /**
     * Besides binding views, this sets number and starts the insured-name field disabled. The
     * field is re-enabled only when the checkbox is unchecked.
     */
    private void findViewById() {

        back = (ImageView) findViewById(R.id.iv_left_back);
        ll_edisafe_msg_product = (LinearLayout) findViewById(R.id.ll_edisafe_msg_product);
        etCoverage = (EditText) findViewById(R.id.et_coverage);
        tvSaveProduct = (TextView) findViewById(R.id.tv_save_product);
        tvSaveCompany = (TextView) findViewById(R.id.tv_save_company);
        etHolderName = (EditText) findViewById(R.id.et_holderName);
        tvInsuType = (TextView) findViewById(R.id.tv_insu_type);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        etInsureName = (EditText) findViewById(R.id.et_insureName);
        etHolderPhone = (EditText) findViewById(R.id.et_holderPhone);
        tvInsuFee = (TextView) findViewById(R.id.tv_insuFee);
        tvPackType = (TextView) findViewById(R.id.tv_packType);
        tvTransportType = (TextView) findViewById(R.id.tv_transportType);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        etGoodsName = (EditText) findViewById(R.id.et_goodsName);
        etGoodsAmount = (EditText) findViewById(R.id.et_goodsAmount);
        tvNumberContent = (TextView) findViewById(R.id.tv_numberContent);
        etDeparture = (EditText) findViewById(R.id.et_departure);
        etDestination = (EditText) findViewById(R.id.et_destination);
        etStopovers = (EditText) findViewById(R.id.et_stopovers);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        tv_akf = (TextView) findViewById(R.id.tv_akf);
        tvOpen = (TextView) findViewById(R.id.tv_open);
        tv_kf = (TextView) findViewById(R.id.tv_kf);
        inform = (TextView) findViewById(R.id.inform);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        toubao_share = (ImageView)findViewById(R.id.toubao_share);
        number = "4";
        etInsureName.setEnabled(false);

    }

    /**
     * Builds a OnekeyShare panel with a fixed title and text. The title link and page link both
     * point at the base URL plus urlMiddle.
     */
    public void share(){
        oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("保费低，理赔快，分分钟出单，专业!");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我发现了一个非常好用的物流平台,大家快来注册呀!");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle);
        // Lets each platform's parameters be adjusted just before sharing, based on that
        // platform's name.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // For the two WeChat platforms, the share type is forced to a webpage, so the link
                // is shared as a page. Other platforms keep their default share type.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Shows the share panel over this activity.
        oks.show(this);
    }

}
