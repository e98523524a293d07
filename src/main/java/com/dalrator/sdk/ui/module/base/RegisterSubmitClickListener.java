/*
 * One button serves both registering and resetting a password, chosen by the module's registerMode
 * flag. It stores phone and password in the module, validates them, and sends a "register" or
 * "resetPassword" AccountRequest. On success, registration moves the pager to the profile page
 * (index 2), while a reset shows a toast and returns to the login page (index 0).
 */
package com.dalrator.sdk.ui.module.base;

import android.view.View;
import android.widget.Toast;

/** Register / reset button: checks phone, code and passwords; a new account goes on to the profile page, a reset back to login. */
class RegisterSubmitClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    RegisterSubmitClickListener(SpotliveModule module) {
        this.module = module;
    }

    /**
     * Returns the message of the first failing check, or null when all pass. Checks run in the
     * order phone, code, length, match, so a 5-character password reports its length before any
     * mismatch.
     */
    private String error(String phone, String code, String password) {
        if (!phone.matches("1\\d{10}")) return "请输入正确的手机号";
        if (code.isEmpty()) return "请输入验证码";
        if (password.length() < 6) return "密码至少6位";
        return password.equals(module.passwordConfirmInput.getText().toString()) ? null : "两次输入的密码不一致";
    }

    public void onClick(View v) {
        // registerPhone is stored here because the profile step sends it later.
        module.registerPhone = module.phoneInput2.getText().toString().trim();
        module.registerPassword = module.passwordInput2.getText().toString();
        String code = module.codeInput.getText().toString().trim();
        String error = error(module.registerPhone, code, module.registerPassword);
        if (error != null) {
            Toast.makeText(module.context, error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Copied into a final local so the callback acts on the mode at send time, even if
        // registerMode changes before the answer.
        final boolean register = module.registerMode;
        new AccountRequest(module, register ? "register" : "resetPassword", new Runnable() {
            public void run() {
                if (!register) Toast.makeText(module.context, "密码已重置,请登录", Toast.LENGTH_SHORT).show();
                module.loginPager.setCurrentItem(register ? 2 : 0);
            }
        }, "phone", module.registerPhone, "code", code, "password", module.registerPassword).execute();
    }
}
