/*
 * Shows the user's bets in one list with three tabs: active tickets, settled tickets and
 * e-coupons. It works inside either an account fragment or a ticket-picking dialog. A load starts
 * in startLoadDataBoth or from list over-scroll and goes through getMyBetsTicketList to
 * TicketTool. Results come back through loadTicketListProgress, loadTicketListFinish or
 * loadTicketListFail, then finishLoad. That step has ListAdapter.onRefreshData rebuild rows from
 * the cache of the selected tab, with a header per day. The isLoadData flag and the per-tab page
 * counters decide whether a new request may start. Live tickets subscribe to odds changes so their
 * cashout is recalculated in batches, and prematch tickets are recalculated on a repeating timer.
 */
package cz.teldedex.sts.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevan.entity.BSOdd;
import com.selrevan.entity.BSTicket;
import com.selrevan.tool.FuncKt;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.LiveApi;
import cz.teldedex.lib.base.EntityAdapter;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.EntityList;
import cz.teldedex.lib.base.LibActivity;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.ECouponListAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.CouponCashoutDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.TicketListDialog;
import cz.teldedex.sts.fragment.LoginFragmentRouterKt;
import cz.teldedex.sts.fragment.MatchsComingFragment;
import cz.teldedex.sts.fragment.MyAccountFragment;
import cz.teldedex.sts.fragment.WebViewFragment;
import cz.teldedex.sts.gui.myBets.EmptyTicketsView;
import cz.teldedex.sts.model.TicketSectionItem;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.UIListView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Implements LiveApi.OpptyChangeListener so that loadTicketListFinish can register this holder for
 * odds changes on the live tickets it subscribes.
 */
public class MyAccountPanelHolder extends UIHolder implements LiveApi.OpptyChangeListener {
	//public data
	final static public int PAGE_TICKET_COUNT = 20;
	//
	public static int TYPE_RESOLVED = 0;
	/**
	 * Together with TYPE_RESOLVED and TYPE_ECOUPON, these are the values typeData takes. Each one
	 * picks the cache that onRefreshData copies into the list and the page counters
	 * getMyBetsTicketList checks.
	 */
	public static int TYPE_ACCEPTED = 1;
	public static int TYPE_ECOUPON = 2;	
	//state data
	public int typeData = TYPE_ACCEPTED;  
	public DateTime date = new DateTime().setDateNow();

	//contol data
	boolean isFirstPage = true;
	/**
	 * True while a ticket request is running. Neither getMyBetsTicketList nor over-scroll starts
	 * another request while it is set. finishRefresh, loadTicketListFail and onActionFinish clear
	 * it.
	 */
	boolean isLoadData = false;
	boolean isAddDataBack = false;
	/**
	 * finishRefresh sets this after a load, which lets bottom over-scroll ask for the next page.
	 */
	boolean isAddDataNext = false;
	/**
	 * Marks a next-page request, so loadTicketListProgress shows the small bar at the bottom
	 * instead of the modal loading dialog.
	 */
	boolean isLoadDataNext = false;
	boolean isStatusOK = false;
	/**
	 * Set only when the holder is built for a dialog. It is passed on to each section row holder.
	 */
	private boolean isFromChat = false;

	// paging data
	private int pageNumberSettled = 1;
	/**
	 * Each tab keeps the next page to request and the last page loaded; when the two are equal,
	 * getMyBetsTicketList sends nothing. Example: the start values 1 and 0 request page 1. Twenty
	 * tickets back give last=1, next=2, so over-scroll asks for page 2. Seven tickets back give
	 * last=2, next=2, so further over-scroll is ignored.
	 */
	private int pageNumberForLastSettled = 0;
	private int pageNumberActive = 1;
	private int pageNumberForLastActive = 0;

	// data
	final EntityList<EntityItem> mDataBack = new EntityList<>();
	final EntityList<EntityItem> mDataNext = new EntityList<>();
	/**
	 * Tab caches. The resolved and accepted lists grow page by page in loadTicketListFinish; the
	 * e-coupon list is replaced in full by loadEcouponsFinish.
	 */
	final EntityList<EntityItem> mDataResolved = new EntityList<>();
	final EntityList<EntityItem> mDataAccepted = new EntityList<>();
	final EntityList<EntityItem> mDataEcoupons = new EntityList<>();

	/**
	 * Maps ticketID to oldCashoutValue. clearAccepted fills it just before it empties the accepted
	 * cache, and loadTicketListFinish copies the values back onto the reloaded tickets, so the
	 * previous cashout value survives a refresh.
	 */
	final HashMap<String, String> mOldCashoutValues = new HashMap<>();

