/*
 * Binds one row of the account ticket list to an item and wires the row's actions. For a ticket,
 * fillView works out the date, status icon, mode label, prize text and stake text, then writes
 * them to the cached views. In e-coupon mode it adds a remove button, in check mode a checkbox
 * that follows the panel dialog's selection, and for pending tickets outside e-coupon mode a
 * cashout panel. The cashout click opens one of two dialogs, chosen by an app flag, and both
 * report through cashoutListener back to the owning MyAccountPanelHolder. mEntityItem is the
 * bridge: it holds the last bound item so later clicks and dialog callbacks act on what the row
 * shows now.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrevan.entity.BSTicket;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.ECouponListAdapter;
import cz.teldedex.sts.dialog.CashoutDialog;
import cz.teldedex.sts.dialog.ConfirmDialog;
import cz.teldedex.sts.dialog.CouponCashoutDialog;
import cz.teldedex.sts.dialog.TicketListDialog;
import cz.teldedex.sts.tool.TicketTool;

/**
 * View holder for a single ticket row; the static status helpers below are public and can be used
 * without an instance.
 */
public class MyAccountItemHolder extends ViewHolder<EntityItem> {

    /**
     * Owning panel: read for its dialog selection in check mode, and called to clear cache, reload
     * or refresh after a cashout dialog reports back.
     */
    MyAccountPanelHolder mHolder;
    /**
     * Last item passed to fillView; cashoutClick and cashoutListener read it instead of capturing
     * an item, so they act on the latest bind of a reused row.
     */
    EntityItem mEntityItem;

    View mRemoveButton = null;
    TextView mDateTime = null;
    ImageView mModeIcon = null;
    TextView mModeText1 = null;
    TextView mLine1Value = null;
    TextView mLine2Value = null;
    View mFirstColumn = null;

    View mCashoutPanel = null;
    View mCashoutButton = null;
    View mViewCashoutUp = null;
    View mViewCashoutDown = null;
    View mCashoutButtonDisabled = null;
    TextView mCashoutButtonText = null;

    /**
     * When true, fillView moves the remove button with a left margin instead of setting column
     * weights.
     */
    boolean isNewWatchedCoupons = false;
    boolean mIsEcouponMode = false;
    boolean mIsCheckMode = false;
    /**
     * Set from outside; when it is null, a confirmed removal still deletes the stored coupon but
     * the row stays in the list.
     */
    public ECouponListAdapter mECouponAdapter = null;
    ImageView mCheckImage;
    View mInfoLayout;

    /**
     * Looked up once in the constructor so fillView does no resource lookups per bind; they stay
     * unset when the holder has no view.
     */
    String liveText, maxiText, betgamesText, safeText;
    int colorWhite, colorOrange;

    public MyAccountItemHolder(View view, MyAccountPanelHolder holder) {
        this(view, holder, false);
    }

    /**
     * The two-argument constructor calls this one with e-coupon mode off. Every view lookup is
     * skipped when view is null, so all view fields stay null.
     */
    public MyAccountItemHolder(View view, MyAccountPanelHolder holder, boolean isEcouponMode) {
        contentView = view;
        mHolder = holder;
        mIsEcouponMode = isEcouponMode;

        if (contentView != null) {
            mRemoveButton = findView(R.id.my_account_remove);
            mDateTime = (TextView) findView(R.id.my_account_date_time);
            mModeText1 = (TextView) findView(R.id.my_account_mode_text1);
            mModeIcon = (ImageView) findView(R.id.my_account_mode_icon);
            mLine1Value = (TextView) findView(R.id.my_account_line1_value);
            mLine2Value = (TextView) findView(R.id.my_account_line2_value);
            mFirstColumn = findView(R.id.my_account_first_column);
            mCashoutPanel = findView(R.id.my_account_cashout_panel);
            mCashoutButton = findView(R.id.my_account_cashout_button);
            mCashoutButtonDisabled = findView(R.id.my_account_cashout_disabled_button);
            mCashoutButtonText = (TextView) findView(R.id.my_account_cashout_button_text);
            mViewCashoutUp = findView(R.id.image_value_change_up);
            mViewCashoutDown = findView(R.id.image_value_change_down);
            mCheckImage = (ImageView) findView(R.id.my_account_check);
            mInfoLayout = findView(R.id.my_acount_item_info_layout);
            liveText = App.getStringRes(R.string.live_engL);
            maxiText = App.getStringRes(R.string.maxikombiL);
            safeText = App.getStringRes(R.string.safebetL);
            betgamesText = App.getStringRes(R.string.betgames);
            colorWhite = App.getColorRes(R.color.text_white);
            colorOrange = App.getColorRes(R.color.text_orange);
        }
    }

