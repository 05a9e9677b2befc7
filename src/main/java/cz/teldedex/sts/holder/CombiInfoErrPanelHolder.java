/*
 * Shows a collapsible panel that lists bet errors, one row per error with a count and formatted
 * minimum and maximum money values. Both refreshData overloads end in the list overload, which
 * rebuilds valuesErr and, on the UI thread, shows or collapses the root layout depending on
 * whether there are errors. refreshView then binds valuesErr to the list through a new Adapter, so
 * refreshData has to run before refreshView for new rows to appear. A click on the header expands
 * or collapses the body and swaps the arrow icon.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevan.entity.BSBetError;
import com.selrevan.entity.BSTicket;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BetErrorItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.NonScrollListView;
import cz.teldedex.sts.ui.ProgresWheel;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class CombiInfoErrPanelHolder extends UIHolder implements View.OnClickListener {

    /**
     * Caches the three text views of one row and is kept as the row view's tag, so a recycled row
     * skips the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView textValue1;
        public TextView textValue2;
        public TextView textValue3;
    }

    /**
     * Display strings of one error row: the count, then the formatted minimum and maximum.
     */
    public static class Values {
        public Values(String value1, String value2, String value3) {
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
        }
        public String value1;
        public String value2;
        public String value3;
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
                v = App.getLayoutRes(R.layout._new_combi_info_err_item, viewGroup);
                vh.textValue1 = v.findViewById(R.id.text_value_1);
                vh.textValue2 = v.findViewById(R.id.text_value_2);
                vh.textValue3 = v.findViewById(R.id.text_value_3);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }

            vh.textValue1.setText(values.get(i).value1);
            vh.textValue2.setText(values.get(i).value2);
            vh.textValue3.setText(values.get(i).value3);

            return v;
        }
    }

    /**
     * Replaced with a new list on each refresh, not changed in place, so an adapter created
     * earlier keeps showing the old rows until refreshView runs again.
     */
    private ArrayList<Values> valuesErr = new ArrayList<Values>();
    private View headerView, bodyView;
    /**
     * May be null if the layout has no arrow view, which is why onClick checks it before setting
     * the icon.
     */
    @Nullable
    private ImageView imageArrow;
    private View rootLayout;
    private NonScrollListView mListView;
    private ProgresWheel progresWheel;

    public CombiInfoErrPanelHolder(View contentView) {
        this.contentView = contentView;
        createView();
    }

    @Override
    protected void onCreateView() {
        headerView = findView(R.id.layout_combi_info_header);
        bodyView = findView(R.id.layout_combi_info_content);
        imageArrow = (ImageView) findView(R.id.imageview_combi_info_arrow);
        rootLayout = findView(R.id.combi_info_err_root_layout);
        progresWheel = (ProgresWheel) findView(R.id.progressbar_combi_errors);
        mListView = (NonScrollListView) findView(R.id.listview_combi_info);

        headerView.setOnClickListener(this);
    }

    public void refreshData(ArrayList<BetErrorItem> errs) {
        // The visibility and height changes are posted to the UI thread, while the rows below are
        // built at once on the calling thread. A height of 1 collapses the empty panel, and -1 is
        // MATCH_PARENT for the non-empty case.
        App.screen.runOnUiThread(() -> {
            rootLayout.setVisibility(errs.isEmpty() ? View.GONE : View.VISIBLE);
            if (errs.isEmpty()) {
                rootLayout.setVisibility(View.GONE);
                rootLayout.getLayoutParams().height = 1;
            } else {
                rootLayout.setVisibility(View.VISIBLE);
                rootLayout.getLayoutParams().height = -1;
            }
        });
        // Example: an item with count 3, min 10 and max 500 becomes Values("3",
        // prettyMoneyValue(10), prettyMoneyValue(500)).
        valuesErr = new ArrayList<>();
        for (BetErrorItem be : errs) {
            valuesErr.add(new Values("" + be.count,
                    Convert.prettyMoneyValue(be.min),
                    Convert.prettyMoneyValue(be.max)));
        }
    }

    public void refreshData(BSTicket mTicketItem) {
        // The ticket's errors are refreshed before getErrs is read, then each BSBetError is copied
        // into a BetErrorItem with its count, min and max.
        mTicketItem.refreshFunErrs();
        ArrayList<BetErrorItem> errs = new ArrayList<>();
        for (BSBetError be : mTicketItem.getErrs()) {
            BetErrorItem bei = new BetErrorItem(be.getCount());
            bei.min = be.getMin();
            bei.max = be.getMax();
            errs.add(bei);
        }
        refreshData(errs);
    }

    public void showProgress(boolean vis){
        showView(progresWheel, vis);
    }

    /**
     * Changing the body from GONE back to VISIBLE requests a new layout pass, so lists that wrap
     * their content are measured again for the new rows.
     */
    public void refreshView(boolean needRedrawn_WrapContentLists) {
        mListView.setAdapter(new Adapter(valuesErr));
        bodyView.invalidate();
        if (needRedrawn_WrapContentLists) {
            bodyView.setVisibility(View.GONE);
            bodyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == headerView) {
            // Toggles between VISIBLE and GONE; the arrow then points down when collapsed and up
            // when expanded.
            bodyView.setVisibility(bodyView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            if (imageArrow != null)
                imageArrow.setImageResource(bodyView.getVisibility() == View.GONE ? R.drawable._new_ic_arrow_down_gray : R.drawable._new_ic_arrow_up_gray);
        }
    }

}
