/*
 * Builds a side-menu entry with view type 12, a label from a string resource, an id and one of the
 * three BG_ background levels.
 */
package cz.teldedex.lib.model;

import android.graphics.Bitmap;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;

public class DrawerItem extends EntityItem {

    public static final int BG_LIGHT = 0;
    public static final int BG_NORMAL = 1;
    public static final int BG_DARK = 2;

    public Bitmap icon = null;
    public int bgColor = BG_NORMAL;
    public boolean showSepar = false;

    public SideItemMenu customItem = null;

    public DrawerItem(int strRes , int iconRes , int idro , int bgColor ) {
        viewType = 12;
        name = LibMain.getStringRes(strRes);
        id = idro;
        this.bgColor = bgColor;
        // Passing -1 as iconRes leaves the entry without an icon.
        if ( iconRes != -1 ) icon = LibMain.data.pictures.getFromRes(iconRes);
    }
}
