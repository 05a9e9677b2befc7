/*
 * Request for a page of tickets, at most 100 per page by default, whose set method fills the type
 * and date range and derives the paging offset from how many items the caller already holds.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.RequestApi;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;

public class TicketListRequest extends RequestApi {

    public String type = "";

    public String offset = "";
    public String limit = "100";
    public String status = "";
    @SerializedName("get-ticket-items-count")
    public String get_ticket_items_count = "1";
    @SerializedName("date-from")
    public String date_from = "";
    @SerializedName("date-to")
    public String date_to = "";

    @SerializedName("id-list")
    public String id_list = null;

    public int ecoupon = 0;

    public boolean responseStatusOk = false;

    public void set(String pDateFrom, String pDateTo, EntityList<EntityItem> pData, String pType) {
        type = pType;

        date_from = pDateFrom;
        date_to = pDateTo;

        // pData must not be null, since its size is read directly.
        int size = pData.size();

        // With no end date the offset is negative: 40 held items give -40 and an empty list gives
        // -1. With an end date, 40 items give 40.
        if (Func.isEmpty(pDateTo))
            offset = size > 0 ? "-" + size : "-1";
        else
            offset = "" + size;
    }

}
