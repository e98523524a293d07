/*
 * Runs an insurance order form for goods in transit. The user picks company, product and cover
 * type, fills in holder, goods and route fields, and enters the insured amount in units of ten
 * thousand yuan. Each change of company, product, type or amount asks SafeMsgHttp for a rate, a
 * minimum premium and a maximum amount, and calculateMoney turns these into the premium shown.
 * Picker choices come back as EventBus events handled by the subscriber methods. submit checks the
 * fields in a fixed order, posts the order through SafeNewHttp and opens PayActivity with the
 * returned order ID. Form values are saved to preferences in onStop and restored by onInitialize
 * when no order bean was passed in the arguments.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.dalrator.apps.wuliushijie.bean.LastSafeMsgBean;
import com.dalrator.apps.wuliushijie.bean.MyUserBean;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.bean.SafeMsgBean;
import com.dalrator.apps.wuliushijie.bean.SafeNewBean;
import com.dalrator.apps.wuliushijie.event.CodeEvent;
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
import com.dalrator.apps.wuliushijie.http.LastSafeMsgHttp;
import com.dalrator.apps.wuliushijie.http.SafeMsgHttp;
import com.dalrator.apps.wuliushijie.http.SafeNewHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.InsuranceUtil;
import com.dalrator.apps.wuliushijie.util.NetUtil;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so that one onClick(View) handles every tap, told apart by view
 * ID. The fragment is also an EventBus subscriber from init until onDestroy, so the picker and
 * code events below reach it only in that span.
 */
