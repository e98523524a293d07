/*
 * Binds each thread entry into a recycled item_luntan row and looks up the row's views on every
 * call, without a holder. The display name falls back from nickname to phone number to user id,
 * and the body falls back from message to content. The text, media, play-icon and location parts
 * are hidden when their data is empty. setBean only replaces the list reference; nothing is
 * copied.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.ReplyActivity;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgBean;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean;
import com.dalrator.apps.wuliushijie.fragment.LuntanFragment;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;

import java.util.List;

/**
 * Forum thread rows: author, text with its emoji, picture or video thumbnail, location, time,
 * likes and replies. A tap opens the thread in ReplyActivity through the fragment with request
 * code 0, so coming back does not reload the list.
 */
public class LunTanAdapter extends BaseAdapter {
    private Activity mActivity;
    private LuntanFragment mFragment;
    private List<LunTanMsgBean.RetmsgBean.ListBean> mList;

    public LunTanAdapter(Activity activity, LuntanFragment fragment, List<LunTanMsgBean.RetmsgBean.ListBean> list) {
        mActivity = activity;
        mFragment = fragment;
        mList = list;
    }

    public void setBean(List<LunTanMsgBean.RetmsgBean.ListBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old texts, visibilities and click listener, so every one of
        // them is set again below on each bind.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_luntan, null);
        }
        final LunTanMsgBean.RetmsgBean.ListBean bean = mList.get(position);
        LunTanMsgDetailBean.RetmsgBean.ThemeForumBean.UserBean user = bean.getUser();
        // A missing user gives a null name; an empty nickname falls back to the phone number, and
        // an empty result falls back to the raw user id on the next line.
        String name = user == null ? null : !TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getPhoneNum();
        text(convertView, R.id.luntan_name, TextUtils.isEmpty(name) ? bean.getUserID() : name);
        text(convertView, R.id.luntan_time, StringUtils.friendly_time(StringUtil.getTime(bean.getForCreateDate())));
        String message = TextUtils.isEmpty(bean.getMessage()) ? bean.getContent() : bean.getMessage();
        TextView tvMsg = (TextView) convertView.findViewById(R.id.luntan_msg);
        tvMsg.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        tvMsg.setText(SpanUtil.parpserEmo(mActivity, message));
        text(convertView, R.id.luntan_zan, "赞(" + bean.getPraiseCount() + ")");
        text(convertView, R.id.luntan_reply, "回复(" + bean.getReplyCount() + ")");

        ImageView ivHead = (ImageView) convertView.findViewById(R.id.luntan_head);
        Glide.with(mActivity).load(user == null ? null : StringUtil.getHeadUrl(user.getHeadPortraitUrl()))
                .placeholder(R.mipmap.head_grap).error(R.mipmap.head_grap).into(ivHead);
        // A video has a thumbnail and a video path, a picture only the picture path.
        String pic = bean.getVideoPicPath();
        // The play icon depends only on the video path and the media frame only on the picture
        // path. The thumbnail address comes from getLuntanVideoPicUrl for a video and from
        // getLuntanUrl otherwise.
        boolean video = !TextUtils.isEmpty(bean.getVideoPath());
        convertView.findViewById(R.id.luntan_media).setVisibility(TextUtils.isEmpty(pic) ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.luntan_play).setVisibility(video ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(mActivity).load(video ? StringUtil.getLuntanVideoPicUrl(pic) : StringUtil.getLuntanUrl(pic))
                    .placeholder(R.mipmap.pic_dir).into((ImageView) convertView.findViewById(R.id.luntan_pic));
        }
        // The place name is the third "&" field of a location holding "~", as ReplyActivity reads it.
        String location = bean.getLocation();
        String place = "";
        // Example: "p&q&r~s" has three "&" fields and gives "r~s"; "A~B" has only one field, so
        // the text after the first "~" is used, giving "B". Without a "~" the place is empty and
        // the line is hidden.
        if (!TextUtils.isEmpty(location) && location.contains("~")) {
            String[] split = location.split("&");
            place = split.length >= 3 ? split[2] : location.substring(location.indexOf("~") + 1);
        }
        TextView tvLocation = text(convertView, R.id.luntan_location, place);
        tvLocation.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ReplyActivity.class);
                // The thread id is sent as a string and the like count is sent pre-formatted in
                // parentheses, e.g. "(3)".
                intent.putExtra("id", String.valueOf(bean.getForum_Id()));
                intent.putExtra("zannum", "(" + bean.getPraiseCount() + ")");
                // Starting through the support fragment brings the result back to that fragment's
                // onActivityResult.
                mFragment.startActivityForResult(intent, 0);
            }
        });
        return convertView;
    }

    /**
     * Sets a row's text view and returns it, so a caller can also change its visibility, as the
     * location line does.
     */
    private static TextView text(View row, int id, CharSequence text) {
        TextView tv = (TextView) row.findViewById(id);
        tv.setText(text);
        return tv;
    }
}
