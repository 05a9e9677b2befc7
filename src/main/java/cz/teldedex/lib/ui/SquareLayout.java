/*
 * Forces the frame to measure as a square: one side's size is chosen and passed as an exact spec
 * for both width and height, so the children are laid out in a square.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout, který se vždy vykreslí jako čtverec
 */
public class SquareLayout extends FrameLayout {
	
	public SquareLayout(Context c) {
		super(c);
	}
	

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width_mode = MeasureSpec.getMode(widthMeasureSpec);
        final int width_size = MeasureSpec.getSize(widthMeasureSpec);

        final int height_mode = MeasureSpec.getMode(heightMeasureSpec);
        final int height_size = MeasureSpec.getSize(heightMeasureSpec);

        boolean get_width = true;

        // An exact, nonzero width wins, then an exact, nonzero height. Otherwise the smaller size
        // is used: width AT_MOST 300 and height AT_MOST 500 give 300. Equal sizes pick the height,
        // which is the same value.
        if (width_mode ==  MeasureSpec.EXACTLY && width_size > 0) {
            get_width = true;
        } else if (height_mode == MeasureSpec.EXACTLY && height_size > 0) {
            get_width = false;
        }else{
            // bez pevného rozměru se použije menší z obou
            get_width = width_size < height_size;
        }

        final int calculated_spec = MeasureSpec.makeMeasureSpec(get_width ? width_size:height_size, MeasureSpec.EXACTLY);
        super.onMeasure(calculated_spec, calculated_spec);
    }
}
