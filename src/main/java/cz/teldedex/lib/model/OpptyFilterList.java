/*
 * Turns a flat list of filters into bundles. Items with the same id go into one bundle, which
 * takes its name from the first item.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityList;

public class OpptyFilterList extends EntityList<OpptyFilterItem> {
    
    public OpptyFilterList() {

    }


    public EntityList<OpptyFilterBundle> getBundleList() {
        // položky se stejným id se seskupí do jednoho balíčku
        EntityList<OpptyFilterBundle> output = new EntityList<>();

        OpptyFilterBundle oppty;
        for (OpptyFilterItem item : this) {
            // Bundles appear in the order in which their id first occurs; later items with that id
            // are only added to the existing bundle.
            oppty = output.getId(item.id);
            if (oppty == null) {
                oppty = new OpptyFilterBundle();
                oppty.id = item.id;
                oppty.name = item.opptyTypeName;
                output.add(oppty);
            }
            oppty.items.put(item);
        }

        return output;
    }
}
