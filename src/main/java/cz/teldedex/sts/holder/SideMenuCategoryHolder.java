/*
 * Binds a side-menu category header row. A category whose pack is zero is hidden entirely;
 * otherwise the row shows its name and an arrow for its open state, with top spacing and a divider
 * except on the first row and the "sports_offert" category.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.SideCategoryMenu;
import cz.teldedex.sts.R;

public class SideMenuCategoryHolder extends ViewHolder<EntityExpandItem> {

	private TextView textViewCategoryName;
	private ImageView imageViewExpand;
	private View viewTopSpacing;
	private View viewDivider;

	public SideMenuCategoryHolder(View contentView) {
		this.contentView = contentView;

		textViewCategoryName = (TextView) findView(R.id.sideCategoryText);
		imageViewExpand = (ImageView) findView(R.id.bundleExpand);
		viewTopSpacing = findView(R.id.view_side_cat_top_spacing);
		viewDivider = findView(R.id.view_side_cat_divider);

	}

	@Override
	public void fillView(EntityExpandItem item, int position) {
		SideCategoryMenu mItem = (SideCategoryMenu) item;

		// A zero pack collapses the row to 1 px and GONE. The else branch restores WRAP_CONTENT
		// and VISIBLE so that a reused row does not keep the collapsed state.
		if (mItem.pack == 0) {
			contentView.getLayoutParams().height = 1;
			contentView.setVisibility(View.GONE);
		} else {
			contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			contentView.setVisibility(View.VISIBLE);

			// The first row and "sports_offert" get neither spacing nor a divider above them.
			if (position == 0 || mItem.id.equals("sports_offert")) {
				viewTopSpacing.setVisibility(View.GONE);
				viewDivider.setVisibility(View.GONE);
			} else {
				viewTopSpacing.setVisibility(View.VISIBLE);
				viewDivider.setVisibility(View.VISIBLE);
			}
		}

		textViewCategoryName.setText(mItem.name);

		// Open groups show an orange up arrow, closed ones a white down arrow.
		imageViewExpand.setImageResource(item.isOpen ?
			R.drawable.is_arrow_orange_up_32 : R.drawable.is_arrow_white_down_32);
	}
}
