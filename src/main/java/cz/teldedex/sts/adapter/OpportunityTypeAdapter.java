/*
 * Fills a list of opportunity filter bundles for one league, each shown through
 * OpptyFilterItemHolder. onRefreshData asks the prematch server for the filters and copies every
 * returned bundle into the main list. It picks the form of that request by whether the linked
 * fragment is showing a virtual league.
 */
package cz.teldedex.sts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OpptyFilterBundle;
import cz.teldedex.lib.model.OpptyFilterList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.OpportunityTypeFragment;
import cz.teldedex.sts.holder.OpptyFilterItemHolder;
import cz.teldedex.sts.tool.StsTool;

/**
 * Implementation of EntityAdapter using EntityList which contains EntityItems<br>
 * Uses {@link OpptyFilterItemHolder}
 */
public class OpportunityTypeAdapter extends EntityAdapter {
    public OpportunityTypeFragment mFragment;
    /**
     * Set by the caller before a refresh; it is the league id passed to every loadOpptyFilter call
     * and stays 0 until assigned.
     */
    public long idLeague;

    /**
     * Constructor of new adapter instance
     *
     * @param fragment fragment on which the adapter will be linked
     */
    public OpportunityTypeAdapter(OpportunityTypeFragment fragment) {
        super(fragment.getLibActivity());
        mFragment = fragment;
    }

    @Override
    protected ViewHolder<?> onCreateView(LibActivity logActivity, LayoutInflater inflater, int pos, int entityType, ViewGroup parent) {
        View view = inflater.inflate(R.layout._new_oppty_filter_item, parent, false);
        return new OpptyFilterItemHolder(view, inflater, this);
    }

    @Override
    protected boolean onRefreshData(EntityList<EntityItem> mainList) {
        OpptyFilterList bundle;
        // With a virtual league fragment, the request uses its last match time and current round
        // and sends no filter date, and virtual tennis sends no round. Otherwise the date selected
        // in bottom navigation is used, with an empty time and no round.
        if (mFragment.mLeagueVirtualFragment != null) {
            bundle = App.server.prem.loadOpptyFilter(idLeague, null, mFragment.mLeagueVirtualFragment.lastMatchDateTime, StsTool.isSportVirtualTenis(mFragment.mLeagueVirtualFragment.leagueItem.region.sport) ? null : mFragment.mLeagueVirtualFragment.mVsportSeassonHolder.currentRound.round);
        } else {
            bundle = App.server.prem.loadOpptyFilter(idLeague, App.screen.bottomNavigation.getSelectedFilterDate(), "", null);
        }
        EntityList<OpptyFilterBundle> list = bundle.getBundleList();
        for (EntityItem obj : list) {
            mainList.add(obj);
        }
        // Always reports success; an empty bundle list just leaves mainList unchanged.
        return true;
    }
}
