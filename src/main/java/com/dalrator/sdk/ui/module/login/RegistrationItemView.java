/*
 * Builds one labelled form row from an inflated layout: a name label, a value shown either as an
 * editable box or as read-only text, and a separate placeholder view for when the row is not
 * editable. The textMode flag picks which value view is active, and the value and hint setters and
 * getValue all go through it. A row should therefore be switched with setValueText or
 * showTitleText before setEditMode or getValue are relied on.
 */
package com.dalrator.sdk.ui.module.login;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.view.EditText_Login;
import com.dalrator.sdk.ui.view.TextView_Login;

public class RegistrationItemView extends LinearLayout {

	LinearLayout itemView, lineView;
	LinearLayout mainLayout;

	/**
	 * Each constructor stores the context before initViews, because initViews inflates the row
	 * with that field.
	 */
	public RegistrationItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RegistrationItemView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public RegistrationItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	TextView_Login nameView;
	EditText_Login valueEdit;
	TextView_Login valueTextView;
	TextView_Login notClickView;
	int textSize, padding;
	Context context;
	/**
	 * False means the edit box holds the value; true means the read-only text view does. Only
	 * showTextValue and showEditValue change it.
	 */
	boolean textMode = false;

	private void initViews() {
		textSize = (int) EngineUtils.getScaledTextSize(14.0F, 12.0F, 15.0F);
		// Padding is a twentieth of the screen width: 720 px gives 36 px left and right and 18 px
		// top and bottom.
		padding = SpotliveTabBarRootActivity.getScreenWidth() / 20;

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		itemView = (LinearLayout) View.inflate(context, ResourceLookup.getResourceId("R.layout.registration_item"), null);
		addView(itemView, layoutParams);

		lineView = (LinearLayout) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_line"));
		mainLayout = (LinearLayout) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_main"));
		mainLayout.setPadding(padding, padding / 2, padding, padding / 2);

		nameView = (TextView_Login) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_name"));
		valueEdit = (EditText_Login) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_value"));
		valueTextView = (TextView_Login) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_txt_value"));
		notClickView = (TextView_Login) itemView.findViewById(ResourceLookup.getResourceId("R.id.registration_txt_not_click"));

		nameView.setTextSize(textSize);
		valueEdit.setTextSize(textSize - 1);
		valueTextView.setTextSize(textSize - 1);
		notClickView.setTextSize(textSize - 1);
	}

	public void setMaxLength(int length) {
		// Replaces any filters already on the edit box with a single length limit; the read-only
		// text view is not limited.
		InputFilter[] FilterArray = new InputFilter[1];

		FilterArray[0] = new InputFilter.LengthFilter(length);
		valueEdit.setFilters(FilterArray);
	}

	/**
	 * Shows the active value view when editable and the placeholder otherwise; the inactive value
	 * view keeps whatever visibility the last mode switch gave it.
	 */
	public void setEditMode(boolean editMode) {
		if (editMode) {
			notClickView.setVisibility(View.GONE);
			if (textMode) valueTextView.setVisibility(View.VISIBLE);
			else valueEdit.setVisibility(View.VISIBLE);
		} else {
			notClickView.setVisibility(View.VISIBLE);
			if (textMode) valueTextView.setVisibility(View.GONE);
			else valueEdit.setVisibility(View.GONE);
		}
	}

	public void setOnValueClickListener(View.OnClickListener listener) {
		valueTextView.setOnClickListener(listener);
	}

	public void setOnNotClickTouchListener(View.OnTouchListener listener) {
		notClickView.setOnTouchListener(listener);
	}

	private void showTextValue() {
		textMode = true;
		valueTextView.setVisibility(View.VISIBLE);
		valueEdit.setVisibility(View.GONE);
	}

	private void showEditValue() {
		textMode = false;
		valueTextView.setVisibility(View.GONE);
		valueEdit.setVisibility(View.VISIBLE);
	}

	/**
	 * A custom background also hides the separator line, and nothing here shows it again.
	 */
	public void setBackgroundRes(int resId) {
		itemView.setBackgroundResource(resId);
		lineView.setVisibility(View.GONE);
	}

	/**
	 * Only the left padding changes; top, bottom and right keep the values derived in initViews.
	 */
	public void setMainPadding(int left) {
		mainLayout.setPadding(left, padding / 2, padding, padding / 2);
	}

	public void showTitleText(String title) {
		showTextValue();
		nameView.setText(title);
	}

	public void setTitle(String title) {
		nameView.setText(title);
	}

	/**
	 * The mode is picked first so the value lands in the view that is now visible; edit false
	 * selects the read-only view.
	 */
	public void setValueText(String value, boolean edit) {
		if (!edit) {
			showTextValue();
		} else {
			showEditValue();
		}
		if (textMode) valueTextView.setText(value);
		else valueEdit.setText(value);
	}

	public void setValue(String value) {
		if (textMode) valueTextView.setText(value);
		else valueEdit.setText(value);
	}

	/**
	 * Reads whichever view textMode marks as active and trims surrounding whitespace, so a blank
	 * entry comes back as an empty string.
	 */
	public String getValue() {
		String value = textMode ? valueTextView.getText().toString().trim() : valueEdit.getText().toString()
				.trim();
		return value;
	}

	public void setInputType(int inputType) {
		valueEdit.setInputType(inputType);
	}

	public void setLines(int count) {
		valueEdit.setLines(count);
	}

	/**
	 * The placeholder gets the same hint so the row reads the same when it is not editable.
	 */
	public void setHint(String hint) {
		if (textMode) valueTextView.setHint(hint);
		else valueEdit.setHint(hint);
		notClickView.setHint(hint);
	}

}