    /**
     * Repeats the lookups of the three-argument constructor and also sets isNewWatchedCoupons; a
     * changed view id must be changed in both constructors.
     */
    public MyAccountItemHolder(View view, MyAccountPanelHolder holder, boolean isEcouponMode, boolean isNewWatchedCoupons) {
        contentView = view;
        mHolder = holder;
        this.isNewWatchedCoupons = isNewWatchedCoupons;
        mIsEcouponMode = isEcouponMode;

        if (contentView != null) {
            mRemoveButton = findView(R.id.my_account_remove);
            mDateTime = (TextView) findView(R.id.my_account_date_time);
            mModeText1 = (TextView) findView(R.id.my_account_mode_text1);
            mModeIcon = (ImageView) findView(R.id.my_account_mode_icon);
            mLine1Value = (TextView) findView(R.id.my_account_line1_value);
            mLine2Value = (TextView) findView(R.id.my_account_line2_value);
            mFirstColumn = findView(R.id.my_account_first_column);
            mCashoutPanel = findView(R.id.my_account_cashout_panel);
            mCashoutButton = findView(R.id.my_account_cashout_button);
            mCashoutButtonDisabled = findView(R.id.my_account_cashout_disabled_button);
            mCashoutButtonText = (TextView) findView(R.id.my_account_cashout_button_text);
            mViewCashoutUp = findView(R.id.image_value_change_up);
            mViewCashoutDown = findView(R.id.image_value_change_down);
            mCheckImage = (ImageView) findView(R.id.my_account_check);
            mInfoLayout = findView(R.id.my_acount_item_info_layout);
            liveText = App.getStringRes(R.string.live_engL);
            maxiText = App.getStringRes(R.string.maxikombiL);
            safeText = App.getStringRes(R.string.safebetL);
            betgamesText = App.getStringRes(R.string.betgames);
            colorWhite = App.getColorRes(R.color.text_white);
            colorOrange = App.getColorRes(R.color.text_orange);
        }
    }

    /**
     * Only stores the flag and shows or hides the checkbox; the checked state and dimming are
     * applied on the next fillView.
     */
    public void showCheckOption(boolean isCheckView) {
        UIHolder.showView(mCheckImage, isCheckView);
        mIsCheckMode = isCheckView;
    }

