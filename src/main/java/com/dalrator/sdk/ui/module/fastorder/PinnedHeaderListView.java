package com.dalrator.sdk.ui.module.fastorder;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws one extra header view over its top rows. The header is never added as a
 * child, so this class measures, places and draws it itself.
 */
public class PinnedHeaderListView extends ListView {

	public interface PinnedHeaderAdapter {

		/**
		 * Pinned header state: don't show the header.
		 */
		public static final int PINNED_HEADER_GONE = 0;

		/**
		 * Pinned header state: show the header at the top of the list.
		 */
		public static final int PINNED_HEADER_VISIBLE = 1;

		/**
		 * Pinned header state: show the header. If the header extends beyond the
		 * bottom of the first shown element, push it up and clip.
		 */
		public static final int PINNED_HEADER_PUSHED_UP = 2;

		/**
		 * Computes the desired state of the pinned header for the given
		 * position of the first visible list item. Allowed return values are
		 * {@link #PINNED_HEADER_GONE}, {@link #PINNED_HEADER_VISIBLE} or
		 * {@link #PINNED_HEADER_PUSHED_UP}.
		 */
		int getHeaderState(int position);

		/**
		 * Configures the pinned header view to match the first visible list
		 * item.
		 * 
		 * @param header
		 *            pinned header view.
		 * @param position
		 *            position of the first visible list item.
		 * @param alpha
		 *            header alpha, 0 to 255.
		 */
		void configureHeader(View header, int position, int alpha);
	}

	private View headerView;
	private boolean headerVisible;
	private int headerWidth;
	private int headerHeight;
	private PinnedHeaderAdapter adapter;

	public PinnedHeaderListView(Context context) {
		super(context);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHeaderView(View headerView) {
		this.headerView = headerView;
		if (this.headerView != null) {
			// The header is drawn over the top rows, so the top fading edge is turned off whenever
			// one is set.
			setFadingEdgeLength(0);
		}
		requestLayout();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// Every adapter passed in must also implement PinnedHeaderAdapter, or this cast throws
		// ClassCastException.
		this.adapter = (PinnedHeaderAdapter) adapter;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header is measured with the list's own specs because it has no parent to measure
			// it.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView != null) {
			// Starts at the top-left at its measured size. updateHeader may then shift it up.
			headerView.layout(0, 0, headerWidth, headerHeight);
			updateHeader(getFirstVisiblePosition());
		}
	}

	/**
	 * A header view needs an adapter already set, since getHeaderState is called on it. GONE only
	 * clears the flag, so dispatchDraw skips the header.
	 */
	public void updateHeader(int firstVisibleItem) {
		if (headerView != null) {
			int state = adapter.getHeaderState(firstVisibleItem);

			// Fully opaque by default. Only the pushed-up state lowers it.
			int alpha = 0xFF;
			switch (state) {
			case PinnedHeaderAdapter.PINNED_HEADER_GONE: {
				headerVisible = false;
				break;
			}

			case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE: {
				adapter.configureHeader(headerView, firstVisibleItem, alpha);
				if (headerView.getTop() != 0) {
					headerView.layout(0, 0, headerWidth, headerHeight);
				}
				headerVisible = true;
				break;
			}

			case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP: {

				// Needs at least one visible child row.
				int bottom = getChildAt(0).getBottom();
				int itemHeight = headerView.getHeight();
				int y;
				if (bottom < itemHeight) {
					// Push the header up
					y = bottom - itemHeight;
					// Multiplies before dividing to keep integer precision. For itemHeight 40 and
					// bottom 30: y = -10, alpha = 255 * 30 / 40 = 191.
					alpha = 0xFF * (itemHeight + y) / itemHeight;
				} else {
					y = 0;
				}
				adapter.configureHeader(headerView, firstVisibleItem, alpha);
				// Relayout happens only when the offset changed.
				if (headerView.getTop() != y) {
					headerView.layout(0, y, headerWidth, headerHeight + y);
				}
				headerVisible = true;
				break;
			}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the rows so it covers them.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}
}
