/*
 * A ListView that adds pull-down-to-refresh and load-more-at-the-bottom. The constructors inflate
 * a header and a footer, measure them, and hide each with a negative top padding equal to its own
 * height. Touch handling drags the header and moves it through three states: normal, prepared and
 * refreshing. A release in the prepared state calls the refresh listener, and the caller must then
 * call onRefreshComplete. Scroll callbacks record whether the list is at the top or the bottom,
 * and a fling or stop at the bottom shows the footer and calls the load-more listener once until
 * onLoadMoreComplete. Neither feature is active until its listener is set.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import java.text.SimpleDateFormat;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener{
	/**
	 * True only while a refresh listener is running, from notifyRefresh until onRefreshComplete;
	 * while true, touches skip the header logic.
	 */
	boolean refreshing;
	private View headerView;
	private View footerView;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	private OnRefreshListener refreshListener;
	private OnLoadMoreListener loadMoreListener;
	private OnScrollingListener scrollingListener;
	private OnFlingListener flingListener;
	private int headerHeight;
	private int footerHeight;
	/**
	 * Kept from onScroll; the header can be dragged only while this is 0, that is, while the list
	 * is scrolled to the top.
	 */
	private int firstVisibleItem;
	/**
	 * True when the last visible position is the last adapter position. That count includes the
	 * header and footer views.
	 */
	private boolean atBottom;
	/**
	 * Marks that a gesture start has been recorded in startY, so a repeated DOWN or a MOVE does
	 * not reset it.
	 */
	private boolean touchDown;

	private Animation flipAnimation, reverseFlipAnimation;

	private int startY;
	private final int stateNormal = 0;
	private final int statePrepared = 1;
	private final int stateRefreshing = 2;
	/**
	 * Moves normal → prepared → refreshing and back. Only onRefreshComplete leaves the refreshing
	 * state.
	 */
	private int refreshState = stateNormal;
	private boolean refreshEnabled = false;
	private boolean loadMoreEnabled = false;
	private boolean loadingMore = false;

	public RefreshListView(Context context) {
		super(context);
		initHeader();
		initFooter();
		setOnScrollListener(this);
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHeader();
		initFooter();
		setOnScrollListener(this);
	}

	private void initFooter() {
		footerView = View.inflate(this.getContext(), ResourceLookup.getResourceId("R.layout.listview_load_more_layout"), null);
		measureView(footerView);
		footerHeight = footerView.getMeasuredHeight();
		// The negative top padding equal to the measured height pulls the footer out of sight
		// until load-more sets the padding to 0.
		footerView.setPadding(0, -footerHeight, 0, 0);
		addFooterView(footerView);
	}

	private void initHeader() {
		setHeaderDividersEnabled(false);
		setFooterDividersEnabled(false);
		headerView = View.inflate(this.getContext(), ResourceLookup.getResourceId("R.layout.head"), null);
		arrowImageView = (ImageView) headerView.findViewById(ResourceLookup.getResourceId("R.id.head_arrowImageView"));
		progressBar = (ProgressBar) headerView.findViewById(ResourceLookup.getResourceId("R.id.head_progressBar"));
		tipsTextView = (TextView) headerView.findViewById(ResourceLookup.getResourceId("R.id.head_tipsTextView"));
		lastUpdatedTextView = (TextView) headerView.findViewById(ResourceLookup.getResourceId("R.id.head_lastUpdatedTextView"));
		lastUpdatedTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.refresh_last_text")) + formatCurrentTime());
		// The arrow is a square one fifteenth of the screen width, for example 72 px on a 1080 px
		// screen.
		int arrowLength = SpotliveTabBarRootActivity.getScreenWidth()/15;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(arrowLength, arrowLength);
		arrowImageView.setImageResource(ResourceLookup.getResourceId("R.drawable.xlistview_arrow"));
		arrowImageView.setLayoutParams(params);
		measureView(headerView);
		// The header is measured after the arrow's size is set, so the hidden offset matches its
		// final layout.
		headerHeight = headerView.getMeasuredHeight();
		// Hide the header above the list until it is pulled down
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		// Passing false makes the header a non-selectable row.
		addHeaderView(headerView, null, false);
		initAnimations();
	}

	/**
	 * Measures a view that has no parent yet, so its height is known before it is added to the
	 * list. With a parent spec of 0, the width is left effectively unconstrained. The height is
	 * exact when the layout params give a positive height; otherwise it is unspecified, so the
	 * view reports its natural height.
	 */
	private void measureView(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		v.measure(childWidthSpec, childHeightSpec);
	}

	private String formatCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System
				.currentTimeMillis());
	}

	/**
	 * Both rotations turn about the arrow's centre over 500 ms and keep their end angle. The flip
	 * turns it half a turn, and the reverse flip completes the full turn back to the starting
	 * orientation.
	 */
	private void initAnimations() {
		flipAnimation = new RotateAnimation(0.0F, -180.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		flipAnimation.setDuration(500L);
		flipAnimation.setFillAfter(true);
		reverseFlipAnimation = new RotateAnimation(-180.0F, -360.0F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		reverseFlipAnimation.setDuration(500L);
		reverseFlipAnimation.setFillAfter(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!refreshing) {
			if (refreshEnabled) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (!touchDown) {
						touchDown = true;
						// The Y position is relative to this view and truncated to whole pixels.
						startY = (int) event.getY();
					}
					break;
				case MotionEvent.ACTION_MOVE:
					int tempY = (int) event.getY();
					// If no DOWN was recorded, the first MOVE becomes the start point.
					if (!touchDown) {
						touchDown = true;
						startY = tempY;
					}
					// Header follows half the drag distance
					int scrollY = (tempY - startY) / 2 + -1 * headerHeight;
					if (firstVisibleItem != 0)
						break;
					// Only positions below the hidden offset move the header. Crossing padding 0
					// downward arms the refresh, and crossing back above 0 disarms it.
					if (-1 * headerHeight < scrollY) {
						if (scrollY > 0 && refreshState == stateNormal) {
							Log.i("RefreshListView", "松开刷新");
							refreshState = statePrepared;
							updateHeaderState();
						} else if (scrollY < 0 && refreshState == statePrepared) {
							Log.i("RefreshListView", "下拉刷新");
							refreshState = stateNormal;
							updateHeaderState();
						}
						headerView.setPadding(0, scrollY, 0, 0);
						// Consuming the move stops the list from scrolling while the header is
						// being dragged.
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
					// Releasing while armed pins the header fully open at padding 0 and starts the
					// refresh. Releasing unarmed hides the header again.
					if (refreshState == statePrepared) {
						Log.i("RefreshListView", "刷新数据.");
						headerView.setPadding(0, 0, 0, 0);
						refreshState = stateRefreshing;
						updateHeaderState();
						notifyRefresh();
					} else if (refreshState == stateNormal) {
						headerView.setPadding(0, -1 * headerHeight, 0, 0);
					}
					touchDown = false;
					break;
				case MotionEvent.ACTION_CANCEL:
					// A cancelled gesture hides the header and disarms it, unless a refresh is
					// already running.
					if (refreshState != stateRefreshing) {
						headerView.setPadding(0, -1 * headerHeight, 0, 0);
						if (refreshState == statePrepared) {
							refreshState = stateNormal;
							updateHeaderState();
						}
					}
					touchDown = false;
					break;
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Reads the header state rather than the refreshing flag. The state is set to refreshing on
	 * release, even before the listener runs.
	 */
	public boolean isRefreshing() {
		return this.refreshState == stateRefreshing;
	}

	private void updateHeaderState() {
		// Does nothing unless a refresh listener has been set. The progress bar shown in the
		// refreshing state is hidden again only by onRefreshComplete.
		if (refreshEnabled) {
			switch (refreshState) {
			case stateNormal:
				arrowImageView.setVisibility(View.VISIBLE);
				tipsTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.refresh_release_text")));
				arrowImageView.startAnimation(reverseFlipAnimation);
				break;
			case statePrepared:
				arrowImageView.setVisibility(View.VISIBLE);
				tipsTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.pull_to_refresh_pull_label")));
				arrowImageView.startAnimation(flipAnimation);
				break;
			case stateRefreshing:
				Log.v("RefreshListView", "REFRESHING...");
				arrowImageView.clearAnimation();
				arrowImageView.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				tipsTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.pull_to_refresh_refreshing_label")));
				break;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Load-more and the scrolling and fling callbacks fire only after a load-more listener is
		// set, and never during a refresh.
		if (loadMoreEnabled) {
			if (!refreshing) {
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_FLING:
					if (flingListener != null) {
						flingListener.onFling();
					}

					// The load starts only when the list is at the bottom and no load is pending.
					// loadingMore then stays true until onLoadMoreComplete, so repeated flings do
					// not start further loads.
					if (atBottom && loadingMore == false) {
						loadingMore = true;
						Log.i("RefreshListView", "加载更多数据");
						// The footer is revealed, and the selection jumps to the last position so
						// the footer scrolls into view.
						footerView.setPadding(0, 0, 0, 0);
						setSelection(this.getCount());
						if (loadMoreListener != null) {
							loadMoreListener.onLoadMore();
						}
					}
					if (scrollingListener != null) {
						// Flinging and touch scrolling report true, and idle reports false.
						scrollingListener.onScrollingChanged(view, true);
					}

					break;
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (atBottom && loadingMore == false) {
						loadingMore = true;
						Log.i("RefreshListView", "加载更多数据");
						footerView.setPadding(0, 0, 0, 0);
						setSelection(this.getCount());
						if (loadMoreListener != null) {
							loadMoreListener.onLoadMore();
						}
					}
					if (scrollingListener != null) {
						scrollingListener.onScrollingChanged(view, false);
					}
					break;
				case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					if (scrollingListener != null) {
						scrollingListener.onScrollingChanged(view, true);
					}
					break;
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		// For example, with 10 items plus the header and footer, totalItemCount is 12, so the list
		// is at the bottom once position 11 (the footer) is visible.
		if (this.getLastVisiblePosition() == (totalItemCount - 1)) {
			atBottom = true;
		} else {
			atBottom = false;
		}
	}

	public void setOnFlingListener(OnFlingListener flingListener) {
		this.flingListener = flingListener;
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Setting any listener, even null, turns the pull gesture on.
		refreshEnabled = true;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
		// This also turns on the fling and scrolling callbacks, which are dispatched only when
		// load-more is enabled.
		loadMoreEnabled = true;
	}

	public void setOnScrollingListener(OnScrollingListener scrollingListener) {
		this.scrollingListener = scrollingListener;
	}

	/**
	 * Must be called after onRefresh. Until then, touches bypass the header and the header stays
	 * open. It resets the header views and the timestamp and returns to the normal state.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		arrowImageView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		tipsTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.refresh_release_text")));
		lastUpdatedTextView.setText(getResources().getString(ResourceLookup.getResourceId("R.string.refresh_last_text")) + formatCurrentTime());
		refreshState = stateNormal;
	}

	private void notifyRefresh() {
		if (refreshListener != null) {
			// The flag is set before the callback, so an onRefreshComplete called synchronously
			// inside onRefresh still leaves it false.
			refreshing = true;
			refreshListener.onRefresh();
		}
	}

	/**
	 * Hides the footer again and allows the next load-more to start.
	 */
	public void onLoadMoreComplete() {
		footerView.setPadding(0, -1 * footerHeight, 0, 0);
		loadingMore = false;
	}

	public static abstract interface OnRefreshListener {
		public abstract void onRefresh();
	}

	public static abstract interface OnLoadMoreListener {
		public abstract void onLoadMore();
	}

	public static abstract interface OnScrollingListener {
		public abstract void onScrollingChanged(AbsListView view,
				boolean scrolling);
	}

	public static abstract interface OnFlingListener {
		public abstract void onFling();
	}
}
