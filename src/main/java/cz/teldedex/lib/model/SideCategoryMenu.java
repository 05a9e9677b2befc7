/*
 * Menu category with its own id, name and pack, and a copy method that filters its entries by
 * visibility.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityItem;

public class SideCategoryMenu extends EntityExpandItem {
    public String id = "";
    public String name = "";
    public int pack = -1;

    public SideCategoryMenu() {
    }

    public SideCategoryMenu(String id, String name, int pack) {
        this.id = id;
        this.name = name;
        this.pack = pack;
    }

    /**
     * The copy shares the child and the entry objects with this one. SideItemMenu entries are kept
     * only when isShow() holds, which depends on the current login state, while entries of any
     * other type are always kept.
     */
    public SideCategoryMenu copy() {
        SideCategoryMenu m = new SideCategoryMenu();
        m.id = this.id;
        m.name = this.name;
        m.pack = this.pack;
        m.isAlone = this.isAlone;
        m.isOpen = this.isOpen;
        m.child = this.child;
        m.isMultiOppty = this.isMultiOppty;
        m.dataType = this.dataType;
        m.viewType = this.viewType;
        for (EntityItem e : items) {
            if (e instanceof SideItemMenu){
                SideItemMenu item = (SideItemMenu)e;
                if (item.isShow()) {
                    m.items.add(e);
                }
            }else{
                m.items.add(e);
            }
        }
        return m;
    }
}
