/*
 * Shows the user's issued orders as a paged XListView with pull-to-refresh and load-more. list,
 * adapter and pageNum are shared by the refresh path, the load-more path and the single
 * MyMsgInssueHttp created in initLoadData. onRefresh clears the list, drops the adapter and asks
 * for page 1. The next success then builds a new adapter, while later successes append to the same
 * list. A refresh runs on every onResume, and also on a local broadcast whose onRefresh extra is
 * true. initLoadData must run before onRefresh, because onRefresh uses inssueHttp; onCreateView
 * does that before onResume.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.DetailMsgActivity;
import com.dalrator.apps.wuliushijie.adapter.FragmentMyMsgIssueAdapter;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.http.MyMsgInssueHttp;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyMessageIssueFragment extends Fragment implements XListView.IXListViewListener{

    View contentView;
    XListView listView;
    FragmentMyMsgIssueAdapter adapter;
    MyMsgInssueHttp inssueHttp;
    private List<OrderBean.RetmsgBean.ListBean> list = new ArrayList<>();

    private int pageNum = 1;
    private int pageSize = 10;

    public static final String LOCAL_BROADCAST = "com.example.casualweather.LOCAL_BROADCAST";
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver receiver;
    private IntentFilter intentFilter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The old receiver is unregistered before a new one is made. This way, re-creating the
        // view never leaves two receivers each triggering a refresh.
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(LOCAL_BROADCAST)) {
                    boolean onRefresh = intent.getBooleanExtra("onRefresh",false);
                    if(onRefresh){
                        onRefresh();
                    }
                }
            }
        };
        intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST);
        localBroadcastManager.registerReceiver(receiver, intentFilter);
        if(contentView!=null){

            ViewGroup parent= (ViewGroup) contentView.getParent();

            if(parent!=null)
                parent.removeView(contentView);

        }else{
            contentView = inflater.inflate(R.layout.fg_mymsg_issue, container,false);
            listView = (XListView) contentView.findViewById(R.id.my_msgissue_lv);
            // Load-more stays off until a response brings a full page.
            listView.setPullLoadEnable(false);
            listView.setXListViewListener(this);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(getActivity(), DetailMsgActivity.class);
                    Bundle bundle= new Bundle();
                    // position 0 is the list's refresh header
                    bundle.putSerializable("Order",(Serializable) list.get(position-1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            initLoadData();

        }
        return contentView;
    }

    private void initLoadData() {
        // Every page request goes through this one object, so its callbacks see the current
        // adapter and pageNum.
        inssueHttp = new MyMsgInssueHttp(getActivity()){
            @Override
            public void onSuccess(OrderBean bean) {
                super.onSuccess(bean);
                // onLoad turns load-more off. Only a full page turns it back on below.
                onLoad();
                // Only an empty first page hides the list. An empty later page keeps the rows
                // already shown.
                if(bean.getRetmsg().getList().size()==0 && adapter==null){
                    listView.setVisibility(View.GONE);
                }else {
                    listView.setVisibility(View.VISIBLE);
                    if(adapter==null){
                        // The fragment's list becomes the response's own list, which the adapter
                        // shares. Later pages are appended into that same list.
                        list = bean.getRetmsg().getList();
                        adapter = new FragmentMyMsgIssueAdapter(getActivity(),list);
                        // The threshold of 10 equals pageSize. A page of 10 turns load-more on,
                        // while a page of 7 means no more pages and turns it off.
                        if(bean.getRetmsg().getList().size()<10){
                            listView.setPullLoadEnable(false);
                        }else {listView.setPullLoadEnable(true);}

                        if(listView!=null){
                            listView.setAdapter(adapter);
                        }

                    }else{
                        if(bean.getRetmsg().getList().size()<10){
                            listView.setPullLoadEnable(false);
                        }else {listView.setPullLoadEnable(true);}
                        try{
                            list.addAll(bean.getRetmsg().getList());
                            adapter.setBean(list);
                            adapter.notifyDataSetChanged();
                        }catch (NullPointerException e){

                        }
                    }
                }

            }

            @Override
            public void onFail() {
                super.onFail();
                // This rolls back the increment made by onLoadMore. If page 3 fails, pageNum drops
                // to 2, so the next load-more asks for page 3 again.
                if(pageNum>1){
                    pageNum--;
                }
                if(listView!=null){
                    listView.stopRefresh();
                    listView.stopLoadMore();
                }
            }
        };

    }

    @Override
    public void onRefresh() {
        if (list.size()>0){
            list.clear();
            list.removeAll(list);
        }
        // A null adapter sends the next success down the first-page branch, which replaces list
        // and sets a new adapter.
        adapter = null;
        pageNum = 1;
        inssueHttp.execute(""+pageNum,""+pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // pageNum goes up before the request, so from page 1 this asks for page 2.
        listView.setPullLoadEnable(true);
        pageNum++;
        inssueHttp.execute(""+pageNum,""+pageSize);
    }

    /**
     * This ends both the refresh and load-more animations and stamps the refresh time. It also
     * disables load-more until onSuccess decides from the page size.
     */
    private void onLoad() {
        if(listView!=null){
            listView.stopRefresh();
            listView.stopLoadMore();
            listView.setPullLoadEnable(false);
            listView.setRefreshTime(StringUtil.getFormatTime());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens in onDestroy rather than when the view goes, so the receiver lives
        // as long as the fragment.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }
}
