/*
 * Splits a "home:away" score string into two contestant parts and classifies the score as empty,
 * zero-zero or scoring.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;

public class ScoreItem extends EntityItem {
    public String contestant1 = "";
    public String contestant2 = "";

    public ScoreItem() {
        viewType = 8;
    }

    public void setScore(String score) {
        contestant1 = "";
        contestant2 = "";
        if (Func.isNoEmpty(score)) {
            // Exactly two parts are required: "2:1" gives "2" and "1". Both "2:1:0" and "2:" leave
            // the fields empty, the latter because split drops the trailing empty part.
            String[] s = score.split(":");
            if (s.length == 2) {
                contestant1 = s[0];
                contestant2 = s[1];
            }
        }
    }

    public boolean isEmpty() {
        return contestant1.isEmpty() && contestant2.isEmpty();
    }

    public boolean isDoubleZero() {
        return contestant1.equals("0") && contestant2.equals("0");
    }

    public boolean isPoint() {
        return !isEmpty() && !isDoubleZero();
    }

    @Override
    public String toString() {
        return contestant1 + ":" + contestant2;
    }
}
