/*
 * Requests the user's messages each time the view is created, keeps only those typed "通知" in a
 * list the adapter reads, and shows an empty label when none remain. The list is final and cleared
 * in place, so the adapter and the click listener always read the same object. A tap maps the
 * row's source to a screen through sourceScreen.
 */
package com.dalrator.apps.wuliushijie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.CashCouponActivity;
import com.dalrator.apps.wuliushijie.activity.EarnJiluActivity;
import com.dalrator.apps.wuliushijie.activity.EarningsActivity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew01Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew02Activity;
import com.dalrator.apps.wuliushijie.activity.ShenheNew03Activity;
import com.dalrator.apps.wuliushijie.bean.NotificationBean;
import com.dalrator.apps.wuliushijie.http.NotificationHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "通知" tab of MyMessageActivity: the user's notices of type "通知" (reviews, withdrawals,
 * earnings, coupons), without the comments. A tap opens the screen of the notice's source, as
 * MyMessageCommentFragment does.
 */
public class MyMessageNotifacyFragment extends Fragment {
    /**
     * Shared by the adapter and the click listener. Both read it by position, so any change to it
     * must be followed by notifyDataSetChanged.
     */
    private final List<NotificationBean.RetmsgBean.ListBean> list = new ArrayList<>();
    private ListView lv;
    private TextView tvEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_my_notifacy, container, false);
        lv = (ListView) view.findViewById(R.id.notifacy_lv);
        tvEmpty = (TextView) view.findViewById(R.id.notifacy_empty);
        // adapter is a field initialised when the fragment is constructed, so it already exists
        // here even though it is declared further down.
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as the list index, which holds because no header views
                // are added to this ListView.
                Class<?> clazz = sourceScreen(list.get(position).getSource());
                if (clazz != null) {
                    startActivity(new Intent(getActivity(), clazz));
                }
            }
        });
        // Each onCreateView sends a new request; the callback refills list and refreshes the
        // adapter.
        new NotificationHttp(getActivity()) {
            @Override
            public void onSuccess(NotificationBean bean) {
                // Clearing first means a null or partial answer ends with an empty list and the
                // empty label, not stale rows.
                list.clear();
                if (bean != null && bean.getRetmsg() != null && bean.getRetmsg().getList() != null) {
                    for (NotificationBean.RetmsgBean.ListBean item : bean.getRetmsg().getList()) {
                        // The constant is compared first, so an item with a null type is skipped
                        // instead of throwing.
                        if ("通知".equals(item.getType())) {
                            list.add(item);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (tvEmpty != null) {
                    // For example, three messages that are all comments leave list empty, so the
                    // label shows and the list looks blank.
                    tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        }.execute("1", "100");
        return view;
    }

    /**
     * The screen a notice leads to; a qualification review goes to the review of the user's
     * identity. Other sources open nothing.
     */
    private static Class<?> sourceScreen(String source) {
        // The identity stored in PrefUtil picks one of three review screens; any other identity,
        // including none, falls to ShenheNew03Activity.
        if ("资质审核".equals(source)) {
            String identity = PrefUtil.getIdentity();
            return "物流公司".equals(identity) ? ShenheNew01Activity.class
                    : "车主".equals(identity) ? ShenheNew02Activity.class : ShenheNew03Activity.class;
        }
        // For example, "收益" fails the first test and gives EarningsActivity, while an unknown or
        // null source gives null and the tap does nothing.
        return "提现审核".equals(source) ? EarnJiluActivity.class : "收益".equals(source) ? EarningsActivity.class
                : "代金券".equals(source) ? CashCouponActivity.class : null;
    }

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so it does not stay attached to a message when the list
            // is refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when one is given; a new row is inflated only when
            // convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_notifacy, parent, false);
            }
            // Every row sets all three texts, so a recycled view never keeps the previous row's
            // content. A null source shows as "[null]" because of string concatenation.
            NotificationBean.RetmsgBean.ListBean item = list.get(position);
            ((TextView) convertView.findViewById(R.id.notifacy_title)).setText(item.getSourceName() + "  [" + item.getSource() + "]");
            ((TextView) convertView.findViewById(R.id.notifacy_content)).setText(item.getContent());
            ((TextView) convertView.findViewById(R.id.notifacy_date)).setText(StringUtil.getDateAndTimeString(item.getCreateDate()));
            return convertView;
        }
    };
}
