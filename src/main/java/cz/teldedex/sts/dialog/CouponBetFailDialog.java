/*
 * Shows a betting failure message that BettingTool derives from a code, and closes it on a tap on
 * the root layout or on back press. Only one instance is kept in self; opening while one is shown
 * is ignored, so the earlier message stays. close does nothing when no dialog is open.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.tool.BettingTool;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class CouponBetFailDialog extends FullDialog implements View.OnClickListener {

    static CouponBetFailDialog self;

    View rootView;
    TextView textViewContent;

    String message;

    @Override
    protected int getLayoutId() {
        return R.layout._new_coupon_bet_fail_dialog;
    }

    public CouponBetFailDialog(int code) {
        // The message is resolved at construction and applied to the text view once the layout is
        // created in onCreateView.
        message = BettingTool.getMsgText(code);
    }

    @Override
    protected void onCreateView() {
        rootView = findViewById(R.id.root_layout);
        rootView.setOnClickListener(this);

        textViewContent = (TextView) findView(R.id.coupon_bet_fail_dialog_content);
        textViewContent.setText(message);
    }

    @Override
    public void onClick(View v) {
        if (v == rootView) {
            close();
        }
    }

    public static void open(int code) {
        if (self == null) {
            self = new CouponBetFailDialog(code);
            self.show();
        }
    }

    public static void close() {
        if (self != null) {
            Func.closeDialog(self);
            self = null;
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
