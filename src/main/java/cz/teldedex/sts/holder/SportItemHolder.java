/*
 * Binds a SportItem to a sport list row with its name, icon, favourite star and prematch and live
 * counts. Which counts are visible follows the bottom navigation's current filter, read again on
 * each bind. The star toggles the item's favourite flag through onClick.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

public class SportItemHolder extends ViewHolder<SportItem> implements View.OnClickListener {


    ImageView sportItemImage = null;
    TextView sportItemText = null;
    ImageView sportItemFavorite = null;
    TextView premCount = null;
    TextView liveCount = null;
    RelativeLayout layoutLiveCount = null;
    RelativeLayout layoutPremCount = null;

    SportItem mItem = null;

    public SportItemHolder(View contentView) {
        this.contentView = contentView;
        // A null contentView leaves every view field null, and the null checks in fillView and
        // refreshFavourite then skip that drawing. The favourite listener is attached once here,
        // not on each bind.
        if (this.contentView != null) {
            sportItemImage = (ImageView) findView(R.id.sportItemImage);
            sportItemText = (TextView) findView(R.id.sportItemText);
            premCount = (TextView) findView(R.id.premCount);
            liveCount = (TextView) findView(R.id.liveCount);
            layoutLiveCount = (RelativeLayout) findView(R.id.layout_live_count);
            layoutPremCount = (RelativeLayout) findView(R.id.layout_prem_count);
            sportItemFavorite = (ImageView) findView(R.id.sportItemFavorite);
            sportItemFavorite.setOnClickListener(this);
        }
    }

    @Override
    public void fillView(SportItem item, int position) {
        mItem = item;

        if (sportItemText != null) {
            sportItemText.setText(mItem.name);
        }

        if(sportItemImage != null) {
            sportItemImage.setImageBitmap(mItem.getIcon());
        }

        if (sportItemFavorite != null) {
            sportItemFavorite.setImageResource(UITool.getFavourite(mItem.isFavourite(), true));
        }

        // Filter 200 hides the prematch count and shows the live count. Filter 100 shows both, and
        // any other value shows only the prematch count.
        int currentBottomNavItemId = App.screen.bottomNavigation.getCurrentFilter();
        boolean premVisible = currentBottomNavItemId != 200;

        if(premCount != null) {
            premCount.setVisibility(premVisible ? View.VISIBLE : View.GONE);
            layoutPremCount.setVisibility(premVisible ? View.VISIBLE : View.GONE);
            premCount.setText(""+mItem.premCount);
        }

        if(liveCount != null) {
            boolean liveVisible = currentBottomNavItemId == 200 || currentBottomNavItemId == 100;
            liveCount.setVisibility(liveVisible ? View.VISIBLE : View.GONE);
            layoutLiveCount.setVisibility(liveVisible ? View.VISIBLE : View.GONE);
            liveCount.setText(""+mItem.liveCount);
        }

        refreshFavourite();
    }

    private void refreshFavourite() {
        if (sportItemFavorite != null) {
            if (mItem != null) {
                sportItemFavorite.setImageResource(UITool.getFavourite(mItem.isFavourite(), true));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind, while mItem is null, are ignored. Otherwise the click is
        // logged, the item's favourite is flipped, the change is reported to tracking and the star
        // is repainted.
        if (v == sportItemFavorite) {
            if (mItem != null) {
                CrashlyticsHelper.INSTANCE.buttonClicked("SportItemHolder_sportItemFavorite");
                mItem.favouriteInvert();
                TrackToolUtils.trackSportItemFavouriteChange(mItem);
                refreshFavourite();
            }
        }
    }

}
