/*
 * Opportunity-filter request for one league; the constructor turns the ids into strings, so 1234
 * and 5 become "1234" and "5", while dateFilter stays empty.
 */
package cz.teldedex.lib.request;

import cz.teldedex.lib.api.RequestApi;

public class LeagueForOpptyFilterRequest extends RequestApi {
    public String league = "";
    public String opptyType = "";
    public String dateFilter = "";

    public LeagueForOpptyFilterRequest(long idLeague,  int opptyType){
        this.league = String.valueOf(idLeague);
        this.opptyType = String.valueOf(opptyType);
    }
}
