/*
 * Shows one score line: its name and both contestants' values. The shorter value is padded with
 * two spaces, and an empty one shows as "-".
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.ScoreItem;
import cz.teldedex.sts.R;

public class ScoreHolder extends ViewHolder<ScoreItem> {

    public TextView name = null;
    public TextView value1 = null;
    public TextView value2 = null;

    /**
     * @param pane - View
     */
    public ScoreHolder(View pane) {
        // Views are looked up through pane rather than contentView. A null pane leaves all three
        // null, and fillView then skips them.
        this.pane = pane;

        if (this.pane != null) {
            name = (TextView) this.pane.findViewById(R.id.scoreNameText);
            value1 = (TextView) this.pane.findViewById(R.id.scoreValue1Text);
            value2 = (TextView) this.pane.findViewById(R.id.scoreValue2Text);
        }
    }

    /**
     * @param item     - 列表背後的那一筆資料
     * @param position - 該資料所在的位置(index)
     */
    @Override
    public void fillView(ScoreItem item, int position) {

        if (name != null) {
            name.setText(item.name);
        }
        String c1 = item.contestant1;
        String c2 = item.contestant2;
        // Only the shorter string gets two leading spaces, e.g. "10" and "3" become "10" and "
        // 3". Values of equal length stay as they are.
        if(c1.length() > c2.length()){
            c2 = "  " + c2;
        }else if(c1.length() < c2.length()){
            c1 = "  " + c1;
        }

        if (value1 != null) {
            // The emptiness check reads the unpadded contestant value.
            value1.setText(Func.isEmpty(item.contestant1) ? "-" : c1);
        }

        if (value2 != null) {
            value2.setText(Func.isEmpty(item.contestant2) ? "-" : c2);
        }
    }

}
