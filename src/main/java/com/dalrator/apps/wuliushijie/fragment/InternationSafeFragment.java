/*
 * Runs an international cargo insurance quote and order form inside a fragment. The view is built
 * once by init, which wires listeners and registers with EventBus so that picker dialogs opened
 * from onClick can report choices back through the @Subscribe handlers. Rate, minimum premium and
 * coverage limit come from a shared SafeMsgHttp request; its callback calls calculateMoney to
 * refresh the fee label whenever company, insurance type or coverage changes. submit checks the
 * form in a fixed order, then sends a SafeNewHttp order and opens the pay screen with the same
 * values. onStop saves the form to preferences, and onInitialize reads it back when no order bean
 * is passed in the arguments.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.SafeAgreementActivity;
import com.dalrator.apps.wuliushijie.activity.SafeRulesActivity;
import com.dalrator.apps.wuliushijie.base.PickerHelper;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.AdminSafeBean;
import com.dalrator.apps.wuliushijie.bean.CurrencyBean;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.bean.SafeMsgBean;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.event.CurrencyEvent;
import com.dalrator.apps.wuliushijie.event.GoodsType;
import com.dalrator.apps.wuliushijie.event.InsuType;
import com.dalrator.apps.wuliushijie.event.LoadType;
import com.dalrator.apps.wuliushijie.event.PackType;
import com.dalrator.apps.wuliushijie.event.RegionTion;
import com.dalrator.apps.wuliushijie.event.RegionTrue;
import com.dalrator.apps.wuliushijie.event.SafeCompany;
import com.dalrator.apps.wuliushijie.event.SafeProduct;
import com.dalrator.apps.wuliushijie.event.TransportType;
import com.dalrator.apps.wuliushijie.event.changeFragment;
import com.dalrator.apps.wuliushijie.http.CurrencyHttp;
import com.dalrator.apps.wuliushijie.http.SafeMsgHttp;
import com.dalrator.apps.wuliushijie.http.SafeNewHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.InsuranceUtil;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.dalrator.apps.wuliushijie.util.UpdateManager;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示国际货运类
 */
public class InternationSafeFragment extends Fragment implements View.OnClickListener {
    /**
     * Clicking ll_choose toggles these two agreement icons. tv_submit is visible only while
     * iv_agree is shown.
     */
    private ImageView iv_agree,iv_no_choose;
    private LinearLayout ll_choose;
    String myPurse;
    /**
     * While this box is checked, the insured-name field mirrors the holder name and cannot be
     * edited.
     */
    CheckBox checkBox;
    private TextView tv_expectStartTime, tv_agreement, tv_no_agreement, tv_submit, tvPackType, tvSaveCompany, tvSaveProduct, tvCurrency;
    private EditText etHolderName, etInsureName, etGoodsName, etGoodsAmount, etDeparture, etStopovers, etDestination, etCoverage, etHolderPhone;
    private TextView tvOpen, tv_kf, tv_akf, tvInsuType, tvTransportType, tv_transportType, tvAgreement, tvNumberContent, tvExpectStartTime;
    TextView tvInsuFee;
    ScrollView scrollView;
    private TextView inform;
    View rootview;
    private Dialog mDialog;
    private AlertDialog dialog;
    OnekeyShare oneKeyShare;
    /**
     * share() puts this path between the base URL and the current user id to build the shared
     * link.
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private String type = "";
    private boolean isLogin = false;
    private boolean isLogin1 = false;
    /**
     * Blocks a second order request. submit sets it false before sending, and both SafeNewHttp
     * callbacks set it back to true.
     */
    private boolean checkbook = true;
    private boolean flagchoose=true;
    private SafeMsgHttp safeMsgHttp;
    private boolean isSuccess = false;
    private boolean isDayChanged;
    /**
     * -1 means RMB and no conversion. After dollars are chosen, both hold positive values and a
     * dollar amount becomes yuan as usd * currencyRate / currencyBase. For example, with 662 and
     * 100, 10000 dollars becomes 66200 yuan.
     */
    double currencyBase = -1, currencyRate = -1;
    /**
     * Strings copied from the rate response. rate stays null until the first response arrives, and
     * calculateMoney returns "" until then. limitMax is read as a whole number of yuan.
     */
    private String rate, minimum, limitMax, userId;
    private String isVip;
    /**
     * Last premium from calculateMoney, such as "20.0". submit recomputes it while it is still ""
     * or "0.0".
     */
    private String insuFee = "";
    /**
     * Passed through to the order request and the pay screen. init sets it to "4", and
     * onInitialize may replace it with the saved value.
     */
    private String number;
    /**
     * Coverage in yuan, written by the coverage watcher and by selectCurrency. submit sends this
     * value, not the field text.
     */
    private double coverage;
    private String limitmin;
    private double moneyNumber = 0;
    /**
     * permium holds the same premium string as insuFee and is the copy sent in the order request.
     * transport is captured from the transport label when an order is sent.
     */
    private String permium,transport;

