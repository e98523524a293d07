/*
 * Collects a cargo insurance application, shows the premium while the insured amount is typed, and
 * submits the form through PASafeHttp. The TextWatcher on etSafeMoney keeps tvMoney at 0.05% of
 * the amount, rounded to two places with a floor of 50. submit reads that text back, converts it
 * to fen and sends it with the other fields. On success, PrefUtil's safe-message entries are
 * cleared and PayActivity is opened with the server's order details before this screen finishes.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.SafeBean;
import com.dalrator.apps.wuliushijie.http.PASafeHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.jaeger.library.StatusBarUtil;

import java.math.BigDecimal;
import java.util.Calendar;

public class SafeActivity extends BaseActivty {


    @Bind(R.id.et_person)
    EditText etPerson;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    @Bind(R.id.tv_date)
    TextView etDate;
    @Bind(R.id.et_wrap_way)
    EditText etWrapWay;
    @Bind(R.id.et_weight_number)
    EditText etWeightNumber;
    @Bind(R.id.et_safe_money)
    EditText etSafeMoney;
    @Bind(R.id.et_start_addr)
    EditText etStartAddr;
    @Bind(R.id.et_end_addr)
    EditText etEndAddr;
    @Bind(R.id.et_transport_tool)
    EditText etTransportTool;
    @Bind(R.id.et_bill_number)
    EditText etBillNumber;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initAfterSetContentView() {

        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 0);
        etSafeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Premium is amount × 0.0005, rounded half-up to 2 decimals, with 50 as the
                // minimum. For example, 200000 gives 100.0, while 100000 gives exactly 50.0 and
                // takes the else branch. Anything Long.parseLong rejects (empty text, decimals
                // such as 1.5, or too many digits) falls to the catch and also shows 50.0, so
                // after any edit tvMoney holds a number submit can parse.
                try {
                    double money = Long.parseLong(s.toString()) * 0.0005;
                    // new BigDecimal(double) keeps the exact binary value of money, and the
                    // half-up rounding is applied to that value.
                    BigDecimal bigDecimal = new BigDecimal(money);
                    double money1 = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (money1 > 50) {
                        tvMoney.setText(String.valueOf(money1));
                    } else {
                        tvMoney.setText("50.0");
                    }

                } catch (Exception e) {
                    tvMoney.setText("50.0");
                }

            }
        });
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        // Required fields are checked top to bottom and the first gap stops submission. Wrap way,
        // weight and transport tool are not checked and are sent as typed, even when empty.
        if (TextUtils.isEmpty(etPerson.getText())) {
            ToastUtil.show("请填写投保人姓名");
            return;
        }
        if (TextUtils.isEmpty(etGoodsName.getText())) {
            ToastUtil.show("请填写启运货物名称");
            return;
        }
        // The date also counts as missing while its text still matches the safe_msg string.
        if (TextUtils.isEmpty(etDate.getText()) || etDate.getText().equals(getResources().getString(R.string.safe_msg))) {
            ToastUtil.show("请选择货物启运日期");
            return;
        }
        if (TextUtils.isEmpty(etSafeMoney.getText())) {
            ToastUtil.show("请填写保额");
            return;
        }
        if (TextUtils.isEmpty(etStartAddr.getText())) {
            ToastUtil.show("请填写启运地");
            return;
        }
        if (TextUtils.isEmpty(etEndAddr.getText())) {
            ToastUtil.show("请填写目的地");
            return;
        }
        if (TextUtils.isEmpty(etBillNumber.getText())) {
            ToastUtil.show("请填写提单/运单/发票号");
            return;
        }

        // The picked date gets " 00:00:00" appended, and the premium is sent in fen: a tvMoney of
        // "100.0" becomes Math.round(10000.0) = 10000, which rounds away floating-point error from
        // the multiplication.
        new PASafeHttp(etPerson.getText().toString(), etGoodsName.getText().toString(), etDate.getText().toString() + " 00:00:00"
                , etWrapWay.getText().toString(), etWeightNumber.getText().toString(), etSafeMoney.getText().toString(), etStartAddr.getText().toString()
                , etEndAddr.getText().toString(), etTransportTool.getText().toString(), etBillNumber.getText().toString(),
                Math.round(Double.parseDouble(tvMoney.getText().toString()) * 100) + "") {
            @Override
            public void onSuccess(SafeBean bean) {
                // Clears both sets of safe-message values in PrefUtil before moving on to payment.
                PrefUtil.cleanSafeMsg();
                PrefUtil.cleanSafeMsg1();
                Intent intent = new Intent(SafeActivity.this, PayActivity.class);
                // The keys PayActivity reads; the toll comes back in fen.
                intent.putExtra("fromhere", "toutao");
                intent.putExtra("insuCompany", "平安保险");
                intent.putExtra("productType", "货运险");
                intent.putExtra("orderID", bean.getRetmsg().getPainsurance_Id());
                intent.putExtra("holderName", bean.getRetmsg().getInsured());
                intent.putExtra("expectStartTime", StringUtil.getDate(bean.getRetmsg().getStartDate()));
                intent.putExtra("departure", bean.getRetmsg().getStartAddr());
                intent.putExtra("destination", bean.getRetmsg().getEndAddr());
                intent.putExtra("coverage", String.valueOf(bean.getRetmsg().getInsurance_Money()));
                intent.putExtra("insuFee", String.valueOf(bean.getRetmsg().getToll() / 100));
                intent.putExtra("number", "提单/运单/发票号");
                intent.putExtra("numberContent", bean.getRetmsg().getInvoice());
                intent.putExtra("goodsName", bean.getRetmsg().getCargoName());
                startActivity(intent);
                // Finishing removes this form from the back stack, so returning from payment does
                // not show it again.
                finish();
            }
        }.execute();
    }


    @OnClick(R.id.tv_date)
    void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePicker picker = new DatePicker(this);
        // Years run from 2016 to 2050, and the initial selection is today; 1 is added to the month
        // because Calendar.MONTH counts from 0.
        picker.setRange(2016, 2050);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(getResources().getColor(R.color.AppColorOrange));
        picker.setSubmitText("确认选择");
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as year-month-day text, which submit sends with a time appended.
                etDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @OnClick(R.id.iv_share)
    public void share() {
        ShareUtil.showShareWindow(this);
    }

}
