package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;
import java.util.Comparator;

public class BundleList extends EntityList<BundleItem> {

    /**
     * Orders by the order field via Func.compare. Collections.sort is stable, so equal orders keep
     * their current sequence. Lists of 0 or 1 items are left untouched.
     */
    public synchronized void sort() {
        if ( size() > 1 ) {
            Collections.sort(this, new Comparator<BundleItem>() {
                /**
                 * Compare order of bundles.
                 *
                 * @param b1 bundle 1
                 * @param b2 bundle 2
                 *
                 * @return result of comparing the orders of b1 and b2
                 */
                @Override
                public int compare(BundleItem b1, BundleItem b2) {
                    return Func.compare(b1.order, b2.order);
                }
            });
        }
    }
}
