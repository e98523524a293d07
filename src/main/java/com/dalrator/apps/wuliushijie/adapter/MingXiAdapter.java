/*
 * Works with any row layout. The holder is an anonymous ViewHolder that caches no views, so each
 * bind walks down again to the first text view. Items may be of any type, and each is shown
 * through String.valueOf.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Detail (明细) rows: each item of the list is shown as text in the first text view of a row
 * inflated from layoutId.
 */
public class MingXiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int layoutId;
    private List list;

    public MingXiAdapter(Context context, int layoutId, List list) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Follows the first child down each level until it reaches a non-group or an empty group;
        // if that leaf is not a TextView, the row is left as it is. Example: LinearLayout >
        // FrameLayout > TextView reaches the text in two steps.
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(list.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
