/*
 * Fills a ListView of red packets from a list of ListBean items, inflating item_redpacket for each
 * row and caching its child views in a ViewHolder kept in the row's tag. That layout holds two
 * alternative sections. fromflag, fixed at construction, decides which one is shown, and it also
 * decides the status text. Each row shows a validity range built from the first ten characters of
 * the item's create and expire dates. Tapping the row's action area opens the redpacket_pw popup,
 * which closes when its image is tapped.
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
import com.dalrator.apps.wuliushijie.activity.mine.fragment.MyRedPacketFragment;
import com.dalrator.apps.wuliushijie.bean.RedPacketListBean;
import com.dalrator.apps.wuliushijie.myutils.MyViewPopupWindow;
import com.dalrator.apps.wuliushijie.myutils.PopupwindowCallBack;

import java.util.List;

public class RedPacketAdapter extends BaseAdapter {

    private List<RedPacketListBean.RetmsgBean.ListBean> list;
    private Activity mContext;
    /**
     * Only the exact string "false" selects the second section; null or any other value selects
     * the first.
     */
    String fromflag;//区分个页面 未用的false
    MyRedPacketFragment fragment;

    public RedPacketAdapter(Activity mContext, List<RedPacketListBean.RetmsgBean.ListBean> list,
            MyRedPacketFragment fragmemt, String fromflag) {
        this.mContext = mContext;
        this.list = list;
        this.fragment = fragmemt;
        this.fromflag = fromflag;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size alone sets the row count.
        return list.size();
    }

    /**
     * Replaces the reference only and does not refresh the view, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setBean(List<RedPacketListBean.RetmsgBean.ListBean> list) {
        this.list = list;
    }

    /**
     * getItem and getItemId return fixed values, so rows cannot be looked up through the adapter;
     * row data is read only from list in getView.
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
        // A recycled row already carries its holder in the tag, so inflation and findViewById run
        // only when the ListView has no view to reuse.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_redpacket, null);
            holder = new ViewHolder();
            holder.allow_ll = (LinearLayout) view.findViewById(R.id.item_redpacket_new_ll);
            holder.shiyong = (LinearLayout) view.findViewById(R.id.item_redpacket_next);
            holder.tvstatus = (TextView) view.findViewById(R.id.item_redpacket_allow);
            holder.tvTime = (TextView) view.findViewById(R.id.item_redpacket_new_time);
            holder.allow_no_ll = (LinearLayout) view.findViewById(R.id.item_redpacket_old);
            holder.noshiyong = (LinearLayout) view.findViewById(R.id.item_redpacket_no_next);
            holder.tvstatus_no = (TextView) view.findViewById(R.id.item_redpacket_shiyong);
            holder.tvTime_no = (TextView) view.findViewById(R.id.item_redpacket_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.allow_ll.setVisibility(View.VISIBLE);
        // Since fromflag never changes after construction, every row of one adapter takes the same
        // branch, and both section visibilities are set each time so a reused row shows the right
        // one.
        if ("false".equals(fromflag)) {
            holder.allow_ll.setVisibility(View.GONE);
            holder.allow_no_ll.setVisibility(View.VISIBLE);
            holder.tvstatus_no.setText("未使用");
            String createDate = list.get(position).getCreateDate();
            String endDate = list.get(position).getExpireDate();
            // substring(0, 10) keeps a "yyyy-MM-dd" prefix of a longer timestamp; a date shorter
            // than ten characters throws StringIndexOutOfBoundsException, and a null date throws
            // NullPointerException.
            holder.tvTime_no.setText(createDate.substring(0, 10) + "至" + endDate.substring(0, 10) + "有效");
            holder.noshiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(holder.shiyong);
                }
            });

        } else {
            holder.allow_ll.setVisibility(View.VISIBLE);
            holder.allow_no_ll.setVisibility(View.GONE);
            holder.tvstatus.setText("可使用");
            String createDate = list.get(position).getCreateDate();
            String endDate = list.get(position).getExpireDate();
            holder.tvTime.setText(createDate.substring(0, 10) + "至" + endDate.substring(0, 10) + "有效");
            // setOnClickListener replaces any listener left on a reused row, so each row has
            // exactly one.
            holder.shiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupWindow(holder.shiyong);
                }
            });
        }
        return view;
    }

    /**
     * Static, so holders keep no reference to the adapter; it holds the views of both sections
     * because one layout contains them.
     */
    static class ViewHolder {
        LinearLayout allow_ll;
        LinearLayout allow_no_ll;
        TextView tvstatus;
        TextView tvTime;

        TextView tvstatus_no;
        TextView tvTime_no;
        LinearLayout shiyong, noshiyong;
    }

    /**
     * The passed view is only the anchor for the popup's bottom placement; the popup itself comes
     * from redpacket_pw.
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
