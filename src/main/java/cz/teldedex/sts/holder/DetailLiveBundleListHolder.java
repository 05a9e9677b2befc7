/*
 * Builds and refreshes a row of bundle tabs for the live match detail screen from the fragment's
 * bundleList. fillView inflates one BundleTabHolder per bundle when the count changes, then fills
 * every tab with its bundle and position. Selection lives in the fragment's bundleSelectedId: a
 * tab click writes it, recolours every tab through refreshSelectedHolders, and asks the fragment
 * to apply the change.
 */
package cz.teldedex.sts.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BundleItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.DetailLiveFragment;

import java.util.ArrayList;

public class DetailLiveBundleListHolder extends UIHolder {
	private DetailLiveFragment mFragment;
	private ViewGroup bundlesLayout;
	private ArrayList<BundleTabHolder> bundleTabHolders = new ArrayList<BundleTabHolder>();

	public DetailLiveBundleListHolder(View view) {
		contentView = view;
		// The passed view is both the holder's content and the container the tab views are added
		// to, so it must be a ViewGroup.
		bundlesLayout = (ViewGroup) view;
	}

	public void fillView(DetailLiveFragment fragment) {
		mFragment = fragment;

		// Nothing is built or refreshed without a match detail, so tabs from an earlier fill stay
		// on screen.
		if (App.server.live.matchDetail != null) {

			int bundleCount = fragment.bundleList.size();
			int bundleCountLayouted = bundlesLayout.getChildCount();

			// Tabs are rebuilt only when the bundle count differs from the number of child views;
			// with an equal count the existing views and holders are reused and just refilled.
			if (bundleCount != bundleCountLayouted) {
				bundlesLayout.removeAllViews();
				bundleTabHolders.clear();
				for (int i = 0; i < bundleCount; i++) {
					View view = LayoutInflater.from(bundlesLayout.getContext()).inflate(R.layout._new_detail_live_bundle_tab, bundlesLayout, false);
					BundleTabHolder bundleTabHolder = new BundleTabHolder(view);
					bundlesLayout.addView(view);
					bundleTabHolders.add(bundleTabHolder);
				}
			}

			for (int i = 0; i < bundleCount; i++) {
				// Guards both lists so a mismatch between bundleList and the holder list skips
				// that index instead of throwing.
				if (i < fragment.bundleList.size() && i < bundleTabHolders.size()) {
					BundleItem bundleItem = fragment.bundleList.get(i);
					BundleTabHolder bundleTabHolder = bundleTabHolders.get(i);
					bundleTabHolder.fillView(bundleItem, i);
				}
			}
		}
	}

	/**
	 * Lets each tab recolour itself from the fragment's current bundleSelectedId after a selection
	 * change.
	 */
	void refreshSelectedHolders() {
		for (BundleTabHolder bundleTabHolder : bundleTabHolders) {
			bundleTabHolder.refreshSelected();
		}
	}

	class BundleTabHolder implements View.OnClickListener {
		private TextView textBundleName;
		private TextView textBundleCounter;
		private View viewBundleSeparator;

		private BundleItem mBundleItem;

		BundleTabHolder(View view) {
			// contentView and findView belong to the enclosing holder, so this points its
			// contentView at the tab view before the three lookups search inside it.
			contentView = view;
			contentView.setOnClickListener(this);

			textBundleName = findView(R.id.text_bundle_name);
			textBundleCounter = findView(R.id.text_bundle_counter);
			viewBundleSeparator = findView(R.id.view_bundle_separator);
		}

		public void fillView(BundleItem bundleItem, int position) {
			mBundleItem = bundleItem;

			// The name is lower-cased before capitalize, so "FIRST HALF" would be passed in as
			// "first half".
			textBundleName.setText(Func.capitalize(mBundleItem.name.toLowerCase()));
			textBundleCounter.setText("" + mBundleItem.count);

			refreshSelected();

			// With three bundles lastPosition is 2, so separators show at positions 0 and 1 and
			// are hidden at 2; with exactly two bundles both separators are hidden.
			int lastPosition = mFragment.bundleList.size() - 1;

			//jsou jen dve hodnoty nebo odder nebo poledny
			if (lastPosition == 1 || lastPosition == position) {
				viewBundleSeparator.setVisibility(View.GONE);
			} else {
				viewBundleSeparator.setVisibility(View.VISIBLE);
			}
		}

		private void refreshSelected() {
			// Selection is matched by bundle id, not by position.
			boolean isSelected = mBundleItem.id == mFragment.bundleSelectedId;
			textBundleName.setTextColor(App.getColorRes(isSelected ? R.color._new_white : R.color._new_primary_ultralight));
			textBundleCounter.setTextColor(App.getColorRes(isSelected ? R.color._new_white : R.color._new_primary_ultralight));
		}

		@Override
		public void onClick(View view) {
			if (mFragment != null && mBundleItem != null) {
				CrashlyticsHelper.INSTANCE.buttonClicked("DetailLiveBundleListHolder_mFragment");
				// The id is stored before the tabs are recoloured, so refreshSelected sees the new
				// choice, and only then is the bundle-change action started.
				mFragment.bundleSelectedId = mBundleItem.id;
				refreshSelectedHolders();
				mFragment.startAction(DetailLiveFragment.ACTION_BUNDLE_CHANGE);
			}
		}
	}
}
