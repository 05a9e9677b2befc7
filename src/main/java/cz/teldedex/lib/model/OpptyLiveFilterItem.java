/*
 * Plain holder for a live oppty filter; toString returns the name for display lists.
 */
package cz.teldedex.lib.model;

public class OpptyLiveFilterItem {

	public int      order          = -1;
	public String   name           = "";
	public long[]   opptyTypes    = new long[0];
	public String[] oddNames       = new String[0];
	
	@Override
	public String toString() {
		return name;
	}

}
