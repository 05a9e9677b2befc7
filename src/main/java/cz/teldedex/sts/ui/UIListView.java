/*
 * A list view that records the first visible item and its top offset, drives a scroll-to-top
 * button, and reports over-scrolling to a listener. The over-scroll report fires once per
 * over-scroll: the flag set when reporting is cleared by any normal scroll change, so repeated
 * onOverScrolled calls without movement stay silent. Top versus bottom is decided by comparing the
 * last child's bottom with the visible bottom edge.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import cz.teldedex.lib.tool.CrashlyticsHelper;

public class UIListView extends cz.teldedex.lib.ui.UIListView {


    public UIListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int mSaveTop = 0;
    Object mSaveItem = null;

    public void statePosSave() {
        ListAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            // Stores the adapter item at the first visible position and the top of the first
            // child, which is negative when that row is partly scrolled off; with no adapter or an
            // empty one both are reset.
            mSaveItem = adapter.getItem(getFirstVisiblePosition());
            View view = getChildAt(0);
            mSaveTop = view != null ? view.getTop() : 0;
        } else {
            mSaveItem = null;
            mSaveTop = 0;
        }
    }

    public void setScrollToUpButton(final View pButton) {
        if (pButton != null) {
            // Replaces any scroll listener set earlier; the button is shown only while the first
            // visible row is past index 0.
            setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    pButton.setVisibility(view.getFirstVisiblePosition() > 0 ? View.VISIBLE : View.GONE);
                }
            });

            pButton.setOnClickListener((v) -> {
                CrashlyticsHelper.INSTANCE.buttonClicked("UIListView_pButton");
                // smoothScrollBy(0, 0) stops a running fling before setSelection jumps to the
                // first row.
                smoothScrollBy(0, 0);
                setSelection(0);
            });
        }
    }




    @Override
    public void setSelectionFromTop(int position, int y) {
        super.setSelectionFromTop(position, y);
    }

    /*******************************************
     * THIS PART is OVERSCROLL IMPLMENTATION
     */
    public boolean isOverScrollSet = false;

    public void setOverScrollListener(OnOverScroll overScrollListener) {
        this.overScrollListener = overScrollListener;
    }

    private OnOverScroll overScrollListener;

    public interface OnOverScroll {
        void onOverScrollTop();

        void onOverScrollBottom();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (overScrollListener != null && !isOverScrollSet && getChildCount() > 0) {
            // Distance from the visible bottom edge to the last child's bottom, e.g. bottom 1200,
            // height 1000, scrollY 200 gives 0, counted as bottom; a positive value means content
            // continues below, so the over-scroll is taken as at the top.
            int pos = getChildAt(getChildCount() - 1).getBottom() - (getHeight() + getScrollY());
            isOverScrollSet = true;

            if (pos <= 0)
                overScrollListener.onOverScrollBottom();
            else
                overScrollListener.onOverScrollTop();

        }

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        isOverScrollSet = false;
    }

}
