/*
 * Fills a list row with the entity's name, writing it into the row's single text view on each
 * fillView call.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.R;

public class BetGamesGroupItemHolder extends ViewHolder<EntityItem> {

    private TextView textName;

    public BetGamesGroupItemHolder(View contentView) {
        this.contentView = contentView;
        textName = (TextView) findView(R.id.textview_group_name);
    }

    @Override
    public void fillView(EntityItem item, int index) {
        textName.setText(item.name);
    }

}
