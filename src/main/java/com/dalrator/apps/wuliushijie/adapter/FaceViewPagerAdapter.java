/*
 * Each page is built when it is needed, as a GridView of ImageViews with its own inner adapter.
 * That adapter captures the page index and the page's emoji count, and both drawing and clicks use
 * them. The emoji number of a cell is page × 23 + position. Every page view is added to and
 * removed from the container directly, and each view serves as its own page key.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dalrator.apps.wuliushijie.event.DeleteEvent;
import com.dalrator.apps.wuliushijie.event.EmoClickEvent;
import com.dalrator.apps.wuliushijie.util.ResourceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The emoji panel: 4 pages of 23 emoji (drawables em_00 to em_73) and a delete key each. A tap on
 * an emoji posts EmoClickEvent(position, page), which the screens turn into an [em_NN] token; the
 * delete key posts DeleteEvent.
 */
public class FaceViewPagerAdapter extends PagerAdapter {
    private static final int PAGES = 4;
    private static final int PER_PAGE = 23;
    private static final int EMOJI = 74;
    private Context context;

    public FaceViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int page) {
        // Pages 0 to 2 get min(23, 74 − page·23) = 23 emoji, and page 3 gets 74 − 69 = 5, so only
        // the last page is short.
        final int count = Math.min(PER_PAGE, EMOJI - page * PER_PAGE);
        // Forty density-independent pixels converted to pixels and used as each cell's height; at
        // density 2.0 that is 80 px.
        final int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell after the emoji holds the delete key, at position count.
                return count + 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView == null ? new ImageView(context) : (ImageView) convertView;
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // Example: cell 5 on page 1 draws em_28 (1·23 + 5); the %02d pad gives the two
                // digits the names 00 to 73 use.
                iv.setImageResource(position == count ? android.R.drawable.ic_input_delete
                        : ResourceUtil.getIdByName(context, new StringBuilder(String.format("em_%02d", page * PER_PAGE + position))));
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the page and position, not the emoji number, so a receiver
                // combines them as page × 23 + position to match the drawable shown here.
                EventBus.getDefault().post(position == count ? new DeleteEvent() : new EmoClickEvent(position, page));
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
