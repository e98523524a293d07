/*
 * An address picker that opens on 广东/广州 and has no header. It supplies its own footer, whose
 * submit and cancel buttons close the picker and then call the inherited onSubmit or onCancel
 * callbacks.
 */
package com.dalrator.apps.wuliushijie.view;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cn.qqtheme.framework.picker.AddressPicker;

import com.dalrator.apps.wuliushijie.R;

import java.util.ArrayList;

public class MyPicker extends AddressPicker {


  public MyPicker(Activity activity, ArrayList<Province> data) {
    super(activity,data);
    this.setSelectedItem("广东","广州");
  }


  @Nullable
  @Override
  protected View makeHeaderView() {
    return null;
  }

  @Nullable
  @Override
  protected View makeFooterView() {
    // The footer is inflated with a null root, so the inflater does not apply the root layout
    // params from picker_footer.
    View view = LayoutInflater.from(activity).inflate(R.layout.picker_footer, null);
    Button submitView = (Button) view.findViewById(R.id.picker_submit);
    submitView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The picker closes first, and then the choice is reported through onSubmit. The cancel
        // button below follows the same order with onCancel.
        dismiss();
        onSubmit();
      }
    });
    Button cancelView = (Button) view.findViewById(R.id.picker_cancel);
    cancelView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        onCancel();
      }
    });
    return view;
  }
}
