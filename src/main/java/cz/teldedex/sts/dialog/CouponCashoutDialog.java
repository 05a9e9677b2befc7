/*
 * Runs a ticket cash-out as one shared dialog that moves through three panels: confirm, progress
 * and finish. open builds the instance, shows a progress dialog and calls refreshVal, but the
 * dialog itself is only shown once finishCashout runs, either directly from updateAndFinishCashout
 * or from whatever TicketTool calls it. Confirming calls startNewCashout, and the outcome comes
 * back through finishNewCashout or finishNewFallbackCashout, which set result, store a DataApiItem
 * in ticketUpdateItem and post the finish runnable. finish then shows success or failure, or
 * adopts a different offered value and lets a tap return to the confirm panel, and the Listener
 * hears about value changes, outcomes and closing.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.dto.BSCashoutWebSocketMessage;
import com.selrevan.dto.BSTicketCashoutInfo;

import cz.teldedex.lib.api.DataApiItem;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;
import cz.teldedex.sts.ui.ProgresWheel;

public class CouponCashoutDialog extends FullDialog {

    /**
     * Keys into the DataApiItem that finish reads: the permitted flag marks an offered changed
     * value and the value key holds the amount.
     */
    public final static String CASHOUT_KEY_PERMITED = "-cashout-permitted";
    public final static String CASHOUT_KEY_VALUE = "-cashout-value";

    /**
     * Single live instance; open does nothing while it is set and close clears it.
     */
    static CouponCashoutDialog self;
    View dialogPanel;

    View confirmPanel, confirmButton, cancelButton;
    TextView confirmText, confirmCheckText, textSumConfirmButton;
    ImageView confirmCheck, finishIcon;
    View progressPanel;
    ProgresWheel progresWheel;
    View finishPanel;
    TextView finishText;
    /**
     * Checked by onClick so that confirm only starts a cash-out while this is null.
     */
    Thread thread = null;
    /**
     * Outcome that finish shows; set by getStateItem or directly on the error branches.
     */
    boolean result = true;
    /**
     * Toggled by the checkbox and sent with the cash-out request; it also picks which start event
     * is tracked.
     */
    boolean allowToleration = false;
    TicketItem mItem;
    /**
     * Starts empty, so before any response finish reads no permitted flag and a value of 0.0.
     */
    DataApiItem ticketUpdateItem = new DataApiItem();

    Listener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout._new_coupon_cashout_dialog;
    }

    /**
     * ProgressDialog.open comes after refreshVal, so an exception in construction or refreshVal
     * leaves no progress dialog behind, and self is reset so a later call can try again.
     */
    public static void open(TicketItem item, Listener listener) {
        if (self == null) {
            try {
                self = new CouponCashoutDialog(item, listener);
                self.refreshVal();
                ProgressDialog.open("");
            } catch (Exception e) {
                self = null;
            }
        }
    }

    /**
     * False when there is no instance, and also between open and the first show in finishCashout.
     */
    public static boolean isShow() {
        boolean isShow = false;
        if (self != null) {
            isShow = self.isShowing();
        }
        return isShow;
    }

    /**
     * The listener's closed is called before self is cleared, since afterwards the listener can no
     * longer be reached.
     */
    public static void close() {
        Func.closeDialog(self);
        if (self != null && self.mListener != null) self.mListener.closed();
        self = null;
    }

    /**
     * Private so instances only come from open; the tracking event is sent on every construction.
     */
    private CouponCashoutDialog(TicketItem item, Listener l) {
        mItem = item;
        mListener = l;
        OldTrackTool.sendEvent("TV – Przycisk „Cash-out”", "");
    }

    /**
     * Wires the three panels and leaves only the confirm panel visible; the summary is a title
     * line followed by lines built from the ticket's total odds, pay value and prize without tax.
     */
    @Override
    protected void onCreateView() {
        // dialog
        dialogPanel = findView(R.id.coupon_cashout_dialog);

        //confirm
        confirmPanel = findView(R.id.coupon_cashout_summary_panel);
        confirmText = findView(R.id.coupon_cashout_summary_text);
        confirmCheck = findView(R.id.coupon_cashout_summary_check);
        confirmCheck.setOnClickListener(this);
        confirmCheckText = findView(R.id.coupon_cashout_summary_check_text);
        confirmButton = findView(R.id.dialog_confirm_button);
        confirmButton.setOnClickListener(this);
        textSumConfirmButton = findView(R.id.text_sum_dialog_confirm_button);
        cancelButton = findView(R.id.dialog_cancel_button);
        cancelButton.setOnClickListener(this);

        // progress
        progressPanel = findView(R.id.coupon_cashout_progress_panel);
        progresWheel = findView(R.id.progresWheel);
        progresWheel.setShowBackground(true);
        UIHolder.showView(progressPanel, false);

        // finish
        finishPanel = findView(R.id.coupon_cashout_finish_panel);
        finishText = findView(R.id.coupon_cashout_finish_text);
        finishIcon = findView(R.id.coupon_cashout_finish_icon);
        UIHolder.showView(finishPanel, false);

        // confirm text
        String text = App.getStringRes(R.string.cashout_dialog_title) + "\n";
        text = text + App.getStringRes(R.string.sum_course) + ": " + Convert.pretyCourseValue(mItem.total_odds_value) + "\n";
        text = text + App.getStringRes(R.string.bet_value) + ": " + Convert.prettyMoneyValue(mItem.total_pay_value) + "\n";
        text = text + App.getStringRes(R.string.maybe_payout) + ": " + Convert.prettyMoneyValue(mItem.total_prize_without_tax);
        confirmText.setText(text);
        refreshCheck();
        updateConfirmTextButton();

        UIHolder.showView(confirmPanel, true);
        UIHolder.showView(progressPanel, false);
        UIHolder.showView(finishPanel, false);
    }

    /**
     * Formats the current cashoutValue; finish calls it again after an offered value has been
     * adopted.
     */
    void updateConfirmTextButton() {
        String cashoutVal = Convert.prettyMoneyValue(mItem.cashoutValue);
        textSumConfirmButton.setText(cashoutVal);
    }

    /**
     * Shows allowToleration as an orange checked box, or an unchecked box with white text.
     */
    void refreshCheck() {
        if (allowToleration) {
            confirmCheck.setImageResource(R.drawable._new_checkbox_orange_on);
            confirmCheckText.setTextColor(App.getColorRes(R.color.text_orange));
        } else {
            confirmCheck.setImageResource(R.drawable._new_checkbox_ultralight_off);
            confirmCheckText.setTextColor(App.getColorRes(R.color.text_white));
        }
    }

    /**
     * Posts to the UI thread, closes the progress dialog opened by open and shows this dialog for
     * the first time.
     */
    public void finishCashout() {
        App.runOnUiThread(() -> {
            ProgressDialog.close();
            self.show();
        });
    }

    void refreshVal() {
        TicketTool.updateCashout(mItem.ticketID, this);
    }

    /**
     * A value that Func.isNoEmpty rejects, or "0", is passed on as invalid and leaves cashoutValue
     * untouched; any other value becomes the new cashoutValue and is passed on as valid.
     */
    public void finishRefreshCashout(String respVal) {
        if (!Func.isNoEmpty(respVal) || respVal.equals("0")) {
            updateAndFinishCashout(respVal, false);
        } else {
            mItem.cashoutValue = respVal;
            updateAndFinishCashout(respVal, true);
        }
    }

    /**
     * Sets result to false and posts finish without storing a new ticketUpdateItem, so finish
     * works from whatever that field holds; the listener is told of the failure at once.
     */
    public void showFailCashout() {
        getStateItem(false);
        App.runOnUiThread(finish);
        if (mListener != null) mListener.finish(false);
    }

    /**
     * With the bets database enabled, the value and its validity go to
     * TicketTool.updateCashoutValueInDb together with this dialog; otherwise the dialog is shown
     * straight away.
     */
    private void updateAndFinishCashout(String respVal, boolean valid) {
        if (App.data.appInfo.allowedMyBetsDb) {
            TicketTool.updateCashoutValueInDb(this, mItem.ticketID, respVal, valid);
        } else {
            finishCashout();
        }
    }

    /**
     * Sends the cashoutValue currently on the button, so a confirm after an adopted change sends
     * the new amount.
     */
    private void startNewCashout() {
        TicketTool.ticketCashout(mItem.ticketID, mItem.cashoutValue, allowToleration, this);
    }

    /**
     * Success takes a non-empty returned amount as cashoutValue; an INVALID_CASHOUT_VALUE error
     * stores the expected value through getExceptedItem; any other error leaves an empty item,
     * which finish reads as no change; a missing result counts as failure. For example, success
     * with amount "20.00" sets cashoutValue to "20.00", and ticketUpdateItem then holds that value
     * with the flag "0".
     */
    public void finishNewCashout(BSCashoutWebSocketMessage message) {
        BSCashoutWebSocketMessage.Data data = message.getData();
        DataApiItem stItem = new DataApiItem();
        if (data != null && data.getResult() != null) {
            // This local string shadows the field, so the boolean outcome is written through
            // this.result below.
            String result = data.getResult();
            if (result.equals("success")) {
                if (data.getAmount() != null && !data.getAmount().isEmpty()) {
                    mItem.cashoutValue = data.getAmount();
                }
                stItem = getStateItem(true);
            } else if (result.equals("error") && data.getError() != null) {
                String code = data.getError().getCode();
                if (code != null) {
                    if (code.equals("INVALID_CASHOUT_VALUE")) {
                        stItem = getExceptedItem(data.getError().getExpectedCashoutValue());
                    }
                }
                // getExceptedItem does not touch result, so the failure is recorded here.
                this.result = false;
            } else {
                stItem = getStateItem(false);
            }
        } else {
            stItem = getStateItem(false);
        }
        ticketUpdateItem = stItem;
        App.runOnUiThread(finish);
    }

    /**
     * Same branching as finishNewCashout, applied to the fallback response, except that on success
     * the cash-out is also recorded with TicketTool.performCashoutInDb before the state item is
     * built.
     */
    public void finishNewFallbackCashout(BSTicketCashoutInfo info) {
        DataApiItem stItem = new DataApiItem();
        if (info != null && info.getResult() != null) {
            String result = info.getResult();
            if (info.getResult().equals("success")) {
                if (info.getAmount() != null && !info.getAmount().isEmpty()) {
                    mItem.cashoutValue = info.getAmount();
                }
                TicketTool.performCashoutInDb(mItem.ticketID, mItem.cashoutValue);
                stItem = getStateItem(true);
            } else if (result.equals("error") && info.getErrorValues() != null) {
                String code = info.getErrorValues().getCode();
                if (code != null && code.equals("INVALID_CASHOUT_VALUE")) {
                    stItem = getExceptedItem(info.getErrorValues().getExpectedCashoutValue());
                }
                this.result = false;
            } else {
                stItem = getStateItem(false);
            }
        } else {
            stItem = getStateItem(false);
        }
        ticketUpdateItem = stItem;
        App.runOnUiThread(finish);
    }

    /**
     * Also sets the result field as a side effect. The value key is written only on success, and
     * the flag is always "0", so finish never takes the changed-value branch from this item.
     */
    private DataApiItem getStateItem(boolean result) {
        this.result = result;
        DataApiItem stItem = new DataApiItem();
        if (result) {
            stItem.set(CASHOUT_KEY_VALUE, mItem.cashoutValue);
        }
        stItem.set(CASHOUT_KEY_PERMITED, "0");
        return stItem;
    }

    /**
     * Flag "1" plus the expected amount is what finish needs to offer the new value; result is
     * left for the caller to set.
     */
    private DataApiItem getExceptedItem(String val) {
        DataApiItem stItem = new DataApiItem();
        stItem.set(CASHOUT_KEY_PERMITED, "1");
        stItem.set(CASHOUT_KEY_VALUE, val);
        return stItem;
    }

    /**
     * Each check is independent. Confirm swaps the confirm panel for the progress panel before the
     * request starts, and dialogPanel only reaches here after closeDialog has registered this
     * dialog as its listener.
     */
    @Override
    public void onClick(View v) {
        if (v == confirmButton && thread == null) {
            refreshView(confirmPanel, progressPanel, dialogPanel);
            startNewCashout();
            if (allowToleration)
                OldTrackTool.sendEvent("Cashout", "StartAcceptALl", mItem.ticketID);
            else
                OldTrackTool.sendEvent("Cashout", "Start", mItem.ticketID);
        }
        if (v == confirmCheck) {
            allowToleration = !allowToleration;
            refreshCheck();
        }
        if (v == cancelButton) {
            close();
        }
        if (v == dialogPanel) {
            close();
        }
    }

    // SHOW
    void refreshView(final View v1, final View v2, final View openClose) {
        UIHolder.showView(v1, false);
        UIHolder.showView(v2, true);
    }

    // FINISH
    final Runnable finish = () -> {
        boolean isChange = ticketUpdateItem.getBoolean(CASHOUT_KEY_PERMITED, false);
        double newVal = Convert.stringToDouble(mItem.cashoutValue, 0);
        double toleranceVal = Convert.stringToDouble(ticketUpdateItem.getString(CASHOUT_KEY_VALUE, "0.0"), 0.0d);
        UIHolder.showView(confirmPanel, false);

        if (!isChange || toleranceVal <= 0 || toleranceVal == newVal) {
            finishIcon.setImageResource(result ? R.drawable._new_ic_coupon_accepted_tick : R.drawable._new_ic_coupon_rejected_cross);
            if (result) {
                String finRes = App.getStringRes(R.string.cashout_dialog_finish_success);
                finRes += "\n" + Convert.prettyMoneyValue(mItem.cashoutValue);
                finishText.setText(finRes);
                UIHolder.decorLineText(finishText, 1, -1, 1.5f, 1);
                OldTrackTool.sendEvent("Cashout", "Success", mItem.ticketID);
                // The listener learns of success two seconds later, while the finish panel is
                // still on screen.
                finishPanel.postDelayed(() -> {
                    if (mListener != null) {
                        mListener.finish(result);
                    }
                }, 2000);
            } else {
                finishText.setText(R.string.cashout_dialog_finish_failure);
                OldTrackTool.sendEvent("Cashout", "FailResonUnknown", mItem.ticketID);
            }
            // After one second, a tap on the background closes the dialog.
            dialogPanel.postDelayed(this.closeDialog, 1000);
            refreshView(progressPanel, finishPanel, dialogPanel);
        } else {
            finishIcon.setImageResource(R.drawable._new_ic_coupon_restrict_questionmark);
            finishText.setText(R.string.cashout_dialog_finish_change_value);
            refreshView(progressPanel, finishPanel, dialogPanel);
            // After one second, a tap on the background swaps back to the confirm panel.
            dialogPanel.postDelayed(this.openDialog, 1000);
            mItem.cashoutValue = String.valueOf(toleranceVal);
            updateConfirmTextButton();
            if (mListener != null) {
                // Passes null rather than the new amount, which was set on the ticket item just
                // above.
                mListener.refreshValue(null);
            }
            OldTrackTool.sendEvent("Cashout", "FailValueChanged", mItem.ticketID);
        }
    };

    // SHOW RE CONFIRM DIALOG
    final Runnable openDialog = new Runnable() { public void run() {
        final View.OnClickListener openConfirmClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPanel.setOnClickListener(null);
                CouponCashoutDialog.this.refreshView(CouponCashoutDialog.this.finishPanel, CouponCashoutDialog.this.confirmPanel, CouponCashoutDialog.this.dialogPanel);
            }
        };
        dialogPanel.setOnClickListener(openConfirmClick);
    }};

    // END BY TIME
    final Runnable closeDialog = new Runnable() {public void run() {
        dialogPanel.setOnClickListener(CouponCashoutDialog.this);
    }};

    // INTERFACE
    public interface Listener {
        public void refreshValue(String newVal);
        public void finish(boolean result);
        public void closed();
    }

}
