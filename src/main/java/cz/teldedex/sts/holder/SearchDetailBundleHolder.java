/*
 * Binds an expandable group header in search results. It shows the child's name, always hides the
 * icon and picks the arrow image from the open state. Outside suggestion lists it also recolors
 * the row background and text.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.UITool;

public class SearchDetailBundleHolder extends ViewHolder<EntityExpandItem>{
	ImageView bundleIcon,bundleExpand;
	TextView bundleText;
	int blueColor;
	
	public static final int SPORT_BUNDLE=1;
	public static final int LEAGUE_BUNDLE=2;
	public static final int LIVE_BUNDLE=3;
	public static final int PREMATCH_BUNDLE=4;
	boolean isForSuggestions;

	public SearchDetailBundleHolder (View contentView, boolean isForSuggestions) {
		this.contentView = contentView;

		this.isForSuggestions = isForSuggestions;

		bundleIcon=(ImageView) findView(R.id.bundleIcon);
		bundleText = (TextView) findView(R.id.bundleText);
		bundleExpand = (ImageView) findView(R.id.bundleExpand);
		// Read once here from _new_white and applied to the text in fillView when the holder is
		// not for suggestions.
		blueColor = App.self.getResources().getColor(R.color._new_white);
	}

	@Override
	public void fillView(EntityExpandItem expandItem, int pos) {
		if (bundleText!=null&&expandItem!=null&&expandItem.child!=null){
			bundleText.setText(expandItem.child.name);
		}

		if (bundleIcon!=null){
			bundleIcon.setVisibility(View.GONE);
		}
		
		// The arrow image comes from UITool based on isOpen; it is not changed when expandItem is
		// null.
		if (bundleExpand!=null&&expandItem!=null) bundleExpand.setImageResource(UITool.getArrowForExpand(expandItem.isOpen));

		if (!isForSuggestions) {
			contentView.setBackgroundColor(App.self.getResources().getColor(R.color._new_primary_medium));
			if (bundleText != null)
				bundleText.setTextColor(blueColor);
		}
	}
}
