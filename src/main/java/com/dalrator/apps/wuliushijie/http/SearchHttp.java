/*
 * Posts an order search to the search URL and returns the parsed OrderBean through onSuccess,
 * which callers override along with onFail. There are two paths. The eight-argument execute(...)
 * sends every filter passed to it. The no-argument execute() sends only page number, page size,
 * start address and order type, taken from the eight-argument constructor. Both read retcode from
 * the JSON body and treat only "1" as a hit. The full path also toasts on network errors, using
 * the context from the Context constructor, and sends any other code to onFail.
 */
package com.dalrator.apps.wuliushijie.http;

import android.content.Context;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchHttp implements MyHttp {

    /**
     * Filled only by the eight-argument constructor. The no-argument execute() reads pageNum,
     * pageSize, startAddr and orderTypeID from here and does not send the other four.
     */
    private String pageNum;
    private String pageSize;
    private String startAddr;
    private String orderTypeID;
    private String endAddr;
    private String weight;
    private String carTypeID;
    private String volume;

    /**
     * Read only by the toast in the eight-argument execute. It stays null unless the Context
     * constructor was used.
     */
    private Context context;

    public SearchHttp() {
    }

    public SearchHttp(Context context) {
        this.context = context;
    }

    public SearchHttp(String pageNum, String pageSize, String startAddr, String orderTypeID, String endAddr,
                      String weight, String carTypeID, String volume) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startAddr = startAddr;
        this.orderTypeID = orderTypeID;
        this.endAddr = endAddr;
        this.weight = weight;
        this.carTypeID = carTypeID;
        this.volume = volume;
    }

    @Override
    public void onFail() {

    }

    /**
     * Sends every argument as a form field and ignores the fields set by any constructor, so this
     * path works whichever constructor built the object.
     */
    public void execute(String pageNum, String pageSize, String startAddr, String orderTypeID, String endAddr,
                        String weight, String carTypeID, String volume){
        OkHttpUtils.post().url(UrlCollect.getSearchUrl())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("startAddr", startAddr)
                .addParams("orderTypeID", orderTypeID)
                .addParams("endAddr", endAddr)
                .addParams("weight", weight)
                .addParams("carTypeID", carTypeID)
                .addParams("volume", volume)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, R.layout.my_toast, "请检查网络状况");
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("打印1",response);
                String retcode = null;
                try {
                    // If the body is not a JSON object or has no retcode, the JSONException is
                    // caught and retcode stays null.
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only "1" reaches onSuccess; other codes and a bad body reach onFail.
                if("1".equals(retcode)){
                    // Gson parses the whole body a second time into OrderBean, so the bean mirrors
                    // the top level of the response.
                    OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                    onSuccess(bean);
                } else {
                    onFail();
                }
            }
        });
    }

    @Override
    public void execute() {
        OkHttpUtils.post().url(UrlCollect.getSearchUrl())
                .addParams("pageNum", pageNum)
                .addParams("pageSize", pageSize)
                .addParams("startAddr", startAddr)
                .addParams("orderTypeID", orderTypeID)
                .build().execute(new StringCallback() {
            // Network errors here show no toast.
            @Override
            public void onError(Call call, Exception e, int id) {
                onFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String retcode = null;
                try {
                    retcode = (String) new JSONObject(response).get("retcode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // There is no else branch here, so any code other than "1", or a null one, calls
                // neither onSuccess nor onFail.
                if("1".equals(retcode)){
                    OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                    onSuccess(bean);
                }

            }
        });
    }

    /**
     * Empty hook, meant to be overridden, that receives the parsed orders on retcode "1".
     */
    public void onSuccess(OrderBean bean) {
    }
}
