/*
 * Backs league favourites with the shared LibMain.data.favouritesLeagues store, keyed by the
 * entity id.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;

class Leaguetem_Favourite extends EntityItem {


    @Override
    public boolean isFavourite() {
        return LibMain.data.favouritesLeagues.isExist(id);
    }

    @Override
    public void favouriteInvert() {
        // After the toggle, the store is saved, then the FAVOURITE_LEAGUE_CHANGE event fires, then
        // the haptic feedback runs.
        boolean fav = LibMain.data.favouritesLeagues.isExist(id);

        if (fav) {
            LibMain.data.favouritesLeagues.remove(id);
        } else {
            LibMain.data.favouritesLeagues.add(Long.valueOf(id));
        }

        LibMain.data.favouritesLeagues.save();
        LibMain.eventCall(Const.Event.FAVOURITE_LEAGUE_CHANGE);
        LibMain.envrs.hapticFavouriteChange.run();
    }
}
