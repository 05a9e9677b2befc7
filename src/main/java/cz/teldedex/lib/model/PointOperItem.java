/*
 * Holds one point operation row read from keys prefixed with a dash. Each field keeps its current
 * value when its key is missing, so the defaults of -1 and empty text remain after a first parse
 * without them.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;

public class PointOperItem extends EntityItem {

	public int type = -1;
	public String balance = "";
	public String date = "";
	public String value = "";
	public String detail = "";
	public int direction = -1;
	public int type_direction = -1;
	
	@Override
	public void parseFrom(DataApiItem item) {
		type           = item.getInteger("-type",           	 type);
		balance        = item.getString("-balance",			 balance);
		date           = item.getString("-date",              date);
		value		   = item.getString("-value",			 value);
		detail		   = item.getString("-detail",			 detail);
		direction      = item.getInteger("-direction",		 direction);
		type_direction = item.getInteger("-type-direction",  type_direction);
	}

}
