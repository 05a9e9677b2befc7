/*
 * Binds a combination group row: "group" plus the group name, the number of items with a noun form
 * chosen by that number, and the value of the summed course.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.CombiItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class CouponCombiGroupHolder extends ViewHolder<CombiItem> {
    TextView name, sumItems, sumCourse;
    CombiItem mItem;

    public CouponCombiGroupHolder(View contentView) {
        this.contentView = contentView;

        name = (TextView) findView(R.id.coupon_group_name);
        sumItems = (TextView) findView(R.id.coupon_group_sum_items);
        sumCourse = (TextView) findView(R.id.coupon_group_sum_course);
    }

    @Override
    public void fillView(CombiItem item, int position) {
        mItem = item;
        name.setText(App.getStringRes(R.string.group) + " " + mItem.getName());
        sumItems.setText(getBetText());
        sumCourse.setText("" + mItem.getSumCourse().getValue());
    }

    /**
     * The noun form follows the count: 1 uses bet_1, 2 to 4 use bet_2_4, and any other count, 0
     * included, uses bet_5_x. E.g. 3 items give " / 3 " followed by the bet_2_4 text.
     */
    String getBetText() {
        int sum = mItem.size();
        String bet = " / " + sum + " ";
        if (sum == 1) {
            bet += App.getStringRes(R.string.bet_1);
        } else if (sum > 1 && sum < 5) {
            bet += App.getStringRes(R.string.bet_2_4);
        } else {
            bet += App.getStringRes(R.string.bet_5_x);
        }
        return bet;
    }
}
