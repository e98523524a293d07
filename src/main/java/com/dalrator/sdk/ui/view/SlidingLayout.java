/*
 * A horizontal LinearLayout whose first child is a menu that slides in from the left by changing
 * its left margin; the second child is the content, sized to the screen width. Layout fixes the
 * menu width at the screen width minus reservedWidth and parks the menu fully off-screen. The
 * class serves as a touch listener for other views: a drag moves the margin between fully hidden
 * and 0. On release, distance or fling speed decides whether MenuAnimTask steps the margin open or
 * closed. The animation runs on a background thread and pushes each step to the UI thread, and
 * menuOpen is set only when it finishes.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

public class SlidingLayout extends LinearLayout implements View.OnTouchListener {
	private ViewGroup.MarginLayoutParams menuParams;
	private ViewGroup.MarginLayoutParams contentParams;

	private int minLeftMargin;
	/**
	 * A margin of 0 shows the menu fully, and minLeftMargin (minus the menu width) hides it.
	 */
	private int maxLeftMargin = 0;
	private float downRawX;
	private float moveRawX;
	private float upRawX;
	private boolean menuOpen;
	private View menuView;
	private View contentView;
	private View scrollableView;
	private int screenWidth;
	/**
	 * The width in pixels that the menu leaves uncovered when open.
	 */
	private int reservedWidth = 80;
	private VelocityTracker velocityTracker;

	public SlidingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
	}

	public void openMenu() {
		new MenuAnimTask().execute(new Integer[]{30});
	}

	public void closeMenu() {
		new MenuAnimTask().execute(new Integer[]{-30});
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {

			menuView = getChildAt(0);
			menuParams = (MarginLayoutParams) menuView.getLayoutParams();
			menuParams.width = screenWidth - reservedWidth;
			// For example, with a 1080 px screen the menu is 1000 px wide and the hidden margin is
			// −1000.
			minLeftMargin = -menuParams.width;
			menuParams.leftMargin = minLeftMargin;
			menuView.setLayoutParams(menuParams);

			contentView = getChildAt(1);
			contentParams = (MarginLayoutParams) contentView.getLayoutParams();
			contentParams.width = screenWidth;
			contentView.setLayoutParams(contentParams);

		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The touched view is kept so the return value can depend on its class.
		scrollableView = v;
		trackVelocity(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downRawX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			moveRawX = event.getRawX();
			// The drag is measured from the DOWN position. When the menu is closed it is added to
			// the hidden margin, so dragging 300 px right gives −700. When the menu is open it is
			// used as the margin directly, so dragging left goes negative.
			int distanceX = (int) (moveRawX - downRawX);
			if (menuOpen) {
				menuParams.leftMargin = distanceX;
			} else {
				menuParams.leftMargin = minLeftMargin + distanceX;
			}

			// The margin is clamped to the range between hidden and fully shown.
			if (menuParams.leftMargin < minLeftMargin) {
				menuParams.leftMargin = minLeftMargin;
			} else if (menuParams.leftMargin > maxLeftMargin) {
				menuParams.leftMargin = maxLeftMargin;
			}
			menuView.setLayoutParams(menuParams);
			break;
		case MotionEvent.ACTION_UP:
			upRawX = event.getRawX();
			// Only a rightward release on a closed menu, or a leftward release on an open one, is
			// settled here. Other releases leave the margin where the drag put it.
			if (isSwipingToOpen()) {
				if (isPastOpenThreshold()) {
					openMenu();
				} else {
					closeMenu();
				}
			} else if (isSwipingToClose()) {
				if (isPastCloseThreshold()) {
					closeMenu();
				} else {
					openMenu();
				}
			}
			// The tracker is released at the end of each gesture, and the next event obtains a new
			// one.
			recycleVelocityTracker();
			break;
		}

		// For the exact classes LinearLayout, RelativeLayout, FrameLayout and TableLayout (not
		// subclasses), the event is consumed so the gesture keeps arriving. Other views also get
		// the event and can scroll.
		if (isContainerLayout()) {
			return true;
		}

		return false;

	}

	private boolean isSwipingToClose() {
		return upRawX - downRawX < 0 && menuOpen;
	}

	private boolean isSwipingToOpen() {
		return upRawX - downRawX > 0 && !menuOpen;
	}

	private boolean isPastOpenThreshold() {
		// The menu opens past half the screen width or at a speed above 200 px/s. On a 1080 px
		// screen that means a drag of more than 540 px.
		return upRawX - downRawX > screenWidth / 2 || getVelocityX() > 200;
	}

	private boolean isPastCloseThreshold() {
		// The reserved width counts toward the closing distance. On a 1080 px screen, a leftward
		// drag of more than 460 px closes the menu, as does a speed above 200 px/s.
		return downRawX - upRawX + reservedWidth > screenWidth / 2 || getVelocityX() > 200;
	}

	// Plain layout containers consume the touch themselves
	private boolean isContainerLayout() {
		if (scrollableView != null) {
			String name = scrollableView.getClass().getName();
			if (name.equals(LinearLayout.class.getName()) || name.equals(RelativeLayout.class.getName()) || name.equals(FrameLayout.class.getName()) || name.equals(TableLayout.class.getName())) {
				return true;
			}
		}
		return false;
	}

	private void trackVelocity(MotionEvent event) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
	}

	/**
	 * The velocity is in pixels per second, and the absolute value drops the direction.
	 */
	private int getVelocityX() {
		velocityTracker.computeCurrentVelocity(1000);
		final int velocityX = (int) velocityTracker.getXVelocity();
		return Math.abs(velocityX);
	}

	private void recycleVelocityTracker() {
		velocityTracker.recycle();
		velocityTracker = null;
	}

	/**
	 * Runs on the animation's background thread. If interrupted, it prints the stack trace and
	 * continues.
	 */
	private void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	class MenuAnimTask extends AsyncTask {
		private boolean opening;

		@Override
		protected Object doInBackground(Object... params) {
			return animateMargin((Integer[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			applyMargin((Integer) result);
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			updateMargin((Integer[]) values);
		}

		/**
		 * Adds the step until the margin passes either bound, then clamps it. For example,
		 * starting at −1000 with +30, it publishes −970, −940 and so on, and stops when the next
		 * value exceeds 0. The final clamped value is applied only in onPostExecute.
		 */
		protected Integer animateMargin(Integer... params) {
			int comp = menuParams.leftMargin;
			while (true) {
				comp = comp + params[0];
				if (comp > maxLeftMargin) {
					comp = maxLeftMargin;
					break;
				} else if (comp < minLeftMargin) {
					comp = minLeftMargin;
					break;
				}
				publishProgress(new Integer[]{comp});
				pause(20);
			}

			// opening, and so menuOpen, follows the sign of the step, not where the margin ended up.
			if (params[0] > 0) {
				opening = true;
			} else {
				opening = false;
			}
			return comp;
		}

		protected void updateMargin(Integer... params) {
			menuParams.leftMargin = params[0];
			menuView.setLayoutParams(menuParams);
		}

		protected void applyMargin(Integer padding) {
			// The menu is marked open or closed only after the animation finishes.
			menuOpen = opening;
			menuParams.leftMargin = padding;
			menuView.setLayoutParams(menuParams);
		}
	}
}
