/*
 * Hosts a swipeable slideshow of type "11" child items under the bound transaction's parent,
 * inflated from a layout the first time bindTransaction runs. Slides already stored locally are
 * shown at once through a FlingGallery. A FetchSlideTask then asks the server for changes in the
 * background and, on success, saves them, re-queries and either builds the gallery or refreshes
 * it. The stopped flag records whether the gallery is sliding, so pauseSlide and resumeSlide only
 * act on a change of state. When the parent is the root item, queries may redirect to a child of
 * the root.
 */
package com.dalrator.sdk.ui.module;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DataStore;
import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.engine.broker.media.ImageDisplayListener;
import com.dalrator.sdk.engine.broker.media.ImageViewDisplayHandler;
import com.dalrator.sdk.engine.broker.request.ItemListRequest;
import com.dalrator.sdk.engine.data.ServerResponse;
import com.dalrator.sdk.engine.data.Transaction;
import com.dalrator.sdk.image.ImageCallback;
import com.dalrator.sdk.tools.AppLogger;
import com.dalrator.sdk.ormdb.entities.CoreData.Item;
import com.dalrator.sdk.ormdb.entities.CoreData.ItemDao;
import com.dalrator.sdk.ui.view.FlingGallery;

import de.greenrobot.dao.query.Query;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;

public class BackGroundViewModule2 extends RelativeLayout implements ImageDisplayListener {
	private Transaction transaction;
	private BaseAdapter adapter;
	private boolean stopped = true;
	ImageCallback loadCallback;
	private RelativeLayout slideLayout;
	private RelativeLayout.LayoutParams layoutParams;
	private LinearLayout flingLayout;
	private FlingGallery gallery;
	Context context;

