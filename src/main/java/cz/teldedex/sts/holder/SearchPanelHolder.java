/*
 * Drives the search box and its result panel. Typing is debounced through a Handler, and once the
 * text has at least three characters a worker thread reloads SearchAdapter's data. The search runs
 * as a chain of three Runnables: searchStartAction on the UI thread, searchExecAction on a new
 * thread, then searchFinishAction posted back through App.runOnUiThread. A non-null mSearchThread
 * marks a running search, so only one runs at a time, and a search that finishes with stale text
 * starts the cycle again. cancel() returns every view to the idle state, and the keyboard's search
 * action opens a SearchFragment instead.
 */
package cz.teldedex.sts.holder;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SearchAdapter;
import cz.teldedex.sts.fragment.SearchFragment;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.Map;

public class SearchPanelHolder extends UIHolder implements View.OnClickListener {

	/**
	 * Milliseconds that typing must pause before a search starts; each keystroke restarts this
	 * wait.
	 */
	private static final int SEARCH_UPDATE_INTERVAL = 500;
	/**
	 * Below this length no search runs and the result panel stays hidden; for example "ab" shows
	 * nothing, while "abc" searches.
	 */
	private static final int SEARCH_MIN_CHARS = 3;
	public View mSearchPanel;
	public View mSearchResultPanel;
	EditText mSearchEdit;
	ExpandableListView mSearchResultList;
	View mSearchCancel;
	SearchAdapter mSearchAdapter;
	Handler mSearchHandler;
	/**
	 * Set in searchStartAction and cleared in searchFinishAction, both on the UI thread, so a
	 * second search cannot start until the first has delivered its results.
	 */
	Thread mSearchThread = null;
	View emptyPanel;
	View filterView;

	public SearchPanelHolder(View contentView) {
		this.contentView = contentView;

		mSearchHandler = new Handler();
		mSearchAdapter = new SearchAdapter();
		filterView = findView(R.id.filter_panel);

		mSearchPanel = findView(R.id.searchPanel);
		mSearchPanel.setOnClickListener(this);

		mSearchEdit = (EditText) findView(R.id.searchEdit);
		mSearchEdit.addTextChangedListener(searchTextWatcher);
		mSearchEdit.setOnEditorActionListener(editorActionListener);
		mSearchEdit.setOnClickListener(this);

		mSearchCancel = findView(R.id.searchCancel);
		mSearchCancel.setOnClickListener(this);

		mSearchResultPanel = findView(R.id.searchResultPanel);
		mSearchResultPanel.setOnClickListener(this);

		mSearchResultList = (ExpandableListView) findView(R.id.searchResultList);
		mSearchResultList.setAdapter(mSearchAdapter);
		mSearchResultList.setOnChildClickListener(mSearchAdapter);
		mSearchResultList.setOnGroupClickListener(mSearchAdapter);

		emptyPanel = findView(R.id.coupon_empty_panel);
		setText(findView(R.id.text_empty_coupon), R.string.search_empty_1);
		setText(findView(R.id._new_coupon_empty_panel_small_text), R.string.search_empty_2);

		showView(emptyPanel, false);
		// The search panel is visible only when kiosk mode is on.
		showView(mSearchPanel, App.envrs.isKioskMode);
		// Puts the panel into its idle state from the start: empty text, cleared adapter, closed
		// keyboard and the filter panel visible.
		cancel();
	}

	@Override
	protected void onRefreshView() {
		// Every toggle below follows this flag. At length 2, for example, the cancel button shows
		// while the results and the other screen parts stay hidden.
		boolean noSearch = mSearchEdit.length() < SEARCH_MIN_CHARS;

		mSearchCancel.setVisibility(mSearchEdit.length() == 0 ? View.INVISIBLE : View.VISIBLE);
		mSearchResultPanel.setVisibility(noSearch ? View.INVISIBLE : View.VISIBLE);

		App.screen.softInputOpenResizeLayout(!noSearch);

		if (filterView != null) filterView.setVisibility(noSearch ? View.VISIBLE : View.GONE);
		// The coupon dialog and the bottom navigation are only touched when the dialog exists;
		// both are shown when no search is active.
		if (App.screen.couponDialogNew != null) {
			App.screen.couponDialogNew.onVisible(noSearch, noSearch);
			App.screen.bottomNavigation.showPanel(noSearch);
		}

	}

