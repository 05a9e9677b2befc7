/*
 * Bundle of odds types with its order, item count and open state. parseFrom reads the long keys
 * first and then the short keys, so the short keys override them when present. toString labels the
 * main bundle.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.EntityItem;

public class BundleItem extends EntityItem {
    public static final int MAIN_ID = 0;

    public OpptyList opptys = new OpptyList();
    public int       order  = 0;
    public int       count  = 0;

    public boolean isOpen = true;

    public BundleItem() {
        super();
        viewType  = 12;
    }


    public void parseFrom(DataApiItem dataItem) {
        name    = dataItem.getString("oppty_type_bundle_name",  name);
        order   = dataItem.getInteger("oppty_type_bundle_order",  order);

        // short keys override the long ones when present
        name    = dataItem.getString("otbn",  name);
        order   = dataItem.getInteger("otbo",  order);
    }

    public String toString(){
        String sname = this.name;


        // The main bundle (id 0) with no name prints as "ALL", for example "Name:ALL | Count:3 |
        // Order:0 | Id:0".
        if (id == MAIN_ID && Func.isEmpty(name)) {
            sname = "ALL";
        }

        StringBuilder str = new StringBuilder();

        str.append("Name:").append(sname);
        str.append(" | ");
        str.append("Count:").append(count);
        str.append(" | ");
        str.append("Order:").append(order);
        str.append(" | ");
        str.append("Id:").append(id);

        return str.toString();
    }
}
