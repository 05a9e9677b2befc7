/*
 * Runs the detail screen for one live match: a header with both contestants and the score, an
 * expandable odds list filtered by bundles, and a tab panel that hosts child fragments for video,
 * tracker, survey, history, statistics and chat. onCreateView builds the views, tab holders and
 * child fragments. onShowView subscribes to the game, opens a tab and starts loadDataAction, which
 * reposts itself to run DETAIL_LOAD_DATA again. Each action id is handled in onActionExec, which
 * calls the server and stages new data, and again in onActionFinish, which applies it to the
 * views. tabCurrent, isNotify, bundleCache and isDataLoaded are the shared state these steps read
 * and write.
 */
package cz.teldedex.sts.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentTransaction;

import com.selrevan.core.anticorruption.BottomNavigationItem;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BundleItem;
import cz.teldedex.lib.model.BundleList;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.activity.KMPSettings;
import cz.teldedex.sts.activity.MainActivity;
import cz.teldedex.sts.adapter.DetailLiveOpptyAdapter;
import cz.teldedex.sts.base.TabFragment;
import cz.teldedex.sts.databinding.IncludeBbExpandedCardBinding;
import cz.teldedex.sts.databinding.NewDetailLiveFragmentBinding;
import cz.teldedex.sts.dialog.BettingDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.esports.EsportRegionDetailFragment;
import cz.teldedex.sts.holder.BannersHolder;
import cz.teldedex.sts.holder.DetailLiveBundleListHolder;
import cz.teldedex.sts.holder.HeaderHolder;
import cz.teldedex.sts.tool.LiveDetailTool;
import cz.teldedex.sts.tool.LiveNotificationTool;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

/**
 * One screen per live match, keyed by matchItem; the binding type fixes which layout
 * createFragmentBinding inflates.
 */
public class DetailLiveFragment extends DetailFragment<NewDetailLiveFragmentBinding> {
	/**
	 * Action ids for startAction, handled in the same switches as the Const.action ids in
	 * onActionExec and onActionFinish.
	 */
	public static final int ACTION_NOTIFI_MATCH = 10256;
	public static final int ACTION_BUNDLE_CHANGE = 10258;
	/**
	 * Label passed to getBundles when bundles are pulled from the match detail; onCreateView sets
	 * it to the localized "all" string.
	 */
	public String bundleMainName = "";
	/**
	 * Id of the chosen bundle; 0 means none, and setBundles falls back to 0 when a fresh list no
	 * longer contains the id.
	 */
	public long bundleSelectedId = 0;
	/**
	 * Bundle list currently shown; setBundles replaces it with whatever is staged in bundleCache.
	 */
	public BundleList bundleList = new BundleList();
	/**
	 * Staging slot filled by the load and refresh actions; setBundles moves it into bundleList and
	 * nulls it, so each fetched list is applied once.
	 */
	public BundleList bundleCache = null;

	/**
	 * Index of the tab on screen, or -1 when none has been opened yet; onShowView reads -1 as
	 * "choose the default tab".
	 */
	private int tabCurrent = -1;
	/**
	 * Whether notifications for this match are on; written by the server or LiveNotificationTool
	 * and by the switch listener, pushed to both switches by refreshSwitchNotify.
	 */
	private boolean isNotify = false;
	
	/**
	 * refreshHeaderScore puts the bold face on the contestant who leads and the normal face on the
	 * other.
	 */
	private Typeface typefaceBold = App.getFontRes(App.screen, R.font.roboto_bold);
	private Typeface typefaceNormal = App.getFontRes(App.screen, R.font.roboto_normal);

	@NonNull
	@Override
	public NewDetailLiveFragmentBinding createFragmentBinding() {
		// Inflated with no parent and without attaching; the fragment base class places the root.
		return NewDetailLiveFragmentBinding.inflate(LayoutInflater.from(getContext()), null, false);
	}

	@NonNull
	@Override
	public IncludeBbExpandedCardBinding getExpandedCardContainer() {
		return getFragmentBinding().includeBbExpanded;
	}

	/*===============================*\
	|* 				create 			 *|
	\*===============================*/
	private HeaderHolder header;
	/**
	 * Score of contestant 1, the side shown as the header title.
	 */
	private TextView headerScore1;
	private TextView headerScore2;
	/**
	 * Strip holding the tab buttons; its background depends on whether the match is an esport.
	 */
	private View tabView;

	/**
	 * Bundle strip that the odds-list scroll listener shifts vertically so it follows the list
	 * header.
	 */
	private HorizontalScrollView horizontalScrollView;

	/**
	 * Container for the bundle options that DetailLiveBundleListHolder fills after each refresh.
	 */
	private LinearLayout layoutBundles;
	private DetailLiveBundleListHolder detailLiveBundleListHolder;
	private TextView noteTextView;

