/*
 * Shows one betting ticket in detail: a header with status icon, mode and date, an expandable list
 * of bet groups with date sections and bet rows, a totals and cashout panel, and list footers with
 * combi panels, share, barcode and copy buttons. The ticket arrives in contextData as a ready
 * BSTicket, a ticket number or a TicketSourceInfo; numbers go through TicketTool, which calls back
 * loadDetailProgress, loadDetailFinish or loadDetailFail. A finished load runs the
 * TICKET_INFO_LOAD_DATA action, whose start, exec and finish hooks fill the adapter and views and
 * then chain TICKET_INFO_LOAD_COMBI. A one-second handler timer redraws live match clocks in every
 * created bet row, while delayed tasks recalculate the cashout value. Sharing renders a second
 * adapter into an off-screen layout and draws it into a bitmap.
 */
package cz.teldedex.sts.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrevan.dto.CustomBet;
import com.selrevan.entity.BSBet;
import com.selrevan.entity.BSBetGroup;
import com.selrevan.entity.BSMatch;
import com.selrevan.entity.BSOdd;
import com.selrevan.entity.BSTicket;
import com.facebook.shimmer.ShimmerFrameLayout;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.LiveApi;
import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.EntityExpandList;
import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.CustomBetOddItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.model.TicketInfo.BetItem;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.ui.UIExpListView;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.BettingDialog;
import cz.teldedex.sts.dialog.CashoutDialog;
import cz.teldedex.sts.dialog.CouponCashoutDialog;
import cz.teldedex.sts.dialog.ProgressDialog;
import cz.teldedex.sts.dialog.RateAppDialog;
import cz.teldedex.sts.gui.customBet.CouponCustomBetWrapper;
import cz.teldedex.sts.holder.CombiInfoErrPanelHolder;
import cz.teldedex.sts.holder.CombiInfoWagersPanelHolder;
import cz.teldedex.sts.holder.DataListEmptyHolder;
import cz.teldedex.sts.holder.MyAccountItemHolder;
import cz.teldedex.sts.model.TicketSectionItem;
import cz.teldedex.sts.tool.ShareTicketTool;
import cz.teldedex.sts.tool.SocialTool;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.UITool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the live server's oppty change listener in onCreateView; onDestroy clears
 * that registration only while it still points at this instance, so a listener set later by
 * another screen is kept.
 */
public class TicketDetailNewFragment extends AppFragment implements LiveApi.OpptyChangeListener {

    private ListAdapter mAdapter;
    private UIExpListView mList;
    private View headerBackButton;
    private ImageView headerStatusIcon;
    private TextView headerModeText;
    private TextView headerDateTime;
    private View headerStatusView;
    private DataListEmptyHolder mDataListEmpty;
    /**
     * Stays -1 until setStatus assigns a drawable; onRefreshView and createNewImageForSharing pass
     * it straight to setImageResource, so they expect setStatus to have run first.
     */
    private int mIconStatus = -1;
    /**
     * Header mode text built by setMode; the copy click compares it with the maxikombi string to
     * pass the combi flag to copyToTicket.
     */
    private String mMode = "";
    /**
     * Replaced on every loadDetailFinish; most methods dereference it without a null check, so
     * they rely on a ticket being loaded or passed in contextData before they run.
     */
    public BSTicket mTicketItem;
    private View mCashoutButton;
    private TextView mCashoutButtonText;
    private TextView mCashoutButtonTextPayoutNow, mTotalWinValueNew;
    private View mViewCashoutUp, mViewCashoutDown;
    private TextView mTotalOddsValue, mTotalBetValue, mTotalWinText, mTotalWinText2, mStawkaText;
    private TextView mTicketNumber, mTotalWinText3, mTotalWinValue;
    private ShimmerFrameLayout shimmerFrameLayout;
    private View optionPanel;
    private View barcodeButton;
    private View copyButton;
    /**
     * Shared with ListAdapter's timer: while true, tryToSetupTimer posts no further tick, so the
     * live clocks stop until startTimer clears it.
     */
    private boolean invalidateTimer = false;
    private View combiInfoErrPanel;
    private CombiInfoErrPanelHolder combiInfoErrPanelHolder;

    private View combiInfoWagerPanel;
    private CombiInfoWagersPanelHolder combiInfoWagersPanelHolder;

    /**
     * Both flags are recomputed by refreshCashout from the current ticket: shown only for an
     * ACCEPTED ticket that has a cashout object, allowed only when that cashout reports
     * isCashoutAllowed.
     */
    private boolean mCashoutAllowed = false;
    private boolean mCashoutShow = false;
    /**
     * Static, so its value outlives this instance: reset to 0 in onCreateView, raised to 1 by
     * dataFromTicketInfo or refreshValue, and set to 2 on back with a visible cashout or when a
     * cashout dialog finishes.
     */
    public static int cashRefresh = 0;
    /**
     * When true in kiosk mode, the finish of the data load refreshes the adapter an extra time; it
     * is reset to false after every finish that has a ticket.
     */
    public static boolean fromDialog = false;
    /**
     * Set once odds have been copied into the coupon; allowCouponCircle then returns true even
     * though the prematch coupon is no longer empty.
     */
    private boolean copiedToCoupon = false;
    /**
     * Rebuilt by checkCopyablilityOrSettled with the ticket odds whose match already has an odd in
     * the prematch coupon.
     */
    private final OddList colisionList = new OddList();
    /**
     * The odds the copy button pushes into the coupon; both checkItemsForCopyToCoupon and
     * checkCopyablilityOrSettled clear and rebuild it, and the last rebuild wins.
     */
    private final OddList itemsForCopyToCoupon = new OddList();
    /**
     * Kept only when the fragment was opened with a TicketSourceInfo; the first copy reports it to
     * SocialTool and sets it to null, so the copy is reported once.
     */
    private TicketTool.TicketSourceInfo ticketSourceInfo = null;
    /**
     * Every ItemHolder created by ListAdapter is appended here and the timer updates all of them
     * on each tick; the list is never cleared in this class.
     */
    private final ArrayList<ViewHolder<?>> liveItemHoldersList = new ArrayList<>();
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; the live clock timer is its only user here.
     */
    private final Handler handler = new Handler();
    /**
     * The last scheduled prematch cashout recalculation, kept so it can be removed before a new
     * one is posted and again in onDestroy.
     */
    private Runnable premCashoutTask;
    /**
     * Milliseconds, as passed to postDelayed: the live clocks are redrawn once per second.
     */
    public static final int TIMER_REFRESH_INTERVAL = 1000; //every second


    /**
     * Kiosk mode uses its own layout, so both layouts must contain the view ids looked up in
     * onCreateView.
     */
    public int getLayerId() {
        if (App.envrs.isKioskMode)
            return R.layout._new_ticket_detail_fragment_kiosk;
        return R.layout._new_ticket_detail_fragment;
    }

    @Override
    protected void onCreateView() {
        // Starts each new view from the cleared cashout refresh state; the static value would
        // otherwise carry over from a previous detail screen.
        cashRefresh = 0;
        headerBackButton = findView(R.id.header_back_button);
        headerBackButton.setOnClickListener(click);
        headerStatusIcon = (ImageView) findView(R.id.header_status_icon);
        headerModeText = (TextView) findView(R.id.header_mode_text);
        headerDateTime = (TextView) findView(R.id.header_date_time);
        headerStatusView = findView(R.id.view_status_ticket_detail);
        // Placeholder holder showing the loading text; it is shown again on a failed load or when
        // the adapter ends up empty.
        mDataListEmpty = new DataListEmptyHolder(contentView, R.string.loading_ticket_detail);

        mAdapter = new ListAdapter();
        mList = (UIExpListView) findView(R.id.data_list);
        // Inflated with the list as parent only for layout params and not attached;
        // prepareListViewFooters adds it as the last footer.
        optionPanel = App.screen.getLayoutInflater().inflate(R.layout._new_ticket_detail_option_panel, mList, false);


        // A ticket passed in directly gets its footers before the adapter is set; the String and
        // TicketSourceInfo forms wait for loadDetailFinish to add them.
        if (contextData instanceof BSTicket) {
            mTicketItem = (BSTicket) contextData;
            prepareListViewFooters();
        }

        mList.setAdapter(mAdapter);
        mList.setOnGroupClickListener(mAdapter);

        mTotalOddsValue = (TextView) findView(R.id.ticket_total_odds_value);
        mTotalBetValue = (TextView) findView(R.id.ticket_total_bet_value);
        mTotalWinText = (TextView) findView(R.id.ticket_total_win_text);
        mStawkaText = (TextView) findView(R.id._new_ticket_sum_stawka_text);
        mTotalWinText2 = (TextView) findView(R.id.ticket_total_win_text2);
        mTotalWinText3 = (TextView) findView(R.id.ticket_total_win_text3);
        mTotalWinValue = (TextView) findView(R.id.ticket_total_win_value);
        mTicketNumber = (TextView) findView(R.id.ticket_number);

        // Cleared so no layout placeholder text shows before onRefreshView fills the totals.
        mTotalOddsValue.setText("");
        mTotalWinValue.setText("");

        final View layoutCopyCoupon = findView(R.id.layout_copy_coupon_number);
        final View imageCopyCoupon = findView(R.id.image_copy_coupon_number);
        final TextView titleTicketNumber = (TextView) findView(R.id.ticket_number_title);

        // The copy-number layout may be missing from a layout, hence the null check. Kiosk mode
        // only enlarges and recolours the number and hides the copy icon; elsewhere a click puts
        // the ticket number on the clipboard, read from mTicketItem at click time, so a ticket
        // must be loaded by then.
        if (null != layoutCopyCoupon) {
            if(App.envrs.isKioskMode) {
              titleTicketNumber.setTextSize (TypedValue.COMPLEX_UNIT_PX, App.screen.getResources().getDimension(R.dimen._new_text_16));
              mTicketNumber.setTextSize (TypedValue.COMPLEX_UNIT_PX, App.screen.getResources().getDimension(R.dimen._new_text_16));
              mTicketNumber.setTextColor(App.getColorRes(R.color._new_accent_orange));
              imageCopyCoupon.setVisibility(View.GONE);
            } else {
              layoutCopyCoupon.setOnClickListener (v -> {
                ClipboardManager clipboard = (ClipboardManager) App.screen.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText ("Coupon number", mTicketItem.getNumber());
                clipboard.setPrimaryClip(clip);
                App.screen.couponInfoBar.refreshCopyNumber();
              });
            }
        }

        mCashoutButton = findView(R.id.ticket_total_cashout_button);
        // Hidden until onRefreshView decides from mCashoutShow whether the ticket can show a
        // cashout.
        UIHolder.showView(mCashoutButton, false);

        mCashoutButtonText = (TextView) findView(R.id.ticket_total_cashout_button_text_sum);
        mCashoutButtonTextPayoutNow = (TextView) findView(R.id.ticket_total_cashout_button_text_payoutnow);

        mViewCashoutUp = findView(R.id.image_value_change_up);
        mViewCashoutDown = findView(R.id.image_value_change_down);
        mTotalWinValueNew = (TextView) findView(R.id.ticket_total_bet_win);

        // The share button sits in the option panel footer, not in the fragment layout, so it is
        // looked up there; kiosk mode hides it.
        final View mBtnShare = optionPanel.findViewById(R.id.coupon_option_shared_button);
        if(App.envrs.isKioskMode) {
          mBtnShare.setVisibility(View.GONE);
        }
        if (mBtnShare != null)
            mBtnShare.setOnClickListener(v -> shareTicket());

        barcodeButton = optionPanel.findViewById(R.id.coupon_option_barcode_button);
        copyButton = optionPanel.findViewById(R.id.coupon_option_copy_button);
        if(App.envrs.isKioskMode) {
          UIHolder.showView(barcodeButton, false);
        }

        // The shimmer exists only outside kiosk mode; when it is null, showShimmerLayout hides the
        // list instead of animating.
        if (!App.envrs.isKioskMode) {
          shimmerFrameLayout = (ShimmerFrameLayout) findView(R.id.shimmer_view_container);
          hideShimmerLayout();
        }
        // Starts the network load, or with a ready ticket goes straight to the data action.
        loadDetail();

        // setCopyButton reads mTicketItem, so it runs here only when the ticket came in
        // contextData; for loaded tickets loadDetailFinish calls it.
        if (contextData instanceof BSTicket) {
            setCopyButton();
        }
        // From now on onOpptyChange gets the live oppty id changes and can trigger a live cashout
        // recalculation.
        LibMain.server.live.opptyChangeListener = this;
        // Starts the self-rescheduling prematch cashout loop; it does nothing while mTicketItem is
        // still null.
        refreshCalculatePremCashout();
    }

