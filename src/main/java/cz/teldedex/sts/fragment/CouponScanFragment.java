/*
 * Lets the user type or scan a coupon number and add the matching ticket as an e-coupon. On
 * confirm, numbers that look like live coupons are rejected at once. Otherwise SCAN_COUPON runs:
 * onActionStart captures the number and opens a progress dialog, onActionExec fills ticketList
 * from the server for that number, and onActionFinish adds the first ticket's ID or shows a
 * failure panel. mTicketNumber and ticketList are the state passed from one step to the next.
 */
package cz.teldedex.sts.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selrevan.acquisition.client.gui.scancoupon.ScanCouponFragment;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.model.TicketList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Const;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.AppFragment;
import cz.teldedex.sts.dialog.CouponBetDialog;
import cz.teldedex.sts.dialog.ProgressDialog;

public class CouponScanFragment extends AppFragment
{
    public static final int SCAN_ACTIVITY_RESULT = 1001;
    /**
     * Request code used when asking for the camera permission.
     */
    public static final int PERMISSIONS_REQUEST = 4;
    View backButton;
    View confirmButton, scanButton;
    EditText editCard;
    TicketList ticketList;
    String mTicketNumber = "";
    TicketInfo mTicketInfo = null;

    @Override
    public int getLayerId() {
        return R.layout._new_coupon_scan_fragment;
    }

    @Override
    protected void onCreateView() {
        backButton = findView(R.id.headerBackButton);
        backButton.setOnClickListener(backClick);

        editCard = findView(R.id.edit_card);
        confirmButton = findView(R.id.confirmButton);
        confirmButton.setOnClickListener(click);
        scanButton = findView(R.id.scanButton);
        scanButton.setOnClickListener(click);
    }

    @Override
    protected void onActionStart(int action) {
        super.onActionStart(action);
        if (action == Const.Action.SCAN_COUPON) {
            // The number is taken untrimmed, and this same value is both sent to the server and
            // checked for emptiness.
            mTicketNumber = editCard.getText().toString();
            mTicketInfo = null;
            ProgressDialog.open("");
        }
    }

    @Override
    protected void onActionExec(int action) {
        super.onActionExec(action);
        if (action == Const.Action.SCAN_COUPON) {
            // A fresh list for each run, so results from an earlier scan never carry over.
            ticketList = new TicketList();

            App.server.ticketList(ticketList, mTicketNumber, false);

            Dev.tool.sleep(500, false);
        }
    }

    @Override
    protected void onActionFinish(int action) {
        super.onActionFinish(action);
        if (action == Const.Action.SCAN_COUPON) {
            ProgressDialog.close();
            // Success needs a non-empty number and at least one returned ticket. Only the first
            // ticket's ID is added.
            if (Func.isNoEmpty(mTicketNumber) && ticketList.size() > 0) {
                App.properts.ecouponAdd(ticketList.get(0).ticketID);
                CouponBetDialog.showEcouponAddPanel(mTicketNumber);
            } else {
                CouponBetDialog.showResultPanel(R.drawable._new_ic_coupon_rejected_cross, R.string.scan_ticket_fail, App.getStringRes(R.string.coupon_betting_error));
            }
        }
    }

    /**
     * Only fills the edit box, posted to its message queue. The user still has to confirm.
     */
    public void onScan(String Number) {
        if (Func.isNoEmpty(Number)) {
            editCard.post(() -> editCard.setText(Number));
        }
    }

    final View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            App.screen.contentBack();
        }
    };

    final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmButton == v) {
                App.keyboardClose(editCard);
                // The live check runs on the raw text before any server call.
                if(isLive(editCard.getText().toString())) {
                    CouponBetDialog.showResultPanelWithoutButtons(R.drawable._new_ic_coupon_rejected_cross, R.string.fail_live_ecoupon);
                } else {
                    startAction(Const.Action.SCAN_COUPON);
                }
            }
            if (scanButton == v) {
                App.keyboardClose(editCard);
                if (ContextCompat.checkSelfPermission(App.screen, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(App.screen, new String[]{Manifest.permission.CAMERA}, PERMISSIONS_REQUEST);
                } else {
                    openScanner();
                }
            }
        }
    };

    public void openScanner() {
        App.screen.contentAdd(ScanCouponFragment.class, null);
    }

    private boolean isLive(String coupon) {
        // A live coupon starts with "2" and has more than 10 characters. For example,
        // "21234567890" (11 characters) counts as live, while "2123456789" (10 characters) and
        // "11234567890" do not.
        return (Func.isNoEmpty(coupon) && coupon.startsWith("2") && (coupon.length() > 10));
    }

    @Override
    public String getSectionName() {
        return "Coupon Scan";
    }
}
