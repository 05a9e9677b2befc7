/*
 * Fills the placeholder child row of the match-detail list, putting the opportunity's
 * allowCombination text in the info line and its opptyNote in the detail line.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.R;

public class PrematchDetailEmptyHolder extends ViewHolder<OpptyItem> {
    TextView infoText, detailText;

    public PrematchDetailEmptyHolder(View contentView) {
        this.contentView = contentView;
        this.infoText = (TextView) findView(R.id.infoText);
        this.detailText = (TextView) findView(R.id.infoTextDetail);
    }

    /**
     * Only the child-row form of fillView is overridden; the position and line arguments are not
     * used.
     */
    @Override
    public void fillView(OpptyItem item, int groupPosition, int childPosition, EntityExpandItem line) {
        infoText.setText(item.allowCombination);
        detailText.setText(item.opptyNote);
    }
}
