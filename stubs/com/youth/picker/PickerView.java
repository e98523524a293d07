// Stand-in for com.youth.picker's PickerView: a bottom popup listing each level's choices in turn.
package com.youth.picker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

public class PickerView extends PopupWindow {
    private final PickerData data;
    private final TextView header;
    private final ArrayAdapter<String> adapter;
    private OnPickerClickListener listener;
    private int level;

    public PickerView(Activity activity, PickerData pickerData) {
        super(activity);
        this.data = pickerData;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        header = new TextView(activity);
        header.setPadding(30, 30, 30, 30);
        // Tapping the chosen texts starts again from the first level.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLevel(0);
            }
        });
        bar.addView(header, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setPadding(30, 30, 30, 30);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnPickerConfirmClick(data);
                }
            }
        });
        bar.addView(confirm);
        root.addView(bar);
        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                data.select(level, adapter.getItem(position));
                // The stub's PickerData gives no items past the second level, so a choice there
                // always ends the pick, while the library's picker goes down to four levels.
                String[] next = data.getLevelItems(level + 1);
                if (next != null && next.length > 0) {
                    showLevel(level + 1);
                } else {
                    header.setText(chosenText());
                    if (listener != null) {
                        listener.OnPickerClick(data);
                    }
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    /** Opens at the bottom of the anchor's window, from the first level. */
    public void show(View anchor) {
        showLevel(0);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void showLevel(int newLevel) {
        if (newLevel == 0) {
            data.select(0, null);
        }
        level = newLevel;
        String chosen = chosenText();
        header.setText(chosen.isEmpty() && data.getInitSelectText() != null ? data.getInitSelectText() : chosen);
        adapter.clear();
        String[] items = data.getLevelItems(level);
        if (items != null) {
            for (String item : items) {
                adapter.add(item);
            }
        }
    }

    private String chosenText() {
        String first = data.getFirstText();
        String second = data.getSecondText();
        return (first == null ? "" : first) + (second == null ? "" : " " + second);
    }
}
