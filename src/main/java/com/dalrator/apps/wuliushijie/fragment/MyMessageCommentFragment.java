/*
 * Shows the user's notifications in a list, using a view that is inflated and filled only once.
 * The first onCreateView inflates the layout, hides the header bar and starts a NotificationHttp
 * request. Its onSuccess chooses between the empty-text view and the list, and builds a MyAdapter
 * over the returned bean. Each row shows a comment or a notice according to the item's type. Its
 * detail link opens a screen chosen by the type, the source and, for qualification reviews, the
 * stored user identity.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.CashCouponActivity;
import com.dalrator.apps.wuliushijie.activity.EarnJiluActivity;
import com.dalrator.apps.wuliushijie.activity.EarningsActivity;
import com.dalrator.apps.wuliushijie.activity.ReplyActivity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew01Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew02Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew03Activity;
import com.dalrator.apps.wuliushijie.bean.NotificationBean;
import com.dalrator.apps.wuliushijie.http.NotificationHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;

public class MyMessageCommentFragment extends Fragment{

    /**
     * This keeps the inflated layout across view re-creation, so the request runs once per
     * fragment instance rather than once per onCreateView.
     */
    View contentView;
    RelativeLayout act_notification_rl;
    ListView lv;
    TextView tvEmpty;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later call the cached view may still be attached to its old parent. A view with a
        // parent cannot be added again, so it is detached first.
        if(contentView!=null){

            ViewGroup parent= (ViewGroup) contentView.getParent();

            if(parent!=null)
                parent.removeView(contentView);

        }else{
            contentView = inflater.inflate(R.layout.act_notification, container,false);
            act_notification_rl = (RelativeLayout) contentView.findViewById(R.id.act_notification_rl);
            // act_notification_rl is hidden here because this fragment reuses that layout without
            // its header bar.
            act_notification_rl.setVisibility(View.GONE);
            lv = (ListView) contentView.findViewById(R.id.lv);
            tvEmpty = (TextView) contentView.findViewById(R.id.tv_empty);

            initLoadData();

        }

        return contentView;
    }


    private void initLoadData() {

        new NotificationHttp(){

            @Override
            public void onSuccess(NotificationBean bean) {
                // 如果没有通知
                if(bean==null||bean.getRetmsg()==null||bean.getRetmsg().getList()==null||bean.getRetmsg().getList().size()==0){
                    tvEmpty.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                lv.setAdapter(new MyAdapter(bean));
            }
        }.execute("1","100");
    }

    /**
     * This overload takes a Class and builds the Intent from the host activity. It then calls
     * Fragment's own startActivity(Intent), which is a different overload, so it does not call
     * itself.
     */
    protected void startActivity(Class clazz){

        Intent intentt = new Intent(getActivity(),clazz);
        startActivity(intentt);
    }

    class MyAdapter extends BaseAdapter{
        NotificationBean mBean ;

        public MyAdapter(NotificationBean bean) {
            mBean = bean;
        }

        @Override
        public int getCount() {
            // This relies on onSuccess having already checked that retmsg and its list are
            // non-null.
            return mBean.getRetmsg().getList().size();
        }

        @Override
        public Object getItem(int position) {
            // The rows read their data straight from mBean by position, so no item object is
            // returned.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            // A recycled row already carries its holder as a tag, which saves inflating and
            // binding again. Every visibility change is therefore set again on each call.
            if(convertView ==null){
                convertView = View.inflate(getActivity(),R.layout.item_notification,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }

            final NotificationBean.RetmsgBean.ListBean listBean = mBean.getRetmsg().getList().get(position);
            holder.tvDate.setText(StringUtil.getDateAndTimeString(listBean.getCreateDate()));

            // A "评论" item shows the reply text, the detail link and view01, and parses its content
            // through SpanUtil.parpserEmo.
            if("评论".equals(listBean.getType())){
                holder.tvReply.setVisibility(View.VISIBLE);
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.view01.setVisibility(View.VISIBLE);
                holder.tvHeadTitle.setText(listBean.getSourceName());
                holder.tvMsg.setText("评论了您:");
                holder.tvReply.setText(SpanUtil.parpserEmo(getActivity(), listBean.getContent()));
                // A new listener replaces the old one on each bind, so a recycled row opens the
                // current item. The item's operId is passed to ReplyActivity as "id".
                holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),ReplyActivity.class);
                        intent.putExtra("id",listBean.getOperId());
                        startActivity(intent);
                    }
                });

            }else if("通知".equals(listBean.getType())){
                holder.tvReply.setVisibility(View.GONE);
                // a recycled row may have had the detail link hidden
                holder.tvDetail.setVisibility(View.VISIBLE);
                // The default case below hides view01 as well as the detail link, so both are
                // shown again here.
                holder.view01.setVisibility(View.VISIBLE);
                holder.tvHeadTitle.setText(listBean.getSourceName());
                // The source goes in brackets before the content. A source "S" with content "C"
                // gives "   [S]   C".
                holder.tvMsg.setText("   ["+listBean.getSource()+"]"+"   " + listBean.getContent());
                // Each known source gets a listener that opens its screen. Any other source hides
                // the detail link and view01, so that row gets no link.
                switch (listBean.getSource()) {
                    case "资质审核" :
                        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The identity is read when the link is clicked, not when the row
                                // is bound. A change after binding is therefore still honoured.
                                String identity = PrefUtil.getIdentity();
                                switch (identity) {
                                    case "物流公司":
                                        startActivity(ShenheNew01Activity.class);
                                        break;
                                    case "车主" :
                                        startActivity(ShenheNew02Activity.class);
                                        break;
                                    default :
                                        startActivity(ShenheNew03Activity.class);
                                }
                            }
                        });
                        break;
                    case "提现审核" :
                        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(EarnJiluActivity.class);
                            }
                        });
                        break;
                    case "收益" :
                        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(EarningsActivity.class);
                            }
                        });
                        break;
                    case "代金券" :
                        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(CashCouponActivity.class);
                            }
                        });
                        break;
                    default :
                        holder.tvDetail.setVisibility(View.GONE);
                        holder.view01.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            ImageView ivHead;
            @Bind(R.id.tv_msg)
            TextView tvMsg;
            @Bind(R.id.tv_reply)
            TextView tvReply;
            @Bind(R.id.tv_detail)
            TextView tvDetail;
            @Bind(R.id.view01)
            View view01;
            @Bind(R.id.tv_headtitle)
            TextView tvHeadTitle;
            @Bind(R.id.tv_date)
            TextView tvDate;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
