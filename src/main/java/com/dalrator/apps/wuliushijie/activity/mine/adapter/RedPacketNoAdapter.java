/*
 * Fills rows from item_redpacket_no with a validity range made from the first ten characters of
 * each item's create and expire dates. BaseAppActivityAdapter supplies the list and inflater
 * fields used here and calls getItemView per row. A ViewHolder in the row's tag keeps inflation
 * and lookups to rows that have no view to reuse.
 */
package com.dalrator.apps.wuliushijie.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.adapter.BaseAppActivityAdapter;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;

import java.util.List;

public class RedPacketNoAdapter extends BaseAppActivityAdapter<RedPacketListBean.RetmsgBean.ListBean> {
    private String status;

    /**
     * Takes a raw List, so the element type is unchecked until list.get returns an item inside
     * getItemView.
     */
    public RedPacketNoAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getItemView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder Holder;
        if (view == null) {
            Holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_redpacket_no, null);
            Holder.tvs_tatus = (TextView) view.findViewById(R.id.item_redpacket_shiyong);
            Holder.tv_Time = (TextView) view.findViewById(R.id.item_redpacket_time);
            view.setTag(Holder);
        } else {
            Holder = (ViewHolder) view.getTag();
        }

        String createDate = list.get(position).getCreateDate();
        String endDate = list.get(position).getExpireDate();

        // Dates shorter than ten characters throw StringIndexOutOfBoundsException, and null dates
        // throw NullPointerException.
        Holder.tv_Time.setText(createDate.substring(0, 10) + "至" + endDate.substring(0, 10) + "有效");
        return view;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; only tvs_tatus and
     * tv_Time are assigned in getItemView.
     */
    class ViewHolder {
        TextView tvstatus, tvs_tatus, tvTime, tv_Time;
        LinearLayout allow_ll, allow_no_ll;
    }

}
