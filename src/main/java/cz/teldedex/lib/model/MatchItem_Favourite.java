/*
 * Keeps a match's favourite state as membership of its id in one of two stored lists, chosen by
 * whether the match is live. Toggling flips that membership, saves the list, then raises the
 * favourite-change event and runs the haptic callback.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.IntegerArray;

public class MatchItem_Favourite extends MatchItem_Const {

    @Override
    public boolean isFavourite() {
        return favourites().isExist(id);
    }

    @Override
    public void favouriteInvert() {
        IntegerArray fav = favourites();
        if (fav.isExist(id))
            fav.remove(id);
        else
            fav.add(id);
        fav.save();
        LibMain.eventCall(Const.Event.FAVOURITE_MATCH_CHANGE);
        LibMain.envrs.hapticFavouriteChange.run();
    }

    private IntegerArray favourites() {
        // The cast requires this object to be a MatchItem.
        return ((MatchItem) this).isLive ? LibMain.data.favouritesLive : LibMain.data.favouritesPrem;
    }
}
