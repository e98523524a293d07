/*
 * Shows one insurance policy and the actions allowed for it. initAfterSetContentView reads insuId,
 * payStatus and surrender from the launching Intent and picks a button layout with nonPay,
 * alreadyPay or tvKuang. It then requests the full policy through SafeDetailHttp; the success
 * callback keeps the result in retmsg, writes the summary into tvMsg and stores the amount in
 * forumMoney. The click handler uses that shared state: change and reinsure pass retmsg to another
 * screen, download reads its link, cancellation posts insuId through TuiBaoHttp, and pay
 * recomputes the amount and starts WeChat Pay. Until the response arrives, retmsg is null, so
 * download and pay do nothing.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.SafeDetailBean;
import com.dalrator.apps.wuliushijie.http.SafeDetailHttp;
import com.dalrator.apps.wuliushijie.http.TuiBaoHttp;
import com.dalrator.apps.wuliushijie.http.WXPayHttp;
import com.dalrator.apps.wuliushijie.util.ShareUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 保单详情
 */
public class SafeDetailActivity extends BaseActivty {


    @Override
    protected int getLayoutId() {
        return R.layout.act_safe_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initAfterSetContentView() {
        // Without an insuId nothing is set up: the buttons keep their inflated visibility and no
        // request is sent.
        if (null == getIntent() || TextUtils.isEmpty(getIntent().getStringExtra("insuId")))
            return;
        insuId = getIntent().getStringExtra("insuId");
        String surrender = getIntent().getStringExtra("surrender");
        // Each known status label picks a button arrangement. A label that matches no case leaves
        // the layout as inflated, while the request below still runs.
        switch (getIntent().getStringExtra("payStatus")) {
            case "未支付":
                nonPay("未支付");
                break;
            case "已支付":
                alreadyPay("已支付", surrender);
                break;
            case "已退保":
                tvKuang("已退保");
                break;
            case "退保中":
                tvKuang("退保中");
                break;
            case "修改保单中":
                tvKuang("修改保单中");
                break;
            case "已修改":
                tvKuang("已修改");
                break;
        }
        // This response arrives after the status switch above, so it can still hide the ll_change
        // shown there.
        new SafeDetailHttp(getIntent().getStringExtra("insuId")) {
            // Everything after super.onSuccess acts only when the response carries a retmsg body.
            @Override
            public void onSuccess(SafeDetailBean safeDetailBean) {
                super.onSuccess(safeDetailBean);
                retmsg = safeDetailBean.getRetmsg();
                if (null != retmsg) {
                    // An insurer name containing this substring hides the change row, whatever the
                    // status switch chose.
                    if (retmsg.getInsuCompany().contains("国任"))
                        ll_change.setVisibility(View.GONE);
                    StringBuffer sb = new StringBuffer();
                    // insuId is replaced by the server's value, so a later cancellation posts the
                    // response's id rather than the Intent's.
                    insuId = retmsg.getInsuId();
                    payStatus = retmsg.getPayStatus();
                    sb.append("保险公司 : " + retmsg.getInsuCompany());
                    sb.append("\n保险产品 : " + retmsg.getProductType());
                    // The insurance type goes in parentheses right after the product, so product A
                    // with type B reads A(B).
                    if (!TextUtils.isEmpty(retmsg.getInsuType()))
                        sb.append("").append("(").append(retmsg.getInsuType()).append(")").append("");
                    sb.append("\n投保人 : " + retmsg.getHolderName());
                    sb.append("\n被保人 : " + retmsg.getInsureName());
                    sb.append("\n联系电话 : " + retmsg.getHolderPhone());
                    sb.append("\n包装方式 : " + retmsg.getPackType());
                    sb.append("\n货物名称 : " + retmsg.getGoodsName());
                    sb.append("\n货物数量 : " + retmsg.getGoodsAmount());
                    sb.append("\n运输方式 : " + retmsg.getTransportType());
                    sb.append("\n起运地 : " + retmsg.getDeparture());
                    sb.append("      目的地 : " + retmsg.getDestination());
                    // substring(0, 10) keeps only the leading ten characters of the start time;
                    // the catch covers shorter values.
                    try {
                        sb.append("\n起运时间 : " + retmsg.getExpectStartTime().substring(0, 10) + "");
                    } catch (IndexOutOfBoundsException e) {
                        // start time shorter than a date: leave it out
                    }
                    // Car, delivery and flight numbers share one label, and each non-empty one
                    // gets its own line. The flight number is left out for one named insurer.
                    if (!TextUtils.isEmpty(retmsg.getCarNo()))
                        sb.append("\n运输号 : " + retmsg.getCarNo() + "");
                    if (!TextUtils.isEmpty(retmsg.getDeliveryNo()))
                        sb.append("\n运输号 : " + retmsg.getDeliveryNo() + "");
                    if (!TextUtils.isEmpty(retmsg.getFlightNo()) && !"国寿财".equals(retmsg.getInsuCompany()))
                        sb.append("\n运输号 : " + retmsg.getFlightNo() + "");
                    if (!TextUtils.isEmpty(retmsg.getFreightNo()))
                        sb.append("\n运单号 : " + retmsg.getFreightNo() + "");
                    // Coverage is shown in units of ten thousand. For example, 150000 gives 15.0,
                    // which prints as 15 because the remainder is zero, while 125000 gives 12.5
                    // and prints as is.
                    double coverage = Double.parseDouble(retmsg.getCoverage()) / 10000;
                    if (coverage % 1 == 0) {
                        sb.append("\n货值 : " + (int) coverage + "万元");
                    } else {
                        sb.append("\n货值 : " + coverage + "万元");
                    }

                    // With a red envelope, the amount is the fee truncated to a whole number minus
                    // the envelope quota. For example, fee 35.8 and quota 5 give 35 - 5 = 30.
                    if (retmsg.getRedEnvelope() != null) {
                        String forum = retmsg.getRedEnvelope().getQuota();
                        String insuFee = retmsg.getInsuFee();
                        int forum1 = Integer.parseInt(forum);
                        int insuFee1 = (int) Double.parseDouble(insuFee);
                        forumMoney = insuFee1 - forum1;

                        sb.append("\n保费 : " + insuFee1 + "元");
                        sb.append("\n红包金额 : " + forum1 + "元");
                        // The label follows the status from the Intent, not the payStatus just
                        // read from the response.
                        if ("未支付".equals(getIntent().getStringExtra("payStatus")))
                            sb.append("\n需付金额 : " + forumMoney + "元");
                        else {
                            sb.append("\n实付金额 : " + forumMoney + "元");
                        }
                    } else {
                        // Without an envelope, the fee is only truncated, so 35.8 shows as 35.
                        forumMoney = (int) Double.parseDouble(retmsg.getInsuFee());
                        sb.append("\n保费 : " + forumMoney + "元");
                    }
                    tvMsg.setText(sb);
                }
            }
        }.execute();
    }

    @Bind(R.id.order_detail_status)
    TextView order_detail_status;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_again)
    TextView tvAgain;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_download)
    TextView tvDownload;
    @Bind(R.id.tv_tuibao)
    TextView tv_tuibao;
    /**
     * Each ll_ row wraps one action button. nonPay, alreadyPay and tvKuang change the visibility
     * of these rows, never the buttons themselves.
     */
    @Bind(R.id.ll_tuibao)
    LinearLayout ll_tuibao;
    @Bind(R.id.ll_change)
    LinearLayout ll_change;  //修改
    @Bind(R.id.ll_again)
    LinearLayout ll_again;  //重新投保
    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.ll_download)
    LinearLayout ll_download;

    /**
     * Unpaid: only the reinsure and pay rows are visible, and pay gets the red background.
     */
    private void nonPay(String msg) {
        order_detail_status.setText(msg);
        ll_tuibao.setVisibility(View.GONE);
        ll_change.setVisibility(View.GONE);
        ll_again.setVisibility(View.VISIBLE);
        ll_pay.setVisibility(View.VISIBLE);
        ll_download.setVisibility(View.GONE);
        tvAgain.setBackgroundResource(R.drawable.order_detail_white);
        tvPay.setBackgroundResource(R.drawable.order_detail_red);
        tvAgain.setTextColor(getResources().getColor(R.color.order_base_three));
        tvPay.setTextColor(getResources().getColor(R.color.search_bg_text));
    }

    /**
     * Paid: the reinsure and download rows show and pay is hidden. Only the exact string false for
     * surrender also hides cancel and change; null or any other value shows them with the
     * alternate styling.
     */
    private void alreadyPay(String msg, String surrender) {
        order_detail_status.setText(msg);
        if ("false".equals(surrender)) {
            tvAgain.setBackgroundResource(R.drawable.order_detail_white);
            tvDownload.setBackgroundResource(R.drawable.order_detail_red);
            tvAgain.setTextColor(getResources().getColor(R.color.order_base_three));
            tvDownload.setTextColor(getResources().getColor(R.color.search_bg_text));
            ll_tuibao.setVisibility(View.GONE);
            ll_change.setVisibility(View.GONE);
            ll_again.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            ll_download.setVisibility(View.VISIBLE);
        } else {
            tv_tuibao.setBackgroundResource(R.drawable.no_pay);
            tvChange.setBackgroundResource(R.drawable.no_pay);
            tvAgain.setBackgroundResource(R.drawable.pay_tv_bg);
            tvDownload.setBackgroundResource(R.drawable.pay_tv_bg);
            tv_tuibao.setTextColor(getResources().getColor(R.color.order_base_three));
            tvChange.setTextColor(getResources().getColor(R.color.order_base_three));
            tvAgain.setTextColor(getResources().getColor(R.color.search_bg_text));
            tvDownload.setTextColor(getResources().getColor(R.color.search_bg_text));
            ll_tuibao.setVisibility(View.VISIBLE);
            ll_change.setVisibility(View.VISIBLE);
            ll_again.setVisibility(View.VISIBLE);
            ll_pay.setVisibility(View.GONE);
            ll_download.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for the cancelled, cancelling, changing and changed statuses and after a successful
     * cancellation. Only reinsure stays visible, plus download when the status is the changed one.
     */
    private void tvKuang(String msg) {
        order_detail_status.setText(msg);
        ll_tuibao.setVisibility(View.GONE);
        ll_change.setVisibility(View.GONE);
        ll_again.setVisibility(View.VISIBLE);
        ll_pay.setVisibility(View.GONE);
        if ("已修改".equals(msg))
            ll_download.setVisibility(View.VISIBLE);
        else
            ll_download.setVisibility(View.GONE);
    }

    /**
     * Filled by the detail response and null until then. It is handed as a Serializable extra to
     * the change and reinsure screens.
     */
    private SafeDetailBean.RetmsgBean retmsg;
    private String payStatus;
    /**
     * Starts empty, is set from the Intent and later overwritten by the response.
     */
    private String insuId = "";
    /**
     * Whole-unit amount written by the detail response for display. wxPay recomputes and then
     * rescales it.
     */
    private int forumMoney;

    /**
     * One handler for all seven clickable views, told apart by id.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_tuibao, R.id.tv_change, R.id.tv_again, R.id.tv_pay, R.id.tv_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:

                ShareUtil.showShareWindow(this);
                break;
            case R.id.tv_tuibao:
                // Cancellation asks for confirmation first. The negative button only closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("确认")
                        .setMessage("确定退保吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new TuiBaoHttp() {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        // On success, the screen switches to the cancelling layout
                                        // without reloading the policy.
                                        tvKuang("退保中");
                                    }
                                }.execute(insuId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
                break;
            case R.id.tv_change:
                Intent change_intent = new Intent(this, EditSafeMsgActivity.class);
                Bundle change_bundle = new Bundle();
                change_bundle.putSerializable("fromOrderDetail", retmsg);
                change_intent.putExtras(change_bundle);
                startActivity(change_intent);
                // After handing retmsg on, this screen finishes, as it also does for reinsure
                // below.
                finish();
                break;
            case R.id.tv_again:
                Intent intent = new Intent(this, NewSafeMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("retmsg1", retmsg);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_pay:
                wxPay();
                break;
            case R.id.tv_download:
                if (null == retmsg)
                    break;
                if (!TextUtils.isEmpty(retmsg.getDownloadUrl())) {
                    ShareUtil.showDownloadWindow(this, retmsg.getDownloadUrl());
                } else {
                    showToast("暂未出单,您可以拨打我们的客服电话进行咨询!\n电话: 13000000000");
                }
                break;

        }
    }

    /**
     * Recomputes the amount from retmsg the same way the summary does, then multiplies it by 100.
     * For example, 30 becomes 3000, which is sent as the string 3000.
     */
    private void wxPay() {
        if (null != retmsg) {
            if (retmsg.getRedEnvelope() != null) {
                String forum = retmsg.getRedEnvelope().getQuota();
                String insuFee = retmsg.getInsuFee();
                int forum1 = Integer.parseInt(forum);
                int insuFee1 = (int) Double.parseDouble(insuFee);
                forumMoney = insuFee1 - forum1;
            } else {
                forumMoney = (int) Double.parseDouble(retmsg.getInsuFee());
            }
            forumMoney = 100 * forumMoney;
            // onWXSuccess receives a ready PayReq and sends it to WeChat through the Tencent SDK.
            // The screen then closes without waiting for the payment result.
            new WXPayHttp(this, retmsg.getInsuId(), forumMoney + "", "Please pay!") {
                @Override
                public void onWXSuccess(PayReq req) {
                    showToast("正在打开微信支付...");
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(SafeDetailActivity.this, "YOUR_WX_APP_ID", false);
                    msgApi.registerApp("YOUR_WX_APP_ID");
                    msgApi.sendReq(req);
                    SafeDetailActivity.this.finish();
                }
            }.execute();
        }


    }

    /**
     * Inflates my_toast, puts the text into its TextViewInfo view and shows it centred. The Toast
     * is built with the application context rather than this activity.
     */
    private void showToast(String str) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textView = (TextView) layout.findViewById(R.id.TextViewInfo);
        textView.setText(str);
        toast.show();
    }

}