	@Override
	public void onClick(View view) {
		// Tapping the panel or the field enables and focuses the field, and tapping cancel or the
		// result panel resets the search.
		if (view == mSearchPanel || view == mSearchEdit) {
			mSearchEdit.setEnabled(true);
			mSearchEdit.requestFocus();
		}
		if (view == mSearchCancel || view == mSearchResultPanel) {
			cancel();
		}
	}

	public void cancel() {
		App.screen.softInputOpenResizeLayout(false);

		if (filterView != null) filterView.setVisibility(View.VISIBLE);

		// Clearing the text fires searchTextWatcher, which schedules searchStartAction; that run
		// finds fewer than SEARCH_MIN_CHARS characters and starts nothing.
		mSearchEdit.setText("");
		mSearchAdapter.clear();
		mSearchAdapter.refreshView(mSearchResultList);
		App.keyboardClose(mSearchEdit);
		refreshView();
		showView(emptyPanel, false);
	}

	// Debounces typing: the search starts only after the text has not changed for a while
	void startSearch() {
		// Removing the pending action first keeps only one start scheduled, so typing "abcd"
		// quickly gives one search 500 ms after the last key, not four.
		mSearchHandler.removeCallbacks(searchStartAction);
		mSearchHandler.postDelayed(searchStartAction, SEARCH_UPDATE_INTERVAL);
		refreshView();
	}

	final TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			startSearch();
		}
	};

	final Runnable searchStartAction = new Runnable() {
		@Override
		public void run() {
			// A request that arrives while a thread is running is dropped; searchFinishAction
			// later sees the changed text and calls startSearch again.
			if (mSearchEdit.length() >= SEARCH_MIN_CHARS && mSearchThread == null) {
				// The searched text is read here on the UI thread and stored on the adapter so
				// searchFinishAction can compare it with the current text.
				mSearchAdapter.searchText = mSearchEdit.getText().toString();
				mSearchThread = new Thread(searchExecAction);
				mSearchThread.start();
			}
		}
	};

	final Runnable searchExecAction = new Runnable() {
		@Override
		public void run() {
			// Runs on the worker thread, reading the text stored by searchStartAction rather than
			// reading the EditText.
			String searchTxt = mSearchAdapter.searchText;

			logViewSearchResultsEvent("Search", searchTxt);

			// The data is reloaded off the UI thread; the list itself is only redrawn in
			// searchFinishAction.
			mSearchAdapter.refreshData();
			App.runOnUiThread(searchFinishAction);
		}
	};



	final Runnable searchFinishAction = new Runnable() {
		@Override
		public void run() {
			// Cleared first so that the startSearch call below can launch a new thread.
			mSearchThread = null;
			mSearchAdapter.refreshView(mSearchResultList);

			showView(emptyPanel, mSearchAdapter.isEmpty());

			// The text changed while searching, so search again
			if (!Func.isEquals(mSearchAdapter.searchText, mSearchEdit.getText().toString())) {
				startSearch();
			} else {
				refreshView();
				OldTrackTool.sendEventGA("HS - searchbar");
			}
		}
	};

	final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// The search action is consumed even when the text is empty; other actions return
			// false so their default handling runs.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				final String txt = mSearchEdit != null ? mSearchEdit.getText().toString() : "";
				if (txt.length() > 0) {
					// The text is read before cancel() clears the field, so the fragment gets what
					// was typed.
					App.screen.contentAdd(SearchFragment.class, txt);
					cancel();
					OldTrackTool.sendScreen("HS - Wyniki wyszukiwania z ekranu bocznego: ", "Search", txt);
				}
				return true;
			}
			return false;
		}
	};

	/**
	 * Called from the worker thread; the user params map from tracking gets the term and section
	 * added, then is logged as "view_search_results".
	 */
	static void logViewSearchResultsEvent(String sectionName, String searchTerm) {
		Map<String, String> params = App.getTracking().getUserParams();
		params.put("search_term", searchTerm);
		params.put("section_name", sectionName);
		App.getTracking().logEvent("view_search_results", params);
	}
}
