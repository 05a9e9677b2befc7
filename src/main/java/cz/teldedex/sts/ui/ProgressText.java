/*
 * Draws text in colorText, then redraws it in colorProgressText clipped to a horizontal band from
 * leftPos to rightPos. The clipped text is drawn through an offscreen bitmap. Each onDraw calls
 * invalidate, so the view redraws every frame. Once started, the runnable widens the band
 * rightward until it passes the width, then moves its left edge after it, then resets both edges,
 * rescheduling itself each time.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class ProgressText extends View {


    private String text;
    private Typeface typeface;
    private int colorText, colorProgressText, sizeText, widthText;
    private final int INCREMENT_DEALY = 1;
    float leftPos = 0;
    float rightPos = 0;
    boolean isRightDirection = true;

    public ProgressText(Context context, AttributeSet attrs) {
        super(context, attrs);
        colorText = Color.BLACK;
        colorProgressText = Color.WHITE;
        sizeText = 20;
    }

    public ProgressText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        colorText = Color.BLACK;
        colorProgressText = Color.WHITE;
        sizeText = 20;
    }

    public ProgressText(Context context) {
        super(context);
        colorText = Color.BLACK;
        colorProgressText = Color.WHITE;
        sizeText = 20;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int height = getHeight();
        int width = getWidth();
        Paint paint = new Paint();
        paint.setColor(colorText);
        paint.setTextSize(sizeText);
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        // text must be set before the first draw, since it is measured here. When the measured
        // text width differs from the view width, the width is corrected and a new layout is
        // requested.
        if(width != (widthText = (int)paint.measureText(this.text))) {
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            layoutParams.width = widthText;
            this.setLayoutParams(layoutParams);
        }
        // The y argument is the baseline, so placing it at sizeText puts the glyphs just under the
        // top edge.
        canvas.drawText(text, 0, sizeText, paint);
        paint.setColor(colorProgressText);
        // A new bitmap of the current size is made every frame; a zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas webCanvas = new Canvas(bmp);
        Path path = new Path();
        path.addRect(leftPos, 0, rightPos, height, Path.Direction.CCW);
        // Only the part of the text inside the band is painted in the progress colour over the
        // base text.
        webCanvas.clipPath(path, Region.Op.INTERSECT);
        webCanvas.drawText(text, 0, sizeText, paint);
        canvas.drawBitmap(bmp, 0, 0, paint);
        invalidate();
    }

    public void setTextSize(float size) {
        // Converts sp to pixels. Example: 14 sp at scaled density 2 gives 28 px and a layout
        // height of 42, which leaves room below the baseline.
        this.sizeText = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getContext().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.height = sizeText + sizeText/2;
    }

    public void setText(String text) {
        this.text = text;
    }
    public void setText(int r_string_id) {
        this.text = getContext().getString(r_string_id);
    }

    public void setTypeFace(Typeface typeface) {
        this.typeface = typeface;
    }

    Runnable runnable = new Runnable() {
        @Override public void run() {
            if (isRightDirection) {
                // Integer division: a 400 px wide view steps 2 px per run, and widths below 200 px
                // give a step of 0.
                rightPos += (getWidth()/200);
            } else {
                leftPos += (getWidth()/200);
            }
            if (rightPos > getWidth()) {
                isRightDirection = false;
            }
            if (leftPos > getWidth()) {
                isRightDirection = true;
                rightPos = 0;
                leftPos = 0;
            }
            // Reschedules itself after 1 ms for as long as it keeps running.
            postDelayed(runnable, INCREMENT_DEALY);
        }
    };

}
