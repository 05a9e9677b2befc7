/*
 * Renders one market's odds as a child row of the match-detail expandable list. Each bind copies
 * the visible odds into the reused mOddsList, then makes the number of views in oddPanel fit: rows
 * of auto-width bars for normal markets, or one long bar per odd for handicap-round markets. Views
 * are rebuilt only when that count or the handicap-round mode changes. oddHolderList keeps one
 * OddItemHolder per bar cell, in panel order, and each holder is filled with its odd or hidden
 * when cells outnumber odds. The row also shows the info number, the market note and a bottom
 * spacer.
 */
package cz.teldedex.sts.holder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityExpandAdapter;
import cz.teldedex.lib.base.EntityExpandItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

import java.util.ArrayList;

/**
 * 賠率holder
 */
public class PrematchDetailOddsHolder extends ViewHolder<OpptyItem> {
    /**
     * Cleared and refilled on every bind, so it holds only the current item's visible odds.
     */
    OddList mOddsList = new OddList();
    /**
     * The previously bound item, kept so a recycled view can detect a switch between the
     * handicap-round and normal layouts.
     */
    OpptyItem mItem;

    LayoutInflater mInflater;
    EntityExpandAdapter mEntityExpandAdapter;
    ExpandableListView mListView = null;

    ViewGroup oddPanel;
    View lastItemSpace;

    /**
     * One holder per bar cell across all rows, in the order the cells were added. Its size can
     * exceed the odds count.
     */
    ArrayList<OddItemHolder> oddHolderList = new ArrayList<>();

    int paddingLastLayout = App.getDimenRes(R.dimen._new_space_20);

    TextView infoNumberText,infoNumberTextSharp, marketNote;
    boolean isEsport;

    public PrematchDetailOddsHolder(View contentView, LayoutInflater inflater, EntityExpandAdapter adapter, ExpandableListView listView, boolean isEsport) {
        this.contentView = contentView;
        mInflater = inflater;
        mEntityExpandAdapter = adapter;
        mListView = listView;

        oddPanel = (ViewGroup) findView(R.id.oddPanel);
        lastItemSpace = findView(R.id.last_item_space);

        infoNumberText = (TextView) findView(R.id.infoNumberText);
        infoNumberTextSharp = (TextView) findView(R.id.infoNumberTextSharp);
        marketNote = (TextView) findView(R.id.market_note);

        this.isEsport = isEsport;
    }

    @Override
    public void fillView(OpptyItem item, int groupPosition, int childPosition, EntityExpandItem line) {
        String oddIdsDebug = "";
        boolean hasChangedRound = false;
      OpptyItem parentItem = (OpptyItem) line.child.cast();

//      Show Oppty Info Number
      boolean showOpptyInfoNumber = App.properts.showOpptyInfoNumber();
      // In a multi-opportunity group each child shows its own info number.
      if (showOpptyInfoNumber && line.isMultiOppty && Func.isNoEmpty(item.infoNumber)) {
//          For Multioppty
          infoNumberText.setVisibility(View.VISIBLE);
          infoNumberTextSharp.setVisibility(View.VISIBLE);
          infoNumberText.setText("" + item.infoNumber);

          if (App.envrs.isKioskMode) {
              infoNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
              infoNumberTextSharp.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
          }
      } else if (parentItem != null && App.properts.showOpptyInfoNumber() && !line.isMultiOppty && Func.isNoEmpty(parentItem.infoNumber)) {
          infoNumberText.setVisibility(View.VISIBLE);
          infoNumberTextSharp.setVisibility(View.VISIBLE);
          infoNumberText.setText("" + item.infoNumber);

          if (App.envrs.isKioskMode) {
              infoNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
              infoNumberTextSharp.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.getDimenRes(R.dimen.text_26));
          }

      } else {
          infoNumberText.setVisibility(View.GONE);
          infoNumberTextSharp.setVisibility(View.GONE);
      }

