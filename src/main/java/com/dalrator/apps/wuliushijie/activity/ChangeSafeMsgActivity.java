/*
 * Runs a cargo insurance form that either edits an existing policy or starts a new order from it,
 * picked by the "title" extra. On start it registers with EventBus and loads the policy named by
 * the "insuId" extra into the fields. Picker dialogs from PickerHelper post events back to the
 * @Subscribe handlers, which update the fields and recalculate the fee. Choosing an insurance type
 * fetches the rate, minimum, cap and wallet balance that calculateMoney and the coverage watcher
 * rely on. Submitting runs submitCheck, then sends a change or a new order and opens PayActivity
 * with the order ID it returns.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean00;
import com.dalrator.apps.wuliushijie.bean.SafeMsgBean;
import com.dalrator.apps.wuliushijie.event.GoodsType;
import com.dalrator.apps.wuliushijie.event.InsuType;
import com.dalrator.apps.wuliushijie.event.LoadType;
import com.dalrator.apps.wuliushijie.event.PackType;
import com.dalrator.apps.wuliushijie.event.SafeCompany;
import com.dalrator.apps.wuliushijie.event.SafeProduct;
import com.dalrator.apps.wuliushijie.event.TransportType;
import com.dalrator.apps.wuliushijie.http.ChangeSafeHttp;
import com.dalrator.apps.wuliushijie.http.SafeDetailHttp00;
import com.dalrator.apps.wuliushijie.http.SafeMsgHttp;
import com.dalrator.apps.wuliushijie.http.SafeNewHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.InsuranceUtil;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeSafeMsgActivity extends BaseActivty {
    @Bind(R.id.tv_sale)
    TextView tvSale;
    @Bind(R.id.tv_special_msg)
    View tvSpecialMsg;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.ll_youhuiquan)
    View llYouhuiquan;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_insu_type)
    TextView tvInsuType;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_save_company)
    TextView tvSaveCompany;
    @Bind(R.id.ll_safe_company)
    LinearLayout llSafeCompany;
    @Bind(R.id.tv_save_product)
    TextView tvSaveProduct;
    @Bind(R.id.ll_safe_product)
    LinearLayout llSafeProduct;
    @Bind(R.id.et_holderName)
    EditText etHolderName;
    @Bind(R.id.et_holderPhone)
    EditText etHolderPhone;
    @Bind(R.id.et_insureName)
    EditText etInsureName;
    @Bind(R.id.tv_packType)
    TextView tvPackType;
    @Bind(R.id.ll_packType)
    LinearLayout llPackType;
    @Bind(R.id.tv_goodsType)
    TextView tvGoodsType;
    @Bind(R.id.ll_goodsType)
    LinearLayout llGoodsType;
    @Bind(R.id.tv_loadType)
    TextView tvLoadType;
    @Bind(R.id.ll_loadType)
    LinearLayout llLoadType;
    @Bind(R.id.et_goodsName)
    EditText etGoodsName;
    @Bind(R.id.et_goodsAmount)
    EditText etGoodsAmount;
    @Bind(R.id.tv_transportType)
    TextView tvTransportType;
    @Bind(R.id.ll_transportType)
    LinearLayout llTransportType;
    @Bind(R.id.et_departure)
    EditText etDeparture;
    @Bind(R.id.et_destination)
    EditText etDestination;
    @Bind(R.id.et_stopovers)
    EditText etStopovers;
    @Bind(R.id.tv_expectStartTime)
    TextView tvExpectStartTime;
    @Bind(R.id.ll_expectStartTime)
    LinearLayout llExpectStartTime;
    @Bind(R.id.rb1)
    RadioButton rb1;
    @Bind(R.id.rb2)
    RadioButton rb2;
    @Bind(R.id.rb3)
    RadioButton rb3;
    @Bind(R.id.rb4)
    RadioButton rb4;
    @Bind(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Holds the waybill, flight or plate number whose kind is chosen in rgGroup; its hint follows
     * the checked button.
     */
    @Bind(R.id.tv_numberContent)
    EditText tvNumberContent;
    @Bind(R.id.et_coverage)
    EditText etCoverage;
    @Bind(R.id.tv_insuFee)
    TextView tvInsuFee;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.scrollview)
    ScrollView scrollView;
    @Bind(R.id.tv_change_submit)
    TextView tvChangeSubmit;
    @Bind(R.id.tv_again_submit)
    TextView tvAgainSubmit;
    @Bind(R.id.tv_all_car)
    TextView tvAllCar;
    private EventBus bus;
    private Context context;
    private Dialog mDialog;
    /**
     * Fee sent on submit; set only by calculateMoney, so it holds whatever that method last
     * computed.
     */
    private String insuFee;
    /**
     * Code for the kind of number in tvNumberContent: "1" and "2" for the two goods-number
     * buttons, "3" for flight, "4" for plate.
     */
    private String number;
    /**
     * Rate, wallet balance, minimum premium and coverage cap are kept as strings and parsed in
     * calculateMoney and the watcher.
     */
    private String rate;
    private String myPurse;
    private String minimum;
    private SafeMsgHttp safeMsgHttp;
    private String limitMax;
    /**
     * When this equals "1", calculateMoney gives no wallet discount.
     */
    private String isVip;
    /**
     * Fee after the wallet discount, rounded up to cents; it is formatted into the shown fee and
     * into insuFee.
     */
    private double moneyNumber = 0.00;
    /**
     * Kept in a field so the buttons inside the dialog can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_safe_change_new;

    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        context = MyApplication.getContext();
        bus = EventBus.getDefault();
        bus.register(this);
        // The default matches the plate-number button, because the listener below runs only when
        // the checked button changes.
        number = "4";
        // Keeps number and the input hint in step with the checked radio button; rgGroup.check
        // calls made elsewhere also pass through here.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        number = "1";
                        tvNumberContent.setHint("请填写货单号");
                        break;
                    case R.id.rb2:
                        number = "2";
                        tvNumberContent.setHint("请填写货单号");
                        break;
                    case R.id.rb3:
                        number = "3";
                        tvNumberContent.setHint("请填写航班号");
                        break;
                    case R.id.rb4:
                        number = "4";
                        tvNumberContent.setHint("请填写车牌号");
                        break;
                }
            }
        });

        // Every edit of the coverage field recalculates the fee and is capped at limitMax by the
        // watcher.
        etCoverage.addTextChangedListener(watcher);
        // Without an insuId nothing is loaded and neither submit button's visibility is changed
        // from the layout's.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("insuId"))) {
            // Only the two known titles switch buttons: edit mode shows the change button,
            // re-order mode shows the new-order button.
            switch (getIntent().getStringExtra("title")) {
                case "修改保单":
                    tvTitle.setText("修改保单");
                    tvChangeSubmit.setVisibility(View.VISIBLE);
                    tvAgainSubmit.setVisibility(View.GONE);
                    break;
                case "再来一单":
                    tvTitle.setText("再来一单");
                    tvChangeSubmit.setVisibility(View.GONE);
                    tvAgainSubmit.setVisibility(View.VISIBLE);
                    break;
            }
            // Loads the stored policy asynchronously; the fields fill in only when onSuccess runs.
            new SafeDetailHttp00(getIntent().getStringExtra("insuId")) {
                @Override
                public void onSuccess(SafeDetailBean00 bean) {
                    super.onSuccess(bean);
                    // If any level of the response is missing, the form is left untouched.
                    if (bean == null || bean.getRetmsg() == null || bean.getRetmsg().getInsurance() == null) {
                        return;
                    }
                    SafeDetailBean00.RetmsgBean.InsuranceBean insurance = bean.getRetmsg().getInsurance();
                    tvSaveCompany.setText(insurance.getInsuCompany());
                    tvSaveProduct.setText(insurance.getProductType());
                    tvInsuType.setText(insurance.getInsuType());
                    etHolderName.setText(insurance.getHolderName());
                    etHolderPhone.setText(insurance.getHolderPhone());
                    etInsureName.setText(insurance.getInsureName());
                    tvPackType.setText(insurance.getPackType());
                    tvGoodsType.setText(insurance.getGoodsType());
                    tvLoadType.setText(insurance.getLoadType());
                    etGoodsName.setText(insurance.getGoodsName());
                    etGoodsAmount.setText(insurance.getGoodsAmount());
                    tvTransportType.setText(insurance.getTransportType());
                    etDeparture.setText(insurance.getDeparture());
                    etStopovers.setText(insurance.getStopovers());
                    etDestination.setText(insurance.getDestination());
                    // The four checks run in order and a later non-empty number overrides an
                    // earlier one; for example, if both carNo and deliveryNo are set, rb2 ends up
                    // checked and the delivery number is shown. Freight and delivery numbers both
                    // map to code "2".
                    if (!TextUtils.isEmpty(insurance.getCarNo())) {
                        number = "4";
                        rgGroup.check(R.id.rb4);
                        tvNumberContent.setText(insurance.getCarNo());
                    }
                    if (!TextUtils.isEmpty(insurance.getFlightNo())) {
                        number = "3";
                        rgGroup.check(R.id.rb3);
                        tvNumberContent.setText(insurance.getFlightNo());
                    }
                    if (!TextUtils.isEmpty(insurance.getFreightNo())) {
                        number = "2";
                        rgGroup.check(R.id.rb2);
                        tvNumberContent.setText(insurance.getFreightNo());
                    }
                    if (!TextUtils.isEmpty(insurance.getDeliveryNo())) {
                        number = "2";
                        rgGroup.check(R.id.rb2);
                        tvNumberContent.setText(insurance.getDeliveryNo());
                    }
                    // The start date is reset to today in yyyy-MM-dd form rather than taken from
                    // the stored policy.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date curDate = new Date(System.currentTimeMillis());
                    String dateText = formatter.format(curDate);
                    tvExpectStartTime.setText(dateText);
                    // These values are stored by string concatenation but no fee is calculated
                    // here; the fee appears only once the coverage or insurance type changes.
                    isVip = bean.getRetmsg().getInsuVip();
                    rate = bean.getRetmsg().getRate() + "";
                    myPurse = bean.getRetmsg().getMyPurse() + "";
                    minimum = bean.getRetmsg().getMinimum() + "";
                    limitMax = bean.getRetmsg().getLimitMax();
                }
            }.execute();
        }
    }

    /**
     * One handler serves every clickable id; the binder forwards each click here with the clicked
     * view.
     */
    @OnClick({R.id.iv_back, R.id.tv_agreement, R.id.tv_call, R.id.ll_safe_company, R.id.ll_safe_product, R.id.ll_insu_type, R.id.ll_packType, R.id.ll_goodsType, R.id.ll_loadType, R.id.ll_transportType, R.id.ll_expectStartTime, R.id.tv_change_submit, R.id.tv_again_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, SafeAgreementActivity.class);
                intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                intent.putExtra("productType", tvSaveProduct.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_call:
                // Dials the fixed number given in the string.
                PhoneCallUtil.call(this, "13000000000");
                break;
            case R.id.ll_safe_company:
                PickerHelper.showSafeCompanyDialog(this);
                break;
            case R.id.ll_safe_product:
                PickerHelper.showSafeProductDialog(this, tvSaveCompany.getText().toString());
                break;
            // The company and then the product must be chosen before the type picker opens,
            // because the type options come from both. Coverage and fee are cleared since a new
            // type makes them stale.
            case R.id.ll_insu_type:
                if ("请选择".equals(tvSaveCompany.getText())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择保险公司");
                    PickerHelper.showSafeCompanyDialog(this);
                } else if ("请选择".equals(tvSaveProduct.getText())) {
                    ToastUtil.showToast(context, R.layout.my_toast, "请选择保险产品");
                    PickerHelper.showSafeProductDialog(this, tvSaveCompany.getText().toString());
                } else {
                    etCoverage.setText("");
                    tvSale.setText("0");
                    tvInsuFee.setText("");
                    PickerHelper.showSafeInsuTypeDialog(this, InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()));
                }
                break;
            case R.id.ll_packType:
                PickerHelper.showPackTypeDialog(this, tvSaveCompany.getText().toString());
                break;
            case R.id.ll_goodsType:
                PickerHelper.showGoodsTypeDialog(this, tvSaveCompany.getText().toString());
                break;
            case R.id.ll_loadType:
                PickerHelper.showLoadTypeDialog(this);
                break;
            case R.id.ll_transportType:
                PickerHelper.showTransportDialog(this, tvSaveCompany.getText().toString());
                break;
            case R.id.ll_expectStartTime:
                showDatePicker();
                break;
            case R.id.tv_change_submit:
                changeSubmit();
                break;
            case R.id.tv_again_submit:
                submit();
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. Selection fields still
     * showing the "请选择" placeholder reopen their picker; empty text fields show a toast, and some
     * scroll back to the top. It returns true only when every check passes; stopovers are not
     * checked.
     */
    private boolean submitCheck() {
        if ("请选择".equals(tvSaveCompany.getText())) {
            PickerHelper.showSafeCompanyDialog(this);
            return false;
        } else if ("请选择".equals(tvSaveProduct.getText())) {
            PickerHelper.showSafeProductDialog(this, tvSaveCompany.getText().toString());
            return false;
        } else if ("请选择".equals(tvInsuType.getText())) {
            PickerHelper.showSafeInsuTypeDialog(this, InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()));
            return false;
        } else if (TextUtils.isEmpty(etHolderName.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写投保人");
            scrollView.smoothScrollTo(0, 0);
            return false;
        } else if (TextUtils.isEmpty(etHolderPhone.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写投保人手机号码");
            scrollView.smoothScrollTo(0, 0);
            return false;
        } else if (!StringUtils.isMobile(etHolderPhone.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请输入正确的手机号码");
            return false;
        } else if (TextUtils.isEmpty(etInsureName.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写被保人");
            scrollView.smoothScrollTo(0, 0);
            return false;
        } else if ("请选择".equals(tvPackType.getText())) {
            PickerHelper.showPackTypeDialog(this, tvSaveCompany.getText().toString());
            return false;
        } else if ("请选择".equals(tvGoodsType.getText())) {
            PickerHelper.showGoodsTypeDialog(this, tvSaveCompany.getText().toString());
            return false;
        } else if ("请选择".equals(tvLoadType.getText())) {
            PickerHelper.showLoadTypeDialog(this);
            return false;
        } else if (TextUtils.isEmpty(etGoodsName.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写货物名称");
            scrollView.smoothScrollTo(0, 0);
            return false;
        } else if (TextUtils.isEmpty(etGoodsAmount.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写货物数量");
            scrollView.smoothScrollTo(0, 0);
            return false;
        } else if ("请选择".equals(tvTransportType.getText())) {
            PickerHelper.showTransportDialog(this, tvSaveCompany.getText().toString());
            return false;
        } else if (TextUtils.isEmpty(etDeparture.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写起运地");
            return false;
        } else if (TextUtils.isEmpty(etDestination.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请填写目的地");
            return false;
        } else if (etDeparture.getText().toString().trim().equals(etDestination.getText().toString().trim())) {
            ToastUtil.showToast(context, R.layout.my_toast, "起运地和目的地不可相同!");
            etDestination.requestFocus();
            return false;
        } else if ("请选择".equals(tvExpectStartTime.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "请选择起运日期");
            showDatePicker();
            return false;
        } else if (TextUtils.isEmpty(tvNumberContent.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "运单号/发货号/车牌号/航班号必填一个");
            return false;
        } else if (TextUtils.isEmpty(etCoverage.getText())) {
            ToastUtil.showToast(context, R.layout.my_toast, "货物价值不能为空!");
            return false;
        } else if (isBelowThousand(etCoverage.getText().toString())) {
            ToastUtil.showToast(context, R.layout.my_toast, "货物价值需大于一千!");
            etCoverage.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Text that does not parse as a number counts as below 1000, so it fails the check.
     */
    private boolean isBelowThousand(String text) {
        try {
            return Double.parseDouble(text) < 1000;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private boolean isSuccess = false;


    /**
     * New-order path: the loading dialog opened here is closed in both onSuccess and onFail.
     */
    private void submit() {
        if (submitCheck()) {
            mDialog = DialogThridUtils.createLoadingDialog(this, "正在加载");
            // The chosen date gets " 23:59:59" appended, and insuFee and number come from the
            // fields that calculateMoney and the radio listener keep up to date.
            new SafeNewHttp(this, tvSaveCompany.getText().toString(),
                    tvSaveProduct.getText().toString(), tvInsuType.getText().toString(),
                    etHolderName.getText().toString(),
                    etHolderPhone.getText().toString(), etInsureName.getText().toString(),
                    tvPackType.getText().toString(), tvGoodsType.getText().toString(),
                    tvLoadType.getText().toString(),
                    etGoodsName.getText().toString(), etGoodsAmount.getText().toString(),
                    tvTransportType.getText().toString(), etDeparture.getText().toString(),
                    etStopovers.getText().toString(), etDestination.getText().toString(),
                    tvExpectStartTime.getText().toString() + " 23:59:59",
                    etCoverage.getText().toString(),
                    insuFee, number, tvNumberContent.getText().toString(), "0", "1") {

                @Override
                public void onSuccess(String orderID) {
                    isSuccess = true;
                    DialogThridUtils.closeDialog(mDialog);
                    Intent intent = new Intent(ChangeSafeMsgActivity.this, PayActivity.class);
                    intent.putExtra("orderID", orderID);
                    intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                    intent.putExtra("productType", tvSaveProduct.getText().toString());
                    intent.putExtra("holderName", etHolderName.getText().toString());
                    intent.putExtra("insureName", etInsureName.getText().toString());
                    intent.putExtra("packType", tvPackType.getText().toString());
                    intent.putExtra("goodsType", tvGoodsType.getText().toString());
                    intent.putExtra("loadType", tvLoadType.getText().toString());
                    intent.putExtra("goodsName", etGoodsName.getText().toString());
                    intent.putExtra("goodsAmount", etGoodsAmount.getText().toString());
                    intent.putExtra("transportType", tvTransportType.getText().toString());
                    intent.putExtra("departure", etDeparture.getText().toString());
                    intent.putExtra("destination", etDestination.getText().toString());
                    intent.putExtra("expectStartTime", tvExpectStartTime.getText().toString());
                    intent.putExtra("coverage", etCoverage.getText().toString());
                    intent.putExtra("insuFee", insuFee);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onFail() {
                    DialogThridUtils.closeDialog(mDialog);
                }
            }.execute();
        }
    }

    /**
     * Edit path: sends the policy's insuId with the same form values. It opens no loading dialog,
     * and it also passes the type and number to PayActivity.
     */
    private void changeSubmit() {
        if (submitCheck()) {
            new ChangeSafeHttp(getIntent().getStringExtra("insuId"), tvSaveCompany.getText().toString(),
                    tvSaveProduct.getText().toString(), tvInsuType.getText().toString(),
                    etHolderName.getText().toString(),
                    etHolderPhone.getText().toString(), etInsureName.getText().toString(),
                    tvPackType.getText().toString(), tvGoodsType.getText().toString(),
                    tvLoadType.getText().toString(),
                    etGoodsName.getText().toString(), etGoodsAmount.getText().toString(),
                    tvTransportType.getText().toString(), etDeparture.getText().toString(),
                    etStopovers.getText().toString(), etDestination.getText().toString(),
                    tvExpectStartTime.getText().toString() + " 23:59:59",
                    etCoverage.getText().toString(),
                    insuFee, number, tvNumberContent.getText().toString()) {

                @Override
                public void onSuccess(String orderID) {
                    isSuccess = true;
                    Intent intent = new Intent(ChangeSafeMsgActivity.this, PayActivity.class);
                    intent.putExtra("orderID", orderID);
                    intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                    intent.putExtra("insuType", tvInsuType.getText().toString());
                    intent.putExtra("productType", tvSaveProduct.getText().toString());
                    intent.putExtra("holderName", etHolderName.getText().toString());
                    intent.putExtra("insureName", etInsureName.getText().toString());
                    intent.putExtra("packType", tvPackType.getText().toString());
                    intent.putExtra("goodsType", tvGoodsType.getText().toString());
                    intent.putExtra("loadType", tvLoadType.getText().toString());
                    intent.putExtra("goodsName", etGoodsName.getText().toString());
                    intent.putExtra("goodsAmount", etGoodsAmount.getText().toString());
                    intent.putExtra("transportType", tvTransportType.getText().toString());
                    intent.putExtra("departure", etDeparture.getText().toString());
                    intent.putExtra("destination", etDestination.getText().toString());
                    intent.putExtra("expectStartTime", tvExpectStartTime.getText().toString());
                    intent.putExtra("coverage", etCoverage.getText().toString());
                    intent.putExtra("insuFee", insuFee);
                    intent.putExtra("number", number);
                    intent.putExtra("numberContent", tvNumberContent.getText().toString());
                    startActivity(intent);
                    finish();
                }
            }.execute();
        }
    }

    /**
     * Opens a date picker preset to today; Calendar months start at zero, hence the +1.
     */
    void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        picker.setRange(2017, 2050);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(getResources().getColor(R.color.AppColorOrange));
        picker.setSubmitText("确认选择");
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes in whatever form the picker hands them
                // over.
                tvExpectStartTime.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * Receives the company chosen in the picker on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeCompany(SafeCompany obj) {
        if (tvSaveCompany != null) {
            // For one company, any product other than two allowed ones is replaced by a default
            // product with a toast; another company does not allow one product, which is replaced
            // the same way.
            if ("阳光保险集团".equals(obj.getSafeCompany()) && !"普货".equals(tvSaveProduct.getText()) && !"整车".equals(tvSaveProduct.getText())) {
                ToastUtil.showToast(context, R.layout.my_toast, "阳光保险集团目前只提供普货险和整车险");
                tvSaveProduct.setText("普货");
            } else if ("太平洋保险".equals(obj.getSafeCompany()) && "果蔬".equals(tvSaveProduct.getText())) {
                ToastUtil.showToast(context, R.layout.my_toast, "太平洋保险不提供果蔬险");
                tvSaveProduct.setText("普货");
            }
        }
        tvSaveCompany.setText(obj.getSafeCompany());

        // The special notice is shown for only one company name.
        if ("中国人民保险".equals(obj.getSafeCompany())) {
            tvSpecialMsg.setVisibility(View.VISIBLE);
        } else
            tvSpecialMsg.setVisibility(View.GONE);
        // Recalculates with the new company but does not fetch new rates, so the fee still uses
        // the last rate loaded.
        calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                , tvInsuType.getText().toString(), etCoverage.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeProduct(SafeProduct obj) {
        if (tvSaveProduct != null) {
            tvAllCar.setVisibility(View.GONE);
            rgGroup.setVisibility(View.VISIBLE);
            etGoodsName.setText("");
            tvNumberContent.setHint("运单/发货/车牌/航班号码必填一个");
            // For this product only a dialog offering to call customer service appears, and
            // tvSaveProduct keeps its previous value.
            if ("年保".equals(obj.getSafeProduct())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                dialog = builder.create();
                if (!dialog.isShowing()) {
                    View view = View.inflate(this, R.layout.dialog_confirm_call, null);
                    dialog.setView(view, 0, 0, 0, 0);
                    TextView msgView = (TextView) view.findViewById(R.id.tv_msg);
                    TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                    TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PhoneCallUtil.call(ChangeSafeMsgActivity.this, getString(R.string.servicePhoneNum));
                            dialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            } else if ("整车".equals(obj.getSafeProduct())) {
                tvAllCar.setVisibility(View.VISIBLE);
                rgGroup.check(R.id.rb4);
                rgGroup.setVisibility(View.GONE);
                etGoodsName.setText(getResources().getString(R.string.safe_good_name));
                tvNumberContent.setHint("请填写车牌号");
                tvSaveProduct.setText(obj.getSafeProduct());
            } else if ("太平洋保险".equals(tvSaveCompany.getText().toString()) && "果蔬".equals(obj.getSafeProduct())) {
                ToastUtil.showToast(context, R.layout.my_toast, "太平洋保险不提供果蔬险");
                tvSaveProduct.setText("普货");
            } else if ("阳光保险集团".equals(tvSaveCompany.getText().toString())) {
                ToastUtil.showToast(context, R.layout.my_toast, "阳光保险集团目前只提供了普货险");
                tvSaveProduct.setText("普货");
            } else {
                tvSaveProduct.setText(obj.getSafeProduct());
            }
        }
        // The insurance type is always reset to the placeholder, so the user must pick it again,
        // and that choice fetches rates for the new combination.
        tvInsuType.setText("请选择");
        calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                , tvInsuType.getText().toString(), etCoverage.getText().toString());
    }

    /**
     * The premium is coverage × rate, rounded up to cents and raised to minimum if it falls at or
     * below it. A wallet discount is then applied, and the fee views and insuFee are updated. For
     * example, coverage "2000" at rate "0.05" gives 100.0; with minimum "150" it becomes 150.0.
     * The first three parameters are not used; the message reads the views directly.
     */
    private String calculateMoney(String insuCompany, String productType, String insuType, String coverage) {
        String money = "";
        try {
            if (coverage != null & rate != null) {
                float premium = new BigDecimal(Double.parseDouble(coverage) * Double.parseDouble(rate)).setScale(2, BigDecimal.ROUND_UP).floatValue();
                if (premium <= Float.parseFloat(minimum)) {
                    premium = Float.parseFloat(minimum);
                }
                money = String.valueOf(premium);
            }
        } catch (NumberFormatException e) {
            // the premium stays empty when coverage, rate or minimum is not a number
        }
        // The explanatory message with the minimum premium and the coverage cap appears only when
        // a premium was computed.
        if (!TextUtils.isEmpty(money) && minimum != null) {
            tvMsg.setText(tvSaveCompany.getText().toString() + "的" + tvSaveProduct.getText().toString() + "("
                    + tvInsuType.getText().toString() + "),最低保费为" + minimum + "元人民币,自动出保单限额为" + limitMax + "元人民币,超过此额度您可以拨打我们的客服13000000000进行投保");
        }
        // The discount applies only when the wallet balance is non-empty and nonzero and the
        // user's flag is not "1".
        if (!TextUtils.isEmpty(myPurse) && !myPurse.equals("0") && !myPurse.equals("0.0") && !myPurse.equals("0.00") && !"1".equals(isVip)) {
            try {
                llYouhuiquan.setVisibility(View.VISIBLE);
                double purse = Double.parseDouble(myPurse);
                double fee = Double.parseDouble(money);
                // The discount is 20% of the fee, rounded up to cents and capped at the wallet
                // balance. For example, a fee of 100 with a balance of 50 gives 20 off, shown as
                // "100.0-20.0= 80.0元".
                double sale = new BigDecimal(fee * 0.2).setScale(2, BigDecimal.ROUND_UP).doubleValue();
                if (sale <= purse) {
                    tvSale.setText("-" + sale);
                    BigDecimal moneyBigDecimal;
                    if (TextUtils.isEmpty(money) || sale == 0 || fee == 0) {
                        moneyBigDecimal = new BigDecimal(fee);
                    } else {
                        moneyBigDecimal = new BigDecimal(fee - sale);
                    }
                    if (moneyBigDecimal != null) {
                        moneyNumber = moneyBigDecimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                    }
                    tvInsuFee.setText(money + "-" + sale + "= " + moneyNumber + "元");
                    insuFee = moneyNumber + "";
                } else {
                    tvSale.setText("-" + purse);
                    BigDecimal moneyBigDecimal;
                    if (TextUtils.isEmpty(money) || purse == 0 || fee == 0) {
                        moneyBigDecimal = new BigDecimal(fee);
                    } else {
                        moneyBigDecimal = new BigDecimal(fee - purse);
                    }
                    if (moneyBigDecimal != null) {
                        moneyNumber = moneyBigDecimal.setScale(2, BigDecimal.ROUND_UP).doubleValue();
                    }
                    tvInsuFee.setText(money + "-" + purse + "= " + moneyNumber + "元");
                    insuFee = moneyNumber + "";
                }
            } catch (NumberFormatException e) {
            }
        } else {
            // Without a discount the premium itself becomes the fee; if money is empty, insuFee
            // and the fee text keep their previous values.
            llYouhuiquan.setVisibility(View.GONE);
            tvSale.setText("-0");
            if (!TextUtils.isEmpty(money)) {
                tvInsuFee.setText(money + "元");
                insuFee = money;
            }
        }
        // Each shown caller ignores this return value and relies on the view and field updates
        // above.
        return money;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPackType(PackType obj) {
        if (tvPackType != null) {
            tvPackType.setText(obj.getPackType());
        }
        tvInsuType.setText("请选择");
        calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                , tvInsuType.getText().toString(), etCoverage.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(GoodsType obj) {
        if (tvGoodsType != null) {
            tvGoodsType.setText(obj.getGoodsType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(LoadType obj) {
        if (tvGoodsType != null) {
            tvLoadType.setText(obj.getLoadType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(TransportType obj) {
        if (tvTransportType != null) {
            tvTransportType.setText(obj.getTransportType());
        }
    }


    /**
     * Stores the chosen type, showing one long label in a shorter form, then clears the coverage
     * and fee and fetches the rates for the current company, product and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setInsuType(InsuType obj) {
        if (tvInsuType != null) {
            if ("综合险(含盗抢)".equals(obj.getInsuType())) {
                tvInsuType.setText("综合险");
            } else {
                tvInsuType.setText(obj.getInsuType());
            }
        }
        // Clearing the coverage runs the watcher, and the empty text makes calculateMoney compute
        // no premium, so the fee stays blank until a new coverage is entered.
        etCoverage.setText("");
        tvSale.setText("0");
        tvInsuFee.setText("");
        // The request object is created once and reused; each later selection calls execute again
        // with the current choices and the stored user ID.
        if (safeMsgHttp == null) {
            safeMsgHttp = new SafeMsgHttp() {
                @Override
                public void onSuccess(SafeMsgBean bean) {
                    // The rates in the response replace those from the policy load, and then the
                    // fee is recalculated.
                    rate = bean.getRetmsg().getRate();
                    myPurse = bean.getRetmsg().getMyPurse();
                    minimum = bean.getRetmsg().getMinimum();
                    limitMax = bean.getRetmsg().getLimitMax();
                    calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                            , tvInsuType.getText().toString(), etCoverage.getText().toString());
                }

                @Override
                public void onFail() {
                    super.onFail();
                }
            };
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
        } else {
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                    , tvInsuType.getText().toString(), PrefUtil.getUserId());
        }

    }

    /**
     * Rejects coverage above limitMax by restoring the previous text, then recalculates the fee on
     * every change.
     */
    private TextWatcher watcher = new TextWatcher() {
        String passString;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text as it was before the edit so an edit over the cap can be undone.
            passString = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                double value = Double.parseDouble(s.toString());
                double maxValue = Double.parseDouble(limitMax.toString());
                // For example, with limitMax "500000" typing "600000" brings back the earlier
                // text. If limitMax is unset or the text is not a number, the exception is
                // swallowed and nothing is capped.
                if (value > maxValue) {
                    // setText here runs this watcher again on the restored text before the outer
                    // call continues.
                    etCoverage.setText(passString);
                }
            } catch (Exception e) {
            }

            calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()
                    , tvInsuType.getText().toString(), etCoverage.getText().toString());
        }


    };

}
