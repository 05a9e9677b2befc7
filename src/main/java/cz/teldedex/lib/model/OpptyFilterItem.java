/*
 * One oppty-type filter read from the API. Its id comes from the type name through
 * Convert.stringToId, so items with the same name get the same id, which OpptyFilterList uses to
 * group them.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;

public class OpptyFilterItem extends EntityItem {

    public int idOpptyType = -1;
    public String opptyTypeName = "";
    public int opptyTypeNameCnt = -1;
    public boolean selected = false;


    public OpptyFilterItem() {

    }


    public void parseFrom(DataApiItem item) {
        // Missing keys give 0 or "" here, unlike the field defaults of -1.
        idOpptyType = item.getInteger("id_oppty_type", 0);
        opptyTypeName = item.getString("oppty_type_name", "");
        opptyTypeNameCnt = item.getInteger("oppty_type_name_cnt", 0);

        name = opptyTypeName;
        id = Convert.stringToId(name);
    }
}
