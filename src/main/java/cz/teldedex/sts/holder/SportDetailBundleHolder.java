/*
 * Binds a group header row in the sport detail list, choosing its kind by the group's id. Id 0 is
 * a category bundle, id 1 a region bundle with the region's icon, and FAVOURITES or
 * FAVOURITES_LIVE a favourites bundle with a star icon. After that kind-specific setup, the
 * background, text colour, font weight and arrow are set from whether the group is open.
 */
package cz.teldedex.sts.holder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

public class SportDetailBundleHolder extends ViewHolder<EntityExpandItem> {

	/**
	 * Compared with EntityExpandItem.id in fillView, where 2 and 3 mark favourites groups.
	 */
	public static final int LIVE_MATCHES = 1;
	public static final int FAVOURITES = 2;
	public static final int FAVOURITES_LIVE = 3;
	/**
	 * Fonts are loaded once per holder: medium for open groups, normal for closed ones.
	 */
	private Typeface typefaceNumberNormal = App.getFontRes(App.screen, R.font.roboto_normal);
	private Typeface typefaceNumberMedium = App.getFontRes(App.screen, R.font.roboto_medium);

	ImageView bundleIcon;
	TextView bundleText;
	ImageView bundleExpand;
	int blueColor;
	/**
	 * Pixel height given to visible region and favourites rows.
	 */
	int bundleHeight = 0;

	public SportDetailBundleHolder(View contentView) {
		this.contentView = contentView;

		bundleIcon = (ImageView) findView(R.id.bundleIcon);
		bundleText = (TextView) findView(R.id.bundleText);
		bundleExpand = (ImageView) findView(R.id.bundleExpand);
		blueColor = App.self.getResources().getColor(R.color._new_white);
		bundleHeight = App.getDimenRes(R.dimen.height_list_item);
	}

	@Override
	public void fillView(EntityExpandItem mItem, int position) {

		// category bundle
		if (mItem.id == 0L) {
			bundleText.setText(mItem.child.name);
			bundleIcon.setVisibility(View.GONE);
			bundleText.setTextColor(blueColor);


			// A category group that stands alone or has no items collapses to 1 px and GONE;
			// otherwise it gets height_list_item.
			if (mItem.isAlone || mItem.items.isEmpty()) {
				contentView.getLayoutParams().height = 1;
				contentView.setVisibility(View.GONE);
			} else {
				contentView.getLayoutParams().height = App.getDimenRes(R.dimen.height_list_item);
				contentView.setVisibility(View.VISIBLE);
			}
		}

		// region bundle
		if (mItem.id == 1L) {
			// For id 1 the child must be a RegionItem, or this cast fails.
			RegionItem mRegionItem = (RegionItem) mItem.child.cast();
			bundleIcon.setVisibility(View.VISIBLE);
			bundleIcon.setImageBitmap(mRegionItem.getIcon());
			bundleText.setText(mRegionItem.name);
			bundleText.setTextColor(Color.WHITE);
			contentView.getLayoutParams().height = bundleHeight;
			contentView.setVisibility(View.VISIBLE);
		}

		if (mItem.id == FAVOURITES || mItem.id == FAVOURITES_LIVE) {
			bundleText.setText(mItem.child.name);
			bundleIcon.setVisibility(View.VISIBLE);
			bundleIcon.setImageResource(UITool.getFavourite(true, true));
			bundleText.setTextColor(Color.WHITE);
			contentView.getLayoutParams().height = bundleHeight;
			contentView.setVisibility(View.VISIBLE);
		}

		// These lines run for every kind, replacing any text colour set above: open groups get a
		// transparent background and orange medium text, closed ones a mediumdark background and
		// white normal text.
		contentView.setBackgroundColor(App.getColorRes(mItem.isOpen ? R.color._new_transparent : R.color._new_primary_mediumdark));
		bundleText.setTextColor(App.getColorRes(mItem.isOpen ? R.color._new_accent_orange : R.color._new_white));
		bundleText.setTypeface(mItem.isOpen ? typefaceNumberMedium : typefaceNumberNormal);

		bundleExpand.setImageResource(UITool.getNewArrowForExpand(mItem.isOpen));
		// The arrow's selected state mirrors whether the group is open.
		bundleExpand.setSelected(mItem.isOpen);
	}
}
