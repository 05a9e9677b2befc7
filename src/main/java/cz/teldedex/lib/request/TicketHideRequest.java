/*
 * Request body naming one ticket, serialized under the key id-ticket and empty by default.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class TicketHideRequest extends RequestApi
{
    @SerializedName("id-ticket")
    public String ticketID = "";
}