	private long lastTimeActiveAllUpdate = 0;
	/**
	 * A pull-to-refresh on the active tab asks for every active ticket (page 0) only when
	 * DateTime.isTimeWorking reports this interval has passed since lastTimeActiveAllUpdate;
	 * otherwise it asks for page 1.
	 */
	private final int intervalActiveAllUpdate = 30; // interval for updating all ACTIVE tickets

    /**
     * In kiosk or store mode onCreateView replaces this with an ECouponListAdapter.
     */
    EntityAdapter mAdapter;

	UIListView mListView;
	EmptyTicketsView emptyTicketsView;
	TextView mDataTextEmpty;

	View progressView;
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * The constructor sets exactly one of mFragment and mDialog; the other stays null, and methods
	 * branch on which one is present.
	 */
	AppFragment mFragment;
	TicketListDialog mDialog;
	boolean mFromCoupon;

	/**
	 * Top over-scroll calls startLoadDataBack and bottom over-scroll calls startLoadDataNext, but
	 * only when no request is running and the matching flag allows it.
	 */
	final UIListView.OnOverScroll onOverScrollListener = new UIListView.OnOverScroll() {
		@Override
		public void onOverScrollTop() {
			if(!isLoadData && isAddDataBack) {
				startLoadDataBack();
			}
		}

		@Override
		public void onOverScrollBottom() {
			if(!isLoadData && isAddDataNext) {
				startLoadDataNext();
			}
		}
	};

	/**
	 * Constructor for fragment or dialog
	 * @param view parent view
	 * @param parent fragment or dialog link
	 * @param fromCoupon opened from coupon
	 */
	public MyAccountPanelHolder(View view, Object parent, boolean fromCoupon) {
		// A parent that is not an AppFragment is cast to TicketListDialog, so any other type
		// throws ClassCastException. In dialog mode the given view itself is the content.
		if(parent instanceof AppFragment) {
			mFragment = (AppFragment) parent;
			mDialog = null;    		
			contentView = view.findViewById(R.id.my_account_panel);
		} else {
			mFragment = null;
			mDialog = (TicketListDialog) parent;
			isFromChat = true;
			contentView = view;
		}
		mFromCoupon = fromCoupon;

		// Called last, so that contentView and mFromCoupon are already set when the views are
		// created.
		createView();
	}

	/**
	 * Drops the cached ticket lists; the rows change only after the adapter's next refreshData.
	 */
	public void clearCache() {
		mDataBack.clear();
		mDataNext.clear();
		mDataResolved.clear();
		mDataAccepted.clear();
	}

	@Override
	protected void onRefreshView() {
		super.onRefreshView();
		if(isLoadData) {			
			ProgressDialog.open(R.string.loading);
		}
		mAdapter.refreshView();		
	}

	public void startParentAction(int id) {
		if (mFragment != null) {			
			mFragment.startAction(id);
		} else if(mDialog != null){
			mDialog.startAction(id);
		}
	}

	/**
	 * After a login an empty list loads data; after a language change the rows are redrawn so
	 * their texts update.
	 */
	public void onAppEvent(int event) {
		// refresh data if list is empty
		if (event == Const.Event.CLIENT_LOGIN) {
			if(mAdapter.isEmpty()) {
           		startLoadDataBoth(true);
            }            
        }
		if(event == Const.Event.CHANGE_LANG_FINISH){
			onRefreshView();
		}
	}

	/**
	 * Next-page loads of e-coupons show the modal progress. REFRESH_ITEMS changes nothing here.
	 * Every other action marks loading, hides the empty view and saves the scroll position so it
	 * can be restored afterwards.
	 */
	public void onActionStart(int id){
		if(id == Const.action.E_COUPON_LIST_LOAD_DATA_NEXT) {  
			isLoadData = true;  
			UIHolder.showView(emptyTicketsView, false);
			ProgressDialog.open(R.string.loading);
		}else if(id == Const.Action.REFRESH_ITEMS){
			//nothing do here
		} else {
			isLoadData = true;
			UIHolder.showView(emptyTicketsView, false);
			mListView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
			mListView.statePosSave();
		}
	}