	@Override
	protected void onCreateView() {
		// Inflated against opptyList without attaching so it can be added as a list header below;
		// it is built before opptyList is looked up again.
		listHeader = getActivity().getLayoutInflater().inflate(R.layout._new_detail_live_header, opptyList, false);

		/*===========================*\
		|* 			Header 			 *|
		\*===========================*/
		header = new HeaderHolder(this, contentView, false);
		// Contestant 1 goes to the title and contestant 2 to the description, matching the order
		// refreshHeaderScore compares the scores in.
		header.setTitle(matchItem.contestant1Name);
		header.setDescript(matchItem.contestant2Name);
		header.setFavouriteButton(false);

		header.setAction1Button(false, -1);
		header.setAction2Button(false, -1);

		headerScore1 = (TextView) findView(R.id.header_score1);
		headerScore2 = (TextView) findView(R.id.header_score2);

		tabView = findView(R.id.detailLiveTabButtons);

		// With the hybrid dashboard on, the bottom navigation is switched to its Live item.
		if (App.isHybridDashboardAllowed())	App.screen.bottomNavigation.select(new BottomNavigationItem.Live(true, null));

		/*=========================*\
		|* 		Bundles			   *|
		\*=========================*/
		bundleMainName = App.getStringRes(R.string.all);

		//info label
		resInfoId = R.layout._new_detail_live_odds_info;

		// Esports get a region-specific background and a translucent header and tab strip; other
		// sports keep the primary color.
		if (matchItem.isEsport()) {
			tabView.setBackgroundColor(App.getColorRes(R.color._new_black_transparent20));
			contentView.setBackgroundResource(EsportRegionDetailFragment.getBgByRegionCode(matchItem.league.region.code));
			header.setIcon(-1);
			resInfoId = R.layout._new_esport_detail_live_odds_info;
			header.setBackgroundColor(App.getColorRes(R.color._new_black_transparent20));
		} else {
			header.setIcon(-1);
			tabView.setBackgroundColor(App.getColorRes(R.color._new_primary_medium));
		}

		/*===========================*\
		|* 			Odds 			 *|
		\*===========================*/
		scrollUpButton = findView(R.id.layout_button_scroll_up);
		// Expandable list of odds; listHeader, banners and infoView are all attached to it.
		opptyList = (UIExpListView) findView(R.id.detailLiveOpptyList);

		// Footer with odds info, kept INVISIBLE so it holds its space until the first finished
		// refresh makes it VISIBLE.
		infoView = getActivity().getLayoutInflater().inflate(resInfoId, opptyList, false);
		infoView.setVisibility(View.INVISIBLE);

		opptyAdapter = new DetailLiveOpptyAdapter(this, opptyList);
		opptyAdapter.matchItem = matchItem;

		// Guards against adding listHeader a second time when the view is built again on the same
		// list.
		if (opptyList.getHeaderViewsCount() < 1) {
			opptyList.addHeaderView(listHeader);
		}
		opptyList.setScrollToUpButton(scrollUpButton);
		opptyList.addFooterView(infoView);
		opptyList.setAdapter(opptyAdapter);

		// Refreshes the list every 10 * 1000 = 10000 ms; onShowView cancels and restarts this,
		// onHideView and onDestroyView cancel it.
		refreshHandler.triggerAutoRefresh(opptyList, opptyAdapter, 10 * 1000);

		opptyList.setOnGroupClickListener(opptyAdapter);


		/*===========================*\
		|* 			Banners holder 	 *|
		\*===========================*/
		if (!App.envrs.isKioskMode) {
			// Banners are skipped in kiosk mode; otherwise the banner layout is added as a second
			// list header, filtered to this match id.
			propagView = App.getLayoutRes(R.layout._new_banners_layout, opptyList);
			bannersHolder = new BannersHolder(propagView, "MOBILE,LIVE_EVENT", false, -1, -1, matchItem.id, false, true, "Detail Live");
			bannersHolder.setListView(opptyList);
			opptyList.addHeaderView(propagView);
		}

		layoutBundles = (LinearLayout) findView(R.id.layout_match_detail_bundles_option_view);
		// Holder that fills layoutBundles from this fragment's bundleList after each
		// DETAIL_REFRESH_DATA finish.
		detailLiveBundleListHolder = new DetailLiveBundleListHolder(layoutBundles);
		noteTextView = (TextView) findView(R.id.layout_match_detail_note);
		/*============================*\
		|* 			Tab Panel 		 *|
		\*============================*/
		tabPanelOnCreate();

		horizontalScrollView = (HorizontalScrollView) findView(R.id.detail_live_oppty_list_bundles_option_scroll);

		// Keeps the bundle strip glued below the list header while the header is still on screen,
		// and resets it once the header scrolls away.
		opptyList.setScrollListener((view, left, top, oldLeft, oldTop) -> {
			// Zjistíme vzdálenost odscrollované view
			View c = view.getChildAt(0);
			if (c != null) {
				int sum = -c.getTop();
				int height = c.getHeight();

				// Estimates the scroll offset as the hidden part of the first child plus whole
				// rows above it, treating every row as the first child's height.
				int scrollY = sum + view.getFirstVisiblePosition() * height;

				// Example: header 600, bundles 100, note 50, scrolled 200: 100 + 200 = 300 < 550,
				// so the strip moves down 600 - 200 - 100 - 50 = 250; at scroll 450, 550 < 550
				// fails and the translation returns to 0.
				if (view.getFirstVisiblePosition() == 0 && layoutBundles.getHeight() + scrollY < c.getHeight()-noteTextView.getHeight()) {
					horizontalScrollView.setTranslationY(c.getHeight() - scrollY - layoutBundles.getHeight()-noteTextView.getHeight());
				} else {
					horizontalScrollView.setTranslationY(0);
				}

				// Passes the scroll on to the base class handler after the strip is placed.
				onScrollY(opptyList);
			}
		});

		//noti switch on create
		refreshSwitchNotify();

		// The dialog is closed when DETAIL_LOAD_DATA or DETAIL_REFRESH_DATA finishes.
		ProgressDialog.open(R.string.loading);
		refreshHeaderScore();
	}

