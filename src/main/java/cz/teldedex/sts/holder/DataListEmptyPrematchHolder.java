/*
 * Controls a simpler empty-list panel: it takes the panel from a root view, sets its text once
 * from a string resource unless the id is -1, and starts hidden. show only toggles visibility, so
 * later calls never touch the text.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.R;

public class DataListEmptyPrematchHolder extends UIHolder {
	public TextView mText;
	int mStringResId = -1;

	public DataListEmptyPrematchHolder(View rootView, int stringResId) {
		contentView = rootView.findViewById(R.id.data_list_empty_panel);
		mStringResId = stringResId;
		createView();
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();

		mText = findView(R.id.data_list_empty_text);
		if (mStringResId != -1 && mText != null) {
			mText.setText(mStringResId);

		}

		show(false);
	}

	/**
	 * Unlike the general empty holder, this does not re-apply the text; it stays as set in
	 * onCreateView.
	 */
	public void show(boolean show) {
		if (contentView != null) {
			contentView.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}
}
