/*
 * Lists the spot's child items as rows with an image, a title, a phone number taken from each
 * item's options JSON, and a phone icon with its own touch listener. initBackground fills items
 * and phoneNumbers side by side, one number per item at the same index, and the adapter reads both
 * by position. bindSpot adds the list, loads both icon bitmaps and fills the data. refreshData
 * refills the data before the base refresh and then notifies the adapter, while reset clears the
 * numbers and recycles the bitmaps.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.data.ModuleData;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.module.base.ItemViewHolder;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotliveContactModule extends SpotliveModule {
    /**
     * One entry per item in items; blank numbers are stored as a single space, so no entry is
     * null.
     */
    List phoneNumbers;

    /**
     * Icon bitmaps loaded in bindSpot and recycled in reset; new rows show phoneIconBefore.
     */
    Bitmap phoneIconBefore;
    Bitmap phoneIconAfter;
    private PhoneAdapter adapter;
    /**
     * Square size in pixels of each row image: a ninth of the screen height, e.g. 1920 gives 213.
     */
    private int itemWidth;
    private List items;

    public SpotliveContactModule(Context context2) {
        super(context2);
        // The base list view is replaced by a RefreshListView before bindSpot adds it.
        listView = new RefreshListView(context2);
        itemWidth = SpotliveTabBarRootActivity.getScreenHeight() / 9;
        items = new ArrayList();
    }

    /**
     * items and itemWidth are set up by both constructors, and bindSpot and the adapter
     * rely on them.
     */
    public SpotliveContactModule(Context context2, AttributeSet attrs) {
        super(context2, attrs);
        listView = new RefreshListView(context2);
        itemWidth = SpotliveTabBarRootActivity.getScreenHeight() / 9;
        items = new ArrayList();
    }

    @Override
    public void reset() {
        super.reset();
        if (phoneNumbers != null) {
            phoneNumbers.clear();
            phoneNumbers = null;
        }
        // A bitmap is recycled only if it is not recycled already and is then nulled, so calling
        // reset twice does no harm; bindSpot loads fresh bitmaps.
        if (phoneIconBefore != null && !phoneIconBefore.isRecycled()) {
            phoneIconBefore.recycle();
            phoneIconBefore = null;
        }
        if (phoneIconAfter != null && !phoneIconAfter.isRecycled()) {
            phoneIconAfter.recycle();
            phoneIconAfter = null;
        }
    }

    @Override
    public void refreshData() {
        // The lists are refilled before the base refresh, and the adapter is notified afterwards
        // so rows read the new lists.
        initBackground();
        super.refreshData();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void bindSpot(ModuleData blankSpot) {
        super.bindSpot(blankSpot);
        mainContent.addView(listView, fullParams);
        // The adapter is created before the icons load; rows read phoneIconBefore only when they
        // are built.
        adapter = new PhoneAdapter();

        phoneIconBefore = AppConfig.loadBitmap(context,
                ResourceLookup.getId("R.drawable.phone_icon_before_click"),
                AppConfig.bitmapOption);
        phoneIconAfter = AppConfig.loadBitmap(context,
                ResourceLookup.getId("R.drawable.phone_icon_after_click"),
                AppConfig.bitmapOption);

        initBackground();

        listView.setVerticalScrollBarEnabled(false);

        listView.setOnItemClickListener(new ContactItemClickListener(this));
        listView.setAdapter(adapter);
    }

    // keeps only the digits of the given text
    final String updateTitle(String title) {
        // Example: "Tel: 010-1234" becomes "0101234", and text with no digits becomes "".
        String dest = Pattern.compile("[^0-9]").matcher(title)
                .replaceAll("").trim();
        return dest;

    }

    /**
     * Builds each row in code: the image, a text column sized to the remaining width, and the
     * phone icon on the right.
     */
    class PhoneAdapter extends BaseAdapter {
        LinearLayout rowLayout;
        LinearLayout textLayout, iconLayout;
        int padding = 0;
        FrameLayout.LayoutParams textLayoutParams;
        int textWidth;

        public PhoneAdapter() {
            padding = (int) EngineUtils.scaleSize(5.0F, 0.0F, 0.0F);
            // The text column gets what is left after two itemWidth columns, e.g. a width of 1080
            // with itemWidth 213 gives 654.
            textWidth = SpotliveTabBarRootActivity.getScreenWidth() - itemWidth * 2;
            textLayoutParams = new FrameLayout.LayoutParams(textWidth,
                    FrameLayout.LayoutParams.FILL_PARENT);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            // Returns the position itself, not the item; rows read their data straight from items.
            return index;
        }

        @Override
        public long getItemId(int index) {
            return index;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ItemViewHolder holder;
            // items and phoneNumbers are read at the same position, so both lists must have the
            // same length.
            final Item item = (Item) items.get(position);

            View view = convertView;
            if (view == null) {
                rowLayout = new LinearLayout(context);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                // Blocking descendant focus keeps the list's own item click working for the whole
                // row.
                rowLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

                textLayout = new LinearLayout(context);

                textLayout
                        .setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                textLayout.setLayoutParams(textLayoutParams);
                textLayout.setOrientation(LinearLayout.VERTICAL);
                textLayout.setPadding(padding, padding, padding, padding);
                holder = new ItemViewHolder();
                holder.image = new SpotliveImageView(context);

                holder.image.setPadding(padding, padding, padding, padding);
                rowLayout.addView(holder.image, new FrameLayout.LayoutParams(
                        itemWidth, itemWidth));

                holder.title = new TextView(context);
                holder.subtitle = new TextView(context);
                holder.title.setTextSize(AppConfig.listTextSize);

                // The title is padded below and the subtitle above, and each is half of itemWidth
                // tall, so the two lines sit either side of the row's middle.
                holder.title.setPadding(padding, 0, padding, padding * 2);
                holder.subtitle.setTextSize(AppConfig.listTextSize - 3);
                holder.subtitle.setPadding(padding, padding * 2, padding, 0);

                iconLayout = new LinearLayout(context);
                iconLayout.setOrientation(LinearLayout.VERTICAL);
                holder.icon = new ImageView(context);
                holder.icon.setClickable(true);
                holder.icon.setEnabled(true);
                holder.icon.setImageBitmap(phoneIconBefore);
                iconLayout.addView(holder.icon, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                iconLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                textLayout.addView(holder.title, new FrameLayout.LayoutParams(
                        textWidth, itemWidth / 2));

                textLayout.addView(holder.subtitle, new FrameLayout.LayoutParams(
                        textWidth, itemWidth / 2));
                textLayout.setGravity(Gravity.CENTER);
                holder.title.setGravity(Gravity.BOTTOM);
                holder.subtitle.setGravity(Gravity.TOP);
                rowLayout.addView(textLayout, textLayoutParams);
                rowLayout.addView(iconLayout, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));

                rowLayout.setFocusable(false);
                rowLayout.setBackgroundResource(ResourceLookup.getId("R.drawable.listview_bg_item"));
                view = rowLayout;
                holder.imageParams = new ImageLoadParams();
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }


            // A new touch listener is set on every bind, because a recycled row must point at the
            // item it now shows.
            holder.icon.setOnTouchListener(new PhoneTouchListener(this, item));

            // Image params are keyed by the item id with the "phone" type, and the path is built
            // from the module's currentItem and the item's time.
            holder.imageParams = EngineUtils.createImageParams(item.getItemId() + "",
                    "0", AppConfig.imageSizeType, "phone",
                    "0_0");
            holder.image.loadImageOnce(
                    item.getImage(),
                    EngineUtils.buildImagePath(currentItem,
                            item.getTime(), holder.imageParams),
                    holder.imageParams, null,
                    AppConfig.placeholderImage);
            holder.title.setSingleLine();
            holder.title.setText(item.getTitle());
            holder.subtitle.setSingleLine();
            // The number shown is the phoneNumbers entry at this row's position.
            holder.subtitle.setText((CharSequence) phoneNumbers.get(position));

            return view;
        }
    }

    // reads the "phone" option of every child item; a blank entry stands for a missing number
    private void initBackground() {
        phoneNumbers = new ArrayList();
        items.clear();
        // The old list is cleared and then replaced by the child items looked up for the spot id.
        items = EngineUtils.getChildItems(spotData.getId().longValue(), 0, 1);
        int size = items.size();
        // phone is reassigned in both branches on every pass, so no number carries over from the
        // previous item.
        String phone = null;
        for (int i = 0; i < size; i++) {
            String options = ((Item) items.get(i)).getOptions();
            try {
                JSONObject obj = new JSONObject(options);
                // A missing "phone" key or options that fail to parse throw here, which leaves
                // phone null.
                phone = obj.getString("phone");
            } catch (JSONException e) {
                e.printStackTrace();
                phone = null;
            }
            if (phone != null) {
                phone = phone.trim();
            }
            // Example: {"phone":"  123 "} stores "123", while {} or an all-blank number stores "
            // ".
            if (phone == null || (phone != null && phone.equals(""))) {
                phone = " ";
            }
            phoneNumbers.add(phone);
        }

    }

}
