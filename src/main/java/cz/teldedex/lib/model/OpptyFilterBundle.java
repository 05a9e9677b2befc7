/*
 * Groups filter items that share an id. It counts as a group when it holds more than one item, and
 * getAllCount adds up their counts.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;

public class OpptyFilterBundle extends EntityItem {

    public final EntityList<OpptyFilterItem> items = new EntityList<>();

    public OpptyFilterBundle() {

    }


    public boolean isGroup() {
        return items.size() > 1;
    }


    public int getAllCount() {
        int count = 0;
        for (OpptyFilterItem item : items) {
            count += item.opptyTypeNameCnt;
        }

        return count;
    }


    public String toString() {
        return name + " {" + items.size() + "}";
    }
}
