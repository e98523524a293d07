/*
 * An abstract RelativeLayout carousel: a ViewFlipper holds one view per adapter item, and a
 * FrameLayout added before it holds a fresh adapter view for the neighbouring page during a drag.
 * A horizontal drag scrolls the current flipper child and that neighbour in step. On release, a
 * drag of at least flingThreshold pixels changes page through the flipper, with in and out
 * animations that start from the current scroll offsets; otherwise both views animate back.
 * Animations built from a non-zero offset empty the frame when they end. Subclasses implement
 * onPageSelected, which is called whenever the flipper changes its displayed child and when an
 * adapter is set. A short tap opens the current item through ItemFetchTask, and a delayed Runnable
 * restarts auto-flip after touch.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.ui.module.tasks.ItemFetchTask;

import java.util.ArrayList;
import java.util.List;

public abstract class FlingGallery extends RelativeLayout {
	/**
	 * Used only for the log when the flipper child at currentIndex is null.
	 */
	private static final String TAG = "TestFling";
	Context context;
	ViewFlipper flipper;
	FrameLayout galleryFrame;
	BaseAdapter adapter;
	/**
	 * Read by openItem, which casts the element at the page index to Item.
	 */
	List items;

	/**
	 * Milliseconds between automatic flips; the same value is the base of the delay before
	 * auto-flip restarts after a touch.
	 */
	private int flipInterval = 3500;

	/**
	 * An extra fraction of the width that keeps the incoming page just past the edge; 0.005 of a
	 * 1000 px frame is 5 px.
	 */
	private float overscrollRatio = 0.005f;

	/**
	 * With true, a leftward drag (positive deltaX) shows the next page and a rightward drag shows
	 * the previous one.
	 */
	private boolean forward = true;

	private long animDuration = 500;

	/**
	 * The minimum release distance in pixels for a page change; one twenty-fifth of it, 0.4 px, is
	 * the move jitter below which no neighbour is built.
	 */
	private float flingThreshold = 10;

	/**
	 * Raw screen coordinates at ACTION_DOWN, so they are unaffected by scrolling inside this view.
	 */
	private float downX, downY;
	/**
	 * Kept in sync by the overridden setDisplayedChild and by setAdapter.
	 */
	int currentIndex;

	/**
	 * currentView is the flipper child being dragged; nextView is the neighbour built from the
	 * adapter and placed in galleryFrame.
	 */
	View currentView, nextView;

	private Handler handler;
	Runnable flipRunnable;

	/**
	 * deltaX is positive when the finger has moved left of where it went down.
	 */
	private float deltaX, absDeltaY, absDeltaX;

	long touchDownTime = 0, touchUpTime = 0;

	/**
	 * A press shorter than 80 ms counts as a tap and opens the current item.
	 */
	int clickTimeout = 80;
	

	public FlingGallery(Context context, int flipInterval) {
		super(context);
		// initViews runs before setFlipInterval, which then applies the passed interval to the
		// flipper and to the delay before auto-flip restarts after a touch.
		initViews(context);
		// Only this constructor creates the items list.
		this.context = context;
		
		items = new ArrayList();
		setFlipInterval(flipInterval);

	}

	public FlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);

	}

	public FlingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);

	}

	/**
	 * 设置自动运动的开关. false 关闭 true 打开.
	 * 
	 * @param autoFlip
	 */
	public void setAutoStart(boolean autoFlip) {
		// The flipper starts flipping when attached, and touch release re-arms auto-flip only
		// while this flag is on.
		flipper.setAutoStart(autoFlip);
	}

	/**
	 * 设置自动运动的间隔时间
	 * 
	 * @param milliseconds
	 */
	private void setFlipInterval(int milliseconds) {
		this.flipInterval = milliseconds;
		flipper.setFlipInterval(milliseconds);

	}

	/**
	 * 开始自动轮播
	 */
	public void startAutoFlip() {
		// Resets to full-width slides, because a fling may have left offset-based animations on
		// the flipper.
		flipper.setInAnimation(createInAnimation(0));
		flipper.setOutAnimation(createOutAnimation(0));
		flipper.startFlipping();
	}

	public void stopAutoFlip() {
		flipper.stopFlipping();
	}

	public void setItems(List items) {
		// The old list is cleared, then the field is pointed at the caller's list; no copy is
		// taken.
		this.items.clear();
		this.items = items;

	}

	private void openItem(int index) {
		boolean forgetPwd = false;

		try {
			// The item title is parsed as a numeric id, and only ids above 1000 start a fetch; a
			// non-numeric title or an out-of-range index ends up in the empty catch.
			Item item = (Item) items.get(index);
			long id = Long.parseLong(item.getTitle());
			if (!forgetPwd) {

				if (id > 1000) {
					ItemFetchTask itemFetchTask = new ItemFetchTask(context, id);

					// The listener receives this gallery and the page index.
					itemFetchTask.setOnFinishListener(new GalleryItemOpenListener(this, index));
					itemFetchTask.execute();
				}
			}
		} catch (Exception e) {

		}
	}

	private void initViews(Context context) {
		// Added before the flipper, so it is drawn underneath it.
		galleryFrame = new FrameLayout(context);
		LayoutParams frameParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		frameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		frameParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(galleryFrame, frameParams);

		flipper = new ViewFlipper(context) {

			@Override
			protected void onDetachedFromWindow() {
				try {
					// An IllegalArgumentException on detach is caught and flipping is stopped
					// instead of the exception propagating.
					super.onDetachedFromWindow();
				} catch (IllegalArgumentException e) {

					stopFlipping();
				}
			}

			@Override
			public void setDisplayedChild(int whichChild) {
				// showNext, showPrevious and automatic flips all pass through here, so each page
				// change updates currentIndex and notifies the subclass.
				super.setDisplayedChild(whichChild);
				currentIndex = getDisplayedChild();
				onPageSelected(currentIndex);
			}
		};
		// Runs after field initialisers, so at this point it is the default of 3500 ms.
		flipper.setFlipInterval(flipInterval);
		flipper.setInAnimation(createInAnimation(0));
		flipper.setOutAnimation(createOutAnimation(0));

		LayoutParams flipParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		flipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		flipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(flipper, flipParams);
	}

	private Animation createInAnimation(float previousOffset) {
		AnimationSet set = new AnimationSet(true);

		Animation slide = null;
		set.setInterpolator(new AccelerateInterpolator());
		// An offset of 0 means no drag, so the page slides in a full width plus the overscroll;
		// with forward set it goes from 1.005 widths to 0.
		if (previousOffset == 0f) {
			slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, forward ? 1.0f + overscrollRatio : -1.0f - overscrollRatio, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
		} else {
			// The slide starts where the dragged neighbour is drawn: in a 1000 px frame,
			// nextView's scrollX of -705 gives an offset of -0.705, so the slide starts at +0.705
			// widths.
			slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -previousOffset, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);
			slide.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					galleryFrame.removeAllViews();
				}

			});
		}
		slide.setDuration(animDuration);
		set.addAnimation(slide);

		return set;

	}

	private Animation createOutAnimation(float previousOffset) {
		AnimationSet set = new AnimationSet(true);
		Animation slide = null;
		set.setInterpolator(new AccelerateInterpolator());
		if (previousOffset == 0f) {
			// With no drag, the outgoing page leaves by a full width in the direction set by
			// forward.
			slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, forward ? -1.0f : 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f);
		} else {
			// Continues the drag: a currentView scrollX of 300 on a 1000 px flipper gives an
			// offset of 0.3, so the page slides from -0.3 to -1.0 widths.
			slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -previousOffset, TranslateAnimation.RELATIVE_TO_SELF, previousOffset > 0 ? -1.0f : 1.0f,
					TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
			slide.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					galleryFrame.removeAllViews();
				}

			});
		}
		slide.setDuration(animDuration);
		set.addAnimation(slide);

		return set;

	}

	private Animation createExitAnimation(float previousOffset) {
		AnimationSet set = new AnimationSet(true);

		Animation slide = null;
		set.setInterpolator(new DecelerateInterpolator());

		// Applied to currentView when a drag is too short, sliding it from its dragged position
		// back to 0 with deceleration.
		slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -previousOffset, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f);
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				galleryFrame.removeAllViews();
			}

		});
		slide.setDuration(animDuration);
		set.addAnimation(slide);

		return set;
	}

	private Animation createEnterAnimation(float previousOffset) {

		AnimationSet set = new AnimationSet(true);

		Animation slide = null;
		set.setInterpolator(new DecelerateInterpolator());

		// Applied to nextView on a short drag: an offset of -0.705 is not positive, so the view
		// slides from 0.705 to 1.0 widths, back off the right edge.
		slide = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -previousOffset, TranslateAnimation.RELATIVE_TO_SELF, previousOffset > 0 ? -1.0f : 1.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
		slide.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				galleryFrame.removeAllViews();
			}

		});
		slide.setDuration(animDuration);
		set.addAnimation(slide);

		return set;

	}

	/**
	 * 设置数据源适配器
	 * 
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;

		// Auto-flip is stopped here and is not restarted by this method.
		if (flipper.isFlipping()) {
			flipper.stopFlipping();
		}
		if (flipper.getChildCount() > 0) {
			flipper.removeAllViews();
		}

		// Each view is built with null convertView and parent, one flipper child per adapter
		// position.
		for (int i = 0; i < adapter.getCount(); i++) {
			View view = adapter.getView(i, null, null);
			flipper.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		}

		if (adapter.getCount() > 0) {
			// An in-range child index is kept, a negative one maps to the last page, and one past
			// the end maps to 0; for example, index 5 with 3 items gives 0.
			currentIndex = flipper.getDisplayedChild() < adapter.getCount() ? flipper.getDisplayedChild() < 0 ? adapter.getCount() - 1 : flipper
					.getDisplayedChild() : 0;
			onPageSelected(currentIndex);
		}
	}

	
	protected abstract void onPageSelected(int position);

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Without an adapter every event is consumed and nothing else happens.
		if (adapter == null) {
			return true;
		}

		// A single item cannot be dragged; only taps are detected, and auto-flip stopped on down
		// is not re-armed.
		if (adapter.getCount() == 1) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchDownTime = System.currentTimeMillis();
				AppLogger.log("FlingGallery", "startTime:" + touchDownTime);
				downX = event.getRawX();
				downY = event.getRawY();

				// stop flipping
				if (flipper.isFlipping()) {
					flipper.stopFlipping();
				}
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				touchUpTime = System.currentTimeMillis();
				AppLogger.log("FlingGallery", "endTime:" + touchUpTime);
				if ((touchUpTime - touchDownTime) < clickTimeout) {
					openItem(currentIndex);
				}

				return true;
			}
		} else if (adapter.getCount() > 1) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Stops ancestors from intercepting while a possible horizontal drag starts.
				requestDisallowInterceptTouchEvent(true);
				touchDownTime = System.currentTimeMillis();
				AppLogger.log("FlingGallery", "startTime:" + touchDownTime);
				downX = event.getRawX();
				downY = event.getRawY();

				// stop flipping
				if (flipper.isFlipping()) {
					flipper.stopFlipping();
				}
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				absDeltaY = Math.abs(downY - event.getRawY());
				absDeltaX = Math.abs(downX - event.getRawX());
				// A mostly vertical move lets the parent intercept again, so vertical scrolling
				// still works.
				if (absDeltaY > absDeltaX) {
					requestDisallowInterceptTouchEvent(false);
					return true;
				} else {
					requestDisallowInterceptTouchEvent(true);
					deltaX = downX - event.getRawX();

					// first scroll the currentView
					if (deltaX <= flipper.getWidth()) {
						if (currentView != null) {
							// The scroll is reset and the frame is emptied on every move, so the
							// neighbour is rebuilt for the current direction each time.
							currentView.scrollTo(0, 0);
						}

						// remove all views
						if (galleryFrame.getChildCount() > 0) {
							galleryFrame.removeAllViews();
						}

						// 惯性滚动用，滚动误差辩别
						if (Math.abs(deltaX) < flingThreshold / 25f) {
							return true;
						}

						// create viewHolders around touched item
						currentView = flipper.getChildAt(currentIndex);

						// Example: currentIndex 0, forward true, and a rightward drag give -1,
						// which the wrap below turns into the last page.
						int index = currentIndex + (deltaX > 0 ? forward ? 1 : -1 : forward ? -1 : 1);

						if (index < 0) {
							index = adapter.getCount() - 1;
						} else if (index >= adapter.getCount()) {
							index = 0;
						}
						// A new adapter view is created on each qualifying move event.
						nextView = adapter.getView(index, null, null);
						galleryFrame.addView(nextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));

						if (currentView == null) {
							Log.d(TAG, "currentView为空");
						}
						if (currentView != null)
							currentView.scrollTo((int) deltaX, 0);
						if (deltaX > 0) {
							// With a 1000 px width and a deltaX of 300, nextView scrolls to -705,
							// so its left edge sits 5 px past currentView's right edge at 700.
							nextView.scrollTo((int) (deltaX - galleryFrame.getWidth() - (overscrollRatio * galleryFrame.getWidth())), 0);
						} else {
							nextView.scrollTo((int) (deltaX + galleryFrame.getWidth() + (overscrollRatio * galleryFrame.getWidth())), 0);
						}
					}
				}
				return true;
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				requestDisallowInterceptTouchEvent(false);

				touchUpTime = System.currentTimeMillis();
				// A release within clickTimeout of the down opens the current item; the fling
				// check below still runs afterwards.
				if ((touchUpTime - touchDownTime) < clickTimeout) {
					openItem(currentIndex);
				}

				// now see if we need to fling to the next view or animate back
				deltaX = downX - event.getRawX();
				// A page change needs both views from a drag and a release distance of at least
				// flingThreshold.
				if (currentView != null && nextView != null && Math.abs(deltaX) >= flingThreshold) {
					// if triggered, animate the rest of both views either to
					// the left or right
					flipper.setInAnimation(createInAnimation((float) nextView.getScrollX() / galleryFrame.getWidth()));
					flipper.setOutAnimation(createOutAnimation((float) currentView.getScrollX() / flipper.getWidth()));
					if (deltaX > 0) {
						if (forward) {
							flipper.showNext();
						} else {
							flipper.showPrevious();
						}
					} else {
						if (forward) {
							flipper.showPrevious();
						} else {
							flipper.showNext();
						}
					}
				} else {
					// otherwise, allow the gallery to reset with an animation
					if (currentView != null && nextView != null) {
						if (currentView != null) {
							AppLogger.log("FlingGallery", "currentView");
							currentView.startAnimation(createExitAnimation((float) currentView.getScrollX() / flipper.getWidth()));

						}
						if (nextView != null) {
							AppLogger.log("FlingGallery", "nextView");
							nextView.startAnimation(createEnterAnimation((float) nextView.getScrollX() / galleryFrame.getWidth()));
						}
					}
				}
				// Auto-flip restarts flipInterval plus animDuration after release, 4000 ms by
				// default; any earlier pending restart is removed first, so only one is pending.
				if (flipper.isAutoStart() && !flipper.isFlipping()) {
					if (handler == null) {
						handler = new Handler();
					}
					if (flipRunnable != null) {
						handler.removeCallbacks(flipRunnable);
					}
					flipRunnable = new Runnable() {

						@Override
						public void run() {
							startAutoFlip();
						}
					};

					handler.postDelayed(flipRunnable, flipInterval + animDuration);
				}
				return true;
			}
		}
		// Actions not handled above, and adapters with no items, fall through to RelativeLayout.
		return super.onTouchEvent(event);

	}
}