    /**
     * Computes every displayed value first and writes the views afterwards. An item that is not a
     * TicketItem keeps the defaults: empty texts, the returned icon and no cashout panel.
     */
    @Override
    public void fillView(final EntityItem item, final int position) {
        mEntityItem = item;

        DateTime date = new DateTime();
        String modeSTS = "";
        String modeSTS1 = "";
        String sttsValue = "";
        String prizeValue = "";
        int statusIcon = R.drawable._new_ic_ticket_returned_48;
        boolean isPending = false;
        boolean isLive = false;

        if (item instanceof TicketItem) {
            TicketItem ticket = (TicketItem) item;
            date.setDateTime(ticket.date);
            modeSTS = ticket.modeSTS;
            prizeValue = getTicketPrizeValue(ticket);
            sttsValue = Convert.prettyMoneyValue(ticket.total_pay_value);
            statusIcon = getTicketStatusIcon(ticket.status, ticket.isFromShop());

            // A WINNING ticket with total odds of exactly 1, or with a prize equal to its stake,
            // shows the returned icon. For example, stake "50" and prize "50" give the returned
            // icon. Text that cannot be parsed becomes 0.0, so a missing stake and a missing prize
            // also count as equal.
            if (Func.isEquals(ticket.status, "WINNING")) {
                double paidValue = Convert.stringToDouble(ticket.total_pay_value, 0.0);
                double wonValue = Convert.stringToDouble(ticket.total_prize, 0.0);
                double odds = Convert.stringToDouble(ticket.total_odds_value, 0.0);

                if (odds == 1 || paidValue == wonValue) { // Return
                    statusIcon = R.drawable._new_ic_ticket_returned_48;
                }
            }

            isPending = isPendingTicket(ticket.status);
            isLive = ticket.isLive;

            mModeIcon.setVisibility(View.VISIBLE);
            mModeText1.setVisibility(View.VISIBLE);

            // COMBI and MAXICOMBI get the maxi label and SAFEBET the safebet label, both in white.
            // Other modes get the live label in orange when live, and no label in white otherwise.
            if (modeSTS.equals("COMBI") || modeSTS.equals("MAXICOMBI")) {
                modeSTS1 = maxiText;
                mModeText1.setTextColor(colorWhite);
            } else if (modeSTS.equals("SAFEBET")) {
                modeSTS1 = safeText;
                mModeText1.setTextColor(colorWhite);
            } else {
                if (isLive) {
                    modeSTS1 = liveText;
                    mModeText1.setTextColor(colorOrange);
                } else {
                    mModeText1.setTextColor(colorWhite);
                }
            }

            // The checked state is taken again from the dialog listener's selection on every bind,
            // because reused rows would otherwise keep the marks of an earlier ticket.
            if (mIsCheckMode && mHolder.mDialog != null && mHolder.mDialog.mListener != null) {
                ticket.isChecked = mHolder.mDialog.mListener.contains(ticket);
                mCheckImage.setImageResource(ticket.isChecked ? R.drawable._new_checkbox_orange_on : R.drawable._new_checkbox_ultralight_off);
                mCheckImage.setSelected(ticket.isChecked);
                contentView.setBackgroundColor(App.getColorRes(ticket.isChecked ? R.color._new_primary_ultradark : R.color._new_primary_dark));

                // Once the selection reaches the shared coupon limit, unchecked rows fade to 0.35
                // alpha and checked rows stay opaque. For example, with a limit of 3 and 3 tickets
                // chosen, every other row is dimmed.
                if (mHolder.mDialog.mListener.selectData.size() >= TicketListDialog.getAllowSharedCoupons()) {
                    mInfoLayout.setAlpha(ticket.isChecked ? 1f : 0.35f);
                } else {
                    mInfoLayout.setAlpha(1f);
                }
            }

            // Replaces whatever getTicketPrizeValue returned with a dash and the currency for
            // losing tickets.
            if (Func.isEquals(ticket.status, "NON_WINNING")) {
                prizeValue = "- " + App.getStringRes(R.string.plain_currency);
            }
        }

        // The listener is built on each bind so that it captures this bind's item and position.
        if (mIsEcouponMode) {
            final View.OnClickListener clickRemoveTicket = view -> {
                ConfirmDialog.open(new ConfirmDialog.Listener() {
                    @Override
                    protected void onCreate() {
                        pText = R.string.ecoupon_remove;
                        pYesText = R.string.yesL;
                        pYesIcon = R.drawable.icon_dialog_confirm;
                        pNoText = R.string.notL;
                        pNoIcon = cz.teldedex.sts.shop.R.drawable.icon_dialog_cancel;
                        pCloseClickOut = true;
                        pShowTime = 0;
                    }

                    @Override
                    protected void onYesClick() {
                        TicketItem ticket = (TicketItem)item;

                        // The coupon is first removed from the in-memory e-coupon store. Only when
                        // that call returns false is it deleted as a draft ticket.
                        if (!App.properts.ecouponRemoveFromMemory(ticket.ticketID)) {
                            TicketTool.removeDraftTicket(ticket.ticketID);
                        }

                        if (mECouponAdapter != null) {
                            // Uses the position captured at bind time to drop the row from the
                            // adapter.
                            mECouponAdapter.removeItem(position);
                        }
                    }
                });
            };

            mRemoveButton.setOnClickListener(clickRemoveTicket);
            mRemoveButton.setVisibility(View.VISIBLE);
        } else {
            // Clears the listener as well as hiding the button, so a reused row never keeps a
            // remove action from an e-coupon bind.
            mRemoveButton.setOnClickListener(null);
            mRemoveButton.setVisibility(View.GONE);
        }

        mDateTime.setText(date.getTime());
        mModeIcon.setImageResource(statusIcon);

        // The label is hidden only when both the computed label and the raw mode are empty.
        if (Func.isEmpty(modeSTS1) && Func.isEmpty(modeSTS)) {
            mModeText1.setVisibility(View.GONE);
        } else {
            if (modeSTS.equals("COMBI") || modeSTS.equals("MAXICOMBI")) {
                mModeText1.setVisibility(View.VISIBLE);
                mModeText1.setText(modeSTS1);
            } else if (modeSTS.equals("SAFEBET")) {
                mModeText1.setVisibility(View.VISIBLE);
                mModeText1.setText(modeSTS1);
            } else {
                // Any other mode shows the label, a space and then the raw mode, for example the
                // live label followed by " " and the mode. Without a label, only the raw mode is
                // shown and no space is added.
                if (Func.isNoEmpty(modeSTS1)) modeSTS = " " + modeSTS;
                mModeText1.setVisibility(View.VISIBLE);
                mModeText1.setText(String.format("%s%s", modeSTS1, modeSTS));
            }
        }

        mLine1Value.setText(prizeValue);
        mLine2Value.setText(sttsValue);

        // Layout is adjusted only when a panel holder exists. The normal list weights the first
        // column against the stake column at 1.2 to 1. The new watched-coupons layout sets a left
        // margin of 170 on the remove button instead.
        if (mHolder != null){
            if (!isNewWatchedCoupons) {
                mFirstColumn.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f));
                mLine2Value.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            } else {
                setMargins(mRemoveButton, 170, 0, 0, 0);
            }
        }

        // The cast holds because isPending is set only inside the TicketItem branch.
        if (isPending && !mIsEcouponMode) {
            setCashoutView((TicketItem) item);
        } else {
            mCashoutPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the bound item is a ticket that currently allows cashout. The
     * cashoutUIv2 flag chooses between the two dialogs, and both share the same listener.
     */
    final View.OnClickListener cashoutClick = view -> {
        if (mEntityItem != null) {
            if (mEntityItem instanceof TicketItem) {
                TicketItem ticket = (TicketItem) mEntityItem;
                if (ticket.isCashout()) {
                    if (App.data.appInfo.cashoutUIv2) {
                        CashoutDialog.Companion.open(ticket, App.screen.getSupportFragmentManager(), true, this.cashoutListener);
                    } else {
                        CouponCashoutDialog.open(ticket, this.cashoutListener);
                    }
                }
            }
        }
    };

    /**
     * Pending tickets always show the panel and attach cashoutClick. An available cashout shows
     * the active button with the value; otherwise the disabled button is shown. The "-" text is
     * never written, because the text is set only when cashout is available.
     */
    private void setCashoutView(TicketItem ticket) {
        double cashoutValue = Convert.stringToDouble(ticket.cashoutValue, 0);
        boolean isCashout = ticket.isCashout();
        String cashoutText = isCashout ? Convert.prettyMoneyValue(cashoutValue): "-";

        // Trend arrows are shown only when the refresh flag is on; other states leave both arrows
        // as they are.
        if (App.data.appInfo.cashoutUIRefresh) {
            switch (ticket.getCashoutChangeState()) {
                case TREND_ABOVE:
                    showCashoutValueChange(mViewCashoutUp, mViewCashoutDown);
                    break;
                case TREND_UNDER:
                    showCashoutValueChange(mViewCashoutDown, mViewCashoutUp);
                    break;
                default:
                    break;
            }
        }

        // Copies the current cashout value into the old one after the trend state has been read
        // from the ticket.
        ticket.oldCashoutValue = ticket.cashoutValue;

        mCashoutPanel.setVisibility(View.VISIBLE);
        mCashoutPanel.setOnClickListener(cashoutClick);

        if (isCashout) {
            mCashoutButtonText.setText(cashoutText);
        }
        mCashoutButton.setVisibility(isCashout ? View.VISIBLE : View.GONE);
        mCashoutButtonDisabled.setVisibility(isCashout ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows one arrow and hides the other, then hides the shown arrow after the lifetime given by
     * an integer resource. The delayed hide is posted on the panel's message queue.
     */
    private void showCashoutValueChange(View toShowView, View toHideView) {
        toHideView.setVisibility(View.GONE);
        toShowView.setVisibility(View.VISIBLE);
        mCashoutPanel.postDelayed(() -> toShowView.setVisibility(View.GONE), mCashoutPanel.getResources().getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime));
    }

    /**
     * Shared by both cashout dialogs. Every callback goes through mHolder, so a row built without
     * a panel holder cannot serve the dialog.
     */
    final CouponCashoutDialog.Listener cashoutListener = new CouponCashoutDialog.Listener() {
        @Override
        public void finish(boolean isCashout) {
            // A completed cashout clears the panel cache first; a reload starts in both cases.
            if (isCashout) mHolder.clearCache();
            mHolder.startLoadDataBoth(false);
        }

        @Override
        public void refreshValue(String cashoutValue) {
            // A null value keeps the stored value, but the row is refreshed and the parent is told
            // to refresh all items either way.
            if (cashoutValue != null && mEntityItem instanceof TicketItem) {
                ((TicketItem)mEntityItem).cashoutValue = cashoutValue;
            }

            mHolder.refreshItem(mEntityItem);
            mHolder.startParentAction(Const.Action.REFRESH_ITEMS);
        }

        @Override
        public void closed() {
            mHolder.refreshItem(mEntityItem);
            mHolder.startParentAction(Const.Action.REFRESH_ITEMS);
        }
    };

    /**
     * Maps a status string to an icon. Any unlisted status, for example ACCEPTED, gets the pending
     * icon. Shop tickets differ only for winning, losing and pending, and RETURNED and CANCELED
     * share the returned icon.
     */
    public static int getTicketStatusIcon(String status, boolean isShopTicket) {
        if (Func.isEquals(status, "WINNING")) {
            return isShopTicket ? R.drawable.ic_ticket_winning_48_shop : R.drawable._new_ic_ticket_winning_48;
        } else if (Func.isEquals(status, "NON_WINNING")) {
            return isShopTicket ? R.drawable.ic_ticket_lost_48_shop : R.drawable._new_ic_ticket_lost_48;
        } else if (Func.isEquals(status, "RETURNED")) {
            return R.drawable._new_ic_ticket_returned_48;
        } else if (Func.isEquals(status, "CANCELED")) {
            return R.drawable._new_ic_ticket_returned_48;
        } else if (Func.isEquals(status, "SAVED")) {
            return R.drawable._new_ic_ticket_ecoupon_blue_48;
        } else if (Func.isEquals(status, "CASHOUTED")) {
            return R.drawable._new_ic_ticket_cashout_48;
        } else if (Func.isEquals(status, "CASHED")) {
            return R.drawable._new_ic_ticket_cashout_48;
        } else {
            return isShopTicket ? R.drawable.ic_ticket_pending_48_shop : R.drawable._new_ic_ticket_pending_48;
        }
    }

    /**
     * Text counterpart of the icon mapping; any unlisted status falls back to the accepted text.
     */
    public static int getTicketStatusText(String status) {
        if (Func.isEquals(status, "ACCEPTED")) {
            return R.string.accepted_status;
        } else if (Func.isEquals(status, "WINNING")) {
            return R.string.status_win;
        } else if (Func.isEquals(status, "NON_WINNING")) {
            return R.string.status_nowin;
        } else if (Func.isEquals(status, "RETURNED")) {
            return R.string.status_returned;
        } else if (Func.isEquals(status, "CANCELED")) {
            return R.string.status_returned;
        } else if (Func.isEquals(status, "SAVED")) {
            return R.string.ecouponL;
        } else if (Func.isEquals(status, "CASHOUTED")) {
            return R.string.status_cashouted;
        } else if (Func.isEquals(status, "CASHED")) {
            return R.string.status_cashouted;
        } else {
            return R.string.accepted_status;
        }
    }

    /**
     * Enum form of the icon mapping. The enum spells CANCELLED with two Ls and has no returned
     * case here, so the results can differ from the string form.
     */
    public static int getTicketStatusIcon(BSTicket.State status, boolean isShopTicket) {
        if (status == BSTicket.State.WINNING) {
            return isShopTicket ? R.drawable.ic_ticket_winning_48_shop : R.drawable._new_ic_ticket_winning_48;
        } else if (status == BSTicket.State.NON_WINNING) {
            return isShopTicket ? R.drawable.ic_ticket_lost_48_shop : R.drawable._new_ic_ticket_lost_48;
        } else if (status == BSTicket.State.CANCELLED) {
            return R.drawable._new_ic_ticket_returned_48;
        } else if (status == BSTicket.State.SAVED) {
            return R.drawable._new_ic_ticket_ecoupon_blue_48;
        } else if (status == BSTicket.State.CASHOUTED) {
            return R.drawable._new_ic_ticket_cashout_48;
        } else if (status == BSTicket.State.CASHED) {
            return R.drawable._new_ic_ticket_cashout_48;
        } else {
            return isShopTicket ? R.drawable.ic_ticket_pending_48_shop : R.drawable._new_ic_ticket_pending_48;
        }
    }

    /**
     * Enum form of the status text mapping, with the same accepted fallback.
     */
    public static int getTicketStatusText(BSTicket.State status) {
        if (status == BSTicket.State.ACCEPTED) {
            return R.string.accepted_status;
        } else if (status == BSTicket.State.WINNING) {
            return R.string.status_win;
        } else if (status == BSTicket.State.NON_WINNING) {
            return R.string.status_nowin;
        } else if (status == BSTicket.State.CANCELLED) {
            return R.string.status_returned;
        } else if (status == BSTicket.State.SAVED) {
            return R.string.ecouponL;
        } else if (status == BSTicket.State.CASHOUTED) {
            return R.string.status_cashouted;
        } else if (status == BSTicket.State.CASHED) {
            return R.string.status_cashouted;
        } else {
            return R.string.accepted_status;
        }
    }

    /**
     * A ticket is pending when its status is none of the seven final ones. ACCEPTED or any unknown
     * status returns true, and that decides whether fillView shows the cashout panel.
     */
    public static boolean isPendingTicket(String status) {
        if (Func.isEquals(status, "WINNING")) {
            return false;
        } else if (Func.isEquals(status, "NON_WINNING")) {
            return false;
        } else if (Func.isEquals(status, "RETURNED")) {
            return false;
        } else if (Func.isEquals(status, "CANCELED")) {
            return false;
        } else if (Func.isEquals(status, "SAVED")) {
            return false;
        } else if (Func.isEquals(status, "CASHOUTED")) {
            return false;
        } else if (Func.isEquals(status, "CASHED")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * CASHED is green while CASHOUTED is blue, so the two cashout statuses share an icon but
     * differ in color. Unlisted statuses are gray.
     */
    public static int getTicketStatusColor(String status) {
        if (Func.isEquals(status, "WINNING")) {
            return App.getColorRes(R.color._new_status_green);
        } else if (Func.isEquals(status, "NON_WINNING")) {
            return App.getColorRes(R.color._new_status_red);
        } else if (Func.isEquals(status, "RETURNED")) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (Func.isEquals(status, "CANCELED")) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (Func.isEquals(status, "SAVED")) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (Func.isEquals(status, "CASHOUTED")) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (Func.isEquals(status, "CASHED")) {
            return App.getColorRes(R.color._new_status_green);
        } else {
            return App.getColorRes(R.color._new_status_gray);
        }
    }

    /**
     * Enum form of the color mapping, using CANCELLED for the blue case.
     */
    public static int getTicketStatusColor(BSTicket.State status) {
        if (status == BSTicket.State.WINNING) {
            return App.getColorRes(R.color._new_status_green);
        } else if (status == BSTicket.State.NON_WINNING) {
            return App.getColorRes(R.color._new_status_red);
        } else if (status == BSTicket.State.CANCELLED) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (status == BSTicket.State.SAVED) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (status == BSTicket.State.CASHOUTED) {
            return App.getColorRes(R.color._new_status_blue);
        } else if (status == BSTicket.State.CASHED) {
            return App.getColorRes(R.color._new_status_green);
        } else {
            return App.getColorRes(R.color._new_status_gray);
        }
    }

    /**
     * Checks run in order, and the second "if" starts a new statement that behaves as an else-if
     * because the first branch returns. A non-combi prize above the max bet is shown as the max,
     * for example a max of 1000 and a prize of 1500 give 1000. Next, non-combi odds at or below 1,
     * including unparsable odds read as 0.0, show the stake. Otherwise a positive prize is shown,
     * and anything else gives a dash with the currency.
     */
    public static String getTicketPrizeValue(TicketItem ticket) {
        double wonValue = Convert.stringToDouble(ticket.total_prize_without_tax, 0.0);
        double odds = Convert.stringToDouble(ticket.total_odds_value, 0.0);

        if (wonValue > App.properts.getBetMaxValue() && !ticket.isCombi()) { // Limit won
            return Convert.prettyMoneyValue(App.properts.getBetMaxValue(), true);
        } if (odds <= 1 && !ticket.isCombi()) { // Return
            return Convert.prettyMoneyValue(ticket.total_pay_value, true);
        } else if (wonValue > 0) { // Win
            return Convert.prettyMoneyValue(ticket.total_prize_without_tax, true);
        } else {
            return "- "+ LibMain.envrs.currency;
        }
    }

    /**
     * Changes the margins only when the view's layout params support margins; otherwise it
     * silently does nothing. The values go straight into MarginLayoutParams, so they are pixels.
     */
    public void setMargins (View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }
}
