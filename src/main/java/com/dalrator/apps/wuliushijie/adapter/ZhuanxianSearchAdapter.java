/*
 * Rows reuse ZhuanxianAdapter.ViewHolder, which is stored as the row's tag on first inflate and
 * read back on reuse, so the three text views are found once per row. Each row shows the start and
 * end site, the company name and the line phone from the result's retmsg list.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.bean.ZhuanxianSearchBean;

/**
 * Rows of a special-line search result, drawn as ZhuanxianAdapter draws its rows (item_zhuanxian).
 * The callers handle row clicks themselves. A null result or list shows no rows.
 */
public class ZhuanxianSearchAdapter extends BaseAdapter {
    private Context mContext;
    private ZhuanxianSearchBean mBean;

    public ZhuanxianSearchAdapter(Context context, ZhuanxianSearchBean bean) {
        mContext = context;
        mBean = bean;
    }

    @Override
    public int getCount() {
        return mBean == null || mBean.getRetmsg() == null ? 0 : mBean.getRetmsg().size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes getCount was positive, so the bean and its list exist for any position asked
        // for.
        return mBean.getRetmsg().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhuanxianAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_zhuanxian, null);
            holder = new ZhuanxianAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZhuanxianAdapter.ViewHolder) convertView.getTag();
        }
        ZhuanxianSearchBean.RetmsgBean bean = mBean.getRetmsg().get(position);
        // Example: start "A" and end "B" give "A -- B物流专线".
        holder.tvMsg.setText(bean.getStartSite() + " -- " + bean.getEndSite() + "物流专线");
        holder.tvCompanyName.setText(bean.getCompanyName());
        holder.tvPhoneNum.setText(bean.getLinePhone());
        return convertView;
    }
}
