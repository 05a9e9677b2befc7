/*
 * Group entry for expandable lists: child is the entity shown as the group header and identifies
 * the group, items holds its children, and isOpen records whether it is expanded.
 */
package cz.teldedex.lib.base;

import cz.teldedex.lib.model.OpptyItem;

public class EntityExpandItem
        extends EntityItem {

    public boolean isAlone = false;
    public boolean isOpen = true;
    public EntityItem child = new EntityItem();
    public EntityList<EntityItem> items = new EntityList<>();
    public boolean isMultiOppty = false;

    @Override
    public String toString() {
        return (child instanceof OpptyItem
                        ? "[" + ((OpptyItem) child).bundleOrder + " | " + ((OpptyItem) child).order + "] "
                        + ((OpptyItem) child).name
                        : child.name + " " + child.id + " " + isOpen);
    }
}
