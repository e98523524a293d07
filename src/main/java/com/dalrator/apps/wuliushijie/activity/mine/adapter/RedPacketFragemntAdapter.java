package com.dalrator.apps.wuliushijie.activity.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalrator.apps.wuliushijie.adapter.PageAdapter;

import java.util.List;

/**
 * The same fragment pager as PageAdapter, under the name the red-packet, message, issue and line
 * screens use.
 */
public class RedPacketFragemntAdapter extends PageAdapter {

    public RedPacketFragemntAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
