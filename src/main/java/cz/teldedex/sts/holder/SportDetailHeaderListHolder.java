/*
 * Binds a section header in the sport detail list. When isDotShow is set it shows the name
 * followed by a dot string whose last character is orange and hides the spacer; otherwise it shows
 * the plain name and the spacer. The background is mediumdark when isBgColorSet is set,
 * transparent otherwise.
 */
package cz.teldedex.sts.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.model.SportHeaderItem;

public class SportDetailHeaderListHolder extends ViewHolder<SportHeaderItem> {

	TextView nameText;
	View viewSpace;
	SportHeaderItem mItem;

	public SportDetailHeaderListHolder(View contentView) {
		this.contentView = contentView;
		nameText = (TextView) findView(R.id.textview_sport_detail_list_header);
		viewSpace = findView(R.id.view_space__sport_detail_list_header);
	}

	@Override
	public void fillView(SportHeaderItem item, int position) {
		mItem = item;
		if (nameText != null) {
			if (mItem.isDotShow) {
				UIHolder.showView(viewSpace, false);
				// name followed by a dot coloured orange
				String sName = mItem.name + " " + App.getStringRes(R.string.dot);
				Spannable spannable = new SpannableString(sName);
				// The span covers only the last character; with "Tennis" and a one-character dot
				// the string has length 8 and the span is [7, 8).
				spannable.setSpan(new ForegroundColorSpan(App.getColorRes(R.color._new_accent_orange)), sName.length() - 1,
					sName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				nameText.setText(spannable);
			} else {
				UIHolder.showView(viewSpace, true);
				nameText.setText(mItem.name);
			}
		}
		// Set on every bind so a reused header does not keep an old background.
		if (item.isBgColorSet) {
			nameText.setBackgroundColor(App.getColorRes(R.color._new_primary_mediumdark));
		} else {
			nameText.setBackgroundColor(App.getColorRes(R.color._new_transparent));
		}
	}
}