	@Override
	protected void onCreateView() {
		emptyTicketsView = (EmptyTicketsView) findView(R.id.empty_compose_view);
		mDataTextEmpty = (TextView) findView(R.id.data_list_empty_text);

		mAdapter = new ListAdapter();

		mListView = (UIListView) findView(R.id.dataListView);
		mListView.setOverScrollListener(onOverScrollListener);
		mListView.setOnItemClickListener(itemClick);
		mListView.setAdapter(mAdapter);
		progressView = findView(R.id.layout_progress);
		swipeRefreshLayout = (SwipeRefreshLayout) findView(R.id.layout_swipe_refresh);
		// Pull-to-refresh empties both ticket caches (clearAccepted keeps the cashout values),
		// resets every page counter to request page 1 again, and then loads the selected tab
		// directly without going through getMyBetsTicketList.
		swipeRefreshLayout.setOnRefreshListener(() -> {
			clearResolved();
			clearAccepted();
			boolean isUpdateAll = false;
			if (DateTime.isTimeWorking(lastTimeActiveAllUpdate, intervalActiveAllUpdate)
					&& typeData == MyAccountPanelHolder.TYPE_ACCEPTED
					&& App.data.appInfo.allowedMyBetsDb
			) {
				//update all ACTIVE tickets when lastTimeActiveAllUpdate + intervalActiveAllUpdate has passed
				isUpdateAll = true;
				lastTimeActiveAllUpdate = DateTime.getNow();
			}
			pageNumberSettled = 1;
			pageNumberForLastSettled = 0;
			pageNumberActive = 1;
			pageNumberForLastActive = 0;
			// Example: active tab, allowedMyBetsDb on and the interval passed gives page 0 and a
			// last argument of false. Otherwise it is page 1 and true. On the settled tab it is
			// always page 1.
			int pageNumber = (typeData == TYPE_ACCEPTED && isUpdateAll) ? 0 : 1;
			TicketTool.loadTicketList(MyAccountPanelHolder.this, typeData == MyAccountPanelHolder.TYPE_RESOLVED, pageNumber, !isUpdateAll);
		});

		if (mFromCoupon) {
			UIHolder.setText(mDataTextEmpty, R.string.list_is_empty2);
		} else {
			UIHolder.setText(mDataTextEmpty, R.string.list_is_empty);
		}

		// The replacement adapter is attached to the list here, because the list was already wired
		// to ListAdapter above.
		if (App.envrs.isKioskMode || App.envrs.isStoreMode) {
			mAdapter = new ECouponListAdapter(mFragment, false);
			mListView.setAdapter((ECouponListAdapter) mAdapter);
		}

		// Starts the self-repeating prematch cashout timer once, when the view is created.
		refreshCalculatePremCashout();
		
	}
	
	public void onActionExec(int id) {
		mAdapter.refreshData();
	}

