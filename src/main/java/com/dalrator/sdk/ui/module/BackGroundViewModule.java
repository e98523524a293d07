/*
 * Displays an image background that fades in after each load, advances on a repeating timer, and
 * keeps the type "11" tap images of the bound item. startSlide and stopSlide own the AppTimer and
 * BackGroundTimerTask pair. bindTransaction stores the transaction before loadTapItems reads it,
 * so that order must hold.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.broker.media.ImageDisplayListener;
import com.dalrator.sdk.engine.broker.media.ImageViewDisplayHandler;
import com.dalrator.sdk.engine.data.Transaction;
import com.dalrator.sdk.image.ImageCallback;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.system.AppTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackGroundViewModule extends ImageViewDisplayHandler implements ImageDisplayListener {

	private TimerTask timerTask;
	private boolean animated = false;
	private Transaction transaction;
	private int startDelay = 0;
	private int duration = 0;
	int currentIndex = 0;
	ImageLoadParams screenInfo;
	Item currentItem;
	private AppTimer slideTimer;

	public BackGroundViewModule(Context context) {
		super(context);
		// Only this constructor pre-creates tapItems; with the attribute constructor it stays null
		// until bindTransaction.
		tapItems = new ArrayList();
	}

	public BackGroundViewModule(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each call creates a new timer and task. The first run fires at once unless animated is set,
	 * in which case it waits one slideInterval, and it then repeats every slideInterval.
	 */
	public void startSlide() {
		slideTimer = new AppTimer();
		timerTask = new BackGroundTimerTask(this);
		if (!animated) {
			startDelay = 0;
		} else {
			startDelay = AppConfig.slideInterval;
		}
		duration = AppConfig.slideInterval;
		slideTimer.schedule(timerTask, startDelay, duration);
	}

	public void stopSlide() {
		AppTimer.cancel(slideTimer, timerTask);
	}

	@Override
	public void loadImage(ImageViewDisplayHandler imageView, Long myId,
			String imageUrl, String cacheImageKey, ImageCallback callback) {
		// Builds wallpaper load parameters keyed on the item id and screen spec, then displays the
		// stored item's image through the given view. cacheImageKey and callback are not passed
		// on.
		ImageLoadParams params = EngineUtils.createImageParams(myId + "", 0 + "",
				AppConfig.screenSpec, "wallpaper", "0_0");
		imageView.setDisplayImage(EngineUtils.findItem(myId, null).getImage(),
				EngineUtils.getImagePath(null, imageUrl, params), params, null,
				null);
	}

	@Override
	public void onImageLoaded() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);// 透明度
		// Fades from fully transparent to opaque over half of slideAnimationDuration. fillAfter
		// keeps the view opaque after the animation ends.
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(AppConfig.slideAnimationDuration / 2L);
		alphaAnimation.setAnimationListener(new BackGroundFadeListener(this));
		this.setAnimation(alphaAnimation);
		alphaAnimation.start();
	}

	public void bindTransaction(Transaction t, Context context) {
		transaction = t;
		currentItem = EngineUtils.findItem(t.getParentId(), t.getSpotId());
		this.setBackgroundColor(ThemeColors.backgroundColor);
		tapItems = loadTapItems();
	}

	List tapItems;

	private List loadTapItems() {
		List items = new ArrayList();
		Item lastItem = EngineUtils.findItem(transaction.getParentId(), transaction.getSpotId());
		if (lastItem != null) {
			String tap_img = lastItem.getTapImg();
			// Null, empty and the literal text null all yield an empty list.
			if (tap_img == null || "".equals(tap_img) || "null".equals(tap_img))
				return items;
			try {
				JSONArray tapImgArray = new JSONArray(tap_img);
				int len = tapImgArray.length();
				// Fields missing from an entry are left unset on the Item, and only entries whose
				// type is "11" are kept. A JSONException ends parsing, and the entries kept so far
				// are returned.
				for (int i = 0; i < len; i++) {
					JSONObject jsonObject = tapImgArray.optJSONObject(i);
					Item item = new Item();

					if (jsonObject.has("item_id")) {
						item.setItemId(jsonObject.getLong("item_id"));
					}

					if (jsonObject.has("screen_dpi")) {
						item.setScreen_dpi(jsonObject.getString("screen_dpi"));
					}

					if (jsonObject.has("timestamp")) {
						item.setTime(jsonObject.getString("timestamp"));
					}

					if (jsonObject.has("title")) {
						item.setTitle(jsonObject.getString("title"));
					}

					if (jsonObject.has("type")) {
						item.setType(jsonObject.getString("type"));
					}
					if ("11".equals(item.getType())) {
						items.add(item);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	final Handler handler = new BackGroundHandler(this);
}
