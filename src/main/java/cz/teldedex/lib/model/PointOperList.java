/*
 * Typed list of point operations, adding nothing to the generic entity list.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityList;

public class PointOperList extends EntityList<PointOperItem> {

}
