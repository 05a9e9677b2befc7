/*
 * Draws a fingerprint icon and reveals a green or red copy over it through a circle that grows
 * from the centre. The start methods choose the colour and reset the radius. A self-reposting
 * runnable then widens the circle, while onDraw, which invalidates itself, keeps redrawing so each
 * new radius shows.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

import cz.teldedex.sts.R;

public class FingerPrintImage extends ImageView{
	/**
	 * Delay in milliseconds between radius steps, passed to postDelayed.
	 */
	private final int INCREMENT_DEALY = 1;
	
	 float radius = 0;
	 boolean animation = false;
	 boolean isOkState = true;
	 
	public FingerPrintImage(Context context) {
		super(context);
		 
	}
	
	public FingerPrintImage(Context context, AttributeSet attrs) {
		  super(context, attrs);
	}

	public FingerPrintImage(Context context, AttributeSet attrs, int defStyle) {
			  super(context, attrs, defStyle);
	}
	
	/**
	 * Both icons are decoded and scaled to the current view size on every draw. The coloured icon
	 * is clipped to a circle of radius around the centre on a separate ARGB bitmap, which is then
	 * laid over the base icon. At radius 0 only the base icon shows.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
	final int scaledH = this.getHeight();
	final int scaledW = this.getWidth();	

	Bitmap fingerPrint = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable._new_ic_fingerprint),scaledW, scaledH,  false);
	
	Bitmap src =null;
	if(isOkState)
		src =Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable._new_ic_fingerprint_green),scaledW, scaledH, false);
	else
		src =Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),R.drawable._new_ic_fingerprint_red),scaledW, scaledH, false);
	
	final Paint paint = new Paint();
	canvas.drawBitmap(fingerPrint, 0, 0, paint);
	Bitmap result = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);
	Canvas tempCanvas = new Canvas(result);
	Path crop = new Path();
	crop.addCircle(scaledW/2, scaledH/2, radius, Path.Direction.CCW);
	tempCanvas.clipPath(crop, Region.Op.INTERSECT);
	tempCanvas.drawBitmap(src, 0, 0, paint);
	canvas.drawBitmap(result, 0, 0, paint);
	// Requests the next frame, so the view keeps redrawing while the radius changes.
	invalidate();
	}
	
	public void setNormalState(){
		radius = 0;
	}
	
	public void startFailAnimation(){
		isOkState = false;
		startAnimation();
	}
	
	public void startOkAnimation(){
		isOkState = true;
		startAnimation();
	}
	
	public void startAnimation(){
		radius = 0;
		animation = true;
		this.postDelayed(runnable, INCREMENT_DEALY);
	}
	
	/**
	 * Each step adds a fifteenth of the width in whole pixels: a width of 300 gives 20, so after
	 * 15 steps the radius reaches 300 and no further step is posted.
	 */
	Runnable runnable = new Runnable(){
		@Override
		public void run() {
			radius = radius+getWidth()/ 15;
			if(radius < getWidth()){
			postDelayed(runnable, INCREMENT_DEALY);}
		}
	};
}
