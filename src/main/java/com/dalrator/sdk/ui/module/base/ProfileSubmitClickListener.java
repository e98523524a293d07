/*
 * Submits the profile page of a new account. It requires a trimmed last name and nickname, maps
 * the chosen gender with convertGender, and sends a "profile" AccountRequest keyed by the
 * registerPhone that RegisterSubmitClickListener stored. On success the user is signed in under
 * the nickname, the login panel closes and the page reloads.
 */
package com.dalrator.sdk.ui.module.base;

import android.view.View;
import android.widget.Toast;

import com.dalrator.sdk.model.UserInfo;
import com.dalrator.sdk.session.SessionHolder;

/** Profile page's button: saves name, nickname, gender and birthday, then signs the new user in. */
class ProfileSubmitClickListener implements View.OnClickListener {
    private final SpotliveModule module;

    ProfileSubmitClickListener(SpotliveModule module) {
        this.module = module;
    }

    public void onClick(View v) {
        String lastName = module.lastNameInput.getText().toString().trim();
        final String nickname = module.displayNameInput.getText().toString().trim();
        if (lastName.isEmpty() || nickname.isEmpty()) {
            // The last name is checked first, so with both fields empty only the last-name message
            // appears.
            Toast.makeText(module.context, lastName.isEmpty() ? "请输入姓" : "请输入昵称", Toast.LENGTH_SHORT).show();
            return;
        }
        // When no gender is picked, "" is passed to convertGender rather than null.
        String gender = module.convertGender(module.selectedGender == null ? "" : module.selectedGender);
        // First name and birthday are sent as entered and may be empty; only last name and
        // nickname are required.
        new AccountRequest(module, "profile", new Runnable() {
            public void run() {
                SessionHolder.onLoginSuccess(module.context, new UserInfo(nickname, module.registerPhone));
                module.hideLoginPanel();
                module.reload();
            }
        }, "phone", module.registerPhone, "lastName", lastName, "firstName", module.firstNameInput.getText().toString().trim(),
                "nickname", nickname, "gender", gender, "birthday", module.birthValue.getText().toString()).execute();
    }
}
