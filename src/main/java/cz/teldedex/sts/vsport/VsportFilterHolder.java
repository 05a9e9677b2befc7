/*
 * VsportFilterHolder drives the filter row of the vsport screen. For virtual horse or dog leagues
 * it shows a spinner of the filters for the current round's finish time. A pick is stored in
 * selectedFilter, and the fragment is asked to run VSPORT_FILTER_CHANGE. Other leagues get a
 * button labelled with the first item's main oppty name, which opens OpportunityTypeFragment.
 * refreshData must run after round data changes so that the stored selection is re-resolved by
 * bundle id against the new filters.
 */
package cz.teldedex.sts.vsport;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.VsportFilters;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.OpportunityTypeFragment;

import java.util.List;

public class VsportFilterHolder extends UIHolder implements View.OnClickListener {

    private VsportFragment mFragment;
    private Button mFilterButton;

    private Spinner mFilterSpinner;
    private TextView opptyFilterText;

    /**
     * Null means nothing is picked yet, and refreshView then reloads the filter list itself.
     */
    public VsportFilters.Filter selectedFilter = null;
    private VsportFilters filters = new VsportFilters();


    public VsportFilterHolder(View v, VsportFragment mFragment) {
        contentView = v;
        this.mFragment = mFragment;

        opptyFilterText = (TextView) findView(R.id.opptyFilterText);

        mFilterButton = (Button) findView(R.id.filterButton);
        mFilterSpinner = (Spinner) findView(R.id.spinner_virtual_filter);
        // Button click
        mFilterButton.setOnClickListener(this);
    }

    @Override
    public void refreshView() {
        String filterName = "";
        int i = 0;
        if(mFragment.leagueItem != null && (mFragment.leagueItem.isVirtualHorses() || mFragment.leagueItem.isVirtualDogs())) {
            mFilterButton.setVisibility(View.GONE);
            mFilterSpinner.setVisibility(View.VISIBLE);

            setText(opptyFilterText, R.string.fun_filter);
            if (selectedFilter == null) {
                // With a selection present, the list loaded by refreshData is kept so the spinner
                // positions match selectedFilter.
                filters =  mFragment.leagueItem.filters.getFiltersByRound(mFragment.mVsportSeassonHolder.currentRound.dateFinish.getDateTimeUni());
            }
            List<String> list = filters.getFiltersNames();

            // position of the selected filter
            if(selectedFilter != null) {
                for (VsportFilters.Filter filter : filters) {
                    if(filter.equals(selectedFilter)) {
                        break;
                    } else {
                        i++;
                    }
                }
            }


            // A new adapter and listener are installed on every refresh.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(App.screen, R.layout._new_vsport_filter_spinner_item, list);
            mFilterSpinner.setAdapter(dataAdapter);
            mFilterSpinner.setPopupBackgroundResource(R.drawable._new_bg_normal_primary_ultradark);

            // adding item selection listener
            mFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The size guard keeps a stale position from indexing past a filter list
                    // replaced in the meantime.
                    if(filters.size() > position) {
                        selectedFilter = filters.get(position);
                    }
                    mFragment.startAction(Const.Action.VSPORT_FILTER_CHANGE);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Index 0 is already shown by a fresh adapter, so only other positions are set.
            if(i != 0) {
                if (i < list.size()) {
                    mFilterSpinner.setSelection(i);
                }

            }
        } else{
            if(mFragment.mVsportSeassonHolder.getCurrentList().get(0) != null) filterName = mFragment.mVsportSeassonHolder.getCurrentList().get(0).mainOppty.name;
            mFilterButton.setVisibility(View.VISIBLE);
            mFilterSpinner.setVisibility(View.GONE);

            showView(mFilterButton, true);

            setText(opptyFilterText, R.string.fun_filter);

            // Capitalises the first letter, so "winner" becomes "Winner". Names of one character
            // or fewer are left unchanged.
            String str = (filterName.length() > 1)?  (filterName.substring(0,1).toUpperCase() + filterName.substring(1)) : filterName;

            mFilterButton.setText(str);
            opptyFilterText.setGravity(Gravity.START);
        }
    }

    public void refreshData() {
        if(selectedFilter != null) {
            // The round may have changed, so the old Filter object is swapped for the matching one
            // in the new list by bundleId.
            filters =  mFragment.leagueItem.filters.getFiltersByRound(mFragment.mVsportSeassonHolder.currentRound.dateFinish.getDateTimeUni());
            selectedFilter = filters.getFilterByBundleId(selectedFilter.bundleId);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFilterButton){
            App.screen.contentAdd(OpportunityTypeFragment.class, mFragment);
        }
    }

}
