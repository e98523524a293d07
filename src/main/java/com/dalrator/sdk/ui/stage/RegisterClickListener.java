/*
 * Handles the register button. It checks the phone, the SMS code and a password entered twice,
 * then posts the code and password to /ayrest/register through LoginFormTask. On success the pager
 * moves to the profile page, where ProfileSubmitClickListener finishes the signup.
 */
package com.dalrator.sdk.ui.stage;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/** Register button: sends phone, SMS code and password (twice the same, at least 6); on success goes to the profile page. */
class RegisterClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    RegisterClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        String phone = activity.registerPhoneEdit.getText().toString().trim(), code = activity.registerCodeEdit.getText().toString().trim();
        String password = activity.registerPasswordEdit.getText().toString();
        // The phone must be exactly 11 characters, the code must not be empty, and the password
        // must have at least 6 characters and equal the confirm field. The passwords are compared
        // untrimmed, so a trailing space counts.
        if (phone.length() != 11 || code.isEmpty() || password.length() < 6 || !password.equals(activity.registerConfirmEdit.getText().toString())) {
            Toast.makeText(activity, "请检查手机号、验证码和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> fields = new HashMap<String, String>();
        fields.put("code", code);
        fields.put("password", password);
        new LoginFormTask(activity, "/ayrest/register", phone, fields) {
            @Override
            void onSuccess() {
                // Page 2 of the pager is the profile page.
                activity.viewPager.setCurrentItem(2);
            }
        }.execute();
    }
}
