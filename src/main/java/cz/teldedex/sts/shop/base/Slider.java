/*
 * Shows one Page at a time in a FrameLayout. pageAdd inflates and stores pages, and the first one
 * added becomes selected. pageSelect attaches the chosen page while it is invisible, then 500 ms
 * later hides and detaches the previous page and reveals the new one. refresh notifies every page
 * except the one shown.
 */
package cz.teldedex.sts.shop.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class Slider extends FrameLayout {

    ArrayList<Page> mPageList = new ArrayList<>();
    /**
     * Index into mPageList of the shown page; -1 until the first page is added.
     */
    int mSelected = -1;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pageAdd(final Page pPage) {
        if (pPage != null) {
            pPage.initial(this);
            mPageList.add(pPage);
            if (mSelected == -1) {
                pageSelect(0);
            }
        }
    }

    public Page getPage(int i)
    {
        return mPageList.get(i);
    }
    public void pageSelect(int position) {
        // Out-of-range indices and reselecting the current page do nothing.
        if (position > -1 && position < mPageList.size()) {

            if( position != mSelected) {
                final Page oldPage = mSelected > -1 ? mPageList.get(mSelected) : null;
                final Page newPage = mPageList.get(position);

                // Removes the old page and reveals the new one after the delay.
                Runnable showPage = new Runnable() {
                    @Override
                    public void run() {

                        // Skip the old page if a later selection has made it the current one again.
                        if (oldPage != null && oldPage != mPageList.get(mSelected)) {
                            oldPage.onHideView();
                            if (oldPage.mContentView.getParent() != null) {
                                ((ViewGroup) oldPage.mContentView.getParent()).removeView(oldPage.mContentView);
                            }
                        }
                        newPage.mContentView.setVisibility(VISIBLE);
                    }
                };

                if (newPage != null) {
                    // mSelected changes now, before the delayed runnable, so the check inside it
                    // sees the latest selection. The new view is detached from any parent and
                    // added last, so it sits above the old page while still invisible.
                    mSelected = position;
                    newPage.mContentView.setVisibility(INVISIBLE);
                    if (newPage.mContentView.getParent() != null) {
                        ((ViewGroup) newPage.mContentView.getParent()).removeView(newPage.mContentView);
                    }
                    addView(newPage.mContentView);
                    newPage.onShowView();
                }

                // For these 500 ms both pages stay attached, and onShowView has already run on the
                // new page.
                postDelayed(showPage, 500);
            }
        }
    }

    public void refresh() {
        // Needs a page to be selected, since -1 is not a valid index. Afterwards isRefresh is true
        // for every other page and false for the shown one.
        Page current = mPageList.get(mSelected);
        for (Page page : mPageList) {
            if (current != page) {
                page.onRefreshView();
                page.isRefresh = true;
            } else {
                page.isRefresh = false;
            }
        }
    }
}
