/*
 * Shows an admin list of today's user postings. On setup it requests page 1, with 100 rows, from
 * `AdminGoodsCarHttp`. The callback either shows a "no posts yet" message or sets a header with
 * the server's total. It then gives the list to `MyAdapter` and opens `DetailMsgActivity` for a
 * tapped row. `MyAdapter` draws each row through a recycled `ViewHolder`.
 */
package com.dalrator.apps.wuliushijie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.base.BaseActivty;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.http.AdminGoodsCarHttp;
import com.dalrator.apps.wuliushijie.util.StringUtil;

import java.util.List;

public class AdminGoodCarMsgActivity extends BaseActivty {

    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.tv)
    TextView tv;
    /**
     * Sent as the string "1". Nothing shown here changes it, so only the first page is ever
     * requested.
     */
    private int currentPageNum = 1;
    private String pageSize = "100";

    @Override
    protected int getLayoutId() {
        return R.layout.act_admin_goods_car;
    }

    @Override
    protected void initAfterSetContentView() {

        new AdminGoodsCarHttp() {
            @Override
            public void onSuccess(final OrderBean bean) {
                super.onSuccess(bean);
                // The checks short-circuit from left to right, so `getList()` is never called on a
                // null `retmsg`. When the list is empty, no adapter is set and the ListView stays
                // blank.
                if (null == bean || null == bean.getRetmsg() || null == bean.getRetmsg().getList() || bean.getRetmsg().getList().size() == 0) {
                    tv.setText("今天还没有用户发布信息.");
                } else {
                    // The count comes from the server's `total` field, not from the size of the
                    // list returned.
                    tv.setText("今天用户已发布" + bean.getRetmsg().getTotal() + "条");
                    lv.setAdapter(new MyAdapter(bean.getRetmsg().getList()));
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(AdminGoodCarMsgActivity.this, DetailMsgActivity.class);
                            // The adapter shows this same list, so `position` indexes straight
                            // into it. The chosen order's id travels under the key "OrderId".
                            intent.putExtra("OrderId", bean.getRetmsg().getList().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }
        }.execute(currentPageNum + "", pageSize + "");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * Keeps a reference to the response list as given. Row count and row data both come from that
     * list.
     */
    class MyAdapter extends BaseAdapter {
        private List<OrderBean.RetmsgBean.ListBean> mList;

        public MyAdapter(List<OrderBean.RetmsgBean.ListBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows. A new row is inflated and its child views are looked up once, then
            // stored in the tag. A reused row takes its holder back from the tag.
            ViewHolder mViewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(AdminGoodCarMsgActivity.this, R.layout.item_order, null);
                mViewHolder = new ViewHolder();
                mViewHolder.tvStartAddr = (TextView) convertView.findViewById(R.id.tv_start_addr);
                mViewHolder.tvEndAddr = (TextView) convertView.findViewById(R.id.tv_end_addr);
                mViewHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
                mViewHolder.tvLength = (TextView) convertView.findViewById(R.id.tv_length);
                mViewHolder.tvTv = (TextView) convertView.findViewById(R.id.tvtv);
                mViewHolder.tvType = (TextView) convertView.findViewById(R.id.tv_type);
                mViewHolder.tvWeight = (TextView) convertView.findViewById(R.id.tv_weight);
                convertView.setTag(mViewHolder);

            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            OrderBean.RetmsgBean.ListBean mBean = mList.get(position);

            mViewHolder.tvStartAddr.setText(StringUtil.getCorrentStringOfCity(mBean.getStartAddr()));
            mViewHolder.tvEndAddr.setText(StringUtil.getCorrentStringOfCity(mBean.getEndAddr()));

            // The order type picks the row icon and its leading label. A value other than "0", "1"
            // or "2" leaves both as they were on the recycled row.
            switch (mBean.getOrderTypeID()) {
                case "0":
                    mViewHolder.iv.setImageResource(R.mipmap.dingdan_huo);
                    mViewHolder.tvTv.setText("有");
                    break;
                case "1":
                    mViewHolder.iv.setImageResource(R.mipmap.dingdan_che);
                    mViewHolder.tvTv.setText("需");
                    break;
                case "2":
                    mViewHolder.iv.setImageResource(R.mipmap.dingdan_zhuanxian);
                    mViewHolder.tvTv.setText("需要整车零担货物");
                    break;
            }

            // Only types "0" and "1" show length, kind and weight. Every other type clears the
            // three fields, because a recycled row would otherwise keep the previous order's text.
            if ("0".equals(mBean.getOrderTypeID()) || "1".equals(mBean.getOrderTypeID())) {
                mViewHolder.tvLength.setText(mBean.getCarTypeID());
                mViewHolder.tvType.setText(mBean.getCarSortID());
                mViewHolder.tvWeight.setText(getWeightString(mBean));
            } else {
                mViewHolder.tvLength.setText("");
                mViewHolder.tvType.setText("");
                mViewHolder.tvWeight.setText("");
            }


            return convertView;
        }

        /**
         * 获得重量体积的显示
         */
        private String getWeightString(OrderBean.RetmsgBean.ListBean mBean) {
            // Joins weight and volume. For example, weight "5" with volume "10" gives "5 10方",
            // volume alone gives "10方", and weight alone gives "5 " with a trailing space.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(mBean.getWeight())) {
                sb.append(mBean.getWeight() + " ");
            }
            if (!TextUtils.isEmpty(mBean.getVolume())) {
                sb.append(mBean.getVolume() + "方");
            }
            return sb.toString();

        }

        /**
         * Caches the child views of one row, so `getView` skips `findViewById` on reuse.
         */
        class ViewHolder {
            public TextView tvWeight;
            public TextView tvType;
            public TextView tvTv;
            public TextView tvLength;
            public ImageView iv;
            public TextView tvStartAddr;
            public TextView tvEndAddr;
        }
    }
}
