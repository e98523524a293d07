/*
 * Draws a filled arrowhead pointing from a start point towards an end point, turned against a
 * compass azimuth and the display rotation. The setters and onSensorChanged store values and call
 * invalidate. The overridden draw converts the point difference into degrees with computeAngle,
 * adjusts that angle, and fits the arrow path into the largest centred square of the clip bounds.
 */
package com.dalrator.sdk.handler;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.hardware.SensorListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

public class DirectionView extends View implements SensorListener {
	
	
	 public DirectionView(Context context) {
		  super(context);
	 }
	 
	 
	 public DirectionView(Context context, AttributeSet attrs) {
		  super(context, attrs);
	 }
	 public DirectionView(Context context, AttributeSet attrs, int defStyle) {
		  super(context, attrs, defStyle);
	 }
	 
	 float  azimuth;
	 private int color;
	 
	 @Override
	 protected void onDraw(Canvas canvas) {
	  draw(canvas);
	  super.onDraw(canvas);
	 }

	 double startX;
	 double startY;
	 
	 double endX;
	 double  endY;
	 
	 @Override
	 public void draw(Canvas canvas){
	  double angle = computeAngle(startX, startY, endX, this.endY);
	  
	  // The -90 shifts the y-axis-based angle so 0 means +x for the cos/sin math below; e.g. start
	  // (0,0), end (1,0) gives 90, then 90-90-0 = 0, so with no azimuth or rotation the tip points
	  // right.
	  angle = angle-90.0 - azimuth;
	  if( getContext() instanceof Activity){
		  WindowManager wManager = ((Activity)getContext()).getWindowManager();
		  int orientation = wManager.getDefaultDisplay().getOrientation();
		  // The value is the display rotation in quarter turns (0 to 3).
		  angle -= orientation * 90.0;
	  }
	  
	  // Only negative angles are wrapped; e.g. start (0,0), end (0,1) gives -90, raised to 270,
	  // putting the tip above the centre because canvas y grows downward.
	  while( angle < 0 ){
		  angle += 360.0;
	  }

	  Rect rect = canvas.getClipBounds();
	  int sinkx = rect.left;
	  int sinky = rect.top;
	  
	  int height = rect.bottom-rect.top;
	  int width = rect.right-rect.left;
	  
	  // Cuts the longer side to the shorter and shifts the origin by half the difference; e.g. a
	  // 100x60 clip moves sinkx by 20 and draws in 60x60.
	  if( height > width ){
		  sinky += (height - width)/2;
		  height = width;
	  }
	  if( width > height ){
		  sinkx += (width - height)/2;
		  width = height;
	  }
	  
	  float centerX = width/2f;
	  float centerY = height/2f;
	  Paint paint = new Paint();
	  paint.setColor(color);
	  paint.setStyle(Paint.Style.FILL);
	  paint.setAntiAlias(true);
	  float pointx = sinkx + ((float) (centerX + Math.cos(toRadians(angle))*width/3));
	  float pointy = sinky +((float) (centerY + Math.sin(toRadians(angle))*height/3));
	  // Outline is tip (a third of the side out), back corner at angle+140, centre, back corner at
	  // angle+220 (a quarter out), then tip again, giving a notched arrowhead.
	  Path path = new Path(); 
	   path.moveTo(pointx,pointy); 
	   path.lineTo(sinkx+((float) (centerX + Math.cos(toRadians(140+angle))*width/4)), sinky+((float) (centerY + Math.sin(toRadians(140+angle))*height/4))); 
	   path.lineTo(centerX+sinkx,centerY+sinky); 
	   path.lineTo(sinkx+((float) (centerX + Math.cos(toRadians(220+angle))*width/4)), sinky+((float) (centerY + Math.sin(toRadians(220+angle))*height/4))); 
	   path.lineTo(pointx,pointy); 
	   canvas.drawPath(path, paint); 
	   
	 }
	 
     // Angle in degrees of the vector from (x1,y1) to (x2,y2),
     // measured from the y axis towards the x axis.
	 public static double computeAngle(double x1, double y1, double x2, double y2) {
	     double dx = x2 - x1;
	     double dy = y2 - y1;
	     // With dx as the first argument, the result runs from -180 to 180 degrees; e.g. dx=1,
	     // dy=0 gives 90.
	     double angle = Math.atan2(dx, dy);
	     angle = angle * 180 / Math.PI;
	     return angle;
	 }
	 
	 public static double toRadians(double angle) {
		 return Math.PI * angle / 180d;
	 }
	 
	 @Override
	 protected void onAttachedToWindow() {
	  super.onAttachedToWindow();
	  Log.v(getClass().getName(), "onAttachedToWindow()");
	 }
	 
	 @Override
	 protected void onDetachedFromWindow() {
	  super.onDetachedFromWindow();
	  Log.v(getClass().getName(), "onDetachedFromWindow()");
	 }

	
	
	public void setColor( int color ){
		this.color = color;
		invalidate();
	}
	
	public void setStartX( double startX ){
		this.startX = startX;
		invalidate();
	}
	
	public void setStartY( double startY ){
		this.startY = startY;
		invalidate();
	}
	
	public void setEndX( double endX ){
		this.endX = endX;
		invalidate();
	}
	
	public void setEndY( double endY ){
		this.endY = endY;
		invalidate();
	}

	

	@Override
	public void onAccuracyChanged(int sensor, int accuracy) {
		 
	}


	@Override
	public void onSensorChanged(int sensor, float[] values) {
		// values[0] is used as the azimuth in degrees that draw subtracts.
		azimuth = values[0];
		invalidate();
	}
	 
}
