/*
 * Shows a share panel that animates in when the screen opens and animates out before the activity
 * finishes. onCreate reads the item ids from the launching intent, creates the Tencent instance,
 * fills the items list with two ShareChannelItem entries and two ShareTarget entries, and then
 * builds the views, whose grid adapter reads that same list. Share results come back through
 * onActivityResult, which notifies the shared callback and forwards the result to the Tencent
 * instance. Closing goes through dismiss, which plays the exit animation and finishes only once it
 * ends.
 */
package com.dalrator.sdk.ui.stage.ayshare;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.Constants;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.AnimationFactory;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.tools.share.api.ShareCallback;
import com.dalrator.sdk.tools.share.api.ShareItemInfo;
import com.dalrator.sdk.tools.share.target.ShareChannelItem;
import com.dalrator.sdk.tools.share.target.ShareTarget;
import com.dalrator.sdk.ui.module.base.ItemViewHolder;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class AyShareActivity extends DalratorActivity{

	RelativeLayout mainLayout;
	LinearLayout shareLayout;
	TextView shareToText;
	GridView gridView;
	AyShareActivity.ShareGridAdapter adapter;
	AyButton cancelButton;
	/**
	 * Panel text is three units below the base size, and grid labels go two units smaller still,
	 * so a base of 16 gives 13 for the title and 11 for the labels.
	 */
	int textSize = Constants.textSizeBase - 3;
	Intent intent;
	long itemId;
	long parentId;
	Tencent tencent;
	ShareCallback shareListener;
	/**
	 * Backs the grid adapter; filled in initShareItems and emptied in onDestroy.
	 */
	List<ShareItemInfo> items;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ResourceLookup.getResId("R.layout.ayshare_layout"));
		
		intent = this.getIntent();
		// Both ids share one try block, so if the parent id is missing or not a number the item id
		// also falls back to the default, even when it parsed.
		try {
			itemId = Long.parseLong(intent.getStringExtra("share_itemId"));
			parentId = Long.parseLong(intent.getStringExtra("share_parentId"));
		} catch (Exception e) {
			itemId = Constants.defaultItemId;
			parentId = Constants.defaultItemId;
		}
		// Created before initShareItems because each ShareTarget receives this instance in its
		// constructor; swapping the order would hand them null.
		tencent = Tencent.createInstance("", this.getApplicationContext());
		
		// Must run before initViews, because the adapter's getCount reads items, which is null
		// until this method builds it.
		initShareItems();
		
		initViews();
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The callback is told of every returning result, whatever its request or result code.
		if (null != shareListener) {
			shareListener.onShareResult();
		}
		if (null != tencent) {
			tencent.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	 private void hidePanel() {	
	        Animation hiddenAction = AnimationFactory.createExitAnimation();
	        // fillAfter keeps the panel in its hidden end state between the end of the animation
	        // and finish(), so it does not jump back into view.
	        hiddenAction.setFillAfter(true);
	        hiddenAction.setAnimationListener(new AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}				
				@Override
				public void onAnimationRepeat(Animation animation) {}				
				@Override
				public void onAnimationEnd(Animation animation) {            	
	            	finish();		
				}
			});
	        shareLayout.startAnimation(hiddenAction);	        
	 }	 
	 
	 private void showPanel() {
		 shareLayout.startAnimation(AnimationFactory.createEnterAnimation());
	 }
	
	private void initViews() {
		int screenWidth = SpotliveTabBarRootActivity.getScreenWidth();
		// Four columns each a fifth of the screen wide, e.g. 1080 px gives 216 px columns filling
		// 864 px, centred horizontally.
		int columnWidth = screenWidth / 5;
		
		mainLayout = (RelativeLayout) this.findViewById(ResourceLookup.getResId("R.id.ay_share_mainlayout"));
		mainLayout.setOnClickListener(new MainLayoutClickListener(this));
		
		shareLayout = (LinearLayout) this.findViewById(ResourceLookup.getResId("R.id.ay_share_layout"));
		shareToText = (TextView) this.findViewById(ResourceLookup.getResId("R.id.ay_share_to"));
		shareToText.setText(EngineUtils.getString(this, ResourceLookup.getResId("R.string._share_the_")));
		shareToText.setEnabled(false);
		shareToText.setTextColor(ThemeColors.colorText);
		shareToText.setTextSize(textSize);
		
		gridView = (GridView) this.findViewById(ResourceLookup.getResId("R.id.ay_share_gridview"));
		gridView.setColumnWidth(columnWidth);
		gridView.setNumColumns(4);
		gridView.setSelector(new ColorDrawable(0));
		gridView.setGravity(Gravity.CENTER_HORIZONTAL);
		adapter = new ShareGridAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
		
		cancelButton = (AyButton) this.findViewById(ResourceLookup.getResId("R.id.ay_share_cancel"));
		cancelButton.setLabel("");
		cancelButton.setLabelSize(textSize);
		if (AppConfig.appId.equals("")) {
			cancelButton.setBackgroundStyle(ResourceLookup.getResId(""), ResourceLookup.getResId("R.drawable.bg_tran_bian_gray_yuanjiao"), ThemeColors.colorText, ThemeColors.colorWhite);
		} else if (AppConfig.appId.equals("")) {
			cancelButton.setBackgroundStyle(ResourceLookup.getResId("R.drawable.bg_aybutton_orange_wuliushijie"), ResourceLookup.getResId("R.drawable.bg_tran_bian_gray_yuanjiao"), ThemeColors.colorText, ThemeColors.colorWhite);
		}
		cancelButton.setOnClickListener(new CancelClickListener(this));
		
		// Starts the enter animation once the panel exists; hidePanel plays the matching exit.
		showPanel();
	}
	
	private void initShareItems() {
		if (null == items) {
			items = new ArrayList<ShareItemInfo>();
		}
		// Clearing first means a repeated call rebuilds the list instead of appending a second
		// set; the grid shows entries in this insertion order.
		items.clear();
		//controller
		ShareChannelItem friendCtl = new ShareChannelItem(this, 1);
		items.add(friendCtl);
		ShareChannelItem moreCtl = new ShareChannelItem(this, 0);
		items.add(moreCtl);
		
		//share target
		//listener
		shareListener = new ShareResultListener(this);
		ShareTarget qqTarget = new ShareTarget(this.getApplicationContext(), 1, tencent);
		qqTarget.setCallback(shareListener);
		items.add(qqTarget);
		ShareTarget qZoneTarget = new ShareTarget(this.getApplicationContext(), 0, tencent);
		qZoneTarget.setCallback(shareListener);
		items.add(qZoneTarget);
	}
	
	protected void onDestroy() {
		super.onDestroy();
		if (null != items) {
			items.clear();
		}
	}
	
	protected void onResume() {
		super.onResume();
		
	}

	/**
	 * Entry point for closing the panel; the activity ends only after the exit animation
	 * completes.
	 */
	final void dismiss() {
		hidePanel();
    }
	
	/**
	 * Each cell shows the icon and title of the entry at the same position in items.
	 */
	class ShareGridAdapter extends BaseAdapter {
		
		Context context;
		LinearLayout.LayoutParams itemParams;
		int itemSize;
		
		public ShareGridAdapter(Context context) {
			this.context = context;
			// Icons are square, a seventh of the screen width, e.g. 1080 px gives 154 px.
			itemSize = SpotliveTabBarRootActivity.getScreenWidth() / 7;
			itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
		}
		
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder holder;

			// Recycled views already carry their holder as the tag, so inflation and styling
			// happen only for new cells, while the icon and title are set on every call.
			if (convertView == null) {
				holder = new ItemViewHolder();
				convertView = View.inflate(context, ResourceLookup.getResId("R.layout.ayshare_gridview_item"), null);
				holder.imageView = (SpotliveImageView) convertView.findViewById(ResourceLookup.getResId("R.id.ayshare_gridview_item_img"));
				holder.imageView.setLayoutParams(itemParams);
				
				holder.textView = (TextView) convertView.findViewById(ResourceLookup.getResId("R.id.ayshare_gridview_item_txt"));
				holder.textView.setTextColor(ThemeColors.colorText);
				holder.textView.setTextSize(textSize - 2);
				holder.textView.setSingleLine();
				holder.textView.setGravity(Gravity.CENTER_HORIZONTAL);
				convertView.setTag(holder);
			} else {
				holder = (ItemViewHolder) convertView.getTag();
			}
			holder.imageView.setImageBitmap(items.get(position).getIcon());
			holder.textView.setText(items.get(position).getTitle());
			return convertView;
		}

	}
	
	protected void onPause() {
		super.onPause();
	}
}
