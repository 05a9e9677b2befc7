/*
 * A list of odds with helpers that sort them by their order field, count them by state and copy
 * subsets into a caller's list. copy and getByOptyId lock the list while they read it.
 * fillVisibleItems reads from such a copy. Most other helpers iterate the list directly.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;

public class OddList extends EntityList<OddItem> {

    @Override
    public void sort() {
        // A concurrent change during the sort is logged and swallowed, which can leave the list
        // unsorted.
        try {
            Collections.sort(this, new Comparator<OddItem>() {
                @Override
                public int compare(OddItem lhs, OddItem rhs) {
                    return Func.compare(lhs.order, rhs.order);
                }
            });
        } catch (ConcurrentModificationException ex) {
            Dev.log.err(this, ex);
        }
    }


    public boolean isAnyOddLock() {
        for (OddItem item : this) {
            // Odds that are not enabled are ignored, even when locked.
            if (item.isEnable && item.isLock())
                return true;
        }

        return false;
    }


    public void getValidItems(OddList pOut) {
        // Every item is appended to pOut without any filter, after whatever pOut already holds.
        for (OddItem item : this) {
            pOut.add(item);
        }
    }


    public int getValidCount() {
        int count = 0;
        for (OddItem item : this) {
            // Counts only odds whose value is above 1.0.
            if (item.isNotEmpty()) {
                count++;
            }
        }

        return count;
    }


    public int getEnabledCount() {
        int count = 0;
        for (OddItem item : this) {
            if (item.isEnable)
                count++;
        }

        return count;
    }


    public void fillVisibleItems(OddList pOut) {
        // Reads from a synchronized copy; odds that are not hidden are appended to pOut.
        OddList tmp = this.copy();
        for (OddItem item : tmp) {
            if (!item.isHide()) {
                pOut.add(item);
            }
        }
    }


    /**
     * Vrátí pole idček pro jednotlivé položky
     */
    public long[] getIdList() {
        // The ids come back in list order; an empty list gives an empty array.
        long[] list = new long[size()];
        for (int i = 0; i < list.length; i++) {
            list[i] = get(i).id;
        }
        return list;
    }


    @Override
    public synchronized OddList copy() {
        OddList result = new OddList();
        result.addAll(this);
        return result;
    }


    public synchronized OddItem getByOptyId(long pOpptyId) {
        // Returns the first odd whose oppty has this id, or null if none does. Every item must
        // have an oppty.
        for (OddItem item : this) {
            if (item.oppty.id == pOpptyId) {
                return item;
            }
        }
        return null;
    }

}
