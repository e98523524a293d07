/*
 * Handles the login button. It checks that the phone has 11 characters and the password is not
 * empty, then posts both to /ayrest/login through LoginFormTask. On success it signs the session
 * in with the phone and closes the activity.
 */
package com.dalrator.sdk.ui.stage;

import android.view.View;
import android.widget.Toast;

import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.session.SessionHolder;

import java.util.Collections;

/** Login button: sends phone and password; on success the session is signed in and the screen closes. */
class LoginClickListener implements View.OnClickListener {
    private final LoginUiActivity activity;

    LoginClickListener(LoginUiActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        final String phone = activity.loginPhoneEdit.getText().toString().trim();
        String password = activity.loginPasswordEdit.getText().toString();
        // Only the length is checked, not whether the characters are digits. The password is not
        // trimmed.
        if (phone.length() != 11 || password.isEmpty()) {
            Toast.makeText(activity, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone is passed on its own so that LoginFormTask can give it to PostParamsBuilder,
        // and the password is the only extra field.
        new LoginFormTask(activity, "/ayrest/login", phone, Collections.singletonMap("password", password)) {
            @Override
            void onSuccess() {
                // No display name is known on this path, so an empty string goes where the profile
                // flow passes the nickname.
                SessionHolder.onLoginSuccess(activity, new UserInfo("", phone));
                activity.finish();
            }
        }.execute();
    }
}
