/*
 * View-type-0 row for a virtual session, holding session and round labels and a time. The
 * constructor replaces the default empty strings and new DateTime with the passed values, so null
 * arguments stay null.
 */
package cz.teldedex.sts.model;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.util.DateTime;

public class VirtualSesionItem extends EntityItem {
    public String sesion = "";
    public String round = "";
    public DateTime dateTime = new DateTime();

    public VirtualSesionItem(String session, String round, DateTime dateTime) {
        viewType = 0;
        this.sesion = session;
        this.round = round;
        this.dateTime = dateTime;
    }
}
