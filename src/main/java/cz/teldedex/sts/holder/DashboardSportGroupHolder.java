/*
 * Binds one group header row of the dashboard sport list to an EntityExpandItem and shows the
 * child's sport or region name, its icon and a favourite toggle. fillView stores the child in
 * mItem, sizes and shows or hides the row, then calls refreshFavourite to draw the favourite icon
 * from that item. The click handler inverts the same item and redraws the icon, so it relies on
 * fillView having run first.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class DashboardSportGroupHolder extends ViewHolder<EntityExpandItem> implements View.OnClickListener {
	private ImageView imageSport;
	private TextView textSportName;
	private ImageView favouriteImage;
	private View topSpace;
	private EntityItem mItem;

	public DashboardSportGroupHolder(View view) {
		contentView = view;
		imageSport = findView(R.id.image_dashboard_group_sport_icon);
		textSportName = findView(R.id.text_dashboard_group_sport_name);
		favouriteImage = findView(R.id.favouriteImage);
		topSpace = findView(R.id.space_dashboard_group_sport);

		// In kiosk mode the favourite icon is hidden and gets no listener, so favourites can't be
		// toggled from this row.
		if (App.envrs.isKioskMode) {
			UIHolder.showView(favouriteImage, false);
		} else {
			favouriteImage.setOnClickListener(this);
		}
	}

	@Override
	public void fillView(EntityExpandItem item, int position) {
		mItem = item.child;

		// The first row drops the top spacer and uses the shorter 80 height; every later row keeps
		// the spacer and uses the 104 height.
		if (position == 0) {
			topSpace.setVisibility(View.GONE);
			contentView.getLayoutParams().height = App.getDimenRes(R.dimen._new_space_80);
		} else {
			topSpace.setVisibility(View.VISIBLE);
			contentView.getLayoutParams().height = App.getDimenRes(R.dimen._new_space_104);
		}

		// An alone item hides the row and squeezes it to a height of 1; the name and icon are not
		// touched in that case.
		if (item.isAlone) {
			contentView.setVisibility(View.GONE);
			contentView.getLayoutParams().height = 1;
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.getLayoutParams().height = App.getDimenRes((position == 0 ? R.dimen._new_space_80 : R.dimen._new_space_104));

			// Only SportItem and RegionItem children set the text and icon; any other child type
			// keeps whatever a previous bind left in the recycled views.
			if (item.child instanceof SportItem) {
				SportItem sport = (SportItem) item.child;
				textSportName.setText(sport.name);
				imageSport.setImageDrawable(sport.getIconByColorSize(App.getColorRes(R.color._new_solid_70_white), 3));
			}
			if (item.child instanceof RegionItem) {
				RegionItem region = (RegionItem) item.child;
				textSportName.setText(region.sportName);
				imageSport.setImageDrawable(region.getEsportNewIcon(App.getColorRes(R.color._new_solid_70_white), 3));
			}
		}


		// Clearing the row's own listener leaves the favourite icon as the only clickable part of
		// the header.
		contentView.setOnClickListener(null);

		refreshFavourite();
	}

	@Override
	public void onClick(View view) {
		if (view == favouriteImage) {
			if (mItem != null) {
				// The favourite state is flipped first, so both tracking calls and the redraw see
				// the new value.
				mItem.favouriteInvert();
				TrackToolUtils.trackSportItemFavouriteChange(mItem);
				OldTrackTool.sendEvent("click_hs_favorite_league");
				refreshFavourite();
			}
		}
	}

	/**
	 * Reads mItem, so it must only run after fillView has assigned it.
	 */
	private void refreshFavourite() {
		favouriteImage.setImageResource(UITool.getFavourite(mItem.isFavourite(), false));
	}
}
