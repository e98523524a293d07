/*
 * Backs a list whose first row is a fixed header and whose other rows each show one search result
 * from the list given to setList. The header has four shortcuts: two send in-app local broadcasts
 * carrying a boolean extra, and two start activities directly. Result rows reuse their views
 * through ViewHolder and show the route cities, upload time, a VIP badge, an order-type icon and
 * label, and two car fields. A main-thread Handler and a page listener move a ViewPager and a row
 * of dot indicators, advancing one page three seconds after each selection.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.bean.SearchBean;
import com.dalrator.apps.wuliushijie.event.changeFragment;
import com.dalrator.apps.wuliushijie.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SearchListAdapter extends BaseAdapter {
	private ArrayList<SearchBean.RetmsgBean.ListBean> mList;
	private Context mContext;
	private EventBus bus;
	private ViewPager vp;
	private LinearLayout ll;
	private int currentItem = 0;
	private LinearLayout fb;
	private LinearLayout taiping;
	private LinearLayout renmin;
	private LinearLayout yangguang;
	LinearLayout issue;
	LinearLayout special;
	ImageView iv_guonei;
	ImageView iv_guoji;
	private LocalBroadcastManager localBroadcastManager;

	public SearchListAdapter(Context context, EventBus bus) {

		this.mContext = context;
		this.bus = bus;
	}

	public void setList(ArrayList<SearchBean.RetmsgBean.ListBean> data) {
		this.mList = data;

	}

	@Override
	public int getItemViewType(int position) {
		// Row 0 is the header (type 1) and every later row is a result (type 0), so the list never
		// hands a header view to the result branch for recycling, or the reverse.
		return position > 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getCount() {
		// One more than the data size, to make room for the header; setList must be called first,
		// because mList starts out null.
		return mList.size() + 1;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The header is inflated again on every call and convertView is ignored, so this branch
		// never depends on a ViewHolder tag.
		if (position == 0) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.all_list_head, null);
			LinearLayout search = (LinearLayout) convertView.findViewById(R.id.all_img_search);
			LinearLayout insu = (LinearLayout) convertView.findViewById(R.id.all_head_insu);
			LinearLayout releace = (LinearLayout) convertView.findViewById(R.id.all_head_release);
			LinearLayout zhuanxian = (LinearLayout) convertView.findViewById(R.id.all_head_zhuanxian);
			// Local broadcasts reach only receivers registered in this app's process.
			localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
			search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent("com.dalrator.apps.wuliushijie.allfragment.LOCAL_BROADCAST");
					// The receiver of this action is told to open search through the boolean extra
					// "search".
					intent.putExtra("search", true);
					localBroadcastManager.sendBroadcast(intent);
				}
			});
			insu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses a different action from the search shortcut and sets the extra "switch"
					// to true.
					Intent intent = new Intent("com.dalrator.apps.wuliushijie.mainactivity.LOCAL_BROADCAST");
					intent.putExtra("switch", true);

					localBroadcastManager.sendBroadcast(intent);
				}
			});
			releace.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, IssueActivity.class);
					mContext.startActivity(intent);
				}
			});
			zhuanxian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, ZhuanXianActivity.class);
					mContext.startActivity(intent);
				}
			});

		} else {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.item_order1, null);
				holder = new ViewHolder();
				holder.tvStartAddr = (TextView) convertView.findViewById(R.id.tv_startAddress);
				holder.tvEndAddr = (TextView) convertView.findViewById(R.id.tv_destination);
				holder.iv = (ImageView) convertView.findViewById(R.id.iv_head);
				holder.tvLength = (TextView) convertView.findViewById(R.id.tv_carLong);
				holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
				holder.tvTv = (TextView) convertView.findViewById(R.id.tv_need);
				holder.vip = (ImageView) convertView.findViewById(R.id.iv_vip);
				holder.tvType = (TextView) convertView.findViewById(R.id.tv_carType);
				holder.id = (TextView) convertView.findViewById(R.id.tv_id);
				holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Shifted by one because row 0 is the header, so position 1 reads element 0 of mList.
			SearchBean.RetmsgBean.ListBean bean = mList.get(position - 1);
			holder.tvStartAddr.setText(StringUtil.getCorrentStringOfCity(bean.getStartAddr()));
			holder.tvEndAddr.setText(StringUtil.getCorrentStringOfCity(bean.getEndAddr()));
			SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm:ss");
			// getUpDates is read as milliseconds since the epoch; the pattern has no year, so a
			// time of 1 March at 14:05:09 shows as 03-01 14:05:09.
			Date d = new Date(bean.getUpDates());
			holder.tvTime.setText(sdr.format(d));


			// A value of 0 hides the badge and any other value shows it; both branches set the
			// visibility because the view may be recycled.
			if (bean.getIsVip() == 0) {
				holder.vip.setVisibility(View.GONE);
			} else {
				holder.vip.setVisibility(View.VISIBLE);
			}
			holder.id.setText(bean.getStartId() + "");

			// Maps the type code to an icon and a label: "0" gives dingdan_huo with 有, while "1"
			// (dingdan_che) and "2" (dingdan_zhuanxian) both use 需要; any other code leaves the
			// icon and label of the recycled view as they were.
			switch (bean.getOrderTypeID()) {
				case "1":
					holder.iv_icon.setImageResource(R.mipmap.dingdan_che);
					holder.tvTv.setText("需要");
					break;
				case "0":
					holder.iv_icon.setImageResource(R.mipmap.dingdan_huo);
					holder.tvTv.setText("有");
					break;
				case "2":
					holder.iv_icon.setImageResource(R.mipmap.dingdan_zhuanxian);
					holder.tvTv.setText("需要");
			}
			holder.tvLength.setText(bean.getCarTypeID());
			holder.tvType.setText(bean.getCarSortID());

		}
		return convertView;
	}

	static class ViewHolder {
		public TextView tvStartAddr;
		public TextView tvEndAddr;
		public ImageView iv;
		public TextView tvLength;
		public TextView tvTime;
		public TextView tvTv;
		public ImageView vip;
		public TextView tvType;
		public TextView id;
		public ImageView iv_icon;

	}

	/**
	 * Joins the weight with 吨 and the volume with 方, each only when it is non-empty: weight "10"
	 * with volume "" gives "10吨", and both empty give an empty string.
	 */
	private String getWeightString(SearchBean.RetmsgBean.ListBean mBean) {
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(mBean.getWeight())) {
			sb.append(mBean.getWeight() + "吨");
		}
		if (!TextUtils.isEmpty(mBean.getVolume())) {
			sb.append(mBean.getVolume() + "方");
		}
		return sb.toString();
	}

	/**
	 * Picks a fixed label by the clicked view's id and posts it as a changeFragment event to the
	 * bus passed to the constructor; any other id posts nothing.
	 */
	public class MyListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tb_renmin:
					bus.post(new changeFragment("人保"));
					break;
				case R.id.tb_taipingyang:
					bus.post(new changeFragment("太平洋"));
					break;
				case R.id.tb_yangguang:
					bus.post(new changeFragment("阳光"));
					break;
			}
		}
	}

	/**
	 * Bound to the main looper so that pager and dot updates run on the UI thread; each message's
	 * what field holds the target page index.
	 */
	Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (vp != null) {
				vp.setCurrentItem(msg.what);
				ImageView iv = null;
				View view = null;
				for (int i = 0; i < ll.getChildCount(); i++) {
					view = ll.getChildAt(i);
					if (view instanceof ImageView) {
						iv = (ImageView) view;
					}
					if (iv != null) {
						// Only the dot at index page mod child count turns green, so with 4 dots,
						// page 5 lights dot 1.
						iv.setBackgroundResource(i == (msg.what % ll.getChildCount()) ? R.mipmap
								.circle_green : R.mipmap.circle_gray);
					}
				}
			}
		}
	};


	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			ImageView iv = null;
			View view = null;
			for (int i = 0; i < ll.getChildCount(); i++) {
				view = ll.getChildAt(i);
				if (view instanceof ImageView) {
					iv = (ImageView) view;
				}
				if (iv != null) {
					iv.setBackgroundResource(
							i == (position % ll.getChildCount()) ? R.mipmap.circle_green : R.mipmap.circle_gray);
				}
			}
			// Clearing all pending messages first keeps just one auto-advance queued, so a manual
			// swipe restarts the three-second wait.
			handler.removeCallbacksAndMessages(null);
			// When page 2 is selected this queues what = 3, which handleMessage turns into
			// setCurrentItem(3) three seconds later.
			handler.sendEmptyMessageDelayed(position + 1, 3000);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
