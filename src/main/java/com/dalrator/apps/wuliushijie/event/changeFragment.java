/*
 * Wraps a fragment string from the constructor, returned by getChangeFragment.
 */
package com.dalrator.apps.wuliushijie.event;

public class changeFragment {
    private String fragment;
    public changeFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getChangeFragment() {
        return fragment;
    }
}
