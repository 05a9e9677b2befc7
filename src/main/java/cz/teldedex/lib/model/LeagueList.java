/*
 * Searches and sorts a list of leagues by several keys; each lookup returns the first hit, or
 * null.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;

public class LeagueList extends EntityList<LeagueItem>{

    public  EntityList<LeagueItem> refreshCache = new EntityList<>();

    /**
     * An id of -1 means no id and returns null without searching.
     */
    public MatchItem getIdMatch(long id) {
        if (id != -1) {
            for (int i = 0; i < this.size(); i++) {
                MatchItem match = get(i).matches.getId(id);

                if (match != null) return match;
            }
        }
        return null;
    }

    public LeagueItem getIdLeague(long id) {
        if (id != -1) {
            for ( LeagueItem item : this ) {
                 if ( id == item.idLeague ) return item;
             }
        }
        return null;
    }

    /**
     * Matches on the region id, not the league id, so it finds the first league of that region.
     */
    public LeagueItem getLeague(long id) {
        if (id != -1) {
            for ( LeagueItem item : this ) {
                if ( id == item.region.id ) return item;
            }

        }
        return null;
    }

    public LeagueItem getLeague( String code ) {
        for ( LeagueItem item : this ) {
            if ( item.region.code.equals( code ) ) return item;
        }
        return null;
    }

        @Override
    public synchronized void sort() {
        // Sorts ascending by order.
        Collections.sort(this, ((f1, f2) -> Func.compare(f1.order, f2.order)));
    }
}
