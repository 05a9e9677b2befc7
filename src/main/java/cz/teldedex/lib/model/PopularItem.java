/*
 * Holds one popular entry; parseFrom resets id, name, order and code to defaults whenever a key is
 * missing, instead of keeping old values.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;

public class PopularItem extends EntityItem {

	public int order = -1;
	public String code = "";
	
	@Override
	public void parseFrom(DataApiItem item) {
		id     = item.getLong("-id",               -1);
		name   = item.getString("-name",           "");
		order  = item.getInteger("-liveOrder",		-1);
		code   = item.getString("-sport-code",		"");
	}
}