	@Override
	public boolean isEsport() {
		// Answers from contextData rather than matchItem, and returns false whenever contextData
		// is not a MatchItem.
		if(contextData instanceof MatchItem) {
			return ((MatchItem) contextData).isEsport();
		}
		return false;
	}


	/*===============================*\
	|* 		Show/Hide/Destroy 		 *|
	\*===============================*/
	@Override
	public String getSectionName() {
		return "Detail Live";
	}

	@Override
	public void onShowView() {
		super.onShowView();
		refreshBanners();

		// Subscribes to live updates for this game each time the screen is shown.
		App.server.live.subscribeGame(matchItem.id);
		setNote();

		// Cancelling first leaves only one auto refresh running when the screen is shown more than
		// once.
		refreshHandler.cancelAutoRefresh();
		refreshHandler.triggerAutoRefresh(opptyList, opptyAdapter, 10 * 1000);

		OldTrackTool.sendScreen("HS - Podgląd meczu na żywo (cały ekran): ", "Match", matchItem.getContestantsName());

		// The tab from before hiding is reopened; -1 means this is the first show and a default is
		// picked.
		int to_go = tabCurrent;
		if (to_go == -1) {
			// && binds tighter than ||, so a virtual_tenis sport code picks the tracker tab even
			// when no tracker or remote flag applies; everything else falls back to the survey
			// tab.
			if (StsTool.hasTracker(matchItem) && KMPSettings.INSTANCE.isLiveStartTrackerEnabled() || matchItem.getSport().code.equals("virtual_tenis")) {
				to_go = TAB_TRACK;
			} else {
				to_go = TAB_SURVEY;
			}
		}

		tabPanelChangeView(to_go);

		// Chat gets a fresh fragment on each show: the old one is removed, tabCurrent is set to -1
		// so the chat-on-chat guard does not stop the change and the new fragment is added instead
		// of replaced.
		if (tabCurrent == TAB_CHAT) {
			tabCurrent = -1;
			getChildFragmentManager().beginTransaction().remove(mFragments[TAB_CHAT]).commit();
			mFragments[TAB_CHAT] = new ChatDualTabFragment(this, "" + matchItem.id, matchItem.getSport().code);
			tabPanelChangeView(TAB_CHAT);
		}

		// Runs the first load at once; the runnable reposts itself afterwards.
		loadDataAction.run();
	}

	@Override
	public void onHideView() {
		super.onHideView();

		// Drops the pending repost of loadDataAction so loading stops while the screen is hidden.
		contentView.removeCallbacks(loadDataAction);

		// tabCurrent survives hiding, so onShowView can reopen the tab the user had.
		int tabCurrent = this.tabCurrent;
		tabPanelChangeView(-1);
		this.tabCurrent = tabCurrent;

		// Until the next load finishes, LIVE_DETAIL_FINISH events are ignored.
		isDataLoaded = false;

		refreshHandler.cancelAutoRefresh();

	}

