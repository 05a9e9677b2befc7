/*
 * Synchronized list of groups kept unique by their child's id. add rejects null and any group
 * whose child id is already present, and get returns null instead of throwing for an out-of-range
 * index. getId searches linearly by child id and getItemId by the group's own id; in both, id -1
 * never matches.
 */
package cz.teldedex.lib.base;

import java.util.ArrayList;

public class EntityExpandList<T extends EntityExpandItem>
        extends ArrayList<T> {

    @Override
    public synchronized boolean add(final T val) {
        if (val != null && getId(val.child.id) == null) {
            return super.add(val);
        }
        return false;
    }

    @Override
    public synchronized T get(int idx) {
        if (idx > -1 && idx < this.size()) {
            return super.get(idx);
        }
        return null;
    }

    public synchronized T getId(long id) {
        if (id != -1) {
            for (T item : this) {
                if (item.child != null) {
                    if (id == item.child.id) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public synchronized boolean isExistId(long id) {
        return getId(id) != null;
    }

    public synchronized T getItemId(long id) {
        if (id != -1) {
            for (T item : this) {
                if (id == item.id) {
                    return item;
                }
            }
        }
        return null;
    }

    public synchronized boolean isItemExistId(long id) {
        return getItemId(id) != null;
    }
}
