/*
 * Backs a list of the user's published orders, binding one ListBean per row: id, trimmed date,
 * type label, addresses, car fields and a head image loaded through Universal Image Loader. The
 * row's status (0 publishing, 1 completed, 2 cancelled) decides which action buttons and which
 * seal image show. Cancel, complete and delete each confirm in a dialog, send a
 * MyMsgIssueUpdateHttp request, and on success send a local broadcast with onRefresh set to true
 * so the list can be reloaded. The again button reopens the order in IssueActivity or
 * ZhuanXianActivity with the bean as a Serializable extra.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrator.apps.wuliushijie.R;
import com.dalrator.apps.wuliushijie.activity.IssueActivity;
import com.dalrator.apps.wuliushijie.activity.ZhuanXianActivity;
import com.dalrator.apps.wuliushijie.bean.OrderBean;
import com.dalrator.apps.wuliushijie.http.MyMsgIssueUpdateHttp;
import com.dalrator.apps.wuliushijie.util.StringUtil;
import com.dalrator.apps.wuliushijie.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class FragmentMyMsgIssueAdapter extends BaseAdapter {
    /**
     * The rows in display order; the reference is stored as given, so later changes to the
     * caller's list show here too.
     */
    private List<OrderBean.RetmsgBean.ListBean> list;
    /**
     * Kept as an Activity because the dialogs need an activity context and the delete callbacks
     * use runOnUiThread.
     */
    private Activity mContext;
    /**
     * One shared option set: head_grap shows while loading, for an empty URL and on failure.
     * Images are cached in memory only and decoded as RGB_565, two bytes per pixel instead of
     * four.
     */
    private DisplayImageOptions options;
    /**
     * Reassigned on every getView call; the success callbacks read this field when they fire, not
     * the value it had when their row was bound.
     */
    private LocalBroadcastManager localBroadcastManager;

    public FragmentMyMsgIssueAdapter(Activity mContext, List<OrderBean.RetmsgBean.ListBean> list) {
        this.mContext = mContext;
        this.list = list;
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.head_grap)
                .showImageForEmptyUri(R.mipmap.head_grap)
                .showImageOnFail(R.mipmap.head_grap)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // Both branches return list.size(), so an empty list yields 0; the list must be non-null
        // because size() is called unguarded.
        if (list.size() > 0) {
            return list.size();
        }
        return 0;
    }

    /**
     * Swaps the row source without redrawing; the caller must call notifyDataSetChanged for the
     * list to show the new rows.
     */
    public void setBean(List<OrderBean.RetmsgBean.ListBean> mlist) {
        this.list = mlist;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up only when a row is inflated; a recycled convertView reuses the
        // holder in its tag. So each view below must be set again on every bind, or it keeps the
        // values of the position shown before.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fg_mymsg_issue, null);
            holder = new ViewHolder();
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.fg_mymsg_issue_head);
            holder.issue_seal = (ImageView) convertView.findViewById(R.id.fg_mymsg_issue_seal);
            holder.issue_id = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_id);
            holder.issue_date = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_date);
            holder.issue_source = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_source);
            holder.issue_start = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_start);
            holder.issue_end = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_end);
            holder.issue_meter = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_meter);
            holder.issue_car = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_car);
            holder.issue_delete = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_delete);
            holder.issue_again = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_again);
            holder.issue_cancle = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_cancle);
            holder.issue_already = (TextView) convertView.findViewById(R.id.fg_mymsg_issue_already);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderBean.RetmsgBean.ListBean bean = list.get(position);
        holder.issue_id.setText(list.get(position).getUserID());
        // Keeps the first 16 characters of the formatted time; a shorter string makes substring
        // throw StringIndexOutOfBoundsException.
        String date = StringUtil.getTime(list.get(position).getUpDates()).substring(0, 16);
        holder.issue_date.setText(date);
        // 0 是车源  1是 货源  2是专线
        switch (list.get(position).getOrderTypeID()) {
            case "1":
                holder.issue_source.setText("货源");
                holder.issue_meter.setVisibility(View.VISIBLE);
                holder.issue_car.setVisibility(View.VISIBLE);
                break;
            case "0":
                holder.issue_source.setText("车源");
                holder.issue_meter.setVisibility(View.VISIBLE);
                holder.issue_car.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.issue_source.setText("专线");
                holder.issue_meter.setVisibility(View.VISIBLE);
                holder.issue_car.setVisibility(View.VISIBLE);
                break;
        }
        holder.issue_start.setText(list.get(position).getStartAddr());
        holder.issue_end.setText(list.get(position).getEndAddr());
        holder.issue_meter.setText(list.get(position).getCarTypeID());
        holder.issue_car.setText(list.get(position).getCarSortID());
        //加载图片
        String url = StringUtil.getHeadUrl(list.get(position).getHpUrl());
        // Passing options shows head_grap while the request runs, so a recycled row's old head
        // image is replaced at once.
        ImageLoader.getInstance().displayImage(url, holder.imageView, options);
        //判断状态
        //0:发布中    1：完成   2：取消
        int status1 = list.get(position).getStatus();
        int status = list.get(position).getStatus();
        // The three known cases set all six views. Publishing shows cancel and complete; completed
        // and cancelled show delete and again with the matching seal. Any other status falls to
        // default and leaves the recycled row's visibility as it was.
        switch (status1) {
            case 0:
                holder.imageView.setVisibility(View.VISIBLE);
                holder.issue_seal.setVisibility(View.INVISIBLE);
                holder.issue_delete.setVisibility(View.GONE);
                holder.issue_cancle.setVisibility(View.VISIBLE);
                holder.issue_already.setVisibility(View.VISIBLE);
                holder.issue_again.setVisibility(View.GONE);
                break;
            case 1:
                holder.imageView.setVisibility(View.VISIBLE);
                holder.issue_seal.setVisibility(View.VISIBLE);
                holder.issue_seal.setImageResource(R.mipmap.mymsg_issue_already);
                holder.issue_delete.setVisibility(View.VISIBLE);
                holder.issue_cancle.setVisibility(View.GONE);
                holder.issue_already.setVisibility(View.GONE);
                holder.issue_again.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.imageView.setVisibility(View.VISIBLE);
                holder.issue_seal.setVisibility(View.VISIBLE);
                holder.issue_seal.setImageResource(R.mipmap.mymsg_issue_cancle);
                holder.issue_delete.setVisibility(View.VISIBLE);
                holder.issue_cancle.setVisibility(View.GONE);
                holder.issue_already.setVisibility(View.GONE);
                holder.issue_again.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        //取消操作
        final String id = list.get(position).getId();
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());//广播！！！
        // One intent per bind, shared by the three success callbacks; any local receiver
        // registered for this action gets it with onRefresh set to true.
        final Intent intent = new Intent("com.example.casualweather.LOCAL_BROADCAST");//广播！！！

        // A final alias, so the anonymous callbacks can reach this row's seal image.
        final ViewHolder holder1 = holder;
        holder.issue_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("确定取消吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Arguments are (id, state, status). Cancel sends status "2",
                                // matching the status codes above. As on completion, the list
                                // reloads once the server has the change.
                                new MyMsgIssueUpdateHttp(id, "", "2") {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        holder1.issue_seal.setVisibility(View.VISIBLE);
                                        holder1.issue_seal.setImageResource(R.mipmap.mymsg_issue_cancle);
                                        intent.putExtra("onRefresh", true);//广播！！！
                                        localBroadcastManager.sendBroadcast(intent);//广播！！！
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail() {
                                        super.onFail();
                                    }
                                }.execute();
                                // Redraws at once, before the request answers; the server's new
                                // state appears only after the reload the broadcast triggers.
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //点击取消，不进行操作
                            }
                        })
                        .show();
                notifyDataSetChanged();
            }
        });
        //完成操作
        holder.issue_already.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("确定完成吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Complete sends status "1", the completed code above, with an
                                // empty state. Unlike cancel, its success callback sets the seal
                                // and broadcasts but does not redraw.
                                new MyMsgIssueUpdateHttp(id, "", "1") {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        holder1.issue_seal.setVisibility(View.VISIBLE);
                                        holder1.issue_seal.setImageResource(R.mipmap.mymsg_issue_already);
                                        intent.putExtra("onRefresh", true);//广播！！！
                                        localBroadcastManager.sendBroadcast(intent);//广播！！！
                                    }

                                    @Override
                                    public void onFail() {
                                        super.onFail();
                                    }
                                }.execute();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //点击取消，不进行操作
                            }
                        })
                        .show();
            }
        });
        //删除
        holder.issue_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("确定删除吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Delete sends state "1" with an empty status. The list is not
                                // changed here; the reload once the server has the change drops the row.
                                new MyMsgIssueUpdateHttp(id, "1", "") {
                                    @Override
                                    public void onSuccess() {
                                        super.onSuccess();
                                        intent.putExtra("onRefresh", true);//广播！！！
                                        localBroadcastManager.sendBroadcast(intent);//广播！！！
                                        // runOnUiThread runs the redraw at once if already on the
                                        // UI thread and queues it there otherwise.
                                        mContext.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail() {
                                        super.onFail();
                                    }
                                }.execute();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the delete sends no request; it only redraws the list.
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDataSetChanged();
                                    }
                                });
                            }
                        })
                        .show();
            }
        });
        //再次发布

        holder.issue_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goods ("1") and car ("0") orders open IssueActivity under different extra keys
                // so it can tell which form to fill, line orders ("2") open ZhuanXianActivity, and
                // any other type starts nothing. Each cast needs ListBean to implement
                // Serializable.
                Intent intent = new Intent(mContext, IssueActivity.class);
                Bundle bundle = new Bundle();
                switch (list.get(position).getOrderTypeID()) {
                    case "1":
                        bundle.putSerializable("fromissueGoods", (Serializable) list.get(position));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case "0":
                        bundle.putSerializable("fromissueCar", (Serializable) list.get(position));
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                    case "2":
                        Intent intent1 = new Intent(mContext, ZhuanXianActivity.class);
                        bundle.putSerializable("fromissueLine", (Serializable) list.get(position));
                        intent1.putExtras(bundle);
                        mContext.startActivity(intent1);
                        break;
                }
            }
        });
        return convertView;
    }

    /**
     * Sends the same update request with the given id, state and status; its callbacks add nothing
     * to the base class's handling.
     */
    private void updateHttp(String id, String state, String status) {
        new MyMsgIssueUpdateHttp(id, state, status) {
            @Override
            public void onSuccess() {
                super.onSuccess();
            }

            @Override
            public void onFail() {
                super.onFail();
            }
        }.execute();
    }

    /**
     * Holds one row's child views in the convertView tag, so findViewById runs once per inflated
     * row instead of on every bind.
     */
    class ViewHolder {
        CircleImageView imageView;
        ImageView issue_seal;
        TextView issue_id;
        TextView issue_delete;
        TextView issue_date;
        TextView issue_source;
        TextView issue_start;
        TextView issue_end;
        TextView issue_meter;
        TextView issue_car;

        TextView issue_again;
        TextView issue_cancle;
        TextView issue_already;
    }
}
