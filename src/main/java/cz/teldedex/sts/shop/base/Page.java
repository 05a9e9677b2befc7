/*
 * Base for a slider page that inflates its layout from getLayoutId and offers empty show, hide and
 * refresh hooks, which Slider calls through initial, onShowView, onHideView and onRefreshView.
 */
package cz.teldedex.sts.shop.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

public class Page extends Holder
{
    int mContentResId = -1;
    public WebView mWebPanel;
    public boolean isRefresh = true;

    public int getLayoutId() {
        return -1;
    }

    /**
     * Inflates again only when there is no view yet or the layout id changed since the last call,
     * then reruns onCreateView; parent supplies layout params, but the view is not attached.
     */
    void initial(ViewGroup parent) {
        int resId = getLayoutId();
        if (mContentView == null || resId != mContentResId)
        {
            mContentResId = resId;
            mContentView = LayoutInflater.from(parent.getContext()).inflate(mContentResId, parent, false);
            onCreateView();
        }
    }

    public Page() {
        super(null);
    }

    protected void onShowView() {

    }

    protected void onHideView() {

    }

    protected void onRefreshView() {

    }
}