    /**
     * A ticket number is loaded through TicketTool. A TicketSourceInfo is stored for social
     * reporting and contextData is replaced by its number before the same load. Any other context,
     * in practice a BSTicket already stored in onCreateView, skips the network and runs the data
     * action at once.
     */
    private void loadDetail() {
        if (contextData instanceof String) {
            TicketTool.loadTicketDetail((String) contextData, this);
        } else if (contextData instanceof TicketTool.TicketSourceInfo) {
            ticketSourceInfo = (TicketTool.TicketSourceInfo) contextData;
            contextData = ticketSourceInfo.getNumber();
            TicketTool.loadTicketDetail((String) contextData, this);
        } else {
            startAction(Const.action.TICKET_INFO_LOAD_DATA);
        }
    }

    /**
     * Reloads this ticket by number after a cashout dialog; if the fragment returned by
     * contentGetBack is MyAccountFragment, its lists are reloaded too so they show the new ticket
     * state.
     */
    private void refreshDetail() {
        TicketTool.loadTicketDetail(mTicketItem.getNumber(), this);
        AppFragment f = App.screen.contentGetBack();
        if (f instanceof MyAccountFragment) {
            ((MyAccountFragment) f).myAccountHolder.startLoadDataBoth (true);
        }
    }

    /**
     * Hides the copy button when isCopyButtonHide says so, for LIVE source tickets and for tickets
     * with a bet builder; otherwise wires the click. isCopyButtonHide also rebuilds
     * itemsForCopyToCoupon as a side effect, so the click uses the list as it stood at that
     * moment.
     */
    private void setCopyButton() {
        if (copyButton != null) {
            if (isCopyButtonHide() || mTicketItem.getSource() == BSBet.Source.LIVE || mTicketItem.getContainsBetBuilder()) {
                copyButton.setVisibility(View.GONE);
            } else {
                copyButton.setOnClickListener(view -> {
                    logOnCopyTicketClick(mTicketItem.getNumber());
                    // With nothing to copy, only an info dialog is shown and the coupon is left
                    // unchanged.
                    if (itemsForCopyToCoupon.isEmpty()) {
                        BettingDialog.open(4, 5000, R.string.copy_count_info_bar_6, true);
                    } else {
                        copiedToCoupon = true;
                        // Runs onShowView again after copiedToCoupon is set, which also restarts
                        // the row timer and resends the screen tracking.
                        onShowView();

                        if (ticketSourceInfo != null) {
                            SocialTool.INSTANCE.copyTicket(ticketSourceInfo.getNumber(), ticketSourceInfo.getSource());
                            ticketSourceInfo = null;
                        }

                        // Marks the odds in the coupon, then switches the screen to the current
                        // coupon and expands its sheet so the copied bets are visible.
                        copyToTicket (itemsForCopyToCoupon, mMode.equals(App.getStringRes(R.string.maxikombiS)));
                        App.screen.setCurrentCoupon (false);
                        App.screen.couponDialogNew.getBehavior().expand(true);
                    }
                });
            }
        }
    }

    /**
     * Adds each non-null, unlocked odd to the coupon; invertInCoupon toggles membership, so it is
     * called only for odds not yet in the coupon, otherwise an odd already there would be taken
     * out again.
     */
    public static void copyToTicket(OddList odds, boolean ticketIsMaxiCombi) {
        for (OddItem item : odds) {
            if (item != null && !item.isLock()) {
                if (!item.inCoupon())
                    item.invertInCoupon();
            }
        }
    }

    /**
     * Rebuilds the copy list from the ticket: odds in ACTIVE or UNRESOLVED state are added and the
     * others are removed. getOddItem returns null when the match is in neither offer, and that
     * null is added as it is; copyToTicket skips null entries.
     */
    private void checkItemsForCopyToCoupon() {
        itemsForCopyToCoupon.clear();
        for (BSBetGroup ticketItemGroup : mTicketItem.getGroups()) {
            for (BSOdd item : ticketItemGroup.getOdds()) {
                OddItem oddItem = getOddItem(item);
                if (item.getState() == BSOdd.State.ACTIVE || item.getState() == BSOdd.State.UNRESOLVED) {
                    itemsForCopyToCoupon.add(oddItem);
                } else {
                    itemsForCopyToCoupon.remove(oddItem);
                }
            }
        }
    }

    /**
     * Refreshes the copy list first. If any entry exists the button stays visible. If none does,
     * it hides in kiosk mode or when the ticket state is not ACCEPTED, CASHOUTED or SAVED; a null
     * ticket gives false.
     */
    private boolean isCopyButtonHide() {
        checkItemsForCopyToCoupon();
        if (itemsForCopyToCoupon.isEmpty()) {
            return mTicketItem != null && (App.envrs.isKioskMode || (mTicketItem.getState() != BSTicket.State.ACCEPTED
                && mTicketItem.getState() != BSTicket.State.CASHOUTED
                && mTicketItem.getState() != BSTicket.State.SAVED));
        } else {
            return false;
        }

    }

    /**
     * Callback from TicketTool while the detail loads; it only starts the loading shimmer.
     */
    public void loadDetailProgress() {
        showShimmerLayout();
    }

    /**
     * The ticket must be stored first because refreshCashout, the cashout loop, setCopyButton and
     * the footers all read mTicketItem; the data action then fills the list and the header from
     * it.
     */
    public void loadDetailFinish(BSTicket item) {
        ProgressDialog.close();
        mTicketItem = item;
        refreshCashout();
        // Re-posting removes the pending prematch task first, so repeated loads keep a single
        // scheduled recalculation.
        refreshCalculatePremCashout();
        setCopyButton();
        prepareListViewFooters();
        startAction(Const.action.TICKET_INFO_LOAD_DATA);

    }

    /**
     * Used both by TicketTool on a failed load and by the data action when it finishes without a
     * ticket.
     */
    public void loadDetailFail() {
        mDataListEmpty.show(true);
        hideShimmerLayout();

    }

