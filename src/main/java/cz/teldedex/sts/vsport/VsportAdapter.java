/*
 * VsportAdapter fills its list from the fragment's mVsportSeassonHolder. It uses the filtered list
 * when the league is virtual dogs or horses, and the current list otherwise. MatchItems flagged as
 * vsport orders get the order layout and holder; every other item gets the league detail holder,
 * linked to the fragment.
 */
package cz.teldedex.sts.vsport;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.LeagueDetailItemHolder;

public class VsportAdapter extends EntityAdapter {

    /**
     * getItemViewType returns these values, and they must stay below COUNT_TYPE_ITEM because
     * getViewTypeCount reports that number.
     */
    static final int OPPTY_ITEM         = 0;
    static final int BUNDLE_ITEM        = 1;
    static final int ORDER_ITEM         = 2;
    static final int COUNT_TYPE_ITEM    = 3;

    VsportFragment mFragment;

    public VsportAdapter(VsportFragment mFragment) {
        super(mFragment.getLibActivity());
        this.mFragment = mFragment;
    }

    @Override public int getItemViewType(int position) {
        EntityItem entity = getItem(position);
        if (entity instanceof MatchItem){
            return ((MatchItem)entity).isVsportOrder() ? ORDER_ITEM : OPPTY_ITEM;
        }
        // Any entity that is not a MatchItem counts as a bundle row.
        return BUNDLE_ITEM;
    }

    @Override protected ViewHolder<?> onCreateView(LibActivity lib, LayoutInflater inflater,
                                                   int viewId, int position, ViewGroup parent) {
        if (viewId == ORDER_ITEM){
            View v = inflater.inflate(R.layout._new_vsport_order_item, parent, false);
            return new VsportOrderItemHolder(v, mFragment);
        }
        else {
            // OPPTY_ITEM and BUNDLE_ITEM rows share this layout and holder type.
            View v = inflater.inflate(R.layout._new_league_detail_item, parent, false);

            LeagueDetailItemHolder leagueItemHolder = new LeagueDetailItemHolder(v, inflater, this);

            leagueItemHolder.setVirtualFragment(mFragment);
            return leagueItemHolder;
        }
    }

    @Override protected boolean onRefreshData(EntityList<EntityItem> entityList) {
        // The list is rebuilt from scratch on every refresh.
        entityList.clear();
        if (mFragment.leagueItem != null) {
            Log.i("TEST_VSPORT", "Adapter - onRefreshData count:" + mFragment.leagueItem);
        }
        if(mFragment.leagueItem != null && (mFragment.leagueItem.isVirtualDogs() || mFragment.leagueItem.isVirtualHorses())) {
            // getListByFilter depends on the selection held by the filter holder, so a filter
            // change only appears after this refresh runs.
            entityList.addAll(mFragment.mVsportSeassonHolder.getListByFilter());
        } else {
            entityList.addAll(mFragment.mVsportSeassonHolder.getCurrentList());
        }

        return true;
    }

    @Override public int getViewTypeCount() {
        return COUNT_TYPE_ITEM;
    }
}
