/*
 * Binds a list view to the reply rows held in a LunTanMsgDetailBean, one row per entry of its
 * retmsg list. getView reuses row views through a tag-stored ViewHolder, then picks a layout by
 * row kind. A non-empty video path gives a video thumbnail with a play overlay, a picture path
 * alone gives a picture thumbnail, and anything else gives text, optionally with a location pin
 * and location text. Each row also gets handlers that open the map, video player or picture
 * screen, or copy text on long press. All row data is read from mBean by position, including
 * inside click handlers at click time.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.PointMapActivity;
import com.dalrator.apps.wuliushijie.activity.ReplyActivity;
import com.dalrator.apps.wuliushijie.activity.ShootActivity;
import com.dalrator.apps.wuliushijie.activity.VideoPlayerActivity;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean;
import com.dalrator.apps.wuliushijie.util.ClipboardManagerUtil;
import com.dalrator.apps.wuliushijie.util.LogUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 创建一个复杂的评论Adapter
 */

public class ReplyAdapter extends BaseAdapter {
    /**
     * Activity used to inflate rows, parse emoji spans, copy to the clipboard and launch the map,
     * video and picture screens.
     */
    private Activity mActivity;
    /**
     * Whole reply response; rows come from its retmsg list by position, and a null bean makes the
     * list empty.
     */
    private LunTanMsgDetailBean mBean;
    /**
     * Image options with the head placeholder for loading, empty URI and failure, cached in memory
     * and on disk and decoded as RGB_565.
     */
    private DisplayImageOptions options;
    /**
     * Same caching and decoding as options but with the pic_dir placeholder; the video and picture
     * branches use it for the imgShoot thumbnail.
     */
    private DisplayImageOptions options1;

