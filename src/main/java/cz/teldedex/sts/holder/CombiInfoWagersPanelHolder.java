/*
 * Shows a collapsible panel of wager rows, filled from a TicketInfo or from a BSTicket's deposits.
 * Each row holds a combination label, the number of combinations, the stake per combination with
 * the currency, and the total stake. refreshData fills valuesWagers, and refreshView binds those
 * rows to the list and expands the body. A row click opens CouponCombiDialog with combination
 * items: built from the ticket's CombiGroups when mTicketItem is set, otherwise taken from
 * ticketInfo. mTicketItem is null only until the BSTicket overload runs; the TicketInfo overload
 * leaves it as it is.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.core.bets.BetCalculator;
import com.selrevan.entity.BSBetDeposit;
import com.selrevan.entity.BSTicket;
import com.selrevan.entity.CombiGroup;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.R;
import cz.teldedex.sts.dialog.CouponCombiDialog;
import cz.teldedex.sts.ui.NonScrollListView;
import cz.teldedex.sts.ui.ProgresWheel;

import java.util.ArrayList;
import java.util.List;

public class CombiInfoWagersPanelHolder extends UIHolder implements View.OnClickListener {
    /**
     * Caches the four text views of a row and is stored as the row view's tag for reuse.
     */
    public static class ViewHolder {
        public TextView textValue1;
        public TextView textValue2;
        public TextView textValue3;
        public TextView textValue4;
    }

    public static class Values {
        public Values(String value1, String value2, String value3, String value4) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
        }

        public String value1;
        public String value2;
        public String value3;
        public String value4;
    }

    public class Adapter extends BaseAdapter {
        private ArrayList<Values> values;

        public Adapter(ArrayList<Values> values) {
            this.values = values;
        }

        @Override
        public int getCount() {
            return values.size();
        }

        @Override
        public Object getItem(int i) {
            return values.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View v = convertView;
            ViewHolder vh = null;
            if (convertView == null) {
                vh = new ViewHolder();
                v = App.getLayoutRes(R.layout._new_combi_info_wager_item, viewGroup);
                vh.textValue1 = v.findViewById(R.id.text_value_1);
                vh.textValue2 = v.findViewById(R.id.text_value_2);
                vh.textValue3 = v.findViewById(R.id.text_value_3);
                vh.textValue4 = v.findViewById(R.id.text_value_4);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            // A position past the end of the list returns the row without filling it, so a
            // shrunken list cannot throw here.
            if (values.size() <= i) {
                return v;
            }
            vh.textValue1.setText(values.get(i).value1);
            vh.textValue2.setText(values.get(i).value2);
            // Only the per-combination stake gets the currency suffix from LibMain.envrs.
            vh.textValue3.setText(values.get(i).value3 + " " + LibMain.envrs.currency);
            vh.textValue4.setText(values.get(i).value4);

            return v;
        }
    }

    private ArrayList<Values> valuesWagers = new ArrayList<Values>();
    private TicketInfo ticketInfo;
    private View headerView;
    private View bodyView;
    private ImageView imageArrow;
    private NonScrollListView mListView;
    private ProgresWheel progresWheel;

    /**
     * Set only by refreshData(BSTicket); while it is null, row clicks go through ticketInfo.
     */
    private BSTicket mTicketItem;
    public CombiInfoWagersPanelHolder(View contentView) {
        mTicketItem = null;
        this.contentView = contentView;
    }

    @Override
    protected void onCreateView() {
        headerView = findView(R.id.layout_combi_info_header);
        bodyView = findView(R.id.layout_combi_info_content);
        imageArrow = (ImageView) findView(R.id.imageview_combi_info_arrow);
        progresWheel = (ProgresWheel) findView(R.id.progressbar_combi_errors);
        mListView = (NonScrollListView) findView(R.id.listview_combi_info);
        // With a ticket, row i collects the groups whose component2() has the length of the
        // combination of the i-th non-null deposit.
        mListView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (mTicketItem != null) {
                ArrayList<TicketInfo.CombinationItem> combis = new ArrayList<>();
                // The row's third value is the formatted stake, turned back into a number below
                // with 0 as the fallback when parsing fails.
                Values values = valuesWagers.get(i);
                int combiSize = combinationOfRow(i);
                for (CombiGroup cg : mTicketItem.getCombiGroups()) {
                    if (cg.component2().length() == combiSize) {

                        TicketInfo.CombinationItem combi = new TicketInfo.CombinationItem();
                        double odds = cg.getOdds();
                        // Groups with getPlusP get " + P" added to their name, e.g. "A" becomes "A
                        // + P".
                        combi.name = cg.getPlusP() ? cg.getName() + COMBI_PLUS_NAME + COMBI_P_NAME : cg.getName();
                        combi.odds = "" + odds;
                        combi.betValue = values.value3;
                        // Price is odds times stake times BetCalculator's tax value; for example
                        // odds 2.5, stake 10 and a tax value of 0.9 give 22.5.
                        combi.price = Convert.prettyMoneyValue(odds * Convert.stringToDouble(values.value3, 0) * BetCalculator.INSTANCE.getTaxValue(), false);
                        combis.add(combi);

                    }
                }
                CouponCombiDialog.open(combis);
            } else {
                // Without a ticket, the row's wager index picks the combination list from
                // ticketInfo.
                int countGroup = ticketInfo.wagers.get(i).index;
                CouponCombiDialog.open(ticketInfo.getCombinationByIndex(countGroup));
            }
        });

        headerView.setOnClickListener(this);
    }

    /**
     * Each wager becomes a row labelled with its index, the from_z string and the wager count;
     * e.g. index 2 of 4 wagers gives "2 <from_z> 4".
     */
    public void refreshData(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
        valuesWagers = new ArrayList<>();
        for (TicketInfo.WagerItem w : ticketInfo.wagers) {
            valuesWagers.add(new Values(w.index + " " + App.getStringRes(R.string.from_z) + " " + ticketInfo.wagers.size(),
                    "" + w.count,
                    "" + Convert.prettyMoneyValue(w.oneDeposit),
                    "" + Convert.prettyMoneyValue(w.allDeposit)));
        }
    }

    /**
     * Null deposits add no row, but refreshItem still gets the full list size, nulls included, as
     * its count.
     */
    public void refreshData(BSTicket mTicketItem) {
        this.mTicketItem  = mTicketItem;
        valuesWagers.clear();
        valuesWagers = new ArrayList<>();
        List<BSBetDeposit> betDeposits = mTicketItem.getDeposits();
        for (BSBetDeposit b : betDeposits) {
            if (b != null) {
                refreshItem(b, betDeposits.size(), App.getStringRes(R.string.from_z));
            }
        }
    }

    @Override
    public void refreshView() {
        mListView.setAdapter(new Adapter(valuesWagers));
        bodyView.setVisibility(View.GONE);
        bodyView.setVisibility(View.VISIBLE);
        imageArrow.setImageResource(R.drawable._new_ic_arrow_up_gray);
    }

    /**
     * Only non-null deposits are counted, matching the rows built by refreshData; because of the
     * short-circuit, n grows only for non-null entries. E.g. deposits [null, d(2), d(3)]: row 1
     * returns 3. With no such deposit, row + 1 is returned.
     */
    private int combinationOfRow(int row) {
        int n = 0;
        for (BSBetDeposit b : mTicketItem.getDeposits()) {
            if (b != null && n++ == row) {
                return b.getCombination();
            }
        }
        return row + 1;
    }

    public void showProgress(boolean vis){
        showView(progresWheel, vis);
    }

    @Override
    public void onClick(View v) {
        if (v == headerView) {
            bodyView.setVisibility(bodyView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            imageArrow.setImageResource(bodyView.getVisibility() == View.GONE ? R.drawable._new_ic_arrow_down_gray : R.drawable._new_ic_arrow_up_gray);
        }
    }

    /**
     * The deposit is refreshed with the count before its combination, combination count and stakes
     * are read; the label takes the form "combination z count".
     */
    private void refreshItem(BSBetDeposit mItem, int countOptty, String z_text) {
        mItem.refreshData(countOptty);
        int betGroup = mItem.getCombination();
        int countCombi = mItem.getCombiCount();
        double stakeCombi = mItem.getBetValue();
        double stakeTotal = mItem.getBetAllCombi();
        valuesWagers.add(new Values(betGroup + " " + z_text + " " + countOptty, "" + countCombi, "" + Convert.prettyMoneyValue(stakeCombi, false), "" + Convert.prettyMoneyValue(stakeTotal)));
    }

    /**
     * Suffix pieces joined onto the names of plus-P groups in the row click handler.
     */
    private static final String COMBI_PLUS_NAME = " + ";
    private static final String COMBI_P_NAME = "P";
}
