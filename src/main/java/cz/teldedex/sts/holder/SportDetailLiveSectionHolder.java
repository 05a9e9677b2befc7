/*
 * Binds a SportSectionItem to a section header that shows its name and, when the item has a sport,
 * a sport icon. The isEsport flag, fixed at construction, picks the tint of esport region icons.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.model.SportSectionItem;
import cz.teldedex.sts.tool.StsTool;

public class SportDetailLiveSectionHolder extends ViewHolder<SportSectionItem> {

    SportSectionItem mItem = null;
    boolean isEsport = false;

    ImageView nameIcon = null;
    TextView nameText = null;


    public SportDetailLiveSectionHolder(View contentView, boolean isEsport) {
        this.contentView = contentView;

        nameIcon = (ImageView) findView(R.id.nameIcon);
        nameText = (TextView) findView(R.id.nameText);


        this.isEsport = isEsport;
    }

    @Override
    public void fillView(SportSectionItem item, int position) {

        mItem = item;

        if (nameText != null)
            nameText.setText(mItem.name);

        // The null checks allow layouts that lack the icon or name view. A missing sportItem
        // removes the icon with GONE.
        if (nameIcon != null) {
            if (mItem.sportItem != null) {
                nameIcon.setVisibility(View.VISIBLE);

                mItem.sportItem.setNewIcon(nameIcon, App.getColorRes(R.color._new_white));
                // For an esport sport with regions, the region icon is drawn over the sport icon
                // just set. It is tinted orange when this holder was built for esport and white
                // otherwise.
                if (StsTool.isEsport(mItem.sportItem) && !mItem.sportItem.regions.isEmpty()) {
                    mItem.esportRegion.setEsportNewIcon(nameIcon, App.getColorRes(isEsport ? R.color._new_accent_orange : R.color._new_white));
                }

            } else
                nameIcon.setVisibility(View.GONE);
        }
    }

}
