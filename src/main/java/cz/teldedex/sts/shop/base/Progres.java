/*
 * Draws an animated ring spinner over a centred icon: a wide background band between two thin
 * border circles, with a 90-degree round-capped arc that moves each frame. Geometry and paints are
 * recomputed from the measured size in onMeasure. onDraw paints the layers and then schedules the
 * next frame, so the animation keeps itself going for as long as the view is drawn.
 */
package cz.teldedex.sts.shop.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cz.teldedex.sts.shop.R;

public class Progres extends ImageView {

    static final int BG_COLOR = Color.argb(255, 7, 32, 101);
    static final int BR_COLOR = Color.argb(255, 13, 64, 145);
    static final int PS_COLOR = Color.argb(255, 255, 201, 44);
    private int spinSpeed = 10;
    private int delayMillis = 50;


    /**
     * Start angle of the moving arc in degrees, measured clockwise from the three o'clock position
     * as drawArc expects.
     */
    int progress = 315;

    RectF mBorderOutRect = new RectF();
    RectF mBorderInRect = new RectF();
    RectF mBackgroundRect = new RectF();

    Paint mPaintProgress = new Paint();
    Paint mPaintBackground = new Paint();
    Paint mPaintBorder = new Paint();

    public Progres(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_dots);
        setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        init(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background band first, then both border circles, then the moving arc last so it lies
        // over the band.
        canvas.drawArc(mBackgroundRect, 0, 360, false, mPaintBackground);
        canvas.drawOval(mBorderOutRect, mPaintBorder);
        canvas.drawOval(mBorderInRect, mPaintBorder);
        canvas.drawArc(mBackgroundRect, progress, 90, false, mPaintProgress);

        // Each frame posts the next invalidation, about 20 frames per second at 50 ms, so a full
        // turn takes 36 frames; the layout editor gets a still image.
        if (!isInEditMode()) {
            scheduleRedraw();
        }

    }

    // Advances the spinning arc and requests the next frame.
    void scheduleRedraw() {

        progress += spinSpeed;

        // From 355 the next step gives 365, which resets to 10, not 5, so each lap restarts at
        // spinSpeed; 360 itself is kept for one frame.
        if (progress > 360) {
            progress = spinSpeed;
        }

        postInvalidateDelayed(delayMillis);
    }

    void init(int width, int height) {
        // For a 320 px wide view: width32 = 10, padding5 = 64, padding10 = 32, widthProg = 64 - 40
        // = 24. The outer border spans 10..300, the inner 74..236, and the 64 px background stroke
        // centred on 42..268 exactly fills 10..74 and 236..300 between them, with the 24 px arc
        // inside that band. Heights use the same offsets, so the rings are circles only when the
        // view is square.
        int width32 = width / 32;
        int padding5 = width / 5;
        int padding10 = padding5 / 2;
        int widthProg = padding5 - (4 * width32);

        mPaintBorder.setAntiAlias(true);
        mPaintBorder.setStyle(Paint.Style.STROKE);
        mPaintBorder.setStrokeWidth(width32);
        mPaintBorder.setStrokeCap(Paint.Cap.BUTT);
        mPaintBorder.setColor(BR_COLOR);

        mBorderOutRect.left = width32;
        mBorderOutRect.top = width32;
        mBorderOutRect.right = width - (2 * width32);
        mBorderOutRect.bottom = height - (2 * width32);

        mBorderInRect.left = mBorderOutRect.left + padding5;
        mBorderInRect.top = mBorderOutRect.top + padding5;
        mBorderInRect.right = mBorderOutRect.right - padding5;
        mBorderInRect.bottom = mBorderOutRect.bottom - padding5;

        mPaintBackground.setAntiAlias(true);
        mPaintBackground.setStyle(Paint.Style.STROKE);
        mPaintBackground.setStrokeWidth(padding5);
        mPaintBackground.setColor(BG_COLOR);

        mBackgroundRect.left = mBorderOutRect.left + padding10;
        mBackgroundRect.top = mBorderOutRect.top + padding10;
        mBackgroundRect.right = mBorderOutRect.right - padding10;
        mBackgroundRect.bottom = mBorderOutRect.bottom - padding10;

        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.STROKE);
        mPaintProgress.setStrokeWidth(widthProg);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setColor(PS_COLOR);
    }

}
