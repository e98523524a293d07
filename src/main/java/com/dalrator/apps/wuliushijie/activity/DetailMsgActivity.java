/*
 * Shows the detail page for one order. It works out an order id from the launching intent,
 * requests the order detail over HTTP, and fills the bound views from the response. The order type
 * in the response picks the icon, the title and a leading word held in the type field, which
 * getMsgString later reads, so the type switch must run first. The phone text also carries state:
 * status labels replace the number, and callPhone refuses to dial those labels.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.bean.OrderDetailBean;
import com.dalrator.apps.wuliushijie.bean.SearchBean;
import com.dalrator.apps.wuliushijie.http.OrderDetailHttp;
import com.dalrator.apps.wuliushijie.util.PhoneCallUtil;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailMsgActivity extends BaseActivty {
	private static final String TAG = "DetailMsgActivity";
	/**
	 * Either order or search may be null. order wins for the id, and it is the only source for the
	 * avatar and for the carTypeID shortcut on the message line.
	 */
	private OrderBean.RetmsgBean.ListBean order;
	SearchBean.RetmsgBean.ListBean search;
	/**
	 * The bound fields are package-private because the binder class in this package assigns them
	 * directly.
	 */
	@Bind(R.id.img)
	CircleImageView img;
	@Bind(R.id.tv_title)
	TextView tv_title;
	@Bind(R.id.tv_msg)
	TextView tvMsg;
	@Bind(R.id.tv_dizhi)
	TextView tvDizhi;
	@Bind(R.id.iv_icon)
	ImageView ivIcon;
	@Bind(R.id.tv_phoneNum)
	TextView tvPhoneNum;
	@Bind(R.id.tv_other_msg)
	TextView tvOtherMsg;
	@Bind(R.id.liuyan)
	LinearLayout liuyan;
	@Bind(R.id.tv_userid)
	TextView tvUserId;
	@Bind(R.id.iv_share)
	ImageView ivShare;
	@Bind(R.id.tv_date)
	TextView tv_date;


	@Bind(R.id.tv_netTime)
	TextView tv_netTime;


	/**
	 * Built only when an order is passed in: caching in memory but not on disk, RGB_565, and one
	 * placeholder for loading, an empty URI and failure.
	 */
	private DisplayImageOptions options;
	private String orderType = "";
	/**
	 * Stays empty when the order type is none of "0", "1" or "2", and getMsgString then starts its
	 * vehicle line with no leading word.
	 */
	private String type = "";
	private String orderId = "";
	/**
	 * Placed between the base URL and the user id to form both share links.
	 */
	private String urlMiddle = "/platform/toSignUpActivity.do?userId=";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_detail_msg;
	}

	@Override
	protected void initAfterSetContentView() {
		if (getIntent() != null) {
			order = (OrderBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("Order");
			// This extra survives only when neither order nor search is passed; otherwise one of
			// the branches below overwrites orderId.
			orderId = getIntent().getStringExtra("OrderId");
			search = (SearchBean.RetmsgBean.ListBean) getIntent().getSerializableExtra("searchOrder");
			if (order != null) {
				String s = StringUtil.getHeadUrl(order.getHpUrl());
				options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.head_grap)
						.showImageForEmptyUri(R.mipmap.head_grap).showImageOnFail(R.mipmap.head_grap)
						.cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
						.build();
				Log.e(TAG, s);
				ImageLoader.getInstance().displayImage(s, img, options);
				orderId = order.getId();
			} else if (search!=null){
				orderId=search.getId();
			}
			// The request uses whichever id was resolved, and that id is null when no source
			// supplied one.
			new OrderDetailHttp(orderId) {
				@Override
				public void onSuccess(OrderDetailBean bean) {
					super.onSuccess(bean);
					// A null anywhere in the response throws, and so does a switch on a null
					// orderType. The catch shows a toast, and views already set keep their new
					// text while the rest keep their old text.
					try {
						orderType = bean.getRetmsg().getOrderTypeID();
						switch (orderType) {
							case "0": {
								ivIcon.setImageResource(R.mipmap.dingdan_huo);
								type = "有";
								tv_title.setText("车源详情");
							}
							break;
							case "1": {
								ivIcon.setImageResource(R.mipmap.dingdan_che);
								type = "需";
								tv_title.setText("货源详情");
							}
							break;
							case "2": {
								ivIcon.setImageResource(R.mipmap.dingdan_zhuanxian);
								type = "需要整车零担货物";
								tv_title.setText("专线详情");
							}
							break;
							default:
								break;
						}
						tvDizhi.setTextScaleX(1.1f);
						tvDizhi.setText(getDizhiString(bean));
						tvMsg.setTextScaleX(1.1f);

						// Only a passed order can take this path: its car type must equal the
						// literal 零担, and its car sort is then shown after a fixed prefix instead
						// of the built message.
						if (order != null && "零担".equals(order.getCarTypeID())) {
							tvMsg.setText("有零担      "+order.getCarSortID());
						}else {
							tvMsg.setText(getMsgString(bean));
						}
						tvPhoneNum.setText(bean.getRetmsg().getSenderPhone());
						// The phone line is first set to the sender's number; status 1 or 2 then
						// replaces it with a label that callPhone checks for.
						int status = bean.getRetmsg().getStatus();
						switch (status){
							case 0:
								tvPhoneNum.setText(bean.getRetmsg().getSenderPhone());
								break;
							case 1:
								tvPhoneNum.setText("已完成");
								break;
							case 2:
								tvPhoneNum.setText("已取消");
								break;
							default:
								break;
						}
						// The remark row is hidden when the remark is null or empty.
						if (TextUtils.isEmpty(bean.getRetmsg().getCarRemark())) {
							liuyan.setVisibility(View.GONE);
						} else {
							liuyan.setVisibility(View.VISIBLE);
						}
						tvOtherMsg.setText(bean.getRetmsg().getCarRemark());
						/*入网天数*/
						long inNetDay = bean.getRetmsg().getInNetDay();
						tv_netTime.setText(inNetDay+"天");
						/*更新时间*/
						SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm:ss");
						// upDates is read as epoch milliseconds and shown in the device's default
						// time zone, for example 0 in UTC prints 01-01 00:00:00.
						Date d=new Date(bean.getRetmsg().getUpDates());
						String s5= sdr.format(d);
						tv_date.setText(s5);

						/*UserID*/
						if (!TextUtils.isEmpty(bean.getRetmsg().getStartId())) {
							tvUserId.setText(bean.getRetmsg().getStartId());
						}else {
							tvUserId.setText((bean.getRetmsg().getStartId()));
						}
					} catch (NullPointerException e) {
						Toast.makeText(DetailMsgActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
					}
				}
			}.execute();
		}
	}
	private String getFabuMsg(OrderDetailBean bean) {
		StringBuffer sb = new StringBuffer("发布时间 : " +
				StringUtil.getTime(Long.valueOf(bean.getRetmsg().getUpDates())));
		if (!TextUtils.isEmpty(bean.getRetmsg().getContactsName())) {
			sb.append("\n联系人 : " + bean.getRetmsg().getContactsName());
		}
		if (!TextUtils.isEmpty(bean.getRetmsg().getCompany())) {
			sb.append("\n公司 : " + bean.getRetmsg().getCompany());
		}
		return sb.toString();
	}

	/**
	 * For type "2" the whole message is the type word. For other types, a weight of "5", an empty
	 * volume, car type "A" and car sort "B" with type "需" give "货物重量5\n需AB一辆\n".
	 */
	private String getMsgString(OrderDetailBean bean) {
		String s;
		if ("2".equals(bean.getRetmsg().getOrderTypeID())) {
			s = type;
		} else {
			StringBuilder sb = new StringBuilder();
			if (!TextUtils.isEmpty(bean.getRetmsg().getWeight())) {
				sb.append("货物重量" + bean.getRetmsg().getWeight() + "\n");
			}
			if (!TextUtils.isEmpty(bean.getRetmsg().getVolume())) {
				sb.append("货物体积" + bean.getRetmsg().getVolume() + "方\n");
			}
			sb.append(type + bean.getRetmsg().getCarTypeID() + bean.getRetmsg().getCarSortID()+"一辆\n");
			s = sb.toString();
		}
		return s;
	}

	/**
	 * Type "2" gives start, "---", end, a newline and then the company, so start "X", end "Y" and
	 * company "Z" give "X---Y\nZ". Other types give start + "一" + end. A null part concatenates as
	 * "null".
	 */
	private String getDizhiString(OrderDetailBean bean) {
		String s;
		if ("2".equals(bean.getRetmsg().getOrderTypeID())) {
			s = bean.getRetmsg().getStartAddr() + "---" +
					bean.getRetmsg().getEndAddr() + "\n" + bean.getRetmsg().getCompany();
		} else {
			StringBuilder sb = new StringBuilder();
			if ("1".equals(bean.getRetmsg().getOrderTypeID())) {
			}
			sb.append(bean.getRetmsg().getStartAddr() + "一" +
					bean.getRetmsg().getEndAddr());
			s = sb.toString();
		}
		return s;
	}

	@OnClick(R.id.iv_back)
	void back(){ finish(); }

	@OnClick(R.id.iv_share)
	public void share() {
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle("物流世界真的好厉害啊，又有新消息了.");
		oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
		oks.setText("有新货源啦，打开看看可以接吗？");
		oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				// 微信和朋友圈以网页形式分享
				if ("Wechat".equals(platform.getName())) {
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				}
				if ("WechatMoments".equals(platform.getName())) {
					paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
				}
			}
		});
		oks.show(this);
	}

	@OnClick(R.id.ll_phone)
	public void callPhone() {
		// Matching the two status labels keeps the code from dialing them as if they were numbers;
		// any other text, including empty, goes to PhoneCallUtil.
		String phone = tvPhoneNum.getText().toString();
		if ("已完成".equals(phone) || "已取消".equals(phone)) {

		} else {
			PhoneCallUtil.call(this, tvPhoneNum.getText().toString());
		}
	}

	@OnClick(R.id.tv_report)
	public void report() {
		// Dials the fixed number stored in the boss_phone string resource, whatever order is
		// shown.
		PhoneCallUtil.call(this, getResources().getString(R.string.boss_phone));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bound fields stay null until this bind returns.
		ButterKnife.bind(this);
	}

}
