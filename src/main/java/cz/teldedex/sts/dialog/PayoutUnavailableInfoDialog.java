/*
 * Shows a full-screen notice that payouts are unavailable; the text supports clickable links and a
 * single OK button closes the dialog. Back presses and outside touches are ignored, so the dialog
 * ends through OK or a call to close(). open() keeps one instance in the static self, and
 * dismissal clears it.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class PayoutUnavailableInfoDialog extends Dialog {

    static PayoutUnavailableInfoDialog self;

    private Button okButton;
    private TextView textView;


    /**
     * Always attaches to App.screen, so App.screen must be set when open() runs.
     */
    public PayoutUnavailableInfoDialog() {
        super(App.screen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._new_dialog_payout_unavailable_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        // If sizing the dialog window throws, the fallback applies the full-screen layout to the
        // host activity's window instead.
        try {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            App.screen.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        okButton = (Button) findViewById(R.id.button_ok);
        textView = (TextView) findViewById(R.id.payout_unavailable_text);

        // Needed so links in the notice text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        okButton.setOnClickListener((v) -> {

            CrashlyticsHelper.INSTANCE.buttonClicked("PayoutUnavailableInfoDialog_okButton");
            close();

        });

        setOnDismissListener(dismissListener);
    }

    public static void open() {
        if (self == null) {
            try {
                self = new PayoutUnavailableInfoDialog();
                self.setCanceledOnTouchOutside(false);
                // The dialog is shown while not focusable and takes the host activity's system UI
                // visibility flags onto its decor view. Only after that is it made focusable, so
                // it appears with the same system bar state as the screen behind it.
                self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                self.show();
                self.getWindow().getDecorView().setSystemUiVisibility(App.screen.getWindow().getDecorView()
                        .getSystemUiVisibility());
                self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } catch (Exception e) {
                // Any failure leaves self null, so a later open() tries again.
                self = null;
            }
        }
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    final OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss(final DialogInterface dialog) {
            self = null;
        }
    };


    /**
     * Left empty so the back button does not close the notice.
     */
    @Override
    public void onBackPressed() {
    }
}
