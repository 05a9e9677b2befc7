/*
 * Shows a single full-screen dialog with the user's tickets, which the caller can pick to share
 * into a chat. A MyAccountPanelHolder loads and shows the tickets. The dialog passes it the base
 * action stages, the app events and the tab choice: tab 0 loads accepted tickets and tab 1 loads
 * resolved ones. The selection lives in a caller-supplied Listener as Chat2TicketItem copies, and
 * its count appears on the add button. A static self field keeps one instance at a time: open
 * creates it and close clears it.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import cz.teldedex.lib.base.AppEvent;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.holder.MyAccountPanelHolder;
import cz.teldedex.sts.holder.TabPanelHolder;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.ChatView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TicketListDialog extends FullDialog implements AppEvent {

    /**
     * This is the open instance, or null; open and close keep it in step, and
     * getAllowSharedCoupons reads it.
     */
    static TicketListDialog self;

    /**
     * This must be non-null by the time the view is built, because updateButton and the add click
     * read it without a check.
     */
    public Listener mListener = null;
    /**
     * When false, getAllowSharedCoupons returns 6 and ignores the chat counters.
     */
    private boolean mValidMaxNum = false;

    /**
     * If a dialog is already open, this call does nothing and does not replace the listener. The
     * fields are set before show(), so onCreateView already sees the listener.
     */
    public static void open(Listener listener, boolean addValidMaxNum) {
        if (self == null) {
            self = new TicketListDialog();
            self.mListener = listener;
            self.mValidMaxNum = addValidMaxNum;
            self.show();
        }
    }

    /**
     * Returns 3 when no dialog is open and 6 when one is open without the limit. Otherwise the
     * result is the chat's remaining publish quota, capped at 3 and reduced by coupons already in
     * the input, with 0 as the lowest value. For example, with max 10, cur 8 and 1 in the input:
     * max(2,0)=2, min(2,3)=2, 2-1=1. With cur above max the result is 0.
     */
    public static int getAllowSharedCoupons() {
        return self != null && !self.mValidMaxNum ? 6
                : self != null && self.mListener != null && self.mListener.chatView != null
                ? Math.max(Math.min(Math.max(self.mListener.chatView.maxNumPublishCoupon - self.mListener.chatView.curNumPublishCoupon, 0), 3)  - self.mListener.chatView.couponsInTheInput, 0)
                : 3;
    }

    /**
     * Clearing self lets a later open create a fresh dialog.
     */
    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    private MyAccountPanelHolder myAccountHolder;
    public TabPanelHolder tabPanel;
    private View buttonAdd;
    private View buttonClose;
    private View layoutButtonAdd;
    private TextView textButtonAdd;

    @Override
    protected int getLayoutId() {
        return R.layout._new_ticket_list_dialog;
    }

    @Override
    protected void onCreateView() {
        View tabPanelWrapper =  findViewById(R.id.myAccountTabPanel);
        tabPanelWrapper.setOnClickListener(this);
        // TabPanelHolder reports tab clicks through tabListener, which decides whether a click
        // goes through and what to load.
        tabPanel = new TabPanelHolder(tabPanelWrapper, tabListener, 0);
        tabPanel.setButtonsId(R.id.myAccountTabUnresolvedButton, R.id.myAccountTabResolvedButton);

        buttonAdd = findViewById(R.id.ticket_list_dialog_button);
        buttonAdd.setOnClickListener(this);

        layoutButtonAdd = findViewById(R.id.ticket_list_dialog_button_layout);
        textButtonAdd = findViewById(R.id.ticket_list_dialog_button_counter);

        buttonClose = findViewById(R.id.ticket_list_dialog_close_button);
        buttonClose.setOnClickListener(this);

        View root = findViewById(R.id.layout_root);
        AppFragment fr = App.screen.contentGetCurrent();
        // The current fragment is registered as the lifecycle, ViewModel-store and saved-state
        // owner of this view tree, so views under layout_root that look these owners up get the
        // fragment's.
        ViewTreeLifecycleOwner.set(root, fr);
        ViewTreeViewModelStoreOwner.set(root, fr);
        ViewTreeSavedStateRegistryOwner.set(root, fr);

        myAccountHolder = new MyAccountPanelHolder(findViewById(R.id.my_account_panel), (AppEvent) this, false);
        myAccountHolder.typeData = 1;

        // The add button shows the selection count the listener already holds.
        updateButton();

        // The first load is posted with a 100 ms delay instead of running during view creation;
        // loadData then moves it to the UI thread.
        tabPanelWrapper.postDelayed(loadData, 100);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == buttonClose) {
            close();
        }
        // The dialog closes before the listener hears the click, so self is already null if the
        // listener opens the dialog again.
        if (v == buttonAdd) {
            close();
            mListener.onClick(true);
        }
    }

    @Override
    protected void onActionStart(int stageId) {
        super.onActionStart(stageId);
        myAccountHolder.onActionStart(stageId);
    }

    @Override
    protected void onActionExec(int stageId) {
        super.onActionExec(stageId);
        myAccountHolder.onActionExec(stageId);
    }

    @Override
    protected void onActionFinish(int stageId) {
        super.onActionFinish(stageId);
        myAccountHolder.onActionFinish(stageId);
    }

    @Override
    public void onAppEvent(int eventId) {
        myAccountHolder.onAppEvent(eventId);
        // After a bet is accepted, the ticket list is loaded again.
        if (eventId == Const.Event.BETTING_ACCEPTED_FINISHED) {
            myAccountHolder.startLoadData();
        }
    }

    /**
     * The add button is hidden only when nothing is selected and chat02 is not allowed. Otherwise
     * it shows the count, for example "2" for two picked tickets, or "0" when chat02 is allowed
     * and none are picked.
     */
    public void updateButton() {
         if (mListener.selectData.size() < 1 && !LibMain.data.appInfo.allowedChat02) {
             layoutButtonAdd.setVisibility(View.GONE);
         } else {
             layoutButtonAdd.setVisibility(View.VISIBLE);
             textButtonAdd.setText("" + mListener.selectData.size());
         }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private final Runnable loadData = new Runnable() {
        @Override
        public void run() {
            // runOnUiThread runs the load at once if the caller is already on the UI thread;
            // otherwise it queues the load there.
            App.screen.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myAccountHolder.startLoadDataBoth(true);
                }
            });
        }
    };

    final TabPanelHolder.Listener tabListener = new TabPanelHolder.Listener() {
        @Override
        public void onTabClicked(TabPanelHolder tabPanelHolder) {

            // Tab 1 loads resolved tickets. Tab 0 loads accepted ones, adds one to the stored
            // "cashout_info" counter each time it is picked, and calls the cash-out tutorial's
            // open. Both tabs then reload.
            if (tabPanel.getSelect() == 1) {
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_RESOLVED;
                OldTrackTool.sendEvent("visit_my_bets");
            }
            if (tabPanel.getSelect() == 0) {
                int showCount = App.setting.loadInteger("cashout_info", 0);
                showCount++;
                App.setting.saveInteger("cashout_info", showCount);
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_ACCEPTED;
                OldTrackTool.sendEvent("visit_my_bets");
                TutorialCashoutDialog.open();
            }
            myAccountHolder.startLoadDataBoth(true);
        }

        @Override
        public boolean onTabClicking(TabPanelHolder tabPanelHolder, int indexSelectedTab, int indexNextTab) {
            // A switch to another tab always goes through. A repeat click goes through only on tab
            // 0, so tapping tab 0 again reloads it and tapping tab 1 again is ignored.
            return indexSelectedTab != indexNextTab || indexNextTab == 0;
        }
    };

    /**
     * The caller's selection is kept as Chat2TicketItem copies. Tickets match by ticketID,
     * compared with Objects.equals, so null IDs match each other.
     */
    public abstract static class Listener {
        abstract public void onClick(boolean click);

        public ChatView chatView = null;

        public List<ChatView.Chat2TicketItem> selectData = new ArrayList<>();

        public boolean contains(TicketItem ticket) {
            for (ChatView.Chat2TicketItem item: selectData) {
                if (Objects.equals(ticket.ticketID, item.number)) return true;
            }
            return false;
        }

        /**
         * add does not check for duplicates, so callers use contains first to avoid storing a
         * ticket twice.
         */
        public void add(TicketItem item) {
            ChatView.Chat2TicketItem data = new ChatView.Chat2TicketItem();
            data.number = item.ticketID;
            data.state = item.status;
            data.stake = item.total_pay_value;
            data.totalOdds = item.total_odds_value;
            // The possible win takes total_prize, or else total_prize_without_tax. If both are
            // empty, possibleWin keeps the value Chat2TicketItem gives it by default.
            if (Func.isNoEmpty(item.total_prize)) {
                data.possibleWin = item.total_prize;
            } else if (Func.isNoEmpty(item.total_prize_without_tax)) {
                data.possibleWin = item.total_prize_without_tax;
            }
            selectData.add(data);
        }

        /**
         * Only the first entry whose number matches is found, and it is removed after the loop
         * ends. If nothing matches, the selection stays as it was.
         */
        public void remove(TicketItem item) {
            ChatView.Chat2TicketItem select = null;
            Iterator<ChatView.Chat2TicketItem> iterator = selectData.iterator();
            while (iterator.hasNext()) {
                ChatView.Chat2TicketItem selectItem = iterator.next();
                if (Objects.equals(item.ticketID, selectItem.number)) {
                    select = selectItem;
                    break;
                }
            }
            if (select != null) selectData.remove(select);
        }
    }
}
