/*
 * A web view that reports its content height to a listener once, the first time the computed
 * vertical scroll range exceeds the view's own height, and consumes long clicks.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class TrackerWebView extends WebView implements View.OnLongClickListener {
    public interface Listener {
        void onResizeHeight(int size);
    }

    private Listener mListener = null;
    /**
     * Set once the listener has been called and never cleared afterwards, so only the first
     * overflow is reported; a listener set after that call gets nothing.
     */
    private boolean iscall = false;

    public TrackerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(this);
        // setOnLongClickListener makes the view long-clickable, so this must come after it to turn
        // that back off.
        setLongClickable(false);
        iscall = false;
    }

    @Override
    protected int computeVerticalScrollRange() {
        int range = super.computeVerticalScrollRange();
        if (range > getHeight()) {
            if (mListener != null && !iscall) {
                iscall = true;
                mListener.onResizeHeight(range);
            }
        }
        return range;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Returning true consumes the event, so WebView's default long-press handling does not run.
     */
    public boolean onLongClick(View v) {
        return true;
    }
}
