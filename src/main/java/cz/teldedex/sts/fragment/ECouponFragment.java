/*
 * Shows the client's e-coupon (draft ticket) list, built from the locally stored code list and,
 * for logged-in clients, from the server through TicketTool. startLoadData starts a load that ends
 * in loadDraftsTicketListFinish or loadDraftsTicketListFail. The matching start and finish helpers
 * toggle the isLoadData flag, the progress dialog and the empty-list text. A footer row clears all
 * coupons after confirmation, either through the server or only locally when logged out. Tapping a
 * ticket opens its detail; kiosk mode hides the header controls and uses its own empty text.
 */
package cz.teldedex.sts.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selrevan.entity.BSTicket;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.ECouponListAdapter;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.ChangePasswordDialog;
import cz.teldedex.sts.dialog.ConfirmDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.util.List;

public class ECouponFragment extends AppFragment {
	
	ECouponListAdapter mAdapter;
	View backButton, clearItem, addCouponButton;
	ListView mListView;
	DataListEmptyHolder mDataListEmpty;
	
	/**************************************************************************************************/
	/***** AppFragment method *************************************************************************/
	/**************************************************************************************************/
	
	@Override
	public int getLayerId() {
		return R.layout._new_ecoupon_fragment;
	}
	
	@Override
	public void onCreateView() {
		backButton = findView(R.id.headerBackButton);
		backButton.setOnClickListener(backClick);
		
		addCouponButton = findView(R.id.addCouponButton);
		addCouponButton.setOnClickListener(addCouponClick);

		// Kiosk mode hides the title, the add button and the back button.
		if (App.envrs.isKioskMode) {
			UIHolder.showView(findView(R.id.text_ecpoun_title), false);
			UIHolder.showView(addCouponButton, false);
			UIHolder.showView(backButton, false);
		}

		LayoutInflater inflater = App.screen.getLayoutInflater();
		// The clear-all row is added once as a list footer and shown only while the list has items
		// (see onRefreshView).
		clearItem = inflater.inflate(R.layout._new_ecoupon_clear_pane, mListView, false);
		clearItem.findViewById(R.id.clear_ecoupons).setOnClickListener(clearClick);
		UIHolder.showView(clearItem, false);
		
		mDataListEmpty = new DataListEmptyHolder(contentView, App.envrs.isKioskMode ? R.string.list_empty_observed_kiosk : R.string.list_empty_observed);
		
		mAdapter = new ECouponListAdapter(this, true);
		
		mListView = findView(R.id.dataListView);
		mListView.setOnItemClickListener(itemClick);
		mListView.addFooterView(clearItem);
		mListView.setAdapter(mAdapter);
	}
	
	/**
	 * True from startLoadEcoupons until finish or fail, so a show or login event during a load
	 * does not start a second one.
	 */
	boolean isLoadData = false;

	void startLoadData() {
		if (isLoadData) return;

		// A missing stored code list counts as empty.
		String listcodes = App.properts.ecouponList == null ? "" : App.properts.ecouponList;

		// The server is asked when there are stored codes or the client is logged in; otherwise
		// the list is emptied locally and finished without a request.
		if (Func.isNoEmpty(listcodes) || App.server.isClientLoggedOnLocal())
			TicketTool.loadDraftsTicketList(this, listcodes, null);
		else {
			mAdapter.ecouponList.clear();
			mAdapter.refreshData();
			finishLoadEcoupons();
		}
	}

	public void loadDraftsTicketListProgress() {
		startLoadEcoupons();
	}

	/**
	 * The result replaces the whole list; each BSTicket is converted to a TicketItem.
	 */
	public void loadDraftsTicketListFinish(List<BSTicket> result) {
		mAdapter.ecouponList.clear();

		for (BSTicket item : result) {
			TicketItem newItem = new TicketItem();
			newItem.transformBsTicket(item);

			mAdapter.ecouponList.add(newItem);
		}
		mAdapter.refreshData();
		finishLoadEcoupons();
	}

	/**
	 * Like finishLoadEcoupons but keeps the old items, so a failed reload still shows the previous
	 * list.
	 */
	public void loadDraftsTicketListFail() {
		mAdapter.refreshView();
		ProgressDialog.close();
		isLoadData = false;
		mDataListEmpty.show(mAdapter.isEmpty());
		onRefreshView();
	}

	private void startLoadEcoupons() {
		isLoadData = true;
		mDataListEmpty.show(false);
		ProgressDialog.open(R.string.loading);
	}

	private void finishLoadEcoupons() {
		mAdapter.refreshView();
		ProgressDialog.close();
		isLoadData = false;
		mDataListEmpty.show(mAdapter.isEmpty());
		onRefreshView();
	}

	@Override
	public void onShowView() {
		super.onShowView();
		startLoadData();
	}
	
