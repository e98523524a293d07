/*
 * Fetches data with a parameterless GET from UrlCollect.getImportDutyUrl(). When the reply's code
 * is "1", Gson maps the whole reply onto ImportDutyBean and passes it to onSuccess. Transport
 * errors call onFail. Any other code, or an unparsable reply, ends with no callback.
 */
package com.dalrator.apps.wuliushijie.http;

import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ImportDutyBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportDutyHttp implements MyHttp {


    public ImportDutyHttp() {
    }

    @Override
    public void onFail() {

    }

    @Override
    public void execute() {
        // GET with no parameters. Network errors are reported through onFail.
        OkHttpUtils.get()
                .url(UrlCollect.getImportDutyUrl())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The ImportDutyHttp.this qualifier makes the call go to the enclosing
                        // object's onFail, not to any method of the anonymous callback.
                        ImportDutyHttp.this.onFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Starts as null and stays null if parsing fails. "1".equals(null) is
                        // false, so that case falls through silently.
                        String retcode = null;
                        try {
                            // Reads the lowercase key "retcode", unlike the "retCode" used by the
                            // other request classes. JSON keys are case-sensitive, so the reply
                            // must use this exact spelling.
                            retcode = (String) new JSONObject(response).get("retcode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("1".equals(retcode)) {
                            // The whole response string is parsed again, so ImportDutyBean's
                            // fields map from the reply's top-level JSON keys.
                            ImportDutyBean bean = new Gson().fromJson(response, ImportDutyBean.class);
                            onSuccess(bean);
                        }
                    }
                });
    }

    /**
     * Empty hook, reached only when the reply's "retcode" is "1".
     */
    public void onSuccess(ImportDutyBean bean) {
    }
}
