/*
 * Request that sets one ticket parameter, the client online notification flag, to 1 or 0; the
 * nested Parameter is serialized with the keys -name and -value.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class TicketModifyRequest extends RequestApi
{
    public String ticketID;
    public Parameter parameter;

    public TicketModifyRequest(String pID, boolean pState)
    {
        ticketID = pID;
        parameter = new Parameter();
        parameter.name = "ticket_client_online_notification";
        parameter.value = pState ? "1" : "0";
    }

    public static class Parameter
    {
        @SerializedName("-name")
        public String name;

        @SerializedName("-value")
        public String value;
    }
}
