/*
 * Binds a league row: its name and a star that toggles the league's favourite state, sends a
 * tracking event and redraws the icon at once. The star is hidden in kiosk mode.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class SportDetailLeagueHolder extends ViewHolder<LeagueItem> implements View.OnClickListener {

	TextView nameText;
	ImageView favouriteImage;
	LeagueItem mItem;

	public SportDetailLeagueHolder(View contentView) {
		this.contentView = contentView;

		nameText = (TextView) findView(R.id.nameText);

		favouriteImage = (ImageView) findView(R.id.favouriteImage);
		favouriteImage.setOnClickListener(this);

		if (App.envrs.isKioskMode) favouriteImage.setVisibility(View.GONE);
	}

	@Override
	public void fillView(LeagueItem item, int position, EntityExpandItem expandItem) {
		mItem = item;
		// inside a region bundle the region name is already shown
		if (expandItem.id == 1L) {
			nameText.setText(mItem.name);
		} else nameText.setText(mItem.region.name + ", " + mItem.name);

		refreshFavourite();
	}

	@Override
	public void onClick(View v) {
		if (v == favouriteImage) {
			// mItem stays null until the first fillView, and a click before that is ignored.
			if (mItem != null) {
				mItem.favouriteInvert();
				OldTrackTool.sendEvent("click_hs_favorite_league");
				refreshFavourite();
			}
		}
	}

	private void refreshFavourite() {
		// Needs mItem to be set; it is only called once fillView or a click has one.
		favouriteImage.setImageResource(UITool.getFavourite(mItem.isFavourite(), false));
	}
}
