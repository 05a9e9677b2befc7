/*
 * Drives the dashboard filter button; its behaviour depends on the fragment's selected sport. For
 * TV or calendar, sportItemsMap supplies the choices. For popular, nothing happens. Any other
 * sport uses opptyFilters. setFilterNew sets the label and makes the button clickable only when
 * there is more than one choice, and the setFilterChoose methods update the shown filter name.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.OpptyLiveFilterItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.DashBoardFilterDialog;
import cz.teldedex.sts.fragment.DashBoardFragment;
import cz.teldedex.sts.tool.StsTool;

import java.util.ArrayList;
import java.util.HashMap;

public class DashboardFilterHolder extends UIHolder {
	private DashBoardFragment mFragment;

	public OpptyLiveFilterItem selectedFilter = null;
	public ArrayList<OpptyLiveFilterItem> opptyFilters;
	
	public String selectedSportFilter = "";
	public String selectedSportFilterName = "";
	public String selectedFilterName = "";
	public HashMap<String, EntityItem> sportItemsMap = new HashMap<>();
	
	private TextView textFilterKind;
	private TextView textFilterName;


	public DashboardFilterHolder(View contentView, DashBoardFragment fragment) {
		this.contentView = contentView;
		this.mFragment = fragment;
		
		textFilterKind = (TextView) findView(R.id.text_dashboard_filter_kind);
		textFilterName = (TextView) findView(R.id.text_dashboard_filter_name);
		// The listener is attached at once, so the button stays clickable until setFilterNew
		// decides otherwise.
		this.contentView.setOnClickListener(clickFilterListener);
	}

	View.OnClickListener clickFilterListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(StsTool.isTv(mFragment.mSelectedSport) || StsTool.isCalendar(mFragment.mSelectedSport)) {
				DashBoardFilterDialog.open(sportItemsMap, mFragment, DashboardFilterHolder.this);
			} else if(StsTool.isPopular(mFragment.mSelectedSport)) {
				// popular sport has no filter dialog
			} else {
				DashBoardFilterDialog.open(opptyFilters, mFragment, DashboardFilterHolder.this);
			}
		}
	};

	public void setFilterNew() {
		if(StsTool.isTv(mFragment.mSelectedSport) || StsTool.isCalendar(mFragment.mSelectedSport)) {
			textFilterKind.setText(R.string.sport_filter);
			// More than one entry is needed; zero or one choice dims the button to 0.4 alpha and
			// removes its click listener.
			if(sportItemsMap != null && sportItemsMap.size() > 1) {
				contentView.setAlpha(1);
				contentView.setOnClickListener(clickFilterListener);
			} else {
				contentView.setAlpha(0.4f);
				contentView.setOnClickListener(null);
			}
		} else if(StsTool.isPopular(mFragment.mSelectedSport)) {
			// popular sport keeps the filter view unchanged
		} else {
			textFilterKind.setText(R.string.choose_filters);
			if(opptyFilters != null && opptyFilters.size() > 1) {
				contentView.setAlpha(1);
				contentView.setOnClickListener(clickFilterListener);
			} else {
				contentView.setAlpha(0.4f);
				contentView.setOnClickListener(null);
			}
		}
	}

	/**
	 * Both the stored name, written through the fragment's mFilterHolder, and the label are
	 * updated on the UI thread.
	 */
	public void setFilterChoose(String name) {
		App.screen.runOnUiThread(() -> {
            mFragment.mFilterHolder.selectedFilterName = name;
            textFilterName.setText(name);
        });
	}

	/**
	 * Scans every map entry. A matching SportItem shows the entity's name, while a matching
	 * RegionItem shows the map key; if several match, the last one wins, and with no match the
	 * text stays as it is.
	 */
	public void setFilterChooseByCode(String code) {
		for(String key : sportItemsMap.keySet()) {
			EntityItem entity = sportItemsMap.get(key);
			if(entity instanceof SportItem) {
				if((((SportItem) entity).code).equals(code)) {
					textFilterName.setText(entity.name);
				}
			}
			if(entity instanceof RegionItem) {
				if((((RegionItem) entity).code).equals(code)) {
					textFilterName.setText(key);
				}
			}
		}
	}

	public void showFilter(boolean isLogin) {
		showView(this.contentView, isLogin);
		// When shown, the height is the sum of the 88, 16 and 48 space dimensions; when hidden it
		// is set to 1.
		this.contentView.getLayoutParams().height = isLogin ? App.getDimenRes(R.dimen._new_space_88) + App.getDimenRes(R.dimen._new_space_16) + App.getDimenRes(R.dimen._new_space_48) : 1;
	}
}