	private void setNote() {
		// A note is shown only when it has more than one character; empty or one-character notes
		// hide the view.
		String note = matchItem.note;

		if (note.length() > 1) {
			noteTextView.setText(note);
			noteTextView.setVisibility(View.VISIBLE);
		} else {
			noteTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// The video tab's player is stopped when the view is destroyed while that tab is on
		// screen.
		if (tabCurrent == TAB_VIDEO) {
			((DetailLiveFragmentVideo) mFragments[TAB_VIDEO]).stopVideo();
		}
		opptyList.removeHeaderView(propagView);
		refreshHandler.cancelAutoRefresh();
		// Clears every pending message and callback on the fragment handler.
		getHandler().removeCallbacksAndMessages(null);
	}

	/*==========================*\
	|* 		App Event 		 *|
	\*==========================*/
	@Override
	public void onAppEvent(int type) {
		super.onAppEvent(type);

		switch (type) {
			case Const.Event.COUPON_ITEM_CHANGE:
				// A coupon change redraws odds, banners and bet-builder odds so selected picks
				// show their new state.
				opptyAdapter.refreshView(opptyList);
				refreshBannersHolder();
				refreshBBOdds();
				break;

			case Const.Event.LIVE_DETAIL_FINISH:
			case Const.Event.LIVE_NOTIFY_DETAIL_FINISH:
				setNote();
				// Live-detail events before the first finished load are skipped; afterwards they
				// trigger a refresh and a score update.
				if (isDataLoaded) {
					startAction(Const.action.DETAIL_REFRESH_DATA);
					refreshHeaderScore();
				}
				break;

			case Const.Event.CLIENT_LOGIN:
			case Const.Event.CLIENT_LOGOUT:
			case Const.Event.NETWORK_ATTACHED:
			case Const.Event.NETWORK_DETACHED:
				// Login state and network changes can change which banners apply.
				refreshBanners();
				break;
			case Const.Event.BETTING_ACCEPTED_FINISHED:
				refreshBannersHolder();
				break;
		}
	}

	/**
	 * Tab indices into mFragments and mHolders; both arrays have TAB_COUNT slots.
	 */
	static final int TAB_COUNT = 6;
	static final int TAB_VIDEO = 0;
	static final int TAB_TRACK = 1;
	static final int TAB_SURVEY = 2;
	static final int TAB_HISTORY = 3;
	static final int TAB_STAT = 4;
	static final int TAB_CHAT = 5;

	/*==========================*\
	|* 		Data 		 *|
	\*==========================*/
	boolean isDataLoaded = false;
	/**
	 * Drives the periodic 10 s list refresh started and cancelled by the show, hide and destroy
	 * methods.
	 */
	private final LiveDetailTool refreshHandler = new LiveDetailTool();

	/**
	 * Starts a load and reposts itself on contentView every liveDetailIntervalRefresh seconds when
	 * that value is above 9; e.g. 15 gives 15 * 1000 = 15000 ms, while 9 or less loads only once
	 * per show.
	 */
	final Runnable loadDataAction = new Runnable() {
		@Override
		public void run() {
			startAction(Const.action.DETAIL_LOAD_DATA);
			int refreshTime = LibMain.data.appInfo.liveDetailIntervalRefresh;
			if (refreshTime > 9) {
				contentView.postDelayed(loadDataAction, refreshTime * 1000);
			}
		}
	};

	@Override
	protected void onActionExec(int actionId) {
		super.onActionExec(actionId);

		switch (actionId) {
			case ACTION_NOTIFI_MATCH:
				// With the remote config active, LiveNotificationTool stores the new state;
				// otherwise the server call is used and its result is kept in isNotify.
				if (LiveNotificationTool.isRemoteConfigActive()) {
					LiveNotificationTool.changeNotifyState(this, matchItem.id, isNotify);
				} else {
					isNotify = App.server.notifySetMatchSts("" + matchItem.id, isNotify, true);
				}
				break;
			case Const.action.DETAIL_LOAD_DATA:
				// Loads the match detail, reads the current notification state and stages the
				// bundles for setBundles.
				App.server.live.loadDetail(matchItem);
				if (LiveNotificationTool.isRemoteConfigActive()) {
					isNotify = LiveNotificationTool.isNotificationActive(matchItem.id);
				} else {
					isNotify = App.server.notifyGetMatchSts("" + matchItem.id, true);
				}

				//vytahnout bundles z matchDetail
				if (App.server.live.matchDetail != null) {
					// Staged only; setBundles in onActionFinish moves it into bundleList.
					bundleCache = App.server.live.matchDetail.opptys.getBundles(bundleMainName);
				}
				break;
			case Const.action.DETAIL_REFRESH_DATA:
				if (App.server.live.matchDetail != null) {
					// A refresh stages bundles again and rebuilds the adapter data from the latest
					// detail.
					bundleCache = App.server.live.matchDetail.opptys.getBundles(bundleMainName);
				}
				opptyAdapter.refreshData();
				break;
			case ACTION_BUNDLE_CHANGE:
				// A bundle change only rebuilds the adapter data from the current selection.
				opptyAdapter.refreshData();
				break;
		}
	}

	@Override
	protected void onActionFinish(int actionId) {
		super.onActionFinish(actionId);

		switch (actionId) {
			case ACTION_NOTIFI_MATCH:
				refreshSwitchNotify();
				break;
			case Const.action.DETAIL_LOAD_DATA:
				// After a load: close the dialog, open chat if the match asks for it, mark data
				// loaded, apply bundles and chain a refresh, so every load ends in a
				// DETAIL_REFRESH_DATA pass.
				ProgressDialog.close();
				if (matchItem.openChat) {
					tabPanelChangeView(TAB_CHAT);
				}
				isDataLoaded = true;
				setBundles();
				startAction(Const.action.DETAIL_REFRESH_DATA);
				break;
			case Const.action.DETAIL_REFRESH_DATA:
				// After a refresh the staged bundles, odds list, bundle strip and info footer are
				// all updated from the new data.
				ProgressDialog.close();
				setBundles();
				opptyAdapter.refreshView(opptyList);
				detailLiveBundleListHolder.fillView(this);
				infoView.setVisibility(View.VISIBLE);

				// Tells the tracker tab the loading dialog has closed.
				if(trackerFragment != null) {
					trackerFragment.detailLiveFragmentProgressBarClosed();
				}

				// No detail, or a detail with no parent, sends the screen back and shows a load
				// error dialog.
				if(App.server.live == null || App.server.live.matchDetail == null
						|| (App.server.live.matchDetail != null && App.server.live.matchDetail.parent == null)
				){
					App.screen.contentBack();
					BettingDialog.open(4, 5000, R.string.error_load_liveDetailM, true);
				}
				if(App.server.live.matchDetail != null){
					// The statistics tab is enabled only with a non-empty statistic URL, which is
					// handed to the web view fragment.
					if(Func.isEmpty(App.server.live.matchDetail.statisticUrl)){
						((TextView)tabStatButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
						tabStatButton.setEnabled(false);
						tabStatButton.setAlpha(0.4f);
					}else{
						((TextView)tabStatButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_white));
						tabStatButton.setEnabled(true);
						tabStatButton.setAlpha(1f);
						webViewTabFragment.setUrl(App.server.live.matchDetail.statisticUrl);
					}
				}

				refreshSwitchNotify();
				// The coupon dialog is hidden while the chat tab is shown.
				App.screen.couponDialogNew.onVisible(!(tabCurrent == TAB_CHAT), App.isHybridDashboardAllowed());
				break;
		}
	}

	/*===================================*\
	|* 			Virtual Des. 		 *|
	\*===================================*/
	private DetailLiveOpptyAdapter opptyAdapter;
	private View infoView;
	int resInfoId;
	private View propagView;
	/**
	 * Lets other code set the notification state directly; the switches are synced without
	 * starting ACTION_NOTIFI_MATCH.
	 */
	public void updateNotifySwitch(boolean status){
		isNotify = status;
		refreshSwitchNotify();
	}

	private void setBundles(){
		// Only a staged list is applied; the selection is kept if the new list still has that id,
		// else reset to 0.
		if(bundleCache != null){
			bundleList = bundleCache;
			bundleCache = null;

			//clear selected
			BundleItem test = bundleList.getId(bundleSelectedId);
			if(test == null){
				bundleSelectedId = 0;
			}
		}
	}

	public void showList(boolean isShow){
		// Posted to the UI thread; true hides the bundle strips and removes the bet booster
		// header, false shows them and adds it back.
		App.screen.runOnUiThread(() -> {
			horizontalScrollView.setVisibility(isShow ? View.GONE : View.VISIBLE);
			layoutBundles.setVisibility(!isShow ? View.VISIBLE : View.GONE);
			if (isShow) {
				opptyList.removeHeaderView(getBetboosterView());
			} else {
				opptyList.addHeaderView(getBetboosterView());
			}
		});
	}

	/*===================================*\
	|* 			Header funkce 		 *|
	\*===================================*/
	/***
	 * Refreshnu skore v headeru
	 */
	void refreshHeaderScore(){
		// Unparsable scores are logged and leave 0 for the side that failed; e.g. "2" and "1" bold
		// the title, "1" and "1" leave both normal.
		if (matchItem != null) {
			int score1 = 0;
			int score2 = 0;

			try{
				score1 = Integer.parseInt(matchItem.scoreOverall.contestant1);
				score2 = Integer.parseInt(matchItem.scoreOverall.contestant2);
			}catch (NumberFormatException nfe){
				Dev.log.err(nfe, nfe.getMessage());
			}
			if(score1 > score2){
				header.setTypeFaceTitle(typefaceBold);
				header.setTypeFaceDescript(typefaceNormal);
			}else if(score1 < score2){
				header.setTypeFaceTitle(typefaceNormal);
				header.setTypeFaceDescript(typefaceBold);
			}else{
				header.setTypeFaceTitle(typefaceNormal);
				header.setTypeFaceDescript(typefaceNormal);
			}
			headerScore1.setText(score1 + "");
			headerScore2.setText(score2 + "");
		} else {
			headerScore1.setText("0");
			headerScore2.setText("0");
		}
	}


	/**
	 * Wraps one tab button, swapping its icon, text color and background between normal and
	 * selected.
	 */
	public class TabHolder extends UIHolder {
		private DetailLiveFragment pFragment;
		private TextView textView;
		private ImageView imageView;
		private int normalDrawable;
		private int selectDrawable;

		public TabHolder(View findView, int normalDrawable, int selectDrawable, int textId) {
			// contentView is set first so findView looks inside this tab button.
			this.contentView = findView;
			this.normalDrawable = normalDrawable;
			this.selectDrawable = selectDrawable;

			textView = (TextView) findView(R.id.tab_text);
			imageView = (ImageView) findView(R.id.tab_image);

			textView.setText(textId);
			imageView.setImageResource(normalDrawable);
		}

		public void selectItem() {
			// Selected tabs use the orange icon and text; the background depends on esport.
			contentView.setSelected(true);
			imageView.setImageResource(selectDrawable);
			textView.setTextColor(App.getColorRes(R.color._new_accent_orange));
			if (matchItem.isEsport()) {
				contentView.setBackgroundResource(R.drawable._new_bg_normal_transparent65);
			} else {
				contentView.setBackgroundResource(R.drawable._new_bg_normal_primary_dark);
			}
		}

		public void deselectItem() {
			contentView.setSelected(false);
			imageView.setImageResource(normalDrawable);
			// Deselected tabs get white text, a transparent background on esports and the primary
			// color otherwise.
			contentView.setBackgroundColor(App.getColorRes(matchItem.isEsport() ? R.color.transparent : R.color._new_primary_medium));
			textView.setTextColor(App.getColorRes(R.color.white));

			// Deselecting paints labels white, so the labels of tabs disabled for lack of a
			// tracker or stream are turned back to the disabled gray here. The statistics label is
			// set gray on deselect while the statistics tab is disabled.
			if (!StsTool.hasTracker(matchItem)) {
				//pokud by bylo neco jineho nez disable sem nasetovat spravou
				((TextView) tabTrackButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
			}

			// The video label stays gray on deselect for matches without a stream.
			if (!matchItem.hasStream) {
				//pokud by bylo neco jineho nez disable sem nasetovat spravou
				((TextView) tabVideoButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
			}
			if (!tabStatButton.isEnabled()) {
				//pokud by bylo neco jineho nez disable sem nasetovat spravou
				((TextView) tabStatButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
			}
		}
	}

	/*===================================*\
	|* 				TabPanel 			 *|
	\*===================================*/
	View listHeader;
	View tabVideoButton;
	View tabTrackButton;
	View tabSurveyButton;
	View tabHistoryButton;
	View tabStatButton;
	View tabChatButton;
	View tabContentView;
	View tabContentViewSingle;
	UIExpListView opptyList;
	SwitchCompat tabNotiMatchSwitch;
	View tabLayoutNotiMatchSwitch;

	/**
	 * Both arrays are indexed by the TAB_ constants and filled by tabPanelOnCreate.
	 */
	TabFragment[] mFragments = new TabFragment[TAB_COUNT];
	TabHolder[] mHolders = new TabHolder[TAB_COUNT];

	private View scrollUpButton;
	/**
	 * Typed references to the tabs whose specific methods are called elsewhere in this fragment.
	 */
	DetailLiveFragmentTrack trackerFragment = null;
	DetailLiveFragmentVideo videoTabFragment = null;
	WebViewTabFragment webViewTabFragment = null;

	/*************************************************
	 * 					On create
	 *************************************************/
	void tabPanelOnCreate() {
		/*===============================*\
		|* 				TabButton 		 *|
		\*===============================*/
		tabVideoButton = findView(R.id.detailLiveTabVideoButton);
		// All tab buttons share clickAction, which tells them apart by identity.
		tabVideoButton.setOnClickListener(clickAction);
		// Esports use white icons; others use gray ones; the orange icon marks the selected state.
		mHolders[TAB_VIDEO] = new TabHolder(tabVideoButton,
				matchItem.isEsport() ? R.drawable._new_ic_tv_white : R.drawable._new_ic_tv_gray,
				R.drawable._new_ic_tv_orange,
				R.string.video);

		tabTrackButton = findView(R.id.detailLiveTabTrackButton);
		tabTrackButton.setOnClickListener(clickAction);
		mHolders[TAB_TRACK] = new TabHolder(tabTrackButton,
				matchItem.isEsport() ? R.drawable._new_ic_tracker_white : R.drawable._new_ic_tracker_gray,
				R.drawable._new_ic_tracker_orange,
				R.string.track);

		tabSurveyButton = findView(R.id.detailLiveTabSurveyButton);
		tabSurveyButton.setOnClickListener(clickAction);
		mHolders[TAB_SURVEY] = new TabHolder(tabSurveyButton,
				matchItem.isEsport() ? R.drawable._new_ic_survey_white : R.drawable._new_ic_survey_gray,
				R.drawable._new_ic_survey_orange,
				R.string.survey);

		tabHistoryButton = findView(R.id.detailLiveTabHistoryButton);
		tabHistoryButton.setOnClickListener(clickAction);
		// History uses the same icon in both states; tabPanelChangeView hides this button on every
		// change.
		mHolders[TAB_HISTORY] = new TabHolder(tabHistoryButton,
				R.drawable.ic_history_white_48,
				R.drawable.ic_history_white_48,
				R.string.history);

		tabStatButton = findView(R.id.detailLiveTabStatButton);
		tabStatButton.setOnClickListener(clickAction);
		mHolders[TAB_STAT] = new TabHolder(tabStatButton,
				matchItem.isEsport() ? R.drawable._new_icon_stat_white : R.drawable._new_icon_stat_blue,
				R.drawable._new_icon_stat_orange,
				R.string.statistic);
		tabChatButton = findView(R.id.detailLiveTabChatMainButton);
		tabChatButton.setOnClickListener(clickAction);
		mHolders[TAB_CHAT] = new TabHolder(tabChatButton,
				matchItem.isEsport() ? R.drawable._new_ic_chat_white : R.drawable._new_ic_chat_gray,
				R.drawable._new_ic_chat_orange,
				R.string.chat);
		tabNotiMatchSwitch = (SwitchCompat) findView(R.id.detailLiveNotiMatchSwitch);
		tabNotiMatchSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
		tabLayoutNotiMatchSwitch = findView(R.id.tabNotiMatchSwitch);
		tabContentView = findView(R.id.detailLiveTabContentView);
		tabContentViewSingle = findView(R.id.detailLiveTabContentViewSingle);
		/*===========================*\
		|* 				Fragmenty	 *|
		\*===========================*/
		trackerFragment = new DetailLiveFragmentTrack(matchItem);
		webViewTabFragment = new WebViewTabFragment();
		videoTabFragment = new DetailLiveFragmentVideo();
		mFragments[TAB_VIDEO] = videoTabFragment;
		mFragments[TAB_TRACK] = trackerFragment;
		mFragments[TAB_SURVEY] = new DetailLiveFragmentSurvey(matchItem, this);
		mFragments[TAB_HISTORY] = new DetailLiveFragmentHistory(matchItem);
		mFragments[TAB_STAT] = webViewTabFragment;
		mFragments[TAB_CHAT] = new ChatDualTabFragment(this, "" + matchItem.id, matchItem.getSport().code);

		// Tabs without a tracker or stream start disabled and dimmed to 40%.
		if (!StsTool.hasTracker(matchItem)) {
			//pokud by bylo neco jineho nez none sem nasetovat spravou
			((TextView) tabTrackButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
			tabTrackButton.setEnabled(false);
			tabTrackButton.setAlpha(0.40f);
		}
		if (!matchItem.hasStream) {
			//pokud by bylo neco jineho nez none sem nasetovat spravou
			((TextView) tabVideoButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
			tabVideoButton.setEnabled(false);
			tabVideoButton.setAlpha(0.40f);
		}

		//disabluju pokazdy do te doby co se data nenactou (exist availible url for stats)
		((TextView) tabStatButton.findViewById(R.id.tab_text)).setTextColor(App.getColorRes(R.color._new_primary_ultralight));
		// Statistics stays disabled until a finished refresh finds a statistic URL.
		tabStatButton.setEnabled(false);
		tabStatButton.setAlpha(0.40f);

		if (matchItem.isEsport()) {
			tabVideoButton.setBackgroundColor(Color.TRANSPARENT);
			tabTrackButton.setBackgroundColor(Color.TRANSPARENT);
			tabSurveyButton.setBackgroundColor(Color.TRANSPARENT);
			tabHistoryButton.setBackgroundColor(Color.TRANSPARENT);
			tabStatButton.setBackgroundColor(Color.TRANSPARENT);
			tabChatButton.setBackgroundColor(Color.TRANSPARENT);
			tabLayoutNotiMatchSwitch.setBackgroundColor(Color.TRANSPARENT);
		}

		if (App.envrs.isKioskMode) {
			// Kiosk mode hides the notification switch, statistics and chat.
			findView(R.id.detailLiveNotiMatchSwitch).setVisibility(View.GONE);
			findView(R.id.detailLiveNotiMatchText).setVisibility(View.GONE);
			findView(R.id.detailLiveTabStatButton).setVisibility(View.GONE);
			findView(R.id.detailLiveTabChatMainButton).setVisibility(View.GONE);
		}
		//noti switch on create
		refreshSwitchNotify();
	}

	/***
	 * Překnu zobrazení záložek
	 */
	void tabPanelChangeView(int tab) {
		// -1 means "leave tabs as they are", and tabCurrent stays unchanged.
		if (tab == -1) {
			return;
		}

		// Reselecting chat does nothing so the chat fragment is not rebuilt.
		if (tab == TAB_CHAT && tabCurrent == TAB_CHAT) {
			//pokud uz jsem na chatu nic nedelat
			return;
		}

		// Statistics and chat fill a single full container, hiding the odds list and bundle strip.
		boolean isMatchDetail = tab == TAB_STAT || tab == TAB_CHAT;

		boolean isSingle = isMatchDetail;

		if (isSingle) {
			//schovam livepanel
			opptyList.setVisibility(View.GONE);
			layoutBundles.setVisibility(View.GONE);
		} else {
			opptyList.setVisibility(View.VISIBLE);
			layoutBundles.setVisibility(View.VISIBLE);
		}

		tabHistoryButton.setVisibility(View.GONE);

		// Asking for the tracker without one stops here: list visibility has changed but
		// selection, fragments and tabCurrent stay as before.
		if (tab == TAB_TRACK && !StsTool.hasTracker(matchItem)) {
			return;
		}
		else if (tab == TAB_TRACK && StsTool.hasTracker(matchItem) && StsTool.isSportVirtualTenis(matchItem.getSport())) {
			// Virtual tennis trackers get a 16 dp bottom margin; other tabs get 48 dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0,0,0, (int) Func.convertDpToPixel(16, getContext()));
			tabContentView.setLayoutParams(params);
		} else {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0,0,0, (int) Func.convertDpToPixel(48, getContext()));
			tabContentView.setLayoutParams(params);
		}

		//nastavim selected tabu
		for (TabHolder holder : mHolders) {
			// Every holder is deselected first so only the new tab is marked.
			holder.deselectItem();
		}
		if (tab != -1) {
			mHolders[tab].selectItem();
		}

		//kdyz neni povoleny chat sem nasetuju "none"
		if (!App.data.appInfo.allowedChat) {
			// Chat is disabled on every change while the app info disallows it.
			tabChatButton.setEnabled(false);
			tabChatButton.setAlpha(0.40f);
		}

		//Control fragma
		FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
		for (int i = 0; i < mFragments.length; i++) {
			if (tab != -1 && i == tabCurrent) {
				continue;
			}

			TabFragment fragment = mFragments[i];
			if (fragment.isAttached()) {
				mFragmentTransaction.remove(fragment);

				fragment.detached();
			}
		}

		//Control fragma
		if (tab != -1) {

			// An already attached fragment is only told it is shown again.
			TabFragment tabFragment = mFragments[tab];

			if (tabFragment.isAttached()) {
				//uz je attached
				tabFragment.onShowView();
			} else {
				//nemam CURRENT
				if (tabCurrent == -1) {
					// With no tab yet, the fragment is added to the container that matches its
					// layout.
					if (isSingle) {
						mFragmentTransaction.add(R.id.detailLiveTabContentViewSingle, mFragments[tab]);
					} else {
						mFragmentTransaction.add(R.id.detailLiveTabContentView, mFragments[tab]);
					}
				} else {

					if (tabCurrent != tab) {
						// Otherwise the old fragment is removed and the new one replaces what is
						// in the container, with no animation.
						mFragmentTransaction.remove(mFragments[tabCurrent]);
					}
					mFragmentTransaction.setCustomAnimations(MainActivity.ANIM_NONE[0], MainActivity.ANIM_NONE[0]);

					if (isSingle) {
						mFragmentTransaction.replace(R.id.detailLiveTabContentViewSingle, mFragments[tab]);
					} else {
						mFragmentTransaction.replace(R.id.detailLiveTabContentView, mFragments[tab]);
					}
				}
			}
		}

		// Allows committing after the state is saved, accepting that this change may be lost on
		// restore.
		mFragmentTransaction.commitAllowingStateLoss();


		//Pokud menim na chat skryju list
		boolean isVisible = !(tab == TAB_CHAT);
		if(tabCurrent == TAB_CHAT){
			tabView.postDelayed(() -> App.screen.couponDialogNew.onVisible(isVisible, App.isHybridDashboardAllowed()), 100);
		} else{
			App.screen.couponDialogNew.onVisible(isVisible, App.isHybridDashboardAllowed());
		}

		// Updated last, because the steps above compare against the previous tab.
		tabCurrent = tab;
	}

	public boolean isVideoTab(){
		// Reports whether the video tab is the one on screen; allowVideoOrientation depends on it.
		return tabCurrent == TAB_VIDEO;
	}
	/*===============================*\
	|* 				Nastaveni		 *|
	\*===============================*/
	void refreshSwitchNotify() {
		// * Notifikační switch u zápasů pro karte 2 * //
		if(mFragments[2] != null && ((DetailLiveFragmentSurvey)mFragments[2]).tabNotiMatchSwitch != null)
				((DetailLiveFragmentSurvey)mFragments[2]).tabNotiMatchSwitch.setChecked(isNotify);

		// setChecked fires the listener, but since isNotify already equals the value, no action is
		// started.
		tabNotiMatchSwitch.setChecked(isNotify);
	}

	/*================================*\
	|* 				Actions			 *|
	\*================================*/
	private final View.OnClickListener clickAction = new View.OnClickListener() {
		// Each button opens its tab and sends its tracking event; statistics also loads its URL.
		@Override
		public void onClick(View v) {
			if (v == tabVideoButton) {
				tabPanelChangeView(TAB_VIDEO);
				opptyList.setVisibility(View.VISIBLE);
				OldTrackTool.sendEvent("click_hs_video");
			}
			if (v == tabTrackButton) {
				tabPanelChangeView(TAB_TRACK);
				opptyList.setVisibility(View.VISIBLE);
				OldTrackTool.sendEvent("click_hs_tracker");
			}
			if (v == tabSurveyButton) {
				tabPanelChangeView(TAB_SURVEY);
				opptyList.setVisibility(View.VISIBLE);
				OldTrackTool.sendEvent("NOT_click_hs_scoreboard");
			}
			if (v == tabHistoryButton) {
				tabPanelChangeView(TAB_HISTORY);
				opptyList.setVisibility(View.VISIBLE);
				OldTrackTool.sendEvent("click_hs_history");
			}
			if (v == tabStatButton) {
				tabPanelChangeView(TAB_STAT);
				webViewTabFragment.loadUrl();
				OldTrackTool.sendEvent("click_hs_chat_general");
			}
			if (v == tabChatButton) {
				tabPanelChangeView(TAB_CHAT);
				OldTrackTool.sendEvent("click_hs_chat_general");
			}
		}
	};


	final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Acts only on a real change, so setChecked calls from refreshSwitchNotify start
			// nothing.
			if (isNotify != isChecked) {
				// Logs the click with the inverse of the new state, then stores it and sends it
				// via ACTION_NOTIFI_MATCH.
				App.getTracking().logNotificationsClick(!isChecked);
				isNotify = isChecked;
				startAction(ACTION_NOTIFI_MATCH);

				if (isChecked) {
					OldTrackTool.sendEvent("click_hs_match_notifications");
				}
			}
		}
	};

	@Override
	public void onDestroy() {
		// Each fragment is removed in its own transaction; the null check covers arrays that were
		// never filled.
		super.onDestroy();

		for (int i = 0; i < mFragments.length; i++) {
			FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
			TabFragment fragment = mFragments[i];
			if (fragment != null) {
				if (fragment.isAttached()) {
					mFragmentTransaction.remove(fragment);
					fragment.detached();
				}
			}
			mFragmentTransaction.commitAllowingStateLoss();

		}
	}

	public void allowVideoOrientation() {
		// Only the video fragment in slot 0, while on screen, may change the orientation.
		if(mFragments.length > 1 && mFragments[0] != null&& isVideoTab()){
			((DetailLiveFragmentVideo)mFragments[0]).allowChangeOrientation();
		}
	}


	@Override
	public boolean allowCouponCircle() {
		// Always enables the coupon circle on this screen.
		return true;
	}

	@Override
	public UIExpListView getListView() {
		return opptyList;
	}

	@Override
	public boolean isBetBoosterEnabled() {
		// Bet booster is shown on live details whenever the app info allows it.
		return App.data.appInfo.allowedBetboosterLive;
	}

	@Override
	public MatchDetail getMatchDetail() {
		// Detail held by the live server, which the load action fills.
		return App.server.live.matchDetail;
	}
}
