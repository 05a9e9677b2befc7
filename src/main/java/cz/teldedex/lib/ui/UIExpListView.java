/*
 * Extends ExpandableListView with an optional back-to-top button and a hook for scroll changes.
 * The button is shown only while the first visible row is past position 0. Each change of the
 * view's scroll offset is forwarded to at most one registered ScrollListener.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import cz.teldedex.lib.tool.CrashlyticsHelper;

public class UIExpListView extends ExpandableListView {
	
	public UIExpListView(Context context) {
		super(context);
	}

	public UIExpListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public UIExpListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Tato fce nastaví tlačítko pro přesun listu na jeho začátek
	 */
	public void setScrollToUpButton(final View pButton) {
		if (pButton != null) {
			// Replaces any OnScrollListener already set on this list. Passing a null button leaves
			// the list untouched.
			setOnScrollListener(new OnScrollListener() {							
		    	public void onScrollStateChanged(AbsListView view, int scrollState) {}		    	
		    	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
		    		 if(view.getFirstVisiblePosition() > 0) {
		    			 pButton.setVisibility(View.VISIBLE);
		    		 } else {
		    			 pButton.setVisibility(View.GONE);
		    		 }
		    	}
		    });
			
			pButton.setOnClickListener(view -> {
				// Logs the click before scrolling.
				CrashlyticsHelper.INSTANCE.buttonClicked("UIExpListView_pButton");
				// A zero-distance smooth scroll stops any fling still running, so the jump to row
				// 0 is not carried away by it.
				smoothScrollBy(0, 0);
				setSelection(0);
			});
			
		}
	}
	
	public interface ScrollListener {
		void onScrollChange(UIExpListView UIList, final int l, final int t, final int oldl, final int oldt);
	}
	/**
	 * Holds a single listener; a later setScrollListener call replaces it, and null disables
	 * forwarding.
	 */
	private ScrollListener mScrollListener = null;
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mScrollListener!= null) {
			mScrollListener.onScrollChange(this, l, t, oldl, oldt);
		}
	}
	
	public void setScrollListener(ScrollListener pListener) {
		mScrollListener = pListener;
	}
	
}