public class SafeFragment extends Fragment implements View.OnClickListener {
    private AlertDialog dialog;
    private EventBus bus;
    /**
     * Created on the first reqSafeMsgHttp call and reused by every later call. All rate requests
     * therefore share one callback, and that callback writes rate, minimum and limitMax into this
     * fragment.
     */
    private SafeMsgHttp safeMsgHttp;
    private LinearLayout ll_choose;
    private ImageView iv_agree;
    private ImageView iv_no_choose;
    private TextView tv_no_agreement;
    private TextView tvSaveCompany;
    private TextView tvSaveProduct;
    private TextView tvInsuType;
    private TextView tv_submit;
    private TextView tvExpectStartTime;
    CheckBox checkBox;
    CheckBox checkBox1;
    EditText etInsureName;
    private EditText etHolderName;
    private EditText etHolderPhone;
    private EditText etGoodsName;
    private EditText etStopovers;
    private EditText etGoodsAmount;
    private TextView tvPackType;
    private TextView tvTransportType;
    private TextView tvNumberContent;
    private EditText etDeparture;
    private EditText etDestination;
    private EditText etCoverage;
    TextView tvInsuFee;
    private TextView tvAgreement;
    RadioGroup rgGroup;
    private TextView tv_akf;
    private TextView tvOpen;
    private TextView tv_kf;
    private TextView inform;
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioButton rb4;
    private TextView danWei;
    ScrollView scrollView;
    /**
     * Default start-date format. It zero-pads month and day, while showDatePicker writes unpadded
     * values, so the start-date label can hold either style.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private Dialog mDialog;
    private String transport;
    /**
     * Code for the kind of transport number entered. Radio buttons rb1 to rb4 set "1" to "4",
     * findViewById starts it at "4", and onInitialize may replace it from preferences or from the
     * last order. The code is sent with the order and passed on to PayActivity.
     */
    private String number;
    OnekeyShare oneKeyShare;
    // 分享文字后面的页面
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
    private ArrayList<MyUserBean.RetMsgBean.ListBean> mBean = new ArrayList<MyUserBean.RetMsgBean.ListBean>();
    private String type = "";
    /**
     * rate, myPurse, isVip and minimum are copied from each SafeMsgHttp response. rate stays null
     * until the first response arrives, and submit checks for that before it computes a fee.
     */
    private String rate;
    private String myPurse;
    private String userId;
    private String isVip;
    private String minimum;
    private boolean isLogin = false;
    private boolean isLogin1 = false;
    /**
     * Guards against a double submission. submit clears it before starting SafeNewHttp and both
     * callbacks set it back, so taps made while a request is pending do nothing.
     */
    private boolean checkbook = true;
    private boolean flagchoose = true;
    /**
     * Last premium as text, for example "20.0". calculateMoney writes it, and submit recomputes it
     * only when it is empty or "0.0".
     */
    private String insuFee = "";
    private double moneyNumber = 0.0;
    /**
     * Shared result of calculateMoney. When a call skips the calculation it returns whatever this
     * held from the previous call, or null before the first one.
     */
    String feeText;
    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    /**
     * Maximum insured amount in yuan from the latest rate response. The watcher and reqSafeMsgHttp
     * both parse it as an int.
     */
    String limitMax;
    /**
     * Attached only to etCoverage, so it runs after each edit of the insured amount. That includes
     * edits made by setText in this class, which makes it re-enter itself when it clamps the
     * value.
     */
    private TextWatcher watcher = new TextWatcher() {
        String passString;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            passString = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no network the edit is only reported. No rate is requested and the shown fee
            // stays as it was.
            if (!NetUtil.isWifi(getActivity()) & !NetUtil.isConnected(getActivity())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "网络连接异常！请检查网络");
            } else {
                // An emptied field shows a zero fee but leaves insuFee unchanged. submit rejects
                // an empty amount on its own.
                if (StringUtils.isEmpty(s.toString())) {
                    tvInsuFee.setText("0元");
                } else {
                    try {
                        // Moves the cursor to the end. When the clamp below calls setText, the
                        // watcher runs again for the new text, and this line puts the cursor back
                        // at its end.
                        etCoverage.setSelection(s.length());
                        // The amount is typed in units of ten thousand yuan, so "60" means 600000.
                        // Only whole numbers parse here. Input such as "2.5", or a limitMax that
                        // has not arrived yet, throws, the exception is swallowed and no clamp
                        // happens. If limitMax is "500000", "60" exceeds it: a toast shows and the
                        // text becomes "50", which re-enters this watcher and passes.
                        int money = 10000 * Integer.parseInt(s.toString());
                        int max = Integer.parseInt(limitMax);
                        if (money > max) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "该产品最大投保额度为" + max + "元");
                            etCoverage.setText(String.valueOf(max / 10000));
                        }
                    } catch (Exception e) {

                    }
                    // Without a logged-in user, a rate is requested only for the cover types and
                    // company/type pairs listed here. With a user, every edit requests one and
                    // passes the user ID.
                    if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                        String companyName = tvSaveCompany.getText().toString();
                        String insuType = tvInsuType.getText().toString();
                        if (insuType.equals("基本险") || insuType.equals("综合险")) {
                            reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
                        } else if (
                                companyName.equals("太平洋保险") && (insuType.equals("基本险") || insuType.equals("一切险"))
                                        || companyName.equals("中国人民保险") && (insuType.equals("基本险") || insuType.equals("综合险"))
                                        || companyName.equals("国寿财") && (insuType.equals("基本险") || insuType.equals("综合险"))
                                ) {
                            reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
                        }
                    } else {
                        reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
                    }
                }
            }
        }
    };

    private boolean isSuccess = false;
    private boolean isDayChanged;
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once per fragment instance. Later onCreateView calls
        // return the cached view with its current field values, so init and onInitialize do not
        // run again.
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_safe_new, null);
            init();
        }
        return rootview;
    }

    public void init() {
        // Without an attached activity nothing is wired, and the view is returned without
        // listeners.
        if (getActivity()!=null) {
            bus = EventBus.getDefault();
            // Checked first because EventBus throws if the same subscriber is registered twice.
            if (!bus.isRegistered(this)) {
                bus.register(this);
            }
            // findViewById must run first. setOnClick, the first rate request and the listeners
            // below all use the fields it fills.
            findViewById();
            setOnClick();
            if (StringUtils.isEmpty(PrefUtil.getUserId())) {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
            // Added after findViewById has put the default "1" in etCoverage, so that default does
            // not fire the watcher. Values written later by onInitialize do fire it.
            etCoverage.addTextChangedListener(watcher);
            etHolderName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // While the same-person box is checked, the insured name follows every change
                    // of the holder name. The equality test skips setText when the two already
                    // match.
                    if (checkBox.isChecked()) {
                        if (!s.toString().equals(etInsureName.getText().toString())) {
                            etInsureName.setText(s);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking the box copies the holder name and locks the insured field;
                    // unchecking unlocks it. setFocusable(false) also clears focusability in touch
                    // mode, so the else branch restores that to make the field tappable again.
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
            // Runs last so that the values it writes pass through the listeners attached above.
            // For example, a coverage set from a passed bean triggers the watcher and a rate
            // request.
            onInitialize();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires the fragment to have an arguments bundle, as onInitialize also does. Clearing
        // it drops the order beans that were passed in.
        getArguments().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving while the cached
        // view waits to be reused.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /**
     * 按钮监听
     **/
    @Override
    public void onClick(View view) {
        // Every clickable view registered in setOnClick and findViewById arrives here and is told
        // apart by its resource ID.
        switch (view.getId()) {
            case R.id.tv_kf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;

            case R.id.tv_open:
                Intent intent = new Intent(getActivity(), SafeRulesActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_save_company://保险公司
                PickerHelper.showSafeCompanyDialog2(getActivity());
                break;
            case R.id.tv_save_product:
                PickerHelper.showSafeProductDialog(getActivity(), tvSaveCompany.getText().toString());

                break;
            case R.id.tv_insu_type://险种
                // Cover types depend on company and product. An unset company or product opens
                // that picker first, and only when both are set does InsuranceUtil supply the type
                // list.
                if ("请选择".equals(tvSaveCompany.getText())) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先选择保险公司");
                    PickerHelper.showSafeCompanyDialog(getActivity());
                } else if ("请选择".equals(tvSaveProduct.getText())) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请先选择保险产品");
                    PickerHelper.showSafeProductDialog(getActivity(), tvSaveCompany.getText().toString());
                } else {
                    PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil
                            .ontainInsuType(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()));
                }
                break;
            case R.id.tv_expectStartTime:
                showDatePicker();
                break;
            case R.id.tv_number_type:
                PickerHelper.showDanweiDialog(getActivity());
                break;
            case R.id.tv_packType:
                PickerHelper.showPackTypeDialog(getActivity(), tvSaveCompany.getText().toString());
                break;
            case R.id.tv_transportType:
                PickerHelper.showTransportDialog(getActivity(), tvSaveCompany.getText().toString());
                break;
            case R.id.tv_submit:
                // Only connectivity is checked here. An amount below one, such as "0.5", is reset
                // to "1" and the tap ends without submitting. The user must tap again after the
                // watcher has requested a fresh rate for the new amount.
                boolean connected = NetUtil.isConnected(getActivity());
                if (!connected) {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "请检查网络");
                } else {
                    if (!etCoverage.getText().toString().equals("")) {
                        if (Double.parseDouble(etCoverage.getText().toString()) < 1) {
                            ToastUtil.show("该产品最小投保额度为1万元");
                            etCoverage.setText("1");
                        } else {
                            submit();
                        }
                    } else {
                        submit();
                    }
                }
                break;
            case R.id.tv_akf:
                PhoneCallUtil.call(getActivity(), "13000000000");
                break;
            case R.id.fg_safenew_ll:
                // Toggles the agreement. Unchecking hides the submit button and shows the
                // no-agreement text in its place, so submit can be tapped only while the agreement
                // icon is visible.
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
            case R.id.tv_insurance_clause:
                Intent intent1 = new Intent(getActivity(), SafeAgreementActivity.class);
                intent1.putExtra("insuCompany", tvSaveCompany.getText().toString());
                intent1.putExtra("productType", tvSaveProduct.getText().toString());
                startActivity(intent1);
                break;
            case R.id.ll_share:
                // The share row goes through the no-argument onClick, which opens the share sheet.
                onClick();
                break;
        }
    }


    /**
     * Premium = insured amount in yuan × rate, rounded half-up to two decimals, raised to the next
     * whole yuan and floored at the minimum premium. Example: coverage "5" and rate "0.00031" give
     * 50000 × 0.00031 = 15.5. That rounds to 15.50 and rises to 16.0. With minimum "20" the result
     * is 20.0, and the label shows "20.0元".
     */
    private String calculateMoney(String insuCompany, String productType, String insuType, String coverage) {
        try {

            // A rate of exactly "0.0" marks the chosen combination as unavailable. The user is
            // told to choose again and insuFee is cleared, which makes a later submit stop before
            // ordering.
            if ("0.0".equals(rate)) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "公司产品失效,请重新选择");
                insuFee = "";
                return "";
            }
            // With no rate yet, or a null coverage, nothing is computed and the previous feeText
            // is returned.
            if (coverage != null && !TextUtils.isEmpty(rate)) {

                double coverageAmount = Double.parseDouble(coverage) * 10000;
                String coverageAmountText = coverageAmount + "";
                double rateValue = Double.parseDouble(rate);
                float fee = new BigDecimal(Double.parseDouble(coverageAmountText) * rateValue).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Rounds the two-decimal fee up to whole yuan, so 15.01 becomes 16.0 and 15.00
                // stays 15.0.
                float ceil = (float) Math.ceil(fee);
                minimumFee = Float.parseFloat(minimum);
                if (!(ceil > minimumFee)) {
                    ceil = minimumFee;
                }
                // String.valueOf on a float always gives a decimal form such as "16.0". That is
                // the text submit compares against "0.0" and sends as the premium.
                feeText = String.valueOf(ceil);
                if (!TextUtils.isEmpty(feeText)) {
                    tvInsuFee.setText(feeText + "元");
                    insuFee = feeText;
                } else {
                    ToastUtil.showToast(getActivity(), R.layout.my_toast, "投保费用计算出错,请核对信息");
                }
            }
        } catch (NumberFormatException e) {
        }

        return feeText;
    }

    /**
     * Minimum premium parsed from the latest rate response. Only calculateMoney writes and reads
     * it.
     */
    private float minimumFee;

    /***
     * 判断登陆 & 表单提交 & 下单
     * */
    private void submit() {

        // Checks run in a fixed order and stop at the first failure. The order is: login, the
        // pickers still showing "请选择", the start date, the text fields, then the premium. A picker
        // failure reopens that picker instead of only showing a message.
        if (TextUtils.isEmpty(PrefUtil.getUserId())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "提交保单,请先登录!");
            if (getActivity() != null) {
                // After the login screen returns, onStart finds the stored user ID and requests a
                // rate for the current selections.
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                isLogin = true;
                isLogin1 = true;
            }
        } else if (
                "请选择".equals(tvSaveCompany.getText())) {
            PickerHelper.showSafeCompanyDialog(getActivity());
        } else if ("请选择".equals(tvSaveProduct.getText())) {
            PickerHelper.showSafeProductDialog(getActivity(), tvSaveCompany.getText().toString());
        } else if ("请选择".equals(tvInsuType.getText())) {
            PickerHelper.showSafeInsuTypeDialog(getActivity(), InsuranceUtil
                    .ontainInsuType(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString()));
        } else if ("请选择".equals(tvPackType.getText())) {
            PickerHelper.showPackTypeDialog(getActivity(), tvSaveCompany.getText().toString());
        } else if ("请选择".equals(tvTransportType.getText())) {
            PickerHelper.showTransportDialog(getActivity(), tvSaveCompany.getText().toString());
        } else if ("请选择".equals(tvExpectStartTime.getText())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请选择起运日期");
            showDatePicker();
        } else if (TextUtils.isEmpty(etHolderName.getText())) {
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写投保人");
            etHolderName.requestFocus();
            scrollView.smoothScrollTo(0, 0);
        } else if (TextUtils.isEmpty(etHolderPhone.getText())) {
            ToastUtil.show("请填写投保人手机号码");
            ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写投保人手机号码");
            etHolderPhone.requestFocus();
            scrollView.smoothScrollTo(0, 0);
        }
        /**判断手机号码*/
        else {
            // Spaces are removed from the value that is sent, but the format check below runs on
            // the raw text. A number typed with spaces must therefore still pass
            // StringUtils.isMobile as typed.
            String phoneNum = etHolderPhone.getText().toString().replace(" ", "");
            if (!StringUtils.isMobile(etHolderPhone.getText().toString())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请输入正确的手机号码");
                etHolderPhone.requestFocus();
            } else if (TextUtils.isEmpty(etInsureName.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写被保人");
                etInsureName.requestFocus();
                scrollView.smoothScrollTo(0, 0);
            } else if (TextUtils.isEmpty(etGoodsName.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写货物名称");
                etGoodsName.requestFocus();
                scrollView.smoothScrollTo(0, 0);

            } else if (TextUtils.isEmpty(etGoodsAmount.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写货物数量");
                etGoodsAmount.requestFocus();
                scrollView.smoothScrollTo(0, 0);
            } else if (TextUtils.isEmpty(tvNumberContent.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写运输号");
                tvNumberContent.requestFocus();

            } else if (TextUtils.isEmpty(etDeparture.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写起运地");
                etDeparture.requestFocus();
            } else if (TextUtils.isEmpty(etDestination.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请填写目的地");
                etDestination.requestFocus();
            } else if (etDeparture.getText().toString().trim().equals(etDestination.getText().toString().trim())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "起运地和目的地不可相同");
                etDeparture.requestFocus();
            } else if (TextUtils.isEmpty(etCoverage.getText())) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "请输入投保金额!");
                etCoverage.requestFocus();
            } else if (Double.valueOf(etCoverage.getText().toString()) < 1) {
                ToastUtil.showToast(getActivity(), R.layout.my_toast, "该产品最低保额大于1万元");
                etCoverage.requestFocus();
            } else {
                String companyName = tvSaveCompany.getText().toString();
                String insuType = tvInsuType.getText().toString();
                String holderClientType = "1";
                // checkBox1 chooses the holder client type sent with the order: "2" when checked,
                // "1" otherwise.
                if (checkBox1.isChecked()) {
                    holderClientType = "2";
                } else {
                    holderClientType = "1";
                }
                // A missing or zero premium is recomputed from the cached rate. With no rate
                // response yet, the user must re-enter the amount, which fires the watcher and a
                // new rate request.
                if ("".equals(insuFee.trim()) || insuFee.equals("0.0")) {
                    if (rate == null) {
                        ToastUtil.showToast(getActivity(), R.layout.my_toast, "请重新输入保额！");
                        return;
                    } else {
                        insuFee = calculateMoney(companyName, tvSaveProduct.getText().toString(), insuType, etCoverage.getText().toString());
                        if (TextUtils.isEmpty(insuFee)) {
                            return;
                        }
                    }
                }

                String insuCompany = tvSaveCompany.getText().toString();
                transport = tvTransportType.getText().toString();
                if (transport.equals("汽运")) {
                    transport = "汽运";
                }

                // While a request is pending this flag is false, so further taps fall through
                // without a message or a second order.
                if (checkbook) {
                    checkbook = false;
                    // Converts the coverage in ten-thousands to whole yuan, truncating the result.
                    // For example, "1.5" gives 15000 and "1.23456" gives 12345.
                    double coverageAmount = Double.parseDouble(etCoverage.getText().toString()) * 10000;
                    final int baoeInt = (int) coverageAmount;
                    // Logs every order field in the order SafeNewHttp receives them, with the
                    // end-of-day suffix already on the start date.
                    Log.d("SafeOrder", "" + tvSaveCompany.getText().toString() + "  ,  " + tvSaveProduct.getText().toString() + "  ,  " + tvInsuType.getText().toString() + "  ,  " + etHolderName.getText().toString() + "  ,  " + phoneNum + "  ,  " + etInsureName.getText().toString() + "  ,  " + tvPackType.getText().toString() + "  ,  " + "粮谷类" + "  ,  " + "非集装箱" + "  ,  " + etGoodsName.getText().toString() + "  ,  " + etGoodsAmount.getText().toString() + "  ,  " + transport + "  ,  " + etDeparture.getText().toString() + "  ,  " + etStopovers.getText().toString() + "  ,  " + etDestination.getText().toString() + "  ,  " + tvExpectStartTime.getText().toString() + " 23:59:59" + "  ,  " + baoeInt + "  ,  " + insuFee + "  ,  " + number + "  ,  " + tvNumberContent.getText().toString());
                    mDialog = DialogThridUtils.createLoadingDialog(getActivity(), "正在加载");
                    // The start date is sent with " 23:59:59" appended, and the goods type and
                    // load type are fixed values rather than form fields. insuFee is the value
                    // checked or recomputed above.
                    new SafeNewHttp(getActivity(), tvSaveCompany.getText().toString(),
                            tvSaveProduct.getText().toString(),
                            tvInsuType.getText().toString(),
                            etHolderName.getText().toString(),
                            phoneNum,
                            etInsureName.getText().toString(),
                            tvPackType.getText().toString(),
                            "粮谷类",
                            "非集装箱",
                            etGoodsName.getText().toString(),
                            etGoodsAmount.getText().toString(),
                            transport,
                            etDeparture.getText().toString(),
                            etStopovers.getText().toString(),
                            etDestination.getText().toString(),
                            tvExpectStartTime.getText().toString() + " 23:59:59",
                            baoeInt + "",
                            insuFee,
                            number,
                            tvNumberContent.getText().toString(),
                            "0",
                            holderClientType

                    ) {
                        @Override
                        public void onSuccess(String orderID) {
                            // On success the loading dialog closes and the guard resets.
                            // PayActivity then receives the order ID plus the form values, with
                            // coverage in whole yuan and the premium as computed.
                            DialogThridUtils.closeDialog(SafeFragment.this.mDialog);
                            SafeFragment.this.checkbook = true;
                            SafeFragment.this.isSuccess = true;
                            Intent intent = new Intent(SafeFragment.this.getActivity(), PayActivity.class);
                            intent.putExtra("fromhere", "toutao");
                            intent.putExtra("orderID", orderID);
                            intent.putExtra("insuCompany", tvSaveCompany.getText().toString());
                            intent.putExtra("productType", tvSaveProduct.getText().toString());
                            intent.putExtra("insuType", tvInsuType.getText().toString());
                            intent.putExtra("holderName", etHolderName.getText().toString());
                            intent.putExtra("insureName", etInsureName.getText().toString());
                            intent.putExtra("packType", tvPackType.getText().toString());
                            intent.putExtra("goodsType", "粮谷类");
                            intent.putExtra("loadType", "非集装箱");
                            intent.putExtra("goodsName", etGoodsName.getText().toString());
                            intent.putExtra("goodsAmount", etGoodsAmount.getText().toString());
                            intent.putExtra("transportType", tvTransportType.getText().toString());
                            intent.putExtra("departure", etDeparture.getText().toString());
                            intent.putExtra("destination", etDestination.getText().toString());
                            intent.putExtra("expectStartTime", tvExpectStartTime.getText().toString());
                            intent.putExtra("coverage", baoeInt + "");
                            intent.putExtra("insuFee", SafeFragment.this.insuFee);
                            intent.putExtra("number", SafeFragment.this.number);
                            intent.putExtra("numberContent", tvNumberContent.getText().toString());
                            SafeFragment.this.getActivity().startActivity(intent);
                        }

                        @Override
                        public void onFail() {
                            super.onFail();
                            DialogThridUtils.closeDialog(SafeFragment.this.mDialog);
                            SafeFragment.this.checkbook = true;
                            SafeFragment.this.isSuccess = true;

                        }
                    }.execute();
                }
            }
        }
    }

    void showDatePicker() {

        PickerHelper.showDateTimePicker1(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the + 1. Month and day are not zero-padded.
                tvExpectStartTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saves the whole form, including the fee label and the number code, each time the
        // fragment stops. onInitialize reads these values back when no order bean was passed.
        String saveCompany = tvSaveCompany.getText().toString();
        String saveProduct = tvSaveProduct.getText().toString();
        PrefUtil.saveSafeMsg(saveCompany, saveProduct, tvInsuType.getText().toString(), etHolderName.getText().toString(), etHolderPhone.getText().toString(), etInsureName.getText().toString(), tvPackType.getText().toString(), "粮谷类", "非集装箱", etGoodsName.getText().toString(), etGoodsAmount.getText().toString(), tvTransportType.getText().toString(), etDeparture.getText().toString(), etStopovers.getText().toString(), etDestination.getText().toString(), tvExpectStartTime.getText().toString(), etCoverage.getText().toString(), tvInsuFee.getText().toString(), number, tvNumberContent.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. With a logged-in user, for example after returning from
        // LoginActivity, the rate is requested again with that user's ID. Guests get no request
        // here.
        if (!StringUtils.isEmpty(PrefUtil.getUserId())) {
            reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        inform.setSelected(true);
        inform.setFocusable(true);
        inform.requestFocus();
    }

    public void onInitialize() {
        // Fills the form from the first source that applies. The sources, in order: a SafeNewBean
        // under "retmsg"; a SafeDetailBean under "retmsg1" whose product type is not "国际货运"; an
        // AdminSafeBean entry under "retmsg2" whose product type is "国际货运"; otherwise saved
        // preferences plus the last order from the server. Every branch sets the start date to
        // today.
        final AdminSafeBean.RetmsgBean.ListBean listBean = (AdminSafeBean.RetmsgBean.ListBean) getArguments().getSerializable("retmsg2");
        SafeNewBean.RetmsgBean retmsg = (SafeNewBean.RetmsgBean) getArguments().getSerializable("retmsg");
        SafeDetailBean.RetmsgBean retmsg1 = (SafeDetailBean.RetmsgBean) getArguments().getSerializable("retmsg1");
        if (retmsg != null) {
            tvSaveCompany.setText(retmsg.getInsuCompany());
            tvInsuType.setText(retmsg.getInsuType());
            tvSaveProduct.setText(retmsg.getProductType());
            tvTransportType.setText(retmsg.getTransportType());
            etHolderName.setText(retmsg.getHolderName());
            etHolderPhone.setText(retmsg.getHolderPhone());
            etInsureName.setText(retmsg.getInsureName());
            tvPackType.setText(retmsg.getPackType());
            etGoodsName.setText(retmsg.getGoodsName());
            etGoodsAmount.setText(retmsg.getGoodsAmount());
            etDeparture.setText(retmsg.getDeparture());
            etStopovers.setText(retmsg.getStopovers());
            tvNumberContent.setText(retmsg.getCarNo());
            etDestination.setText(retmsg.getDestination());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String dateText = formatter.format(curDate);
            tvExpectStartTime.setText(dateText);
            // Beans hold coverage in yuan, and integer division gives the ten-thousand units the
            // field uses. For example, "35000" becomes 3. Setting it fires the watcher and a rate
            // request.
            int coverae = Integer.parseInt(retmsg.getCoverage()) / 10000;
            etCoverage.setText(String.valueOf(coverae));
        } else if (retmsg1 != null && !retmsg1.getProductType().equals("国际货运")) {
            tvSaveCompany.setText(retmsg1.getInsuCompany());
            tvInsuType.setText(retmsg1.getInsuType());
            tvSaveProduct.setText(retmsg1.getProductType());
            tvTransportType.setText(retmsg1.getTransportType());
            etHolderName.setText(retmsg1.getHolderName());
            etHolderPhone.setText(retmsg1.getHolderPhone());
            etInsureName.setText(retmsg1.getInsureName());
            tvPackType.setText(retmsg1.getPackType());
            tvNumberContent.setText(retmsg1.getCarNo());
            etGoodsName.setText(retmsg1.getGoodsName());
            etGoodsAmount.setText(retmsg1.getGoodsAmount());
            etDeparture.setText(retmsg1.getDeparture());
            etStopovers.setText(retmsg1.getStopovers());
            etDestination.setText(retmsg1.getDestination());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String dateText = formatter.format(curDate);
            tvExpectStartTime.setText(dateText);
            int coverae = Integer.parseInt(retmsg1.getCoverage()) / 10000;
            etCoverage.setText(String.valueOf(coverae));
        } else if (listBean != null && listBean.getProductType().equals("国际货运")) {
            tvSaveCompany.setText(listBean.getInsuCompany());
            tvInsuType.setText(listBean.getInsuType());
            tvSaveProduct.setText(listBean.getProductType());
            tvTransportType.setText(listBean.getTransportType());
            etHolderName.setText(listBean.getHolderName());
            etHolderPhone.setText(listBean.getHolderPhone());
            etInsureName.setText(listBean.getInsureName());
            tvPackType.setText(listBean.getPackType());
            etGoodsName.setText(listBean.getGoodsName());
            etGoodsAmount.setText(listBean.getGoodsAmount());
            tvNumberContent.setText(listBean.getCarNo());
            etDeparture.setText(listBean.getDeparture());
            etStopovers.setText(listBean.getStopovers());
            etDestination.setText(listBean.getDestination());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String dateText = formatter.format(curDate);
            tvExpectStartTime.setText(dateText);
            int coverae = Integer.parseInt(listBean.getCoverage()) / 10000;
            etCoverage.setText(String.valueOf(coverae));
        } else {
            isDayChanged = true;
            etHolderName.setText(PrefUtil.getSafeMsgOfHolderName());
            etHolderPhone.setText(PrefUtil.getSafeMsgOfhHolderPhone());
            etInsureName.setText(PrefUtil.getSafeMsgOfInsureName());
            // In the fallback branch the pack type is "纸箱" when none was saved. The other fields
            // take their saved text directly.
            tvPackType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfPackType()) ? "纸箱" : PrefUtil.getSafeMsgOfPackType());
            etGoodsName.setText(PrefUtil.getSafeMsgOfGoodsName());
            etGoodsAmount.setText(PrefUtil.getSafeMsgOfGoodsAmount());
            etDeparture.setText(PrefUtil.getSafeMsgOfDeparture());
            etStopovers.setText(PrefUtil.getSafeMsgOfStopovers());
            etDestination.setText(PrefUtil.getSafeMsgOfDestination());
            tvNumberContent.setText(PrefUtil.getSafeMsgOfNumberContent());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String dateText = formatter.format(curDate);
            tvExpectStartTime.setText(dateText);

            // Fills company, product and type from the last order. For each of these, a value
            // saved in preferences wins over the server value. A server product of "国际货运" is never
            // applied.
            new LastSafeMsgHttp() {
                @Override
                public void onSuccess(LastSafeMsgBean bean) {
                    super.onSuccess(bean);
                    try {
                        if (bean != null&&bean.getRetmsg()!=null&&bean.getRetmsg().getInsurance()!=null) {
                            LastSafeMsgBean.RetmsgBean.InsuranceBean insurance = bean.getRetmsg().getInsurance();
                            if (!TextUtils.isEmpty(insurance.getInsuCompany())) {
                                tvSaveCompany.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfInsuCompany()) ? insurance.getInsuCompany() : PrefUtil.getSafeMsgOfInsuCompany());
                            }
                            if (!TextUtils.isEmpty(insurance.getProductType())) {
                                if (!insurance.getProductType().equals("国际货运")) {
                                    tvSaveProduct.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfProductType()) ? insurance.getProductType() : PrefUtil.getSafeMsgOfProductType());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getInsuType())) {
                                tvInsuType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfInsuType()) ? insurance.getInsuType() : PrefUtil.getSafeMsgOfInsuType());
                            }
                            // Once company and product are set, some company/product pairs force
                            // the product to "普货" or the cover type to "基本险".
                            if ("阳光保险集团".equals(tvSaveCompany.getText().toString()) && !"整车".equals(tvSaveProduct.getText())) {
                                tvSaveProduct.setText("普货");
                            } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && ("普货".equals(tvSaveProduct.getText().toString()) || "整车".equals(tvSaveProduct.getText().toString()))) {
                                tvInsuType.setText("基本险");
                            } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && "红枣".equals(tvSaveProduct.getText().toString())) {
                                tvInsuType.setText("基本险");
                            } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && "果蔬".equals(tvSaveProduct.getText().toString())) {
                                tvInsuType.setText("基本险");
                            }

                            // Holder, goods and route fields from the server are applied only when
                            // a retmsg2 bean was passed. In that case the server value is used
                            // when nothing was saved, and the bean's value otherwise.
                            if (!TextUtils.isEmpty(insurance.getHolderName())) {
                                if (listBean!=null) {

                                    etHolderName.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfHolderName()) ? insurance.getHolderName() : listBean.getHolderName());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getHolderPhone())) {
                                if (listBean!=null) {

                                    etHolderPhone.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfhHolderPhone()) ? insurance.getHolderPhone() : listBean.getHolderPhone());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getInsureName())) {
                                if (listBean!=null) {

                                    etInsureName.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfInsureName()) ? insurance.getInsureName() : listBean.getInsureName());
                                }
                            }
                            // Pack type becomes "木箱" when none was saved and the server value
                            // otherwise. The steps at the end of this callback then set it to
                            // "纸箱".
                            if (!TextUtils.isEmpty(insurance.getPackType())) {
                                tvPackType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfPackType()) ? "木箱" : insurance.getPackType());
                            }
                            if (!TextUtils.isEmpty(insurance.getGoodsType())) {
                                String goodsType = insurance.getGoodsType();
                                if (goodsType.equals("木、木桨及木制口；纸、纸桨")) {
                                } else if (goodsType.equals("医药类")) {
                                } else if (goodsType.equals("粮食、食品、果蔬、饮料")) {
                                } else if (goodsType.equals("金属原料、矿产及建材类")) {
                                } else if (goodsType.equals("电器、机械、运输工具")) {
                                } else if (goodsType.equals("轻纺、文体、日用品、工艺品")) {
                                } else if (goodsType.equals("石油、化工原料及其制品")) {
                                } else if (goodsType.equals("植物产品")) {
                                } else if (goodsType.equals("车辆")) {
                                } else if (goodsType.equals("玻璃及其制品似材料的制品")) {
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getGoodsName())) {
                                if (listBean != null) {
                                    etGoodsName.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfGoodsName()) ? insurance.getGoodsName() : listBean.getGoodsName());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getGoodsAmount())) {
                                if (listBean!=null) {

                                    etGoodsAmount.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfGoodsAmount()) ? insurance.getGoodsAmount() : listBean.getGoodsAmount());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getTransportType())) {
                                if (listBean!=null) {

                                    // Transport type becomes "陆运" when none was saved and the
                                    // server value otherwise. The end of this callback then
                                    // overwrites it with "汽运".
                                    tvTransportType.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfTransportType()) ? "陆运" : insurance.getTransportType());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getDeparture())) {
                                if (listBean!=null) {

                                    etDeparture.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfDeparture()) ? insurance.getDeparture() : listBean.getDeparture());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getStopovers())) {
                                if (listBean!=null) {

                                    etStopovers.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfStopovers()) ? insurance.getStopovers() : listBean.getStopovers());
                                }
                            }
                            if (!TextUtils.isEmpty(insurance.getDestination())) {
                                if (listBean!=null) {

                                    etDestination.setText(TextUtils.isEmpty(PrefUtil.getSafeMsgOfDestination()) ? insurance.getDestination() : listBean.getDestination());
                                }
                            }
                            // The number code follows whichever transport number the last order
                            // carried, with later checks winning. For example, a car number plus a
                            // freight number gives "2". The end of this callback then sets it to
                            // "4".
                            if (!TextUtils.isEmpty(insurance.getCarNo())) {
                                number = "4";//车牌号
                            }
                            if (!TextUtils.isEmpty(insurance.getFlightNo())) {
                                number = "3";//航班号
                            }
                            if (!TextUtils.isEmpty(insurance.getFreightNo())) {
                                number = "2";//托运单
                            }
                            if (!TextUtils.isEmpty(insurance.getDeliveryNo())) {
                                number = "2";//提单
                            }
                            tvSaveCompany.getText().toString();
                            // These final defaults run after every field above. Whenever the
                            // response has an insurance record, pack type, transport type, the rb2
                            // and rb3 visibility and the number code end with these values.
                            tvPackType.setText("纸箱");
                            tvTransportType.setText("汽运");
                            rb2.setVisibility(View.VISIBLE);
                            rb3.setVisibility(View.VISIBLE);
                            number = "4";
                        }
                    }catch (NullPointerException e){

                    }

                }
            }.execute();
            // Hides the notice only in the fallback branch. It runs right after the request is
            // started, not after its response.
            inform.setVisibility(View.GONE);
        }
        // Runs synchronously after whichever branch ran, so a saved code "1" to "4" replaces the
        // default "4". Any other saved value leaves number unchanged. The server callback,
        // arriving later, may still set it again.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeCompany(SafeCompany event) {
        // Every subscriber ignores events while NewSafeFragment.page is 1. For a company choice,
        // the cover type is picked from the new company and the product still shown. Then the pack
        // and transport defaults are set, the company label is set, the product resets to "普货",
        // the fee label to zero, and a new rate is requested.
        if (NewSafeFragment.page != 1) {

            if (tvSaveCompany != null) {
                if ("国寿财".equals(event.getSafeCompany()) && !"普货".equals(tvSaveProduct.getText()) && !"整车".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("基本险");
                } else if ("太平洋保险".equals(event.getSafeCompany())) {
                    tvInsuType.setText("一切险");
                } else if ("太平洋保险".equals(event.getSafeCompany()) && "轿运".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("一切险");
                } else if ("中国人民保险".equals(event.getSafeCompany()) && "轿运".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("基本险");
                } else if ("中国人民保险".equals(event.getSafeCompany()) && "果蔬".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("基本险");
                } else if ("中国人民保险".equals(event.getSafeCompany()) && ("普货".equals(tvSaveProduct.getText()) || "整车".equals(tvSaveProduct.getText()))) {
                    tvInsuType.setText("基本险");
                } else {
                    tvInsuType.setText("基本险");
                }
                event.getSafeCompany();
                tvPackType.setText("纸箱");
                tvTransportType.setText("汽运");
                rb2.setVisibility(View.VISIBLE);
                rb3.setVisibility(View.VISIBLE);
            }

            if (event != null) {
                tvSaveCompany.setText(event.getSafeCompany());
            }

            // Reset after the cover type was chosen above, so those checks saw the previous
            // product, not "普货".
            tvSaveProduct.setText("普货");
            tvInsuFee.setText("0元");

            // Guests request without a user ID and logged-in users with theirs. The same split
            // appears in every handler below that requests a rate.
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                if ("太平洋保险".equals(event.getSafeCompany()) && "轿运".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("一切险");
                }
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                if ("太平洋保险".equals(event.getSafeCompany()) && "轿运".equals(tvSaveProduct.getText())) {
                    tvInsuType.setText("一切险");
                }

                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
            inform.setVisibility(View.GONE);
        }


    }

    /**
     * 保险公司产品
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSafeProduct(SafeProduct event) {
        // A product choice resets the fee label, adjusts product and cover type per company, and
        // requests a new rate. The visibility check limits the adjustments to when the product row
        // is shown.
        if (NewSafeFragment.page != 1) {
            if (tvSaveProduct != null) {
                tvSaveProduct.setText(event.getSafeProduct());
            }
            tvInsuFee.setText("0元");
            if (tvSaveProduct != null) {
                if (tvSaveProduct.getVisibility() == View.VISIBLE) {
                    // Choosing "年保" opens a dialog offering to phone the service number from
                    // resources. The product label keeps "年保", and a rate is still requested for
                    // it afterwards.
                    if ("年保".equals(event.getSafeProduct())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        // A new dialog is built for each such event and kept in the field so the
                        // button handlers can dismiss it.
                        dialog = builder.create();
                        if (!dialog.isShowing()) {
                            View view = View.inflate(getActivity(), R.layout.dialog_confirm_call, null);
                            dialog.setView(view, 0, 0, 0, 0);
                            TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg);
                            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                                             @Override
                                                             public void onClick(View v) {
                                                                 PhoneCallUtil.call(getActivity(), getActivity().getString(R.string.servicePhoneNum));
                                                                 dialog.dismiss();
                                                             }
                                                         }
                            );
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.dismiss();
                                                            }
                                                        }
                            );
                            // Touches outside do not dismiss it, so the user answers through the
                            // two buttons.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    } else {
                        // Per-company rules. Some product choices are replaced, for example "果蔬"
                        // becomes "普货" for one company, and the cover type is set to match. A "整车"
                        // choice also fills the goods name from resources.
                        if ("太平洋保险".equals(tvSaveCompany.getText().toString()) && "果蔬".equals(event.getSafeProduct())) {
                            tvSaveProduct.setText("普货");
                            tvInsuType.setText("基本险");
                        } else if ("太平洋保险".equals(tvSaveCompany.getText().toString()) && "轿运".equals(event.getSafeProduct())) {
                            tvInsuType.setText("一切险");
                        } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && "轿运".equals(event.getSafeProduct())) {
                            tvInsuType.setText("基本险");
                            tvSaveProduct.setText(event.getSafeProduct());
                        } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && "果蔬".equals(event.getSafeProduct())) {
                            tvInsuType.setText("基本险");
                            tvSaveProduct.setText("果蔬");
                        } else if ("中国人民保险".equals(tvSaveCompany.getText().toString()) && ("普货".equals(event.getSafeProduct()) || "整车".equals(event.getSafeProduct()))) {
                            if ("整车".equals(event.getSafeProduct())) {
                                etGoodsName.setText(getResources().getString(R.string.safe_good_name));
                            } else {
                                tvInsuType.setText("基本险");
                                tvSaveProduct.setText(event.getSafeProduct());
                                Log.e("SafeProduct3", event.getSafeProduct());
                            }
                        } else if ("整车".equals(event.getSafeProduct())) {
                            etGoodsName.setText(getResources().getString(R.string.safe_good_name));
                            tvSaveProduct.setText(event.getSafeProduct());
                            Log.e("SafeProduct4", event.getSafeProduct());
                            tvInsuType.setText("基本险");
                            tvTransportType.setText("汽运");
                        } else if ("国寿财".equals(tvSaveCompany.getText().toString())) {
                            tvInsuType.setText("基本险");
                        } else {
                            tvSaveProduct.setText(event.getSafeProduct());
                            Log.e("SafeProduct5", event.getSafeProduct());
                            tvInsuType.setText("基本险");
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                if ("太平洋保险".equals(tvSaveCompany.getText().toString()) && "轿运".equals(event.getSafeProduct())) {
                    tvInsuType.setText("一切险");
                }
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                if ("太平洋保险".equals(tvSaveCompany.getText().toString()) && "轿运".equals(event.getSafeProduct())) {
                    tvInsuType.setText("一切险");
                }
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
        }
    }


    /**
     * 计算保费
     */
    public void reqSafeMsgHttp(String insuCompany, String productType, String insuType, String userId) {

        // The HTTP object and its callback are created on the first call only. Each call then runs
        // it with the current company, product, type and user ID; callers pass an empty ID for
        // guests.
        if (safeMsgHttp == null) {
            safeMsgHttp = new SafeMsgHttp() {
                @Override
                public void onSuccess(SafeMsgBean bean) {
                    // Stores every value of the response in fields. The watcher, calculateMoney
                    // and submit read them later.
                    rate = bean.getRetmsg().getRate();
                    myPurse = bean.getRetmsg().getMyPurse();
                    isVip = bean.getRetmsg().getInsuVip();
                    minimum = bean.getRetmsg().getMinimum();

                    limitMax = bean.getRetmsg().getLimitMax();
                    int max = Integer.parseInt(limitMax);
                    if (!TextUtils.isEmpty(etCoverage.getText().toString())) {
                        // The cast applies after the multiply, so "2.5" is checked as 25000 here,
                        // while the watcher rejects "2.5" outright.
                        int money = (int) (Double.parseDouble(etCoverage.getText().toString()) * 10000);
                        // Amounts over the limit are clamped to whole ten-thousands; for example,
                        // a max of 500000 gives "50". That setText fires the watcher, which
                        // requests the rate once more.
                        if (money > max) {
                            ToastUtil.showToast(getActivity(), R.layout.my_toast, "该产品最大投保额度为" + max + "元");
                            etCoverage.setText(String.valueOf(max / 10000));
                        }
                    }
                    // The premium is recomputed from the new rate even when the amount was not
                    // clamped.
                    calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), etCoverage.getText().toString());

                }

                @Override
                public void onFail() {

                }
            };
            safeMsgHttp.execute(insuCompany, productType, insuType, userId);

        } else {
            // Later calls reuse the same object, so its one callback keeps writing into this
            // fragment's fields.
            safeMsgHttp.execute(insuCompany, productType, insuType, userId);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPackType(PackType event) {
        if (NewSafeFragment.page != 1) {
            if (tvPackType != null) {
                tvPackType.setText(event.getPackType());
            }
            // A pack type change triggers no new rate request. The premium is only recomputed from
            // the cached rate and minimum.
            calculateMoney(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), etCoverage.getText().toString());


        }
    }

    /**
     * GoodsType and LoadType events are accepted but change nothing. The order always sends fixed
     * goods and load types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(GoodsType event) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTrue(RegionTrue event) {
        if (NewSafeFragment.page != 1) {
            // RegionTrue carries the departure and RegionTion the destination. Each is written as
            // the event's position text.
            etDeparture.setText(event.getPosition());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRegionTion(RegionTion event) {
        if (NewSafeFragment.page != 1) {
            etDestination.setText(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoodsType(LoadType event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(TransportType event) {
        if (NewSafeFragment.page != 1) {
            if (tvTransportType != null) {
                // A transport type change affects neither the rate nor the premium.
                tvTransportType.setText(event.getTransportType());
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTransportType(InsuType event) {
        if (NewSafeFragment.page != 1) {
            if (tvInsuType != null) {
                // The label with the theft suffix is stored as plain "综合险", which is the name the
                // coverage watcher compares against.
                if ("综合险(含盗抢)".equals(event.getInsuType())) {
                    tvInsuType.setText("综合险");
                } else {
                    tvInsuType.setText(event.getInsuType());
                }
            }
            tvInsuFee.setText("0元");
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
        }
    }


    /**
     * Also reached through the ll_share case of onClick(View), so the share sheet opens from
     * either path.
     */
    @OnClick(R.id.ll_share)
    public void onClick() {
        share();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CodeEvent event) {
        if (NewSafeFragment.page != 1) {
            String code = event.getCode();
            // Codes "11" and "21" set product "普货" with "基本险"; "22" sets the same product with
            // "综合险"; "23" sets "果蔬" with "基本险", each for one company. The saved code is then
            // cleared so it is not applied again. Other codes change nothing but still request a
            // rate.
            if (code.equals("11") || code.equals("21")) {
                tvSaveCompany.setText("中国人民保险");
                tvSaveProduct.setText("普货");
                tvInsuType.setText("基本险");
                PrefUtil.saveCode("");
            } else if (code.equals("22")) {
                tvSaveCompany.setText("中国人民保险");
                tvSaveProduct.setText("普货");
                tvInsuType.setText("综合险");
                PrefUtil.saveCode("");
            } else if (code.equals("23")) {
                tvSaveCompany.setText("中国人民保险");
                tvSaveProduct.setText("果蔬");
                tvInsuType.setText("基本险");
                PrefUtil.saveCode("");
            }
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(changeFragment event) {
        if (NewSafeFragment.page != 1) {

            // Maps three short keys to a company label. Any other key keeps the current company;
            // product, type and the rate request follow in every case.
            switch (event.getChangeFragment()) {
                case "太平洋":
                    tvSaveCompany.setText("太平洋保险");
                    break;
                case "人保":
                    tvSaveCompany.setText("中国人民保险");
                    break;
                case "阳光":
                    tvSaveCompany.setText("国寿财");
                    break;
            }

            inform.setVisibility(View.GONE);
            tvSaveProduct.setText("普货");
            tvInsuType.setText("基本险");
            // Each of the three companies gets the same transport, pack and radio-button defaults.
            // A company label outside these three keeps its current values.
            if (tvSaveCompany.getText().toString().equals("太平洋保险")) {
                tvTransportType.setText("汽运");
                tvPackType.setText("纸箱");
                rb2.setVisibility(View.VISIBLE);
                rb3.setVisibility(View.VISIBLE);

            } else if (tvSaveCompany.getText().toString().equals("中国人民保险")) {
                tvTransportType.setText("汽运");
                tvPackType.setText("纸箱");
                rb2.setVisibility(View.VISIBLE);
                rb3.setVisibility(View.VISIBLE);
            }else if (tvSaveCompany.getText().toString().equals("国寿财")) {
                tvTransportType.setText("汽运");
                tvPackType.setText("纸箱");
                rb2.setVisibility(View.VISIBLE);
                rb3.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(PrefUtil.getUserId())) {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), "");
            } else {
                reqSafeMsgHttp(tvSaveCompany.getText().toString(), tvSaveProduct.getText().toString(), tvInsuType.getText().toString(), PrefUtil.getUserId());
            }
        }
    }

    private void setOnClick() {
        // Every view here reports to onClick(View). The number-type label is registered in
        // findViewById instead.
        ll_choose.setOnClickListener(this);
        etHolderName.setOnFocusChangeListener(focusListener);
        etCoverage.setOnFocusChangeListener(focusListener);
        etHolderPhone.setOnFocusChangeListener(focusListener);
        tvSaveCompany.setOnClickListener(this);
        tvSaveProduct.setOnClickListener(this);
        tvInsuType.setOnClickListener(this);
        tvExpectStartTime.setOnClickListener(this);
        tvPackType.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tv_kf.setOnClickListener(this);
        tv_akf.setOnClickListener(this);
        tvOpen.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tvTransportType.setOnClickListener(this);
        rootview.findViewById(R.id.ll_share).setOnClickListener(this);
    }

    /**
     * 组件初始化
     **/
    private void findViewById() {
        // Looks up every view from the cached root and sets two defaults. Coverage starts at "1"
        // (one ten-thousand unit) before any watcher exists, and the number code starts at "4".
        scrollView = (ScrollView) rootview.findViewById(R.id.scrollview);

        ll_choose = (LinearLayout) rootview.findViewById(R.id.fg_safenew_ll);
        iv_agree = (ImageView) rootview.findViewById(R.id.fg_safenew_iv_agree);
        iv_no_choose = (ImageView) rootview.findViewById(R.id.fg_safenew_iv_nochoose);
        tv_no_agreement = (TextView) rootview.findViewById(R.id.tv_no_submit);
        tvSaveCompany = (TextView) rootview.findViewById(R.id.tv_save_company);
        tvSaveProduct = (TextView) rootview.findViewById(R.id.tv_save_product);
        tvInsuType = (TextView) rootview.findViewById(R.id.tv_insu_type);
        tvExpectStartTime = (TextView) rootview.findViewById(R.id.tv_expectStartTime);
        checkBox = (CheckBox) rootview.findViewById(R.id.checkbox);
        checkBox1 = (CheckBox) rootview.findViewById(R.id.checkbox1);
        etHolderPhone = (EditText) rootview.findViewById(R.id.et_holderPhone);

        etHolderName = (EditText) rootview.findViewById(R.id.et_holderName);
        etInsureName = (EditText) rootview.findViewById(R.id.et_insureName);
        etGoodsName = (EditText) rootview.findViewById(R.id.et_goodsName);
        etGoodsAmount = (EditText) rootview.findViewById(R.id.et_goodsAmount);

        tvPackType = (TextView) rootview.findViewById(R.id.tv_packType);
        tvTransportType = (TextView) rootview.findViewById(R.id.tv_transportType);
        tvNumberContent = (TextView) rootview.findViewById(R.id.tv_numberContent);

        etDeparture = (EditText) rootview.findViewById(R.id.et_departure);
        etDestination = (EditText) rootview.findViewById(R.id.et_destination);
        etStopovers = (EditText) rootview.findViewById(R.id.et_stopovers);
        etCoverage = (EditText) rootview.findViewById(R.id.et_coverage);
        etCoverage.setText("1");

        tvInsuFee = (TextView) rootview.findViewById(R.id.tv_insuFee);
        tvAgreement = (TextView) rootview.findViewById(R.id.tv_insurance_clause);
        tv_submit = (TextView) rootview.findViewById(R.id.tv_submit);
        rgGroup = (RadioGroup) rootview.findViewById(R.id.rg_group);
        etHolderPhone = (EditText) rootview.findViewById(R.id.et_holderPhone);
        tv_akf = (TextView) rootview.findViewById(R.id.tv_akf);
        tvOpen = (TextView) rootview.findViewById(R.id.tv_open);
        tv_kf = (TextView) rootview.findViewById(R.id.tv_kf);
        inform = (TextView) rootview.findViewById(R.id.inform);
        rb1 = (RadioButton) rootview.findViewById(R.id.rb1);
        rb2 = (RadioButton) rootview.findViewById(R.id.rb2);
        rb3 = (RadioButton) rootview.findViewById(R.id.rb3);
        rb4 = (RadioButton) rootview.findViewById(R.id.rb4);
        danWei = (TextView) rootview.findViewById(R.id.tv_number_type);
        danWei.setOnClickListener(this);
        number = "4";
        // Radio buttons map to number codes "1" to "4". Any other checked ID, including -1 when
        // the group is cleared, leaves number unchanged.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        number = "1";
                        break;
                    case R.id.rb2:
                        number = "2";
                        break;
                    case R.id.rb3:
                        number = "3";
                        break;
                    case R.id.rb4:
                        number = "4";
                        break;
                }
            }
        });

    }

    public void share() {
        // Builds a new share sheet on each tap. The title link and the page link are both the base
        // URL plus urlMiddle plus the stored user ID.
        oneKeyShare = new OnekeyShare();
        oneKeyShare.disableSSOWhenAuthorize();
        oneKeyShare.setTitle("保费低，理赔快，分分钟出单，专业!");//分享标题
        oneKeyShare.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oneKeyShare.setText("我发现了一个非常好用的物流平台,大家快来注册呀!");
        oneKeyShare.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The two platforms named here get share type 4; every other platform keeps the
                // default parameters.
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

}
