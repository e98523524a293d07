/*
 * Builds the mail-share request as a JSON string with channel set to email.
 */
package com.dalrator.sdk.tools.share.message;

import org.json.JSONException;
import org.json.JSONObject;

/** The share-by-mail request body: sender name and address, recipient, message. */
public class MailMessageBuilder {
    public static String build(String myName, String myAddress, String recipient, String message) {
        try {
            // A null argument leaves its key out, since JSONObject.put with a null value removes
            // that key.
            return new JSONObject().put("channel", "email").put("name", myName).put("from", myAddress)
                    .put("to", recipient).put("message", message).toString();
        } catch (JSONException e) {
            // The empty object is returned only when building the JSON throws.
            return "{}";
        }
    }
}
