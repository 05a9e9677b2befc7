/*
 * Holds the state shared by the betting classes: listener, coupon and last response, each null
 * until set. getRowId returns an empty string while there is no response.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.model.CouponItem;
import cz.teldedex.lib.request.TicketBettingResponse;

abstract class Betting_Members extends Betting_Constants
{
    public BettingTool.Listener listener = null;
    public CouponItem coupon = null;
    public TicketBettingResponse response = null;

    public String getRowId()
    {
        return response != null ? response.rowID : "";
    }

}
