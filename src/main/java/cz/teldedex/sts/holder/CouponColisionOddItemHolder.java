/*
 * Binds one row for an odd item in two ways. fillView shows the match's contestants, the
 * opportunity name and the live odd value through UIOddText. setData either clears that value, for
 * a null item, or hides it and shows the item's value as plain text in oddNormalText.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.sts.R;

public class CouponColisionOddItemHolder extends ViewHolder<OddItem> {
    OddItem mItem;

    TextView teamsNameText;
    TextView opptyNameText;
    TextView oddNameText;
    private UIOddText oddValueText;
    TextView oddNormalText;

    public CouponColisionOddItemHolder(View contentView) {
        this.contentView = contentView;

        // With a null view no child views are looked up and the fields stay null, so callers must
        // pass a real view before fillView or setData.
        if(contentView != null) {
            teamsNameText = (TextView) findView(R.id.teamsNameText);
            opptyNameText = (TextView) findView(R.id.opptyNameText);

            oddNameText = (TextView) findView(R.id.oddsNameText);
            oddValueText = (UIOddText) findView(R.id.oddsValueText);

            oddNormalText = (TextView) findView(R.id.oddsNormalText);
        }
    }

    @Override
    public void fillView(OddItem item, int position) {
        mItem = item;
        // Without an opportunity, the team and opportunity texts and the visibility of the value
        // views keep their earlier state; only the odd name and value below are set.
        if (mItem.oppty != null) {
            oddValueText.setVisibility(View.VISIBLE);
            oddNormalText.setVisibility(View.GONE);
            // For dog and horse races the ordered contestants are joined with ", ", e.g. "A, B,
            // C"; with no order list, the opportunity name is used.
            if (mItem.oppty.match.isVsportDogHorse()) {
                String contestants = "";
                if (mItem.orderContestants != null && !mItem.orderContestants.isEmpty()) {
                    String p = "";
                    for (OddItem.OrderContestant item2 : mItem.orderContestants) {
                        contestants += p + item2.name;
                        p = ", ";
                    }
                } else {
                    contestants = item.oppty.opptyName;
                }
                teamsNameText.setText(contestants);
            } else {
                // Bet-games leagues show the match's bet-games info instead of contestant names.
                teamsNameText.setText(item.oppty.match.league.isBetGames() ?
                        item.oppty.match.getInfoBetGames() :
                        item.oppty.match.getContestantsName());
            }
            opptyNameText.setText(mItem.oppty.name);
        }

        oddNameText.setText(item.getName());
        oddValueText.setValue(item);
    }

    public void setData(OddItem item) {
        // A null item clears the odd value and hides the name, leaving the empty UIOddText
        // visible.
        if(item == null) {
            oddValueText.setValue(null);

            oddNameText.setVisibility(View.GONE);
            oddValueText.setVisibility(View.VISIBLE);

            oddNormalText.setVisibility(View.GONE);
            return;
        }

        oddValueText.setVisibility(View.GONE);

        // For a real item the name shows with its right margin set to 0, next to the plain value
        // text.
        oddNameText.setVisibility(View.VISIBLE);
        ((LinearLayout.LayoutParams)oddNameText.getLayoutParams()).rightMargin = 0;

        oddNormalText.setVisibility(View.VISIBLE);

        oddNormalText.setText(item.getValueString());
    }
}
