/*
 * Shows wallet transaction records as list rows, each with a trimmed operation time, a status
 * text, a remark text and a signed, colored amount. The status, remark, sign and color are derived
 * from the record's payStatus and remark codes. The list given to the constructor or to setBean is
 * read directly by getCount and getView, so it must be non-null. Row views are reused through a
 * ViewHolder kept in the view tag.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.MyWalletDateBean;

import java.util.List;

public class MyWalletAdapter extends BaseAdapter {

	private Context mContext;
	private List<MyWalletDateBean.RetMsgBean.ListBean> setList;

	public MyWalletAdapter(Context mContext,
			List<MyWalletDateBean.RetMsgBean.ListBean> setList) {
		this.mContext = mContext;
		this.setList = setList;
	}

	/**
	 * Replaces the whole backing list and asks attached views to redraw.
	 */
	public void setBean(
			List<MyWalletDateBean.RetMsgBean.ListBean> bean) {
		this.setList = bean;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return setList.size();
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.ac_mywallet, null);
			holder = new ViewHolder();
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
			holder.tvRemark = (TextView) convertView
					.findViewById(R.id.tv_remark);
			holder.tvMoney = (TextView) convertView
					.findViewById(R.id.tv_money);
			holder.tvState = (TextView) convertView
					.findViewById(R.id.tv_state);
			// The layout's default amount color is saved once per inflated row so it can be
			// restored whenever the row is reused.
			holder.moneyColors = holder.tvMoney.getTextColors();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyWalletDateBean.RetMsgBean.ListBean bean = setList
				.get(position);
		
		String operTime = bean.getOperTime();
		// Drops the last five characters of the time text, so a 21-character time keeps its first
		// 16. A time shorter than five characters makes substring throw.
		String str = bean.getOperTime().substring(0,operTime.length() - 5);
		holder.tvDate.setText(str);

		// Fields are cleared first, then only the fields set in the matching branch are filled,
		// for example when the status is "0" or the remark is unknown.
		holder.tvState.setText("");
		holder.tvRemark.setText("");
		holder.tvMoney.setText("");
		// Restores the saved default color so a red, blue or green amount from a previous record
		// does not carry over.
		holder.tvMoney.setTextColor(holder.moneyColors);
		// Status 0 shows only a status text. Status 1 fills every field by remark code: 1, 3 and 4
		// are debits with a minus sign in red, and 2 is a credit with a plus sign in blue. Status
		// 2 shows the unsigned amount in green with no remark. Status 3 is a credit in blue. Other
		// codes, or status 1 with another remark, leave the fields blank.
		if ("0".equals(bean.getPayStatus())) {
			holder.tvState.setText("未支付");
		} else if ("1".equals(bean.getPayStatus())) {
			if ("1".equals(bean.getRemark())) {
				holder.tvState.setText("扣费成功");
				holder.tvRemark.setText("投保扣费");
				holder.tvMoney.setText("- " + bean.getMoney());
				holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorRed));
			}else if("2".equals(bean.getRemark())){
				holder.tvState.setText("充值成功");
				holder.tvRemark.setText("账户充值");
				holder.tvMoney.setText("+ " + bean.getMoney());
				holder.tvMoney.setTextColor(Color.BLUE);
			}else if("3".equals(bean.getRemark())){
				holder.tvState.setText("投保成功");
				holder.tvRemark.setText("pc投递保单");
				holder.tvMoney.setText("- " + bean.getMoney());
				holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorRed));
			}else if("4".equals(bean.getRemark())){
				holder.tvState.setText("投保成功");
				holder.tvRemark.setText("app投递保单");
				holder.tvMoney.setText("- " + bean.getMoney());
				holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.colorRed));
			}
		}else if("2".equals(bean.getPayStatus())){
			holder.tvState.setText("支付失败");
			holder.tvMoney.setText(" " + bean.getMoney());
			holder.tvMoney.setTextColor(Color.GREEN);
		}else if("3".equals(bean.getPayStatus())){
			holder.tvState.setText("退保成功");
			holder.tvRemark.setText("app退保");
			holder.tvMoney.setText("+ " + bean.getMoney());
			holder.tvMoney.setTextColor(Color.BLUE);
		}
		return convertView;
	}

	/**
	 * One per inflated row, stored as its tag; moneyColors holds that row's original amount color.
	 */
	static class ViewHolder {
		TextView tvDate;
		TextView tvRemark;
		TextView tvState;
		private TextView tvMoney;
		ColorStateList moneyColors;
	}
}
