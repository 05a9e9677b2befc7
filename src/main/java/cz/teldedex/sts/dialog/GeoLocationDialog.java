/*
 * Asks the user to confirm location use, but only when App.envrs.ipConfirmShow() says so.
 * Confirming saves 1 through ipConfirmedSave and calls onConfirm(null). Rejecting clears the saved
 * value, opens a BettingDialog with the universal error message and calls onCancel(true). Both
 * buttons close the dialog first, and it cannot be dismissed by back press or an outside tap.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cz.teldedex.lib.base.DialogResult;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class GeoLocationDialog extends Dialog {

    static GeoLocationDialog self;

    View confirmButton;
    View rejectButton;

    /**
     * Returns true whenever the prompt applies, including when an instance is already open and no
     * new one is created; false means no dialog was shown.
     */
    public static boolean open(DialogResult resultCallback) {
        if (App.envrs.ipConfirmShow()) {
            if (self == null) {
                self = new GeoLocationDialog(resultCallback);
                self.setCanceledOnTouchOutside(false);
                self.show();
            }
            return true;
        }
        return false;
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    @Override
    public void onBackPressed() {
        // Back press is ignored; the user has to confirm or reject
    }

    GeoLocationDialog(DialogResult resultCallback) {
        // Built on the current activity. The window background is made transparent and the width
        // is stretched to the parent before the buttons are wired.
        super(App.getCurrentActivity());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout._new_geo_location_dialog);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        setCanceledOnTouchOutside(false);
        confirmButton = findViewById(R.id.dialogConfirm);
        rejectButton = findViewById(R.id.dialogReject);

        confirmButton.setOnClickListener(view -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("GeoLocationDialog_confirmButton");
            GeoLocationDialog.close();
            App.envrs.ipConfirmedSave(1);
            if (resultCallback != null) {
                resultCallback.onConfirm(null);
            }
        });

        rejectButton.setOnClickListener(view -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("GeoLocationDialog_rejectButton");
            GeoLocationDialog.close();
            App.envrs.ipConfirmedClear();
            BettingDialog.open(3, -1,
                    App.getStringRes(R.string.lib_msg_ticket_error_universal), true);
            if (resultCallback != null) {
                resultCallback.onCancel(true);
            }
        });
    }
}
