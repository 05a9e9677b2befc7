/*
 * Horizontal bar that fills from the left in proportion to progress between mMin and mMax. The
 * setters use postInvalidate, which may be called from any thread.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {

    private double mMin = 0;
    private double mMax = 100;
    private double mProgress = 0;
    private Paint mPaintProgress = new Paint();
    static final int PS_COLOR = Color.argb(255, 255, 165, 0);

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setStyle(Paint.Style.FILL);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);
        mPaintProgress.setColor(PS_COLOR);
    }


    public void setMax(double maxP) {
        mMax = maxP;
        this.postInvalidate();
    }

    public void setProgress(double progress) {
        this.mProgress = progress;
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In the layout editor the bar always previews at 60%.
        if (isInEditMode()) {
            mMin = 0;
            mMax = 100;
            mProgress = 60;
        }

        int progressWidth = 0;
        // An empty or inverted range, or progress at or above the maximum, fills the whole width;
        // progress at or below the minimum draws nothing.
        if (mMin >= mMax || mProgress >= mMax) {
            progressWidth = canvas.getWidth();
        } else if (mProgress <= mMin) {
            progressWidth = 0;
        } else {
            // Example: min 0, max 200, progress 50, width 400 gives 50 × 0.5 / 100 × 400 = 100 px,
            // truncated by the cast.
            progressWidth = (int) ((mProgress-mMin) * (100d / (mMax-mMin))/100d * canvas.getWidth());
        }

        if (progressWidth > 0) {
            canvas.drawRect(0,
                    0,
                    progressWidth,
                    canvas.getHeight(),
                    mPaintProgress);
        }
    }

}
