/*
 * Shows the account's bets on three tabs, and the selected tab decides which data type
 * MyAccountPanelHolder loads. The initial tab comes from contextData, and each later tab change
 * sets the type and reloads. The fragment owns no data of its own: it forwards action callbacks
 * and app events to the holder. On every show the holder's cache is cleared and data reloaded, and
 * on destroy the live-change listener and subscriptions are dropped.
 */
package cz.teldedex.sts.fragment;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.TutorialCashoutDialog;
import cz.teldedex.sts.holder.MyAccountPanelHolder;
import cz.teldedex.sts.holder.TabPanelHolder;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class MyAccountFragment extends AppFragment {

    public TabPanelHolder tabPanel;
    MyAccountPanelHolder myAccountHolder;

    @Override
    public int getLayerId() {
        return R.layout._new_my_account_fragment;
    }

    @Override
    public boolean allowFilterPanel() {
        return true;
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public boolean allowCouponCircle() {
        return true;
    }

    @Override
    public void onCreateView() {

        // Example: Boolean true gives tab 2, Integer 1 gives tab 1, Integer 5 or any other type
        // gives tab 0.
        int tabSelect = 0;

        if (contextData != null && contextData instanceof Boolean) {
            if ((boolean) contextData) {
                tabSelect = 2;
            } else {
                tabSelect = 0;
            }
        } else if (contextData != null && contextData instanceof Integer) {
            tabSelect = (int) contextData;
            if (tabSelect != 0 && tabSelect != 1 && tabSelect != 2) {
                tabSelect = 0;
            }
        }

        tabPanel = new TabPanelHolder(contentView, R.id.myAccountTabPanel, tabListener, tabSelect);
        tabPanel.setButtonsId(R.id.myAccountTabUnresolvedButton,  R.id.myAccountTabResolvedButton, R.id.myAccountTabAllButton);
        myAccountHolder = new MyAccountPanelHolder(contentView, this, false);

        // Tab 0 loads accepted bets, 1 resolved ones, and any other index the e-coupon type; only
        // 2 can reach the default here.
        switch (tabSelect) {
            case 0:
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_ACCEPTED;
                break;
            case 1:
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_RESOLVED;
                break;
            default:
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_ECOUPON;
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the live listener and clears subscriptions so live updates stop reaching a
        // destroyed view.
        LibMain.server.live.opptyChangeListener = null;
        LibMain.server.live.subscribeClearAsyn(false);
    }

    @Override
    protected void onActionStart(int id) {
        super.onActionStart(id);
        // Forwarding lets the holder's own action ids run through the fragment's action cycle;
        // myAccountHolder must already be set by onCreateView.
        myAccountHolder.onActionStart(id);

    }

    @Override
    protected void onActionExec(int id) {
        super.onActionExec(id);
        myAccountHolder.onActionExec(id);
    }

    @Override
    protected void onActionFinish(int id) {
        super.onActionFinish(id);
        myAccountHolder.onActionFinish(id);
    }


    @Override
    public void onShowView() {
        super.onShowView();

        // Order matters: the empty list is attached and the cache cleared before both data sets
        // are reloaded.
        myAccountHolder.attachEmptyList();

        OldTrackTool.sendScreen("NOT_MA - Operacje na koncie");

        myAccountHolder.clearCache();
        myAccountHolder.startLoadDataBoth(true);
    }

    @Override
    public void onHideView() {
        super.onHideView();


    }

    @Override
    public String getSectionName() {
        return "My Account";
    }


    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        myAccountHolder.onAppEvent(event);
        // Reloads after a bet is accepted so the new bet appears.
        if (event == Const.Event.BETTING_ACCEPTED_FINISHED) {
            myAccountHolder.startLoadData();
        }

        // isNeedLogin returns false, so a logout is handled here by leaving for the home screen.
        if (event == Const.Event.CLIENT_LOGOUT) {
            App.screen.contentOpenHome();
        }
    }

    final TabPanelHolder.Listener tabListener = new TabPanelHolder.Listener() {

        @Override
        public boolean onTabClicking(TabPanelHolder tab, int newSelect, int currSelect) {
            // Returns true only for a different tab; tapping the selected tab is reported as
            // false.
            if (newSelect != currSelect) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onTabClicked(TabPanelHolder tab) {
            if (tabPanel.getSelect() == 0) {
                myAccountHolder.clearAccepted();

                // Each visit to tab 0 adds one to the stored "cashout_info" counter before the
                // cashout tutorial dialog is opened.
                int infoLaunch = App.setting.loadInteger("cashout_info",0) + 1;
                App.setting.saveInteger("cashout_info",infoLaunch);

                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_ACCEPTED;

                OldTrackTool.sendEvent("visit_my_bets");

                TutorialCashoutDialog.open();
            }
            if (tabPanel.getSelect() == 1) {
                myAccountHolder.clearResolved();
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_RESOLVED;

                OldTrackTool.sendEvent("visit_my_bets");
            }
            if (tabPanel.getSelect() == 2) {


                // The e-coupon tab clears no cache, unlike tabs 0 and 1.
                myAccountHolder.typeData = MyAccountPanelHolder.TYPE_ECOUPON;

            }

            // Reloads for whichever type the branches above set.
            myAccountHolder.startLoadDataBoth(true);
        }
    };

}
