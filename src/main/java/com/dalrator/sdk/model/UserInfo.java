/*
 * Fixed name and phone of a user; SessionHolder keeps one as the current user after login.
 */
package com.dalrator.sdk.model;

/** A signed-in user's name and phone. */
public class UserInfo {
    private final String name, phone;

    public UserInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() { return name; }
    public String getPhone() { return phone; }
}
