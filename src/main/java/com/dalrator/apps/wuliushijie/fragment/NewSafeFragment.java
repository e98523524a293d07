/*
 * Shows two insurance pages in a swipeable pager, domestic at index 0 and international at index
 * 1, under a two-tab header. onCreateView inflates the layout once and calls init, which builds
 * both child pages with the same arguments and wires the listeners. Tapping a tab only moves the
 * pager. The pager's page-change listener then restyles the header through setTab and records the
 * index in the static page field. When the fragment becomes visible, MainActivity.type1 picks the
 * tab, and the share icon opens a share dialog linking to the insurance page.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.adapter.PageAdapter;

import java.util.LinkedList;
import java.util.List;

public class NewSafeFragment extends Fragment implements View.OnClickListener {

	private String type;
	private String urlMiddle="wapInsu/toInsu.do?insuCN=中国人民保险";
	
	View rootView;
	ImageView newSafeImgGuoji,newSafeImgGuonei;
	TextView newSafeTvGuoji,newSafeTvGuonei;
	RelativeLayout tvInland, tvInternational;
	ViewPager newsafeVp;
	ImageView toubaoShare;
	
	PageAdapter adapter;
	FragmentManager fragmentManager;
	List<Fragment> fragments;
	
	SafeFragment SafeFragment;//国内保险
	InternationSafeFragment internationSafeFragment;//国际保险

	ImageView iv_line_left,iv_line_right;
	
	/**
	 * Static, so it is shared by every instance; the page-change listener sets it to the selected
	 * index, 0 or 1.
	 */
	public static int page=0;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reusing the cached view keeps the pager, adapter and listeners from being rebuilt each
		// time the view is requested again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_safe, null);
			init();
		}
		return rootView;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// A type1 value other than the two labels leaves the current tab unchanged.
		if(isVisibleToUser){
			if(MainActivity.type1.equals("国际")){
				// setTab is called directly because setCurrentItem on the page already shown does
				// not fire onPageSelected, so the header would not be restyled.
				setTab(1);
				newsafeVp.setCurrentItem(1);
			}else if(MainActivity.type1.equals("国内")){
				setTab(0);
				newsafeVp.setCurrentItem(0);
			}
		}
		
	}
	
	private void init(){
		// Both child pages get this same Bundle instance as their arguments.
		Bundle bundle = getArguments();
		fragments = new LinkedList<Fragment>();
		SafeFragment = new SafeFragment();
		SafeFragment.setArguments(bundle);//设置传递的数据
	
		fragments.add(SafeFragment);
		
		internationSafeFragment = new InternationSafeFragment();
		internationSafeFragment.setArguments(bundle);//设置传递的数据
		fragments.add(internationSafeFragment);
		// The child manager makes this fragment the owner of the pager's pages rather than the
		// activity.
		fragmentManager = getChildFragmentManager();
		newSafeImgGuoji=(ImageView) rootView.findViewById(R.id.new_safe_img_guoji);
		newSafeImgGuonei=(ImageView) rootView.findViewById(R.id.new_safe_img_guonei);
		newSafeTvGuoji=(TextView) rootView.findViewById(R.id.new_safe_tv_guoji);
		newSafeTvGuonei=(TextView) rootView.findViewById(R.id.new_safe_tv_guonei);
		
		tvInland=(RelativeLayout) rootView.findViewById(R.id.tv_inland);
		tvInternational=(RelativeLayout) rootView.findViewById(R.id.tv_international);
		newsafeVp=(ViewPager)rootView.findViewById(R.id.newsafe_vp);
		toubaoShare=(ImageView)rootView.findViewById(R.id.toubao_share);
		iv_line_left = (ImageView) rootView.findViewById(R.id.fg_safe_iv_left);
		iv_line_right = (ImageView) rootView.findViewById(R.id.fg_safe_iv_right);
		if (adapter == null) {
			adapter = new PageAdapter(fragmentManager,fragments);
			newsafeVp.setAdapter(adapter);
		}
		tvInland.setOnClickListener(this);
		tvInternational.setOnClickListener(this);
		
		// This listener is the only thing that keeps the header in step with swipes and tab taps.
		newsafeVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				setTab(position);
				page = position;
			}
		});	
		
		// Starts on the domestic tab; the explicit setTab covers the case where selecting item 0
		// fires no page event.
		setTab(0);
		newsafeVp.setCurrentItem(0);
		toubaoShare.setOnClickListener(this);
	}

	@SuppressLint("ResourceAsColor")
	private void setTab(int position){
		// Position 1 styles the international tab; 0 or any other value falls to the else branch
		// and styles the domestic tab.
		newSafeImgGuoji.setSelected(1 == position);
		newSafeImgGuonei.setSelected(0 == position);
		if(position==1){
			newSafeTvGuoji.setTextColor(getResources().getColor(R.color.AppColorOrange));
			newSafeTvGuonei.setTextColor(Color.BLACK);
			iv_line_left.setVisibility(View.GONE);
			iv_line_right.setVisibility(View.VISIBLE);
		}else{
			newSafeTvGuoji.setTextColor(Color.BLACK);
			newSafeTvGuonei.setTextColor(getResources().getColor(R.color.AppColorOrange));
			iv_line_left.setVisibility(View.VISIBLE);
			iv_line_right.setVisibility(View.GONE);
			
		
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toubao_share:
			share();
			break;
		// Only the pager is moved here; onPageSelected then updates the header and page.
		case R.id.tv_inland:
			newsafeVp.setCurrentItem(0);
			break;
		
		case R.id.tv_international:
			newsafeVp.setCurrentItem(1);
			break;
		default:
			break;
		}
	}
	
	public void share(){
		String url = "http://www.logistics.example/app/wapInsu/toInsu.do?insuCN=中国人民保险";
		OnekeyShare oneKeyShare = new OnekeyShare();  
		oneKeyShare.setTitle("保费低，理赔快，分分钟出单，专业!");
		oneKeyShare.setTitleUrl(url);  
		oneKeyShare.setText("我发现了一个非常好用的物流平台,大家快来注册呀!");  
		oneKeyShare.setUrl(url);
		oneKeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				 // Both WeChat platforms are set to the webpage share type so the link is sent as
				 // a page, and other platforms keep the dialog's default type.
				 if("Wechat".equals(platform.getName())){     
					  paramsToShare.setShareType(Platform.SHARE_WEBPAGE);     
				 }
				 if("WechatMoments".equals(platform.getName())){ 
					 paramsToShare.setShareType(Platform.SHARE_WEBPAGE);    
				 }
			}
		});
		// 启动分享GUI  
		oneKeyShare.show(getActivity());  
	}
}
