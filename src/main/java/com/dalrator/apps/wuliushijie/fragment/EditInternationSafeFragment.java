/*
 * Shows, prefills and submits an editable international cargo insurance form, and keeps a live
 * premium estimate up to date. onCreateView inflates the layout once and calls init. init
 * registers on the default EventBus, binds views, creates the rate request, attaches watchers and
 * listeners, and finally calls onInitialize to fill the fields from arguments or saved
 * preferences. Rate responses set the shared rate, minimum and limitMax, and calculateMoney turns
 * them plus coverage (in yuan) into premium and insuFee, which submit sends through SafeNewHttp.
 * onStop saves the form to PrefUtil, and the fallback branch of onInitialize reads those values
 * back.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.LoginActivity;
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
import com.dalrator.apps.wuliushijie.util.UpdateManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑保单（国际货运）Fragment
 */
public class EditInternationSafeFragment extends Fragment implements  View.OnClickListener {
    /**
     * When checked, the insured-name field copies the holder name, follows later edits to it and
     * is locked against input.
     */
    CheckBox checkBox;
    private TextView inform;
    View rootview;
    ScrollView scrollView;
    private EventBus bus;
    private TextView tvAgreement;
    private TextView tv_kf;
    private TextView tvOpen;
    private EditText etInsureName;
    private EditText etHolderName;
    private EditText etHolderPhone;
    TextView tvSaveCompany;
    TextView tvInsuType;
    private TextView tvPackType;
    private EditText etGoodsName;
    private EditText etGoodsAmount;
    private TextView tv_transportType;
    private TextView tvNumberContent;
    private EditText etDeparture;
    private EditText etDestination;
    private EditText etStopovers;
    private TextView tv_expectStartTime;
    TextView tvInsuFee;
    EditText etCoverage;
    /**
     * Starts as "4" in findViewById, is replaced in onInitialize by a saved value of "1" to "4",
     * and is sent on submit and saved in onStop.
     */
    private String number;//航次类型
    private TextView tv_submit;
    private TextView tv_akf;
    private Dialog mDialog;
    private AlertDialog dialog;
    /**
     * 用户ID
     */
    private String userId;
    /**
     * Appended to UrlCollect.getBaseUrl() and followed by the user ID to build both share links in
     * share().
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private String type = "";
    /**
     * Set when submit sends the user to LoginActivity; onStart then reloads the form, refetches
     * the rate and clears it, so this happens once per login redirect.
     */
    private boolean isLogin = false;
    private boolean isLogin1 = false;
    /**
     * Acts as a gate against double submission: submit sets it false before the request and both
     * request callbacks set it back to true.
     */
    private boolean checkbook = true;
    private double moneyNumber = 0.0;
    @Override
    public void onClick(View v) {
        // Each clickable view registered in init is handled here by its ID; unknown IDs fall
        // through to default and are ignored.
        switch (v.getId()) {
            //拨打电话
            case R.id.tv_kf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;
            case R.id.tv_open:
                Intent intent = new Intent(getActivity(), SafeRulesActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_expectStartTime:
                showDatePicker();
                break;
            case R.id.tv_agreement:
                Intent intent1 = new Intent(getActivity(), SafeAgreementActivity.class);
                intent1.putExtra("insuCompany", tvSaveCompany.getText().toString());
                intent1.putExtra("productType", "国际货运");  //该产品的名称参数,写死
                startActivity(intent1);
                break;
            case R.id.tv_submit:
                // Submission is refused while offline or while UpdateManager reports a pending
                // update; submit() then runs its own field checks.
                boolean connected = NetUtil.isConnected(getActivity());
                if (!connected) {
                    showToast("请检查网络");
                    return;
                }
                boolean update1 = UpdateManager.isUpdate();
                if (update1) {
                    showToast("请先升级app版本");
                    return;
                }
                submit();
                break;
            case R.id.tv_akf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;
            case R.id.tv_save_company:
                PickerHelper.showSafeCompanyDialog(getActivity());
                break;
            case R.id.tv_insu_type:
                // The insurance types offered are looked up from the company currently shown,
                // together with the fixed product name, so changing the company changes this list.
                PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(), "国际货运"));
                break;
            case R.id.tv_packType:
                PickerHelper.showPackTypeDialog(getActivity(), tvSaveCompany.getText().toString());
                break;

            //币种
            case R.id.tv_currency:
                // Only these two options are offered; the choice comes back through
                // selectCurrency, which treats only "美元" as needing an exchange rate.
                PickerHelper.showCurrencyDialog(getActivity(),new String[]{"RMB","美元"});
                break;
            default:
                break;
        }
    }




    private TextView tvCurrency;


    /**
     * 时间选择器
     */
    void showDatePicker(){
        // monthOfYear from the picker is zero-based, hence the +1. Parts are not zero-padded, so
        // month index 2 and day 5 give "...-3-5", unlike the yyyy-MM-dd text onInitialize writes.
        PickerHelper.showDateTimePicker1(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv_expectStartTime.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The arguments Bundle is emptied here, so any later onInitialize call (for example from
        // onStart after login) finds no bean and falls through to the saved-preference branch.
        getArguments().clear();
    }

    /**
     * 金额
     */
    private SafeMsgHttp safeMsgHttp;
    /**
     * Does nothing until init has created safeMsgHttp. The request carries the shown company, the
     * fixed product name, the shown insurance type and the user ID, which is empty when logged
     * out; onSuccess then recalculates the premium.
     */
    public void getCalculate() {
        if (safeMsgHttp != null) {
            if (StringUtils.isEmpty(PrefUtil.getUserId()))
                safeMsgHttp.execute(tvSaveCompany.getText().toString(),
                        "国际货运", tvInsuType.getText().toString(),"");
            else
                safeMsgHttp.execute(tvSaveCompany.getText().toString(),
                        "国际货运", tvInsuType.getText().toString(),PrefUtil.getUserId());
        }
    }
    /**
     * Full insured amount in yuan, derived from the ten-thousands entry in etCoverage by the
     * coverage watcher or by selectCurrency; it is priced by calculateMoney and sent in submit as
     * a Double.toString value such as "50000.0".
     */
    double coverage;
    OnekeyShare oks;
    String isVip;
    boolean isDayChanged;
    /**
     * This value and the three below come from the latest rate response and stay null until the
     * first one arrives; calculateMoney and the coverage watcher depend on them.
     */
    String myPurse;
    /**
     * 保费最低
     */
    String minimum;
    /**
     * 保额最大
     */
    String limitMax;
    /**
     * 费率
     */
    String rate;

    /**
     * Runs once per inflated root view; without an attached activity it returns before anything is
     * registered or bound.
     */
    private void init() {
        if (getActivity() == null) return;
        bus = EventBus.getDefault();
        // Registration is guarded because the subscriber methods must not be registered twice for
        // the same instance.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        //获取控件
        findViewById();

        // Created once and reused, so every getCalculate call goes through the same response
        // handler below.
        if (safeMsgHttp == null) {
            safeMsgHttp = new SafeMsgHttp() {
                @Override
                public void onSuccess(SafeMsgBean bean) {

                    isDayChanged = false;
                    rate = bean.getRetmsg().getRate();
                    myPurse = bean.getRetmsg().getMyPurse();
                    isVip = bean.getRetmsg().getInsuVip();
                    minimum = bean.getRetmsg().getMinimum();
                    limitMax = bean.getRetmsg().getLimitMax();


                    // Before any amount is entered coverage is 0.0, so the product is 0 and the
                    // fee shown is the server minimum; for example, a minimum of "30" shows
                    // "30.00元".
                    calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), "" + coverage);
                }
            };
        }
        // The first rate request is sent before onInitialize fills the fields, so it uses whatever
        // company and type the layout shows at this point.
        getCalculate();

        // Edits to the amount reprice the policy. Each change converts the entry to yuan, caps it
        // at limitMax and then refetches the rate.
        etCoverage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断网络是否连接
                boolean connected = NetUtil.isConnected(getActivity());
                //判断网络WiFi
                boolean connectedWifi = NetUtil.isWifi(getActivity());
                // With no connection the entry is neither converted nor priced; the toast is the
                // only effect.
                if (!connected & !connectedWifi) {
                    showToast("网络连接异常！请检查网络");
                } else {
                    // Clearing the field or entering a value of 0 or less shows a zero fee but
                    // leaves coverage at its previous value.
                    if (StringUtils.isEmpty(s.toString())) {
                        tvInsuFee.setText("0元");
                        return;
                    }
                    if (Double.parseDouble(s.toString()) <= 0) {
                        tvInsuFee.setText("0元");
                        return;
                    }

                    boolean b = !s.toString().equals("");
                    // The entry is converted and capped only once limitMax has arrived; before
                    // that, coverage keeps its previous value and only the rate is refetched.
                    boolean b1 = !StringUtils.isEmpty(limitMax);
                    if (b & b1) {
                        // The field is entered in units of ten thousand of the selected currency,
                        // while coverage is kept in yuan; dollars are converted at exchangeRate per
                        // exchangeBase. For example, "5" yuan becomes 50000. An entry of 2000 becomes
                        // 20,000,000; if limitMax is "10000000", that is clamped to 10,000,000 and
                        // the field is rewritten as "1000". Rewriting the field fires this watcher
                        // again with the clamped value.
                        int money = 10000 * Integer.parseInt(s.toString());
                        int max = Integer.parseInt(limitMax.toString());
                        // exchangeRate stays at -1 while the currency is RMB, so the amount is
                        // used unchanged; after a dollar rate is loaded the entry is multiplied by
                        // exchangeRate / exchangeBase.
                        coverage = exchangeRate > 0 ? money * exchangeRate / exchangeBase : money;
                        if (coverage > max) {
                            coverage = max;
                            showToast("该产品最大投保额度为10000000元");
                            etCoverage.setText("" + (long) (exchangeRate > 0 ? max * exchangeBase / exchangeRate : max) / 10000);
                        }
                    }
                    // The premium is not computed here directly; the rate response handler calls
                    // calculateMoney with the updated coverage.
                    getCalculate();
                }
            }
        });

        // The insured name is set only when it differs, so a mirrored edit does not rewrite a
        // field that already matches.
        etHolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (checkBox.isChecked()) {
                    if (!s.toString().equals(etInsureName.getText().toString()))
                        etInsureName.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unchecking makes the insured name editable again but keeps the copied text.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, boolean b) {
                if (b) {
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

        //保险公司
        tvSaveCompany.setOnClickListener(this);
        //保险类型
        tvInsuType.setOnClickListener(this);
        //包装类型
        tvPackType.setOnClickListener(this);
        //点击保险协议跳转Activity
        tvAgreement.setOnClickListener(this);
        //拨打电话
        tv_kf.setOnClickListener(this);
        tv_akf.setOnClickListener(this);
        //点击投保人须知跳转Activity
        tvOpen.setOnClickListener(this);

        //提交投保资料
        tv_submit.setOnClickListener(this);
        tv_expectStartTime.setOnClickListener(this);
        tv_transportType.setOnClickListener(this);
        tvCurrency.setOnClickListener(this);

        // Runs after the watchers are attached, so the values it writes into the holder-name and
        // coverage fields also go through their watchers.
        onInitialize();


    }

    /**
     * 根据 ID 获取控件
     */
    private void findViewById() {
        // rootview must already be inflated; onCreateView guarantees that by calling init only
        // after inflating it.
        etCoverage = (EditText) rootview.findViewById(R.id.et_coverage);
        tvSaveCompany = (TextView) rootview.findViewById(R.id.tv_save_company);
        etHolderName = (EditText) rootview.findViewById(R.id.et_holderName);
        tvInsuType = (TextView) rootview.findViewById(R.id.tv_insu_type);
        tv_expectStartTime = (TextView) rootview.findViewById(R.id.tv_expectStartTime);
        tv_transportType = (TextView) rootview.findViewById(R.id.tv_transportType);
        checkBox = (CheckBox) rootview.findViewById(R.id.checkbox);
        tvCurrency = (TextView) rootview.findViewById(R.id.tv_currency);
        etInsureName = (EditText) rootview.findViewById(R.id.et_insureName);
        etHolderPhone = (EditText) rootview.findViewById(R.id.et_holderPhone);
        tvInsuFee = (TextView) rootview.findViewById(R.id.tv_insuFee);
        tvPackType = (TextView) rootview.findViewById(R.id.tv_packType);
        scrollView = (ScrollView) rootview.findViewById(R.id.scrollView);
        etGoodsName = (EditText) rootview.findViewById(R.id.et_goodsName);
        etGoodsAmount = (EditText) rootview.findViewById(R.id.et_goodsAmount);
        tvNumberContent = (TextView) rootview.findViewById(R.id.tv_numberContent);
        etDeparture = (EditText) rootview.findViewById(R.id.et_departure);
        etDestination = (EditText) rootview.findViewById(R.id.et_destination);
        etStopovers = (EditText) rootview.findViewById(R.id.et_stopovers);
        tvAgreement = (TextView) rootview.findViewById(R.id.tv_agreement);
        tv_akf = (TextView) rootview.findViewById(R.id.tv_akf);
        tvOpen = (TextView) rootview.findViewById(R.id.tv_open);
        tv_kf = (TextView) rootview.findViewById(R.id.tv_kf);
        inform = (TextView) rootview.findViewById(R.id.inform);
        tv_submit = (TextView) rootview.findViewById(R.id.tv_submit);
        // Default voyage-type code, used when no saved value from "1" to "4" replaces it in
        // onInitialize.
        number = "4";//默认
    }

    /**
     * -1 in this field and exchangeBase marks RMB (no conversion). selectCurrency replaces both
     * with server values, or with 662 per 100 when the response bean is null.
     */
    double exchangeRate = -1;//人民币汇率
    double exchangeBase = -1;//基数（100表示100美元兑换多少人民币）

    /**
     * insuFee holds the last formatted premium text (without the "元" suffix) and premium holds the
     * same amount as a number; submit sends premium.
     */
    private String insuFee = "";
    private double premium;

    /**
     * 计算保单金额
     * @param insuCompany 保险公司
     * @param productType  产品类型
     * @param insuType  保险类型
     * @param coverage 投保金额
     * @return 保单金额
     */
    final String calculateMoney(String insuCompany, String productType, String insuType, String coverage) {
        String vipPremium = "";
        if ("0.0".equals(rate)) {
            showToast("请检查网络");
        } else {

            try {
                if (coverage != null) {
                    if (rate != null) {
                        double r = Double.parseDouble(rate);
                        double v1 = Double.parseDouble(coverage);
                        double v = r * v1;
                        // Rounding happens before the comparison, so the minimum is compared
                        // against the amount as it will be shown.
                        float v2 = new BigDecimal(v).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        float min = Float.parseFloat(minimum);
                        // "#.00" always keeps two decimals and drops a leading zero: 15.5 becomes
                        // "15.50" and 0.5 becomes ".50".
                        DecimalFormat decimalFormat = new DecimalFormat("#.00");
                        if (v2 > min) {
                            vipPremium = String.valueOf(decimalFormat.format((double) v2));
                        } else {
                            vipPremium = String.valueOf(decimalFormat.format((double) min));
                        }

                        // Holds the same amount as vipPremium, unformatted; this is the premium
                        // value that submit sends.
                        premium = v2 > min ? v2 : min;
                        if (!TextUtils.isEmpty(vipPremium)) {
                            tvInsuFee.setText(vipPremium + "元");
                            insuFee = vipPremium;


                        }else {
                            showToast("投保费用计算出错,请核对信息");
                        }
                    }
                }
            } catch (NumberFormatException e) {

            }
        }
        return vipPremium;
    }

    /**
     * Set after a successful submission.
     */
    private boolean isSuccess = false;
    /**
     * 提交投保资料
     */
    private void submit() {
        //判断用户是否登录
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            showToast("提交保单,请先登录!");
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(),
                        LoginActivity.class);
                getActivity().startActivity(intent);
                isLogin = true;
                isLogin1 = true;
            }
            return;
        }
        // "请选择" is the placeholder text of an unchosen picker; instead of an error, the matching
        // picker is reopened.
        if ("请选择".equals(tvSaveCompany.getText())) {
            PickerHelper.showSafeCompanyDialog(getActivity());
            return;
        } else if ("请选择".equals(tvInsuType.getText())) {
            PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil.ontainInsuType(tvSaveCompany.getText().toString(), "国际货运"));
            return;
        } else if ("请选择".equals(tvPackType.getText())) {
            PickerHelper.showPackTypeDialog(getActivity(), tvSaveCompany.getText().toString());
            return;
        }

        //判断投保人姓名是否为空
        if (TextUtils.isEmpty(etHolderName.getText())) {
            showToast("请填写投保人");
            etHolderName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        String photoNumber;
        //判断投保人电话号码是否为空
        if (TextUtils.isEmpty(etHolderPhone.getText())) {
            showToast("请填写投保人手机号码");
            etHolderPhone.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        } else {
            //对电话进行过滤
            photoNumber = etHolderPhone.getText().toString().replace(" ", "");
            //正则表达式验证电话是否合法
            if (!photoNumber.matches(getString(R.string.photo_reg))) {
                showToast("请输入正确的手机号码");
                etHolderPhone.requestFocus();
                return;
            }
        }
        //被投保人
        if (TextUtils.isEmpty(etInsureName.getText())) {
            showToast("请填写被保人");
            etInsureName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }

        //货物名称
        if (TextUtils.isEmpty(etGoodsName.getText())) {
            showToast("请填写货物名称");
            etGoodsName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        //数量及单位
        if (TextUtils.isEmpty(etGoodsAmount.getText())) {
            showToast("请填写货物数量");
            etGoodsAmount.requestFocus();
            scrollView.smoothScrollTo(0, 0);
            return;
        }
        //航次
        if (TextUtils.isEmpty(tvNumberContent.getText())) {
            showToast("请填写航(船)次");
            tvNumberContent.requestFocus();
            return;
        }

        //起运地
        if (TextUtils.isEmpty(etDeparture.getText())) {
            showToast("请填写起运地");
            etDeparture.requestFocus();
            return;
        }

        //目的地
        if (TextUtils.isEmpty(etDestination.getText())) {
            showToast("请填写目的地");
            etDestination.requestFocus();
            return;
        }

        //判断起运地与目的地是否相同
        if (etDeparture.getText().toString().trim().equals(
                etDestination.getText().toString().trim())) {
            showToast("起运地和目的地不可相同!");
            etDeparture.requestFocus();
            return;
        }

        //保费
        if (TextUtils.isEmpty(etCoverage.getText())) {
            showToast("请输入投保金额!");
            etCoverage.requestFocus();
            return;
        }


        String companyName = tvSaveCompany.getText().toString();
        String productType = "国际货运";
        String insuType = tvInsuType.getText().toString();
        // If no fee has been shown yet it is computed from the cached rate and current coverage;
        // with no rate response received yet, submission stops and asks for the amount again.
        if ("".equals(insuFee) || insuFee.equals("0.0")) {
            if (rate == null) {
                showToast("请重新输入保额！");
                return;
            }
            insuFee = calculateMoney(companyName, productType, insuType, coverage + "");
        }

        // A tap while a request is still in flight does nothing, because checkbook stays false
        // until a callback resets it.
        if (checkbook) {
            checkbook = false;//点击一次关闭一次
            // The transport type is read from its field only at submit time; setTransportType
            // writes only to the field.
            transport = tv_transportType.getText().toString();
            String num = Double.toString(coverage);
            mDialog = DialogThridUtils.createLoadingDialog(getActivity(),"正在加载");
            // The goods category, container type and the last two "1" arguments are fixed values;
            // only the listed fields come from the form.
            new SafeNewHttp(getActivity(),
                    companyName, "国际货运", tvInsuType.getText().toString(),
                    etHolderName.getText().toString(), photoNumber, etInsureName.getText().toString(),
                    tvPackType.getText().toString(), "粮谷类",//第一个是货物大类,第二是货物小类
                    "非集装箱", etGoodsName.getText().toString(),
                    etGoodsAmount.getText().toString(), transport,
                    etDeparture.getText().toString(), etStopovers.getText().toString(),
                    etDestination.getText().toString(), tv_expectStartTime.getText().toString(),
                    num, premium + "", number, tvNumberContent.getText().toString(),
                    "1", "1") {
                @Override
                public void onSuccess(String number) {
                    // Both callbacks close the loading dialog and reopen the checkbook gate, so
                    // the user can submit again after a success or a failure.
                    DialogThridUtils.closeDialog(mDialog);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    checkbook = true;
                    isSuccess = true;
                }

                @Override
                public void onFail() {
                    DialogThridUtils.closeDialog(mDialog);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    checkbook = true;
                    super.onFail();
                }
            }.execute();
        }
    }

    /**
     * toast 提示
     *
     * @param string
     */
    final void  showToast(String string) {
        // Needs an attached activity for the inflater and the Toast; the custom my_toast layout is
        // shown centred.
        LayoutInflater lfInflater = getActivity().getLayoutInflater();
        View layout = lfInflater.inflate(R.layout.my_toast, null);
        Toast toast = new Toast(getActivity());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = (TextView) layout.findViewById(R.id.TextViewInfo);
        textView.setText(string);
        toast.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The form is saved on every stop so the fallback branch of onInitialize can restore it. A
        // company still on the placeholder is saved as a fixed default, the transport value is
        // saved as an empty string, and the fee is saved with its "元" suffix.
        PrefUtil.saveSafeMsg1("请选择".equals(tvSaveCompany.getText().toString())?"太平洋保险":tvSaveCompany.getText().toString(), "国际货运",
                tvInsuType.getText().toString(),
                etHolderName.getText().toString(), etHolderPhone.getText().toString(),
                etInsureName.getText().toString(), tvPackType.getText().toString(),"粮谷类",
                "非集装箱",etGoodsName.getText().toString(),
                etGoodsAmount.getText().toString(),"",
                etDeparture.getText().toString(), etStopovers.getText().toString(),
                etDestination.getText().toString(), tv_expectStartTime.getText().toString(),
                etCoverage.getText().toString(), tvInsuFee.getText().toString(),
                number, tvNumberContent.getText().toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, not in onDestroyView, so events keep updating the
        // retained rootview while the fragment instance exists.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared after one reload, so later restarts do not overwrite what the user
        // typed.
        if (isLogin) {
            onInitialize();
            getCalculate();
            isLogin = !isLogin;
        }

    }

    /**
     * 跑马灯效果显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // The notice view must be selected and focused for its marquee scrolling to run.
        inform.setSelected(true);
        inform.setFocusable(true);
        inform.requestFocus();
    }


    /**
     * 接收参数显示到界面
     */
    SafeNewBean.RetmsgBean retmsg;
    SafeDetailBean.RetmsgBean retmsg1;
    AdminSafeBean.RetmsgBean.ListBean listBean;
    public void onInitialize() {
        // Three argument keys can carry a prefill bean; the first one that is non-null and has the
        // international product type is used, and the others are ignored.
        retmsg = (SafeNewBean.RetmsgBean) getArguments().getSerializable("retmsg");
        retmsg1 = (SafeDetailBean.RetmsgBean) getArguments().getSerializable("retmsg1");
        listBean = (AdminSafeBean.RetmsgBean.ListBean) getArguments().getSerializable("retmsg2");

        if (retmsg != null && retmsg.getProductType().equals("国际货运")) {
            // Coverage arrives in yuan and the field takes ten-thousands, using integer division:
            // "50000" becomes "5" and "55000" also becomes "5".
            etCoverage.setText("" + Integer.valueOf(retmsg.getCoverage()) / 10000);
            tvInsuType.setText(retmsg.getInsuType());
            etHolderName.setText(retmsg.getHolderName());
            etHolderPhone.setText(retmsg.getHolderPhone());
            etInsureName.setText(retmsg.getInsureName());
            tvPackType.setText(retmsg.getPackType());//包装类型
            etGoodsName.setText(retmsg.getGoodsName());
            etGoodsAmount.setText(retmsg.getGoodsAmount());
            etDeparture.setText(retmsg.getDeparture());
            etStopovers.setText(retmsg.getStopovers());
            etDestination.setText(retmsg.getDestination());

            // Every branch resets the expected start date to today in yyyy-MM-dd form instead of
            // taking it from the source.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        } else if (retmsg1 != null && retmsg1.getProductType().equals("国际货运")) {
            etCoverage.setText("" + Integer.valueOf(retmsg1.getCoverage()) / 10000);
            tvInsuType.setText(retmsg1.getInsuType());
            etHolderName.setText(retmsg1.getHolderName());
            etHolderPhone.setText(retmsg1.getHolderPhone());
            etInsureName.setText(retmsg1.getInsureName());
            tvPackType.setText(retmsg1.getPackType());//包装类型
            etGoodsName.setText(retmsg1.getGoodsName());
            etGoodsAmount.setText(retmsg1.getGoodsAmount());
            etDeparture.setText(retmsg1.getDeparture());
            etStopovers.setText(retmsg1.getStopovers());
            etDestination.setText(retmsg1.getDestination());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        } else if (listBean != null && listBean.getProductType().equals("国际货运")) {
            // This branch fixes the insurance type and fills neither the company nor the amount.
            tvInsuType.setText("出口险");
            etHolderName.setText(listBean.getHolderName());
            etHolderPhone.setText(listBean.getHolderPhone());
            etInsureName.setText(listBean.getInsureName());
            tvPackType.setText(listBean.getPackType());//包装类型
            etGoodsName.setText(listBean.getGoodsName());
            etGoodsAmount.setText(listBean.getGoodsAmount());
            etDeparture.setText(listBean.getDeparture());
            etStopovers.setText(listBean.getStopovers());
            etDestination.setText(listBean.getDestination());

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
        } else {

            // With no usable argument, the company and insurance type are fixed, the other fields
            // come from the values onStop saved, the pack type falls back to "纸箱" when none was
            // saved, and the notice is hidden.
            isDayChanged = true;
            tvSaveCompany.setText("中国人民保险");
            tvInsuType.setText("进口险");
            etHolderName.setText(PrefUtil.getSafeMsgOfHolderName1());
            etHolderPhone.setText(PrefUtil.getSafeMsgOfhHolderPhone1());
            etInsureName.setText(PrefUtil.getSafeMsgOfInsureName1());
            tvPackType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfPackType1())?"纸箱":PrefUtil.getSafeMsgOfPackType1());
            etGoodsName.setText(PrefUtil.getSafeMsgOfGoodsName1());
            etGoodsAmount.setText(PrefUtil.getSafeMsgOfGoodsAmount1());
            etDeparture.setText(PrefUtil.getSafeMsgOfDeparture1());
            etStopovers.setText(PrefUtil.getSafeMsgOfStopovers1());
            etDestination.setText(PrefUtil.getSafeMsgOfDestination1());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            tv_expectStartTime.setText(str);
            inform.setVisibility(View.GONE);
        }

        // A saved value other than "1" to "4" leaves number as it was.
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

    /**
     * 币种
     *
     * @param obj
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
                        // The rate is read from column 2 and the base from column 1 of the first
                        // result row.
                        exchangeRate = Double.parseDouble(bean.getResult().getList().get(0).get(2));
                        exchangeBase = Double.parseDouble(bean.getResult().getList().get(0).get(1));
                    } else {//使用默认值
                        exchangeRate = 662;
                        exchangeBase = 100;
                    }
                    // The cap is converted into dollars. With limitMax "10000000" and 662 per 100,
                    // max = round(10000000 × 100 / 662) = 1510574. Without limitMax,
                    // Long.MAX_VALUE is used and the conversion never caps.
                    long a3 = StringUtils.isEmpty(limitMax) ? Long.MAX_VALUE : Integer.parseInt(limitMax);//人民币最大保价换成美元
                    long max = Math.round(a3 * exchangeBase / exchangeRate);
                    if (StringUtils.isEmpty(etCoverage.getText().toString())) {//视图初始化界面
                        tvInsuFee.setText("0元");
                    } else {
                        // c is the dollar amount and coverage is its value in yuan; an entry of 5
                        // gives c = 50000 and coverage = 50000 × 662 / 100 = 331000.
                        long c = Integer.parseInt(etCoverage.getText().toString()) * 10000;
                        coverage = (c * exchangeRate) / exchangeBase;
                        // Over the cap, the field is set to max / 10000 dollars (151 in the
                        // example) and coverage to limitMax in yuan. Setting the field also fires
                        // the coverage watcher, which recomputes coverage from the field value at
                        // the exchange rate.
                        if (max < c) {
                            showToast("该产品最大投保额度为" + max + "美元");
                            etCoverage.setText("" + max / 10000);
                            coverage = a3;
                        }
                        calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), "" + coverage);
                    }
                }

                @Override
                public void onFail() {
                    super.onFail();
                }
            }.execute();
        }else {
            // Resets to RMB and reprices with the current coverage value; the field is not read
            // again, so coverage changes only on the next edit.
            exchangeBase = -1;
            exchangeRate = -1;
            if (StringUtils.isEmpty(etCoverage.getText().toString())) {//视图初始化界面
                tvInsuFee.setText("0元");
            } else {
                calculateMoney(tvSaveCompany.getText().toString(), "国际货运", tvInsuType.getText().toString(), "" + coverage);
            }
        }
    }

    /**
     * 保险公司
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeCompany(SafeCompany obj) {

        if (NewSafeFragment.page == 0) return;
        if (tvSaveCompany != null) {
            // A new company resets the pack type to "纸箱" because the pack-type picker's options
            // depend on the company; the fee is then zeroed until the new rate arrives.
            tvSaveCompany.setText(obj.getSafeCompany());
            tvPackType.setText("纸箱");
        }
        tvInsuFee.setText("0元");
        getCalculate();
        inform.setVisibility(View.GONE);

    }

    /**
     * 货物类型
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeProduct(SafeProduct obj) {

        if (NewSafeFragment.page == 0) return;
        // A change of product zeroes the fee, clears the goods name and refetches the rate.
        tvInsuFee.setText("0元");
        etGoodsName.setText("");
        getCalculate();
    }


    /**
     * 包装类型
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPackType(PackType obj) {

        if (NewSafeFragment.page == 0) return;
        if (tvPackType != null) {
            tvPackType.setText(obj.getPackType());
        }

        // The pack type does not change the rate, so the fee is recomputed from cached values with
        // no new request.
        calculateMoney(tvSaveCompany.getText().toString(),"国际货运", tvInsuType.getText().toString(),""+coverage);
    }

    /**
     * 货物大类别
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(GoodsType obj) {
    }


    /**
     * 起运地
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTrue(RegionTrue obj) {

        if (NewSafeFragment.page == 0) return;
        // Only the departure field is filled; the check that departure and destination differ runs
        // at submit time.
        etDeparture.setText(obj.getPosition());
    }

    /**
     * 目的地
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTion(RegionTion obj) {

        if (NewSafeFragment.page == 0) return;
        etDestination.setText(obj.getPosition());
    }

    /**
     * 载具类别
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(LoadType obj) {
    }

    /**
     * 运途方式
     *
     * @param obj
     */
    private String transport;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(TransportType obj) {

        // Like the other handlers, this one is ignored while page is 0.
        if (NewSafeFragment.page == 0) return;
        if (tv_transportType != null) {
            tv_transportType.setText(obj.getTransportType());
        }
    }


    /**
     * 保险类型
     *
     * @param obj
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(InsuType obj) {

        // The rate depends on the insurance type, so the fee is zeroed and a new rate is
        // requested.
        if (NewSafeFragment.page == 0) return;
        if (tvInsuType != null) {
            tvInsuType.setText(obj.getInsuType());
        }
        tvInsuFee.setText("0元");
        getCalculate();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so later calls return the same view with its state and do not
        // run init again.
        if (rootview==null)
        {
            rootview = View.inflate(getActivity(), R.layout.fragment_internation_safe_new_edit,null);
            init();
        }
        return rootview;
    }


    @OnClick(R.id.protocol)
    public void onClick() {
        // Opens the share sheet built by share().
        share();
    }

    /**
     *  切换险种
     * @param obj (太平洋,人保,阳光)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(changeFragment obj) {

        if (NewSafeFragment.page == 0) return;
        // Each of the three short keys sets the matching full company name; any other key leaves
        // the company unchanged, but the notice is still hidden, the insurance type reset and the
        // rate refetched.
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
        getCalculate();
    }


    /**
     * 分享
     */
    public void share() {
        // Both the title link and the page link are the base URL plus urlMiddle plus the current
        // user ID, which is empty when logged out. For the two platform names checked in the
        // callback, the share type is forced to a web page.
        oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("保费低，理赔快，分分钟出单，专业!");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle
                + PrefUtil.getUserId());
        // text是分享文本，所有平台都需要这个字段
        oks.setText("我发现了一个非常好用的物流平台,大家快来注册吧!");

        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle
                + PrefUtil.getUserId());
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform,
                                Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });

        // 启动分享GUI
        oks.show(getActivity());
    }
}
