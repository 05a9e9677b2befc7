/*
 * Lists calendar filter names for CalendarFilterDialog and marks the row equal to the fragment's
 * selectedFilter. Tapping a row passes its current label to CalendarFragment.setFilterPosition and
 * closes CalendarFilterDialog, so the fragment receives the label text rather than a position.
 */
package cz.teldedex.sts.dialog;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.CalendarFragment;

import java.util.ArrayList;

class FilterAdapter extends BaseAdapter {

    private ArrayList<String> mData = new ArrayList<>();
    /**
     * Medium is used for the checked row and normal for the others; both are loaded once per
     * adapter.
     */
    private Typeface typefaceMedium = App.getFontRes(App.screen, R.font.roboto_medium);
    private Typeface typefaceNormal = App.getFontRes(App.screen, R.font.roboto_normal);
    private final CalendarFragment mFragment;

    public FilterAdapter(ArrayList<String> mData, CalendarFragment mFragment) {
        this.mData = mData;
        this.mFragment = mFragment;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = App.getLayoutRes(R.layout._new_dashboard_filter_item, parent);
            // The listener is attached only once, when the row is inflated, and reads the label at
            // click time through this captured holder, so a recycled row reports the text it
            // currently shows.
            ViewHolder finalHolder = holder;
            convertView.setOnClickListener(view -> {
                mFragment.setFilterPosition(finalHolder.textName.getText().toString());
                CalendarFilterDialog.close();
            });
            holder.textName = convertView.findViewById(R.id.textview_dashboard_filter_item);
            holder.imageCheck = convertView.findViewById(R.id.image_dashboard_filter_item_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textName.setText(mData.get(position));
        // Selection is matched by text against mFragment.selectedFilter. Both branches reset icon,
        // colour and typeface, because a recycled row may still hold the other state.
        if (holder.textName.getText().toString().equals(mFragment.selectedFilter)) {
            holder.imageCheck.setVisibility(View.VISIBLE);
            holder.textName.setTextColor(App.getColorRes(R.color._new_status_blue));
            holder.textName.setTypeface(typefaceMedium);
        } else {
            holder.imageCheck.setVisibility(View.GONE);
            holder.textName.setTextColor(App.getColorRes(R.color._new_black));
            holder.textName.setTypeface(typefaceNormal);
        }

        return convertView;
    }

    class ViewHolder {
        TextView textName;
        ImageView imageCheck;
    }
}
