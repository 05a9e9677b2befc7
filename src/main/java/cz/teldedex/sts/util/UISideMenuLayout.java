/*
 * A DrawerLayout with only the attribute constructor, so it can be inflated from XML.
 */
package cz.teldedex.sts.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class UISideMenuLayout extends DrawerLayout {
    public UISideMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
