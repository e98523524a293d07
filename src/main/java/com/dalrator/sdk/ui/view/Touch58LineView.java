/*
 * Builds a strip of up to two rows of item thumbnails, each row followed by a hidden grid of text
 * buttons. buildLayout reads the list given to setSourceItems and caps it at maxRows times
 * columns. It creates one Touch58Image per kept item and gives each a Touch58ImageClickListener.
 * Both grids share one ItemAdapter, whose contents come from loadCategory. The static textSize is
 * set by buildLayout and read by image titles and adapter buttons, so setSourceItems must come
 * before buildLayout.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.image.ImageCallback;
import com.dalrator.sdk.image.ImageLoadParams;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.tools.imagecache.SpotliveImageView;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;

import java.util.ArrayList;
import java.util.List;

public class Touch58LineView extends LinearLayout {

    /**
     * Must be set through setSourceItems before buildLayout, which calls size() on it straight
     * away.
     */
    List sourceItems;
    /**
     * The first maxRows * columns entries of sourceItems, rebuilt on every buildLayout call.
     */
    List items;
    /**
     * Touch58Image views in display order; entry i here shows entry i of items.
     */
    List images;
    ItemAdapter adapter;
    
    LinearLayout.LayoutParams imageParams;
    
    /**
     * Images per row. It also sets the thumbnail cell width (screen width / columns) and the image
     * size (screen width / (columns + 2)).
     */
    public static int columns = 4;
    /**
     * Together with columns this caps how many source items are shown: 2 * 4 = 8 by default.
     */
    public static int maxRows = 2;
    
    LinearLayout firstRow;
    LinearLayout secondRow;

    LinearLayout firstGridContainer;
    LinearLayout secondGridContainer;

    DalratorGridView firstGrid;
    DalratorGridView secondGrid;
    
    /**
     * Shared by every instance, by Touch58Image titles and by adapter buttons; it holds the value
     * from the most recent buildLayout.
     */
    static int textSize;
    
    Context context;
    
    public Touch58LineView(Context context) {
        super(context);
        this.context = context;
    }

    public Touch58LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public Touch58LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
    }

    public void setSourceItems(List sourceItems) {
        this.sourceItems = sourceItems;
    }
    
    public void buildLayout() {
        // Old rows are cleared before the empty check, so an empty list leaves the view blank
        // rather than showing stale rows.
        removeAllViewsInLayout();
        // Computed before any Touch58Image is created, because Touch58Image.initViews reads
        // textSize in its constructor.
        textSize = (int)EngineUtils.getScaledSize(13.0F, 10.0F, 15.0F);
        int totalItem = sourceItems.size();
        if (totalItem == 0) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
        
        // Example: a 1080-pixel screen with 4 columns gives 270-pixel cells.
        int viewWidth = SpotliveTabBarRootActivity.getScreenWidth() / columns;
        imageParams = new LinearLayout.LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
        
        items = new ArrayList();
        // Example: 11 source items keep the first 8, while 5 items keep all 5.
        if (totalItem > maxRows * columns) {
            int endIndex = maxRows * columns;
            for (int i = 0; i < endIndex; i++) {
                items.add(sourceItems.get(i));
            }
        } else {
            int i = 0;
            while (i < totalItem) {
                items.add(sourceItems.get(i));
                i++;
            }
        }
        
        firstRow = new LinearLayout(context);
        firstRow.setOrientation(LinearLayout.HORIZONTAL);

        secondRow = new LinearLayout(context);
        secondRow.setOrientation(LinearLayout.HORIZONTAL);

        int endIndex = items.size();
        
        images = new ArrayList();
        

        // One callback is shared by all images and is built from the first source item, not from
        // each image's own item.
        ImageCallback imageCallback = EngineUtils.createImageCallback(viewWidth, (Item)sourceItems.get(0));
        
        // Up to columns items fit in a single row, so only the first grid is made; for example, 3
        // items give one row of 3.
        if (endIndex <= columns) {

            firstGridContainer = new LinearLayout(context);
            firstGridContainer.setOrientation(LinearLayout.VERTICAL);
            firstGrid = (DalratorGridView)View.inflate(context, ResourceLookup.getResourceId("R.layout.gridview_touch58"), null);
            
            firstGridContainer.addView(firstGrid);
            
            for (int i = 0; i < endIndex; i++) {
                Touch58Image image = new Touch58Image(context);
                image.setDisplayOptions(imageCallback);
                image.setLayoutParams(imageParams);
                image.setIndex(i);
                images.add(image);
                image.bindItem((Item)items.get(i));
                firstRow.addView(image);
            }
            addView(firstRow);
            addView(firstGridContainer);
        } else {
            
            firstGridContainer = new LinearLayout(context);
            firstGridContainer.setOrientation(LinearLayout.VERTICAL);
            firstGrid = (DalratorGridView)View.inflate(context, ResourceLookup.getResourceId("R.layout.gridview_touch58"), null);
            firstGridContainer.addView(firstGrid);
            
            secondGridContainer = new LinearLayout(context);
            secondGridContainer.setOrientation(LinearLayout.VERTICAL);
            secondGrid = (DalratorGridView)View.inflate(context, ResourceLookup.getResourceId("R.layout.gridview_touch58"), null);
            secondGridContainer.addView(secondGrid);
            
            // Items 0 to columns - 1 go to the first row and the rest to the second; 6 items split
            // as 4 and 2.
            for (int i = 0; i < columns; i++) {
                Touch58Image image = new Touch58Image(context);
                image.setLayoutParams(imageParams);
                image.setDisplayOptions(imageCallback);
                image.setIndex(i);
                images.add(image);
                image.bindItem((Item)items.get(i));
                firstRow.addView(image);
            }
            addView(firstRow);
            addView(firstGridContainer);
            for (int i = columns; i < endIndex; i++) {
                Touch58Image image = new Touch58Image(context);
                image.setLayoutParams(imageParams);
                image.setDisplayOptions(imageCallback);
                image.setIndex(i);
                images.add(image);
                image.bindItem((Item)items.get(i));
                secondRow.addView(image);
            }
            addView(secondRow);
            addView(secondGridContainer);
        }
        
        // One adapter serves both grids, so both show the same loaded category.
        adapter = new ItemAdapter(context);
        
        if (firstGridContainer != null) {
            firstGrid.setColumnWidth(SpotliveTabBarRootActivity.getScreenWidth() / 4);
            firstGrid.setAdapter(adapter);
            // Grids start GONE and take no space until made visible.
            firstGridContainer.setVisibility(View.GONE);
            firstGridContainer.setBackgroundColor(getResources().getColor(ResourceLookup.getResourceId("R.color.touch58_gridview_bg")));
        }
        if (secondGridContainer != null) {
            secondGrid.setColumnWidth(SpotliveTabBarRootActivity.getScreenWidth() / 4);
            secondGrid.setAdapter(adapter);
            secondGridContainer.setVisibility(View.GONE);
            secondGridContainer.setBackgroundColor(getResources().getColor(ResourceLookup.getResourceId("R.color.touch58_gridview_bg")));
        }
        
        int size = images.size();
        for (int i = 0; i < size; i++) {
            Touch58Image image = (Touch58Image)images.get(i);
            // Click handling is wired only after all rows exist; each listener gets this view and
            // the image it belongs to.
            image.setOnClickListener(new Touch58ImageClickListener(this, image));
        }
    }

    // Static accessor for the private showView.
    static void showView(Touch58LineView view, View target) {
        view.showView(target);
    }

    /**
     * Grid adapter that shows one AyButton per child item of the loaded category. It starts empty,
     * so a grid shows nothing until loadCategory is called.
     */
    class ItemAdapter extends BaseAdapter {

        List items;
        Context context;
        long categoryId;
        
        AbsListView.LayoutParams itemParams;

        public ItemAdapter(Context context) {
            this.context = context;
            // Buttons are a third of the screen width, while buildLayout sets the grid columns to
            // a quarter.
            int viewWidth = SpotliveTabBarRootActivity.displayMetrics.widthPixels / 3;
            itemParams = new AbsListView.LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT);
            if (items == null) {
                items = new ArrayList();
            }
        }

        public void loadCategory(long categoryId) {
            this.categoryId = categoryId;
            items.clear();
            // Replaces the list with the child items of categoryId; the earlier list is emptied
            // first.
            items = EngineUtils.getChildItems(categoryId, 0, 1);
        }
        
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the Item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ButtonHolder holder = null;
            View rootView = null;
            // Recycled views carry their ButtonHolder as a tag, so only new views build and style
            // an AyButton.
            if (convertView == null) {
                holder = new ButtonHolder();
                holder.button = new AyButton(context);
                holder.button.setLayoutParams(itemParams);
                holder.button.setBackgroundStyle(
                        ResourceLookup.getResourceId("R.drawable.touch58_aybutton_unselect"), 
                        ResourceLookup.getResourceId("R.drawable.touch58_aybutton_select"),
                        Color.WHITE, Color.GRAY);
                holder.button.setLabelSize(textSize);
                rootView = holder.button;
                rootView.setTag(holder);
            } else {
                rootView = convertView;
                holder = (ButtonHolder) convertView.getTag();
            }
            
            Item item = (Item)items.get(position);
            holder.button.setLabel(item.getTitle());
            // Label and listener are reset on every bind, because a recycled button may have shown
            // another item.
            holder.button.setOnClickListener(new Touch58ItemClickListener(this, item));
            return rootView;
        }

    }

    class ButtonHolder {
        AyButton button;
    }
    
    
    /**
     * Changes visibility only when the view is not already VISIBLE.
     */
    private void showView(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Uses GONE, so a hidden view frees its space; the check skips setVisibility when the view is
     * already gone.
     */
    final void hideView(View view) {
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }
    
    /**
     * Thumbnail cell that stacks a square image, a one-line title and an arrow vertically; the
     * arrow marks selection.
     */
    public static class Touch58Image extends LinearLayout {

        SpotliveImageView image;
        LinearLayout.LayoutParams imageParams;
        ImageView arrow;
        TextView title;
        
        /**
         * True after select, false after deselect; it mirrors the arrow's visibility.
         */
        public boolean selected = false;
        /**
         * Position in the parent's images list, assigned by buildLayout.
         */
        int index;
        
        Context context;
        ImageCallback displayOptions;

        public Touch58Image(Context context) {
            super(context);
            this.context = context;
            initViews();
        }

        public Touch58Image(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.context = context;
            initViews();
        }

        public Touch58Image(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.context = context;
            initViews();
        }

        /**
         * Must be set before bindItem, which hands this callback to the image loader.
         */
        public void setDisplayOptions(ImageCallback displayOptions) {
            this.displayOptions = displayOptions;
        }
        
        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
        }
        
        public int getIndex() {
            return index;
        }
        
        public void setIndex(int index) {
            this.index = index;
        }
        
        private void initViews() {
            
            int imagePadding = (int)EngineUtils.getScaledSize(4.0F, 3.0F, 5.0F);
            // The image is narrower than its cell: with 4 columns on 1080 pixels the cell is 270
            // wide and the square image is 180.
            int gridWidth = SpotliveTabBarRootActivity.getScreenWidth() / (columns + 2);
            imageParams = new LinearLayout.LayoutParams(gridWidth, gridWidth);
            
            selected = false;
            setClickable(true);
            setEnabled(true);
            
            setOrientation(LinearLayout.VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setPadding(imagePadding, imagePadding, imagePadding, 0);
            
            image = new SpotliveImageView(context);
            image.setLayoutParams(imageParams);
            image.setPadding(imagePadding * 2, imagePadding * 2, imagePadding * 2, imagePadding * 2);
            
            title = new TextView(context);
            title.setSingleLine();
            title.setTextSize(textSize);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(AppConfig.defaultTextColor);
            
            arrow = new ImageView(context);
            
            addView(image);
            addView(title);
            addView(arrow);
            
            // Starts deselected, so the arrow stays hidden until select is called.
            deselect();
        }
        
        public void select() {
            arrow.setVisibility(View.VISIBLE);
            selected = true;
        }
        
        public void deselect() {
            // INVISIBLE rather than GONE keeps the arrow's space, so the cell keeps its height
            // when selection changes.
            arrow.setVisibility(View.INVISIBLE);
            selected = false;
                    
        }
        
        public void bindItem(Item item) {
            // The item id and time feed the image request; loadImageOnce gets both the item's own
            // image value and the built URL.
            ImageLoadParams params = EngineUtils.createImageLoadParams(item.getItemId() + "", "0", AppConfig.IMAGE_TOUCH58, "explorer", "0_0");
            String url = EngineUtils.getImageUrl(null, item.getTime() + "", params);
            image.loadImageOnce(item.getImage(), url, params, displayOptions, null);
            title.setText(item.getTitle());
            // The arrow drawable is set on every bind, while select and deselect drive its
            // visibility.
            arrow.setImageResource(ResourceLookup.getResourceId("R.drawable.sanjiao"));
        }

    }

}
