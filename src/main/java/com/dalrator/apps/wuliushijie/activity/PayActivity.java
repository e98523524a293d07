/*
 * Shows a policy payment screen built from intent extras and lets the user pay by wallet balance
 * or by WeChat, optionally with a red packet. initAfterSetContentView fills the summary and prices
 * and decides whether the red-packet row is offered. onClick records the chosen method through
 * changeBitmap. The confirm button then runs getPayPsw, setDialog and zhfPay for balance, or wxPay
 * for WeChat, calling bindRedOrderid first when a red packet was picked. The red-packet choice
 * returns through onActivityResult, which sets money and redPacketId for wxPay and bindRedOrderid;
 * fromTouBao and fromOrder record the entry path and decide which rows show and when the screen
 * closes.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.activity.MyRedPacketActivity;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.QudaopdBean;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.bean.UserBean;
import com.dalrator.apps.wuliushijie.http.RedBindOrderIdHttp;
import com.dalrator.apps.wuliushijie.http.RedPacketListHttp;
import com.dalrator.apps.wuliushijie.http.UserHttp;
import com.dalrator.apps.wuliushijie.http.WXPayHttp;
import com.dalrator.apps.wuliushijie.http.WalletPayHttp;
import com.dalrator.apps.wuliushijie.util.DialogThridUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 保单支付界面,支持余额支付和微信支付
 */

public class PayActivity extends BaseActivty {

    @Bind(R.id.ac_pay_sure_ll)
    LinearLayout ac_pay_sure_ll;
    @Bind(R.id.ac_pay_modific_ll)
    LinearLayout ac_pay_modific_ll;
    @Bind(R.id.ac_pay_view)
    View ac_pay_view;
    @Bind(R.id.ac_pay_use)
    RelativeLayout ac_pay_use;
    @Bind(R.id.ac_pay_tv_red)
    TextView ac_pay_tv_red;
    @Bind(R.id.ac_pay_insure)
    TextView forumMoney;
    @Bind(R.id.ac_pay_now_money)
    TextView pay_now_money;
    @Bind(R.id.iv_zfb)
    ImageView ivZfb;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    @Bind(R.id.iv_wx)
    ImageView ivWx;
    @Bind(R.id.ll_wx)
    LinearLayout llWx;
    @Bind(R.id.tv_msg)
    TextView tvMsg;

    /**
     * Holds the "fromhere" extra; only the value "toutao" changes behaviour. fromOrder likewise
     * matters only when it equals "orderlist".
     */
    private String fromTouBao = "";
    private String fromOrder = "";
    private String iaLevel = "";
    private int Agent = 0;
    /**
     * Passed to MyRedPacketActivity as the string "true" or "false" under "fromflag".
     */
    private boolean flag = false;//红包是否可用
    private boolean isClick = false;//判断是否点击支付
    /**
     * Zero means no red packet has been applied; otherwise it holds the whole-unit premium minus
     * 10, set in onActivityResult.
     */
    private int money = 0;//使用红包后的支付金额
    private String redPacketId; //红包id

    /**
     * Written only by changeBitmap; the confirm button reads it to pick the payment path.
     */
    private int currentSelectWay = 0;//当前选择的支付方式 0是默认值,表示未选择

    private static final int SELECTED_ZFB_PAY = 1;//选择的是余额支付
    private static final int SELECTED_WX_PAY = 2;//选择的是微信支付

