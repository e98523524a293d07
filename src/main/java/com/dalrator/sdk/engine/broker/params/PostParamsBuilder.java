/*
 * Fills an HTTP POST with a URL-encoded UTF-8 form whose first field is always phone, followed by
 * any extra fields.
 */
package com.dalrator.sdk.engine.broker.params;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Form parameters of a phone request (the phone and any extra ones) put into a POST. */
public class PostParamsBuilder {
    private final String phone;

    public PostParamsBuilder(String phone) {
        this.phone = phone;
    }

    public void applyTo(HttpPost post, Map<String, String> extra) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        // Extras follow in the map's iteration order: phone "555" with extra {a=b} gives the body
        // phone=555&a=b. A null map adds nothing.
        if (extra != null) for (Map.Entry<String, String> e : extra.entrySet()) params.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        // Replaces any entity the post already had.
        post.setEntity(new UrlEncodedFormEntity(params, org.apache.http.Consts.UTF_8));
    }
}
