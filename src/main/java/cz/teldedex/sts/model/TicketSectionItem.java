/*
 * Ticket section row whose view type comes from the caller and whose id is computed from its name.
 */
package cz.teldedex.sts.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.EntityItem;

public class TicketSectionItem extends EntityItem {
    public TicketSectionItem(int viewType, String name) {
        this.viewType = viewType;
        this.name = name;
        this.id = Convert.stringToId(this.name);
    }
}
