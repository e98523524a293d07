/*
 * A TextView that shows a bold white label on a rounded, colored background and can sit over a
 * target view by wrapping that target in a new FrameLayout. init sets the defaults and then either
 * attaches to the target, where the badge starts hidden, or shows the badge at once when there is
 * no target. show creates the background lazily, rebuilds FrameLayout layout params from the
 * current position and margins, and sets the badge VISIBLE. hide only sets it GONE. Position and
 * margin changes take effect at the next show, and isShown reports the visible flag rather than
 * the state of the view hierarchy.
 */
package com.dalrator.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

/**
 * @moudle: (badge view)
 */
public class BadgeView extends TextView {

	/** Badge positions relative to the target view; the default is the top right corner. */
	private static final int POSITION_TOP_LEFT = 1;
	private static final int POSITION_TOP_RIGHT = 2;
	private static final int POSITION_BOTTOM_LEFT = 3;
	private static final int POSITION_BOTTOM_RIGHT = 4;
	/**
	 * applyLayoutParams switches on these values; any other number falls to its default branch,
	 * which leaves WRAP_CONTENT params with no gravity and no margins.
	 */
	private static final int POSITION_CENTER = 5;

	/** The default badge background color */
	private static final int DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000"); // Color.RED
                                                                                 // with transparency

	private Context context;
	/**
	 * After applyToTarget this holds the view the badge decorates; for a TabWidget it is the tab
	 * child at targetIndex.
	 */
	private View target;
	/**
	 * Read only when the target is a TabWidget, to pick which tab gets the badge.
	 */
	private int targetIndex;

	/**
	 * Holds one of the POSITION_* values; init sets POSITION_TOP_RIGHT.
	 */
	private int position;
	private int badgeColor;
	/**
	 * Cached drawable, built on the first show or rebuilt by setBadgeColor.
	 */
	private ShapeDrawable background;

	/**
	 * Margins are in pixels: init sets both to 5 dip, while setBadgeMargin stores its raw
	 * argument.
	 */
	private int horizontalMargin;
	private int verticalMargin;

	/**
	 * Set by show and hide and returned by isShown.
	 */
	private boolean visible;

	/**
	 * These are static and each init replaces them, so the most recently built badge sets the
	 * animations for every instance; the public show and hide never pass animate as true.
	 */
	private static Animation showAnimation;

	private static Animation hideAnimation;

