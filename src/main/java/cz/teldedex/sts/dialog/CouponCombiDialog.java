/*
 * Shows the current coupon's combinations in a list dialog, with one row per item giving name,
 * stake, odds and a capped prize. open shows a progress dialog, refreshes the coupon's
 * combinations on a background thread, and then, on the UI thread, closes the progress dialog and
 * creates and shows the single instance held in self. Closing by the button or by any dismissal
 * goes through close, which clears self so the next open builds a new dialog.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

import java.util.ArrayList;

public class CouponCombiDialog extends Dialog {

	ArrayList<TicketInfo.CombinationItem> combinations;
	
	static CouponCombiDialog self;
	
	public CouponCombiDialog(Context context,  ArrayList<TicketInfo.CombinationItem> combinations){
		super(context);
		this.combinations = combinations;
	}
	
	/**
	 * Does nothing while an instance exists; self is only assigned once loading has finished.
	 */
	public static void open(final ArrayList<TicketInfo.CombinationItem> combinations){
		if(self == null){
			ProgressDialog.open(R.string.loading);
			final Runnable loaded = () -> {
                ProgressDialog.close();
                self = new CouponCombiDialog(App.screen, combinations);
                self.show();
            };
			
			final Runnable loading = () -> {
                // Failures of combiRefresh are swallowed, so the dialog still opens with the list
                // passed in.
                try{
                    App.data.couponCurr.combiRefresh();
                }catch(Exception e){ }
                App.runOnUiThread(loaded);
            };
			new Thread(loading).start();
		}
	}
	
	public static void close(){
		if(self != null){
			Func.closeDialog(self);
			self = null;
		}
	}
	
	/**
	 * Makes the window transparent, full width and untitled around setting the content.
	 */
	@Override
	protected void onCreate(Bundle bundle) {
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setOnDismissListener(dismissListener);
		setContentView(R.layout._new_combinations_dialog);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		
		findViewById(R.id.image_button_close).setOnClickListener((view) -> {
            CrashlyticsHelper.INSTANCE.buttonClicked("CouponCombiDialog_image_button_close");
			close();
		});
		
		ListView list = findViewById(R.id.listview_combinations_dialog);
		list.setAdapter(new Adapter());
	}

	static class ViewHolder{
		TextView textCombination;
		TextView textBet;
		TextView textOdds;
		TextView textWin;
	}
	/**
	 * Recycles rows through the ViewHolder stored as each view's tag, so the view lookups run only
	 * when a row is first inflated.
	 */
	class Adapter extends BaseAdapter{
		public int getCount() {
			return combinations.size();
		}

		public Object getItem(int pos) {
			return combinations.get(pos);
		}

		public long getItemId(int pos) {
			return pos;
		}

		public View getView(int pos, View convertView, ViewGroup root) {
			View view = convertView;
			ViewHolder holder;

			if (convertView == null) {
				holder = new ViewHolder();
				view = App.getLayoutRes(R.layout._new_combination_item, root);
				
				holder.textCombination = (TextView)view.findViewById(R.id.text_combination);
				holder.textBet = (TextView)view.findViewById(R.id.text_bet);
				holder.textOdds = (TextView)view.findViewById(R.id.text_odds);
				holder.textWin = (TextView)view.findViewById(R.id.text_win);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String vsum = Convert.prettyMoneyValue(combinations.get(pos).betValue, false);
			holder.textCombination.setText(combinations.get(pos).name);
			holder.textBet.setText(vsum);
			holder.textOdds.setText(Convert.pretyCourseValue(combinations.get(pos).odds));
			holder.textWin.setText(CouponCombiDialog.this.getPrize(pos));

			return view;
		}
	}

	/**
	 * Parses the item's price and caps it at 500000, so "750000" shows as 500000 while "1200.5" is
	 * kept. A price that does not parse is formatted from the raw string instead.
	 */
	private String getPrize(int pos) {
		String vsum;
		try {
			double betValue = Double.parseDouble(combinations.get(pos).price);
			if (betValue > 500000) {
				betValue = 500000;
			}
			vsum = Convert.prettyMoneyValue(betValue, false);
		} catch (Exception e) {
			vsum = Convert.prettyMoneyValue(combinations.get(pos).price, false);
		}
		return vsum;
	}

	/**
	 * Any dismissal runs close, so self does not keep pointing at a dismissed dialog.
	 */
	final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialogInterfaceRef) {
			close();
		}
	};
}
