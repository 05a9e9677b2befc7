/*
 * List row of view type 13 whose id is computed from the fixed name "more_live_match".
 */
package cz.teldedex.sts.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.base.EntityItem;

public class SportLiveMoreItem extends EntityItem {
    public EntityItem sportItem = new EntityItem();
    public int countMatch = 0;

    public SportLiveMoreItem() {
        viewType = 13;
        name = "more_live_match";
        id = Convert.stringToId(name);
    }
}