	/**
	 * The XML path has no target, so init ends by calling show.
	 */
	public BadgeView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	/**
	 * Constructor -
	 * 
	 * create an association between the badge and the target {@link View}.
	 * 
	 * @param context
	 *            context
	 * @param target
	 *            the view to indicate
	 */
	public BadgeView(Context context, View target) {
		// Index 0 matters only when the target is a TabWidget, where it picks the first tab.
		this(context, null, android.R.attr.textViewStyle, target, 0);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs, defStyle, null, 0);
	}

	/**
	 * Every constructor ends here, so init runs exactly once per badge.
	 */
	public BadgeView(Context context, AttributeSet attrs, int defStyle , View target , int index) {
		super(context, attrs, defStyle);
		init(context, target, index);
	}

	/**
	 * Initialize the badge's default values, layout parameters, etc.
	 * 
	 * @param context
	 *            context
	 * @param target
	 *            the target view
	 */
	private void init(Context context, View target , int index) {
		this.context = context;
		this.target = target;
		this.targetIndex = index;

		position = POSITION_TOP_RIGHT;
		// The same 5 dip value serves as both margins and as the horizontal padding below; at
		// density 2.0 that is 10 px.
		horizontalMargin = dipToPx (5);
		verticalMargin = horizontalMargin;
		badgeColor = DEFAULT_BADGE_COLOR;

		setTypeface(Typeface.DEFAULT_BOLD);
		int paddingPixels = dipToPx(5);
		setPadding(paddingPixels, 0, paddingPixels, 0);
		setTextColor(Color.WHITE);

		showAnimation = new AlphaAnimation(0, 1);
		showAnimation.setInterpolator(new DecelerateInterpolator());
		showAnimation.setDuration(200);

		hideAnimation = new AlphaAnimation(1, 0);
		hideAnimation.setInterpolator(new AccelerateInterpolator());
		hideAnimation.setDuration(200);

		// The badge starts hidden; the branch below either keeps it GONE or makes it visible.
		visible = false;

		if (this.target != null) {
			// A badge with a target stays GONE until show is called; without a target it becomes
			// visible at once.
			applyToTarget(this.target);
		} else {
			show();
		}

	}

	private void applyToTarget(View target) {
		// The params and parent are read before the target is moved, so the container can take
		// over the target's exact slot.
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		ViewParent parent = target.getParent();

		FrameLayout container = new FrameLayout(context);

		// The chosen tab view is cast to ViewGroup, so it must be one; the container fills it and
		// the badge floats inside.
		if (target instanceof TabWidget) {
			// set the target reference to the current tab:
			this.target = ((TabWidget) target).getChildTabViewAt(targetIndex);

			((ViewGroup) this.target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			this.setVisibility(View.GONE);
			container.addView(this);
		} else {
			// Here the parent must be a ViewGroup: the container replaces the target at the same
			// index with the same params.
			ViewGroup group = (ViewGroup) parent;
			int index = group.indexOfChild(target);

			group.removeView(target);
			group.addView(container, index, lp);

			container.addView(target);

			this.setVisibility(View.GONE);
			// Added after the target, the badge is drawn on top of it, because FrameLayout draws
			// later children above earlier ones.
			container.addView(this);

			group.invalidate();
		}
	}

	

	/**************************************************************************************
	 * Show / hide the badge
	 **************************************************************************************/

	/**
	 * Make the badge visible in the UI.
	 */
	public void show() {
		show(false, null);
	}

	/**
	 * Make the badge non-visible in the UI.
	 */
	public void hide() {
		hide(false, null);
	}

	/**
	 * Make the badge visible in the UI.
	 * 
	 * @param animate
	 *            flag to apply the given animation.
	 */
	private void show(boolean animate, Animation anim) {
		// A background is installed only while the view has none, so after the first show a later
		// color change is not applied by show.
		if (getBackground() == null) {
			if (background == null) {
				background = createBackground();
			}
			setBackgroundDrawable(background);
		}

		// Rebuilt on every show so that the current position and margins apply.
		applyLayoutParams();

		if (animate) {
			this.startAnimation(anim);
		}
		this.setVisibility(View.VISIBLE);
		visible = true;
	}

	/**
	 * Make the badge non-visible in the UI.
	 * 
	 * @param animate
	 *            flag to apply the given animation.
	 */
	private void hide(boolean animate, Animation anim) {
		this.setVisibility(View.GONE);
		if (animate) {
			this.startAnimation(anim);
		}
		visible = false;
	}

	/**
	 * Create the background shape of the badge.
	 */
	private ShapeDrawable createBackground() {
		// Radius of 8 dip; at density 2.0, r is 16 px.
		float r = dipToPx(8);
		// RoundRectShape takes an x and y radius for each of the four corners, which makes eight
		// values; a null inner rect gives a filled shape.
		float[] radii = new float[] { r, r, r, r, r, r, r, r };
		RoundRectShape rr = new RoundRectShape(radii, null, null);
		ShapeDrawable drawable = new ShapeDrawable(rr);
		drawable.getPaint().setColor(badgeColor);
		return drawable;
	}

	/**
	 * Apply the layout params for the current position to the badge.
	 */
	private void applyLayoutParams() {
		// WRAP_CONTENT keeps the badge at its text size, and gravity places it inside the
		// container wrapping the target.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

		switch (position) {
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			lp.setMargins(0, 0, 0, 0);
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
			lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			lp.setMargins(0, 0, horizontalMargin, verticalMargin);
			break;
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.TOP | Gravity.LEFT;
			lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
			break;
		case POSITION_TOP_RIGHT:
			lp.gravity = Gravity.TOP | Gravity.RIGHT;
			// The default top-right case, with 5 dip margins at density 2.0, puts the badge 10 px
			// below the top edge and 10 px in from the right.
			lp.setMargins(0, verticalMargin, horizontalMargin, 0);
			break;
		default:
			break;
		}

		this.setLayoutParams(lp);
	}

	/**************************************************************************************
	 * Setters
	 **************************************************************************************/

	@Override
	public boolean isShown() {
		// Reports the flag set by show and hide, not whether the badge and its ancestors are
		// actually visible.
		return visible;
	}

	public void setPosition(int position) {
		// Applied at the next show, through applyLayoutParams.
		this.position = position;
	}

	
	/**
	 * The one value sets both margins, in pixels.
	 */
	public void setBadgeMargin(int horizontalMargin) {
		this.horizontalMargin = horizontalMargin;
		this.verticalMargin = horizontalMargin;
	}

	public void setBadgeColor(int badgeColor) {
		this.badgeColor = badgeColor;
		// Rebuilds the drawable with the new color; show only installs it when the view has no
		// background.
		background = createBackground();
	}

	/**************************************************************************************
	 * Private behaviour
	 **************************************************************************************/

	private int dipToPx(int dip) {
		// The cast truncates: 5 dip at density 1.5 gives 7.5, which becomes 7 px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}

}
