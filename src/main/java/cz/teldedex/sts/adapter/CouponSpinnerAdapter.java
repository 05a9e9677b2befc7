/*
 * Supplies spinner rows from a list of strings: each row shows its string as text, except an entry
 * equal to CLOSE_MARK, which shows only a close icon. Row views are reused through a ViewHolder
 * kept in the view's tag.
 */
package cz.teldedex.sts.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

import java.util.List;

public class CouponSpinnerAdapter extends BaseAdapter {
    public static final String CLOSE_MARK = "XX";
    private final List<String> mSpinnerItems;

    public CouponSpinnerAdapter(List<String> data) {
        mSpinnerItems = data;
    }

    public static class ViewHolder {
        TextView text;
        AppCompatImageView close;
    }

    @Override
    public int getCount() {
        return mSpinnerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mSpinnerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder h = null;

        // A row is inflated only when the spinner offers no recycled view; otherwise the holder
        // saved in the tag is reused, which skips the view lookups.
        if (v == null) {
            h = new ViewHolder();
            v = App.getLayoutRes(R.layout.coupon_combi_spinner_item, null);
            h.text = v.findViewById(R.id.spinner_text);
            h.close = v.findViewById(R.id.image_close);
            v.setTag(h);
        } else {
            h = (ViewHolder) v.getTag();
        }


        // Both branches set both visibilities because a recycled row may still carry the state of
        // the item it showed before.
        if (mSpinnerItems.get(position).equals(CLOSE_MARK)) {
            h.close.setVisibility(View.VISIBLE);
            h.text.setVisibility(View.GONE);
        } else {
            h.close.setVisibility(View.GONE);
            h.text.setVisibility(View.VISIBLE);
            h.text.setText(mSpinnerItems.get(position));
        }

        return v;
    }
}
