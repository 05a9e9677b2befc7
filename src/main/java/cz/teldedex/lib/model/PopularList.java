/*
 * Orders popular entries ascending by their order field; sorting is synchronized on the list, so
 * other synchronized callers wait.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;
import java.util.Comparator;

public class PopularList extends EntityList<PopularItem> {

	@Override
	public synchronized void sort() {
		Collections.sort(this, new Comparator<PopularItem>() {
			@Override
			public int compare(PopularItem object1, PopularItem object2) {
				return Func.compare(object1.order, object2.order);
			}
		});
	}
}
