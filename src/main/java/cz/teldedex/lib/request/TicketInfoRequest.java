/*
 * Request body for one ticket's details, with header, preview and summary defaulting to FULL, BOTH
 * and FULL, and all-clients to 1.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.api.RequestApi;

public class TicketInfoRequest extends RequestApi {

    public String header = "FULL";
    public String preview = "BOTH";
    public String summary = "FULL";

    public String ticketID = "";

    @SerializedName("all-clients")
    public String all_clients = "1";
}
