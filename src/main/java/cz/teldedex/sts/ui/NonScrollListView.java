/*
 * A ListView measured to the full height of all its rows, so it never scrolls itself and can sit
 * inside another scrolling container.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {
    
    public NonScrollListView(Context context) {
        super(context);
    }
    
    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        
        // A measure spec packs its mode into the top two bits, so shifting by 2 gives the largest
        // size that fits. AT_MOST lets the list take as much height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
        
        ViewGroup.LayoutParams params = getLayoutParams();
        // The measured height is stored in the layout params, so they must exist by the time of
        // measure.
        params.height = getMeasuredHeight();
    }
}
