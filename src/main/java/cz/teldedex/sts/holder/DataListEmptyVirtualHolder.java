/*
 * Switches between an empty-list panel and a header panel, with the network state able to override
 * the caller's request. The panel starts hidden via onCreateView, and isShowed reports the last
 * requested state.
 */
package cz.teldedex.sts.holder;

import android.view.View;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class DataListEmptyVirtualHolder extends UIHolder {
	private View contentView;
	private View mHeaderPanel;
	private boolean isShowed = false;

	public DataListEmptyVirtualHolder(View rootView, View layoutError, View headerPanel) {
		mHeaderPanel = headerPanel;
		contentView = rootView.findViewById(R.id.data_list_empty_virtual_panel);
		createView();
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();
		show(false);
	}

	public void show(boolean show) {
		// The request is stored even when the offline branch below ignores it.
		isShowed = show;
		if (contentView != null) {
			// Offline, the panel is shown and the header hidden whatever show is; online, the
			// header and the panel are always in opposite states.
			if (!App.server.isNetwork) {
				contentView.setVisibility(View.VISIBLE);
				mHeaderPanel.setVisibility(View.GONE);
			} else {
				mHeaderPanel.setVisibility(!show ? View.VISIBLE : View.GONE);
				contentView.setVisibility(show ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * Returns the last requested value, which can differ from what is on screen while there is no
	 * network.
	 */
	public boolean isShowed() {
		return isShowed;
	}
}
