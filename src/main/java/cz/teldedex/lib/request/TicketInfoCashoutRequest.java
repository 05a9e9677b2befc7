/*
 * Request body carrying only a ticket ID, which stays empty until the caller sets it.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class TicketInfoCashoutRequest extends RequestApi
{
    public String ticketID = "";
}
