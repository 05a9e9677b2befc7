/*
 * Wraps one view: the constructor runs onCreateView only for a non-null view, and findView returns
 * null when there is no view or the id is -1.
 */
package cz.teldedex.sts.shop.base;

import android.view.View;

 public class Holder {
    public View mContentView;

    public Holder(View v) {
        mContentView = v;
        if (mContentView != null) onCreateView();
    }

    protected void onCreateView() {

    }

    public final <T extends View> T findView(int resId) {
        return (mContentView != null && resId != -1) ? (T) mContentView.findViewById(resId) : null;
    }
}
