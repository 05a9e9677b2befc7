/*
 * Controls the empty-list panel found by id inside a given root view, hiding its link and
 * optionally filling its text from a string resource. The panel starts hidden; show toggles its
 * visibility and re-applies the text each time, and the margin and background setters adjust its
 * layout.
 */
package cz.teldedex.sts.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class DataListEmptyHolder extends UIHolder {
	public TextView mText;
	public TextView mLink;
	/**
	 * -1 means no text resource, in which case the text from the layout is left as it is.
	 */
	int mStringResId = -1;

	public DataListEmptyHolder(View rootView, int stringResId) {
		contentView = rootView.findViewById(R.id.data_list_empty_panel);
		// The resource id is stored before createView so it is already set when the panel's text
		// is filled.
		mStringResId = stringResId;
		createView();
	}

	public void setEsport(){
		contentView.setBackgroundResource(android.R.color.transparent);
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();

		mLink = findView(R.id.data_list_empty_link);
		mLink.setVisibility(View.GONE);

		mText = findView(R.id.data_list_empty_text);
		if (mStringResId != -1 && mText != null) {
			mText.setText(mStringResId);
		}

		// Kiosk mode sets the text size in raw pixels taken from the dimension resource.
		if (App.envrs.isKioskMode) {
			mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen._new_text_15));
		}

		show(false);
	}

	public void setMarginTop(int resId) {
		int marginValue = contentView.getResources().getDimensionPixelSize(resId);
		// The cast only works when the panel sits inside a RelativeLayout.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
		params.topMargin = marginValue;
		contentView.setLayoutParams(params);
		// The same pixel value also becomes the bottom padding, so a 16px dimension gives a 16px
		// top margin and 16px of bottom padding.
		contentView.setPadding(contentView.getPaddingLeft(),contentView.getPaddingTop(),contentView.getPaddingRight(),marginValue);
	}

	public void show(boolean show) {
		if (contentView != null) {
			contentView.setVisibility(show ? View.VISIBLE : View.GONE);
			if (mStringResId != -1 && mText!=null) {
				mText.setText(mStringResId);
			}
		}
	}
}
