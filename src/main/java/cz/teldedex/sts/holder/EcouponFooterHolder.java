/*
 * Builds the footer of an e-coupon from a TicketInfo, turning its errors and wagers into two fixed
 * lists of three-column rows. Each source item becomes a Values row, a shared BaseAdapter shows
 * those rows through a cached ViewHolder, and a section whose data is missing is hidden together
 * with its layout.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.BetErrorItem;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.NonScrollListView;

import java.util.ArrayList;

public class EcouponFooterHolder extends UIHolder {
	private NonScrollListView listViewErr;
	private NonScrollListView listViewWager;

	public EcouponFooterHolder(View view, TicketInfo ticketInfo) {
		contentView = view;

		listViewErr = findView(R.id.listview_ecoupon_footer_err);
		listViewWager = findView(R.id.listview_ecoupon_footer_wager);

		View viewWagers = findView(R.id.layout_wagers);
		View viewErr = findView(R.id.layout_err);

		ArrayList<Values> errs = new ArrayList<Values>();
		// Each error becomes a row of its count, then its min and max formatted as money.
		for (BetErrorItem errorItem : ticketInfo.errs) {
			errs.add(new Values("" + errorItem.count, Convert.prettyMoneyValue(errorItem.min), Convert.prettyMoneyValue(errorItem.max)));
		}

		ArrayList<Values> wagers = new ArrayList<Values>();
		for (TicketInfo.WagerItem wagerItem : ticketInfo.wagers) {
			// The middle column reads index, the from_z string, then the wager total; with three
			// wagers the second row shows 2, from_z, 3.
			wagers.add(new Values("" + wagerItem.count, "" + wagerItem.index + " " + App.getStringRes(R.string.from_z) + " " + ticketInfo.wagers.size(), "" + Convert.prettyMoneyValue(wagerItem.oneDeposit)));
		}

		// An empty error list hides both the list and its surrounding layout, and no adapter is
		// set.
		if (errs.isEmpty()) {
			listViewErr.setVisibility(View.GONE);
			viewErr.setVisibility(View.GONE);
		} else {
			listViewErr.setAdapter(new Adapter(errs));
		}

		// Wagers are also hidden when the ticket has fewer than two groups, even if wager rows
		// exist.
		if (wagers.isEmpty() || ticketInfo.groups.size() < 2) {
			listViewWager.setVisibility(View.GONE);
			viewWagers.setVisibility(View.GONE);
		} else {
			listViewWager.setAdapter(new Adapter(wagers));
		}

	}

	/**
	 * Serves a fixed list of rows; position doubles as the item id.
	 */
	public class Adapter extends BaseAdapter {
		private ArrayList<Values> values;

		public Adapter(ArrayList<Values> values) {
			this.values = values;
		}

		public int getCount() {
			return values.size();
		}

		public Object getItem(int position) {
			return values.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			// A new row is inflated only when no recycled view is given, and its three text views
			// are cached in the view's tag for reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = App.getLayoutRes(R.layout.ecoupon_footer_item, parent);
				holder.textValue1 = convertView.findViewById(R.id.text_value_1);
				holder.textValue2 = convertView.findViewById(R.id.text_value_2);
				holder.textValue3 = convertView.findViewById(R.id.text_value_3);
				convertView.setTag(holder);
			} else {
				// get holder back...much faster than inflate
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textValue1.setText(values.get(position).value1);
			holder.textValue2.setText(values.get(position).value2);
			holder.textValue3.setText(values.get(position).value3);

			return convertView;
		}

	}

	/**
	 * Holds the three text views of one footer row so a recycled view needs no further lookups.
	 */
	public static class ViewHolder {
		public TextView textValue1;
		public TextView textValue2;
		public TextView textValue3;
	}

	/**
	 * Three display strings for one footer row, shown left to right.
	 */
	public static class Values {
		public String value1;
		public String value2;
		public String value3;

		public Values(String value1, String value2, String value3) {
			this.value1 = value1;
			this.value2 = value2;
			this.value3 = value3;
		}
	}
}
