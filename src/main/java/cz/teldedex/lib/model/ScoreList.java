/*
 * Returns the last score, or a new "0:0" item that is not added to the list when the list is
 * empty.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.base.EntityList;

public class ScoreList extends EntityList<ScoreItem> {
    public ScoreItem getLast() {
        if (!isEmpty()) {
            return get(size() - 1);
        } else {
            ScoreItem item = new ScoreItem();
            item.setScore("0:0");
            return item;
        }
    }
}
