/*
 * Holds a list of info items and looks them up by type, or by type and id.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.InfoItem;

import java.util.ArrayList;

public class PropagInfo {

    private ArrayList<PropagInfoItem> propagInfoItems = new ArrayList<>();

    public PropagInfo() {
    }

    /**
     * Returns the list field itself, so a caller's changes affect later lookups.
     */
    public ArrayList<PropagInfoItem> getPropagInfoItems() {
        return propagInfoItems;
    }

    public void setPropagInfoItems(ArrayList<PropagInfoItem> propagInfoItems) {
        this.propagInfoItems = propagInfoItems;
    }


    /**
     * Never returns null: with no match a new empty item comes back, whereas getItemByType returns
     * null and skips null entries.
     */
    public PropagInfoItem getItemByTypeAndId(String type, String id) {
        for (PropagInfoItem item : propagInfoItems) {
            if (item.type.equals(type) && item.id.equals(id)) {
                return item;
            }
        }
        return new PropagInfoItem();
    }

    public PropagInfoItem getItemByType(String type) {
        for (PropagInfoItem item : propagInfoItems) {
            if (item != null && item.type.equals(type)) {
                return item;
            }
        }
        return null;
    }

    public static class PropagInfoItem extends InfoItem {
        public String urlLogout = "";
        public String urlLogin = "";

        public PropagInfoItem() {
        }
    }

}
