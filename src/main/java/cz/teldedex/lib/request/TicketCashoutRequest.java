/*
 * Request body holding a ticket ID, a cash-out value (serialized as cashout-value) and a
 * toleration, all empty strings by default.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class TicketCashoutRequest extends RequestApi {

    public String ticketID = "";
    @SerializedName("cashout-value")
    public String cashoutValue = "";

    public String toleration = "";
}
