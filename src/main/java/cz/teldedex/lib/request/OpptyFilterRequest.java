/*
 * League filter request; the constructor stores the league id as a string, while round and
 * dateTimeFilter stay null until set.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class OpptyFilterRequest extends RequestApi {
    public String league = "";
    public String dateFilter = "";
    public String dateEndFilter = "";
    public String dateTimeFilter = null;
    public Integer round = null;

    public OpptyFilterRequest(long idLeague){
        league = String.valueOf(idLeague);
    }
}
