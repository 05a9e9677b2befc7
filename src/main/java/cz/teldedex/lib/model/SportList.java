/*
 * Finds sports by sport id, name or code, returning the first match or null, with helpers that
 * zero one kind of count and that drop sports with no counts left. sort orders the sports by name
 * with CzechComparator, replacing any inherited ordering.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.tool.CzechComparator;

import java.util.Collections;
import java.util.Comparator;

public class SportList extends EntityList<SportItem> {
    /**
     * An argument of -1 returns null without scanning. The int argument is widened so that it can
     * be compared with the long idSport.
     */
    public synchronized SportItem getIdSport(int idSport) {
        if (idSport != -1) {
            for (SportItem item : this) {
                if (idSport == item.idSport) return item;
            }
        }
        return null;
    }

    public synchronized SportItem getNameSport(String name) {
        if (Func.isNoEmpty(name)) {
            for (SportItem item : this) {
                if (Func.isEquals(name, item.name)) return item;
            }
        }
        return null;
    }

    public synchronized SportItem getCodeSport(String code) {
        if (Func.isNoEmpty(code)) {
            for (SportItem item : this) {
                if (Func.isEquals(code, item.code)) return item;
            }
        }
        return null;
    }

    synchronized public void xxx_clearCount(boolean isLive) {
        for (SportItem item : this) {
            // With isLive true, premCount is zeroed and liveCount is kept; with false, liveCount
            // is zeroed and premCount is kept.
            item.premCount = (isLive) ? 0 : item.premCount;
            item.liveCount = (isLive) ? item.liveCount : 0;
        }
    }

    synchronized public void xxx_removeInvalid() {
        // Walking backwards keeps the indices of items not yet visited unchanged while items are
        // removed.
        for (int i = size() - 1; i >= 0; i--) {
            SportItem sport = get(i);
            if (sport.premCount == 0 && sport.liveCount == 0) {
                remove(i);
            }
        }
    }

    @Override
    public synchronized void sort() {
        Collections.sort(this, new Comparator<SportItem>() {
            final CzechComparator czComparator = new CzechComparator();

            public int compare(SportItem m1, SportItem m2) {
                return czComparator.compare(m1.name, m2.name);
            }
        });
    }

}
