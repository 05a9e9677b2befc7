/*
 * Serializable base entity whose identity is its id: equals compares ids only, so two items with
 * the same id are equal whatever their names. The default -1 marks an item without an id.
 */
package cz.teldedex.lib.base;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;

import java.io.Serializable;

public class EntityItem
        implements Serializable {

    public long id = -1;
    public String name = "";
    public int dataType = -1;
    public int viewType = -1;
    public boolean isSelected = false;

    public EntityItem() {
    }

    public EntityItem(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return (this == o ? true
                : (o instanceof EntityItem) ? id == ((EntityItem) o).id
                        : false);
    }

    /**
     * Unchecked cast; a wrong target type fails only where the result is used.
     */
    public <T extends EntityItem> T cast() {
        return (T) this;
    }

    public void parseFrom(DataApiItem item) {
    }

    public boolean isFavourite() {
        return false;
    }

    public void favouriteInvert() {
    }

    public int compare(EntityItem item) {
        return item == this ? 0
                : item != null ? Func.compareInv(this.viewType, item.viewType)
                        : -1;
    }

    /**
     * Only the name is converted through Convert.textToAscii; the search text is used as given.
     */
    public boolean isContainsText(String text) {
        return (Convert.textToAscii(this.name, true).indexOf(text) > -1);
    }

    @Override
    public String toString() {
        return name;
    }
}
