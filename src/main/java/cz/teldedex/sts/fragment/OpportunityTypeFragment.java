/*
 * Shows the opportunity-type filters of one league and hands the chosen filter back to the
 * fragment that opened the screen. contextData decides the caller, either a LeagueDetailFragment
 * or a VsportFragment, and supplies leagueItem. Loading runs through the action lifecycle: start
 * hides the empty holder and opens a progress dialog, exec reloads the adapter data, and finish
 * repaints the list, closes the dialog and shows the empty holder if nothing came back. Picking a
 * row writes into the caller and navigates back.
 */
package cz.teldedex.sts.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.OpptyFilterBundle;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.OpportunityTypeAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.vsport.VsportFragment;

/**
 * <h1>Fragment vyberu jednoho konkretniho nabidkoveho okruhu</h1>
 */
public class OpportunityTypeFragment extends AppFragment {

    /**
     * Action id for loading the filter list. It is started on every show and on network
     * reattachment when the list is empty.
     */
    private static final int ACTION_PREMATCH_OPPTY_FILTER_LIST = 10125;

    HeaderHolder mHeader;

    /**
     * At most one of these two is set, depending on the type of contextData; the other stays null,
     * and the item click listener checks each for null.
     */
    public LeagueDetailFragment mLeagueDetailFragment;
    public VsportFragment mLeagueVirtualFragment;

    ListView mListView;
    OpportunityTypeAdapter mAdapter;
    DataListEmptyHolder mDataListEmpty;

    LeagueItem leagueItem;


    @Override
    public int getLayerId() {
        return R.layout._new_opportunity_type_fragment;
    }

    @Override
    protected void onCreateView() {

        if (contextData instanceof LeagueDetailFragment) {
            mLeagueDetailFragment = (LeagueDetailFragment) contextData;
            leagueItem = mLeagueDetailFragment.leagueItem;
        }

        if (contextData instanceof VsportFragment) {
            mLeagueVirtualFragment = (VsportFragment) contextData;
            leagueItem = mLeagueVirtualFragment.leagueItem;
        }

        mHeader = new HeaderHolder(this, contentView, false);

        mHeader.setIcon(null);
        mHeader.setTitle(R.string.fun_filterL);
        // Virtual leagues show only the league name. Others prefix the region name when a region
        // exists, so region "A" and league "B" give "A - B".
        if (contextData instanceof VsportFragment) {
            mHeader.setDescript(leagueItem.name);
        } else {
            if (leagueItem.region != null)
                mHeader.setDescript(leagueItem.region.name + " - " + leagueItem.name);
            else
                mHeader.setDescript(leagueItem.name);
        }
        mHeader.setFavouriteButton(false);

        mHeader.setAction1Button(false, -1);
        mHeader.setAction2Button(false, -1);

        mAdapter = new OpportunityTypeAdapter(this);
        // The adapter receives the league id before any load action runs.
        mAdapter.idLeague = leagueItem.idLeague;

        mDataListEmpty = new DataListEmptyHolder(contentView, -1);

        mListView = (ListView) findView(R.id.listView);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(itemClick);

    }

    @Override
    public void onShowView() {
        super.onShowView();
        startAction(ACTION_PREMATCH_OPPTY_FILTER_LIST);
    }

    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        if (event == Const.Event.NETWORK_ATTACHED) {
            if (mAdapter.isEmpty()) {
                startAction(ACTION_PREMATCH_OPPTY_FILTER_LIST);
            }
        }
    }

    @Override
    protected void onActionStart(int actionId) {
        super.onActionStart(actionId);

        if (actionId == ACTION_PREMATCH_OPPTY_FILTER_LIST) {
            mDataListEmpty.show(false);
            ProgressDialog.open(R.string.loading);
        }
    }

    @Override
    protected void onActionExec(int actionId) {
        super.onActionExec(actionId);

        // Data is refreshed only when a league was resolved from contextData.
        if (actionId == ACTION_PREMATCH_OPPTY_FILTER_LIST && leagueItem != null) {
            mAdapter.refreshData();
        }
    }

    @Override
    protected void onActionFinish(int actionId) {
        super.onActionFinish(actionId);

        if (actionId == ACTION_PREMATCH_OPPTY_FILTER_LIST) {
            mAdapter.refreshView();
            ProgressDialog.close();
            // Evaluated after the adapter repaint, so the empty holder reflects the freshly loaded
            // count.
            mDataListEmpty.show(mAdapter.isEmpty());
        }
    }

    AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int pozition, final long l) {

            // Positions at or beyond the adapter count are ignored.
            if (pozition < mAdapter.getCount()) {

                final OpptyFilterBundle item = (OpptyFilterBundle) mAdapter.getItem(pozition);//Get Filter

                if (mLeagueDetailFragment != null) {
                    mLeagueDetailFragment.selectedFilter = item;//Set Filter
                    mLeagueDetailFragment.refreshData();
                }

                // For a virtual league the filter is marked as selected and stored. The first
                // item's opportunity type is remembered under the region id as a string, and the
                // map is left unchanged when the filter has no items. The league data is then
                // marked invalid and reloaded, tagged with this caller.
                if (mLeagueVirtualFragment != null) {
                    mLeagueVirtualFragment.isFilterSelected = true;
                    mLeagueVirtualFragment.selectedFilter = item;
                    if (!item.items.isEmpty()) {
                        mLeagueVirtualFragment.leaguesOpptyFilters.put(leagueItem.region.id + "", item.items.get(0).idOpptyType);
                    }

                    if (mLeagueVirtualFragment.leagueItem != null)
                        mLeagueVirtualFragment.leagueItem.vsInvalidData = true;

                    mLeagueVirtualFragment.startVirtualLeagueDataLoad("OpportunityTypeFragment.onItemClick");
                }


                // Returns to the calling fragment after either caller has been updated.
                App.screen.contentBack();

            }
        }
    };

    @Override
    public String getSectionName() {
        return "Opportunity Type";
    }

}
