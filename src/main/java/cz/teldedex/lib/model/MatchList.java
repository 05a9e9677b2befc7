/*
 * A list of matches whose operations are synchronized on the list. setData replaces the contents
 * on the UI thread and then runs an optional callback. Iteration from any other thread goes over a
 * copy, so a reader there does not walk the list while the UI thread refills it.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class MatchList extends EntityList<MatchItem> {

    @Override
    public synchronized MatchList copy() {
        MatchList result = new MatchList();
        result.addAll(this);
        return result;
    }

    public synchronized void sortByDate() {
        Collections.sort(this, new Comparator<MatchItem>() {
            @Override
            public int compare(MatchItem lhs, MatchItem rhs) {
                // Orders by start time in milliseconds, using Func.compare on the two values.
                return Func.compare(lhs.dateStart.getMillis(), rhs.dateStart.getMillis());
            }
        });
    }

    /**
     * The lock covers only posting the runnable; clear and addAll run later on the UI thread. Any
     * change made to pData before then shows up in this list. pFinish runs after the swap and may
     * be null.
     */
    public synchronized void setData(MatchList pData, final Runnable pFinish) {
        final MatchList data = pData;
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MatchList.this.clear();
                MatchList.this.addAll(data);
                if (pFinish != null) {
                    pFinish.run();
                }
            }
        });
    }

    @Override
    public synchronized Iterator<MatchItem> iterator() {
        // On the UI thread the list is iterated directly; elsewhere the iterator walks a copy from
        // EntityList.copy, so a remove made through it does not touch this list.
        if (LibMain.isInUiThread()) {
            return super.iterator();
        } else {
            return super.copy().iterator();
        }
    }
}
