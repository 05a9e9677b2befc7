/*
 * Fills a section header row above a group of tickets. It sets the title, shows the cashout column
 * only for the accepted section, and picks the second column's label from the chat flag, the
 * section type and e-coupon mode. Outside the new watched-coupons layout, it gives the title and
 * first column the same 1.2 to 1 weights as the ticket rows.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.sts.R;
import cz.teldedex.sts.model.TicketSectionItem;

public class MyAccountSectHolder extends ViewHolder<TicketSectionItem> {

    private boolean isFromChat = false;

    boolean mIsEcouponMode = false;
    boolean isNewWatchedCoupons = false;
    public static final int ID_LAYOUT = R.layout._new_my_account_list_sect;

    TextView date;
    TextView column1;
    TextView column2;
    View cashOut;

    public MyAccountSectHolder(View view, boolean isEcouponMode, boolean isNewWatchedCoupons) {
        contentView = view;
        mIsEcouponMode = isEcouponMode;
        this.isNewWatchedCoupons = isNewWatchedCoupons;

        if (contentView != null) {
            date = (TextView) findView(R.id.ticket_sect_date);
            column1 = (TextView) findView(R.id.ticket_sect_column1);
            column2 = (TextView) findView(R.id.ticket_sect_column2);
            cashOut = findView(R.id.ticket_sect_cashout);
        }
    }

    /**
     * Chat headers turn off e-coupon mode and the watched-coupons layout, then set the chat flag.
     */
    public MyAccountSectHolder(View view, boolean isFromChat) {
        this(view, false, false);
        this.isFromChat = isFromChat;
    }

    @Override
    public void fillView(final TicketSectionItem item, int position) {
        date.setText(item.name);
        final boolean isAccepted = item.viewType == MyAccountPanelHolder.TYPE_ACCEPTED;
        UIHolder.showView(cashOut, isAccepted);
        UIHolder.setText(column1, R.string.stawka);
        // Chat headers always use the payout label. Otherwise the payout label is used only for
        // resolved sections outside e-coupon mode, and the possible-win label for all other
        // sections.
        if (isFromChat) {
            UIHolder.setText(column2, R.string.do_wyplaty);
        } else {
            if (item.viewType == MyAccountPanelHolder.TYPE_RESOLVED && !mIsEcouponMode) {
                UIHolder.setText(column2, R.string.do_wyplaty);
            } else {
                UIHolder.setText(column2, R.string.do_wygrania);
            }
        }
        if (!isNewWatchedCoupons){
            date.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f));
            column1.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
