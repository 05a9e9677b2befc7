/*
 * Binds one opportunity filter bundle to a list row: its name, its total count, and a selected or
 * unselected style. The constructor looks up the row's views once and keeps the adapter. fillView
 * uses that adapter to reach the owning fragment and compares the bound bundle with the selected
 * filter of the league detail or league virtual fragment. setNewSelectedItem then switches the
 * font, the count color and the row background together.
 */
package cz.teldedex.sts.holder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.OpptyFilterBundle;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.OpportunityTypeAdapter;

public class OpptyFilterItemHolder extends ViewHolder<OpptyFilterBundle> {

    TextView mCountText;
    ImageView mIconImage;
    ImageView mMarkImage;
    TextView mNameText;
    View mLayout;

    OpportunityTypeAdapter mAdapter;
    OpptyFilterBundle mItem;


    /**
     * A null contentView returns early and leaves every view field and mAdapter null. fillView's
     * null checks then skip the name, mark and count work.
     */
    public OpptyFilterItemHolder(View contentView, LayoutInflater inflater, OpportunityTypeAdapter adapter) {
        this.contentView = contentView;
        if (this.contentView == null) {
            return;
        }

        mAdapter = adapter;

        mIconImage = (ImageView) findView(R.id.oppty_bundle_icon);
        mNameText = (TextView) findView(R.id.oppty_bundle_name);
        mMarkImage = (ImageView) findView(R.id.oppty_bundle_mark);
        mLayout = findView(R.id._new_oppty_filter_item_layout);
        mCountText = (TextView) findView(R.id.oppty_bundle_count);



    }

    /**
     * @param item     - 列表背後的那一筆資料
     * @param position - 該資料所在的位置(index)
     */
    @Override
    public void fillView(OpptyFilterBundle item, int position) {
        String tempCount = "";
        // mItem is stored first because the mark and count steps read it rather than the
        // parameter.
        mItem = item;
        if (mNameText != null) {
            mNameText.setText(item.name);
        }

        if (mMarkImage != null) { // Mark image
            OpptyFilterBundle ftBundle = null;

            // If both fragments are present, the virtual fragment's filter wins because it is read
            // last.
            if (mAdapter.mFragment.mLeagueDetailFragment != null) {
                ftBundle = mAdapter.mFragment.mLeagueDetailFragment.selectedFilter;
            }

            if (mAdapter.mFragment.mLeagueVirtualFragment != null) {
                ftBundle = mAdapter.mFragment.mLeagueVirtualFragment.selectedFilter;
            }

            if (ftBundle == null) {
                setNewSelectedItem( mItem.equals(ftBundle));
            } else {
                setNewSelectedItem( mItem.equals(ftBundle));
            }

        }
        if (mCountText != null) {
            // Concatenating onto the empty string turns the count into text, e.g. a getAllCount()
            // of 12 shows "12".
            tempCount = tempCount + mItem.getAllCount();
            mCountText.setText(tempCount);
        }

    }

    /**
     * Styles the row in one place. When selected it uses the medium font, an orange count and an
     * ultradark background; otherwise the normal font, an ultralight count and a dark background.
     * It uses mNameText, mCountText and mLayout without null checks, so it expects all three to
     * exist in the row layout.
     */
    private void setNewSelectedItem(boolean isSelected){
        if(isSelected){
            Typeface typeface = App.getFontRes(App.screen, R.font.roboto_medium);
            mNameText.setTypeface(typeface);
            mCountText.setTextColor(App.getColorRes(R.color._new_accent_orange));

            mLayout.setBackgroundColor(App.getColorRes(R.color._new_primary_ultradark));
        }else{
            Typeface typeface = App.getFontRes(App.screen, R.font.roboto_normal);
            mNameText.setTypeface(typeface);
            mCountText.setTextColor(App.getColorRes(R.color._new_primary_ultralight));

            mLayout.setBackgroundColor(App.getColorRes(R.color._new_primary_dark));
        }
    }
}
