package com.dalrator.sdk.tools.share.message;

import org.json.JSONException;
import org.json.JSONObject;

/** The share-by-SMS request body: sender name and phone, recipient phone. */
public class SmsMessageBuilder {
    public static String build(String myName, String myPhone, String recipient) {
        try {
            return new JSONObject().put("channel", "sms").put("name", myName).put("from", myPhone).put("to", recipient).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
