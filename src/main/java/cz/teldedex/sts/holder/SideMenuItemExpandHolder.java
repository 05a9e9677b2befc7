/*
 * Binds a side-menu row that switches SideMenuAdapter between its shorter and its fuller sports
 * list. The label and arrow come from the adapter's isMaxSportExpanded flag. A click flips that
 * flag, reloads the adapter's data and redraws the side menu list, so the next fillView shows the
 * new state.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SideMenuAdapter;

public class SideMenuItemExpandHolder extends ViewHolder<EntityItem> implements View.OnClickListener {

	private SideMenuAdapter mAdapter;
	private TextView textViewTittle;
	private ImageView imageViewExpand;

	public SideMenuItemExpandHolder(View contentView, final SideMenuAdapter adapter) {
		mAdapter = adapter;
		this.contentView = contentView;

		// With a null contentView the views stay null, and fillView checks for that before
		// touching them.
		if (this.contentView != null) {
			this.contentView.setOnClickListener(this);

			textViewTittle = (TextView) findView(R.id.sideCategoryText);
			imageViewExpand = (ImageView) findView(R.id.bundleExpand);
		}
	}

	@Override
	public void fillView(EntityItem item, int position) {
		if (textViewTittle != null) {

			if (mAdapter.isMaxSportExpanded) {
				UIHolder.setText(textViewTittle, R.string.show_less_sports);
			} else {
				// number of sports hidden beyond the first 10
				int count = (mAdapter.mPremSports != null) ? (mAdapter.mPremSports.size() - 10) : 0;
				UIHolder.setText(textViewTittle, R.string.show_more_sports);
				// The count is appended to the localized label; with 14 entries in mPremSports,
				// for example, it gets " (+4)".
				String text = textViewTittle.getText() + " (+" + count + ")";
				textViewTittle.setText(text);
			}
		}

		if (imageViewExpand != null) {
			imageViewExpand.setImageResource(mAdapter.isMaxSportExpanded ? R.drawable.is_arrow_white_up_32 : R.drawable.is_arrow_white_down_32);
		}

	}

	@Override
	public void onClick(View view) {
		if (view == contentView) {
			CrashlyticsHelper.INSTANCE.buttonClicked("SideMenuItemExpandHolder_contentView");
			// The flag lives on the adapter, so refreshData must run after flipping it for the
			// list contents to change.
			mAdapter.isMaxSportExpanded = !mAdapter.isMaxSportExpanded;
			mAdapter.refreshData();
			mAdapter.refreshView(App.screen.mSideMenuFragment.mListView);
		}
	}

}
