/*
 * Binds the header row of a favorite dashboard group. The first row has no top space and a height
 * of _new_space_80; every later row shows the space and uses _new_space_104. The arrow icon
 * follows the item's open state.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

public class DashboardFavoriteGroupHolder extends ViewHolder<EntityExpandItem> {
	private EntityItem mItem;
	private View topSpace;
	private ImageView imageExpand;
	
	public DashboardFavoriteGroupHolder(View contentView) {
		this.contentView = contentView;
		topSpace = findView(R.id.space_dashboard_group_sport);
		imageExpand = (ImageView)findView(R.id.expandImage);
	}
	
	@Override
	public void fillView(EntityExpandItem item, int position) {
		// Keeps the child entity, not the expand wrapper passed in.
		mItem = item.child;
		if(position == 0) {
			topSpace.setVisibility(View.GONE);
			contentView.getLayoutParams().height = App.getDimenRes(R.dimen._new_space_80);
		} else {
			topSpace.setVisibility(View.VISIBLE);
			contentView.getLayoutParams().height = App.getDimenRes(R.dimen._new_space_104);
		}
		contentView.setVisibility(View.VISIBLE);
		// The row is always made visible, and its height is set from position here as well, after
		// the branch above.
		contentView.getLayoutParams().height = App.getDimenRes(position == 0 ? R.dimen._new_space_80 : R.dimen._new_space_104);
		
		imageExpand.setImageResource(UITool.getArrowForExpandWhite(item.isOpen));
	}
}
