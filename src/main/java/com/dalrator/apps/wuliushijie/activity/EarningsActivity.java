/*
 * Shows the user's earnings screen. On setup it requests profit data, shows the purse balance, and
 * lists income records through MyAdapter, or shows an empty view instead. One click handler serves
 * back, share and withdraw. Share builds a share sheet whose links end in the stored user id.
 * Withdraw either opens an invite dialog when the displayed balance reads as zero, or closes this
 * screen and passes the balance text to Earnings00Activity.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.base.UrlCollect;
import com.dalrator.apps.wuliushijie.bean.ProfitBean;
import com.dalrator.apps.wuliushijie.http.ProfitHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;

public class EarningsActivity extends BaseActivty {

	/**
	 * Joined between the base URL and the user id to form the link used for the share title,
	 * content and site.
	 */
	private String urlMiddle = "/platform/toSignUpActivity.do?userId=";
	@Bind(R.id.tv_purse)
	TextView tvPurse;
	@Bind(R.id.tv_empty)
	TextView tvEmpty;
	@Bind(R.id.lv)
	ListView lv;

	@Override
	protected int getLayoutId() {
		return R.layout.act_earnings;
	}

	@Override
	protected void initAfterSetContentView() {

		// The callback touches bound views, so it relies on the views having been bound before
		// this setup runs.
		new ProfitHttp("1", "10000") {
			@Override
			public void onSuccess(ProfitBean bean) {
				if (bean != null && bean.getRetmsg() != null) {

					tvPurse.setText(bean.getRetmsg().getMyPurse());
					// Only a non-empty list switches to the list view. If retmsg exists but has no
					// rows, visibility is left as the layout set it.
					if (bean.getRetmsg().getPage() != null
							&& bean.getRetmsg().getPage().getList() != null
							&& bean.getRetmsg().getPage().getList().size() != 0) {
						lv.setVisibility(View.VISIBLE);
						tvEmpty.setVisibility(View.GONE);
						lv.setAdapter(new MyAdapter(bean));
					}
				} else {
					// 显示空view
					lv.setVisibility(View.GONE);
					// Reached only when the response bean or its retmsg is null.
					tvEmpty.setVisibility(View.VISIBLE);

				}
			}
		}.execute();
	}

	@OnClick({ R.id.iv_back, R.id.iv_share, R.id.tv_getmoney })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_share:
			OnekeyShare oks = new OnekeyShare();
			oks.disableSSOWhenAuthorize();
			oks.setTitle("快来看看这个物流世界，好厉害啊..");

			// 分享
			oks.setTitleUrl(UrlCollect.getBaseUrl() + urlMiddle
					+ PrefUtil.getUserId());
			oks.setText("分享物流世界，一起来挣钱吧!");
			oks.setImageUrl("http://www.share-host.example//resources/img/gift1.jpg");
			oks.setUrl(UrlCollect.getBaseUrl() + urlMiddle + PrefUtil.getUserId());
			
			oks.setComment("物流世界，真诚回馈，惊喜好礼送不停！");
			oks.setSite("抢500元大礼包");
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

				@Override
				public void onShare(Platform platform,
						cn.sharesdk.framework.Platform.ShareParams paramsToShare) {

					// For the two WeChat platforms the share type is overridden to 4; other
					// platforms keep the share sheet's default.
					if ("Wechat".equals(platform.getName())) {

						paramsToShare.setShareType(4);

					}

					if ("WechatMoments".equals(platform.getName())) {
						paramsToShare.setShareType(4);
					}

				}
			});

			// 设置平台分享时的分享链接
			oks.setSiteUrl(UrlCollect.getBaseUrl() + urlMiddle
					+ PrefUtil.getUserId());

			// 启动分享GUI
			oks.show(this);
			break;
		case R.id.tv_getmoney:
			// 如果余额为0的话不给提现

			if ("0".equals(tvPurse.getText().toString())
					|| "0.0".equals(tvPurse.getText().toString())
					|| "0.00".equals(tvPurse.getText().toString())) {
				// Only these three exact strings count as zero. For example, "0.000" or blank text
				// goes on to withdrawal.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						EarningsActivity.this);
				final AlertDialog dialog = builder.create();
				final View viewDialog = View.inflate(EarningsActivity.this,
						R.layout.dialog_confirm_call, null);

				// Zero spacing lets the custom layout fill the dialog without default insets.
				dialog.setView(viewDialog, 0, 0, 0, 0);
				TextView tv_msg = (TextView) viewDialog
						.findViewById(R.id.tv_msg);
				tv_msg.setText("你还没有收益,不可提现,邀请好友可以让你获得收益,是否邀请好友?\n");
				TextView tvConfirm = (TextView) viewDialog
						.findViewById(R.id.tv_confirm);
				tvConfirm.setText("确认");
				TextView tvCancel = (TextView) viewDialog
						.findViewById(R.id.tv_cancel);

				tvConfirm.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(GiftActivity.class);
						dialog.dismiss();
					}
				});
				tvCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				// Only the two buttons close the dialog; a touch outside it does not.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

				// Returning here skips finish(), so the earnings screen stays open behind the
				// dialog.
				return;
			}

			// This screen closes first, and the displayed balance text travels as the "myPurse"
			// extra.
			finish();
			Intent intent = new Intent(EarningsActivity.this,
					Earnings00Activity.class);
			intent.putExtra("myPurse", tvPurse.getText().toString());
			startActivity(intent);
			break;
		}

	}

	/**
	 * Reads rows straight from the response bean. getCount assumes page and list are non-null,
	 * which holds because the adapter is only created after the non-empty check.
	 */
	class MyAdapter extends BaseAdapter {

		public MyAdapter(ProfitBean bean) {
			mBean = bean;
		}

		ProfitBean mBean;

		@Override
		public int getCount() {

			return mBean.getRetmsg().getPage().getList().size();
		}

		@Override
		public Object getItem(int position) {
			// No item objects or ids are exposed; rows are drawn only from position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Row views are reused; the holder is kept in the view's tag so lookups run once per
			// inflated row.
			if (convertView == null) {
				convertView = View
						.inflate(EarningsActivity.this, R.layout.item_profit,
								null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			ProfitBean.RetmsgBean.PageBean.ListBean listBean = mBean.getRetmsg().getPage().getList()
					.get(position);
			// The income value is prefixed with "+ ", so an income of 12.5 shows "+ 12.5"; tv is
			// bound but never set here.
			holder.tvNum.setText("+ " + listBean.getIncome());
			holder.tvTime.setText(StringUtil.getDateAndTimeString(
					listBean.getCreateDate()));
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.tv)
			TextView tv;
			@Bind(R.id.tv_time)
			TextView tvTime;
			@Bind(R.id.tv_num)
			TextView tvNum;

			/**
			 * Binding fills tv, tvTime and tvNum from the inflated row view.
			 */
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}

		}
	}

}
