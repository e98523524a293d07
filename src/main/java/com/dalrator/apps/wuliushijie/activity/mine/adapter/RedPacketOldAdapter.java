/*
 * Fills a ListView from item_redpacket_old rows, one per ListBean item, and caches the child views
 * in a ViewHolder stored in the row's tag. Each row shows a validity range made from the first ten
 * characters of its create and expire dates. Tapping the row's item_redpacket_next_two area opens
 * the redpacket_pw popup, anchored on that area and closed by tapping its image.
 */
package com.dalrator.apps.wuliushijie.activity.mine.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketOldFragment;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;

import java.util.List;

public class RedPacketOldAdapter extends BaseAdapter {

    private List<RedPacketListBean.RetmsgBean.ListBean> list;
    private Activity mContext;
    MyRedPacketOldFragment fragment;

    public RedPacketOldAdapter(Activity mContext, List<RedPacketListBean.RetmsgBean.ListBean> list,
            MyRedPacketOldFragment fragment) {
        this.mContext = mContext;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size alone sets the row count.
        return list.size();
    }

    /**
     * Swaps the reference without refreshing, so the caller must call notifyDataSetChanged for the
     * new items to appear.
     */
    public void setBean(List<RedPacketListBean.RetmsgBean.ListBean> list) {
        this.list = list;
    }

    /**
     * With getItem fixed at null and getItemId at 0, row data is only reachable through list in
     * getView.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Inflation and findViewById happen only for rows that have no recycled view; a reused row
        // gets its holder back from the tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_redpacket_old, null);
            holder = new ViewHolder();
            holder.tvs_tatus = (TextView) view.findViewById(R.id.item_redpacket_shiyong);
            holder.tv_Time = (TextView) view.findViewById(R.id.item_redpacket_time);
            holder.item_redpacket_next = (LinearLayout) view.findViewById(R.id.item_redpacket_next_two);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        String createDate = list.get(position).getCreateDate();
        String endDate = list.get(position).getExpireDate();

        // A "yyyy-MM-dd HH:mm:ss" timestamp is cut to its "yyyy-MM-dd" part; a date shorter than
        // ten characters throws StringIndexOutOfBoundsException, and a null date throws
        // NullPointerException.
        holder.tv_Time.setText(createDate.substring(0, 10) + "至" + endDate.substring(0, 10) + "有效");
        // Set on every getView so a reused row's earlier listener is replaced; the listener does
        // not use position, so every row opens the same popup.
        holder.item_redpacket_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(holder.item_redpacket_next);
            }
        });
        return view;
    }

    static class ViewHolder {
        TextView tvstatus, tvs_tatus, tvTime, tv_Time;
        LinearLayout item_redpacket_next;
        LinearLayout allow_ll, allow_no_ll;
    }

    /**
     * The popup is final so the image's listener can dismiss it; popupwindowFindById receives the
     * inflated popup view where redpacket_pw_iv is found, and the other two callbacks are left
     * empty.
     */
    private void showPopupWindow(View view) {
        final MyViewPopupWindow popupWindow = new MyViewPopupWindow(mContext,
                R.layout.redpacket_pw);
        popupWindow.setEnableBack(true, R.id.popupWindow_chosse_rl);
        popupWindow.setpopupwindowListener(new PopupwindowCallBack() {
            @Override
            public void onclick(View view) {
            }

            @Override
            public void popupwindowFindById(View view) {
                ImageView iv = (ImageView) view.findViewById(R.id.redpacket_pw_iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void dialogsetListener(MyViewPopupWindow popwindow) {}
        });
        popupWindow.showAtLocation(
                view, Gravity.BOTTOM, 0, 0);
    }

}
