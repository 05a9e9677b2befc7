/*
 * Loads the dashboard calendar's match list from the live server and rebuilds the fragment's
 * calendar sport filter from it. It then keeps only the matches that pass the selected filter.
 * Each row is a DashboardMatchCalendarHolder over an inflated calendar item layout.
 */
package cz.teldedex.sts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.MatchList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.holder.DashboardMatchCalendarHolder;

public class DashboardCalendarMatchAdapter extends EntityAdapter {
	
	public DashBoardFragment mFragment;
	
	public DashboardCalendarMatchAdapter(DashBoardFragment mFragment) {
		super(mFragment.getLibActivity());
		this.mFragment = mFragment;
	}
	
	@Override
	protected boolean onRefreshData(EntityList<EntityItem> items) {
		items.clear();
		MatchList data = App.server.live.selectDashBoardCalendarMatchList();
		App.data.appInfo.setMainOpptyLive(data);



		// The filter map is emptied before it is filled, so the filter options come only from
		// sports in this load and do not pile up across refreshes.
		mFragment.mCalendarFilterHolder.sportItemsMap.clear();
		mFragment.fillSportCalendarFiltres(data);

		for (MatchItem match : data) {
			// An empty selected filter keeps every match. Otherwise an esports match is compared
			// by its league region code and any other match by its sport code, so with filter code
			// X only matches whose code equals X stay.
			if(Func.isEmpty(mFragment.mCalendarFilterHolder.selectedSportFilter)) {
				items.add(match);
			} else {
				if(match.isEsport()){
					if(match.league.region.code.equals(mFragment.mCalendarFilterHolder.selectedSportFilter)){
						items.add(match);
					}
				} else {
					if(match.getSport().code.equals(mFragment.mCalendarFilterHolder.selectedSportFilter)) {
						items.add(match);
					}
				}
			}
		}
		return true;
	}
	
	@Override
	protected ViewHolder<?> onCreateView(LibActivity activity, LayoutInflater inflater, int viewType, int position, ViewGroup parent) {
		View convertView = LayoutInflater.from(mFragment.getLibActivity()).inflate(R.layout._new_dashboard_macth_calendar_item, parent, false);
		ViewHolder<?> holder = new DashboardMatchCalendarHolder(convertView, this);
		return holder;
	}
}
