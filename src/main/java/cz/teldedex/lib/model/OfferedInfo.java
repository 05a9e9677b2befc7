/*
 * Holds a list of offered info items and can filter them by type. The getter returns the held list
 * itself, and the setter stores the given list without copying it. Changes made through either are
 * therefore shared with the caller.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.InfoItem;

import java.util.ArrayList;

public class OfferedInfo {

    private ArrayList<OfferedInfoItem> offeredInfoItems;

    public OfferedInfo() {
        offeredInfoItems = new ArrayList<>();
    }

    public ArrayList<OfferedInfoItem> getOfferedInfoItems() {
        return offeredInfoItems;
    }

    public ArrayList<OfferedInfoItem> getOfferedInfoItemsByType(String pType) {
        ArrayList<OfferedInfoItem> data = new ArrayList<>();
        // Builds a new list each call; a null pType matches nothing and gives an empty list.
        for (OfferedInfoItem item : offeredInfoItems) {
            if (item.type.equals(pType)) {
                data.add(item);
            }
        }

        return data;
    }

    public boolean isEmpty() {
        return offeredInfoItems.isEmpty();
    }

    public void setOfferedInfoItems(ArrayList<OfferedInfoItem> offeredInfoItems) {
        this.offeredInfoItems = offeredInfoItems;
    }

    public static class OfferedInfoItem extends InfoItem {

        public String tittle = "";

    }

}
