/*
 * Shows the spot's items as a scrolling list whose rows hold an icon, a two-line title and a
 * two-line subtitle, and opens an item through NewsItemClickListener. The adapter keeps no copy of
 * the data: the count and each row's item come from EngineState.itemStore for spotData on every
 * call. Rows therefore follow whatever the store holds when the list redraws. bindSpot adds the
 * base listView, sets a NewsAdapter as listAdapter and attaches the click listener.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineState;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.module.base.ItemViewHolder;
import com.dalrator.sdk.ui.module.base.SpotliveModule;

/**
 * 新闻列表模块
 */
public class SpotliveNewsListModule extends SpotliveModule {

    public SpotliveNewsListModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rows are built in code once and reused through the ItemViewHolder stored as the view's tag.
     */
    class NewsAdapter extends BaseAdapter {
        /**
         * These hold only the most recently created row; bound views are reached through the
         * holder instead.
         */
        LinearLayout rowLayout;
        LinearLayout textColumn;

        public NewsAdapter() {
        }

        @Override
        public int getCount() {
            return EngineState.itemStore.getCount(spotData);
        }

        @Override
        public Object getItem(int index) {
            // Returns the position, not the item.
            return index;
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            View view = convertView;
            if (view == null) {
                rowLayout = new LinearLayout(context);
                rowLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.bk_screen_title"));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);

                textColumn = new LinearLayout(context);
                textColumn
                        .setLayoutParams(new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.FILL_PARENT,
                                FrameLayout.LayoutParams.FILL_PARENT));
                textColumn.setOrientation(LinearLayout.VERTICAL);
                holder = new ItemViewHolder();
                holder.image = new SpotliveImageView(context);
                rowLayout.addView(holder.image, new FrameLayout.LayoutParams(
                        AppConfig.listIconSize, AppConfig.listIconSize));

                holder.title = new TextView(context);
                holder.subtitle = new TextView(context);
                holder.title.setTextSize(AppConfig.listTextSize);
                holder.title.setPadding(3, 8, 0, 5);
                holder.subtitle.setTextSize(AppConfig.listTextSize - 3);
                holder.subtitle.setPadding(3, 5, 0, 8);
                // Title and subtitle each take half the icon height, e.g. an icon size of 80 gives
                // two 40-pixel lines beside the icon.
                textColumn.addView(holder.title, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, AppConfig.listIconSize / 2));
                textColumn.addView(holder.subtitle, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.FILL_PARENT, AppConfig.listIconSize / 2));
                holder.title.setGravity(Gravity.BOTTOM);
                holder.subtitle.setGravity(Gravity.BOTTOM);
                textColumn.setPadding(8, 0, 0, 0);
                rowLayout.addView(textColumn);
                rowLayout.setPadding(5, 5, 5, 5);
                rowLayout.setFocusable(false);
                rowLayout.setBackgroundResource(ResourceLookup.getId(
                        "R.drawable.listview_bg_item"));
                view = rowLayout;
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            // The item is fetched again every time a row is bound, so a recycled row shows the
            // store's current entry for its position.
            Item item = EngineState.itemStore.getItem(spotData, position);
            // Line count and ellipsis are set on each bind, cutting the text after two lines with
            // an ellipsis at the end.
            holder.title.setLines(2);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.subtitle.setLines(2);
            holder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
            holder.title.setText(item.getTitle());
            holder.subtitle.setText(item.getSubtitle());
            // Image params are keyed by the item id with the "explorer" type, and the path is
            // built from the module's currentItem and the item's time.
            holder.imageParams = EngineUtils.createImageParams(
                    item.getItemId() + "", "0",
                    AppConfig.imageSizeType, "explorer", "0_0");
            String oneUrl = EngineUtils.buildImagePath(
                    currentItem,
                    item.getTime() + "",
                    holder.imageParams);
            holder.image.loadImageOnce(
                    item.getImage(),
                    oneUrl,
                    holder.imageParams, null,
                    AppConfig.placeholderImage);
            return view;
        }
    }

    @Override
    public void bindSpot(ModuleData blankSpot) {
        super.bindSpot(blankSpot);

        mainContent.addView(listView, fullParams);
        listAdapter = new NewsAdapter();

        listView.setVerticalScrollBarEnabled(false);
        listView.setCacheColorHint(ResourceLookup.getId("R.color.transparent"));


        listView.setOnItemClickListener(new NewsItemClickListener(this));

        listView.setAdapter(listAdapter);

    }
}