	/**
	 * This constructor leaves context null; bindTransaction sets it before any view is built.
	 */
	public BackGroundViewModule2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BackGroundViewModule2(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * With exactly one slide the gallery is restarted right after being stopped and stopped stays
	 * false; otherwise it is left stopped.
	 */
	public void pauseSlide() {
		if (gallery != null) {
			if (!stopped) {
				gallery.stopSliding();
				if (slideItems != null && slideItems.size() == 1) {
					gallery.startSliding();
				} else {
					stopped = true;
				}
			}
		}
	}

	public void resumeSlide() {
		if (gallery != null) {
			if (stopped) {
				gallery.startSliding();
				stopped = false;
			}
		}
	}

	List slideItems;

	private void buildSlideView() {
		slideLayout = (RelativeLayout) View.inflate(context, ResourceLookup
				.getId("R.layout.slide_module"), null);
		flingLayout = (LinearLayout) slideLayout.findViewById(ResourceLookup
				.getId("R.id.viewFlingLayout"));
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The slide layout fills this view. The gallery is only created when local slides exist,
		// while the server fetch runs either way.
		this.addView(slideLayout, layoutParams);
		slideItems = querySlideItems();

		if (slideItems != null && slideItems.size() > 0)
			createGallery();

		new FetchSlideTask(transaction, context).execute(new String[0]);
	}

	private void createGallery() {
		// gallery must be assigned before showSlideItems, which calls its setItems; the adapter is
		// attached afterwards.
		gallery = new BackGroundSlideGallery(this, context, 15000);
		showSlideItems(slideItems);
		adapter = new BackGroundSlideAdapter(this);
		gallery.setAdapter(adapter);
		flingLayout.addView(gallery, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	public void bindTransaction(Transaction transaction, Context context) {
		this.transaction = transaction;
		this.context = context;
		if (slideLayout == null) {
			buildSlideView();
		}
	}

	class FetchSlideTask extends AsyncTask {
		private Transaction transaction;
		private Context context;
		Long parentId;
		int childCount = 0;
		List children;

		public FetchSlideTask(Transaction transaction, Context context) {
			this.transaction = transaction;
			this.context = context;
		}

		@Override
		protected ServerResponse doInBackground(Object... params) {
			return requestSlides((String[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			handleResponse((ServerResponse) result);
		}

		protected ServerResponse requestSlides(String... urls) {
			parentId = transaction.getParentId();

			// For the root item, the first child by MyOrder replaces it as the parent whose slides
			// are requested.
			if (parentId == AppConfig.rootItemId) {
				List firstChildren = DataStore.itemDao.queryBuilder().where(
						ItemDao.Properties.ParentId.eq(parentId),
						ItemDao.Properties.ParentId.eq(parentId)).orderAsc(
						ItemDao.Properties.MyOrder).build().list();
				if (firstChildren.size() > 0) {
					parentId = ((Item) firstChildren.get(0)).getItemId();
				}
			}

			HttpPost post = new HttpPost(AppConfig.childItemsUrl);
			Item item = EngineUtils.findItem(parentId, transaction.getSpotId());
			// Sends the stored child-change date of the parent, or "0" when the parent is not
			// stored locally or has no type "11" children yet.
			String lastChildChange = item == null ? "0" : item
					.getChildChangedDate() + "";
			List items = queryItemsFor(transaction);
			if (items.size() == 0) {
				lastChildChange = "0";
			}
			AppLogger.log("SlideViewModule", "modifytime:" + lastChildChange);
			new ItemListRequest("11", parentId + "", lastChildChange, 0l, 1, true, "0")
					.fillRequest(post, parentId);
			ServerResponse r = EngineUtils.executePost(post, context);
			return r;
		}

		protected void handleResponse(ServerResponse r) {
			super.onPostExecute(r);
			AppLogger.log("BG", "content:" + r.getContent());
			if (r.getCode() == 0) {
				children = DataStore.itemDao.queryBuilder().where(
						ItemDao.Properties.ParentId.eq(parentId),
						ItemDao.Properties.Type.eq("11")).orderAsc(
						ItemDao.Properties.MyOrder).build().list();
				// The local children are read before the response is saved. An empty array skips
				// saving and instead caches that local count under parentId.
				if (!r.getContent().equals("[]") && !r.equals(AppConfig.emptyResult)) {
					EngineUtils.saveItems(transaction, r.getContent(), "11", false);
					slideItems = querySlideItems();
					// Builds the gallery on the first successful fetch when none existed;
					// otherwise resets the existing adapter and pushes the new list.
					if (slideItems != null && slideItems.size() > 0
							&& gallery == null && flingLayout != null
							&& BackGroundViewModule2.this != null) {
						createGallery();
					} else if (gallery != null) {
						AppLogger.log("BG", "slideItems:" + slideItems.size());
						gallery.setAdapter(adapter);
						showSlideItems(slideItems);
					}
				} else {
					childCount = children.size();

					DataStore.appState.childCountCache.counts.put(parentId, childCount);
				}
			}
		}
	}

	private void showSlideItems(List items) {
		// A null list only logs. For a non-null list, 0 items hides the slide layout, 1 item shows
		// it without cycling, and 2 or more stop the gallery and turn on cycling. In each non-null
		// case the items go to the gallery and stopped is set to true.
		if (items == null) {
			AppLogger.log("BG", "items为空,setSlideLayout返回Null");
		} else {
			int imageCount = items.size();
			if (imageCount == 0) {
				if (slideLayout != null)
					slideLayout.setVisibility(View.GONE);
			} else if (imageCount <= 0 || imageCount <= 1) {
			} else {
				gallery.stopSliding();
				gallery.setCycle(true);
			}

			gallery.setItems(items);
			stopped = true;
		}
	}

	private List querySlideItems() {
		List items = null;
		Long parentId;
		// Returns null when there is no transaction or parent id; callers check for null before
		// using the list.
		if (transaction == null) {
			AppLogger.log("BG", "transaction为空,getSlideItems返回Null");
		} else {
			parentId = transaction.getParentId();
			AppLogger.log("BG", "transaction——" + "parentId==" + parentId);
			if (parentId == null) {
				return null;
			}

			// Same root redirect as requestSlides, using the first child by MyOrder when the root
			// has any children.
			if (parentId == AppConfig.rootItemId) {
				List firstChildren = DataStore.itemDao.queryBuilder().where(
						ItemDao.Properties.ParentId.eq(parentId),
						ItemDao.Properties.ParentId.eq(parentId)).orderAsc(
						ItemDao.Properties.MyOrder).build().list();
				if (firstChildren.size() > 0) {
					parentId = ((Item) firstChildren.get(0)).getItemId();
				}
			}
			Query query = DataStore.itemDao.queryBuilder().where(
					ItemDao.Properties.ParentId.eq(parentId),
					ItemDao.Properties.Type.eq("11")).orderAsc(
					ItemDao.Properties.MyOrder).build();
			if (query == null) {
				return null;
			}
			items = query.list();
			AppLogger.log("BG", "transaction不为空,getSlideItems返回result_size:"
					+ items.size());
		}
		return items;
	}

	private List queryItemsFor(Transaction transaction) {
		List items;
		List firstChildren;
		Long parentId = transaction.getParentId();

		// Unlike querySlideItems, the redirect happens only when the root has exactly one child,
		// and the result is unordered. It is used only to decide whether any slides exist locally.
		if (parentId == AppConfig.rootItemId) {
			firstChildren = DataStore.itemDao.queryBuilder().where(
					ItemDao.Properties.ParentId.eq(parentId),
					ItemDao.Properties.ParentId.eq(parentId)).orderAsc(
					ItemDao.Properties.MyOrder).build().list();
			if (firstChildren.size() == 1) {
				parentId = ((Item) firstChildren.get(0)).getItemId();
			}
		}
		items = new ArrayList();
		items = DataStore.itemDao.queryBuilder().where(
				ItemDao.Properties.ParentId.eq(parentId),
				ItemDao.Properties.Type.eq("11")).build().list();
		return items;
	}

	@Override
	public void loadImage(ImageViewDisplayHandler imageView, Long myId,
			String imageUrl, String cacheImageKey, ImageCallback callback) {
	}

	@Override
	public void onImageLoaded() {
	}
}
