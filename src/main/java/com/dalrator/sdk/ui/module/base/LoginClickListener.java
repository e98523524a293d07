/*
 * Signs a user in from the login page. It copies the phone and password fields into the module's
 * shared fields and rejects a bad phone or an empty password with a toast. Otherwise it sends an
 * AccountRequest whose success callback records the session, hides the login panel and reloads the
 * page.
 */
package com.dalrator.sdk.ui.module.base;

import android.view.View;
import android.widget.Toast;

import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.session.SessionHolder;

/** Login button: checks phone and password, signs in, then shows the page's content. */
class LoginClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    LoginClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        module.loginPhone = module.loginPhoneInput.getText().toString().trim();
        module.loginPassword = module.loginPasswordInput.getText().toString();
        // The pattern needs exactly 11 digits starting with 1, so "13812345678" passes while
        // "2381234567" fails. The phone is trimmed, but the password is taken as typed.
        if (!module.loginPhone.matches("1\\d{10}")) {
            Toast.makeText(module.context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (module.loginPassword.isEmpty()) {
            Toast.makeText(module.context, "请输入密码", Toast.LENGTH_SHORT).show();
        } else {
            new AccountRequest(module, "login", new Runnable() {
                public void run() {
                    // Runs only when the request reports success; the session's user info carries
                    // the phone and no nickname.
                    SessionHolder.onLoginSuccess(module.context, new UserInfo(null, module.loginPhone));
                    module.hideLoginPanel();
                    module.reload();
                }
            }, "phone", module.loginPhone, "password", module.loginPassword).execute();
        }
    }
}