	/**
	 * The general branch ends a ticket load: it enables swipe again, clears isLoadData and the
	 * list's over-scroll flag, stops both spinners and closes the dialog. The list is then shown
	 * or hidden depending on whether the adapter is empty.
	 */
	public void onActionFinish(int id) {						
		if(id == Const.action.E_COUPON_LIST_LOAD_DATA_NEXT) {
			mAdapter.refreshView();
			ProgressDialog.close();
			isLoadData = false;
			showEmptyList(mAdapter);
			onRefreshView();
		} else if (id == Const.Action.REFRESH_ITEMS){
			mAdapter.refreshView();
			showEmptyList(mAdapter);
		}else {
			enableSwipeLayout();
			isLoadData = false;
			mListView.isOverScrollSet = false;
			mAdapter.refreshView();
			swipeRefreshLayout.setRefreshing(false);
			UIHolder.showView(progressView, false);
			ProgressDialog.close();
			showEmptyList(mAdapter);
			mListView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);			
		}
	}
	
	// Load tickets when scrolled over the top
	public void startLoadDataBack() {
		getMyBetsTicketList();
	}
	
	// Load next page of tickets
	public void startLoadDataNext() {
		// Only the ticket tabs page; the e-coupon tab ignores bottom over-scroll.
		if(typeData == TYPE_RESOLVED || typeData == TYPE_ACCEPTED) {
			isLoadDataNext = true;
			getMyBetsTicketList();
			// When getMyBetsTicketList started nothing, isLoadData is still false. The flag is
			// then dropped so a later progress call does not place the bar at the bottom.
			if (!isLoadData) {
				isLoadDataNext = false;
			}
		}
	}
	
	// Load tickets
	public void startLoadData() {
		getMyBetsTicketList();
	}

	private void enableSwipeLayout() {
		swipeRefreshLayout.setEnabled(true);
	}

	// Load data for the selected type, or show the empty view when user is not logged in
	public void startLoadDataBoth(boolean allow) {
		enableSwipeLayout();

		// Jumps back to the top on the UI thread whenever rows are shown.
		App.runOnUiThread(() -> {
			if (!mAdapter.isEmpty()) {
				mListView.setSelection(0);
			}
		});

		// A ticket tab requests data only when its cache is empty. The e-coupon tab always
		// reloads. A ticket tab that already has data falls through to finishLoad, which just
		// redraws the cached rows.
		if((typeData == TYPE_RESOLVED && mDataResolved.isEmpty()) ||
		   (typeData == TYPE_ACCEPTED && mDataAccepted.isEmpty())
		) {
			//is user logged in
			if(App.server.isClientLoggedOnLocal()) {
				// Resets only the counters of the selected tab, so the load starts again from page
				// 1.
				if (typeData == MyAccountPanelHolder.TYPE_RESOLVED) {
					pageNumberForLastSettled = 0;
					pageNumberSettled = 1;
				}
				if (typeData == MyAccountPanelHolder.TYPE_ACCEPTED) {
					pageNumberForLastActive = 0;
					pageNumberActive = 1;
				}
				getMyBetsTicketList();
			} else {
				UIHolder.showView(mListView, false);
				UIHolder.showView(emptyTicketsView, true);
				if (typeData == TYPE_RESOLVED) {
					emptyTicketsView.setMode(EmptyTicketsView.Mode.USER_UNLOGED_SETTLED, this::loginButtonAction);
				}
				if (typeData == TYPE_ACCEPTED) {
					emptyTicketsView.setMode(EmptyTicketsView.Mode.USER_UNLOGED_ACTIVE, this::loginButtonAction);
				}
			}

		} else if (typeData == TYPE_ECOUPON) {
			// E-coupons are loaded when the ecouponList property is non-empty or the user is
			// logged in; otherwise the empty e-coupon prompt with an offer button is shown.
			String ecouponMode = App.properts.ecouponList == null ? "" : App.properts.ecouponList;
            if (Func.isNoEmpty(ecouponMode) || App.server.isClientLoggedOnLocal()) {
                TicketTool.loadDraftsTicketList(null, ecouponMode, this);
            } else {
				emptyTicketsView.setMode(EmptyTicketsView.Mode.EMPTY_ECOUPONS, this::offerButtonAction);
            }
		} else {
			finishLoad();
		}
	}

	/*
	* Load the current page when it was not loaded yet
	*/
	private void getMyBetsTicketList(){		
		// A request goes out only for a ticket tab whose current page has not yet been loaded, and
		// only when no request is running. In every other case the loading dialog a caller may
		// have opened is closed. The last argument to loadTicketList is the negation of
		// allowedMyBetsDb.
		if ((pageNumberForLastSettled != pageNumberSettled && typeData == MyAccountPanelHolder.TYPE_RESOLVED) ||
			(pageNumberForLastActive != pageNumberActive && typeData == MyAccountPanelHolder.TYPE_ACCEPTED)
		) {
			if (!isLoadData) {
				isLoadData = true;
				int pageNumber = TYPE_ACCEPTED == typeData ? pageNumberActive : pageNumberSettled;
				TicketTool.loadTicketList(
						MyAccountPanelHolder.this,
						typeData == MyAccountPanelHolder.TYPE_RESOLVED,
						pageNumber,
						!App.data.appInfo.allowedMyBetsDb);
			} else {
				ProgressDialog.close();
			}
		} else {
			ProgressDialog.close();
		}
	}
	
	/*
	* Asynch method
	* Finish load data and add it to cache
	*/
	public void loadEcouponsFinish(List<BSTicket> data) {

        // Removes duplicate ticket numbers and keeps the first. Example: numbers A, B, A give the
        // two items A and B, in that order.
        HashMap<String, TicketItem> ticketHashMap = new LinkedHashMap<>();

        for (BSTicket ticket : data) {
            String ticketId = ticket.getNumber();
            //keep only the first ticket for each number
            if (!ticketHashMap.containsKey(ticketId)) {
                TicketItem item = new TicketItem();
                item.transformBsTicket(ticket);
                ticketHashMap.put(
                        ticketId,
                        item
                );
            }
        }

        mDataEcoupons.clear();
        // LinkedHashMap keeps insertion order, so e-coupons stay in the order they arrived in.
        mDataEcoupons.addAll(ticketHashMap.values());
		finishLoad();
	}

	/**
	 * Live tickets waiting for a batched cashout recalculation, keyed by ticketID, so a ticket
	 * queued twice before the batch runs appears once.
	 */
	private Hashtable<String, TicketItem> refreshTicketLiveList = new Hashtable<>();
	/**
	 * Prematch tickets with a match still unresolved today; the repeating timer in
	 * refreshCalculatePremCashout recalculates these.
	 */
	private Hashtable<String, TicketItem> refreshTicketPremList = new Hashtable<>();

	/*
	* Asynch method
	* Finish load data and add it to the cache of the tab it was requested for
	*/
	public void loadTicketListFinish(EntityList<TicketItem> EntityList, boolean isResolved) {
		if (isResolved) {
			mDataResolved.addAll(EntityList);
		} else {
			// Registers for odds changes so that onOpptyChange can queue the live tickets
			// subscribed below.
			LibMain.server.live.opptyChangeListener = this;
			refreshTicketPremList.clear();
			for (TicketItem ticketItem : EntityList){
				if (ticketItem != null) {
					String oldValue = this.mOldCashoutValues.get(ticketItem.ticketID);
					if(oldValue != null){ticketItem.oldCashoutValue = oldValue;}
					// Live tickets subscribe every odd's match and oppty; prematch tickets enter
					// the timed list only when hasUnresolvedTodayMatch is true.
					if(ticketItem.isLive){
						for (BSOdd odd : ticketItem.bsTicket.getOdds()) {
							long matchId = odd.getOppty().getMatch().getId();
							long opptyId = odd.getOppty().getId();
							App.server.live.subscribeOppty(matchId, opptyId);
						}
					} else {
						if (ticketItem.hasUnresolvedTodayMatch()) {
							refreshTicketPremList.put(ticketItem.ticketID, ticketItem);
						}
					}
				}
			}
			mDataAccepted.addAll(EntityList);
		}
		// Marks the requested page as loaded. Only a full page of PAGE_TICKET_COUNT or more moves
		// the counter on; a shorter page leaves last equal to next, which stops further paging for
		// that tab.
		if (isResolved) {
			pageNumberForLastSettled = pageNumberSettled;
			// a full page means more settled tickets may follow
			if (EntityList.size() >= PAGE_TICKET_COUNT) {
				++pageNumberSettled;
			}
		}
		if (!isResolved) {
			pageNumberForLastActive = pageNumberActive;
			// a full page means more active tickets may follow
			if (EntityList.size() >= PAGE_TICKET_COUNT) {
				++pageNumberActive;
			}
		}

		finishLoad();
		// The other ticket tab, selected while this request ran, had its own request skipped.
		if (typeData == (isResolved ? TYPE_ACCEPTED : TYPE_RESOLVED)) startLoadDataBoth(true);
	}

	/*
	* Periodic cashout calculation for prematch tickets
	*/
	private void refreshCalculatePremCashout() {
		// Runs only inside MyAccountFragment. Each run recalculates only while tab 0 is selected
		// and then calls this method again, so the delay is posted anew each time. The cycle stops
		// once cashoutCalculPremTime is 0 or less or calculation is not allowed. View.postDelayed
		// takes the delay in milliseconds.
		if (mFragment instanceof MyAccountFragment) {// do not send data when is used in dialog
			MyAccountFragment myAccountFragment = (MyAccountFragment) mFragment;
			Runnable runnable = () -> {
				Runnable onUpdate = () -> {
					this.refreshView();
				};
				if (myAccountFragment.tabPanel.getSelect() == 0) {
					TicketTool.updateCashoutCalculation(this.refreshTicketPremList, onUpdate);
				}
				this.refreshCalculatePremCashout();
			};

			if (
					App.data.appInfo.cashoutCalculPremTime > 0 &&
							App.data.appInfo.cashoutCalculAllow()
			) {
				contentView.postDelayed(runnable, App.data.appInfo.cashoutCalculPremTime);
			}
		}
	}

	private void refreshCalculateLiveCashout(TicketItem ticketItem) {
		if (App.data.appInfo.cashoutCalculAllow()) {
			// Checked before the put: only the ticket that finds the map empty schedules a run.
			// Changes that arrive before the run only add to the same batch.
			boolean isTimeTable = refreshTicketLiveList.isEmpty();// no calculation scheduled yet
			refreshTicketLiveList.put(ticketItem.ticketID, ticketItem);
			Runnable runnable = () -> {
				Runnable onUpdate = () -> {
					this.refreshView();
				};
				// Swaps in a fresh map before calculating, so a change during the calculation
				// starts a new batch and a new delayed run.
				Hashtable<String, TicketItem> tmpList = refreshTicketLiveList;
				// create new list
				refreshTicketLiveList = new Hashtable<>();
				TicketTool.updateCashoutCalculation(tmpList, onUpdate);
			};

			if (isTimeTable && App.data.appInfo.cashoutCalculLiveTime > 0) {
				contentView.postDelayed(runnable, App.data.appInfo.cashoutCalculLiveTime);
			}
		}
	}

	@Override
	public void onOpptyChange(long id) {
		for (EntityItem item : mDataAccepted) {
			if (item instanceof TicketItem) {
				TicketItem ticketItem = (TicketItem)item;
				for (BSOdd bsOdd : ticketItem.bsTicket.getOdds()){
					if (id == bsOdd.getOppty().getId()) {
						refreshCalculateLiveCashout(ticketItem);
					}
				}
			}
		}
	}

	// Show loading window
	public void loadTicketListProgress() {
		// No modal dialog opens while the cashout dialog is showing or the swipe spinner is
		// already running. A next-page load uses the bottom bar instead.
		if(!CouponCashoutDialog.isShow() && !swipeRefreshLayout.isRefreshing()) {
			if (!isLoadDataNext) {
				ProgressDialog.open(R.string.loading);
			} else {
				showProgressAtBottom();
			}
		}
		UIHolder.showView(emptyTicketsView, false);
		mListView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
		mListView.statePosSave();
	}

	/**
	 * Refresh adapter data and the list view
	 */
	private void finishLoad() {
		// Rebuilds the rows first and then redraws on the UI thread, so it can be called from the
		// asynchronous load callbacks.
		mAdapter.refreshData();
		App.runOnUiThread(this::finishRefresh);
	}
	/**
	 * Refresh list view after loading
	 */
	private void finishRefresh() {
		mAdapter.refreshView();
		isLoadDataNext = false;
		isAddDataNext = true;
		isStatusOK = true;
		isLoadData = false;
		// scroll to top of list
		if(!mAdapter.isEmpty() && isFirstPage) {
			isFirstPage = false;
			mListView.post(() -> mListView.setSelection(0));
		}
		showEmptyList(mAdapter);
		mListView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
		UIHolder.showView(progressView, false);
		swipeRefreshLayout.setRefreshing(false);
		ProgressDialog.close();
	}

	// Close loading window
	public void loadTicketListFail() {
		isLoadDataNext = false;
		isLoadData = false;
		mAdapter.refreshData();
		mAdapter.refreshView();
		showEmptyList(mAdapter);
		mListView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
		UIHolder.showView(progressView, false);
		swipeRefreshLayout.setRefreshing(false);
		ProgressDialog.close();
	}

	// Clear resolved tickets and restart cache
	public void clearResolved() {
		mDataResolved.clear();
		isFirstPage = true;
	}

	// Clear accepted tickets and restart cache
	public void clearAccepted() {
		// Takes the snapshot before clearing, and casts every cached item to TicketItem, so only
		// tickets may be placed in mDataAccepted.
		mOldCashoutValues.clear();
		for (EntityItem entityItem : mDataAccepted){
			mOldCashoutValues.put(((TicketItem) entityItem).ticketID, ((TicketItem) entityItem).oldCashoutValue);
		}
		mDataAccepted.clear();
		isFirstPage = true;
	}

	// Display progress bar at the bottom of the list
	private void showProgressAtBottom() {
		// Anchors the progress view to the bottom of its parent and drops any top anchor.
		RelativeLayout.LayoutParams progressLayout = getProgressParams();
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		UIHolder.showView(progressView, true);
	}
	
	// Display progress bar at the top of the list
	private void showProgressAtTop() {
		RelativeLayout.LayoutParams progressLayout = getProgressParams();
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		progressLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
		UIHolder.showView(progressView, true);
	}

	// Get request filter name
	String getRequstFilter() {			
		if(typeData == TYPE_ACCEPTED) {
			return "ACCEPTED";
		} else if(typeData == TYPE_RESOLVED) {
			return "RESOLVED_CASHOUTED";
		}
		return "";
	}

	// Get progress view layout paramiters
	private RelativeLayout.LayoutParams getProgressParams() {
		return (RelativeLayout.LayoutParams) progressView.getLayoutParams();
	}

	/**
	 * Looks for accepted tickets with the same ticketID. For those that carry a cashout, it writes
	 * the cached item's cashoutValue, converted to a decimal, into the gross cashout value.
	 */
	public void refreshItem(EntityItem entityItem) {
		if (entityItem instanceof TicketItem) {
			TicketItem cashoutTicketItem = (TicketItem) entityItem;
			for (EntityItem item : mDataAccepted) {
				TicketItem ticketItem = (TicketItem) item;
				// refresh equals ticket by ID
				if (ticketItem.ticketID.equals(cashoutTicketItem.ticketID)) {
					if (ticketItem.bsTicket.getCashout() != null){
						ticketItem.bsTicket.getCashout().setValue_gross(FuncKt.castToDecimal(ticketItem.cashoutValue, 0.0));
					}
				}
			}
		}
	}

	/**
	 * Show empty list view if is adapter empty
	 * @param adapter adapter for list view
	 * @return return true if show empty list layout otherwise layout not show.
	 */
	private boolean showEmptyList(EntityAdapter adapter) {
		// A list whose single item has viewType 2 or -1 also counts as empty. On the active tab
		// with no tickets, onRefreshData still adds the cashout info row, so the count is 1 and
		// the empty view is shown.
		boolean isEmpty = adapter.isEmpty();
		//Is empty hideen view and cashout info details
		if(adapter.getItem(0) != null && adapter.getCount() == 1 && !isEmpty && (adapter.getItem(0).viewType == 2 || adapter.getItem(0).viewType == -1)) {
			isEmpty = true;
		}
		UIHolder.showView(emptyTicketsView, isEmpty);
		if(isEmpty) {
			setEmptyListText();
		}
		return isEmpty;
	}

	// used if need to add my EmptyTicketsView on top
	public void attachEmptyList() {
		((ViewGroup) contentView).removeView(emptyTicketsView);
		((ViewGroup) contentView).addView(emptyTicketsView);
	}

	/**
	 * Returns Unit.INSTANCE so the method fits the Kotlin function type that setMode takes.
	 */
	private Unit loginButtonAction() {
		App.screen.contentAdd(LoginFragmentRouterKt.getLoginFragment(), null);
		return Unit.INSTANCE;
	}

	private Unit offerButtonAction() {
		App.screen.contentAdd(MatchsComingFragment.class, false);
		return Unit.INSTANCE;
	}

	private void setEmptyListText() {
		// Picks the empty text from the fragment's selected tab: 0 active, 1 settled, 2 e-coupons.
		// Outside MyAccountFragment a generic empty mode is used.
		if(mFragment != null && mFragment instanceof MyAccountFragment){
			MyAccountFragment panel = (MyAccountFragment) mFragment;
			UIHolder.showView(emptyTicketsView, true);
            int activeSelect = panel.tabPanel.getSelect();
			switch (activeSelect){
				case 0://TAB ACTIVE
					emptyTicketsView.setMode(EmptyTicketsView.Mode.EMPTY_ACTIVE, this::offerButtonAction);
					break;
				case 1://TAB SETTELED
					emptyTicketsView.setMode(EmptyTicketsView.Mode.EMPTY_SETTLED, this::offerButtonAction);
					break;
				case 2://TAB E-COUPON
					emptyTicketsView.setMode(EmptyTicketsView.Mode.EMPTY_ECOUPONS, this::offerButtonAction);
					break;
				default:
					break;
			}
		} else {
			emptyTicketsView.setMode(EmptyTicketsView.Mode.EMPTY_LIST, this::offerButtonAction);
		}
    }

	/**
	 * Builds rows of three types from the selected cache: tickets, day headers and a single
	 * cashout info row at the end.
	 */
	public class ListAdapter extends EntityAdapter {
		final static int TYPE_ITEM = 0;
		final static int TYPE_SECT = 1;
		final static int TYPE_CASHOUT_INFO = 2;
		final static int TYPE_COUNT = 3;

		public ListAdapter() {
			super(App.screen);
		}

		@Override
		protected ViewHolder<?> onCreateView(LibActivity context, LayoutInflater inflater, int viewType, int pos, ViewGroup parent) {			

			ViewHolder<?> viewHolder = null;

			// Ticket rows show a selection check only in dialog mode.
			if(viewType == TYPE_ITEM) {
				View view = inflater.inflate(R.layout._new_my_account_list_item, parent, false);
				viewHolder = new MyAccountItemHolder(view, MyAccountPanelHolder.this);
				((MyAccountItemHolder)viewHolder).showCheckOption(mDialog != null);
			}

			if(viewType == TYPE_SECT) {
				View view = inflater.inflate(R.layout._new_my_account_list_sect, parent, false);
				viewHolder = new MyAccountSectHolder(view, isFromChat);
			}

			if(viewType == TYPE_CASHOUT_INFO) {
				View view = inflater.inflate(R.layout._new_coupon_cashout_info, parent, false);
				viewHolder = new CouponCashoutInfoHolder(view);
				// The info row is hidden when the stored cashout_info value is above 3 or the list
				// counts as empty. showEmptyList also switches the empty view as a side effect.
				int showInfo = App.setting.loadInteger("cashout_info", 0);

				if(showInfo > 3 || showEmptyList(mAdapter)) {//'empty list' and 'non empty list'
					view.setVisibility(View.GONE);
				}
			}
			return viewHolder;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		@Override
		public int getItemViewType(int position) {
			// Any item that is neither a ticket nor the info row is drawn as a section header.
			EntityItem entityItem = getItem(position);

			if(entityItem instanceof TicketItem) {
				return TYPE_ITEM;
			}

			if(entityItem instanceof CouponCashoutInfoItem) {
				return TYPE_CASHOUT_INFO;
			}

			return TYPE_SECT;
		}

		@Override
		protected boolean onRefreshData(EntityList<EntityItem> itemList) {

			// log MyBets random ticket disappearance in the view
			App.getTracking().logMyBetsTicketsRandomlyDisappearedInView(
					typeData,
					() -> TrackToolUtils.getTickedIds(mDataAccepted),
					() -> TrackToolUtils.getTickedIds(mDataResolved)
			);

			EntityList<EntityItem> entityList = new EntityList<>();

			if(typeData == TYPE_ACCEPTED) {
				mDataAccepted.copyTo(entityList);
			} else if (typeData == TYPE_RESOLVED) {
				mDataResolved.copyTo(entityList);
			} else {
				mDataEcoupons.copyTo(entityList);
			}

			Date prevDate = null;
			// add a section header for each new day
			for (EntityItem item: entityList) {
				Date date = getDate(item);
				if(!DateTime.equalsDayByDayInt(prevDate, date)) {
					String sdate = dateOnlyFormat.format(date);
					itemList.add(new TicketSectionItem(typeData, sdate));
					prevDate = date;
				}
				itemList.add(item);
			}

			// The cashout info row is added only on the active tab and only outside dialog mode.
			if(typeData == TYPE_ACCEPTED && mDialog == null) {
				CouponCashoutInfoItem o = new CouponCashoutInfoItem();
				itemList.add(o);
			}

			return true;
		}

		/**
		 * ticketFormat parses TicketItem.date in the "d.M.yyyy HH:mm" form; dateOnlyFormat writes
		 * the header text.
		 */
		final SimpleDateFormat ticketFormat = new SimpleDateFormat("d.M.yyyy HH:mm", Locale.US);
		final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.US);

		void sortCacheByDate(EntityList<EntityItem> entityList) {
			Collections.sort(entityList, (e1, e2) -> {
				Date d1 = getDate(e1);
				Date d2 = getDate(e2);
				return (d1.compareTo(d2)) * -1;
			});
		}

		/**
		 * Items that are not tickets, and tickets whose date does not parse, get the current time,
		 * so they fall under today's header.
		 */
		Date getDate(EntityItem entityItem) {
			Date date = null;
			try {
				if(entityItem instanceof TicketItem) {
					TicketItem item = (TicketItem) entityItem;
					date = ticketFormat.parse(item.date);
				}
			} catch(Exception e) {
				// unparsable date falls back to now
			}
			if(date == null) {
				date = new Date();
			}
			return date;
		}
	}

	/**
	 * Marker item for the cashout info row. Its id comes from a fixed name, so every instance has
	 * the same id.
	 */
	public static class CouponCashoutInfoItem extends EntityItem{

		public CouponCashoutInfoItem() {
			name = "CouponCashoutInfoItem";
			id = Convert.stringToId(name);
		}

	}

	/**
	 * The row's button opens the cashout rules link from app info in a web view.
	 */
	public static class CouponCashoutInfoHolder extends ViewHolder<CouponCashoutInfoItem> {
		View button;

		public CouponCashoutInfoHolder(View view) {
			contentView = view;
			if(contentView != null) {
				button = findView(R.id.cashout_info_button);
				button.setOnClickListener(this);
			}
		}

		@Override
		public void onClick(View v) {
			super.onClick(v);
			if(v == button) {												
				WebViewFragment.openAdd(R.string.web_cashout, -1, App.data.appInfo.links.getCashOutRules().getLink());
			}
		}
	}

	/**
	 * In dialog mode a click toggles the ticket in the dialog's selection, adding it only while
	 * fewer than getAllowSharedCoupons are chosen, and then updates the button. Otherwise it opens
	 * the ticket detail. The position check skips clicks beyond the adapter's items.
	 */
	final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(position < mAdapter.getCount()) {
				EntityItem o = mAdapter.getItem(position);
				if(mDialog != null) {
					if (o instanceof TicketItem) {
						TicketItem item = (TicketItem) o;
						if (mDialog.mListener.contains(item)){
							mDialog.mListener.remove(item);
						} else {
							if (mDialog.mListener.selectData.size() < TicketListDialog.getAllowSharedCoupons()) {
								mDialog.mListener.add(item);
							}
						}
						mDialog.updateButton();
						mAdapter.refreshView();
					}
				} else {
					if (o instanceof TicketItem) {
						TicketItem ticketItem = (TicketItem) o;
						ticketItem.openFromCoupon = App.screen.couponIsOpen();
						OldTrackTool.sendEventFB("visit_ticket_detail_from_ticket_list");
						TicketTool.openTicketDetail(ticketItem, "");
					}
				}
			}
		}
	};
}