    private Dialog mDialog;
    private Context context;
    /**
     * Filled by getPayPsw before setDialog is shown; the dialog's confirm button compares the
     * typed password with it.
     */
    private String payPsww;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initAfterSetContentView() {
        context = MyApplication.getContext();
        // For an empty list, the callback always shows 无可用 and clears flag. For a non-empty list,
        // it keeps flag as it stands when the response arrives. So the row reads 可用 only if the
        // toutao check below has already set flag by then.
        new RedPacketListHttp(context, "0") {
            public void onsuccess(RedPacketListBean bean) {
                super.onsuccess(bean);
                if (bean.getRetmsg().getList().size() == 0) {
                    ac_pay_tv_red.setText("无可用");
                    flag = false;
                } else {
                    if (flag == true) {
                        ac_pay_tv_red.setText("可用");
                        flag = true;
                    } else {
                        ac_pay_tv_red.setText("无可用");
                        flag = false;
                    }
                }
            }
            public void onFail() {
                super.onFail();
            }
        }.execute();

        String isVip=PrefUtil.getInsuVip();
        if ("1".equals(isVip)){
            llZfb.setVisibility(View.VISIBLE);
        }else {
            llZfb.setVisibility(View.VISIBLE);
        }

        if (getIntent() != null) {

            fromTouBao = getIntent().getStringExtra("fromhere");
            fromOrder = getIntent().getStringExtra("fromlist");
            String staqusHort = getIntent().getStringExtra("orderID");

            String insufeed = getIntent().getStringExtra("insuFee");

            String forumMoneys = getIntent().getStringExtra("forumRedMoney");

            // Builds the multi-line policy summary that is shown in tvMsg at the end of this
            // block.
            StringBuffer sb = new StringBuffer();
            sb.append("保险公司 : " + getIntent().getStringExtra("insuCompany"));

            sb.append("\n保险产品 : " + getIntent().getStringExtra("productType"));

            if (!TextUtils.isEmpty(getIntent().getStringExtra("insuType"))) {
                sb.append("(").append(getIntent().getStringExtra("insuType")).append(")");
            }

            sb.append("\n投保人 : " + getIntent().getStringExtra("holderName"));
            sb.append("\n被保人 : " + getIntent().getStringExtra("insureName"));
            sb.append("\n包装方式 : " + getIntent().getStringExtra("packType"));
            sb.append("\n货物名称 : " + getIntent().getStringExtra("goodsName"));
            sb.append("\n货物数量 : " + getIntent().getStringExtra("goodsAmount"));
            sb.append("     运输方式 : " + getIntent().getStringExtra("transportType"));
            sb.append("\n起运地 : " + getIntent().getStringExtra("departure"));
            sb.append("     目的地 : " + getIntent().getStringExtra("destination"));
            // Only the first ten characters of expectStartTime are shown. A shorter value throws
            // IndexOutOfBoundsException, which is caught, so that line is left out of the summary.
            try{
            sb.append("\n起运时间 : " + getIntent().getStringExtra("expectStartTime").substring(0,10));
            }catch(IndexOutOfBoundsException e){
            }
            // The values "1" to "4" all use the fixed label 运输号. Any other value becomes the label
            // itself, e.g. "提单号" gives "\n提单号 : " followed by numberContent.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("number"))) {
                switch (getIntent().getStringExtra("number")) {
                    case "1":
                        sb.append("\n运输号 : ");
                        break;
                    case "2":
                        sb.append("\n运输号 : ");
                        break;
                    case "3":
                        sb.append("\n运输号 : ");
                        break;
                    case "4":
                        sb.append("\n运输号 : ");
                        break;
                    default:
                        sb.append("\n" + getIntent().getStringExtra("number") + " : ");
                        break;
                }
                sb.append(getIntent().getStringExtra("numberContent"));
            }

            // Coverage is converted to units of 万元, and b is its fractional part. "150000" gives a
            // = 15.0 and b = 0, shown as "15万元"; "125000" gives 12.5, shown as "12.5万元". The
            // premium is always truncated, so "88.5" shows as "88元".
            double a = Double.parseDouble(getIntent().getStringExtra("coverage")) / 10000.0;

            double insufeeche = Double.parseDouble(getIntent().getStringExtra("insuFee"));

            double b = a % 1;
            if (getIntent().getStringExtra("productType").equals("国际货运")) {
                if (b == 0.0) {
                    sb.append("\n货值 : " + (int) a + "万元");
                    sb.append("\n保费 : " + (int) insufeeche + "元");
                } else {
                    sb.append("\n货值 : " + (a) + "万元");
                    sb.append("\n保费 : " + (int) insufeeche + "元");

                }
            } else {
                if (b == 0.0) {
                    sb.append("\n货值 : " + (int) a + "万元");
                    sb.append("\n保费 : " + (int) insufeeche + "元");
                } else {
                    sb.append("\n货值 : " + (a) + "万元");
                    sb.append("\n保费 : " + (int) insufeeche + "元");
                }
            }

            String from = getIntent().getStringExtra("fromlist");

            // From the order list, the red-packet row, its divider and the modify button are
            // hidden. The amount due shows forumRedMoney, and forumMoney shows the full insuFee.
            if ("orderlist".equals(from)) {
                ac_pay_use.setVisibility(View.GONE);
                ac_pay_view.setVisibility(View.GONE);
                ac_pay_modific_ll.setVisibility(View.GONE);
                pay_now_money.setText(forumMoneys + "元");
                forumMoney.setText(insufeed + "元");
            }

            // Truncates the premium to whole units for the red-packet threshold below; "49.9"
            // becomes 49.
            int insufee = (int) Double.parseDouble(insufeed);

            // From the policy form, both labels show the full fee. A red packet is offered only
            // when the whole-unit fee is 50 or more.
            if ("toutao".equals(fromTouBao)) {

                pay_now_money.setText(insufeed + "元");
                forumMoney.setText(insufeed + "元");
                if (insufee < 50) {
                    flag = false;
                    ac_pay_tv_red.setText("无可用");
                } else {
                    flag = true;
                    ac_pay_tv_red.setText("可用");
                    ac_pay_use.setVisibility(View.VISIBLE);
                }
            }
            tvMsg.setText(sb);
        }
    }

    @OnClick({R.id.ll_wx, R.id.iv_back, R.id.ac_pay_use, R.id.ll_zfb, R.id.ac_pay_modific_ll, R.id.ac_pay_sure_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen only for the two known entry paths; from any other path the
            // click does nothing.
            case R.id.iv_back:
                if ("toutao".equals(fromTouBao)) {
                    finish();
                }
                if ("orderlist".equals(fromOrder)) {
                    finish();
                }
                break;
            case R.id.ac_pay_use:
                // Uses request code 0, which onActivityResult matches to apply the chosen red
                // packet.
                Intent intent = new Intent(this, MyRedPacketActivity.class);
                intent.putExtra("from", "pay");
                intent.putExtra("fromflag", "" + flag);
                startActivityForResult(intent, 0);
                break;
            // Selecting a method only records it and swaps the icons; payment starts from the
            // confirm button.
            case R.id.ll_zfb:
                changeBitmap(SELECTED_ZFB_PAY);
                break;
            case R.id.ll_wx:
                changeBitmap(SELECTED_WX_PAY);
                break;
            case R.id.ac_pay_modific_ll:
                ac_pay_modific_ll.setBackgroundColor(getResources().getColor(R.color.modify_order_bg_choose));
                if ("toutao".equals(fromTouBao)) {
                    finish();
                }
                if ("orderlist".equals(fromOrder)) {
                    finish();
                }
                break;
            case R.id.ac_pay_sure_ll:
                // isClick goes back to false only when no method has been chosen; the colour
                // change marks the button as pressed.
                isClick = true;
                ac_pay_sure_ll.setBackgroundColor(getResources().getColor(R.color.sure_order_bg_choose));
                switch (currentSelectWay) {
                    // With no method selected, the button colour is restored and a toast asks for
                    // a choice.
                    case 0://正常情况下不能点击成功
                        isClick = false;
                        ToastUtil.showToast(context, R.layout.my_toast, "请选择支付方式");
                        ac_pay_sure_ll.setBackgroundColor(getResources().getColor(R.color.sure_order_bg));
                        return;
                    case SELECTED_ZFB_PAY://选择的是余额支付

                        // Balance payment first fetches the stored pay password asynchronously;
                        // the password dialog opens from that callback.
                        getPayPsw();
                        return;

                    case SELECTED_WX_PAY:
                        //微信支付
                        //如果是从订单进入的微信支付,不需要设置红包
                        if ("orderlist".equals(fromOrder)) {
                            wxPay();
                            return;
                        }
                        //如果不是从订单进入的微信支付,需要判断是否设置了红包
                        //未设置红包,不需要调用绑定红包Id
                        if (money == 0) {
                            wxPay();
                            return;
                        }
                        //如果设置了红包,需要绑定
                        bindRedOrderid();
                        return;
                    default:
                        break;
                }
                //与修改订单按钮相同的处理
                ac_pay_modific_ll.setBackgroundColor(getResources().getColor(R.color.modify_order_bg_choose));
                if ("toutao".equals(fromTouBao)) {
                    finish();
                }
                if ("orderlist".equals(fromOrder)) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // redPacketId is overwritten from any result that carries data, before the request code is
        // checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            redPacketId = data.getStringExtra("redPacketId");
            switch (requestCode) {
                case 0:

                    // A chosen packet takes a fixed 10 off the whole-unit premium. For insuFee
                    // "88.5", money is 88 - 10 = 78, and "78元" is shown.
                    if (!TextUtils.isEmpty(redPacketId)) {
                        money = (int) Double.parseDouble(getIntent().getStringExtra("insuFee"));
                        money = money - 10;
                        pay_now_money.setText(money + "元");
                        ac_pay_tv_red.setText("-10¥元");
                        ac_pay_tv_red.setTextColor(getResources().getColor(R.color.insure_tv_color));

                    }
                    break;
            }
        }


    }


    /**
     * 绑定红包
     */
    private void bindRedOrderid() {

        // Attaches the chosen red packet to this order. wxPay starts only from the success
        // callback, so a failed bind sends no payment request.
        final String orderId = getIntent().getStringExtra("orderID");
        new RedBindOrderIdHttp(orderId, redPacketId) {//绑定红包
            @Override
            public void onsuccess() {
                super.onsuccess();
                wxPay();
            }

            @Override
            public void onFail() {
                super.onFail();
            }
        }.execute();
    }

    private void setDialog() {
        // The amount shown is the current text of pay_now_money, so it matches whatever the screen
        // displays, including a red-packet deduction.
        String payMoney = pay_now_money.getText().toString();
        final EditText editText = new EditText(this);
        // The password variation masks the typed characters.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editText.setHint("请你输入支付密码");
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("余额支付")
                .setMessage("支付金额：" + payMoney)
                .setView(editText)
                .setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Forgot password opens PayPasswordActivity and closes the dialog.
                        startActivity(PayPasswordActivity.class);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", null)
                .setCancelable(true)
                .create();
        dialog.show();
        // The builder's positive button has a null listener, and the real listener is set only
        // after show(), because getButton returns null until the dialog is shown. A listener set
        // this way keeps the dialog open on an empty or wrong password.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String edPassWord = editText.getText().toString();
                        if (TextUtils.isEmpty(edPassWord)) {
                            ToastUtil.show("请你输入支付密码");
                        } else if (payPsww.equals(edPassWord)) {
                            zhfPay();
                            dialog.dismiss();
                        } else {
                            ToastUtil.show("支付密码错误");
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void wxPay() {

        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("orderID"))) {
                int insuFee = 0, redInsufee = 0;
                try {
                    // WeChat Pay amounts are in hundredths. Math.round avoids float error: "19.99"
                    // times 100 is 1998.999…, which rounds to 1999, and "88.5" gives 8850. If
                    // parsing fails, the values already assigned stay; insuFee stays 0 if the
                    // first parse fails.
                    insuFee = (int) Math.round(Double.parseDouble(getIntent().getStringExtra("insuFee")) * 100);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("forumRedMoney"))) {
                        redInsufee = (int) Math.round(Double.parseDouble(getIntent().getStringExtra("forumRedMoney")) * 100);
                    }

                } catch (NumberFormatException e) {
                }
                // Priority runs from a non-empty forumRedMoney, to the red-packet amount, to the
                // full insuFee. money 78 gives 7800, but a redInsufee of 6000 replaces it.
                if (money != 0) {
                    insuFee = money * 100;
                }
                if (redInsufee != 0) {
                    insuFee = redInsufee;
                }


                // The loading dialog is closed in both callbacks.
                mDialog = DialogThridUtils.createLoadingDialog(PayActivity.this, "正在加载");
                new WXPayHttp(PayActivity.this, getIntent().getStringExtra("orderID"), insuFee + "", "Please pay!") {
                    @Override
                    public void onWXSuccess(PayReq req) {
                        DialogThridUtils.closeDialog(mDialog);
                        ToastUtil.showToast(context, R.layout.my_toast, "正在打开微信支付...");
                        // Registers the app with the WeChat SDK and sends the prepared request,
                        // which opens WeChat. For the two known entry paths, the screen then
                        // closes without waiting for the payment result.
                        IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "WX_APP_ID_PLACEHOLDER", false);
                        api.registerApp("WX_APP_ID_PLACEHOLDER");
                        api.sendReq(req);
                        if ("toutao".equals(fromTouBao) || "orderlist".equals(fromOrder)) {
                            finish();
                        }
                    }

                    @Override
                    public void onFail() {
                        DialogThridUtils.closeDialog(mDialog);
                    }
                }.execute();
            }
        } else {
            ToastUtil.show("");
        }
    }

    /**
     * 余额支付
     */
    private void zhfPay() {

        if (getIntent() != null) {
            // Balance payment sends the whole-unit insuFee; money and forumRedMoney are not
            // applied on this path.
            int insuFee = (int) Double.parseDouble(getIntent().getStringExtra("insuFee"));

            mDialog = DialogThridUtils.createLoadingDialog(PayActivity.this, "正在加载");

            new WalletPayHttp(getIntent().getStringExtra("orderID"), String.valueOf(insuFee), PrefUtil.getUserId()) {
                @Override
                public void onSuccess(String retMsg) {
                    super.onSuccess(retMsg);
                    DialogThridUtils.closeDialog(mDialog);
                    // Only the exact string "true" counts as success and closes the screen. Any
                    // other retMsg is shown as a toast, and the wallet screen opens with the user
                    // id and title.
                    if ("true".equals(retMsg)) {
                        ToastUtil.show("支付成功");
                        finish();
                    } else {
                        ToastUtil.show(retMsg);
                        Intent intent = new Intent(PayActivity.this, MyWallet.class);
                        intent.putExtra("userId", PrefUtil.getUserId());
                        intent.putExtra("title", "我的钱包");
                        startActivity(intent);
                    }
                }

                @Override
                public void onFail() {
                    DialogThridUtils.closeDialog(mDialog);
                }
            }.execute();
        }
    }

    /**
     * Loads the current user to read the pay password into payPsww before setDialog uses it. An
     * empty password sends the user to PayPasswordActivity instead of opening the dialog, and a
     * null bean does nothing.
     */
    private void getPayPsw() {
        new UserHttp(PrefUtil.getUserId()) {
            @Override
            public void onSuccess(UserBean bean) {
                super.onSuccess(bean);
                if (bean != null) {
                    payPsww = bean.getRetmsg().getPayPsw();
                    if (TextUtils.isEmpty(payPsww)) {
                        ToastUtil.showToast(context, R.layout.my_toast, "请您设置支付密码");
                        startActivity(PayPasswordActivity.class);
                    } else {
                        setDialog();
                    }
                }
            }
        }.execute();
    }


    /**
     * 切换选取的支付方式
     */
    private void changeBitmap(int i) {
        // The choice is stored before the icons change; xz marks the selected method and xzw the
        // other. Any other value is stored but leaves both icons unchanged.
        currentSelectWay = i;
        switch (i) {
            case SELECTED_ZFB_PAY://选择的是余额支付
                ivZfb.setBackgroundResource(R.mipmap.xz);
                ivWx.setBackgroundResource(R.mipmap.xzw);
                break;

            case SELECTED_WX_PAY:
                ivWx.setBackgroundResource(R.mipmap.xz);
                ivZfb.setBackgroundResource(R.mipmap.xzw);
                break;
        }

    }

    /**
     * Placed between the base URL and the user id to form the shared link.
     */
    private String urlMiddle = "/platform/toSignUpActivity.do?userId=";

    /**
     * Shares a fixed title and text with a link made of the base URL, urlMiddle and the current
     * user id, used as both title link and content link.
     */
    @OnClick(R.id.iv_share)
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("物流世界好厉害啊，大家快来看看..");
        oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oks.setText("又有新消息了，大家快来物流世界");
        oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // WeChat chats and WeChat Moments are switched to web-page sharing so the link
                // goes out as a page.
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



    /**
     * 查询用户信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts the user id to /user/queryUserById and parses the reply as QudaopdBean. A
        // channelAgent of 0 hides the red-packet row, and errors are ignored, so the row keeps its
        // current visibility.
        OkHttpUtils.post()
                .url(UrlCollect.getBaseUrl() + "/user/queryUserById")
                .addParams("id", PrefUtil.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        QudaopdBean qudaopdBean = new Gson().fromJson(response.toString(), QudaopdBean.class);
                        if(qudaopdBean.getRetmsg().getChannelAgent()==0){
                            ac_pay_use.setVisibility(View.GONE);
                        }

                    }
                });
    }
}