        // if is last item, show space under it
        if((line.items.size() - 1)  == childPosition){
            lastItemSpace.setVisibility(View.VISIBLE);
            oddPanel.setPadding(paddingLastLayout, 0,paddingLastLayout ,0);
        }else{
            lastItemSpace.setVisibility(View.GONE);
            oddPanel.setPadding(paddingLastLayout, 0,paddingLastLayout,0);
        }

        // set market note
        String compareNote = item.opptyNote;
        // The note shows only when it is longer than one character and differs from the match
        // note, so a market that repeats the header note does not print it twice.
        if(compareNote != null && compareNote.length() > 1 && !item.match.note.equals(compareNote)){
            marketNote.setText(compareNote);
            marketNote.setVisibility(View.VISIBLE);
        }else{
            marketNote.setVisibility(View.GONE);
        }

        // A switch between handicap-round and normal layouts must force a rebuild. oddPanel's
        // child count means rows in one mode and single bars in the other, so a matching count
        // proves nothing.
        if (mItem != null && item.isHandicapRound() != mItem.isHandicapRound()) {
            hasChangedRound = true;
        }

        mItem = item;

        mOddsList.clear();
        mItem.odds.fillVisibleItems(mOddsList);

        // -1 never equals a needed count, so a mode change always rebuilds below.
        int oddRow = hasChangedRound ? -1 : oddPanel.getChildCount();

        if (!mItem.isHandicapRound()) { // Odds bars layout by auto width
            // oddPanel's child count is compared with the rows needed; when they are equal, the
            // existing holders are reused as they are.
            if (oddRow != getNeedOddRow()) {
                oddHolderList.clear();
                oddPanel.removeAllViews();

                // Each inflated row adds one holder per child cell. Rows are inflated with
                // attachToRoot false and then added explicitly.
                for (int i = 0; i < getNeedOddRow(); i++) {
                    int resRowId = R.layout._new_odd_row;
                    if(isEsport){
                        resRowId = R.layout._new_odd_row_esport;
                    }
                    ViewGroup row = (ViewGroup) mInflater.inflate(resRowId, oddPanel, false);

                    for (int j = 0; j < row.getChildCount(); j++) {
                        OddItemHolder hd = new OddItemHolder(row.getChildAt(j), mEntityExpandAdapter, mListView);
                        oddHolderList.add(hd);
                    }

                    oddPanel.addView(row);
                }
            }

        } else { // Odds bars layout in single column
            // In single-column mode each odd gets its own long bar, so the child count must equal
            // the odds count.
            int oddsCount = mOddsList.size();
            if (oddRow != oddsCount) {
                oddHolderList.clear();
                oddPanel.removeAllViews();
                int resOddId = R.layout._new_odd_long;

                if(isEsport){
                    resOddId = R.layout._new_odd_long_esport;

                }
                for (int j = 0; j < oddsCount; j++) {
                    ViewGroup row = (ViewGroup) mInflater.inflate(resOddId, oddPanel, false);
                    OddItemHolder hd = new OddItemHolder(row, mEntityExpandAdapter, mListView);
                    oddHolderList.add(hd);

                    oddPanel.addView(row);
                }
            }
        }

        int oddsSize = mOddsList.size();
        // Cells beyond the odds count are set GONE. For example, 7 odds need 3 rows, and any cells
        // of the third row past the seventh odd are hidden.
        for (int i = 0; i < oddHolderList.size(); i++) {
            OddItemHolder holder = oddHolderList.get(i);
            if (i < oddsSize) {
                holder.contentView.setVisibility(View.VISIBLE);

                holder.fillView(mOddsList.get(i), i);
                oddIdsDebug += " " + mOddsList.get(i).id;

            } else {
                holder.contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 2節省空間版公式
     */
    private int getNeedOddRow() {
        // Up to 3 odds fit one row, and exactly 4 take two rows. Above 4 the result is size / 3
        // rounded up, e.g. 5 → 2, 7 → 3, 9 → 3, 10 → 4. An empty list still yields one row.
        int oddSize = mOddsList.size();

        if (oddSize < 4) {
            return 1;
        }

        if (oddSize == 4) {
            return 2;
        }

        return oddSize / 3 + (oddSize % 3 == 0 ? 0 : 1);
    }
}
