/*
 * A ScrollView that cannot be scrolled by the user. mScrollable is false in every constructor and
 * nothing here changes it. As a result, touch-down is not consumed, child touches are never
 * intercepted, and key up and down events report unhandled.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
 
    private boolean mScrollable;
 
    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScrollable = false;
    }
 
    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollable = false;
    }
    
    public LockableScrollView(Context context) {
        super(context);
        mScrollable = false;
    } 
    
    @Override  public boolean onTouchEvent(MotionEvent ev){  
        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Returning false on ACTION_DOWN means the rest of that gesture is not delivered
                // here, so the default branch mostly sees nothing.
                return mScrollable ? super.onTouchEvent(ev) : false;
            default:
                return super.onTouchEvent(ev);
        }
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mScrollable ?  super.onInterceptTouchEvent(ev) : false;
    }
    
    @Override
    public boolean onKeyUp(int keyCode , KeyEvent event){
        // Skipping super means arrow or page keys never scroll the view, and the event goes back
        // up unhandled.
        return false;
    }
    
    @Override
    public boolean onKeyDown(int keyCode , KeyEvent event){
        return false;
    }
}
