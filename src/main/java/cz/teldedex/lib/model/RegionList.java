/*
 * Holds regions and finds them with linear scans that return the first match in list order, so
 * duplicate codes resolve to the earliest entry. The list can be reordered in place, either by
 * each item's order value or alphabetically by name, and both sorts are synchronized on the list.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.tool.CzechComparator;

import java.util.Collections;
import java.util.Comparator;

public class RegionList extends EntityList<RegionItem> {

    public boolean isExistCode(String code) {
        for (int i = 0; i < size(); i++) {
            if (get(i).code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    public RegionItem getCode(String code) {
        for (int i = 0; i < size(); i++) {
            if (get(i).code.equals(code)) {
                return get(i);
            }
        }
        return null;
    }

    /**
     * Each element is tested by code and then by id before the scan moves on, so the earliest
     * element matching either one wins. If element 0 shares only the id and element 3 shares the
     * code, element 0 is returned. The result is null when nothing matches.
     */
    public RegionItem getIdorCode(RegionItem ride) {
        RegionItem result = null;
        for (int i = 0; i < size(); i++) {
            if (get(i).code.equals(ride.code)) {
                result = get(i);
                break;
            }
            if (get(i).id == ride.id) {
                result = get(i);
                break;
            }
        }
        return result;
    }


    @Override
    public synchronized void sort() {
        Collections.sort(this, new Comparator<RegionItem>() {
            public int compare(RegionItem m1, RegionItem m2) {
                return Func.compare(m1.order, m2.order);
            }
        });
    }

    public synchronized void sortAlphabet() {
        Collections.sort(this, new Comparator<RegionItem>() {
            final CzechComparator czComparator = new CzechComparator();

            public int compare(RegionItem m1, RegionItem m2) {
                return czComparator.compare(m1.name, m2.name);
            }
        });
    }

}
