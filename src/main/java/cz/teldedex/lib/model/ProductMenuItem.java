/*
 * Side menu entry with an optional coloured mark text and an order.
 */
package cz.teldedex.lib.model;

public class ProductMenuItem extends SideItemMenu {

	public String markText = "";
	public String markTextColor = "";
	public String markColor = "";
	public int order = -1;
}
