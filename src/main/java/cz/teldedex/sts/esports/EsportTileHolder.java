/*
 * Binds one region item to a tile view and opens the matching screen when the tile is tapped. The
 * constructor looks up the child views once and registers the holder as the click listener on the
 * tile layout. setValues or setAllsportsValues then store the item and a clickable flag, which
 * onClick reads later, so a tap does nothing until one of them has run. A tap on the all-sports
 * code opens the home screen; a tap on any other item opens the region detail and sends a tracking
 * event.
 */
package cz.teldedex.sts.esports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.HomeFragment;

import java.util.HashMap;
import java.util.Map;

public class EsportTileHolder implements View.OnClickListener {
    public static String ALL_SPORT_CODE = "all_sports";

    View contentView, backGroundView;
    ImageView mSportImage, mSportFavourite;
    TextView mSportName;

    RegionItem regionItem;
    boolean clickable = false;

    public EsportTileHolder(View view) {
        view.findViewById(R.id.layout_sport_tile).setOnClickListener(this);
        backGroundView = view.findViewById(R.id._new_tile_background);
        backGroundView.setBackgroundResource(R.drawable._new_esport_tile_selector);

        mSportImage = (ImageView) view.findViewById(R.id.sportImage);
        mSportName = (TextView) view.findViewById(R.id.sportName);
        mSportFavourite = (ImageView) view.findViewById(R.id.sportFavourite);
        contentView = view;
    }

    /* util */

    public void setValues(RegionItem _item, boolean _clickable) {
        regionItem = _item;
        clickable = _clickable;

        // A disabled tile is dimmed to 40% opacity and gets the disabled background; an enabled
        // one is fully opaque and uses the normal selector.
        setAlpha(clickable ? 1.0f : 0.4f);
        backGroundView.setBackgroundResource(clickable ? R.drawable._new_esport_tile_selector : R.drawable._new_esport_tile_disable_selector);

        regionItem.setEsportNewIcon(mSportImage, App.getColorRes(R.color._new_white));
        mSportName.setText(regionItem.name);
        setHidden(false);
    }

    public void setAllsportsValues(RegionItem _item, boolean _clickable) {
        regionItem = _item;
        clickable = _clickable;

        // Unlike setValues, this leaves alpha and background as an earlier call or the constructor
        // set them.
        mSportImage.setImageResource(R.drawable._new_icon_all_sports);
        mSportName.setText(regionItem.name);
        setHidden(false);
    }

    public void setHidden(boolean hidden) {
        // Image and name become INVISIBLE, so the tile keeps its size, while the favourite mark is
        // taken out of the layout with GONE.
        if (hidden) {
            mSportImage.setVisibility(View.INVISIBLE);
            mSportName.setVisibility(View.INVISIBLE);
            mSportFavourite.setVisibility(View.GONE);
        } else {
            mSportImage.setVisibility(View.VISIBLE);
            mSportName.setVisibility(View.VISIBLE);
            // Without an item, the favourite mark keeps its previous visibility.
            if (regionItem != null)
                mSportFavourite.setVisibility(regionItem.isFavourite() ? View.VISIBLE : View.GONE);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public void setAlpha(float alpha) {
        mSportImage.setAlpha(alpha);
        mSportName.setAlpha(alpha);
    }

    /* onClick */

    @Override
    public void onClick(View view) {
        if (App.screen == null)
            return;

        // A tap before an item is bound, or on a tile bound as not clickable, is ignored.
        if (regionItem == null || !clickable)
            return;

        if (regionItem.code.equals(ALL_SPORT_CODE))
            App.screen.contentAdd(HomeFragment.class, null);
        else {
            App.screen.contentAdd(EsportRegionDetailFragment.class, regionItem);
            trackingTileWithFilter(regionItem.name);
        }
    }

    /**
     * Logs a tile_click page view with the tapped region name and the name of the selected bottom
     * navigation tab; it reads App.screen, which onClick has already checked is non-null.
     */
    private void trackingTileWithFilter(String sport) {
        Map<String, Object> custom = new HashMap<String, Object>();

        //tracking dalsi parametr
        custom.put("filter_tab", App.screen.bottomNavigation.getSelectedName());
        custom.put("event_details", sport);
        App.getTracking().logPageviewEvent("tile_click", "ESport", custom);
    }

}
