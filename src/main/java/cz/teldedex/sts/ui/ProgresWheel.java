/*
 * Spinning arc indicator drawn over the image. onMeasure derives every rectangle and stroke width
 * from the measured size. onDraw draws an optional filled disc and a 270° arc starting at
 * progress, then schedules the next frame. The frame loop advances the angle by 10° every 50 ms,
 * so it keeps running as long as the view is drawn outside edit mode.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ProgresWheel extends AppCompatImageView {
    
    static final int BG_COLOR = Color.argb(255, 0, 90, 171);
    static final int BR_COLOR = Color.argb(255, 13, 64, 145);
    static final int PS_COLOR = Color.argb(255, 255, 201, 44);

    private int spinSpeed = 10;
    private int delayMillis = 50;
    
    /**
     * Start angle in degrees for Canvas.drawArc, measured clockwise from the 3 o'clock position.
     */
    int progress = 315;
    
    boolean mShowBackground = false;
    
    RectF mBorderOutRect = new RectF();
    RectF mBorderInRect = new RectF();
    RectF mBackgroundRect = new RectF();
    
    Paint mPaintProgress = new Paint();
    Paint mPaintBackground = new Paint();
    Paint mPaintBorder = new Paint();
    
    public ProgresWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init(getMeasuredWidth(), getMeasuredHeight());
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        if (mShowBackground) {
            canvas.drawOval(mBorderInRect, mPaintBorder);
        }
        // The fixed 270° sweep leaves a 90° gap. With useCenter false, the arc is an open stroke
        // with round caps.
        canvas.drawArc(mBackgroundRect, progress, 270.0f, false, mPaintProgress);
        
        super.onDraw(canvas);

        if (!this.isInEditMode()) {
            scheduleRedraw();
        }
    }

    public void setShowBackground(boolean pShow) {
        mShowBackground = pShow;
    }
    
    void scheduleRedraw() {
        progress += spinSpeed;
        
        // Trace from 315: 325, 335, 345, 355, then 365 exceeds 360 and resets to 10, not 5.
        if (progress > 360) {
            progress = spinSpeed;
        }
        // Each frame queues the next invalidate 50 ms later, about 20 frames and 200° per second.
        postInvalidateDelayed(delayMillis);
    }
    
    void init(int w, int h) {
        // Example w = 320 and h = 320: dif 10, ringWidth 64, innerRingWidth 64 − 40 = 24. The
        // outer rect spans 10 to 300, the inner disc 58 to 252, and the arc rect 42 to 268. Ring
        // widths come only from w; heights use h.
        int dif = w / 32;
        int ringWidth = w / 5;
        int innerRingWidth = ringWidth - dif * 4;

        mPaintBorder.setAntiAlias(true);
        mPaintBorder.setStyle(Paint.Style.FILL);
        mPaintBorder.setStrokeCap(Paint.Cap.BUTT);
        mPaintBorder.setColor(BG_COLOR);
        
        mBorderOutRect.left = dif;
        mBorderOutRect.top = dif;
        
        mBorderOutRect.right = w - dif*2;
        mBorderOutRect.bottom = h - dif*2;
        
        // Each side of the disc is inset from the outer rect by two inner ring widths.
        mBorderInRect.left = mBorderOutRect.left + innerRingWidth + innerRingWidth;
        mBorderInRect.top = mBorderOutRect.top + innerRingWidth + innerRingWidth;
        
        mBorderInRect.right = mBorderOutRect.right - innerRingWidth - innerRingWidth;
        mBorderInRect.bottom = mBorderOutRect.bottom - innerRingWidth - innerRingWidth;
        
        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setStyle(Paint.Style.STROKE);
        mPaintBackground.setStrokeWidth(ringWidth);
        mPaintBackground.setColor(BG_COLOR);
        
        // Inset by half the ring width, since a stroke is centred on the rect's edge.
        mBackgroundRect.left = mBorderOutRect.left + ringWidth / 2;
        mBackgroundRect.top = mBorderOutRect.top + ringWidth / 2;
        
        mBackgroundRect.right = mBorderOutRect.right - ringWidth / 2;
        mBackgroundRect.bottom = mBorderOutRect.bottom - ringWidth / 2;
        
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(innerRingWidth);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setColor(PS_COLOR);
        
    }
}
