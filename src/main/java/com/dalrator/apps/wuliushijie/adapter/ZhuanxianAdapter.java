/*
 * Lists logistics lines, one row each showing "start -- end物流专线", a company name and a phone
 * number. Row clicks do not come from the list itself; they arrive as ZhuanxianItemClickEvent on
 * the default EventBus, which the adapter joins in its constructor. The handler copies the clicked
 * element's fields into extras and starts DetailZhuanxianMsgActivity. When the context is an
 * Activity, the adapter leaves the bus once that activity is destroyed, or earlier if an event
 * arrives while it is finishing. The list passed in is kept by reference, so appends made by
 * setDate also change the caller's list.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.DetailZhuanxianMsgActivity;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianBean;
import com.dalrator.apps.wuliushijie.event.ZhuanxianItemClickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhuanxianAdapter extends BaseAdapter {

	private Context mContext;
	private List<ZhuanxianBean.RetmsgBean.ListBean> mBean;

	/**
	 * This runs on the main thread. A click position at or beyond the list size opens nothing, and
	 * so does the list of a screen that is gone (it leaves the bus then).
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void openDetailActivity(ZhuanxianItemClickEvent obj) {
		// This check applies only when the context is an Activity; any other context always goes
		// on to the list lookup.
		if (mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
			EventBus.getDefault().unregister(this);
			return;
		}
		Intent intent = new Intent(mContext, DetailZhuanxianMsgActivity.class);

		if (obj.getClickPosition() < mBean.size()) {
			ZhuanxianBean.RetmsgBean.ListBean listBean = mBean.get(obj.getClickPosition());
			intent.putExtra("endSite", listBean.getEndSite());
			// faburen carries startId when it is non-empty, and falls back to userID otherwise.
			if(!TextUtils.isEmpty(listBean.getStartId())){
				intent.putExtra("faburen",listBean.getStartId());
			}else {
			    intent.putExtra("faburen",listBean.getUserID());
			}
			intent.putExtra("startSite", listBean.getStartSite());
			intent.putExtra("companyName", listBean.getCompanyName());
			intent.putExtra("job", listBean.getJob());
			intent.putExtra("companyAddr", listBean.getCompanyAddr());
			intent.putExtra("linePhone", listBean.getLinePhone());
			intent.putExtra("specoalLineDetail", listBean.getSpecialLineDetail());

			if (mContext != null) {
				mContext.startActivity(intent);
			}
		}
	}

	public ZhuanxianAdapter(Context context, List<ZhuanxianBean.RetmsgBean.ListBean> bean) {
		mContext = context;
		mBean = bean;
		//register event bus
		EventBus.getDefault().register(this);
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			// Application-level callbacks fire for every activity in the app, so
			// onActivityDestroyed compares against the host activity before acting.
			activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
				@Override
				public void onActivityResumed(Activity a) {
				}

				@Override
				public void onActivityPaused(Activity a) {
				}

				@Override
				public void onActivityDestroyed(Activity a) {
					if (a == activity) {
						// This check covers the case where openDetailActivity has already
						// unregistered the adapter.
						if (EventBus.getDefault().isRegistered(ZhuanxianAdapter.this)) {
							EventBus.getDefault().unregister(ZhuanxianAdapter.this);
						}
						// Also removes this callback, so the Application keeps no reference to the
						// destroyed activity through it.
						activity.getApplication().unregisterActivityLifecycleCallbacks(this);
					}
				}

				@Override
				public void onActivityCreated(Activity a, Bundle savedInstanceState) {
				}

				@Override
				public void onActivityStarted(Activity a) {
				}

				@Override
				public void onActivityStopped(Activity a) {
				}

				@Override
				public void onActivitySaveInstanceState(Activity a, Bundle outState) {
				}
			});
		}
	}

	/**
	 * With isAdd true, the new items are appended to the current list object, which may be the
	 * caller's own list; with false, the reference is replaced. In both cases the list is redrawn.
	 */
	public void setDate(boolean isAdd, List<ZhuanxianBean.RetmsgBean.ListBean> bean) {
		if (isAdd) {
			mBean.addAll(bean);
		} else {
			mBean = bean;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mBean.size();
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
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.item_zhuanxian, null);
			holder = new ViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ZhuanxianBean.RetmsgBean.ListBean bean = mBean.get(position);
		// A start of "A" and an end of "B" show as "A -- B物流专线".
		holder.tvMsg.setText(bean.getStartSite() + " -- " + bean.getEndSite() +"物流专线");
		holder.tvCompanyName.setText(bean.getCompanyName());
		holder.tvPhoneNum.setText(bean.getLinePhone());

		return convertView;
	}


	static class ViewHolder {
		@Bind(R.id.tv_msg)
		TextView tvMsg;
		@Bind(R.id.tv_company_name)
		TextView tvCompanyName;
		@Bind(R.id.tv_phone_num)
		TextView tvPhoneNum;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
