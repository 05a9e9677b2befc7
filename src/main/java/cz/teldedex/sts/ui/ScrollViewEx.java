/*
 * Forwards every scroll-position change of this scroll view to one optional listener, with the new
 * and previous offsets, after the base class has handled the change.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView, ktery posila zmeny scrollu do nastaveneho listeneru
 */
public class ScrollViewEx extends ScrollView
{
  public static interface ScrollListener
  {
    void onScrollChange(ScrollViewEx scrollView, int x, int y, int oldx, int oldy);
  }

  private ScrollListener mScrollListener = null;

  public ScrollViewEx(Context context, AttributeSet attrs)
  {
    super(context, attrs);

  }

  @Override
  protected void onScrollChanged(int x, int y, int oldx, int oldy)
  {
    super.onScrollChanged(x, y, oldx, oldy);

    // With no listener set, scroll changes are handled only by the base view; setScrollListener
    // replaces any earlier listener.
    if (mScrollListener != null) mScrollListener.onScrollChange(this, x, y, oldx, oldy);
  }

  public void setScrollListener(ScrollListener l)
  {
    mScrollListener = l;
  }
}