	@Override
	public void onAppEvent(int eventCode) {
		super.onAppEvent(eventCode);
		switch (eventCode) {
			// Login and logout both reload, since whether the server is asked depends on the
			// login.
			case Const.Event.CLIENT_LOGIN:startLoadData();break;
			case Const.Event.CLIENT_LOGOUT:startLoadData();break;
		}
	}
	
	@Override
	protected void onActionStart(int actionId) {
		super.onActionStart(actionId);
		switch (actionId) {
			case Const.action.E_COUPON_LIST_LOAD_DATA_NEXT:startLoadEcoupons();break;
			case Const.action.E_COUPON_LIST_CLEAR_ALL:ChangePasswordDialog.showProgressPanel(0);break;
		}
	}
	
	@Override
	protected void onActionExec(int actionId) {
		super.onActionExec(actionId);
		switch (actionId) {
			case Const.action.E_COUPON_LIST_LOAD_DATA_NEXT:mAdapter.refreshData();break;
			// Hides all tickets on the server, then empties the local list and the stored codes.
			case Const.action.E_COUPON_LIST_CLEAR_ALL:App.server.ticketHideAll();clearEcoupons();break;
		}
	}
	
	@Override
	protected void onActionFinish(int actionId) {
		super.onActionFinish(actionId);
		// CLEAR_ALL closes the progress panel, then continues into the same finish as a load.
		switch (actionId) {
			case Const.action.E_COUPON_LIST_CLEAR_ALL:ChangePasswordDialog.close(); // falls through

			case Const.action.E_COUPON_LIST_LOAD_DATA_NEXT:finishLoadEcoupons();break;
		}
	}
	
	/**************************************************************************************************/
	/***** UI method **********************************************************************************/
	/**************************************************************************************************/
	
	@Override
	public void onRefreshView() {
		mDataListEmpty.show(mAdapter.isEmpty());
		UIHolder.showView(clearItem, !mAdapter.isEmpty());
	}
	
	/**************************************************************************************************/
	/***** Click method *******************************************************************************/
	/**************************************************************************************************/
	
	final AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
		@Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			EntityItem item = mAdapter.getItem(position);
			
			// Positions at or past the adapter count belong to the clear-all footer added with
			// addFooterView, so they are ignored.
			if (position >= mAdapter.getCount()) return; 
			
			if (item instanceof TicketItem) {
				TicketItem ticket = (TicketItem)item;
				OldTrackTool.sendEventFB("visit_ticket_detail_from_ecoupon_list");
				TicketTool.openTicketDetail(ticket, "");
			}
		}
	};
	
	final View.OnClickListener addCouponClick = view -> App.screen.contentAdd(CouponScanFragment.class, null);
	
	final View.OnClickListener backClick = view -> App.screen.contentBack();
	
	final View.OnClickListener clearClick = view -> ConfirmDialog.open(new ConfirmDialog.Listener() {
    			@Override protected void onCreate() {
    				pText = R.string.clear_all_e_coupons;
    				pYesText = R.string.hideL;
    				pYesIcon = R.drawable.icon_dialog_confirm;
    				pNoText = R.string.cancel;
    				pNoIcon = cz.teldedex.sts.shop.R.drawable.icon_dialog_cancel;
    				pCloseClickOut = true;
    				pShowTime = 0;
    			}

    			@Override protected void onYesClick() {
					// A logged-in client clears through the server; otherwise only the local list
					// and stored codes are cleared.
					if (App.server.isClientLoggedOnLocal())
						TicketTool.removeAllDraftsTickets(ECouponFragment.this);
					else finishClearTickets();
    			}
			});
	
	private void clearEcoupons() {
		mAdapter.ecouponList.clear();
		mAdapter.refreshData();

		// The stored code list is emptied and saved, so the next startLoadData finds no codes.
		App.properts.ecouponList = "";
		App.properts.save();
	}

	public void startClearTickets() {
		ChangePasswordDialog.showProgressPanel(0);
	}

	public void finishClearTickets() {
		clearEcoupons();
		ChangePasswordDialog.close();
		finishLoadEcoupons();
	}

	public void failClearTickets() {
		// On failure the list is left unchanged and the panel shows a rejection result.
		ChangePasswordDialog.showResultPanel(R.drawable.ic_coupon_rejected_72, R.string.lib_msg_561, null);
	}
	
	@Override
	public boolean allowFilterPanel() {
		// Only in kiosk mode, and when another fragment is on top, its own setting decides.
		return App.envrs.isKioskMode && (App.screen.contentGetCurrent() == this || App.screen.contentGetCurrent().allowFilterPanel());
	}
	
	@Override
	public boolean allowCouponCircle() {
		return true;
	}

	@Override
	public String getSectionName() {
		return "E-Coupon";
	}

}
