/*
 * Builds section header items whose id is derived from the name through Convert.stringToId. A
 * resource id of -1 or an empty name leaves both name and id at their inherited defaults.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;

public class SectionItem extends EntityItem {
    public boolean locked = false;

    public SectionItem() {
        viewType = 0;
    }

    public SectionItem(int resId, boolean locked) {
        viewType = 0;
        this.locked = locked;
        if (resId != -1) {
            name = LibMain.getStringRes(resId);
            id = Convert.stringToId(name);
        }
    }

    public SectionItem(String name, boolean locked) {
        viewType = 0;
        this.locked = locked;
        if(Func.isNoEmpty(name)){
            this.name = name;
            id = Convert.stringToId(name);
        }
    }
}
