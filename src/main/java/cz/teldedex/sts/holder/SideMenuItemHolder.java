/*
 * Binds one side-menu row that holds either a menu entry (SideItemMenu) or a sport (SportItem). A
 * menu entry shows its icon (a fixed drawable for SETTINGS), its name and an optional news badge,
 * with the star and counts hidden. A sport shows its icon, name, live and prem counts and a
 * favourite star; clicking the star inverts the favourite and reports it through TrackToolUtils.
 * The bound item is kept in mItem so the click handler knows which sport to change.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.SideItemMenu;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SideMenuAdapter;

public class SideMenuItemHolder extends ViewHolder<EntityItem> implements View.OnClickListener {

	ImageView mSideMenuImage;
	TextView mSideMenuText;
	ImageView mSideMenuFavorite;
	TextView mSideMenuLiveCount;
	TextView mSideMenuPremCount;
	TextView mSideMenuNews;
	View mDivider;
	EntityItem mItem;

	public SideMenuItemHolder(View contentView) {
		this.contentView = contentView;

		// A null contentView leaves every view unset.
		if (this.contentView != null) {
			mSideMenuImage = (ImageView) findView(R.id.sideMenuImage);
			mSideMenuText = (TextView) findView(R.id.sideMenuText);
			mSideMenuFavorite = (ImageView) findView(R.id.sideMenuFavorite);
			mSideMenuFavorite.setOnClickListener(this);
			mSideMenuLiveCount = (TextView) findView(R.id.sideMenuLiveCount);
			mSideMenuPremCount = (TextView) findView(R.id.sideMenuPremCount);
			mSideMenuNews = (TextView) findView(R.id.textSideItemNews);
			mDivider = findView(R.id.divider);
		}
	}

	@Override
	public void fillView(EntityItem item, int position) {
		mItem = item;
		// Anything that is not a SideItemMenu is cast to SportItem, so only these two types may be
		// bound here.
		if (item instanceof SideItemMenu) {
			SideItemMenu mItemSideMenu = (SideItemMenu) item;
			// INVISIBLE rather than GONE, so the star still takes up its space in the row.
			mSideMenuFavorite.setVisibility(View.INVISIBLE);

			if (mItemSideMenu != null) {
				if (mItemSideMenu.news)
					mSideMenuNews.setVisibility(View.VISIBLE);
				else
					mSideMenuNews.setVisibility(View.GONE);

				// The entry is matched by id against the adapter's SETTINGS constant and gets a
				// fixed drawable in place of its own icon.
				if (mItemSideMenu.id == SideMenuAdapter.SETTINGS.id) {
					mSideMenuImage.setImageResource(R.drawable._new_ic_settings);
				} else {
					mSideMenuImage.setImageBitmap(mItemSideMenu.getIcon());
				}
				mSideMenuText.setText(mItemSideMenu.name);
			} else {
				mSideMenuImage.setImageBitmap(mItemSideMenu.getIcon());
				mSideMenuText.setText(mItemSideMenu.name);
			}
			mSideMenuLiveCount.setVisibility(View.GONE);
			mSideMenuPremCount.setVisibility(View.GONE);
			mDivider.setVisibility(View.GONE);
			// The background is set in both branches so a reused row always gets the same
			// selector.
			contentView.setBackgroundResource(R.drawable._new_selector_dark_light);
		} else {
			SportItem sportItem = (SportItem) item;
			sportItem.setNewIcon(mSideMenuImage, -1);
			contentView.setBackgroundResource(R.drawable._new_selector_dark_light);
			mSideMenuNews.setVisibility(View.GONE);

			// sport 2001 has no favourite star and no counts
			if (sportItem.idSport == 2001L) {
				mSideMenuFavorite.setVisibility(View.GONE);
			} else {
				mSideMenuFavorite.setVisibility(View.VISIBLE);
				mSideMenuFavorite.setImageResource(sportItem.isFavourite() ? R.drawable.is_star_orange_high_48 : R.drawable.is_star_white_low_48);
			}
			mSideMenuText.setText(sportItem.name);
			mSideMenuLiveCount.setVisibility(View.VISIBLE);
			// The counts are shown with a plus sign; a liveCount of 5, for example, gives "+5".
			mSideMenuLiveCount.setText("+" + sportItem.liveCount);
			mSideMenuPremCount.setVisibility(View.VISIBLE);
			mSideMenuPremCount.setText("+" + sportItem.premCount);
			mDivider.setVisibility(View.GONE);
			// The counts made visible above are hidden again for this sport, as its star is.
			if (sportItem.idSport == 2001L) {
				mSideMenuLiveCount.setVisibility(View.GONE);
				mSideMenuPremCount.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == mSideMenuFavorite) {
			// Only sport rows react; menu entries have their star hidden.
			if (mItem != null && mItem instanceof SportItem) {
				SportItem sportItem = (SportItem) mItem;
				sportItem.favouriteInvert();
				TrackToolUtils.trackSportItemFavouriteChange(sportItem);
			}
		}
	}
}