    public ReplyAdapter(ReplyActivity replyActivity, LunTanMsgDetailBean bean) {
        mActivity = replyActivity;
        mBean = bean;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_grap)
                .showImageForEmptyUri(R.mipmap.head_grap)
                .showImageOnFail(R.mipmap.head_grap)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        options1 = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.pic_dir)
                .showImageForEmptyUri(R.mipmap.pic_dir)
                .showImageOnFail(R.mipmap.pic_dir)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // The count follows the reply list inside mBean at call time, so any change to that list
        // needs notifyDataSetChanged before the list view sees it.
        return mBean != null ? mBean.getRetmsg().getList().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from mBean by position, so no item object or id is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // View holder pattern: views are looked up once when a row is inflated, stored in the tag,
        // and reused when the list hands back a recycled convertView.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_reply, null);
            holder = new ViewHolder();

            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phonenum);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tvWzMsg = (TextView) convertView.findViewById(R.id.tv_wzmsg);
            holder.imgDw = (RelativeLayout) convertView.findViewById(R.id.re_dw);
            holder.imgShoot = (ImageView) convertView.findViewById(R.id.img_shoot);
            holder.playBig = (ImageView) convertView.findViewById(R.id.play_big);
            holder.ivReply = (TextView) convertView.findViewById(R.id.iv_reply);
            holder.tvContentTwo = (TextView) convertView.findViewById(R.id.tv_content_two);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LunTanMsgDetailBean.RetmsgBean.ListBean bean = null;
        LogUtil.e("打印", mBean.toString());
        if (mBean != null) {
            bean = mBean.getRetmsg().getList().get(position);
        }
        LogUtil.e("打印", position + bean.toString());

        if (bean != null) {
            bean.getType();
            final String videoPath = bean.getVideoPath();
            String url;
            final String videoPicPath = bean.getVideoPicPath();
            String phoneNum = bean.getUserID();
            // The create date is kept as a numeric string; Long.valueOf throws
            // NumberFormatException for anything else, and the formatted time is then shown in
            // friendly form.
            String forCreateDate = StringUtil.getTime(Long.valueOf(bean.getForCreateDate()));
            final String message = bean.getMessage();
            holder.tvTime.setText(StringUtils.friendly_time(forCreateDate));

            //小视频的消息
            if (!TextUtils.isEmpty(videoPath)) {
                // Each branch sets visibility itself because a recycled convertView may still
                // carry the settings of a different kind of row.
                holder.playBig.setVisibility(View.VISIBLE);
                holder.imgShoot.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.GONE);
                holder.tvContentTwo.setVisibility(View.GONE);
                holder.imgDw.setVisibility(View.GONE);
                holder.tvWzMsg.setVisibility(View.GONE);

                // Video thumbnails build their URL with the video picture helper, while the
                // picture branch below builds it from the same field with getLuntanUrl.
                url = StringUtil.getLuntanVideoPicUrl(bean.getVideoPicPath());
                ImageLoader.getInstance().displayImage(url, holder.imgShoot, options1);
                // When ReplyB is empty or equal to ReplyA the header is built from ReplyB on both
                // sides of the reply marker; otherwise it reads ReplyA replying to ReplyB.
                if (TextUtils.isEmpty(bean.getReplyB()) || bean.getReplyA().equals(bean.getReplyB())) {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyB() + "回复 @" + bean.getReplyB()));
                    if (!TextUtils.isEmpty(message)) {
                        holder.tvContentTwo.setText(SpanUtil.parpserEmo(mActivity, message));
                    }
                } else {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyA() + "回复 @" + bean.getReplyB()));
                }
                //图片信息的消息
            } else if (TextUtils.isEmpty(videoPath) && (!TextUtils.isEmpty(videoPicPath))) {
                holder.playBig.setVisibility(View.GONE);
                holder.imgShoot.setVisibility(View.VISIBLE);
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContentTwo.setVisibility(View.GONE);
                holder.imgDw.setVisibility(View.GONE);
                holder.tvWzMsg.setVisibility(View.GONE);

                url = StringUtil.getLuntanUrl(bean.getVideoPicPath());
                ImageLoader.getInstance().displayImage(url, holder.imgShoot, options1);
                if (TextUtils.isEmpty(bean.getReplyB()) || bean.getReplyA().equals(bean.getReplyB())) {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyB() + "回复 @" + bean.getReplyB()));
                    if (!TextUtils.isEmpty(message)) {
                        holder.tvContentTwo.setText(SpanUtil.parpserEmo(mActivity, message));
                    }
                } else {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyA() + "回复 @" + bean.getReplyB()));
                    holder.tvContentTwo.setText(message);
                }
            } else {
                /**
                 * 纯文本信息
                 */
                holder.playBig.setVisibility(View.GONE);
                holder.imgShoot.setVisibility(View.GONE);
                // Lets link spans in tvContent respond to taps in text rows.
                holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tvContentTwo.setVisibility(View.GONE);
                final String strMsg = bean.getLocation();
                //判断是否为带地址的文字信息
                if (!TextUtils.isEmpty(strMsg) && strMsg.indexOf("&") != -1) {
                    holder.imgDw.setVisibility(View.VISIBLE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContentTwo.setVisibility(View.GONE);
                    holder.tvWzMsg.setVisibility(View.VISIBLE);
                    // Takes everything after the first "~"; for example "x&y~text" gives "text".
                    final String strWzMsg = strMsg.substring(strMsg.indexOf("~") + 1, strMsg.length());
                    //文字位置消息
                    if (!TextUtils.isEmpty(strWzMsg) && strMsg.indexOf("~") != -1) {
                        holder.tvWzMsg.setText(SpanUtil.parpserEmo(mActivity, strWzMsg));
                        if (TextUtils.isEmpty(bean.getReplyB()) || bean.getReplyA().equals(bean.getReplyB())) {
                            holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyB() + "回复 @" + bean.getReplyB()));
                            if (!TextUtils.isEmpty(message)) {
                                holder.tvContentTwo.setText(SpanUtil.parpserEmo(mActivity, message));
                            }
                        } else {
                            holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyA() + "回复 @" + bean.getReplyB()));
                            holder.tvContentTwo.setText(message);
                        }
                        //非文字位置消息
                    } else {
                        holder.tvWzMsg.setVisibility(View.GONE);
                    }
                    //长按再次复制
                    holder.tvWzMsg.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (mActivity != null) {
                                ClipboardManagerUtil.copy(strWzMsg, mActivity);
                            }
                            ToastUtil.show("文本已复制.");
                            return false;
                        }
                    });
                    //不带地址的文字信息
                } else if (!TextUtils.isEmpty(message)) {
                    holder.imgDw.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvContentTwo.setVisibility(View.VISIBLE);
                    holder.tvWzMsg.setVisibility(View.GONE);
                } else {
                    holder.imgDw.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.tvWzMsg.setVisibility(View.GONE);
                }
                // Runs for every text row, including location rows, so the header and message set
                // in the location branch are written again here.
                if (TextUtils.isEmpty(bean.getReplyB()) || bean.getReplyA().equals(bean.getReplyB())) {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyB() + "回复 @" + bean.getReplyB()));
                    if (!TextUtils.isEmpty(message)) {
                        holder.tvContentTwo.setText(SpanUtil.parpserEmo(mActivity, message));
                    }
                } else {
                    holder.tvContent.setText(SpanUtil.parpserEmo(mActivity, bean.getReplyA() + "回复 @" + bean.getReplyB()));
                    holder.tvContentTwo.setText(message);
                }
                //点击显示地图
                holder.imgDw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, PointMapActivity.class);
                        intent.putExtra("strMsg", strMsg);
                        mActivity.startActivityForResult(intent, 0);
                    }
                });

                // Copies this row's message, captured when the row was bound, and shows a toast
                // even when there is no activity to copy with.
                holder.tvContentTwo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mActivity != null) {
                            ClipboardManagerUtil.copy(message, mActivity);
                        }
                        ToastUtil.show("文本已复制.");
                        return false;
                    }
                });
            }
            // Set on every row; a tap re-reads the row from mBean by position, opening the video
            // player when the row has a video and ShootActivity with the picture URL otherwise.
            holder.imgShoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(videoPath)) {
                        // The player is given a URL built from the video path with the same helper
                        // that builds video thumbnail URLs.
                        String url = StringUtil.getLuntanVideoPicUrl(mBean.getRetmsg().getList().get(position).getVideoPath());
                        mActivity.startActivityForResult(new Intent(mActivity, VideoPlayerActivity.class).putExtra("path", url), 0);
                    } else {
                        Intent i = new Intent(mActivity, ShootActivity.class);
                        i.putExtra("url", StringUtil.getLuntanUrl(mBean.getRetmsg().getList().get(position).getVideoPicPath()));
                        mActivity.startActivityForResult(i, 0);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row views found once at inflate time, so rebinding a recycled row needs no further
     * lookups.
     */
    static class ViewHolder {
        public RelativeLayout imgDw;
        public ImageView imgShoot;
        public TextView ivReply;
        public TextView tvContent;
        public TextView tvPhone;
        public ImageView playBig;
        public TextView tvTime;
        public TextView tvWzMsg;
        public TextView tvContentTwo;
    }
}
