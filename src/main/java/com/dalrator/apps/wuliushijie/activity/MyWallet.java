/*
 * Shows the user's wallet balance and a paged list of wallet records, and starts WeChat payments
 * for recharges. The record list is fetched 15 rows at a time by one MyWalletMsgHttp request
 * object, built in initData and reused by pull-to-refresh and load-more, which share
 * currentPageIndex and list with its callback. Tapping an unpaid recharge record, or submitting a
 * typed amount, asks WalletHttp for an order and passes its reply to openWX, which turns it into a
 * PayReq and sends it through the WeChat API. The balance is re-read on every resume.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.MyWalletAdapter;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.bean.MyWalletDateBean;
import com.dalrator.apps.wuliushijie.bean.UserBean;
import com.dalrator.apps.wuliushijie.http.MyWalletMsgHttp;
import com.dalrator.apps.wuliushijie.http.UserHttp;
import com.dalrator.apps.wuliushijie.http.WXWalletHttp;
import com.dalrator.apps.wuliushijie.http.WalletHttp;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class MyWallet extends BaseActivty implements XListView.IXListViewListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.lv_refresh)
    XListView lv;
    private String userId;
    /**
     * Page numbers start at 1; page 1 means the fetched rows replace the list instead of being
     * appended.
     */
    private int currentPageIndex = 1;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place rather than
     * replaced.
     */
    private List<MyWalletDateBean.RetMsgBean.ListBean> list = new ArrayList<>();
    private MyWalletAdapter myWalletAdapter;
    private MyWalletMsgHttp myWalletMsgHttp;

    @Override
    protected int getLayoutId() {
        return R.layout.wallet_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMoney();
    }

    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        lv.setXListViewListener(this);
        // userId must be read before initData runs, because the list request is built with it.
        userId = getIntent().getStringExtra("userId");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        initData();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row position is shifted down by one before indexing list, so
                // position 0 of the list view is not treated as a record.
                MyWalletDateBean.RetMsgBean.ListBean listBean = list.get(position - 1);
                // Records with remark "2" are recharges; tapping one that is not paid retries the
                // payment for its amount, while a paid one does nothing.
                if ("2".equals(listBean.getRemark())) {//充值
                    if (!"1".equals(listBean.getPayStatus())) {
                       String  money = "" + listBean.getMoney();
                        // The amount is forced to two decimals: "12.5" has its dot at 2 and length
                        // 4, so it gets a "0" and becomes "12.50"; "12.345" is cut to "12.34";
                        // "12" has no dot and is sent as is.
                        int i = money.indexOf(".");
                        if (i != -1) {
                            int length = money.length();
                            if((length - i) <= 2){
                                money =   money + "0";
                            }
                            money = money.substring(0, i + 3);
                        }
                        final String finalMoney = money;
                        new WalletHttp(finalMoney, userId) {
                            @Override
                            public void onSuccess(String retMsg) {
                                super.onSuccess(retMsg);
                                openWX(retMsg, finalMoney);
                            }
                        }.execute();

                    }
                } else if ("1".equals(listBean.getRemark())) {
                    // Records with remark "1" open the detail screen with their number as insuId,
                    // labelled paid only when payStatus is "1".
                    if ("1".equals(listBean.getPayStatus())) {
                        Intent intent = new Intent(MyWallet.this, SafeDetailActivity.class);
                        intent.putExtra("insuId", listBean.getNumber());
                        intent.putExtra("payStatus", "已支付");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MyWallet.this, SafeDetailActivity.class);
                        intent.putExtra("insuId", listBean.getNumber());
                        intent.putExtra("payStatus", "未支付");
                        startActivity(intent);
                    }
                }

            }
        });
    }

    private void initData() {
        // The callback only handles success; it decides both the list contents and whether
        // load-more stays enabled.
        myWalletMsgHttp = new MyWalletMsgHttp(MyWallet.this, userId) {
            @Override
            public void onSuccess(MyWalletDateBean myWalletDateBean) {
                // An empty page shows a recharge prompt and turns off load-more, leaving already
                // loaded rows in place.
                if (myWalletDateBean.getRetMsg().getList().size() == 0) {
                    showToast("快快充值，享受超值优惠！");
                    if (lv != null) {
                        lv.setPullLoadEnable(false);
                        XlistViewUtils.onLoad(lv);
                    }
                } else {
                    if (lv != null) {
                        lv.setPullLoadEnable(true);
                    }
                    // Page 1 replaces the list; later pages are appended to it.
                    if (currentPageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(myWalletDateBean.getRetMsg().getList());
                    if (myWalletAdapter == null) {
                        myWalletAdapter = new MyWalletAdapter(MyWallet.this, list);
                        if (lv != null) {
                            lv.setAdapter(myWalletAdapter);
                        }
                    } else {
                        try {
                            // An existing adapter receives the same list through setBean; a
                            // NullPointerException from it is ignored.
                            myWalletAdapter.setBean(list);
                        } catch (NullPointerException ignored) {
                        }
                    }

                    // A page shorter than the requested 15 rows is taken as the last one, so
                    // load-more is switched off.
                    if (lv != null && myWalletDateBean.getRetMsg().getList().size() < 15) {
                        lv.setPullLoadEnable(false);
                    }
                    XlistViewUtils.onLoad(lv);

                }

            }
        };
        // Arguments are the page number and the page size, both as strings.
        myWalletMsgHttp.execute(currentPageIndex + "", String.valueOf(15));
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.et_money, R.id.tv_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // The text in the amount field is sent unformatted, unlike the two-decimal amount used
            // when retrying from the list. The balance text and amount field also route here but
            // fall through to default and do nothing.
            case R.id.tv_submit://充值

                final String submitMoney = etMoney.getText().toString();
                new WalletHttp(submitMoney, userId) {
                    @Override
                    public void onSuccess(String retMsg) {
                        super.onSuccess(retMsg);
                        openWX(retMsg, submitMoney);
                    }
                }.execute();
                break;
            default:
                break;
        }
    }

    private void openWX(final String retMsg, final String strMoney) {
        // WXWalletHttp turns the order reply and amount into a PayReq; the app is registered with
        // WeChat before the request is sent.
        new WXWalletHttp(retMsg, strMoney, "充值") {
            @Override
            public void onWalletSuccess(PayReq req) {
                showToast("正在打开微信支付...");
                IWXAPI msgApi = WXAPIFactory.createWXAPI(MyWallet.this, "YOUR_WECHAT_APP_ID", false);

                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                msgApi.sendReq(req);
            }

        }.execute();
    }

    /***
     * 得到账户余额
     */
    private void getMoney() {
        // The balance text is updated only when a user bean comes back.
        new UserHttp(userId) {
            @Override
            public void onSuccess(UserBean userBean) {
                super.onSuccess(userBean);
                if (userBean != null) {
                    tvMoney.setText("" + userBean.getRetmsg().getMyUA());
                }
            }

        }.execute();
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page 1, empties the list and re-enables load-more before fetching
        // again with the shared request object.
        currentPageIndex = 1;
        list.clear();
        if (myWalletAdapter != null) {
            myWalletAdapter.notifyDataSetChanged();
        }
        lv.setPullLoadEnable(true);
        myWalletMsgHttp.execute(currentPageIndex + "", String.valueOf(15));
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the fetch, so the callback appends this page rather
        // than replacing the list.
        currentPageIndex++;
        myWalletMsgHttp.execute(currentPageIndex + "", String.valueOf(15));
    }

    /**
     * Shows a centred toast built from the custom my_toast layout instead of the default toast
     * view.
     */
    private void showToast(String string) {

        LayoutInflater layoutInflater = getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.my_toast, null);
        Toast toast = new Toast(MyApplication.getContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        TextView textViewInfo = (TextView) layout.findViewById(R.id.TextViewInfo);
        textViewInfo.setText(string);
        toast.show();
    }
}