    /**
     * Without a shimmer, as in kiosk mode, loading is shown only by hiding the list.
     */
    private void showShimmerLayout() {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.startShimmer();
        } else {
            UIHolder.showView(mList, false);
        }
    }

    /**
     * Stops the animation and hides the shimmer; kiosk mode has no shimmer and nothing changes
     * here.
     */
    private void hideShimmerLayout() {
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.stopShimmer();
            UIHolder.showView(shimmerFrameLayout, false);
        }
    }

    /**
     * For MAXICOMBI tickets adds the error and wagers panels. The panels are inflated once and
     * reused, while their holders are made again on each call. Removing before adding keeps each
     * footer in the list once when this runs both from onCreateView and from loadDetailFinish, and
     * the option panel is always added last, so it stays below the combi panels.
     */
    private void prepareListViewFooters() {

        if (mTicketItem.getType() == BSBet.Type.MAXICOMBI) {
            if (combiInfoErrPanel == null)
                combiInfoErrPanel = App.screen.getLayoutInflater().inflate(R.layout._new_combi_info_err_layout, mList, false);
            combiInfoErrPanelHolder = new CombiInfoErrPanelHolder(combiInfoErrPanel);
            mList.removeFooterView(combiInfoErrPanel);
            mList.addFooterView(combiInfoErrPanel);

            if (combiInfoWagerPanel == null)
                combiInfoWagerPanel = App.screen.getLayoutInflater().inflate(R.layout._new_combi_info_wager_layout, mList, false);
            combiInfoWagersPanelHolder = new CombiInfoWagersPanelHolder(combiInfoWagerPanel);
            combiInfoWagersPanelHolder.createView();
            mList.removeFooterView(combiInfoWagerPanel);
            mList.addFooterView(combiInfoWagerPanel);
        }
        mList.removeFooterView(optionPanel);
        mList.addFooterView(optionPanel);
    }

    /**
     * Clears both lists and adds every ticket odd to the copy list, whatever its state; an odd
     * also goes into colisionList once for each coupon odd on the same match. isCopyButtonHide
     * then rebuilds the copy list by state, so the size check below sees only ACTIVE and
     * UNRESOLVED odds. Example: odds A ACTIVE and B NON_WINNING give [A, B], then [A], and the
     * button shows.
     */
    private void checkCopyablilityOrSettled() {
        colisionList.clear();
        itemsForCopyToCoupon.clear();
        for (BSBetGroup group : mTicketItem.getGroups()) {
            for (BSOdd oddsItem : group.getOdds()) {
                OddItem calibratedOddsItem = getOddItem(oddsItem);
                itemsForCopyToCoupon.add(calibratedOddsItem);
                for (OddItem oddItem : App.data.couponPrem.odds) {
                    if (oddItem != null && oddItem.oppty.match.id == oddsItem.getOppty().getMatch().getId()) {
                        colisionList.add(calibratedOddsItem);
                    }
                }
            }
        }
        if (!isCopyButtonHide()) {
            UIHolder.showView(copyButton, itemsForCopyToCoupon.size() > 0);
            setCopyButton();
        }

    }

    /**
     * The row clock timer runs only while the view is shown; onHideView stops it.
     */
    @Override
    public void onShowView() {
        super.onShowView();
        mAdapter.startTimer();
        OldTrackTool.sendScreen("NOT_MA - Szczegóły rozliczonego kuponu");
    }

    /**
     * Lets the coupon button show when the prematch coupon is empty, or when the coupon content
     * came from this screen's copy.
     */
    @Override
    public boolean allowCouponCircle () {
        return App.data.couponPrem.isEmpty () || copiedToCoupon;
    }

    /**
     * The returned flag takes priority over the state, so a returned ticket always gets the
     * returned icon.
     */
    private void setStatus(BSTicket.State state) {
        if (mTicketItem.isReturned())
            mIconStatus = R.drawable._new_ic_ticket_returned_48;
        else
            mIconStatus = MyAccountItemHolder.getTicketStatusIcon(state, false);
    }

    /**
     * SAFEBET and other types prefix the coupon label; for other types the type's string form is
     * appended. MAXICOMBI also relabels the stake caption as total stake.
     */
    private void setMode(BSBet.Type type) {
        if (type == BSBet.Type.SAFEBET)
            mMode = App.getStringRes(R.string.couponL) + " " + App.getStringRes(R.string.safebet);
        else if (type == BSBet.Type.MAXICOMBI) {
            mMode = App.getStringRes(R.string.maxikombiS);
            mStawkaText.setText(App.getStringRes(R.string.calkowita_stawkaL));
        } else
            mMode = App.getStringRes(R.string.couponL) + " " + type;
    }

    /**
     * Sets header data and redraws. The data action finish runs this and dataFromTicketInfo one
     * after the other, so onRefreshView runs twice there.
     */
    private void dataFromTicketItem() {
        setMode(mTicketItem.getType());
        setStatus(mTicketItem.getState());
        refreshViewCashout();
    }

    /**
     * Same as dataFromTicketItem, but also moves cashRefresh from 0 to 1; values 1 and 2 set
     * elsewhere are kept.
     */
    private void dataFromTicketInfo() {
        setMode(mTicketItem.getType());
        setStatus(mTicketItem.getState());
        if (cashRefresh == 0)
            cashRefresh = 1;
        refreshViewCashout();
    }


    /**
     * A missing ticket or missing cashout object turns off both the cashout button and its action.
     */
    private void refreshCashout() {
        if (mTicketItem != null && mTicketItem.getCashout() != null) {
            this.mCashoutShow = mTicketItem.getState() == BSTicket.State.ACCEPTED;
            this.mCashoutAllowed = mTicketItem.getCashout().isCashoutAllowed();
        } else {
            this.mCashoutAllowed = false;
            this.mCashoutShow = false;
        }
    }

    /**
     * Recomputes the cashout flags before redrawing; it is also the finish callback of every
     * cashout recalculation.
     */
    private void refreshViewCashout() {
        refreshCashout();
        onRefreshView();
    }

    /**
     * Copies the tracking user params into a new map so they stay unchanged, adds the fixed event
     * fields, the ticket number and the current time, and logs a copy_ticket event.
     */
    private void logOnCopyTicketClick(String ticketNumber) {

        Map params = new HashMap<>(App.getTracking().getUserParams());
        params.put("project", "social");
        params.put("environment", "stg");
        params.put("platform", "android");
        params.put("ticket_number", ticketNumber);
        params.put("source", "players_profile");
        params.put("timestamp", DateTime.getNow());
        App.getTracking().logEvent("copy_ticket", params);
    }

    /**
     * Redraws the header, the stake, the totals block and the cashout button from mTicketItem and
     * the two cashout flags; it expects setMode and setStatus to have run.
     */
    @Override
    public void onRefreshView() {
        super.onRefreshView();
        headerStatusIcon.setImageResource(mIconStatus);
        headerModeText.setText(mMode);
        headerDateTime.setText(DateTime.getDateTimeSimple(mTicketItem.getDate().toString()));
        if (mTicketItem.isReturned())
            headerStatusView.setBackgroundColor(MyAccountItemHolder.getTicketStatusColor("RETURNED"));
        else
            headerStatusView.setBackgroundColor(MyAccountItemHolder.getTicketStatusColor(mTicketItem.getState()));
        mTotalBetValue.setText(Convert.prettyMoneyValue(mTicketItem.getTotalStake(), true));
        mTotalWinText.setVisibility(mCashoutShow || mTicketItem.getState() == BSTicket.State.SAVED ? View.VISIBLE : View.GONE);

        final boolean isSomeWinningBetInEveryGroup = isSomeWinningBetInEveryGroup();

        final boolean isSomeReturnedBetInGroups = isSomeReturnedBetInGroups();
        final boolean areAllReturnedBets = areAllReturnedBets();

        // The totals show dashes for a NON_WINNING ticket, for total odds of 0, or when
        // isSomeWinningBetInEveryGroup finds no winning, unresolved or returned odd.
        if (mTicketItem.getState() == BSTicket.State.NON_WINNING || mTicketItem.getTotalOdds() == 0 || !isSomeWinningBetInEveryGroup) {
            mTotalOddsValue.setText("-");
            mTotalWinValue.setText("- " + App.getStringRes(R.string.plain_currency));
            mTotalWinText.setVisibility(View.GONE);
        } else {
            // A CASHOUTED ticket hides its odds; a MAXICOMBI ticket prefers its own total odds
            // when they are positive.
            if (mTicketItem.getState() == BSTicket.State.CASHOUTED) {
                mTotalOddsValue.setText("-");
            } else {
                double maxiCombiTotalOdds = mTicketItem.getTotalOddsMaxiCombi();
                if (maxiCombiTotalOdds > 0 && mTicketItem.getType() == BSBet.Type.MAXICOMBI ) {
                    mTotalOddsValue.setText(Convert.pretyCourseValue(maxiCombiTotalOdds));
                } else {
                    mTotalOddsValue.setText(Convert.pretyCourseValue(mTicketItem.getTotalOdds()));
                }

            }
            // Non-MAXICOMBI wins are capped at the configured maximum: with a max of 100000, a
            // total win of 150000 shows as 100000, while a MAXICOMBI ticket shows the full amount.
            double win = mTicketItem.getTotalWin();
            if (mTicketItem.getType() != BSBet.Type.MAXICOMBI
                    && mTicketItem.getTotalWin() > App.properts.getBetMaxValue()) {
                win = App.properts.getBetMaxValue();
            }
            mTotalWinValue.setText(Convert.prettyMoneyValue(win, true));
            if (mTicketItem.getState() == BSTicket.State.WINNING) {
                mTotalWinText.setVisibility(View.GONE);
            } else {
                mTotalWinText.setVisibility(View.VISIBLE);
            }
        }

        // Total odds of exactly 1 hide the second label but keep its space, since INVISIBLE still
        // takes part in layout.
        if (mTicketItem.getTotalOdds() == 1) {
            mTotalWinText2.setVisibility(View.INVISIBLE);
        } else {
            mTotalWinText2.setVisibility(View.VISIBLE);
        }

        // The listener is cleared on every redraw, so the button is clickable only when the
        // allowed branch adds it back.
        mCashoutButton.setOnClickListener(null);
        // With a cashout shown, the possible win value and third label are visible and the plain
        // win value is hidden.
        if (mCashoutShow) {
            UIHolder.showView(mCashoutButton, true);
            UIHolder.showView(mTotalWinText2, false);
            UIHolder.showView(mTotalWinText3, true);
            UIHolder.showView(mTotalWinValue, true);
            UIHolder.showView(mTotalWinValueNew, false);
            if (mTicketItem.getState() == BSTicket.State.NON_WINNING)
                mTotalWinValueNew.setText("- " + App.getStringRes(R.string.plain_currency));
            else
                mTotalWinValueNew.setText(Convert.prettyMoneyValue(mTicketItem.getTotalWin(), true));
            mTotalWinText.setTextColor(App.getColorRes(R.color._new_primary_ultralight));
            mTotalWinText.setText(R.string.maybe_winL);

            // An allowed cashout shows the gross cashout amount on a blue button and may flash the
            // trend arrow; otherwise the button turns grey with the unavailable text and a smaller
            // font.
            if (mCashoutAllowed) {
                mCashoutButton.setAlpha(1f);
                mCashoutButton.setBackgroundResource(R.drawable._new_selector_blue_gradient_button);
                mCashoutButtonTextPayoutNow.setVisibility(View.VISIBLE);
                mCashoutButtonText.setText(Convert.prettyMoneyValue(mTicketItem.getCashout().getValue_gross(), true));
                mCashoutButtonText.setTextSize (TypedValue.COMPLEX_UNIT_PX, App.screen.getResources().getDimension(R.dimen._new_text_20));
                mCashoutButtonText.setShadowLayer(2, 1, 1, Color.LTGRAY);
                mCashoutButtonTextPayoutNow.setTextColor(App.getColorRes(R.color._new_white));
                mCashoutButtonText.setTextColor(App.getColorRes(R.color._new_white));
                mCashoutButton.setOnClickListener(click);
                setCashoutChangeView();
            } else {
                mCashoutButtonText.setTextColor(App.getColorRes(R.color._new_primary_lightmedium));
                mCashoutButton.setBackgroundResource(R.drawable._new_bg_normal_primary_light);
                mCashoutButtonTextPayoutNow.setVisibility(View.GONE);
                mCashoutButtonText.setShadowLayer(0, 0, 0, App.getColorRes(R.color.transparent));
                mCashoutButtonText.setText(R.string.cashout_unavailable);
                mCashoutButtonText.setTextSize (TypedValue.COMPLEX_UNIT_PX, App.screen.getResources().getDimension(R.dimen._new_text_15));
            }
        } else {
            // Without a cashout, the plain win value is shown with its orange caption.
            UIHolder.showView(mCashoutButton, false);
            UIHolder.showView(mTotalWinText2, true);
            UIHolder.showView(mTotalWinText3, false);
            UIHolder.showView(mTotalWinValue, false);
            UIHolder.showView(mTotalWinValueNew, true);

            UIHolder.showView(mTotalWinText, true);
            UIHolder.showView(mTotalWinText2, true);

            // A win amount, capped like above for non-MAXICOMBI types, is shown only for ACCEPTED,
            // WINNING, CASHOUTED and CASHED tickets, or for SAVED ones that pass
            // isSomeWinningBetInEveryGroup; other states get a dash.
            if ((mTicketItem.getState() == BSTicket.State.ACCEPTED
                || mTicketItem.getState() == BSTicket.State.WINNING) ||
                (mTicketItem.getState() == BSTicket.State.SAVED && isSomeWinningBetInEveryGroup) ||
                mTicketItem.getState() == BSTicket.State.CASHOUTED ||
                mTicketItem.getState() == BSTicket.State.CASHED) {
                double win = mTicketItem.getTotalWin();
                if (mTicketItem.getType() != BSBet.Type.MAXICOMBI && win > App.properts.getBetMaxValue())
                    win = App.properts.getBetMaxValue();
                mTotalWinValueNew.setText(Convert.prettyMoneyValue(win, true));
            } else {
                mTotalWinValueNew.setText("- " + App.getStringRes(R.string.plain_currency));
            }
            mTotalWinText.setTextColor(App.getColorRes(R.color._new_accent_orange));

            // The order of checks matters: an ACCEPTED ticket with a returned odd skips the
            // possible payout label and falls through. With total odds of 1.0 it then gets the
            // stake return label and the second label is hidden.
            if (mTicketItem.getState() == BSTicket.State.UNDEFINE) {
                mTotalWinText.setText("");
            } else if ((mTicketItem.getState() == BSTicket.State.ACCEPTED
                || mTicketItem.getState() == BSTicket.State.SAVED) && !isSomeReturnedBetInGroups) {
                mTotalWinText.setText(R.string.maybe_payoutL);
            } else if (mTicketItem.getState() == BSTicket.State.CASHOUTED
                || mTicketItem.getState() == BSTicket.State.CASHED) {
                mTotalWinText.setText(R.string.cash_outL);
            } else if (mTicketItem.getState() == BSTicket.State.CANCELLED || mTicketItem.getTotalOdds () == 1 || areAllReturnedBets) {
                mTotalWinText.setText(R.string.zwrot_stawki);
                UIHolder.showView(mTotalWinText2, false);
            } else {
                mTotalWinText.setText(R.string.win_clean);
            }

        }
    }

    /**
     * Converts the ticket to read its cashout trend and, when the UI refresh flag is on, flashes
     * the up or down arrow; other trend values leave both arrows as they are. The current value is
     * then always stored as the old one, so the next redraw compares with this one.
     */
    private void setCashoutChangeView() {
      TicketItem item = new TicketItem();
      item.transformBsTicket(mTicketItem);
      if (App.data.appInfo.cashoutUIRefresh) {
        switch (item.getCashoutChangeState()) {
          case TREND_ABOVE:
            showCashoutValueChange(mViewCashoutUp, mViewCashoutDown);
            break;
          case TREND_UNDER:
            showCashoutValueChange(mViewCashoutDown, mViewCashoutUp);
            break;
        }
      }
      mTicketItem.getCashout().setOldValue(mTicketItem.getCashout().getValue());
    }

    /**
     * Shows one arrow and hides the other, then hides the shown arrow after the lifetime in
     * milliseconds from the lib integer resource.
     */
    private void showCashoutValueChange(final View showView, final View hideView) {
      hideView.setVisibility(View.GONE);
      showView.setVisibility(View.VISIBLE);
      contentView.postDelayed(() -> showView.setVisibility(View.GONE),
        contentView.getResources().getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime));
    }


    /**
     * The action hooks run in start, exec and finish order for each action id; start hides the
     * empty placeholder for the data load, or shows progress on the combi panels that exist.
     */
    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        switch (action) {
            case Const.action.TICKET_INFO_LOAD_DATA:
                mDataListEmpty.show(false);
                break;
            case Const.action.TICKET_INFO_LOAD_COMBI:
                if (combiInfoErrPanelHolder != null)
                    combiInfoErrPanelHolder.showProgress(true);
                if (combiInfoWagersPanelHolder != null)
                    combiInfoWagersPanelHolder.showProgress(true);
                break;

        }
    }

    /**
     * Exec refreshes the cashout flags and rebuilds the adapter data from mTicketItem, or feeds
     * the ticket to the combi panel holders.
     */
    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        switch (action) {
            case Const.action.TICKET_INFO_LOAD_DATA:
                refreshCashout();
                mAdapter.refreshData();
                break;
            case Const.action.TICKET_INFO_LOAD_COMBI:
                if (combiInfoErrPanelHolder != null)
                    combiInfoErrPanelHolder.refreshData(mTicketItem);
                if (combiInfoWagersPanelHolder != null)
                    combiInfoWagersPanelHolder.refreshData(mTicketItem);
                break;
        }
    }

    /**
     * Finish binds the views: with a ticket it sets the number and barcode button, fills the
     * header twice, re-checks copyability, redraws the list, shows the empty placeholder for an
     * empty adapter and stops the shimmer. It then starts the combi action, so the combi panels
     * load only after the ticket. A null ticket counts as a failed load.
     */
    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);

        switch (action) {
            case Const.action.TICKET_INFO_LOAD_DATA:
                if (mTicketItem != null) {
                    mTicketNumber.setText(" " + cz.teldedex.sts.Convert.pretyTicketNumber(mTicketItem.getNumber()));
                    if (null != barcodeButton) {
                        barcodeButton.setOnClickListener(view -> App.screen.contentAdd(TicketBarcodeFragment.class, mTicketItem));
                    }
                    dataFromTicketItem();
                    if (App.envrs.isKioskMode && fromDialog) {
                        mAdapter.refreshData();
                    }
                    fromDialog = false;
                    dataFromTicketInfo();
                    checkCopyablilityOrSettled();
                    mAdapter.refreshView(mList);
                    mDataListEmpty.show(mAdapter.isEmpty());
                    hideShimmerLayout();
                    startAction(Const.action.TICKET_INFO_LOAD_COMBI);
                } else {
                    loadDetailFail();
                }
                break;

            case Const.action.TICKET_INFO_LOAD_COMBI:
                if (combiInfoErrPanelHolder != null) {
                    combiInfoErrPanelHolder.refreshView(true);
                    combiInfoErrPanelHolder.showProgress(false);
                }
                if (combiInfoWagersPanelHolder != null) {
                    combiInfoWagersPanelHolder.refreshView();
                    combiInfoWagersPanelHolder.showProgress(false);
                }
                break;
        }

    }

    /**
     * Finished live offer or detail loads re-run the data action so live rows rebind; a login
     * reloads only an empty list; a language change redraws; the first header action shares the
     * ticket.
     */
    @Override
    public void onAppEvent(int event) {
        super.onAppEvent(event);
        switch (event) {
            case Const.Event.LIVE_OFFER_FINISH:
            case Const.Event.LIVE_DETAIL_FINISH:
            case Const.Event.LIVE_NOTIFY_DETAIL_FINISH:
                startAction(Const.action.TICKET_INFO_LOAD_DATA);
                break;
            case Const.Event.CLIENT_LOGIN:
                if (mAdapter.isEmpty()) startAction(Const.action.TICKET_INFO_LOAD_DATA);
                break;

            case Const.Event.CHANGE_LANG_FINISH:
                onRefreshView();
                break;

            case Const.Event.HEADER_ACTION1_CLICK:
                shareTicket();
                OldTrackTool.sendEvent("TV - Przycisk „Udostępnij kupon”", "click_tv_share_ticket");
                break;
        }
    }

    /**
     * Renders the bitmap first, then builds the file name from a type prefix: MAXICOMBI and
     * SAFEBET get their own, and other tickets get a single-bet prefix when there is one group
     * with one odd, or the combi one, followed by LIVE_ or PREMATCH_. Example: a one-odd prematch
     * ticket gets the single-bet and PREMATCH_ parts. The current date and time with spaces made
     * underscores and .jpg close the name, and a null bitmap stops the share.
     */
    public void shareTicket() {

        Bitmap bitmap = createNewImageForSharing();
        String idTicket = "";
        if(mTicketItem.getType() == BSBet.Type.MAXICOMBI) {
            idTicket = "Kupon_STS_MAXIKOMBI_";
        } else if(mTicketItem.getType() == BSBet.Type.SAFEBET) {
            idTicket = "Kupon_STS_BEZPIECZNY_";
        } else {
            if(mTicketItem.getGroups().size() == 1 && mTicketItem.getGroups().get(0).getOdds().size() == 1) {
                idTicket = "Kupon_STS_SOLO_";
            } else {
                idTicket = "Kupon_STS_AKO_";
            }

            if(mTicketItem.getSource() == BSBet.Source.LIVE) {
                idTicket = idTicket + "LIVE_";
            } else {
                idTicket = idTicket + "PREMATCH_";
            }
        }

        idTicket = idTicket + new DateTime().setMillis(System.currentTimeMillis()).getDateTime(false).replaceAll(" ", "_");
        idTicket = idTicket + ".jpg";

        if(bitmap == null) {
            return;
        }

        ShareTicketTool.INSTANCE.shareTextAndBitmap("", bitmap, idTicket);

    }

    /**
     * Only a loaded ticket opened from the coupon reopens the coupon on back.
     */
    @Override
    public boolean onBackPressOpenCoupon() {
        if (mTicketItem != null && isOpenFromCoupon)
            return true;
        else
            return false;
    }

    /**
     * Builds a separate ListShareAdapter and inflates the share layout into a detached
     * RelativeLayout. Every group and child view is created with a null convertView and added to
     * the linear layout in order, so nothing is recycled. A missing activity or any exception logs
     * and returns null.
     */
    Bitmap createNewImageForSharing() {
        Activity activity = getActivity();
        if (activity != null) {
            try {
                ListShareAdapter adapter = new ListShareAdapter ();
                adapter.refreshData();

                adapter.refreshView(mList);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                RelativeLayout view = new RelativeLayout(activity);
                inflater.inflate(R.layout._new_coupon_share_new_layout, view, true);
                LinearLayout linearLayout = view.findViewById(R.id.coupon_share_linear_layout);

                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    View v = adapter.getGroupView(i, true, null, linearLayout);
                    linearLayout.addView(v);
                    for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                        View c = adapter.getChildView(i, j, true, null, linearLayout);
                        linearLayout.addView(c);
                    }
                }

                View statusView = view.findViewById(R.id.view_share_status);
                ImageView shareImage = view.findViewById(R.id.image_coupon_win_indicator);
                TextView shareText = view.findViewById(R.id.text_coupon_win_indicator);
                TextView shareDatetime = view.findViewById(R.id.text_coupon_datetime);

                TextView shareTotalbet = view.findViewById(R.id.coupon_share_total_pay_value);
                TextView shareTotalcorse = view.findViewById(R.id.coupon_share_course_sum_value);
                TextView shareMayWin = view.findViewById(R.id.coupon_share_maybe_payout_value);

                // The status icon, text and colour follow the same returned-first rule as the
                // screen header.
                shareImage.setImageResource(mIconStatus);
                UIHolder.setText (shareText, mTicketItem.isReturned() ? R.string.status_returned
                        : MyAccountItemHolder.getTicketStatusText(mTicketItem.getState()));

                if (mTicketItem.isReturned())
                    statusView.setBackgroundColor(MyAccountItemHolder.getTicketStatusColor("RETURNED"));
                else
                    statusView.setBackgroundColor(MyAccountItemHolder.getTicketStatusColor(mTicketItem.getState()));

                shareTotalbet.setText(Convert.prettyMoneyValue(mTicketItem.getTotalStake(), true));
                shareDatetime.setText(DateTime.getDateTimeSimple(mTicketItem.getDateCreated().toString()));
                shareTotalcorse.setText(mTicketItem.getTotalOddsString());
                // The possible win is the raw double text plus the environment currency, not the
                // formatted money value used on screen.
                shareMayWin.setText(mTicketItem.getTotalWin() + " " + App.envrs.currency);



                // A MeasureSpec mode of 0 is UNSPECIFIED, so the detached view takes its wanted
                // size and the bitmap is as large as the content.
                view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        0), View.MeasureSpec.makeMeasureSpec(0,
                        0));
                view.layout(0, 0, view.getMeasuredWidth(),
                        view.getMeasuredHeight());

                Bitmap screenshot = Bitmap.createBitmap(view.getMeasuredWidth(), view
                        .getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                view.draw(canvas);

                return screenshot;
            } catch (Exception ex) {
                Dev.log.err(this, ex);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns true as soon as a winning, unresolved or returned bet is found; a non-winning bet
     * stops the scan of its group and the search continues with the next group.
     */
    public boolean isSomeWinningBetInEveryGroup() {
        for (BSBetGroup group : mTicketItem.getGroups()) {
            for (BSOdd item : group.getOdds()) {
                if (item.getState() == BSOdd.State.WINNING || item.getState() == BSOdd.State.UNRESOLVED || item.getState() == BSOdd.State.PAY_BACK) {
                    return true;
                } else if (item.getState() == BSOdd.State.NON_WINNING) {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one odd in any group is PAY_BACK.
     */
    public boolean isSomeReturnedBetInGroups() {
        for (BSBetGroup group : mTicketItem.getGroups()) {
            for (BSOdd item : group.getOdds()) {
                if (item.getState() == BSOdd.State.PAY_BACK) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when every odd is PAY_BACK; a ticket with no odds also gives true, because the
     * loops never return false.
     */
    public boolean areAllReturnedBets() {
        for (BSBetGroup group : mTicketItem.getGroups()) {
            for (BSOdd item : group.getOdds()) {
                if (item.getState() != BSOdd.State.PAY_BACK) {
                    return false;
                }
            }
        }
        return true;
    }



    /**
     * Needs a non-empty odd id and a match found in the prematch offer or, failing that, the live
     * offer; otherwise it returns null. The OddItem is filled from the ticket odd, with a fresh
     * OpptyItem tied to the offer match so coupon code can use it.
     */
    public OddItem getOddItem(BSOdd oddsItem) {
        if (Func.isNoEmpty(oddsItem.getId())) {
            MatchItem match = LibMain.server.prem.selectMatch(oddsItem.getOppty().getMatch().getId());
            if (match == null) {
                match = LibMain.server.live.selectMatch(oddsItem.getOppty().getMatch().getId());
            }
            if (match == null) {
                return null;
            }
            OddItem item = OddItem.create(oddsItem.getId());
            item.valueText = oddsItem.getNameLong();
            item.name = oddsItem.getName();
            item.setValue(oddsItem.getValue());
            item.oppty = new OpptyItem();
            item.oppty.name = oddsItem.getOppty().getName();
            item.oppty.id = oddsItem.getOppty().getId();
            item.oppty.match = match;
            return item;

        }
        return null;
    }

    /**
     * Converts the ticket to the TicketItem form the cashout dialogs and the trend check take.
     */
    private TicketItem tranformTicket(BSTicket bsTicket) {
        TicketItem item = new TicketItem();
        item.transformBsTicket(bsTicket);
        return item;
    }
    /**
     * A null ticket or group list gives an empty list, so the adapters show no rows. Each group
     * becomes a GroupItem with its odds text and name, and each odd a BetItem that copies the
     * match, sport, odd and state data used by the row holders.
     */
    private ArrayList<TicketInfo.GroupItem> transformGroup(BSTicket bsTicket) {
        ArrayList<TicketInfo.GroupItem> list = new ArrayList<>();
        if (bsTicket == null || bsTicket.getGroups() == null) {
            return list;
        }
        for (BSBetGroup group : bsTicket.getGroups()) {
            TicketInfo.GroupItem item = new TicketInfo.GroupItem();
            item.odds = group.getOddsValueString();
            item.name = group.getName();
            for (BSOdd oddItem : group.getOdds()) {
                TicketInfo.BetItem bet = new TicketInfo.BetItem();
                BSMatch match = oddItem.getOppty().getMatch();
                bet.id = oddItem.getId();
                bet.bsOdd = oddItem;
                bet.contestant1Name = match.getHomeTeamName();
                bet.contestant2Name = match.getAwayTeamName();
                bet.gameName = match.contestantsName();
                bet.region = match.getRegion().getName();
                bet.league = match.getLeague().getName();
                bet.opptyInfoNumber = oddItem.getOppty().getId();
                bet.subname = oddItem.getOppty().getName();
                bet.oddValue = oddItem.getValueString();
                // setDateTime reads the "yyyy-MM-dd HH:mm:ss" text a parsed BSDateTime gives as well as the 'T' form.
                bet.dateTime = new DateTime().setDateTime(match.getDateStart().toString());
                // The date is turned from the yyyy-MM-dd form into d.M.yyyy; the adapters use this
                // text to start a new date section and the share row parses it back.
                bet.date = Convert.pretyDateTime(bet.dateTime.getDateUni(), "yyyy-MM-dd", "d.M.yyyy");
                bet.time = Convert.pretyTime(bet.dateTime.getTimeUni());
                bet.score = match.getScoreOverall();
                SportItem sport = new SportItem();
                sport.code = match.getSport().getCode();
                sport.id = match.getSport().getId();
                sport.name = match.getSport().getName();
                bet.shortOddName = oddItem.getName();
                bet.sport = sport;
                bet.oddName = oddItem.getNameLong();
                bet.gameID = match.getId();
                bet.liveId = match.getRelatedLiveId();
                bet.oddId = oddItem.getId();
                // The result string drives the score colour and state icon in both row holders.
                bet.result = getResultByState(oddItem.getState());
                item.bets.add(bet);
            }
            list.add(item);
        }
        return list;
    }

    /**
     * Maps odd states to the strings the holders switch on; PAY_BACK becomes RETURNED, and states
     * other than the four named, such as ACTIVE, fall back to UNRESOLVED.
     */
    private String getResultByState(BSOdd.State oddItemState) {
        if (oddItemState == BSOdd.State.NON_WINNING) {
            return "NON_WINNING";
        } else if (oddItemState == BSOdd.State.WINNING) {
            return "WINNING";
        } else if(oddItemState == BSOdd.State.PAY_BACK) {
            return "RETURNED";
        } else if(oddItemState == BSOdd.State.UNRESOLVED ) {
            return "UNRESOLVED";
        }
        return "UNRESOLVED";
    }

    /**
     * Stops the clock timer while hidden; onShowView starts it again.
     */
    @Override
    public void onHideView() {
        super.onHideView();
        mAdapter.invalidateTimer();
    }

    /**
     * Stops the timer, drops the pending prematch cashout task and unregisters the oppty listener
     * if it is still this fragment; a WINNING ticket then opens the rate-app dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null)
            mAdapter.invalidateTimer();
        if (contentView != null)
            contentView.removeCallbacks(premCashoutTask);
        if (LibMain.server.live.opptyChangeListener == this)
            LibMain.server.live.opptyChangeListener = null;

        if (mTicketItem != null && mTicketItem.getState() == BSTicket.State.WINNING)
            RateAppDialog.Companion.open (getParentFragmentManager());
    }

    /**
     * Back sets cashRefresh to 2 when a cashout was shown, then leaves. The cashout button opens
     * the newer dialog when cashoutUIv2 is on, else the older one; both get a converted ticket and
     * the same listener.
     */
    final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == headerBackButton) {
                if (mCashoutShow)
                    cashRefresh = 2;
                App.screen.contentBack();
            }
            if (v == mCashoutButton) {
                if (App.data.appInfo.cashoutUIv2) {
                  CashoutDialog.Companion.open (tranformTicket (mTicketItem), getParentFragmentManager(), false, cashoutListener);
                } else {
                  CouponCashoutDialog.open (tranformTicket(mTicketItem), cashoutListener);
                }

            }
        }
    };

    /**
     * Every callback reloads the ticket; finish sets cashRefresh to 2, refreshValue to 1, and
     * closed leaves it unchanged.
     */
    final CouponCashoutDialog.Listener cashoutListener = new CouponCashoutDialog.Listener() {
        public void finish(boolean fromCashoutBasic) {
            refreshDetail();
            cashRefresh = 2;
        }

        @Override
        public void refreshValue(String ticketNumber) {
            refreshDetail();
            cashRefresh = 1;
        }

        @Override
        public void closed() {
          refreshDetail();
        }
    };


    /**
     * Schedules a live cashout recalculation for each ticket odd on the changed oppty, so two odds
     * on one oppty schedule two.
     */
    @Override
    public void onOpptyChange(long oppty) {
        if (mTicketItem == null) return;
        for (BSOdd o : mTicketItem.getOdds()) {
            if (oppty == o.getOppty().getId()) refreshCalculateLiveCashout();
        }
    }

    /**
     * Self-rescheduling loop: the task recalculates the cashout, with refreshViewCashout as
     * finish, and calls this method again to post the next run after cashoutCalculPremTime
     * milliseconds. The previous task is removed before each post, so one run is pending at most.
     * The loop ends when the time is 0 or less, calculation is off, or onDestroy removes the task.
     */
    private void refreshCalculatePremCashout() {
        if (mTicketItem != null && App.data.appInfo.cashoutCalculAllow()) {
            Runnable task = () -> {
                Runnable finish = () -> refreshViewCashout();
                TicketTool.updateCashoutCalculation(mTicketItem, finish);
                refreshCalculatePremCashout();
            };
            if (App.data.appInfo.cashoutCalculPremTime > 0 && App.data.appInfo.cashoutCalculAllow()) {
                contentView.removeCallbacks(premCashoutTask);
                premCashoutTask = task;
                contentView.postDelayed(task, App.data.appInfo.cashoutCalculPremTime);
            }
        }
    }

    /**
     * One-shot recalculation after cashoutCalculLiveTime milliseconds; it does not reschedule
     * itself and is not kept in premCashoutTask.
     */
    private void refreshCalculateLiveCashout() {
        if (App.data.appInfo.cashoutCalculAllow()) {
            Runnable task = () -> {
                Runnable finish = () -> refreshViewCashout();
                TicketTool.updateCashoutCalculation(mTicketItem, finish);
            };
            if (App.data.appInfo.cashoutCalculLiveTime > 0) {
                contentView.postDelayed(task, App.data.appInfo.cashoutCalculLiveTime);
            }
        }
    }

    /**
     * Adapter
     */

    class ListAdapter extends EntityExpandAdapter {

        /**
         * Child view types: 0 for bet rows and 1 for date sections, with TYPE_COUNT naming how
         * many child types exist.
         */
        private static final int TYPE_GROUP = 0;
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SECT = 1;
        private static final int TYPE_COUNT = 2;
        protected LayoutInflater inflater = null;


        public ListAdapter() {
            super(TicketDetailNewFragment.this.getLibActivity());
            inflater = App.screen.getLayoutInflater();
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // Bet rows are BetItem children; anything else in a group is a date section.
            Object child = getChild(groupPosition, childPosition);
            if (child instanceof BetItem)
                return TYPE_ITEM;
            else
                return TYPE_SECT;
        }

        @Override
        public int getChildTypeCount() {
            return TYPE_COUNT;
        }

        /**
         * Item holders are registered for the clock timer as they are created. Each creation also
         * hides the copy button when the ticket has a betgames odd or a bet builder.
         */
        @Override
        protected ViewHolder<?> onCreateView(int type, EntityItem item, ViewGroup parent) {
            ViewHolder<?> holder = null;

            if (type == TYPE_ITEM) {
                View v = inflater.inflate(R.layout._new_ticket_detail_item, parent, false);
                holder = new ItemHolder(v);
                liveItemHoldersList.add(holder);
            }
            if (type == TYPE_SECT) {
                View v = inflater.inflate(R.layout._new_ticket_detail_sect, parent, false);
                holder = new SectHolder(v);
            }
            if (checkIsBetgames() || mTicketItem.getContainsBetBuilder()) {
              optionPanel.findViewById (R.id.coupon_option_copy_button).setVisibility (View.GONE);
            }
            return holder;
        }

        @Override
        protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem item, ViewGroup parent) {
            View v = inflater.inflate(R.layout._new_ticket_detail_group, parent, false);
            return new GroupHolder(v);
        }


        /**
         * Each group gets id 0, starts open and holds its GroupItem. A section is added before a
         * bet whose date differs from the previous bet, and d is reset per group, so every group
         * starts with a section: bets dated X, X, Y give [X, bet, bet, Y, bet]. Section ids hash
         * the section name plus the group name.
         */
        @Override
        protected boolean onRefreshData(EntityExpandList<EntityExpandItem> list) {
            for (TicketInfo.GroupItem item : transformGroup(mTicketItem)) {
                EntityExpandItem group = new EntityExpandItem();
                group.id = 0;
                group.isOpen = true;
                group.child = item;
                list.add(group);
                String d = null;
                for (TicketInfo.BetItem bet : item.bets) {

                    if (!bet.date.equals(d)) {
                        TicketSectionItem sect = new TicketSectionItem(-1, Convert.pretyDateZero(bet.date));
                        sect.id = Convert.stringToId(sect.name + item.name);
                        group.items.add(sect);
                    }
                    d = bet.date;
                    group.items.add(bet);
                }
            }
            return true;
        }

        /**
         * One tick redraws all row clocks and then posts the next tick.
         */
        private final Runnable timerFired = () -> {
          refreshSeconds ();
          tryToSetupTimer ();
        };

        protected void tryToSetupTimer() {
            // Clearing every callback on the handler first keeps only one tick pending however
            // often this is called.
            handler.removeCallbacksAndMessages(null);
            if (!invalidateTimer)
              handler.postDelayed(timerFired, TIMER_REFRESH_INTERVAL);
        }

        /**
         * Removes any pending tick and blocks reposting until startTimer clears the flag.
         */
        public void invalidateTimer() {
            handler.removeCallbacksAndMessages(null);
            invalidateTimer = true;
        }

        public void startTimer() {
            invalidateTimer = false;
            tryToSetupTimer();
        }

        protected void refreshSeconds() {
            // The list only ever receives ItemHolder instances, so the cast holds.
            for (ViewHolder<?> vh : liveItemHoldersList) {
                ((ItemHolder) vh).updateTimeLabel();
            }
        }

        /**
         * True when any odd's match sport code is betgames.
         */
        private boolean checkIsBetgames() {
            boolean betgames = false;
            for (BSBetGroup group : mTicketItem.getGroups()) {
                for (BSOdd item : group.getOdds()){
                    if (item.getOppty().getMatch().getSport().getCode().equals("betgames")) {
                        betgames = true;
                    }
                }
            }
            return betgames;
        }
    }

    /**
     * Without a running clock it shows the start time for displayType 0, the finish time for 2, or
     * the part name otherwise, and an empty label becomes "". With a clock it formats gameSeconds
     * as mm:ss: 754 seconds give 12 and 34, so "12:34".
     */
    public static String getTimeLabel(MatchItem match) {
        String result = match.partName;
        if (!showTimeLabel(match)) {
          if (match.displayType == 0) {
            result = App.getStringRes(R.string.start) + "\n" + match.dateStart.getTime();
          }
          if (match.displayType == 2) {
                result = App.getStringRes(R.string.finish) + "\n" + match.dateFinish.getTime();
          }
          if (Func.isEmpty(result)) {
            result = "";
          }
            return result;
        }
        int seconds = gameSeconds(match);

        int minute = seconds / 60;
        int second = seconds % 60;
        return String.format("%02d", minute) + ":" + String.format("%02d", second);
    }

    /**
     * The clock shows only when gameShowTime is non-zero, both part timestamps are present, the
     * time is not negative, displayType is 1 and under 100 minutes have passed: 6000 seconds would
     * print 100:00 and are rejected.
     */
    protected static boolean showTimeLabel(MatchItem match) {
        boolean result = true;
        int seconds = gameSeconds(match);
        if (match.gameShowTime == 0) return false;
        int minutes = seconds / 60;
        int iseconds = seconds % 60;
        if (iseconds < 0 || minutes < 0 || match.timestampStartGameParts == null || match.gamePartsStartingMinute == null) {
            result = false;
        } else {
            if (match.displayType != 1 || seconds >= 100 * 60) result = false;
        }
        return result;
    }

    /**
     * Seconds since the current part started plus its starting minute in seconds: a part started
     * 125 s ago with starting minute 45 gives 125 + 2700 = 2825, shown as 47:05. A missing
     * timestamp counts only the minute offset, and both missing give 0.
     */
    protected static int gameSeconds(MatchItem match) {
        long start = 0;
        if (match.timestampStartGameParts != null)
            start = match.timestampStartGameParts.getMillis();
        int result = 0;
        if (start > 0) {
            long now = DateTime.getNow();
            result = (int) ((now - start) / 1000);
        }
        if (match.gamePartsStartingMinute != null) {
            result = result + match.gamePartsStartingMinute * 60;
        }
        return result;
    }

    /**
     * Reads the adapter's group count when it is built: with fewer than two groups the header
     * shrinks to 1 px and is hidden, so a single-group ticket shows no group header.
     */
    class GroupHolder extends ViewHolder<EntityExpandItem> {
        private TextView name = null;
        private TextView sumCourse = null;
        private ImageView bundleExpand;

        public GroupHolder(View v) {
            contentView = v;

            if (contentView != null) {
                name = (TextView) findView(R.id.ticket_detail_group_name);
                sumCourse = (TextView) findView(R.id.ticket_detail_sum_course);
                bundleExpand = (ImageView) findView(R.id.bundleExpand);
                if (mAdapter.getGroupCount() < 2) {
                  contentView.getLayoutParams().height = 1;
                  contentView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void fillView(EntityExpandItem o, int position) {

            TicketInfo.GroupItem group = (TicketInfo.GroupItem) o.child;

            // Group odds that fail to parse count as 0 and hide the odds value.
            double course = Convert.stringToDouble(group.odds, 0.0);
            name.setText(App.getStringRes(R.string.group) + " " + group.name);
            sumCourse.setText(Convert.pretyCourseValue(course));
            UIHolder.showView(sumCourse, course != 0);
            bundleExpand.setImageResource(UITool.getArrowForExpand(o.isOpen));
        }
    }

    /**
     * TicketSectionItem
     */
    class SectHolder extends ViewHolder<TicketSectionItem> {
        TextView name = null;

        public SectHolder(View v) {
            contentView = v;

            if (contentView != null) {
                name = (TextView) findView(R.id.ticket_detail_sect_date);
            }
        }

        @Override
        public void fillView(TicketSectionItem item, int position) {
            name.setText(item.name);
        }
    }

    /**
     * Same binding as SectHolder; the share adapter hides its view.
     */
    class SectHolderShare extends ViewHolder<TicketSectionItem> {
        TextView name = null;

        public SectHolderShare(View v) {
            contentView = v;

            if (contentView != null) {
                name = (TextView) findView(R.id.ticket_detail_sect_date);
            }
        }

        @Override
        public void fillView(TicketSectionItem item, int position) {
            name.setText(item.name);
        }
    }

    /**
     * Binds a bet row and keeps the live match it found, so updateTimeLabel can redraw the clock
     * each tick without rebinding.
     */
    class ItemHolder extends ViewHolder<BetItem> {
        private BetItem mItem;
        private TextView mDate;
        private TextView mContestants;
        private TextView mOddsName;
        private TextView mOddsValue, mTreeText, mLiveIndicator, mOpptyName;
        private View layoutLiveIndicator;
        private TextView mScore;
        private ImageView mSportIcon;
        private ImageView mState;
        private ImageView mArrowIcon;
        private MatchItem matchItem = null;
        private CouponCustomBetWrapper customBetWrapper;

        public ItemHolder(View v) {
            contentView = v;

            if (contentView != null) {
                mDate = (TextView) findView(R.id.ticket_item_time);
                mContestants = (TextView) findView(R.id.ticket_item_contestants);
                mOddsValue = (TextView) findView(R.id.ticket_item_odds_value);
                mOddsName = (TextView) findView(R.id.ticket_item_odds_name);
                mOpptyName = (TextView) findView(R.id.ticket_item_oppty_name);
                mState = (ImageView) findView(R.id.ticket_item_state);
                mScore = (TextView) findView(R.id.ticket_item_score);
                mSportIcon = (ImageView) findView(R.id.ticket_item_sport_icon);
                mArrowIcon = (ImageView) findView(R.id.ticket_item_arrow_detail);
                mTreeText = (TextView) findView(R.id.ticket_item_league_tree);
                mLiveIndicator = (TextView) findView(R.id.ticket_item_live_indicator);
                customBetWrapper = (CouponCustomBetWrapper) findView(R.id.betbuilder_opptys);
                layoutLiveIndicator = findView(R.id.ticket_item_live_layout_indicator);

                mState.setOnClickListener(v1 -> mItem.getOddItem());
            }
        }

        @Override
        public void fillView(BetItem item, int position) {
            mItem = item;

            StringBuilder treeName = new StringBuilder();
            if (mItem.sport != null)
                treeName.append(mItem.sport.name + " > ");
            if (Func.isNoEmpty(mItem.region))
                treeName.append(mItem.region + " > ");
            if (Func.isNoEmpty(mItem.league))
                treeName.append(mItem.league);

            if (mDate != null) mDate.setText(mItem.time);

            if (mContestants != null) {
                // Betgames rows show the league in the contestants line and a joined contestant,
                // league and game text in the tree line.
                if(StsTool.isBetGames(mItem.sport)) {
                    mTreeText.setText(Func.concate(Func.concate(mItem.contestant1Name, mItem.league, " - "), mItem.gameName, " - "));
                    mContestants.setText(mItem.league);
                } else {
                    mContestants.setText(mItem.gameName);
                    mTreeText.setText(Func.concate(mItem.contestant1Name, mItem.contestant2Name, " - "));
                }
            }

            if (mOddsValue != null) {
                // An odd value that parses to 0 or less, or fails to parse, shows a dash.
                double value = Convert.stringToDouble (mItem.oddValue, 0);
                if (value <= 0) {
                    mOddsValue.setText ("-");
                } else {
                    mOddsValue.setText(Convert.pretyCourseValue(mItem.oddValue));
                }
            }
            if (mOpptyName != null) {
                mOpptyName.setText(mItem.subname);
            }
            if (mOddsName != null) {
                // The long odd name is used only for handicap bets that have one; otherwise the
                // short name shows.
                if (Func.isNoEmpty(mItem.oddName) && mItem.isHandicap())
                    mOddsName.setText(mItem.oddName);
                else
                    mOddsName.setText(mItem.shortOddName);
            }
            // UNRESOLVED bets show a placeholder instead of the score; the score view is visible
            // for unresolved bets or a non-empty score, and coloured win, unresolved or loss.
            if (mScore != null) {
                if (mItem.result.equals("UNRESOLVED")) {
                    mScore.setText(App.getStringRes(R.string.ticket_score_unresolved));
                } else
                    mScore.setText(mItem.score);
                UIHolder.show1View(mScore, mItem.result.equals("UNRESOLVED") || Func.isNoEmpty(mItem.score));
                if (mItem.result.equals("WINNING")) {
                    mScore.setTextColor(App.getColorRes(R.color._new_score_win));
                } else if (mItem.result.equals("UNRESOLVED")) {
                    mScore.setTextColor(App.getColorRes(R.color._new_score_unresolved));
                } else {
                    mScore.setTextColor(App.getColorRes(R.color._new_score_loss));
                }
            }

            if (mState != null) {
                switch (mItem.result) {
                    case "NON_WINNING":
                        mState.setImageResource(R.drawable._new_ic_ticket_lost_48);
                        break;
                    case "WINNING":
                        mState.setImageResource(R.drawable._new_ic_ticket_winning_48);
                        break;
                    case "RETURNED":
                        mState.setImageResource(R.drawable._new_ic_ticket_returned_48);
                        break;
                    default:
                        mState.setImageResource(R.drawable._new_ic_ticket_pending_48);
                        break;
                }
            }

            // A positive live id is looked up first, otherwise the game id. An active, unfinished
            // live match gets live styling, a running clock and a click into the live detail, and
            // its result is set to LIVE on the shared BetItem, so later binds of this item no
            // longer take the UNRESOLVED paths.
            matchItem = mItem.liveId > 0 ? App.server.live.selectMatch(mItem.liveId) : App.server.live.selectMatch(mItem.gameID);
            // displayType 2 = finished match
            if (matchItem != null && matchItem.isActive() && matchItem.displayType != 2) {
                UIHolder.showView(layoutLiveIndicator, true);
                contentView.setBackgroundResource(R.drawable._new_bg_normal_ticket_live_match);
                UIHolder.show1View(mScore, true);
                mState.setImageResource(R.drawable.ticket_state_live);
                mScore.setTextColor(App.getColorRes(R.color._new_accent_orange));
                // The live overall score is used only when the bet's match score is empty.
                if (mItem.getNewMatch() != null && mItem.getNewMatch().getScoreOverall().isEmpty()){
                    mScore.setText(matchItem.gameScoreOverall);
                }
                mDate.setTextColor(App.getColorRes(R.color._new_accent_orange));
                mDate.setText(getTimeLabel(matchItem));
                mItem.result = "LIVE";
                mArrowIcon.setImageResource(matchItem.hasStream ? R.drawable.tv_arrow_enabled : R.drawable.tv_arrow_disabled);
                contentView.setOnClickListener(v -> App.screen.contentAdd(DetailLiveFragment.class, matchItem));
            } else {
                // Unresolved bets with no live id get an empty score, replacing the placeholder
                // set above.
                if (mScore != null && mItem.result.equals("UNRESOLVED") && mItem.liveId <= 0) {
                    mScore.setText("");
                }
                mDate.setTextColor(App.getColorRes(R.color._new_white));
                contentView.setBackgroundColor(App.getColorRes(R.color._new_primary_dark));
                contentView.setOnClickListener(null);
                UIHolder.showView(mLiveIndicator, false);
                UIHolder.showView(mArrowIcon, false);
                UIHolder.showView(layoutLiveIndicator, false);
            }

            if (mSportIcon != null) {
                UIHolder.showView(mSportIcon, false);
                if (mItem.sport != null)
                    mSportIcon.setImageBitmap(mItem.sport.getIcon());
            }

          // Bet builder odds replace the contestants line with a count text and list their parts
          // in the wrapper.
          List<CustomBet> customBets = item.bsOdd.getCustomBets();
          if (!customBets.isEmpty()) {
              mContestants.setText(CustomBetOddItem.Companion.getCountName(customBets.size()));
              customBetWrapper.setVisibility(View.VISIBLE);
              customBetWrapper.setItems(customBets);
          } else {
              customBetWrapper.setVisibility(View.GONE);
          }
        }

        /**
         * Called every tick from refreshSeconds: rows still live redraw the clock, the others fall
         * back to the stored kick-off time.
         */
        public void updateTimeLabel() {
            if (mDate == null) return;
            if (matchItem != null && matchItem.isActive() && matchItem.displayType != 2) {
                String timeLabel = getTimeLabel(matchItem);
                if (Func.isEmpty(timeLabel)) {
                    mDate.setText("");
                } else {
                    mDate.setText(timeLabel);
                }
            } else {
                mDate.setText(mItem.time);
            }
        }
    }

    /**
     * Builds the same groups and date sections as ListAdapter but with share layouts; section
     * views are hidden, groups record whether the ticket has one group, and row holders are not
     * registered for the timer.
     */
    class ListShareAdapter extends EntityExpandAdapter {

        private static final int TYPE_GROUP = 0;
        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SECT = 1;
        private static final int TYPE_COUNT = 2;
        protected LayoutInflater inflater = null;


        public ListShareAdapter() {
            super(TicketDetailNewFragment.this.getLibActivity());
            inflater = App.screen.getLayoutInflater();
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            Object child = getChild(groupPosition, childPosition);
            if (child instanceof BetItem)
                return TYPE_ITEM;
            else
                return TYPE_SECT;
        }

        @Override
        public int getChildTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        protected ViewHolder<?> onCreateView(int type, EntityItem item, ViewGroup parent) {
            ViewHolder<?> holder = null;

            if (type == TYPE_ITEM) {
                View v = inflater.inflate(R.layout._new_ticket_new_detail_item, parent, false);
                holder = new ItemShareHolder (v);
            }
            if (type == TYPE_SECT) {
                View v = inflater.inflate(R.layout.ticket_new_detail_sect, parent, false);
                v.setVisibility(View.GONE);
                holder = new SectHolderShare(v);
            }
            return holder;
        }

        @Override
        protected ViewHolder<?> onCreateGroup(int groupPosition, EntityExpandItem item, ViewGroup parent) {
            View v = inflater.inflate(R.layout._new_coupon_share_combi_group, parent, false);
            return new GroupShareHolder(v);
        }


        @Override
        protected boolean onRefreshData(EntityExpandList<EntityExpandItem> list) {
            for (TicketInfo.GroupItem item : transformGroup(mTicketItem)) {
                EntityExpandItem group = new EntityExpandItem();
                group.id = 0;
                group.isOpen = true;
                group.child = item;
                // isAlone tells GroupShareHolder to drop the group name and odds for single-group
                // tickets.
                group.isAlone = mTicketItem.getGroups().size() == 1;
                list.add(group);
                String d = null;
                for (TicketInfo.BetItem bet : item.bets) {

                    if (!bet.date.equals(d)) {
                        TicketSectionItem sect = new TicketSectionItem(-1, Convert.pretyDateZero(bet.date));
                        sect.id = Convert.stringToId(sect.name + item.name);
                        group.items.add(sect);
                    }
                    d = bet.date;
                    group.items.add(bet);
                }
            }
            return true;
        }

    }

    class GroupShareHolder extends ViewHolder<EntityExpandItem> {

      private TextView name = null;
      private TextView sumCourse = null;
      private TextView betsCount = null;

      public GroupShareHolder (View v) {
        contentView = v;

        if (contentView != null) {
          name = (TextView) findView (R.id.coupon_group_name);
          sumCourse = (TextView) findView (R.id.coupon_group_sum_course);
          betsCount = (TextView) findView (R.id.coupon_group_sum_items);
        }
      }

      @Override
      public void fillView (EntityExpandItem o, int position) {

        // A single-group ticket shows a fixed score label instead of a group name and odds; others
        // show the group name and its odds, hidden when 0.
        TicketInfo.GroupItem group = (TicketInfo.GroupItem) o.child;
        double course = Convert.stringToDouble (group.odds, 0.0);
        if (o.isAlone) {
          name.setText ("");
          sumCourse.setText (R.string.score);
          sumCourse.setTextColor (App.getColorRes (R.color._new_primary_ultralight));
        } else {
          name.setText (App.getStringRes (R.string.groupL) + " " + group.name);
          sumCourse.setText (Convert.pretyCourseValue (course));
          sumCourse.setTextColor (App.getColorRes (R.color._new_accent_orange));
          UIHolder.showView (sumCourse, course != 0);
        }

        betsCount.setText (getBetText (group.bets.size(), o.isAlone));
      }

      /**
       * Picks the plural string by count: 1, 2 to 4, or anything else, 0 included. Example: 3 bets
       * in a multi-group ticket give " / 3 " plus the 2 to 4 string.
       */
      String getBetText (int betCount, boolean isAlone) {
        String text = "";
        text = text + (isAlone ? "" : " / ") + betCount + " ";

        if (betCount == 1)
          text = text + App.getStringRes (R.string.bet_1);
        else if (betCount > 1 && betCount < 5)
          text = text + App.getStringRes (R.string.bet_2_4);
        else
          text = text + App.getStringRes (R.string.bet_5_x);

        return text;
      }
    }

    /**
     * Static share row: unlike ItemHolder it has no live state and no clock.
     */
    class ItemShareHolder extends ViewHolder<BetItem> {
        private BetItem mItem;
        private TextView mDate;
        private TextView mContestants;
        private TextView mOddsName;
        private TextView mOddsValue, mTreeText, mOpptyName;
        private TextView mScore;
        private ImageView mSportIcon;
        private ImageView mState;

        public ItemShareHolder(View v) {
            contentView = v;

            if (contentView != null) {
                mDate = (TextView) findView(R.id.ticket_item_time);
                mContestants = (TextView) findView(R.id.ticket_item_contestants);
                mOddsValue = (TextView) findView(R.id.ticket_item_odds_value);
                mOddsName = (TextView) findView(R.id.ticket_item_odds_name);
                mOpptyName = (TextView) findView(R.id.ticket_item_oppty_name);
                mState = (ImageView) findView(R.id.ticket_item_state);
                mScore = (TextView) findView(R.id.ticket_item_score);
                mSportIcon = (ImageView) findView(R.id.ticket_item_sport_icon);
                mTreeText = (TextView) findView(R.id.text_sport_tree);
            }
        }

        @Override
        public void fillView(BetItem item, int position) {
            mItem = item;

            StringBuilder treeName = new StringBuilder();
            if (mItem.sport != null)
                treeName.append(mItem.sport.name + " / ");
            if (Func.isNoEmpty(mItem.region))
                treeName.append(mItem.region + " / ");
            if (Func.isNoEmpty(mItem.league))
                treeName.append(mItem.league);

            mTreeText.setText(treeName.toString());

            // Parses the stored d.M.yyyy date with the default locale and appends it as dd.MM
            // after the time; a parse failure prints the trace and leaves the date view as it was.
            if (mDate != null) {
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d.M.yyyy");
                    Date d = simpleDateFormat.parse(mItem.date);
                    simpleDateFormat = new SimpleDateFormat("dd.MM");
                    String oddDate = simpleDateFormat.format(d);
                    mDate.setText(mItem.time + " " + oddDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (mContestants != null)
                mContestants.setText(Func.concate(mItem.contestant1Name, mItem.contestant2Name, " - "));

            if (mOddsValue != null)
                mOddsValue.setText(Convert.pretyCourseValue(mItem.oddValue));

            if (mOpptyName != null)
                mOpptyName.setText(mItem.subname);

            if (mOddsName != null) {
                if (Func.isNoEmpty(mItem.oddName) && mItem.isHandicap())
                    mOddsName.setText(mItem.oddName);
                else
                    mOddsName.setText(mItem.shortOddName);
            }

            // Only WINNING gets the win colour; every other result, unresolved included, uses the
            // loss colour.
            if (mScore != null) {
                mScore.setText(mItem.score);
                UIHolder.show1View(mScore, Func.isNoEmpty(mItem.score));
                if (mItem.result.equals("WINNING")) {
                    mScore.setTextColor(App.getColorRes(R.color._new_score_win));
                } else {
                    mScore.setTextColor(App.getColorRes(R.color._new_score_loss));
                }
            }

            if (mSportIcon != null) {
                if (mItem.sport != null)
                    mSportIcon.setImageBitmap(mItem.sport.getIcon());
            }

            if (mState != null) {
                if (mItem.result.equals("NON_WINNING")) {
                    mState.setImageResource(R.drawable._new_ic_ticket_lost_48);
                } else if(mItem.result.equals("WINNING")){
                    mState.setImageResource(R.drawable._new_ic_ticket_winning_48);
                } else if(mItem.result.equals("RETURNED")) {
                    mState.setImageResource(R.drawable._new_ic_ticket_returned_48);
                } else {
                    mState.setImageResource(R.drawable._new_ic_ticket_pending_48);
                }
            }
        }
    }

  /**
   * Fixed section name returned for this screen.
   */
  @Override
  public String getSectionName() {
    return "Ticket Detail";
  }

}
