/*
 * Shows a confirmation after an e-coupon is created, or a switched-on notice when no number is
 * given. open first closes any previous instance, so at most one is tracked in self. Both buttons
 * close the dialog, and the show-list button opens ECouponFragment first.
 */
package cz.teldedex.sts.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.fragment.ECouponFragment;

public class EcouponCreatedDialog extends FullDialog {

    static EcouponCreatedDialog self;

    public static void open(String number) {
        close();
        self = new EcouponCreatedDialog(number);
        // The window is made non-focusable while it is shown and given the activity's system UI
        // visibility flags, then made focusable again. This is a common way to keep the activity's
        // system-bar state when a dialog appears.
        self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        self.show();
        int visibility = App.screen.getWindow().getDecorView().getSystemUiVisibility();
        self.getWindow().getDecorView().setSystemUiVisibility(visibility);
        self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout._new_ecoupon_created_dialog;
    }

    TextView mTicketInfoText;

    TextView mTicketNumberText;

    final View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any other click, meaning the close button, only closes the dialog.
            if(v==mShowList) {
                App.screen.contentOpen(ECouponFragment.class, null);
            }
            close();
        }
    };

    String mNumber;
    View mShowList;
    View mClose;

    private EcouponCreatedDialog(String number) {
        mNumber=number;
    }

    @Override
    protected void onCreateView() {
        mTicketInfoText=(TextView)findViewById(R.id.ticketInfoText);
        mTicketNumberText=(TextView)findViewById(R.id.ticketNumberText);
        // When Func.isEmpty treats the number as empty, the number line is hidden and the
        // switched-on text is shown instead of the created text.
        if(Func.isEmpty(mNumber)) {
            mTicketInfoText.setText(R.string.ecoupon_switch_on);
            mTicketNumberText.setVisibility(View.GONE);
        } else {
            mTicketInfoText.setText(R.string.ecoupon_dialog_text);
            mTicketNumberText.setVisibility(View.VISIBLE);
            mTicketNumberText.setText(mNumber);
        }
        mShowList = findViewById(R.id.dialog_show_list);
        mShowList.setOnClickListener(click);
        mClose = findViewById(R.id.dialog_close);
        mClose.setOnClickListener(click);
    }
}
