/*
 * Lets the user pick a nearby place. The app's shared location service is started, and each
 * network or offline fix triggers a Baidu nearby POI search for "大厦" within 1000 m, whose results
 * are listed nearest first, 20 to a page. The search runs on a worker thread that has its own
 * Looper; onGetPoiResult ends that loop and re-runs itself on the UI thread, where only the first
 * successful result set becomes the list adapter. Tapping a row returns "lat&lng~name" under
 * Constant.ADDRESS with result code 20, and tv_break returns an empty string with code 23.
 * onDestroy releases the search and the location listener.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.MyApplication;
import com.dalrator.apps.wuliushijie.service.LocationService;
import com.dalrator.apps.wuliushijie.util.Constant;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;

import java.util.List;

public class VicinityActivity extends BaseActivty implements OnGetPoiSearchResultListener {
    
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.lv)
    ListView lv;
    /**
     * Assigned anew by every searchNeayBy call. onDestroy destroys it only if it was set.
     */
    private PoiSearch mPoiSearch = null;
    /**
     * Holds the last accepted fix. It is written in the location callback, then read by the search
     * thread and by row clicks when building the returned address.
     */
    private double mLatitude;
    private double mLongitude;
    private TextView tvNoLocation;
    private TextView tvLocationName;
    /**
     * Stays true until the first successful search sets the adapter, and every later result set is
     * then ignored.
     */
    private boolean isOne = true;
    private LocationService locService;
    
    @Override
    protected void initAfterSetContentView() {
        super.initAfterSetContentView();
        etMsg.clearFocus();
        //获取地图位置
        locService = ((MyApplication) this.getApplication()).locationService;
        // The listener is registered before start, so the first fix the service delivers reaches
        // it.
        locService.registerListener(listener);
        locService.start();
        // The header is inflated without a parent and holds two rows that each toast their own
        // label's text when tapped.
        View headerView = LayoutInflater.from(this).inflate(R.layout.vicinity_item_head, null);
        tvNoLocation = (TextView) headerView.findViewById(R.id.tv_no_location);
        tvLocationName = (TextView) headerView.findViewById(R.id.tv_location_name);
        RelativeLayout rlNoLocation = (RelativeLayout) headerView.findViewById(R.id.rl_no_location);
        RelativeLayout rlLocationName = (RelativeLayout) headerView.findViewById(R.id.rl_location_name);
        rlNoLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(tvNoLocation.getText().toString());
            }
        });
        rlLocationName.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                ToastUtil.show(tvLocationName.getText().toString());
            }
        });
        // The header is added here, before onGetPoiResult calls setAdapter, because older platform
        // versions only allow addHeaderView before an adapter is set.
        lv.addHeaderView(headerView);
    }
    
    /**
     * Initialised as a field, so it already exists when initAfterSetContentView registers it and
     * onDestroy unregisters it.
     */
    BDLocationListener listener = new BDLocationListener() {
        
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only network-based and offline fixes are used. A null location or any other fix type
            // is ignored, and each accepted fix starts its own thread and search.
            if (null != location && (location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
                // the POI search runs on its own thread, which needs a Looper until the answer
                // arrives (see onGetPoiResult)
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // prepare must come before loop. loop then blocks this thread until
                        // onGetPoiResult calls quit.
                        Looper.prepare();
                        searchNeayBy();
                        Looper.loop();
                    }
                }).start();
                
            }
        }
        
        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
        
        }
    };
    
    /**
     * Creates a fresh PoiSearch that reports to this activity and asks for page 0 of places
     * matching "大厦" within 1000 of the stored coordinates, nearest first, up to 20 per page.
     */
    private void searchNeayBy() {
        Log.i("address", "纬度" + mLatitude + "经度" + mLongitude);
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        PoiNearbySearchOption nearbySearchOption = new PoiNearbySearchOption().keyword("大厦")
                .sortType(PoiSortType.distance_from_near_to_far).location(new LatLng(mLatitude, mLongitude))
                .radius(1000)
                .pageCapacity(20).pageNum(0);
        mPoiSearch.searchNearby(nearbySearchOption);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.act_vicinity;
    }
    
    /**
     * Leaving through tv_break hands back an empty address under result code 23. A row tap uses
     * code 20, so the caller can tell the two outcomes apart.
     */
    @OnClick({R.id.tv_break})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_break:
                Intent intent = new Intent();
                intent.putExtra(Constant.ADDRESS, "");
                setResult(23, intent);
                finish();
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //釋放POI Search Model
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (locService != null) {
            locService.unregisterListener(listener);
            locService.stop();
        }
    }
    
    @Override
    public void onGetPoiResult(final PoiResult poiResult) {
        // The search answers on the thread that made it: that thread's loop ends here, and the
        // answer is shown from the screen's own thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Looper.myLooper().quit();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onGetPoiResult(poiResult);
                }
            });
            return;
        }
        // A null result or RESULT_NOT_FOUND shows a toast. Any other error code besides NO_ERROR
        // falls through and does nothing.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.show("未找到结果");
        } else if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> list = poiResult.getAllPoi();
            // The adapter is set only once; isOne then turns false, so later fixes cannot replace
            // the list.
            if (isOne) {
                lv.setAdapter(new MyAdapter(list));
                isOne = false;
            }
        }
    }
    
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        
    }
    
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        
    }
    
    /**
     * Adapts the POI list to rows. getItem always returns null and getItemId always returns 0, so
     * only getView and getCount carry data.
     */
    class MyAdapter extends BaseAdapter {
        
        private List<PoiInfo> mList;
        
        public MyAdapter(List<PoiInfo> list) {
            mList = list;
        }
        
        @Override
        public int getCount() {
            // A null list throws NullPointerException on size(); it is caught here, so the count
            // stays 0 and the list shows only the header.
            int i = 0;
            try {
                i = mList.size();
            } catch (NullPointerException e) {
            
            }
            return i;
        }
        
        @Override
        public Object getItem(int position) {
            return null;
        }
        
        @Override
        public long getItemId(int position) {
            return 0;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no view to recycle. Its holder is kept in
            // the tag and reused from there on later calls.
            if (convertView == null) {
                convertView = View.inflate(VicinityActivity.this, R.layout.vicinity_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position counts within mList and excludes the header, because ListView wraps
            // this adapter and offsets the header itself.
            final PoiInfo poiInfo = mList.get(position);
            holder.siteName.setText(poiInfo.name);
            holder.siteDate.setText(poiInfo.address);
            // The listener is set on every call so that a recycled row captures the PoiInfo now
            // shown in it, not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The returned coordinates are the device's fix, not the place's. For latitude
                    // 31.2, longitude 121.5 and name "A大厦" the value is "31.2&121.5~A大厦".
                    intent.putExtra(Constant.ADDRESS, mLatitude + "&" + mLongitude + "~" + poiInfo.name);
                    setResult(20, intent);
                    finish();
                }
            });
            return convertView;
        }
        
        class ViewHolder {
            @Bind(R.id.site_name)
            TextView siteName;
            @Bind(R.id.site_date)
            TextView siteDate;
            
            ViewHolder(View view) {
                // Fills siteName and siteDate from the row view by way of the generated holder
                // binder.
                ButterKnife.bind(this, view);
                
            }
        }
    }
}
