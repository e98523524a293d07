/*
 * Shows red packets fetched with the request value "0" in a pull-to-refresh list, and shows an
 * empty-state panel when the server returns none. The view is inflated once and reused on later
 * onCreateView calls, and onCreateView also builds the single RedPacketListHttp whose callbacks
 * fill the list. Every onResume calls onRefresh, which clears the adapter and re-executes that
 * request, so a successful response rebuilds the adapter. When the hosting activity's intent
 * carries from="pay" and fromflag="true", tapping a row returns the chosen packet id to the caller
 * and closes the screen.
 */
package com.dalrator.apps.wuliushijie.activity.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.PayActivity;
import com.dalrator.apps.wuliushijie.activity.mine.adapter.RedPacketAdapter;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.http.RedPacketListHttp;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.util.List;

public class MyRedPacketFragment extends Fragment implements XListView.IXListViewListener {

    XListView lv;
    View contentView;
    ImageView iv_nocontent;
    RedPacketListHttp listHttp;
    private List<RedPacketListBean.RetmsgBean.ListBean> list;
    RedPacketAdapter adapter;

    RelativeLayout ac_red_packet_instructions;
    LinearLayout ll_no_red;

    String fromflag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from its old parent before it is returned,
        // since a view can have only one parent.
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
            //这样的写法是为了防止重复加载contentView
        } else {
            contentView = inflater.inflate(R.layout.fg_red_packet_new, container, false);
            iv_nocontent = (ImageView) contentView.findViewById(R.id.fg_redpacket_ivno);
            ac_red_packet_instructions = (RelativeLayout) contentView.findViewById(R.id.ac_red_packet_instructions);
            ll_no_red = (LinearLayout) contentView.findViewById(R.id.ll_red_packet);
            lv = (XListView) contentView.findViewById(R.id.lv);
            // Load-more is off; onLoad turns it off again after every response.
            lv.setPullLoadEnable(false);
            lv.setXListViewListener(this);
            // Read here for the adapter; the click handler reads the intent again on each tap.
            fromflag = getActivity().getIntent().getStringExtra("fromflag");

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String from = getActivity().getIntent().getStringExtra("from");
                    fromflag = getActivity().getIntent().getStringExtra("fromflag");
                    // Example: from="pay" with fromflag="true" returns a result; any other pair,
                    // including missing extras, makes the tap do nothing.
                    if ("pay".equals(from) && "true".equals(fromflag)){
                        Intent mIntent = new Intent(getActivity(), PayActivity.class);
                        // The position is reduced by one because row 0 of the list view is not a
                        // data item, so position 1 maps to list index 0.
                        mIntent.putExtra("redPacketId",list.get(position-1).getId());
                        // Result code 0 is sent with the id, then onBackPressed closes the
                        // activity so the caller receives it.
                        getActivity().setResult(0,mIntent);
                        getActivity().onBackPressed();
                    }
                }
            });

            // Must run before onResume, because onRefresh calls execute on listHttp.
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
        // Nulling the adapter makes the next successful response replace the list instead of
        // appending to it.
        adapter = null;
        listHttp.execute("0");
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void initLoadData() {
        listHttp = new RedPacketListHttp(getActivity(), "0") {
            @Override
            public void onsuccess(RedPacketListBean bean) {
                super.onsuccess(bean);
                onLoad();
                // An empty response shows the no-data panel and hides the list view.
                if (bean.getRetmsg().getList().size() == 0) {
                    ll_no_red.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                } else {
                    ll_no_red.setVisibility(View.GONE);
                    lv.setVisibility(View.VISIBLE);
                    if (adapter == null) {
                        // The response's own list becomes the backing list that later responses
                        // append to.
                        list = bean.getRetmsg().getList();
                        adapter = new RedPacketAdapter(getActivity(), list, MyRedPacketFragment.this,fromflag);
                        if (lv != null){
                            lv.setAdapter(adapter);
                        }

                    } else {
                        try {
                            // Appends the new items to the current list, hands it back to the
                            // adapter, then redraws.
                            list.addAll(bean.getRetmsg().getList());
                            adapter.setBean(list);
                            adapter.notifyDataSetChanged();
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                // Ends the list's refreshing state on failure as well, not only on success.
                onLoad();
            }
        };
    }

    /**
     * Stops refresh and load-more, keeps load-more disabled and stamps the refresh time; both
     * success and failure call it.
     */
    private void onLoad() {
        if (lv != null) {
            lv.stopRefresh();
            lv.stopLoadMore();
            lv.setPullLoadEnable(false);
            lv.setRefreshTime(StringUtil.getFormatTime());
        }
    }
}
