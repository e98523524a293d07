/*
 * Shows a paged news list that can be pulled to refresh and loads further pages at its end. Each
 * request goes through one NewsHttp instance, and its callback puts the results into the list
 * shared with MyAdapter. The fields page and num are that shared state: refresh resets page to 1,
 * load-more increments it, and a failure steps it back. Tapping a row opens the news detail page.
 * Tapping a row's like area sends a like request and bumps the shown count once the request
 * succeeds. The home button opens a share sheet.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.AddGoodsBean;
import com.dalrator.apps.wuliushijie.bean.NewsBean;
import com.dalrator.apps.wuliushijie.http.GoodsHttp;
import com.dalrator.apps.wuliushijie.http.NewsHttp;
import com.dalrator.apps.wuliushijie.util.CodeUtils;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.util.XlistViewUtils;
import com.dalrator.apps.wuliushijie.view.XListView;
import com.jaeger.library.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewsActivity extends BaseActivty {
    /**
     * The list view that supports pull-to-refresh and load-more; its listener drives all paging.
     */
    @Bind(R.id.lv)
    XListView lv;
    private DisplayImageOptions options;
    /**
     * The 1-based page number requested next, used together with the page size num.
     */
    private int page = 1;
    private int num = 10;
    /**
     * The same list object is handed to the adapter, but the first-page response replaces this
     * field with a new list.
     */
    List<NewsBean.RetmsgBean.ListBean> list = new ArrayList<>();
    NewsHttp newsHttp;
    @Bind(R.id.home)
    ImageView home;

    @Override
    protected int getLayoutId() {
        return R.layout.act_news;
    }

    MyAdapter adapter;

    @Override
    protected void initAfterSetContentView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.AppColorOrange), 0);
        // Every row image shows the logo while loading, when its address is empty and when loading
        // fails. Images are cached in memory only and decoded as RGB_565.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.logo)
                .showImageForEmptyUri(R.mipmap.logo)
                .showImageOnFail(R.mipmap.logo)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        adapter = new MyAdapter();
        adapter.setListBeen(list);
        lv.setAdapter(adapter);
        lv.setPullRefreshEnable(true);
        newsHttp = new NewsHttp() {
            @Override
            public void onSuccess(NewsBean bean) {
                super.onSuccess(bean);
                // Page 1 replaces the whole list, so a refresh drops stale rows; later pages are
                // appended after the rows already shown.
                if (page == 1) {
                    list = bean.getRetmsg().getList();
                } else {
                    list.addAll(bean.getRetmsg().getList());
                }
                // The adapter must be pointed at the field again, because the page-1 branch may
                // have swapped it for a new object.
                adapter.setListBeen(list);
                adapter.notifyDataSetChanged();
                // XlistViewUtils.onLoad runs on success and failure alike, so each request ends
                // the same way for the list.
                XlistViewUtils.onLoad(lv);
            }

            @Override
            public void onFail() {
                super.onFail();
                // If load-more asks for page 2 and fails, page drops back to 1, so the next
                // load-more asks for page 2 again; a failed page 1 is left as is.
                if (page > 1) {
                    page--;
                }
                XlistViewUtils.onLoad(lv);
            }
        };
        // The first page is requested as soon as the view is set up.
        newsHttp.execute(page, num);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                num = 10;
                // Clearing and notifying before the request empties the screen at once; the
                // response then fills it through the page-1 branch.
                list.clear();
                adapter.notifyDataSetChanged();
                newsHttp.execute(page, num);
            }

            @Override
            public void onLoadMore() {
                // page is raised before the request so the callback sees a value above 1 and
                // appends.
                page++;
                newsHttp.execute(page, num);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * The adapter must already exist here, because initAfterSetContentView creates it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lv.setPullRefreshEnable(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Adapts the shared news list to rows and owns the row click and like handlers.
     */
    class MyAdapter extends BaseAdapter {
        class ViewHolder {

            @Bind(R.id.tv_title)
            TextView tvTitle;
            @Bind(R.id.tv_time)
            TextView tvTime;
            @Bind(R.id.tv_content)
            TextView tvContent;
            @Bind(R.id.iv_image)
            ImageView ivImage;
            @Bind(R.id.tv_ding)
            TextView tvDing;
            @Bind(R.id.tv_dianjiliang)
            TextView tvDianJiLiang;
            @Bind(R.id.tv_zhuanfa)
            TextView tvZhuanFa;
            @Bind(R.id.item_news_layout)
            LinearLayout layout_zan;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
        List<NewsBean.RetmsgBean.ListBean> listBeen;

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list
         * appear after notifyDataSetChanged.
         */
        public void setListBeen(List<NewsBean.RetmsgBean.ListBean> listBeen) {
            this.listBeen = listBeen;

        }

        @Override
        public int getCount() {
            // Requires setListBeen to have been called with a non-null list before the view asks
            // for the count.
            return listBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return listBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each new row gets a ViewHolder stored as its tag; a recycled row reuses the holder
            // from its tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(NewsActivity.this, R.layout.item_news, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final NewsBean.RetmsgBean.ListBean listBean = listBeen.get(position);
            if (listBean != null) {
                // Both listeners are set on every bind, because a recycled row must now act on the
                // bean it currently shows.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(NewsActivity.this, NewsDetailOfWebActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("listBean", listBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                String url = StringUtil.getImage(listBean.getIntroducePicUrl());
                holder.tvTitle.setText(listBean.getTitle());
                holder.tvContent.setText(listBean.getContent());
                holder.tvTime.setText(listBean.getCreateDate());
                // Appending "" turns the formatted like count into text before it is set.
                holder.tvDing.setText(CodeUtils.transNum(listBean.getNewsLike()) + "");
                holder.tvDianJiLiang.setText("读" + CodeUtils.transNum(listBean.getClickedNo()));
                holder.tvZhuanFa.setText("转" + CodeUtils.transNum(listBean.getForWarding()));
                // Fall back to the temporary user id, then to "1", when no user is logged in
                String userId;
                if (PrefUtil.getUserId().isEmpty()) {
                    if (PrefUtil.getTemporaryUserId().isEmpty()) {
                        userId = "1";
                    } else {
                        userId = PrefUtil.getTemporaryUserId();
                    }

                } else {
                    userId = PrefUtil.getUserId();
                }
                // These copies are final so the anonymous click listener can capture them.
                final ViewHolder finalHolder = holder;
                // A one-element array lets the listener raise the captured like count. It starts
                // at the bean's value at bind time: with 5 likes, one successful like stores 6 in
                // the bean.
                final Integer[] num = {listBean.getNewsLike()};
                final String s = userId;
                holder.layout_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a like for this news id on behalf of the chosen user; the count
                        // changes only when the callback succeeds.
                        new GoodsHttp(s, listBean.getNewsId() + "", true) {
                            @Override
                            public void onSuccess(AddGoodsBean bean) {
                                super.onSuccess(bean);
                                // A null response is treated as failure and leaves the count
                                // unchanged.
                                if (bean != null) {
                                    num[0] = num[0] + 1;
                                    listBean.setNewsLike(num[0]);
                                    // Rows are rebound from their beans, so a recycled row shows
                                    // the count of the item it now holds.
                                    MyAdapter.this.notifyDataSetChanged();
                                }
                            }
                        }.execute();
                    }
                });

                // The image address is first passed through StringUtil.getImage.
                ImageLoader.getInstance().displayImage(url, holder.ivImage, options);
            }

            return convertView;
        }
    }

    /**
     * The home button opens sharing rather than navigating.
     */
    @OnClick(R.id.home)
    public void onViewClicked() {
        share();
    }

    //share
    private void share() {
        String url = "http://www.sharelink.example/app/";
        // The title, text and link are the same for every target platform.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("物流保险，首选优运通-服务好，理赔快");
        oks.setTitleUrl(url);
        oks.setText("优运通保单正以87%速度在增长，诚信，可靠。");
        oks.setUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Share type 4 is set only for the platforms named Wechat and WechatMoments; all
                // others keep the default type.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setShareType(4);
                }
            }
        });
        // Completion, error and cancel are all ignored, so the user gets no feedback from this
        // screen after sharing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
//启动分享GUI
        oks.show(this);
    }
}
