/*
 * Presents a day, hour and minute picker and returns the choice as a string in the result intent.
 * initViews builds three wheels: hours 0–23, minutes 0–59 cycling, and seven days starting today,
 * all pre-set to thirty minutes from now. Pressing OK joins the year, the chosen date and the
 * time, stores them under "time_choosed" and closes. Back, cancel and taps on the root layout
 * close without setting a result here. Every close goes through an exit animation, and the
 * activity finishes only when that animation ends.
 */
package com.dalrator.sdk.ui.module.suyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrator.apps.theme.ThemeColors;
import com.dalrator.sdk.config.AppConfig;
import com.dalrator.sdk.engine.DeviceState;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.tools.AnimationFactory;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.wheel.adapters.BaseTextWheelAdapter;
import com.dalrator.sdk.ui.view.wheel.adapters.NumberWheelAdapter;
import com.dalrator.sdk.ui.view.wheel.widget.OnWheelChangeListener;
import com.dalrator.sdk.ui.view.wheel.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ChoosTimeActivity extends DalratorActivity {

	Intent intent;
	RelativeLayout rootLayout;
	LinearLayout mainLayout;
	AyButton cancelButton, okButton;
	WheelView dayWheel, hourWheel, minuteWheel;
	Calendar calendar;
	String year;
	View topLine;

	/**
	 * One size below the app's base text size, used for the two button labels.
	 */
	int textSize = AppConfig.textSizeBase - 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intent = getIntent();
		setContentView(ResourceLookup.getResourceId("R.layout.suyun_choose_time"));
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key other than Back goes to the superclass, and its return value is passed on.
		boolean result = true;
		switch (keyCode) {
		case 4: // Back
			dismiss();
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	private void initViews() {
		rootLayout = (RelativeLayout) findViewById(ResourceLookup.getResourceId("R.id.choose_time_mainlayout"));
		topLine = findViewById(ResourceLookup.getResourceId("R.id.choose_time_top_line"));
		if (DeviceState.isThemeEnabled()) topLine.setBackgroundColor(ThemeColors.colorGreen);
		else topLine.setBackgroundColor(ThemeColors.colorDefault);

		// Tapping anywhere on the root layout closes the picker like cancel.
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		mainLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId("R.id.choose_time_main"));

		cancelButton = (AyButton) findViewById(ResourceLookup.getResourceId("R.id.choose_time_cancel"));
		okButton = (AyButton) findViewById(ResourceLookup.getResourceId("R.id.choose_time_ok"));

		cancelButton.setLabelSize(textSize);
		cancelButton.setLabel("取消");
		okButton.setLabelSize(textSize);
		okButton.setLabel("确定");
		okButton.setBackgroundStyle(ResourceLookup.getResourceId("R.drawable.bg_black_bian_no_yuanjiao"),
				ResourceLookup.getResourceId("R.drawable.bg_black_bian_no_yuanjiao_select"), Color.GRAY, ThemeColors.colorHighlight);
		cancelButton.setBackgroundStyle(ResourceLookup.getResourceId("R.drawable.bg_black_bian_no_yuanjiao"),
				ResourceLookup.getResourceId("R.drawable.bg_black_bian_no_yuanjiao_select"), Color.BLACK, Color.GRAY);

		hourWheel = (WheelView) findViewById(ResourceLookup.getResourceId("R.id.choose_time_hour"));
		NumberWheelAdapter adapter1 = new NumberWheelAdapter(this, 0, 23);
		adapter1.setItemLayout(ResourceLookup.getResourceId("R.layout.wheel_text_item"));
		adapter1.setItemTextId(ResourceLookup.getResourceId("R.id.text"));
		adapter1.setTextSize(AppConfig.textSizeBase);
		hourWheel.setViewAdapter(adapter1);

		minuteWheel = (WheelView) findViewById(ResourceLookup.getResourceId("R.id.choose_time_mins"));
		// The "%02d" format zero-pads minutes, so 5 shows as 05.
		NumberWheelAdapter adapter2 = new NumberWheelAdapter(this, 0, 59, "%02d");
		adapter2.setItemLayout(ResourceLookup.getResourceId("R.layout.wheel_text_item"));
		adapter2.setItemTextId(ResourceLookup.getResourceId("R.id.text"));
		adapter2.setTextSize(AppConfig.textSizeBase);
		minuteWheel.setViewAdapter(adapter2);
		minuteWheel.setCyclic(true);

		int thirtyMinsLater_h = 0;
		int thirtyMinsLater_m = 0;
		calendar = Calendar.getInstance(Locale.CHINA);
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		int curMin = calendar.get(Calendar.MINUTE);

		thirtyMinsLater_h = curHour;
		// Adds 30 minutes and carries into the hour, wrapping 23 to 0: 10:20 gives 10:50, and
		// 23:45 gives 00:15.
		thirtyMinsLater_m = curMin + 30;
		if (thirtyMinsLater_m >= 60) {
			thirtyMinsLater_h = (thirtyMinsLater_h + 1) % 24;
			thirtyMinsLater_m = thirtyMinsLater_m - 60;
		}
		hourWheel.setCurrentItem(thirtyMinsLater_h);
		minuteWheel.setCurrentItem(thirtyMinsLater_m);

		dayWheel = (WheelView) findViewById(ResourceLookup.getResourceId("R.id.choose_time_day"));
		DayWheelAdapter dayAdapter = new DayWheelAdapter(this, calendar);
		dayWheel.setViewAdapter(dayAdapter);
		// The same case that wraps the hour past midnight moves the day wheel to tomorrow, so at
		// 23:45 the wheels start at index 1, 00:15.
		if (curHour == 23 && curMin >= 30) dayWheel.setCurrentItem(1);

		hourWheel.addChangeListener(wheelListener);
		minuteWheel.addChangeListener(wheelListener);
		dayWheel.addChangeListener(wheelListener);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getDate returns only dates whose item view has been built. year is taken from
				// the chosen day.
				String value = dayAdapter.getDate(dayWheel.getCurrentItem()) + " "
						+ format2(hourWheel.getCurrentItem()) + ":" + format2(minuteWheel.getCurrentItem());
				// Clones the base calendar so adding days leaves it unchanged. Three days before
				// the year ends, index 3 rolls into January of the next year, so the result has
				// the form yyyy-MM-dd HH:mm with the new year.
				Calendar chosenDay = (Calendar) calendar.clone();
				chosenDay.add(Calendar.DAY_OF_YEAR, dayWheel.getCurrentItem());
				year = new SimpleDateFormat("yyyy").format(chosenDay.getTime());
				value = year + "-" + value;
				finishWithResult(value);
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		animateIn();
	}

	WheelListener wheelListener = new WheelListener();

	private class WheelListener implements OnWheelChangeListener {
		@Override
		public void onChanged(WheelView wheel, int oldValue, int newValue) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
		}

		@Override
		public void onScrollingStarted(WheelView wheel) {
		}
	}

	/**
	 * Pads single digits with a leading zero: 7 gives "07", and 12 stays "12".
	 */
	String format2(int number) {
		if (number < 10) {
			return "0" + number;
		} else {
			return number + "";
		}
	}

	/**
	 * Supplies the seven day items; item i shows the base date plus i days and records its MM-dd
	 * text for the OK handler. The text is set in getItemView, so getItemText returns an empty
	 * string.
	 */
	class DayWheelAdapter extends BaseTextWheelAdapter {
		/**
		 * add changes the day of year and carries into the next year when the days run past the
		 * year's end.
		 */
		private final int calendarField = Calendar.DAY_OF_YEAR;
		Calendar baseCalendar;
		/**
		 * Filled only as item views are built, keyed by index; a position that was never built
		 * gives null from getDate.
		 */
		Map dateByPosition;

		protected DayWheelAdapter(Context context, Calendar baseCalendar) {
			super(context, ResourceLookup.getResourceId("R.layout.suyun_time2_day"), 0);
			this.baseCalendar = baseCalendar;
			this.dateByPosition = new HashMap();
			setItemTextId(ResourceLookup.getResourceId("R.id.time2_monthday"));
		}

		@Override
		public int getItemCount() {
			return 7;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return "";
		}

		@Override
		public View getItemView(int index, View cachedView, ViewGroup parent) {
			// The base calendar is cloned so adding days does not shift the date used by other
			// items or by the OK handler.
			Calendar newCalendar = (Calendar) baseCalendar.clone();
			newCalendar.add(calendarField, index);

			View view = super.getItemView(index, cachedView, parent);

			TextView weekDay = (TextView) view.findViewById(ResourceLookup.getResourceId("R.id.time2_weekday"));
			weekDay.setTextSize(AppConfig.textSizeBase);
			// Index 0 shows no weekday and a fixed label instead of its date; the other items show
			// the short weekday name in the default locale.
			if (index == 0) {
				weekDay.setText("");
			} else {
				weekDay.setText(new SimpleDateFormat("EEE").format(newCalendar.getTime()));
			}

			TextView monthDay = (TextView) view.findViewById(ResourceLookup.getResourceId("R.id.time2_monthday"));
			monthDay.setTextSize(AppConfig.textSizeBase);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
			String newDate = simpleDateFormat.format(newCalendar.getTime());

			monthDay.setTextColor(-15658735);
			// Written each time a view is built, so a rebuilt item overwrites its key with the
			// same date.
			dateByPosition.put(index, newDate);

			// Set once, from the first day item built; the OK handler sets it again for the chosen day.
			if (null == year) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
				year = sdf.format(newCalendar.getTime());
			}

			monthDay.setText(index == 0 ? "今天" : newDate);
			return view;
		}

		public String getDate(int position) {
			return (String) dateByPosition.get(position);
		}
	}

	/**
	 * Only starts the exit animation; the activity finishes in the animation's end callback.
	 */
	final void dismiss() {
		animateOut();
	}

	final void finishWithResult(String time) {
		intent.putExtra("time_choosed", time);
		// The extra is set before dismiss so the result is in place when finish runs.
		setResult(RESULT_OK, intent);
		dismiss();
	}

	private void animateOut() {
		Animation animation = AnimationFactory.createExitAnimation();
		// Keeps the layout at its final animated state after the animation ends, until finish
		// takes effect.
		animation.setFillAfter(true);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The activity closes only here, once the exit animation has ended.
				ChoosTimeActivity.this.finish();
			}
		});
		mainLayout.startAnimation(animation);
	}

	boolean closing = false;

	private void animateIn() {
		mainLayout.startAnimation(AnimationFactory.createEnterAnimation());
	}

}
