/*
 * Lets the user pick one of several odds. Each listed odd becomes a row, and choosing one calls
 * invertInCoupon on every other odd in the list, runs the caller's action and closes the dialog.
 * Only one instance exists at a time through self. The back key is ignored, so the dialog ends by
 * choosing a row or by a touch outside, which cancels it and clears self.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OddList;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.holder.CouponColisionOddItemHolder;

public class CouponOddsSpecialDialog extends Dialog {

	// EVENT SPECIAL INFO
	ViewGroup oddsPanel;
	ImageView icon;
	TextView title;

	static CouponOddsSpecialDialog self;

	/**
	 * Returns true when a new dialog was shown, and false when one is already open.
	 */
	public static boolean open(OddList list, Runnable action){
		if(self == null){
			self = new CouponOddsSpecialDialog(list, action);
			self.setCanceledOnTouchOutside(true);
			self.show();
			return true;
		}
		return false;
	}

	public static void close(){
		Func.closeDialog(self);
		self = null;
	}

	/**
	 * The window is set up here rather than in onCreate. The icon and title come from the first
	 * odd's sport and stay unset for an empty list.
	 */
	CouponOddsSpecialDialog(final OddList pList, final Runnable pAction){
		super(App.getCurrentActivity());

		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout._new_coupon_odds_special_dialog);
		getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
		setCanceledOnTouchOutside(true);

		icon = findViewById(R.id.dialogIcon);
		title = findViewById(R.id.dialogTitle);
		oddsPanel = findViewById(R.id.dialog_odds_panel);
		
		refreshOddsPanel(pList, pAction);

		if(!pList.isEmpty()){
			OddItem firstOdd = pList.get(0);
            firstOdd.oppty.match.getSport().setNewIcon(icon, App.getColorRes(R.color._new_white));
			title.setText(firstOdd.oppty.match.getSport().name);
		}
	}

	private void refreshOddsPanel(final OddList pList, final Runnable pAction) {
		int idx = 0;
		LayoutInflater inflater = App.screen.getLayoutInflater();

		oddsPanel.removeAllViews();
		for(OddItem odd: pList){
			final int index = idx; idx++; // value used below must be final
			final View.OnClickListener viewClick = new View.OnClickListener() {
				// The odd comes from the clicked row's tag and is compared by reference, so only
				// that exact instance is skipped.
				public void onClick(View view) {
					OddItem opt = (OddItem)view.getTag();
					for(OddItem op2: pList){
						if(op2 != opt){ op2.invertInCoupon(); }
					}
					if(pAction != null){
						pAction.run();
					}
					close();
				}
			};
			
			View view = inflater.inflate(R.layout._new_coupon_colision_item, oddsPanel, false);
			view.setOnClickListener(viewClick);
			new CouponColisionOddItemHolder(view).fillView(odd, index);
			view.setTag(odd);
			oddsPanel.addView(view);
		}
	}

	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Clears self so that, after an outside-touch cancel, a later open can create a new dialog.
	 */
	@Override
	public void cancel() {
		self = null;
		super.cancel();
	}

}
