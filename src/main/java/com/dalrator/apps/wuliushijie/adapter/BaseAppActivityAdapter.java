/*
 * getCount, getItem and getItemId are all answered from the shared list, and getView passes each
 * call straight to getItemView, so a subclass only has to build the row view.
 */
package com.dalrator.apps.wuliushijie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List: subclasses build each row in getItemView with the inflater.
 */
public abstract class BaseAppActivityAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * The caller's list is kept by reference, so later changes show after a data-changed notice; a
     * null list counts as zero rows.
     */
    protected List<T> list;

    public BaseAppActivityAdapter(Context context, List<T> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);
}
