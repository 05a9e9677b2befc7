/*
 * Filter picker that slides up from the bottom and lists filterOptions through a FilterAdapter
 * bound to the calendar fragment. open() creates at most one instance. onCreateView pushes the
 * slider panel down by its own height and, after 100 ms, animates it back to 0 on the UI thread.
 * close() slides the panel down by the screen height, and only when that animation ends does it
 * close the dialog and clear the statics. layoutSlider is static so that close() can reach it
 * without an instance.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.fragment.CalendarFragment;

import java.util.ArrayList;

public class CalendarFilterDialog extends FullDialog {
	ArrayList<String> filterOptions;
	private TextView dialogTitle;
	private ListView listViewFilter;
	private View backgroundLayout;
	private CalendarFragment mFragment;
	private static final long ANIMATION_DURATION = 200;
	private static LinearLayout layoutSlider;

	@Override
	protected int getLayoutId() {
		return R.layout._new_dashboard_filter_dialog;
	}

	private static CalendarFilterDialog self;

	public static void open(ArrayList<String> filterOptions, CalendarFragment fragment) {
		if (self == null) {
			// If construction or show() throws, self is reset so a later open() can try again.
			try{
				self = new CalendarFilterDialog(filterOptions, fragment);
				self.show();
			} catch(Exception e){
				self = null;
			}
		}
	}

	private CalendarFilterDialog(ArrayList<String> filterOptions, CalendarFragment fragment) {
		this.filterOptions = filterOptions;
		this.mFragment = fragment;
		try{
			getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		} catch(Exception e){
			
		}
	}

	@Override
	protected void onCreateView() {
		dialogTitle = (TextView) findView(R.id.textview_dashboard_filter_dialog_title);
		dialogTitle.setText(R.string.choose_filters_sport);

		backgroundLayout = findView(R.id.layout_dashboard_filter_dialog_root);
		// Tapping outside the slider on the root layout closes the picker.
		backgroundLayout.setOnClickListener(v -> CalendarFilterDialog.close());

		layoutSlider = (LinearLayout) findView(R.id.layout_dashboard_filter_dialog_slider);

		listViewFilter = (ListView) findView(R.id.listview_dashboard_filter_dialog);

		int height = App.getDimenRes(R.dimen._new_height_dashboard_filter_dialog);
		// The panel starts one panel-height below its place, hidden, before the slide-in.
		layoutSlider.setTranslationY(height);

		layoutSlider.postDelayed(() -> App.screen.runOnUiThread(() -> layoutSlider.animate().setDuration(ANIMATION_DURATION).translationY(0)), 100);

		listViewFilter.setAdapter(new FilterAdapter(filterOptions, mFragment));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CalendarFilterDialog.close();
	}

	public static void close() {
		// self and layoutSlider are cleared only in the end action, so open() refuses a new
		// instance until the slide-out finishes. layoutSlider must be set, meaning onCreateView
		// has run, before close() is called.
		layoutSlider.postDelayed(() -> App.screen.runOnUiThread(() -> layoutSlider.animate().setDuration(ANIMATION_DURATION).translationY(App.screen.height).withEndAction(() -> {
			Func.closeDialog(self);
			layoutSlider = null;
			self = null;
		})), 0);
	}
}
