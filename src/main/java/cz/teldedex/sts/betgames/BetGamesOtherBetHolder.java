/*
 * Shows one of the user's other bet-games tickets as a list row: a status icon, a one-line summary
 * of league, bet type, stake and total odds, a status label, and the winnings. Only TicketItem
 * entries are bound, and other entity types leave the row as it was. Tapping the row sends an
 * analytics event and opens that ticket's detail screen.
 */
package cz.teldedex.sts.betgames;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.MyAccountItemHolder;
import cz.teldedex.sts.tool.TicketTool;
import cz.teldedex.sts.tool.tracking.OldTrackTool;

public class BetGamesOtherBetHolder extends ViewHolder<EntityItem> implements View.OnClickListener {
    private TextView textName, textState,textCash;
    private ImageView imageState;
    private TicketItem mItem;
    public BetGamesOtherBetHolder(View contentView){
        this.contentView=contentView;
        this.contentView.setOnClickListener(this);
        textName=(TextView)findView(R.id.textview_betgames_item_name);
        textState=(TextView)findView(R.id.textview_betgames_item);
        textCash=(TextView)findView(R.id.textview_betgames_item_cash);
        imageState=(ImageView)findView(R.id.imageview_betgames_item_state);

    }


    @Override
    public void fillView(EntityItem item, int order) {
        if(item instanceof TicketItem){
            mItem=(TicketItem) item;
            // This sets the flag on the passed ticket object itself before the row is drawn.
            mItem.isLive=true;
            // The icon and the text for statuses other than win or loss are resolved by the
            // account ticket list's holder, so both lists show them the same way.
            int icon=MyAccountItemHolder.getTicketStatusIcon(mItem.status, mItem.isFromShop());
            imageState.setImageResource(icon);
            textName.setText(mItem.leagueName + " " + mItem.opptyTypeName + " " + Convert.prettyMoneyValue(mItem.total_pay_value) + " " + mItem.total_odds_value);
            textState.setText(getTicketStatus(mItem.status));
            textState.setTextColor(Func.isEquals(mItem.status, "WINNING") ? App.getColorRes(R.color.colorRegistrationAccent) : App.getColorRes(R.color.white));
            // The prize without tax is shown only for WINNING tickets, and the label turns the
            // accent colour only in that case too; every other status hides the prize view.
            if (Func.isEquals(mItem.status,"WINNING")){
                textCash.setVisibility(View.VISIBLE);
                textCash.setText(Convert.prettyMoneyValue(mItem.total_prize_without_tax));
            }else{
                textCash.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The listener is set on the whole row in the constructor, and the detail opens for the
        // ticket bound last.
        if (view == contentView) {
            OldTrackTool.sendEventFB("visit_ticket_detail_from_ticket_list");
            TicketTool.openTicketDetail(mItem, "");
        }
    }

    /**
     * Statuses other than "WINNING" and "NON_WINNING" get the ticket list's status text.
     */
    public static int getTicketStatus(String status) {
        if (Func.isEquals(status, "WINNING")) {
            return R.string.win_clean;
        } else if (Func.isEquals(status, "NON_WINNING")) {
            return R.string.loss_clean;
        } else {
            return MyAccountItemHolder.getTicketStatusText(status);
        }
    }
}
