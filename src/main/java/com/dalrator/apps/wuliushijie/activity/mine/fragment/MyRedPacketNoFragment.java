/*
 * Shows red packets fetched with the request value "2" in a pull-to-refresh list, and shows an
 * empty-state panel when none come back. The layout is inflated once and the cached view is
 * reused, and the single RedPacketListHttp built in initLoadData is re-executed by onRefresh on
 * every onResume. A successful response either builds a new RedPacketNoAdapter or appends to the
 * current list, depending on whether onRefresh has cleared the adapter. Rows have no click
 * handling here.
 */
package com.dalrator.apps.wuliushijie.activity.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketNoAdapter;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.http.RedPacketListHttp;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyRedPacketNoFragment extends Fragment implements XListView.IXListViewListener {

    XListView lv;
    View contentView;
    ImageView iv_nocontent;
    LinearLayout ll_red_packet;
    RedPacketListHttp listHttp;
    private int pagenum = 1;
    private String pageSize = "10";
    private List<RedPacketListBean.RetmsgBean.ListBean> list = new ArrayList<>();
    RedPacketNoAdapter adapter;
    private String status = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent first, since a view can
        // have only one parent.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            //这样的写法是为了防止重复加载contentView
        } else {
            contentView = inflater.inflate(R.layout.fg_red_packet_new, container, false);
            iv_nocontent = (ImageView) contentView.findViewById(R.id.fg_redpacket_ivno);
            ll_red_packet = (LinearLayout) contentView.findViewById(R.id.ll_red_packet);
            lv = (XListView) contentView.findViewById(R.id.lv);
            lv.setXListViewListener(this);


            // Creates listHttp before onResume, whose onRefresh call executes it.
            initLoadData();
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pagenum = 1;
        // Nulling the adapter makes the next successful response replace the list instead of
        // appending.
        adapter = null;
        listHttp.execute("2");
    }

    @Override
    public void onLoadMore() {

    }

    private void initLoadData() {
        listHttp = new RedPacketListHttp(getActivity(), "2") {
            @Override
            public void onsuccess(RedPacketListBean bean) {
                super.onsuccess(bean);
                onLoad();
                // An empty response shows the empty-state panel and hides the list view.
                if (bean.getRetmsg().getList().size() == 0) {
                    ll_red_packet.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                } else {
                    ll_red_packet.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    if (adapter == null) {
                        // The response's list replaces the initial empty ArrayList and is handed
                        // to the new adapter.
                        list = bean.getRetmsg().getList();
                        adapter = new RedPacketNoAdapter(getActivity(), list);
                        if (lv != null){
                            lv.setAdapter(adapter);
                        }

                    } else {
                        try {
                            // Appends to the same list object that was handed to the adapter when
                            // it was created, then only asks it to redraw.
                            list.addAll(bean.getRetmsg().getList());
                            adapter.notifyDataSetChanged();
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                // Only the superclass failure handling runs; onLoad is not called on this path.
                super.onFail();
            }
        };
    }

    /**
     * Stops refresh and load-more, keeps load-more disabled and stamps the refresh time; only
     * onsuccess calls it here.
     */
    private void onLoad() {
        if (lv != null){
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setPullLoadEnable(false);
            lv.setRefreshTime(StringUtil.getFormatTime());
        }
    }
}
