/*
 * Builds the paging parameters for a financial operations query from a date range and the records
 * already loaded; limit defaults to 100.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.RequestApi;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;

public class FinOperRequest extends RequestApi {
    public String offset = "";
    public String limit = "100";
    public String group = "";
    public String type = null;
    @SerializedName("date-from")
    public String date_from = null;
    @SerializedName("date-to")
    public String date_to = null;

    /**
     * Puts type into group, not into the type field, and derives offset from the number of records
     * in data. With no dateTo, 25 loaded records give "-25" and none give "-1"; with dateTo set,
     * 25 records give "25".
     */
    public void set(String dateFrom, String dateTo, EntityList<EntityItem> data, String type) {
        this.group = type;
        this.date_from = dateFrom;
        this.date_to = dateTo;
        int len = data.size();
        // without an end date the offset counts backwards from the newest record
        if (Func.isEmpty(dateTo)) {
            if (len > 0) {
                offset = "-" + len;
            } else {
                offset = "-1";
            }
        } else {
            offset = "" + len;
        }
    }
}
