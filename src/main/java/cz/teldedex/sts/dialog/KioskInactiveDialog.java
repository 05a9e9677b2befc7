/*
 * Counts down from 15 seconds. Pressing confirm stops the countdown and closes the dialog.
 * Otherwise App.data.couponLive and couponPrem are cleared, home content is opened and the dialog
 * closes.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class KioskInactiveDialog extends FullDialog {

    static KioskInactiveDialog self;

    public static void open() {
        if (self == null) {
            try {
                self = new KioskInactiveDialog();
                // Uses the same non-focusable show sequence as the e-coupon dialog and copies the
                // activity's system UI visibility; a failure resets self so open can be retried.
                self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                self.show();
                int visibility = App.screen.getWindow().getDecorView().getSystemUiVisibility();
                self.getWindow().getDecorView().setSystemUiVisibility(visibility);
                self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } catch (Exception e) {
                self = null;
            }
        }
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout._new_kiosk_inactive_dialog;
    }

    TextView progressText;
    View confirmButton;
    long startTime;

    private KioskInactiveDialog() {

    }

    @Override
    protected void onCreateView() {
        progressText = findView(R.id.dialog_progress_text);
        confirmButton = findView(R.id.dialog_confirm_button);
        confirmButton.setOnClickListener(this);
        // startTime anchors the countdown, and the first run happens at once so the text appears
        // before the first 100 ms tick.
        startTime = System.currentTimeMillis();
        refreshText.run();
    }

    Runnable refreshText = new Runnable() {
        @Override
        public void run() {
            long progress = System.currentTimeMillis() - startTime;
            // This is integer division: after 14,999 ms seconds is 1, after 15,000 ms it is 0 and
            // still shown, and only from 16,000 ms does it go negative and end the session.
            long seconds = 15 - (progress / 1000);
            String plus;
            if (seconds < 0) {
                App.data.couponLive.clear();
                App.data.couponPrem.clear();
                App.screen.contentOpenHome();
                close();
                return;
            } else if (seconds == 1) {
                plus = "sekunda";
            } else if (seconds > 1 && seconds < 5) {
                plus = "sekundy";
            } else {
                plus = "sekund";
            }

            // Removing pending callbacks before re-posting keeps a single 100 ms loop even if run
            // is called again.
            progressText.removeCallbacks(this);
            progressText.setText(seconds + "\n" + plus);
            progressText.postDelayed(this, 100);
        }
    };


    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            CrashlyticsHelper.INSTANCE.buttonClicked("KioskInactiveDialog_confirmButton");
            // Stops the loop so the timeout branch cannot fire after the dialog is gone.
            progressText.removeCallbacks(refreshText);
            close();
        }
    }
}
