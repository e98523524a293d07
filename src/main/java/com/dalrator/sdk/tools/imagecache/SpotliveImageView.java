/*
 * Image view that fetches its picture in the background. Each load builds a request, shows a
 * default or placeholder resource, cancels the view's previous task and runs a new ImageLoadTask
 * on a thread pool shared by all instances. loadImage and loadImageOnce skip URLs that AppConfig
 * already marks as loading, while loadImageNow always starts a task. The view can also render a
 * supplied bitmap as a circle, sizing itself from that bitmap in onMeasure, and can select one of
 * two stored animations by type.
 */
package com.dalrator.sdk.tools.imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dalrator.sdk.imageload.ImageCallback;
import com.dalrator.sdk.imageload.ImageLoadParams;
import com.dalrator.sdk.engine.AppConfig;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpotliveImageView extends ImageView {
	/**
	 * Four worker threads serve every instance; shutdownExecutor swaps in a new pool.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(4);
	private int size;
	Animation currentAnimation;
	private Map animations;
	boolean hasAnimation = false;
	boolean circular = false;
	Bitmap bitmap;
	/**
	 * At most one tracked load per view; displayWithPlaceholder cancels it before starting
	 * another.
	 */
	private ImageLoadTask currentTask;

	public void setItem(Item item) {
		this.item = item;
	}

	private Item item;

	public void setSize(int size) {
		this.size = size;
	}

	public SpotliveImageView(Context context) {
		super(context);
	}

	public SpotliveImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SpotliveImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void loadImage(String activityClosed, String url,
			ImageLoadParams loadParams, ImageCallback callback, boolean forceLoad,
			Integer defaultImageResourceId) {
		// When activityClosed is exactly "false", nothing is fetched and only the default
		// resource, if given, is shown.
		if (null != activityClosed && activityClosed.equals("false")) {
			if (defaultImageResourceId != null)
				setImageResource(defaultImageResourceId);
			return;
		}

		// A URL already marked as loading is skipped with no change to the view, not even the
		// default image; the mark is set before the request is built.
		boolean inLoading = AppConfig.isLoading(url);
		if (!inLoading) {
			AppConfig.markLoading(url);
			ImageLoadRequest req = new ImageLoadRequest(url, loadParams, this,
					callback);
			this.display(req, defaultImageResourceId);
		}

	}

	public void loadImageOnce(String activityClosed, String url,
			ImageLoadParams loadParams, ImageCallback callback,
			Integer defaultImageResourceId) {
		boolean inLoading = AppConfig.isLoading(url);
		if (!inLoading) {
			// image not in loading,load it;
			AppConfig.markLoading(url);
			ImageLoadRequest req = new ImageLoadRequest(url, loadParams, this,
					callback);
			this.display(req, defaultImageResourceId);
		}

	}

	public void loadImageNow(String activityClosed, String url,
			ImageLoadParams loadParams, ImageCallback callback,
			Integer defaultImageResourceId, boolean forceLoad) {

		// There is no loading check or mark here, so repeated calls for one URL each start a task.
		ImageLoadRequest req = new ImageLoadRequest(url, loadParams, this,
				callback);
		this.display(req, defaultImageResourceId);
	}

	public void display(ImageRequest req, Integer defaultImgResId) {
		// The default resource also serves as the placeholder, so when it is non-null the grey
		// background is never applied.
		displayWithPlaceholder(req, defaultImgResId, defaultImgResId, null);
	}

	public void displayWithPlaceholder(ImageRequest req, Integer placeholderId,
			Integer defaultImgResId, ImageLoadTask.ImageDisplayCallback callback) {
		if (defaultImgResId != null) {
			setImageResource(defaultImgResId);
		}
		// A transparent view always gets a transparent background; otherwise the grey one is set
		// only when no placeholder is given.
		if (transparent) {
			setBackgroundColor(Color.TRANSPARENT);
		} else if (placeholderId == null) {
			setBackgroundColor(getResources().getColor(
					ResourceLookup.getId("R.color.app_all_bg_gary")));
		}
		// The earlier task is cancelled and dropped before the new one is created, so currentTask
		// only ever tracks the newest request.
		if (currentTask != null) {
			currentTask.cancel();
			currentTask = null;
		}
		if (placeholderId != null) {
			setImageResource(placeholderId);
		}
		currentTask = new ImageLoadTask(getContext(), req);
		currentTask.setCallback(new ImageLoadCallback(SpotliveImageView.this,
				placeholderId, callback));
		executor.execute(currentTask);
	}

	public void startAnimation(int type) {
		hasAnimation = true;
		// Built once on first use: key 0 is the zoom-out animation from resources, and key 1 is a
		// 400 ms fade from invisible to opaque that keeps its final state.
		if (animations == null) {
			animations = new HashMap();
			animations
					.put(0,
							AnimationUtils
									.loadAnimation(
											getContext(),
											ResourceLookup
													.getId("R.anim.view_0_1_zoom_out")));
			Animation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setDuration(400);
			fadeIn.setFillAfter(true);
			animations.put(1, fadeIn);
		}
		// Any type other than 0 or 1 leaves currentAnimation null, although hasAnimation is
		// already true.
		this.currentAnimation = (Animation) animations.get(type);

	}

	public static void shutdownExecutor() {
		// shutdownNow discards queued tasks and interrupts running ones; the replacement pool lets
		// later loads still run.
		executor.shutdownNow();
		executor = Executors.newFixedThreadPool(4);
	}

	/**
	 * show circular image View
	 * 
	 * @param circular
	 *            ,true, show circular;false, show square the default is false
	 */
	public void setCircular(boolean circular) {
		this.circular = circular;
	}

	/**
	 * show circular bitmap View, the imageView's width and height will be auto
	 * adapted the image input. if there's no bitmap input(bitmap==null), will no
	 * circular effect.
	 * 
	 * @param circular
	 * @param bitmap
	 */
	public void setCircularBitmap(boolean circular, Bitmap bitmap) {
		this.circular = circular;
		this.bitmap = bitmap;
	}

	private int measuredHeight;
	private int measuredWidth;
	private boolean transparent = false;

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			if (circular) {
				// Without a bitmap the circular flag has no effect and the normal image is drawn.
				if (bitmap == null) {
					super.onDraw(canvas);
				} else {
					// Uses the sizes stored by onMeasure. For example, 200 by 150 gives a 150 by
					// 150 copy clipped to a circle of radius 75 and drawn at the top-left corner.
					// The field is replaced by the scaled copy on every draw.
					int image_width = Math.min(measuredWidth, measuredHeight);
					bitmap = Bitmap.createScaledBitmap(bitmap, image_width,
							image_width, false);
					canvas.drawBitmap(toCircle(bitmap, image_width), 0, 0, null);
				}
			} else {
				super.onDraw(canvas);
			}
		} catch (Exception e) {
			System.out.println("trying to use a recycled bitmap");
		}
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (circular) {
			if (bitmap == null) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				return;
			}
			// Each side follows its measure spec. EXACTLY takes the spec size, AT_MOST takes the
			// smaller of padding plus bitmap size and the spec, and any other mode takes padding
			// plus bitmap size. For example, a 300-wide bitmap with 10 px padding on each side
			// under AT_MOST 250 gives 250.
			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			if (widthSpecMode == MeasureSpec.EXACTLY) {
				measuredWidth = widthSpecSize;
			} else if (bitmap != null) {
				int desiredWidth = getPaddingLeft() + getPaddingRight()
						+ bitmap.getWidth();
				if (widthSpecMode == MeasureSpec.AT_MOST) {
					measuredWidth = Math.min(desiredWidth, widthSpecSize);
				} else {
					measuredWidth = desiredWidth;
				}
			}

			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
			if (heightSpecMode == MeasureSpec.EXACTLY) {
				measuredHeight = heightSpecSize;
			} else if (bitmap != null) {
				int desiredHeight = getPaddingTop() + getPaddingBottom()
						+ bitmap.getHeight();
				if (heightSpecMode == MeasureSpec.AT_MOST) {
					measuredHeight = Math.min(desiredHeight, heightSpecSize);
				} else {
					measuredHeight = desiredHeight;
				}
			}
			setMeasuredDimension(measuredWidth, measuredHeight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private Bitmap toCircle(Bitmap bitmap, int image_width) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		// An opaque anti-aliased circle is drawn first; SRC_IN then keeps the bitmap's pixels only
		// where that circle is, leaving the corners transparent.
		Bitmap circlebitmap = Bitmap.createBitmap(image_width, image_width,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circlebitmap);
		canvas.drawCircle(image_width / 2, image_width / 2, image_width / 2,
				paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return circlebitmap;
	}
}
