/*
 * Binds one sport or region chip in the dashboard sport strip and sends taps back to
 * DashboardSportAdapter. fillView keeps the item and its position, then colours the text, circle
 * and icon orange when the item is selected and white otherwise, and shows a pinned badge when the
 * live-favourites variant allows it. onClick hands the stored position and item to the adapter's
 * onItemClick, and resetBadgeWrapper lets the adapter release the badge's composition.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.design.components.badges.CircleBadgeWrapper;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.DashboardSportAdapter;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.util.DashboardSportAdapterUtils;

/*
Holder pro DashboardSportAdapter
 */
public class DashboardSportItemHolder extends UIHolder implements View.OnClickListener {
	private ImageView imageSport;
	private TextView textSport;
	private View viewCircleSport;
	private CircleBadgeWrapper badge;


	private DashboardSportAdapter mAdapter;
	private EntityItem mItem = null;
	private int mPosition = 0;

	public DashboardSportItemHolder(View view, DashboardSportAdapter dashboardSportAdapter) {
		contentView = view;
		// The whole row is the click target; a tap before the first fillView sends position 0 and
		// a null item.
		contentView.setOnClickListener(this);

		mAdapter = dashboardSportAdapter;

		imageSport = findView(R.id.image_dashboard_sport_item);
		textSport = findView(R.id.text_dashboard_sport_item);
		viewCircleSport = findView(R.id.layout_image_dashboard_sport_item);
		badge = findView(R.id.badge);
	}

	public void fillView(EntityItem item, int position) {
		this.mItem = item;
		this.mPosition = position;

		// A selected sport gets an orange icon and text and a selected circle background; an
		// unselected one gets white, at icon size 1.
		if (item instanceof SportItem) {
			SportItem sport = (SportItem) item;
			if (item.isSelected) {
				textSport.setTextColor(App.getColorRes(R.color._new_accent_orange));
				viewCircleSport.setSelected(true);
				imageSport.setImageDrawable(sport.getIconByColorSize(App.getColorRes(R.color._new_accent_orange), 1));
			} else {
				textSport.setTextColor(App.getColorRes(R.color._new_white));
				viewCircleSport.setSelected(false);
				imageSport.setImageDrawable(sport.getIconByColorSize(App.getColorRes(R.color._new_white), 1));
			}
			textSport.setText(sport.name);
		}

		// Regions follow the same selected/unselected colouring but draw their icon with
		// getEsportNewIcon and show sportName.
		if (mItem instanceof RegionItem) {
			RegionItem region = (RegionItem) mItem;
			if (mItem.isSelected) {
				textSport.setTextColor(App.getColorRes(R.color._new_accent_orange));
				viewCircleSport.setSelected(true);
				imageSport.setImageDrawable(region.getEsportNewIcon(App.getColorRes(R.color._new_accent_orange), 1));
			} else {
				textSport.setTextColor(App.getColorRes(R.color._new_white));
				viewCircleSport.setSelected(false);
				imageSport.setImageDrawable(region.getEsportNewIcon(App.getColorRes(R.color._new_white), 1));
			}
			textSport.setText(region.sportName);
		}


		// The badge appears only when the variant includes new favourites and the item is pinned;
		// in every other case it is set to GONE, so a recycled row drops an old badge.
		boolean isPinned = App.data.appInfo.liveFavouriteSectionVariant.getIncludeNewFavourites() && StsTool.isPinned(mItem);
		badge.setVisibility(isPinned ? View.VISIBLE : View.GONE);

		// setupPinned runs only for a badge that is actually visible.
		if (isPinned) {
			DashboardSportAdapterUtils.setupPinned(badge);
		}
	}

	@Override
	public void onClick(View view) {
		mAdapter.onItemClick(mPosition, mItem);
	}

	/**
	 * Delegates to the badge's disposeComposition to release the composition it holds.
	 */
	public void resetBadgeWrapper() {
		badge.disposeComposition();
	}
}
