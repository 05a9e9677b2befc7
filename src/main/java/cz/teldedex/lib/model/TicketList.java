/*
 * A typed list of TicketItem entries with no members beyond EntityList.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityList;

public class TicketList extends EntityList<TicketItem> {
}
