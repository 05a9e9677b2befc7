/*
 * Holds a count with min and max limits; toString prints them as "count { min | max}".
 */
package cz.teldedex.lib.model;

public class BetErrorItem {
	public int    count = 0;
	public double min   = 0.0d;
	public double max   = 0.0d;


	public BetErrorItem(int count){
		this.count = count;
	}


	@Override
	public String toString() {
		return this.count+" { "+this.min+" | "+this.max+"}";
	}
}
