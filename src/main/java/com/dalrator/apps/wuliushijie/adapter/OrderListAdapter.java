/*
 * Shows a list whose first row is a fixed header and whose other rows each show one order from the
 * list passed to setList, so row n draws mList element n-1. The header's four buttons either send
 * local broadcasts (search, switch) or start an activity. Each order row fills a recycled
 * ViewHolder with route, time, VIP badge and labels chosen by order type, and shows edit and
 * delete icons only when the stored level is "0". Delete asks for confirmation, sends the delete
 * request and, on a "1" reply, removes the bean from the shared list and redraws. Until setList is
 * called getCount is 0, so nothing, not even the header, is shown.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.http.OrderListDeleteHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.CustomDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends BaseAdapter {
    private LinearLayout fb;
    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so removals made by the delete callback also
     * change the caller's list.
     */
    private ArrayList<OrderBean.RetmsgBean.ListBean> mList;
    /**
     * Set when the header row is built and read by the header's click listeners; order rows never
     * use it.
     */
    private LocalBroadcastManager localBroadcastManager;
    private int currentItem = 0;
    private ArrayList<Integer> imaglist = new ArrayList<>();

    public OrderListAdapter(Context context) {
        this.mContext = context;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_grap)
                .showImageForEmptyUri(R.mipmap.head_grap)
                .showImageOnFail(R.mipmap.head_grap).cacheInMemory(true)
                .cacheOnDisk(false).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

    }

    /**
     * Replaces the list reference and redraws; passing null makes getCount return 0 and hides the
     * header too.
     */
    public void setList(ArrayList<OrderBean.RetmsgBean.ListBean> orderList) {
        this.mList = orderList;
        notifyDataSetChanged();
    }
  
    
    @Override
    public int getItemViewType(int position) {
    	// The header gets type 1 and order rows type 0, so the list recycles them separately;
    	// getViewTypeCount must return 2 to cover both values.
    	return position>0?0:1;
    }
    @Override
    public int getViewTypeCount() {
    	return 2;
    }

    @Override
    public int getCount() {
        // One extra row for the header, e.g. 5 orders give 6 rows, with position 0 the header and
        // positions 1 to 5 the orders.
        return mList != null ? mList.size() + 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        // Row data is reached only inside getView through mList, not through getItem or getItemId.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	if(position==0){
    		  // The header is inflated fresh on each call, without reusing convertView, and its
    		  // four listeners are bound again each time.
    		  convertView=LayoutInflater.from(mContext).inflate(R.layout.all_list_head, null);
    		  LinearLayout search=(LinearLayout) convertView.findViewById(R.id.all_img_search);
    		  LinearLayout insu=(LinearLayout) convertView.findViewById(R.id.all_head_insu);
    		  LinearLayout releace=(LinearLayout) convertView.findViewById(R.id.all_head_release);
    		  LinearLayout zhuanxian=(LinearLayout) convertView.findViewById(R.id.all_head_zhuanxian);
    		  localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
    		  search.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Receivers registered for this action get the extra search=true; the
					// insurance button below uses a different action with switch=true.
					Intent intent= new Intent("com.dalrator.apps.wuliushijie.allfragment.LOCAL_BROADCAST");
					intent.putExtra("search", true);
					localBroadcastManager.sendBroadcast(intent);
				}
			});
    		  insu.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Intent intent= new Intent("com.dalrator.apps.wuliushijie.mainactivity.LOCAL_BROADCAST");
					intent.putExtra("switch",true);
					localBroadcastManager.sendBroadcast(intent);
				}
			});
    		  releace.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(mContext, IssueActivity.class);
					mContext.startActivity(intent);
				}
			});
    		  zhuanxian.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					Intent intent=new Intent(mContext,ZhuanXianActivity.class);
					mContext.startActivity(intent);
				}
			});
    	}else{
    		ViewHolder holder;
            // Because of the view-type split, a convertView passed in here always comes from an
            // order row, so the tag cast to ViewHolder holds.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_order1, null);
                holder = new ViewHolder();
                holder.tvStartAddr = (TextView) convertView.findViewById(R.id.tv_startAddress);
                holder.tvEndAddr = (TextView) convertView.findViewById(R.id.tv_destination);
                holder.iv = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
                holder.tvTv = (TextView) convertView.findViewById(R.id.tv_need);
                holder.tvLength = (TextView) convertView.findViewById(R.id.tv_carLong);
                holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                holder.tvType = (TextView) convertView.findViewById(R.id.tv_carType);
                holder.isVip = (ImageView) convertView.findViewById(R.id.iv_vip);
                holder.tvId = (TextView) convertView.findViewById(R.id.tv_id);
                holder.imDelete=(ImageView)convertView.findViewById(R.id.img_delete);
                holder.ivUpdate=(ImageView)convertView.findViewById(R.id.img_update);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Offsets the header row, e.g. position 1 reads mList index 0.
            final OrderBean.RetmsgBean.ListBean bean = mList.get(position - 1);
            // Visibility is set on every bind in both branches because a recycled row may still
            // show the icons from its last order.
            if ("0".equals(PrefUtil.getIaLevel())) {
                holder.imDelete.setVisibility(View.VISIBLE);
                holder.ivUpdate.setVisibility(View.VISIBLE);
            } else {
                holder.imDelete.setVisibility(View.GONE);
                holder.ivUpdate.setVisibility(View.GONE);
            }
            // Listeners are bound again on each bind so they capture this row's bean; a recycled
            // row would otherwise edit or delete its previous order.
            holder.ivUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, IssueActivity.class);
                    Bundle mBundle = new Bundle();
                    // Opens the same screen as the header's release button, but with the order
                    // passed as the serializable extra "order".
                    mBundle.putSerializable("order", bean);
                    intent.putExtras(mBundle);
                    mContext.startActivity(intent);
                }
            });
            holder.imDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setMessage("是否删除?");
                    builder.setTitle("物流世界");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            String id = bean.getId();
                            // Anonymous subclass of the request that overrides onSuccess to react
                            // to the reply; execute starts it.
                            new OrderListDeleteHttp(id, PrefUtil.getUserId()) {
                                @Override
                                public void onSuccess(String content) {
                                    super.onSuccess(content);
                                    // Only the exact reply "1" removes the row; any other reply
                                    // leaves the list as it was. remove(bean) drops the first
                                    // element equal to this bean.
                                    if ("1".equals(content)) {
                                        mList.remove(bean);
                                        notifyDataSetChanged();
                                    }
                                }
                            }.execute();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
            //所有都有
            holder.tvStartAddr.setText(StringUtil.getCorrentStringOfCity(bean.getStartAddr()));
            holder.tvEndAddr.setText(StringUtil.getCorrentStringOfCity(bean.getEndAddr()));
            // The pattern has no year, so a time of 7 March at 14:05:09 shows as "03-07 14:05:09".
            SimpleDateFormat sdr = new SimpleDateFormat("MM-dd HH:mm:ss");
            Date d = new Date(bean.getUpDates());
            holder.tvTime.setText(sdr.format(d));
            // An isVip of 0 hides the badge; any other value shows it.
            if (bean.getIsVip() == 0) {
                holder.isVip.setVisibility(View.GONE);
            } else {
                holder.isVip.setVisibility(View.VISIBLE);
            }
            holder.tvId.setText(bean.getStartId() + "");
            // Made visible again first because the type "1" branch below can hide it, and a
            // recycled row would otherwise keep it hidden.
            holder.tvLength.setVisibility(View.VISIBLE);
            // Values other than "0", "1" and "2" set neither the head icon nor the need text here.
            switch (bean.getOrderTypeID()) {
                case "0"://货找车
                    holder.iv_head.setImageResource(R.mipmap.dingdan_huo);
                    holder.tvTv.setText("有");
                    break;
                case "1": //车找货
                    holder.iv_head.setImageResource(R.mipmap.dingdan_che);
                    holder.tvTv.setText("需");
                    // For type "1", a car type of "零担" replaces the need text and hides the length
                    // field.
                    if (bean.getCarTypeID().equals("零担")) {
                        holder.tvTv.setText("有零担      ");
                        holder.tvLength.setVisibility(View.GONE);
                    }
                    break;
                case "2"://专线
                    holder.iv_head.setImageResource(R.mipmap.dingdan_zhuanxian);
                    holder.tvTv.setText("需要整车零担货物");
                    break;
            }
            // Types "0" and "1" show the car type and sort; every other type clears both fields so
            // a recycled row shows no leftover text.
            if ("0".equals(bean.getOrderTypeID()) || "1".equals(bean.getOrderTypeID())) {
                holder.tvLength.setText(bean.getCarTypeID());
                holder.tvType.setText(bean.getCarSortID());
            } else {
                holder.tvLength.setText("");
                holder.tvType.setText("");
            }
    		
    	}
    
        return convertView;
    }



    /**
     * Opens the URL's content on the calling thread and casts it to an InputStream; returns null
     * when the URL is malformed or reading fails, and the caller must close a returned stream.
     */
    public InputStream getInputStream(String imgUrl) {
        InputStream inputStream = null;
        try {
            URL url = new URL(imgUrl);
            inputStream = (InputStream) url.getContent();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * Joins weight with "吨" and volume with "方", skipping empty parts, e.g. weight "5" and volume
     * "10" give "5吨10方", and both empty give "".
     */
    private String getWeightString(OrderBean.RetmsgBean.ListBean mBean) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mBean.getWeight())) {
            sb.append(mBean.getWeight() + "吨");
        }
        if (!TextUtils.isEmpty(mBean.getVolume())) {
            sb.append(mBean.getVolume() + "方");
        }
        return sb.toString();
    }

    /**
     * Caches the row's view lookups; stored as the row's tag and read back on reuse.
     */
    class ViewHolder {
        public TextView tvStartAddr;
        public TextView tvEndAddr;
        public ImageView iv;
        public ImageView iv_head;
        TextView tvTv, tvLength, tvTime, tvType;
        public ImageView isVip;
        public TextView tvId;
        ImageView imDelete;
        ImageView ivUpdate;
    }
    
    @Override
    public boolean isEnabled(int position) {
    	// The header row is neither clickable nor selectable; order rows use the default from
    	// BaseAdapter.
    	return position==0?false:super.isEnabled(position);
    }
    
}
