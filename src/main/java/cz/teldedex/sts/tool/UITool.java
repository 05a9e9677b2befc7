/*
 * Maps open, favourite and pin states to drawable resource ids, and computes pixel sizes for the
 * status bar and for home page tiles from the app's screen width and dimension resources. Every
 * method is static and reads shared state from App.
 */
package cz.teldedex.sts.tool;

import android.content.res.Resources;
import android.os.Build;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.HomeFragment;

public class UITool {

    public static int getArrowForExpand(boolean pIsOpen) {
        return pIsOpen ? R.drawable.is_arrow_white_down_32 : R.drawable.is_arrow_white_next_32;
    }

    public static int getNewArrowForExpand(boolean pIsOpen) {
        return pIsOpen ? R.drawable._new_ic_arrow_up_orange : R.drawable._new_ic_arrow_down_white;
    }

    public static int getArrowForExpandEsport(boolean pIsOpen) {
        return pIsOpen ? R.drawable._new_ic_arrow_up_gray : R.drawable._new_ic_arrow_down_gray;
    }

    public static int getArrowForExpandWhite(boolean pIsOpen) {
        return pIsOpen ? R.drawable._new_ic_arrow_up_white : R.drawable._new_ic_arrow_down_white;
    }

    public static int getFavourite(boolean pIsFav,boolean pIsPin){
        return pIsFav ? com.selrevan.gui.R.drawable.icon_star_orange : com.selrevan.gui.R.drawable.icon_star_lightblue;
    }

    public static int getFavouriteNewEsport(boolean pIsFav){
        return pIsFav ? com.selrevan.gui.R.drawable.icon_star_orange : R.drawable._new_is_star_gray;
    }

    public static int getPinFavourite(boolean pIsFav,boolean pIsPin){
        // In pin mode, bookmark icons replace the pin icons.
        if (pIsPin) {
            return pIsFav ? R.drawable.ic_bookmark_checked_20 : R.drawable.ic_bookmark_default_20;
        }
        return pIsFav ? R.drawable._new_ic_pin_selected : R.drawable._new_ic_pin_unselected;
    }

    public static int getStatusBarHeight() {
        Resources resources = App.context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, and that sends the code
        // to the density-based estimate below.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        int marshmallow = 23;
        // The fallback is 24dp from API 23 on and 25dp before it, scaled by density and rounded
        // up. For example, 24 × 2.75 = 66 pixels.
        int resultMultiplier = (Build.VERSION.SDK_INT >= marshmallow) ? 24 : 25;
        return (int) Math.ceil(resultMultiplier * resources.getDisplayMetrics().density);
    }

    public static int getHomePageTileHeight() {

        float ratio = HomeFragment.ROW_RATIO;
        // Both outer paddings and six tile margins are taken out of the width before it is divided
        // by the row ratio.
        float tilesTotalPadding = 2 * App.getDimenRes(R.dimen._new_sport_tile_layout_margin);
        float tilesTotalMargin = 6 * App.getDimenRes(R.dimen._new_sport_tile_margin);
        double multiply = 0.9057;
        int pageWidth;
        if(App.envrs.isTablet){
         // On tablets, tiles are sized against 66% of the app width.
         pageWidth = (int)(App.appWidth*0.66);
        } else {
            pageWidth = App.appWidth;
        }
        // Example: a width of 1080, padding of 32, margins of 48 and a ratio of 2 give (1000 / 2)
        // × 0.9057 = 452.85, which the cast truncates to 452.
        int tileHeight = (int) ((((pageWidth - tilesTotalPadding - tilesTotalMargin )/ratio)*multiply));

        return tileHeight;
    }

}
