/*
 * Records, per odd id, the latest value seen and when it last changed. add creates an entry on
 * first sight and resets the timestamp only when the value differs. get returns the recorded value
 * while the entry is active, and otherwise the odd's current value.
 */
package cz.teldedex.lib.util;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.OddItem;

/**
 * Keeps the last known odd values and the time they changed.
 */
public class OddHistory {


	private EntityList<Item> mList = new EntityList<Item>();

	public void add(OddItem value) {
		if (value != null) {
			Item item = mList.getId(value.id);
			if (item == null) {
				item = new Item();
				item.id = value.id;
				mList.add(item);
			}

			if (value.getValue() != item.value) {
				item.value = value.getValue();
				item.timestamp = DateTime.getNow();
			}
		}
	}

	public double get(OddItem value) {
		Item item = mList.getId(value.id);
		if ((item != null) && item.isActive()) {
			return item.value;
		} else {
			return value.getValue();
		}
	}

	private static class Item extends EntityItem {
		/** Last known odd value */
		double value = 1; 
		/** Time of the last change */
		long timestamp = -1;

		boolean isActive() {
			// Active while fewer milliseconds than the configured lifetime have passed since the
			// last change.
			return DateTime.getNow() < (timestamp + LibMain.setting.getInteger(R.integer.lib_odd_history_lifetime));
		}
	}
}
