/*
 * Defines the three display-type codes MatchItem compares against, and sets initial data and view
 * types.
 */
package cz.teldedex.lib.model;

public class MatchItem_Const extends MatchItem_OldCode {

    public static final int DISPLAY_TYPE_PRE = 0;
    public static final int DISPLAY_TYPE_RUN = 1;
    public static final int DISPLAY_TYPE_END = 2;

    MatchItem_Const() {
        dataType = 0;
        viewType = 1;
    }
}