    public InternationSafeFragment() {
        // Required empty public constructor
    }

    /**
     * rootview is cached, so init runs only for the first view. Later calls return the same view
     * without adding a second set of listeners or a second EventBus registration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootview == null) {
            rootview = View.inflate(getActivity(), R.layout.fragment_internation_safe_new, null);
            init();

        }

        return rootview;
    }

    private void init() {
        // Without an activity, nothing is wired. Listeners, the rate request and the prefill are
        // all skipped.
        if (getActivity() == null) return;
        bus = EventBus.getDefault();
        // Registration is checked first because EventBus rejects registering the same subscriber
        // twice. onDestroy undoes it.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        findviewById();

        number = "4";
        // One SafeMsgHttp instance serves getRate and onStart alike, so every rate response goes
        // through this callback.
        if (safeMsgHttp == null) {
            safeMsgHttp = new SafeMsgHttp() {
                @Override
                public void onSuccess(SafeMsgBean bean) {
                    Log.d("SafeFragment", bean.toString());
                    isDayChanged = false;
                    rate = bean.getRetmsg().getRate();
                    myPurse = bean.getRetmsg().getMyPurse();
                    isVip = bean.getRetmsg().getInsuVip();
                    minimum = bean.getRetmsg().getMinimum();
                    limitMax = bean.getRetmsg().getLimitMax();

                    // Recomputes the premium as soon as new rate data lands. This lets the fee
                    // label follow company and insurance-type changes without extra calls.
                    calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), etCoverage.getText().toString());
                }
            };
        }
        // Fetches rates using the labels as they stand here. onInitialize at the end of init may
        // still change them, and onStart fetches again afterwards.
        getRate();
        etCoverage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String et = etCoverage.getText().toString().trim();
                boolean connected = NetUtil.isConnected(getActivity());
                boolean wifi = NetUtil.isWifi(getActivity());
                // Uses a non-short-circuit OR. Only when neither check reports a connection is the
                // warning shown and the input ignored.
                if (!(connected | wifi)) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "网络连接异常！请检查网络");
                } else {
                    // An empty field or a lone "." shows 0 yuan without parsing, since
                    // Double.parseDouble would reject those texts.
                    if (StringUtils.isEmpty(et.toString()) || ".".equals(et)) {
                        tvInsuFee.setText("0元");
                    } else {
                        if (Double.parseDouble(et.toString()) > 0) {
                            if (!et.toString().equals("") & !StringUtils.isEmpty(limitMax)) {
                                // The field is entered in units of ten thousand yuan, so "5"
                                // becomes 50000.
                                double money = Double.parseDouble(et.toString())*10000;
                                int max =Integer.parseInt(limitMax.toString());
                                // If dollars are active, the amount is converted to yuan before it
                                // is stored in coverage. Otherwise it is stored as entered.
                                coverage=currencyRate > 0 ? money * currencyRate / currencyBase : money;
                                // Example: limitMax "1000000" and field "150" give money 1500000.
                                // That exceeds max, so coverage becomes 1000000 and the field is
                                // reset to "100". Integer division drops any remainder, and the
                                // reset fires this watcher again with the capped value.
                                if (money > max) {
                                    coverage=max;
                                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "该产品最大投保额度为"+max+"元");
                                    etCoverage.setText(""+max/10000);
                                }
                            }
                            // The premium is not calculated here. getRate re-fetches the rates,
                            // and the response callback recalculates from the current field text.
                            getRate();
                        } else {
                            tvInsuFee.setText("0元");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies only when the text differs, so setting the insured name does not repeat
                // needlessly on identical text.
                if (checkBox.isChecked() && !s.toString().equals(etInsureName.getText().toString())) {
                    etInsureName.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking copies the holder name and locks the field. Unchecking unlocks it but
                // keeps the copied text.
                if (isChecked) {
                    etInsureName.setText(etHolderName.getText().toString());
                    etInsureName.setFocusable(false);
                    etInsureName.setEnabled(false);
                } else {
                    etInsureName.setFocusable(true);
                    etInsureName.setEnabled(true);
                    etInsureName.setFocusableInTouchMode(true);
                }
            }
        });


        // Every listed view sends its clicks to onClick below, which branches on the view id.
        ll_choose.setOnClickListener(this);
        tvSaveCompany.setOnClickListener(this);
        tvInsuType.setOnClickListener(this);
        tvPackType.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tv_kf.setOnClickListener(this);
        tv_akf.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_expectStartTime.setOnClickListener(this);
        tv_transportType.setOnClickListener(this);
        tvCurrency.setOnClickListener(this);
        onInitialize();
    }

    private void findviewById() {
        ll_choose = (LinearLayout)rootview.findViewById(R.id.fg_safenew_ll);
        iv_agree = (ImageView) rootview.findViewById(R.id.fg_safenew_iv_agree);
        iv_no_choose = (ImageView) rootview.findViewById(R.id.fg_safenew_iv_nochoose);
        tv_agreement = (TextView) rootview.findViewById(R.id.tv_agreement);
        tv_no_agreement = (TextView) rootview.findViewById(R.id.tv_no_agreement);
        etCoverage = (EditText) rootview.findViewById(R.id.et_coverage);
        tvSaveCompany=(TextView) rootview.findViewById(R.id.tv_save_company);
        etHolderName=(EditText)rootview.findViewById(R.id.et_holderName);
        tvInsuType=(TextView)rootview.findViewById(R.id.tv_insu_type);
        tv_expectStartTime=(TextView)rootview.findViewById(R.id.tv_expectStartTime);
        tv_transportType=(TextView)rootview.findViewById(R.id.tv_transportType);
        checkBox=(CheckBox)rootview.findViewById(R.id.checkbox);
        tvCurrency=(TextView)rootview.findViewById(R.id.tv_currency);
        etInsureName=(EditText)rootview.findViewById(R.id.et_insureName);
        etHolderPhone = (EditText) rootview.findViewById(R.id.et_holderPhone);
        tvInsuFee = (TextView) rootview.findViewById(R.id.tv_insuFee);

        tvPackType=(TextView)rootview.findViewById(R.id.tv_packType);
        scrollView=(ScrollView)rootview.findViewById(R.id.scrollView);
        etGoodsName=(EditText)rootview.findViewById(R.id.et_goodsName);
        etGoodsAmount=(EditText)rootview.findViewById(R.id.et_goodsAmount);
        tvNumberContent=(TextView)rootview.findViewById(R.id.tv_numberContent);
        etDeparture=(EditText)rootview.findViewById(R.id.et_departure);
        etDestination=(EditText)rootview.findViewById(R.id.et_destination);
        etStopovers=(EditText)rootview.findViewById(R.id.et_stopovers);
        tvAgreement=(TextView)rootview.findViewById(R.id.tv_agreement);
        tv_akf=(TextView)rootview.findViewById(R.id.tv_akf);
        tvOpen=(TextView)rootview.findViewById(R.id.tv_open);
        tv_kf=(TextView)rootview.findViewById(R.id.tv_kf);
        inform=(TextView)rootview.findViewById(R.id.inform);
        tv_submit=(TextView)rootview.findViewById(R.id.tv_submit);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                Intent i = new Intent(getActivity(), SafeRulesActivity.class);
                getActivity().startActivity(i);
                break;
            case R.id.tv_save_product:
                PickerHelper.showSafeProductDialog(getActivity(), tvSaveCompany.getText().toString());
                break;
            case R.id.tv_save_company:
                PickerHelper.showSafeCompanyDialog(getActivity());
                break;
            case R.id.tv_insu_type:
                // "请选择" is the placeholder meaning no choice yet. The insurance-type list depends
                // on the company, so the company picker opens first when none is chosen.
                if("请选择".equals(tvSaveCompany.getText())){
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先选择保险公司");
                    PickerHelper.showSafeCompanyDialog(getActivity());
                }else{
                    PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(),"国际货运"));
                }
                break;
            case R.id.tv_expectStartTime:
                showDatePicker();
                break;
            case R.id.tv_packType:
                // The pack-type options are looked up by the selected company. The choice comes
                // back through setPackType.
                PickerHelper.showPackTypeDialog(getActivity(),tvSaveCompany.getText().toString());
                break;
            //运输类型
            case R.id.tv_transportType:
                PickerHelper.showTransportDialog(getActivity(), "国际货运");
                break;
            // Opens the agreement screen for the selected company and this product type.
            case R.id.tv_agreement:
                Intent intent = new Intent(getActivity(), SafeAgreementActivity.class);
                intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                intent.putExtra("productType", "国际货运");
                startActivity(intent);
                break;
           case R.id.tv_submit:
                // Submitting is refused while offline or while UpdateManager reports that an
                // update is required. In both cases only a toast is shown.
                boolean connected = NetUtil.isConnected(getActivity());
                if(!connected){
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请检查网络");
                    return;
                }
                if (UpdateManager.isUpdate()) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先升级app版本");
                    return;
                }
                submit();
                break;
            // Both service labels dial the same fixed number.
            case R.id.tv_akf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;
            case R.id.tv_kf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;
            case R.id.tv_currency:
                // The chosen currency comes back as a CurrencyEvent, which selectCurrency handles.
                PickerHelper.showCurrencyDialog(getActivity(), new String[]{"RMB", "美元"});
                break;
            // Toggles the agreement state. While it is unchecked, the submit button is replaced by
            // the not-agreed label.
            case R.id.fg_safenew_ll:
                if (iv_agree.getVisibility() == View.VISIBLE) {
                    iv_agree.setVisibility(View.GONE);
                    iv_no_choose.setVisibility(View.VISIBLE);
                    tv_submit.setVisibility(View.GONE);
                    tv_no_agreement.setVisibility(View.VISIBLE);
                } else {
                    iv_agree.setVisibility(View.VISIBLE);
                    iv_no_choose.setVisibility(View.GONE);
                    tv_submit.setVisibility(View.VISIBLE);
                    tv_no_agreement.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * DatePicker months start at zero, hence the +1. Month and day are not zero-padded, unlike the
     * yyyy-MM-dd date that onInitialize sets.
     */
    void showDatePicker() {
        PickerHelper.showDateTimePicker1(this.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv_expectStartTime.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the prefill beans. Later onInitialize calls, such as the one onStart makes for
        // logged-in users, then fall through to the saved-preferences branch. The fragment must be
        // created with an arguments bundle.
        getArguments().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so events stop reaching this fragment once it is
        // destroyed.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * Uses the coverage field text (once a currency is picked, the converted coverage), rate and
     * minimum, not its parameters. Returns "" while rate is
     * null or when the field text is not a number (an empty field also throws here and returns
     * ""). On success it also updates permium, insuFee and the fee label.
     */
    private String calculateMoney(String insuCompany, String productType, String insuType, String coverage) {//保费计算
        String result = "";
        try{
            String coverageText = etCoverage.getText().toString().trim();
            if (coverageText != null && rate != null) {
                // The field holds units of ten thousand, so "5" gives 50000.0 yuan.
                double coverageAmount=Double.parseDouble(coverageText)*10000;
                // With dollars active, the already converted yuan amount in the coverage field
                // replaces the raw field value.
                if (currencyRate > 0) {
                    coverageAmount = this.coverage;
                }
                String coverageValue=coverageAmount+"";//投保金额

                double rateValue=Double.parseDouble(rate);
                // The premium is coverage times rate, rounded half-up to cents and then raised to
                // a whole yuan. With 50000 and 0.00031, the product 15.5 becomes 16.0.
                float premium = new BigDecimal(Double.parseDouble(coverageValue)*rateValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                premium = (float) Math.ceil(premium);
                //如果保费值小于最小投保额，取最小取保额
                float minimumFee = Float.parseFloat(minimum);
                // The fee is at least the minimum. A premium of 16 against a minimum of 20 becomes
                // 20.0, and a premium equal to the minimum keeps the minimum.
                if (!(premium > minimumFee)) {
                    premium =  minimumFee;
                }
                // String.valueOf on a float always yields text like "20.0". For that reason submit
                // tests for "0.0" rather than an empty string.
                result = String.valueOf(premium);
                if (!TextUtils.isEmpty(result)) {
                    permium=result;
                    tvInsuFee.setText(result+"元");
                    insuFee=result;
                } else {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "投保费用计算出错,请核对信息");
                }
                return result;
            }
        }catch (NumberFormatException e){
            return result;
        }

        return result;
    }

    /**
     * Each check runs in order, and the first one that fails shows a toast or opens a picker and
     * ends the call. Only a fully valid form reaches the order request.
     */
    private void submit() {
        // With no stored user id, the login screen opens and both login flags are set. No order is
        // sent.
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "提交保单,请先登录!");
            if (getActivity() != null) {
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                isLogin = true;
                isLogin1 = true;
            }
        } else if ("请选择".equals(tvSaveCompany.getText())) {
            PickerHelper.showSafeCompanyDialog(getActivity());
        } else if ("请选择".equals(tvInsuType.getText())) {
            PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(),"国际货运"));
        } else if ("请选择".equals(tvPackType.getText())) {
            PickerHelper.showPackTypeDialog(getActivity(), tvSaveCompany.getText().toString());
        } else if (TextUtils.isEmpty(etHolderName.getText())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写投保人");
            etHolderName.requestFocus();
        } else if (TextUtils.isEmpty(etHolderPhone.getText())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写投保人手机号码");
            etHolderPhone.requestFocus();
        }else {
            // 正则表达式判断手机号格式
            String phoneNum = etHolderPhone.getText().toString().replace(" ", "");
            if (!phoneNum.matches(getString(R.string.photo_reg))) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请输入正确的手机号码");
                etHolderPhone.requestFocus();
            }
            else if (TextUtils.isEmpty(etInsureName.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写被保人");
                etInsureName.requestFocus();
            } else if (TextUtils.isEmpty(etGoodsName.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写货物名称");
                etGoodsName.requestFocus();
            } else if (TextUtils.isEmpty(etGoodsAmount.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写货物数量");
                etGoodsAmount.requestFocus();
            }else if(TextUtils.isEmpty(tvNumberContent.getText())){

                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写航(船)次");
                tvNumberContent.requestFocus();
            } else if (TextUtils.isEmpty(etDeparture.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写起运地");
                etDeparture.requestFocus();
            } else if (TextUtils.isEmpty(etDestination.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写目的地");
                etDestination.requestFocus();
            } else if(etDeparture.getText().toString().trim().equals(etDestination.getText().toString().trim())){
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "起运地和目的地不可相同!");
                etDeparture.requestFocus();
            }else if (TextUtils.isEmpty(etCoverage.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请输入投保金额!");
                etCoverage.requestFocus();
            } else {
                String companyName = tvSaveCompany.getText().toString();

                String insuType = tvInsuType.getText().toString();
                //如果保费计算错误则自动计算一遍
                if ("".equals(insuFee) || insuFee.equals("0.0")) {
                    if (rate == null) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请重新输入货值！");
                        return;
                    }
                    insuFee = calculateMoney(companyName, "国际货运", insuType, coverage + "");
                }
                // Only one request runs at a time. Taps made while checkbook is false do nothing.
                if (checkbook) {
                    checkbook = false;
                    transport = tv_transportType.getText().toString();
                    // The request and the pay screen below both get coverage in yuan.
                    String num = Double.toString(coverage);
                    // The loading dialog is closed in both onSuccess and onFail.
                    mDialog = DialogThridUtils.createLoadingDialog(getActivity(), "正在加载");
                    // The arguments are positional and must match the SafeNewHttp constructor.
                    // Product type, goods type and load type are fixed strings here, and the
                    // premium sent is permium.
                    new SafeNewHttp(getActivity(), companyName, "国际货运", tvInsuType.getText().toString(), etHolderName.getText().toString(), phoneNum, etInsureName.getText().toString(), tvPackType.getText().toString(), "粮谷类", "非集装箱", etGoodsName.getText().toString(), etGoodsAmount.getText().toString(), transport, etDeparture.getText().toString(),
                            etStopovers.getText().toString(), etDestination.getText().toString(), tv_expectStartTime.getText().toString(), num, ""+permium, number,
                            tvNumberContent.getText().toString(), "1","1") {

                        @Override
                        public void onSuccess(String orderID) {
                            DialogThridUtils.closeDialog(mDialog);
                            checkbook = true;
                            isSuccess = true;
                            // 到支付界面
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.putExtra("fromhere", "toutao");//判断是否从投保栏进入支付页面
                            intent.putExtra("orderID", orderID);
                            intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                            intent.putExtra("productType","国际货运");
                            intent.putExtra("insuType", tvInsuType.getText().toString());
                            intent.putExtra("holderName", etHolderName.getText().toString());
                            intent.putExtra("insureName", etInsureName.getText().toString());
                            intent.putExtra("packType", tvPackType.getText().toString());
                            intent.putExtra("goodsType","粮谷类");
                            intent.putExtra("loadType","非集装箱");
                            intent.putExtra("goodsName", etGoodsName.getText().toString());
                            intent.putExtra("goodsAmount", etGoodsAmount.getText().toString());
                            intent.putExtra("transportType", tv_transportType.getText().toString());
                            intent.putExtra("departure", etDeparture.getText().toString());
                            intent.putExtra("destination", etDestination.getText().toString());
                            intent.putExtra("expectStartTime", tv_expectStartTime.getText().toString());
                            intent.putExtra("coverage", num);
                            intent.putExtra("insuFee", insuFee);
                            intent.putExtra("number", number);
                            intent.putExtra("numberContent", tvNumberContent.getText().toString());
                            getActivity().startActivity(intent);
                        }

                        @Override
                        public void onFail() {
                            // Reopens the gate so the user can try again, then runs the base
                            // failure handling.
                            DialogThridUtils.closeDialog(mDialog);
                            checkbook = true;
                            super.onFail();
                        }
                    }.execute();

                }
            }

        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // A company label that is still on the placeholder is saved as a default company name. The
        // transport slot is saved as "", and the fee is saved as the label text, including its
        // unit.
        String companyName = "请选择".equals(tvSaveCompany.getText().toString()) ? "太平洋保险" : tvSaveCompany.getText().toString();
            PrefUtil.saveSafeMsg1(companyName,"国际货运",tvInsuType.getText().toString(), etHolderName.getText().toString(), etHolderPhone.getText().toString(), etInsureName.getText().toString(), tvPackType.getText().toString(),
                    "粮谷类","非集装箱", etGoodsName.getText().toString(), etGoodsAmount.getText().toString(), "", etDeparture.getText().toString(),
                    etStopovers.getText().toString(), etDestination.getText().toString(), tv_expectStartTime.getText().toString(), etCoverage.getText().toString(), tvInsuFee.getText().toString(),
                    number, tvNumberContent.getText().toString());

    }

    @Override
    public void onStart() {

        super.onStart();
        // Rates are fetched with an empty user id when logged out. When logged in, the form is
        // refilled by onInitialize first and the user id is sent. Each logged-in start flips
        // isLogin.
        if (StringUtils.isEmpty(PrefUtil.getUserId())) {
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), "");
        } else {
            onInitialize();
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), PrefUtil.getUserId());
            isLogin = !isLogin;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Gives the notice label the selected and focused state each time the fragment resumes.
        inform.setSelected(true);
        inform.setFocusable(true);
        inform.requestFocus();
    }

    public void onInitialize() {
        // Up to three beans may be passed in. The first non-null one whose product type is "国际货运"
        // fills the form, and anything else falls through to the saved preferences.
        SafeNewBean.RetmsgBean retmsg = (SafeNewBean.RetmsgBean) getArguments().getSerializable("retmsg");
        SafeDetailBean.RetmsgBean retmsg1 = (SafeDetailBean.RetmsgBean) getArguments().getSerializable("retmsg1");
        AdminSafeBean.RetmsgBean.ListBean listBean = (AdminSafeBean.RetmsgBean.ListBean) getArguments().getSerializable("retmsg2");
        // None of the three bean branches sets the company label, which keeps its current text.
        if (retmsg != null && retmsg.getProductType().equals("国际货运")) {
            tvInsuType.setText(retmsg.getInsuType());
            etHolderName.setText(retmsg.getHolderName());
            etHolderPhone.setText(retmsg.getHolderPhone());
            tv_transportType.setText(retmsg.getTransportType());
            etInsureName.setText(retmsg.getInsureName());
            tvPackType.setText(retmsg.getPackType());
            etGoodsName.setText(retmsg.getGoodsName());
            etGoodsAmount.setText(retmsg.getGoodsAmount());
            etDeparture.setText(retmsg.getDeparture());
            etStopovers.setText(retmsg.getStopovers());
            etDestination.setText(retmsg.getDestination());

            // The expected start date defaults to today, formatted yyyy-MM-dd, in every branch.
            SimpleDateFormat formatter   =   new SimpleDateFormat ("yyyy-MM-dd");
            Date curDate =  new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        } else if (retmsg1 != null && retmsg1.getProductType().equals("国际货运")) {
            tvInsuType.setText(retmsg1.getInsuType());
            etHolderName.setText(retmsg1.getHolderName());
            etHolderPhone.setText(retmsg1.getHolderPhone());
            etInsureName.setText(retmsg1.getInsureName());
            tv_transportType.setText(retmsg1.getTransportType());
            tvPackType.setText(retmsg1.getPackType());
            etGoodsName.setText(retmsg1.getGoodsName());
            etGoodsAmount.setText(retmsg1.getGoodsAmount());
            etDeparture.setText(retmsg1.getDeparture());
            etStopovers.setText(retmsg1.getStopovers());
            etDestination.setText(retmsg1.getDestination());
            SimpleDateFormat formatter   =   new SimpleDateFormat ("yyyy-MM-dd");
            Date curDate =  new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        } else if (listBean != null && listBean.getProductType().equals("国际货运")) {
            // This branch uses a fixed insurance type instead of one from the bean.
            tvInsuType.setText("出口险");
            etHolderName.setText(listBean.getHolderName());
            etHolderPhone.setText(listBean.getHolderPhone());
            etInsureName.setText(listBean.getInsureName());
            tvPackType.setText(listBean.getPackType());
            etGoodsName.setText(listBean.getGoodsName());
            tv_transportType.setText(listBean.getTransportType());
            etGoodsAmount.setText(listBean.getGoodsAmount());
            etDeparture.setText(listBean.getDeparture());
            etStopovers.setText(listBean.getStopovers());
            etDestination.setText(listBean.getDestination());
            SimpleDateFormat formatter   =   new SimpleDateFormat ("yyyy-MM-dd");
            Date curDate =  new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        }
        else {
            // Fallback: fixed default company and insurance type, then fields restored from what
            // onStop saved. The notice label is hidden.
            isDayChanged = true;
            tvSaveCompany.setText("中国人民保险");
            tvInsuType.setText("进口险");
            etHolderName.setText(PrefUtil.getSafeMsgOfHolderName1());
            etHolderPhone.setText(PrefUtil.getSafeMsgOfhHolderPhone1());
            etInsureName.setText(PrefUtil.getSafeMsgOfInsureName1());
            // When no pack type was saved, the default pack type is used.
            tvPackType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfPackType1()) ? "纸箱" : PrefUtil.getSafeMsgOfPackType1());
            etGoodsName.setText(PrefUtil.getSafeMsgOfGoodsName1());
            etGoodsAmount.setText(PrefUtil.getSafeMsgOfGoodsAmount1());
            etDeparture.setText(PrefUtil.getSafeMsgOfDeparture1());
            etStopovers.setText(PrefUtil.getSafeMsgOfStopovers1());
            etDestination.setText(PrefUtil.getSafeMsgOfDestination1());
            SimpleDateFormat formatter   =   new SimpleDateFormat ("yyyy-MM-dd");
            Date curDate =  new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
            inform.setVisibility(View.GONE);
        }

        // Only the saved values "1" to "4" are copied. Any other value leaves number as it was,
        // which is "4" after init.
        switch (PrefUtil.getSafeMsgOfNumber()) {
            case "1":
                number = "1";
                break;
            case "2":
                number = "2";
                break;
            case "3":
                number = "3";
                break;
            case "4":
                number = "4";
                break;
        }

    }

    private EventBus bus;

    /**
     * Handles the currency picker. Dollars fetch an exchange rate before recomputing, while RMB
     * clears the conversion and recomputes at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCurrency(CurrencyEvent obj) {
        tvCurrency.setText(obj.getCurrency());
        if (obj.getCurrency().equals("美元")) {
            new CurrencyHttp() {

                @Override
                public void onSuccess(CurrencyBean bean) {
                    super.onSuccess(bean);
                    if (bean != null) {
                        // The rate and base are taken from columns 2 and 1 of the first result
                        // row. A null bean falls back to a fixed pair instead.
                        currencyRate = Double.parseDouble(bean.getResult().getList().get(0).get(2));
                        currencyBase = Double.parseDouble(bean.getResult().getList().get(0).get(1));
                    } else {
                        currencyRate = 662;
                        currencyBase = 100;
                    }

                    // Converts the yuan limit into dollars. With limit 1000000, base 100 and rate
                    // 662, max is round(100000000 / 662) = 151057. An unknown limit uses
                    // Long.MAX_VALUE.
                    long limitValue = StringUtils.isEmpty(limitMax) ? Long.MAX_VALUE : Integer.parseInt(limitMax);
                    long max = Math.round(((limitValue * currencyBase) / currencyRate));
                    if (StringUtils.isEmpty(etCoverage.getText().toString())) {
                        tvInsuFee.setText("0元");
                    } else {
                        // The field is read as a number of 10,000-dollar units, and
                        // coverage is then converted back into RMB with the same rate and base.
                        long c = Math.round(Double.parseDouble(etCoverage.getText().toString()) * 10000);
                        coverage = c * currencyRate / currencyBase;
                        // Example: field "20" gives c = 200000, which is more than 151057. The
                        // field is reset to "15" by long division, and coverage is forced to the
                        // yuan limit.
                        if (max < c) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "该产品最大投保额度为" + max + "美元");
                            etCoverage.setText(""+max/10000);
                            coverage = limitValue;//换算后保险金超过限额,强制为限额
                        }
                        calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), coverage + "");
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                }
            }.execute();
        } else {
            // Switching back to RMB turns off conversion in both the coverage watcher and
            // calculateMoney.
            currencyBase = -1;
            currencyRate = -1;
            if (StringUtils.isEmpty(etCoverage.getText().toString())) {
                tvInsuFee.setText("0元");
            } else {
                calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), coverage + "");
            }
        }
    }

    /*------------------------------------------EventBus-----------------------------------------------------------*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeCompany(SafeCompany obj) {
        if (NewSafeFragment.page != 0) {
            if (tvSaveCompany != null) {
                tvSaveCompany.setText(obj.getSafeCompany());
                // Pack options depend on the company, so pack type returns to its default. The fee
                // shows 0 until the new rate response recalculates it.
                tvPackType.setText("纸箱");
            }
            tvInsuFee.setText("0元");

            getRate();
            inform.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeProduct(SafeProduct obj) {
        // A product change clears the goods name and the fee, then fetches rates for the current
        // labels.
        if (NewSafeFragment.page != 0) {
            tvInsuFee.setText("0元");
            etGoodsName.setText("");
            getRate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPackType(PackType obj) {
        if (NewSafeFragment.page != 0) {
            if (tvPackType != null) {
                tvPackType.setText(obj.getPackType());
            }
            // Recalculates with the rate already held. No new rate fetch is made.
            calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), coverage+"");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(GoodsType obj) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTrue(RegionTrue obj) {
        // The picked place fills the departure field. setRegionTion does the same for the
        // destination.
        if (NewSafeFragment.page != 0) {
            etDeparture.setText(obj.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTion(RegionTion obj) {
        if (NewSafeFragment.page != 0) {
            etDestination.setText(obj.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(LoadType obj) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(TransportType obj) {
        // Unlike the other handlers, this one is gated on NewSafeFragment.page differing from 2.
        if(NewSafeFragment.page != 2){
            if (tv_transportType != null) {
                String safeCompany = obj.getTransportType();
                tv_transportType.setText(safeCompany);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(InsuType obj) {
        if (NewSafeFragment.page != 0) {
            if (tvInsuType != null) {
                tvInsuType.setText(obj.getInsuType());
            }
            // The fee shows 0 until the rate fetched for the new insurance type arrives and is
            // recalculated.
            tvInsuFee.setText("0元");
            getRate();
        }

    }

    @OnClick(R.id.iv_share)
    public void onClick() {
        share();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(changeFragment obj) {
        // Maps a short company key to its full label. Unknown keys leave the label unchanged but
        // still reset the insurance type and refetch rates.
        if (NewSafeFragment.page != 0) {
            switch (obj.getChangeFragment()) {
                case "太平洋":
                    tvSaveCompany.setText("太平洋保险");
                    break;
                case "人保":
                    tvSaveCompany.setText("中国人民保险");
                    break;
                case "阳光":
                    tvSaveCompany.setText("阳光保险集团");
                    break;
            }
            inform.setVisibility(View.GONE);
            tvInsuType.setText("出口险");
            getRate();
        }
    }

    public void share() {

        // Title link and page link are both the base URL, then urlMiddle, then the current user
        // id. A logged-out user gives an empty id.
        oneKeyShare = new OnekeyShare();
        oneKeyShare.disableSSOWhenAuthorize();
        oneKeyShare.setTitle("保费低，理赔快，分分钟出单，专业!");
        oneKeyShare.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oneKeyShare.setText("我发现了一个非常好用的物流平台,大家快来注册呀!");
        oneKeyShare.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // For the two platform names checked here, share type 4 is set. Other platforms
                // keep the default parameters.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(4);

                }
            }
        });

        oneKeyShare.show(getActivity());
    }

    /**
     * Starts the shared rate request with the user id, or with "" when logged out. Results arrive
     * in the safeMsgHttp callback set up in init, which stores the rates and recalculates the fee.
     */
    private void getRate() {
        if (StringUtils.isEmpty(PrefUtil.getUserId())) {
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), "");
        } else {
            safeMsgHttp.execute(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), PrefUtil.getUserId());
        }
    }


}
