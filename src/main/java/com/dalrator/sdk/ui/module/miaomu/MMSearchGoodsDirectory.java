/*
 * Shows a goods category screen: a list on the left filled from locally loaded items, and a
 * right-hand container that holds a fragment built from the first item. bindSpot drives setup in a
 * fixed order: it inflates the layout and swaps in that layout's list, then loads the items and
 * adds the fragment. Only after that does it attach the adapter and listeners. Load-more and
 * refreshData rerun the same item query and hand the result to the adapter. reset drops the items
 * and cancels both requests.
 */
package com.dalrator.sdk.ui.module.miaomu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.model.SpotInfo;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ui.module.SlideViewModule;
import com.dalrator.sdk.ui.module.base.SpotliveModule;
import com.dalrator.sdk.ui.module.request.GoodsRequest;
import com.dalrator.sdk.ui.module.request.GoodsSearchRequest;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.listener.ListDataListener;
import com.dalrator.sdk.ui.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MMSearchGoodsDirectory extends SpotliveModule implements ListDataListener {
	GoodsSearchRequest secondRequest;
	GoodsRequest firstRequest;

	GoodsDirectoryFragment currentFragment;
	FragmentManager fragmentManager2;
	RelativeLayout contentRoot;
	FrameLayout container;
	GoodsCategoryAdapter goodsAdapter;
	RelativeLayout.LayoutParams containerParams;
	Animation slideInAnimation, slideOutAnimation;
	int currentIndex = 0;
	List items;
	int leftWidth;
	int margin;

	public MMSearchGoodsDirectory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Widths come from the screen: at 800 px, leftWidth is 200 and margin is 10. The list created
	 * here is replaced in initBackground.
	 */
	public MMSearchGoodsDirectory(Context context) {
		super(context);
		listView = new RefreshListView(context);
		items = new ArrayList();
		leftWidth = (int) (SpotliveTabBarRootActivity.getScreenWidth() / 4);
		margin = SpotliveTabBarRootActivity.getScreenWidth() / 80;
		buildEmptyView();
	}

	@Override
	public void reset() {
		super.reset();
		// items is null after this, so it must be reloaded before use; createFragment treats null
		// as empty.
		if (null != items) {
			items.clear();
			items = null;
		}
		EngineUtils.cancelTask(firstRequest);
		EngineUtils.cancelTask(secondRequest);
	}

	private void initBackground() {
		slideModule = new SlideViewModule(context);
		slideModule.setPadding(0, 0, 0, 0);
		showScrollContent();
		slideScroll.setVisibility(View.GONE);

		contentRoot = (RelativeLayout) View.inflate(context, ResourceLookup.getResourceId("R.layout.mm_search_goods_directory"),
				null);
		mainContent.addView(contentRoot, contentLayoutParams);

		// From here on listView is the one in the inflated layout, so the adapter and listeners
		// set in bindSpot go onto it.
		listView = (RefreshListView) findTrackedView(contentRoot, ResourceLookup.getResourceId("R.id.mm_search_goods_main_list"));
		container = (FrameLayout) findTrackedView(contentRoot, ResourceLookup.getResourceId("R.id.mm_search_goods_container"));
		// Hides the container if the inflated layout left it visible, playing the slide-out
		// animation.
		showSearchButton();

		// The container fills the width left after the list column and two margins, pinned to the
		// right edge: 800 - 200 - 2 × 10 = 580 px.
		containerParams = new RelativeLayout.LayoutParams(SpotliveTabBarRootActivity.getScreenWidth() - leftWidth - margin * 2,
				RelativeLayout.LayoutParams.FILL_PARENT);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		container.setLayoutParams(containerParams);

	}

	private void buildEmptyView() {
		slideInAnimation = AnimationUtils.loadAnimation(context, ResourceLookup.getResourceId("R.anim.in_from_right"));
		slideOutAnimation = AnimationUtils.loadAnimation(context, ResourceLookup.getResourceId("R.anim.out_from_right"));
		slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
	}

	/**
	 * Shows the container with the slide-in animation. Because of the visibility check, a second
	 * call does nothing and does not restart the animation; showSearchButton is the matching hide.
	 */
	final void buildTitleBar() {
		if (container != null && container.getVisibility() == View.GONE) {
			container.setVisibility(View.VISIBLE);
			container.startAnimation(slideInAnimation);
		}
	}

	final void showSearchButton() {
		if (container != null && container.getVisibility() == View.VISIBLE) {
			container.setVisibility(View.GONE);
			container.startAnimation(slideOutAnimation);
		}
	}

	private void showScanButton() {
		// Falls back to the activity's support fragment manager; the cast needs the context to be
		// a FragmentActivity or it throws ClassCastException.
		fragmentManager2 = getFragmentManager();
		if (null == fragmentManager2) {
			fragmentManager2 = ((FragmentActivity) context).getSupportFragmentManager();
		}

		// currentIndex starts at 0 and nothing here changes it, so the fragment describes the
		// first item; with no items, no fragment is added.
		currentFragment = createFragment(currentIndex);
		if (null != currentFragment) {
			fragmentManager2.beginTransaction().a(ResourceLookup.getResourceId("R.id.mm_search_goods_container"), currentFragment).a();
		}
	}

	/**
	 * Copies the item's fields into the fragment arguments. The type string must parse as a
	 * decimal int, or parseInt throws NumberFormatException.
	 */
	private GoodsDirectoryFragment createFragment(int position) {
		GoodsDirectoryFragment f = null;
		if (null == items || items.size() == 0) {
			return f;
		} else {
			f = new GoodsDirectoryFragment();
			Bundle args = new Bundle();
			Item item = (Item) items.get(position);
			args.putString("typename", item.getTitle());
			args.putString("fragment_theme", item.getOption1());
			args.putInt("fragment_type", Integer.parseInt(item.getType()));
			args.putLong("fragment_transactionId", item.getItemId());
			args.putLong("fragment_parentId", item.getParentId());
			args.putLong("fragment_spotLayout", item.getSpotLayout());
			f.setArguments(args);
		}
		return f;
	}

	@Override
	public void bindSpot(SpotInfo s) {
		super.bindSpot(s);

		// initBackground must run before addHeaderView, since it creates slideModule and the list
		// the header goes on.
		initBackground();
		listView.addHeaderView(slideModule);

		// Items are loaded before showScanButton because createFragment returns null when there
		// are none.
		showForumButton();
		showScanButton();

		goodsAdapter = new GoodsCategoryAdapter(context, leftWidth, margin);
		goodsAdapter.setItems(items);
		listView.setAdapter(goodsAdapter);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});

		listView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
			}
		});

		listView.setOnLoadMoreListener(new RefreshListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				MMSearchGoodsDirectory.this.onListLoadMore();
			}
		});

	}

	private void showForumButton() {
		items = EngineUtils.loadItems(this.spotData.getSpotId().longValue(), 20, 1);
	}

	@Override
	public void refreshData() {
		showForumButton();
		goodsAdapter.setItems(items);
		super.refreshData();
	}

	@Override
	public void onListRefresh() {

	}

	@Override
	public void onListLoadMore() {
		// Ends the load-more state first, then replaces the adapter's items with a fresh load
		// using the same arguments as showForumButton, and notifies the adapter so the list
		// redraws.
		listView.onLoadMoreComplete();
		items = EngineUtils.loadItems(this.spotData.getSpotId().longValue(), 20, 1);
		this.goodsAdapter.setItems(items);
		this.goodsAdapter.notifyDataSetChanged();
	}

}
