/*
 * Sport header row of view type 15 that carries a title and flags for a background color and a dot
 * marker.
 */
package cz.teldedex.sts.model;

import cz.teldedex.lib.base.EntityExpandItem;

public class SportHeaderItem extends EntityExpandItem {
    public boolean isBgColorSet = false;
    public boolean isDotShow =  false;

    public SportHeaderItem(String text, boolean isBackground, boolean isDot) {
        this.viewType = 15;
        this.isBgColorSet = isBackground;
        this.isDotShow = isDot;
        this.name = text;
    }
}
