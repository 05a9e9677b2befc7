/*
 * Synchronized list of entities kept unique by id. The plain add methods refuse null and any item
 * whose id is already present, while addForce, copyToForce and put skip the id check. Lookups
 * return null rather than throwing, and id searches and removals walk a snapshot copy.
 */
package cz.teldedex.lib.base;

import cz.teldedex.lib.Func;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public class EntityList<T extends EntityItem>
        extends ArrayList<T> {

    @Override
    public synchronized boolean add(final T val) {
        // E.g. adding an item with id 5 twice keeps one item, and the second call returns false.
        return (val == null ? false
                : getId(val.id) != null ? false
                        : super.add(val));
    }

    public synchronized boolean addToIndex(int idx, final T val) {
        if (val == null) {
            return false;
        }
        if (getId(val.id) != null) {
            return false;
        }
        super.add(idx, val);
        return true;
    }

    public synchronized boolean addForce(final T val) {
        return (val == null ? false
                : super.add(val));
    }

    public synchronized boolean add(final EntityList<? extends EntityItem> lst) {
        int size = this.size();
        for (EntityItem entity : lst) {
            T ee = (T) entity;
            add(ee);
        }
        // True when at least one item was added; duplicates are skipped without notice.
        return size != this.size();
    }

    @Override
    public synchronized T get(int idx) {
        if (idx > -1 && idx < this.size()) {
            return super.get(idx);
        }
        return null;
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return super.iterator();
    }

    public synchronized T getId(long id) {
        // Id -1 marks an unset id and is never found.
        if (id != -1) {
            for (T item : copy()) {
                if (item != null) {
                    if (id == item.id) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    public synchronized int indexOfId(long id) {
        // Unlike getId, this also matches -1.
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    public synchronized void removeById(long id) {
        if (id != -1) {
            // Iterating a copy lets remove change the list during the loop. remove uses equals,
            // which compares ids, so each match takes out one item with that id, clearing all of
            // them.
            for (EntityItem item : copy()) {
                if (item != null) {
                    if (id == item.id) {
                        this.remove(item);
                    }
                }
            }
        }
    }

    public synchronized boolean isExistId(long id) {
        return getId(id) != null;
    }

    public synchronized EntityList<T> copy() {
        EntityList<T> entity = new EntityList<>();
        entity.addAll(this);
        return entity;
    }

    public synchronized void copyTo(EntityList<? extends EntityItem> el) {
        // Goes through add, so items whose id is already in el are skipped.
        for (T item : this) {
            ((EntityList) el).add(item);
        }
    }

    public synchronized void copyToForce(EntityList<? extends EntityItem> el) {
        for (T item : this) {
            ((EntityList) el).addForce(item);
        }
    }

    public synchronized void sort() {
        Collections.sort(this, new Comparator<EntityItem>() {
            @Override
            public int compare(EntityItem item1, EntityItem item2) {
                // Orders items by id through Func.compare.
                return Func.compare(item1.id, item2.id);
            }
        });
    }

    public synchronized void sortBy(Comparator<EntityItem> comparator) {
        Collections.sort(this, comparator);
    }

    /**
     * Appends without the duplicate-id check.
     */
    public boolean put(final T val) {
        return (val == null ? false
                        : super.add(val));
    }

    /**
     * Unchecked cast of this list to a raw EntityList.
     */
    public EntityList cast() {
        return (EntityList<EntityItem>) this;
    }
}
