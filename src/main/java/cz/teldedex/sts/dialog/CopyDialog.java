/*
 * Offers two ways to copy a set of odds onto the live or prematch coupon: clear that coupon first
 * and copy everything, or copy only items whose match is not already present in the collision
 * list. The static open keeps at most one instance in self and closes any previous one before
 * building the next. Both buttons end by copying through copyToTicket and closing the dialog.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class CopyDialog extends Dialog implements View.OnClickListener {

    /**
     * Single shared instance used by the static open and close; null while no dialog is open.
     */
    private static CopyDialog self;
    private TextView textViewCleatAndCopy, textViewCopy;
    private OddList colisionList, itemsForCopyToCoupon;
    private boolean isLive, copyingCombi;

    public static void open(boolean isLive, OddList colisionList, OddList itemsForCopyToCoupon, boolean copyingCombi) {
        close();
        self = new CopyDialog(App.screen, isLive, colisionList, itemsForCopyToCoupon, copyingCombi);
        // The window is shown while not focusable, given the host screen's system-UI visibility
        // flags, and only then made focusable, so it adopts the screen's bar state before taking
        // focus.
        self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        self.show();
        self.getWindow().getDecorView().setSystemUiVisibility(App.screen.getWindow().getDecorView().getSystemUiVisibility());
        self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    public CopyDialog(Context context, boolean isLive, OddList colisionList, OddList itemsForCopyToCoupon, boolean copyingCombi) {
        super(context);
        this.isLive = isLive;
        this.copyingCombi = copyingCombi;
        this.colisionList = colisionList;
        this.itemsForCopyToCoupon = itemsForCopyToCoupon;
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout._new_copy_dialog);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        textViewCleatAndCopy = (TextView) findViewById(R.id.text_copy_clear_and_copy);
        textViewCopy = (TextView) findViewById(R.id.text_copy);

        textViewCleatAndCopy.setOnClickListener(this);
        textViewCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == textViewCleatAndCopy) {
            // isLive picks which coupon is emptied; the other coupon is left untouched.
            if (isLive)
                App.data.couponLive.clear();
            else
                App.data.couponPrem.clear();

            // No collision filtering is needed here because the coupon was just emptied.
            copyToTicket(itemsForCopyToCoupon, copyingCombi);
            close();
        }
        if (view == textViewCopy) {
            OddList copyItems = new OddList();

            // copy only items whose match is not already on the coupon
            for (OddItem oi1 : itemsForCopyToCoupon) {
                boolean colisionFound = false;
                for (OddItem oi2 : colisionList) {
                    if (oi1.oppty.match.id == oi2.oppty.match.id) {
                        colisionFound = true;
                    }
                }

                if (!colisionFound) {
                    copyItems.add(oi1);
                }
            }

            copyToTicket(copyItems, copyingCombi);
            close();
        }
    }

    /**
     * Null items are skipped and locked items are left as they are; every other item has
     * invertInCoupon called once, whatever its current state.
     */
    public static void copyToTicket(OddList participantsToCopy, boolean isCombi) {
        for (OddItem item : participantsToCopy) {
            if (item != null) {
                if (!item.isLock()) {
                    item.invertInCoupon();
                }

                boolean isLive = item.oppty.match.isLive;
            }
        }
    }
}
