/*
 * Binds reply items to recycled list rows, showing the user ID, a relative creation time and one
 * of three bodies. The body is chosen by whether the item has a video path, only a picture path,
 * or neither. In the last case, a location string containing '&' shows a tappable location block;
 * otherwise the message text is shown. Row views are cached in a ViewHolder stored as the view
 * tag, and listeners are set again on every bind so they capture the current row's values. Taps
 * start other screens for result with request code 0, and long presses copy text to the clipboard.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.PointMapActivity;
import com.dalrator.apps.wuliushijie.activity.ShootActivity;
import com.dalrator.apps.wuliushijie.activity.VideoPlayerActivity;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgDetailBean.RetmsgBean.ListBean;
import com.dalrator.apps.wuliushijie.util.ClipboardManagerUtil;
import com.dalrator.apps.wuliushijie.util.SpanUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.StringUtils;
import com.dalrator.apps.wuliushijie.util.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyReplyAdapter extends BaseAppActivityAdapter<ListBean> {
	/**
	 * Set only when the constructor receives an Activity; it is the context for starting the map,
	 * video and picture screens, and the long-press handlers skip copying when it is null.
	 */
	private Activity mActivity;
	private LunTanMsgDetailBean mBean;

	public MyReplyAdapter(Context context, List<ListBean> list) {
		super(context, list);
		if (context instanceof Activity) {
			mActivity = (Activity) context;
		}
	}

	/**
	 * Inflates item_reply once per new row and reuses its ViewHolder afterwards, so each branch
	 * below must set the visibility of every view it relies on, because a recycled row keeps the
	 * state of the item it showed before.
	 */
	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_reply, null);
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
		// With a null list nothing is bound, and the recycled view is returned still showing its
		// previous content.
		ListBean bean = null;
		if (list != null) {
			bean = list.get(position);
		}
		if (bean != null) {
			bean.getType();
			final String videoPath = bean.getVideoPath();
			final String videoPicPath = bean.getVideoPicPath();
			String userID = bean.getUserID();
			final String message = bean.getMessage();
			holder.tvPhone.setText(userID);
			// The creation date is parsed as a long, so a non-numeric value throws
			// NumberFormatException; the parsed value is then turned into relative-time text.
			holder.tvTime.setText(StringUtils.friendly_time(StringUtil.getTime(Long.valueOf(bean.getForCreateDate()))));
			// Video reply: the thumbnail with the play overlay is shown and all text and location
			// views are hidden; the thumbnail URL is built from the picture path.
			if (!TextUtils.isEmpty(videoPath)) {
				holder.playBig.setVisibility(View.VISIBLE);
				holder.imgShoot.setVisibility(View.VISIBLE);
				holder.tvContent.setVisibility(View.GONE);
				holder.tvContentTwo.setVisibility(View.GONE);
				holder.imgDw.setVisibility(View.GONE);
				holder.tvWzMsg.setVisibility(View.GONE);
				String url = StringUtil.getLuntanVideoPicUrl(bean.getVideoPicPath());
				ImageLoader.getInstance().displayImage(url, holder.imgShoot, options1);
			} else if (TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoPicPath)) {
				holder.playBig.setVisibility(View.GONE);
				holder.imgShoot.setVisibility(View.VISIBLE);
				holder.tvContent.setVisibility(View.GONE);
				holder.tvContentTwo.setVisibility(View.GONE);
				holder.imgDw.setVisibility(View.GONE);
				holder.tvWzMsg.setVisibility(View.GONE);
				String url = StringUtil.getLuntanUrl(bean.getVideoPicPath());
				ImageLoader.getInstance().displayImage(url, holder.imgShoot, options1);
			} else {
				holder.playBig.setVisibility(View.GONE);
				holder.imgShoot.setVisibility(View.GONE);
				// LinkMovementMethod lets clickable spans in the content text respond to taps.
				holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
				holder.tvContentTwo.setVisibility(View.GONE);
				final String strMsg = bean.getLocation();
				// A location without '&' counts as absent; the message views become visible only
				// when the message is non-empty.
				if (TextUtils.isEmpty(strMsg) || strMsg.indexOf("&") == -1) {
					holder.imgDw.setVisibility(View.GONE);
					holder.tvWzMsg.setVisibility(View.GONE);
					holder.tvContent.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(message)) {
						holder.tvContent.setVisibility(View.VISIBLE);
						holder.tvContentTwo.setVisibility(View.VISIBLE);
					}

				} else {
					holder.imgDw.setVisibility(View.VISIBLE);
					holder.tvContent.setVisibility(View.GONE);
					holder.tvContentTwo.setVisibility(View.GONE);
					holder.tvWzMsg.setVisibility(View.VISIBLE);
					// Takes the text after the first '~', so "x&y~note" gives "note". Without '~',
					// indexOf returns -1 and the whole string is taken, which the next check then
					// hides.
					String strWzMsg = strMsg.substring(strMsg.indexOf("~") + 1, strMsg.length());
					if (TextUtils.isEmpty(strWzMsg) || strMsg.indexOf("~") == -1) {
						holder.tvWzMsg.setVisibility(View.GONE);
					} else {
						holder.tvWzMsg.setText(SpanUtil.parpserEmo(mActivity,strWzMsg));
					}
					// Copied into a final local so the anonymous listener can capture it.
					final String tempstr=strWzMsg;
					holder.tvWzMsg.setOnLongClickListener(new View.OnLongClickListener() {
						@Override
						public boolean onLongClick(View v) {
							if (mActivity != null) {
								ClipboardManagerUtil.copy(tempstr, mActivity);
							}
							ToastUtil.show("文本已复制.");
							// Returning false leaves the long press unconsumed.
							return false;
						}
					});
				}
				// When a reply target differs from the author, the first line shows the reply
				// prefix with the target's name and the second line shows the raw message.
				// Otherwise only the second line shows the message with emoticons parsed. Only
				// text is set here, so visibility stays as decided above.
				if(!TextUtils.isEmpty(bean.getReplyB()) && !bean.getReplyA().equals(bean.getReplyB())) {
					holder.tvContent.setText(SpanUtil.parpserEmo(mActivity,"回复 "+"@"+bean.getReplyB()));
					holder.tvContentTwo.setText(message);
				}else if(!TextUtils.isEmpty(message)){
					holder.tvContent.setVisibility(View.GONE);
					holder.tvContentTwo.setText(SpanUtil.parpserEmo(mActivity,message));
				}
				holder.imgDw.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mActivity, PointMapActivity.class);
						// The whole raw location string, including the parts around '&' and '~',
						// is passed on.
						intent.putExtra("strMsg", strMsg);
						mActivity.startActivityForResult(intent, 0);
					}
				});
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
			// Reads the item again through list.get(position) at tap time, so it uses whatever
			// item sits at this position then. With a video path the player gets a URL built from
			// that path; otherwise the picture screen gets the picture URL.
			holder.imgShoot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!TextUtils.isEmpty(videoPath)) {
						String url = StringUtil.getLuntanVideoPicUrl(list.get(position).getVideoPath());
						mActivity.startActivityForResult(new Intent(mActivity, VideoPlayerActivity.class).putExtra("path", url), 0);
					} else {
						ToastUtil.show("走这里吗");
						Intent i = new Intent(mActivity, ShootActivity.class);
						i.putExtra("url", StringUtil.getLuntanUrl(list.get(position).getVideoPicPath()));
						mActivity.startActivityForResult(i, 0);
					}
				}
			});
			holder.ivReply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
		return convertView;
	}

	private DisplayImageOptions options = new DisplayImageOptions.Builder()
	// 设置图片在下载期间显示的图片
			.showImageOnLoading(R.mipmap.head_grap)
			// 设置图片Uri为空或是错误的时候显示的图片
			.showImageForEmptyUri(R.mipmap.head_grap)
			// 设置图片加载或解码过程中发生错误显示的图片
			.showImageOnFail(R.mipmap.head_grap)
			// 设置下载的图片是否缓存在内存中
			.cacheInMemory(true)// 设置下载的图片是否缓存在SD卡中
			.cacheOnDisk(true)
			.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
			.build();
	/**
	 * Display settings for the reply thumbnail in both media branches: the pic_dir image is shown
	 * while loading, for an empty URI and on failure.
	 */
	private DisplayImageOptions options1 = new DisplayImageOptions.Builder()
	// 设置图片在下载期间显示的图片
			.showImageOnLoading(R.mipmap.pic_dir)
			// 设置图片Uri为空或是错误的时候显示的图片
			.showImageForEmptyUri(R.mipmap.pic_dir)
			// 设置图片加载或解码过程中发生错误显示的图片
			.showImageOnFail(R.mipmap.pic_dir)
			// 设置下载的图片是否缓存在内存中
			.cacheInMemory(true)// 设置下载的图片是否缓存在SD卡中
			.cacheOnDisk(true)
			.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
			.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
			.build();

	/**
	 * Holds the row's child views, found once at inflation and kept as the row's tag.
	 */
	class ViewHolder {
		public TextView tvPhone;
		public TextView tvTime;
		public TextView tvContent;
		public RelativeLayout imgDw;
		public ImageView imgShoot;
		public TextView tvWzMsg;
		public ImageView playBig;
		public TextView ivReply;
		public TextView tvContentTwo;
	}
}
