/*
 * Adds a pull-down header and a load-more footer to ListView. Touch moves at the top resize the
 * header's layout height, which starts at 0. On release, that height decides between starting a
 * refresh and collapsing back to 0. The view registers itself as its own scroll listener and
 * forwards every callback to the caller's listener. mRefreshing and mLoading make each action
 * start once until the caller's stop method clears the flag, and load-more is refused while a
 * refresh runs.
 */
package com.dalrator.apps.wuliushijie.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. Its header (always the first row, so item
 * positions start at 1) grows as the list is pulled down at its top; let go past the trigger height
 * it refreshes. Reaching the end of the list, or tapping the footer, loads more. The caller ends
 * each with stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this, so a 90 px drag grows the header by 50 px.
     */
    private static final float PULL_RATIO = 1.8f;
    private IXListViewListener mListener;
    private OnScrollListener mScrollListener;
    private LinearLayout mHeader;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * 60 dp in pixels. A header at least this tall on release starts a refresh, and this is also
     * the height shown while refreshing.
     */
    private int mTriggerHeight;
    private LinearLayout mFooter;
    private TextView mFooterHint;
    /**
     * Ensures the footer is added only once, however often setAdapter is called.
     */
    private boolean mFooterAdded;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    /**
     * -1 means no drag is in progress; any action other than down or move resets it.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mTriggerHeight = (int) (60 * density);
        mHeader = new LinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeader.setGravity(Gravity.CENTER);
        mHeaderHint = label(context, "下拉刷新");
        mHeaderTime = label(context, "");
        mHeaderTime.setVisibility(GONE);
        mHeader.addView(mHeaderHint);
        mHeader.addView(mHeaderTime);
        // Height 0 hides the header until it is pulled.
        mHeader.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Not selectable. As the first header it takes position 0, so adapter rows start at 1.
        addHeaderView(mHeader, null, false);

        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooterHint = label(context, "查看更多");
        int pad = (int) (12 * density);
        mFooterHint.setPadding(0, pad, 0, pad);
        // Stays hidden until setPullLoadEnable(true) shows it.
        mFooterHint.setVisibility(GONE);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooter.addView(mFooterHint);
        // The superclass setter is used because this class's override only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooter, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnableRefresh = enable;
        // Collapses a header that was mid-pull or showing, so disabling takes effect at once.
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnableLoad = enable;
        mFooterHint.setVisibility(enable ? VISIBLE : GONE);
        mFooterHint.setText("查看更多");
    }

    /** Shows the refreshing header and calls onRefresh, as a pull would. */
    public void setAutoRefresh() {
        if (mEnableRefresh && !mRefreshing) {
            startRefresh();
        }
    }

    public void stopRefresh() {
        mRefreshing = false;
        mHeaderHint.setText("下拉刷新");
        // Collapses the header; dragging can resize it again now that mRefreshing is false.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mLoading = false;
        mFooterHint.setText("查看更多");
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新: " + time);
        mHeaderTime.setVisibility(VISIBLE);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        mScrollListener = l;
    }

    private int getHeaderHeight() {
        return mHeader.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) mHeader.getLayoutParams();
        // Clamped at 0, so an upward drag larger than the header leaves it hidden rather than
        // negative.
        lp.height = Math.max(0, height);
        mHeader.setLayoutParams(lp);
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText("正在刷新...");
        setHeaderHeight(mTriggerHeight);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnableLoad || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        mFooterHint.setText("正在加载...");
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If no down was seen, the first move only seeds mLastY, so its dy is 0.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Resizes only at the top of the list while no refresh runs, and only if the
                // header is already showing or the finger moves down. An upward move with the
                // header showing shrinks it.
                if (mEnableRefresh && !mRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || dy > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (dy / PULL_RATIO));
                    mHeaderHint.setText(getHeaderHeight() >= mTriggerHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned at the top while the header grows. Returning true
                    // consumes the move, so the list itself does not scroll.
                    setSelection(0);
                    return true;
                }
                break;
            // Up, cancel and any other action end the drag.
            default:
                mLastY = -1;
                if (mEnableRefresh && !mRefreshing && getHeaderHeight() > 0) {
                    // With a 60 px trigger, release at 70 px starts a refresh and snaps the header
                    // to 60 px; release at 40 px collapses it.
                    if (getHeaderHeight() >= mTriggerHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The wrapped adapter's count includes the header and footer, so the last position being
        // visible means the footer is on screen. The firstVisible > 0 check stops a list that fits
        // on one screen from loading just because scrolling stopped.
        if (scrollState == SCROLL_STATE_IDLE && getAdapter() != null
                && getLastVisiblePosition() >= getAdapter().getCount() - 1 && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
