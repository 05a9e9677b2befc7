/*
 * A relative layout that adds no behaviour of its own; each of its three constructors passes
 * context, attributes and default style straight to the base layout.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TrackerRelativeLayout extends RelativeLayout
{

  public TrackerRelativeLayout(Context context)
  {
    super(context);
  }

  public TrackerRelativeLayout(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public TrackerRelativeLayout(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
}
