/*
 * Binds one OddItem, a tip on a match, to a panel that shows its sport icon, contestants,
 * opportunity label, odd name, odd info and a note, plus whether the tip can still be played. The
 * constructor looks up the child views once, and fillView reads the chain value, oppty, match,
 * sport, treating a missing link as null and skipping any view that was not found. When the item
 * is not available, the unavailable text replaces the odd info and the odds change row, with its
 * wording chosen by getUnavailableText. setEnabled and setAlphaPanel restyle an already filled
 * panel.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.StsTool;

/**
 * Holder of Match tip panel
 */
public class MatchTipHolder extends ViewHolder<OddItem> {

	public ImageView sportIcon = null;
	public TextView matchContestants = null;

	public TextView opptyName = null;
	public OddInfoHolder oddInfo;
	public TextView oddsName = null;
	public TextView opptyNote = null;

	public TextView oddsUnavailable = null;
	public LinearLayout oddsChange = null;

	public View hitDay = null;
	public View superoffert = null;

	public MatchTipHolder(View contentView) {
		this.contentView = contentView;
		pane = contentView;

		if(pane != null) {
			sportIcon = (ImageView) pane.findViewById(R.id.sportIcon);
			matchContestants = (TextView) pane.findViewById(R.id.matchContestants);
			opptyName = (TextView) pane.findViewById(R.id.opptyName);
			// Unlike the other views, odd info is wrapped in its own holder built from the whole
			// content view together with App.screen.
			oddInfo = new OddInfoHolder(App.screen, contentView);
			oddsName = (TextView) pane.findViewById(R.id.oddsName);
			opptyNote = (TextView) pane.findViewById(R.id.opptyNote);
			oddsUnavailable = (TextView) pane.findViewById(R.id.oddsUnavailable);
			oddsChange = (LinearLayout) pane.findViewById(R.id.oddsChange);
			hitDay = pane.findViewById(R.id.text_hit_day);
			superoffert = pane.findViewById(R.id.text_super_offert);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void fillView(OddItem value, int position) {
		// Each link is null if the one before it is null, so a null value yields null oppty, match
		// and sport.
		OpptyItem oppty = (value == null ? null : value.oppty);
		MatchItem match = (oppty == null ? null : oppty.match);
		SportItem sport = (match == null ? null : match.getSport());

		// The virtual flag changes how the contestants text is built further down.
		boolean isVirtual = StsTool.isVirtual(sport);

		UIHolder.showView(hitDay, StsTool.isHitDay(value));
		UIHolder.showView(superoffert, StsTool.isSuperOffert(value));

		if (sportIcon != null) {
			if (sport != null) {
				// Esport icons come from the league's region, and all other sports draw their own
				// icon, both tinted white.
				if (StsTool.isEsport(sport))
					match.league.region.setEsportNewIcon(sportIcon, App.getColorRes(R.color._new_white));
				else
					sport.setNewIconBySize(sportIcon, 2, App.getColorRes(R.color._new_white));
			}
		}

		if (matchContestants != null) {
			if (match != null) {
				matchContestants.setText(value.getMatchTipContestants(isVirtual));
			}
		}

		if(opptyName != null) {
			if(oppty != null) {

				String idAkce = oppty.name;
				// A non-zero handicap adds the opportunity name to the label, giving for example
				// "Handicap" followed by a space and that name.
				if(oppty.handicapValue != 0.0) {
					idAkce = idAkce + " " + oppty.opptyName;
				}
				opptyName.setText(idAkce);
			}
		}

		// True means the tip is unavailable, and a null value counts as unavailable.
		boolean visibility = (value != null && value.isItemAvailable()) ? false : true;

		UIHolder.showView(oddsUnavailable, visibility);
		if (visibility) {
			if (oddsUnavailable != null) {
				oddsUnavailable.setText(getUnavailableText(value));
			}
		}
		// Odd info and the change row are shown exactly when the unavailable text is hidden.
		if (oddInfo != null) oddInfo.show(!visibility);
		UIHolder.showView(oddsChange, !visibility);

		if(oddsName != null) {
			if (value != null) {
				oddsName.setText(value.getName());
			}
		}

		if(oddInfo != null) {
			if((value != null)) oddInfo.setValue(value);
		}

		// A note appears only when this tip's opportunity is the match's main opportunity,
		// compared by id, and every view and link involved exists.
		if(match != null && match.mainOppty != null && value != null  && oppty != null && opptyNote != null && oppty.id == match.mainOppty.id) {
			// The opportunity's own note, wrapped in parentheses, takes precedence over the match
			// note.
			if(!(value.oppty.opptyNote.equals(""))) {
				opptyNote.setVisibility(View.VISIBLE);
				opptyNote.setText("(" + value.oppty.opptyNote + ")");

			} else if(match.note != null && !(match.note.equals(""))) {
				opptyNote.setVisibility(View.VISIBLE);
				opptyNote.setText(match.note);

			} else {
				opptyNote.setVisibility(View.GONE);
			}
		} else {
			// Hides the note so that text left from a previously bound item does not remain.
			if(opptyNote != null) opptyNote.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("deprecation")
	public void setEnabled(boolean enabled) {
		int colorRes;
		if(enabled) {
			colorRes = App.getColorRes(R.color.coupon_black_txt);
		} else {
			colorRes = App.getColorRes(R.color.coupon_black_txt_disabled);
		}

		// Expects both name views to have been found in the layout.
		oddsName.setTextColor(colorRes);
		opptyName.setTextColor(colorRes);
	}

	public void setAlphaPanel(float alpha) {
		// Expects every view touched here to exist, including the odd value text inside odd info.
		oddInfo.textOddValue.setAlpha(alpha);
		matchContestants.setAlpha(alpha);
		oddsName.setAlpha(alpha);
		opptyName.setAlpha(alpha);
		sportIcon.setAlpha(alpha);
	}
	
	/**
	 * True only when the whole chain exists and the match reports its coupon as finished.
	 */
	private static boolean isCouponFinished(OddItem data){
		return data != null && data.oppty != null && data.oppty.match != null && data.oppty.match.hasCouponFinished();
	}
	
	public static int getUnavailableText(OddItem oddItem){
		// Checks run in this order: null gives suspended, then a finished match gives finished,
		// then a suspended item or one not on the coupon gives not available, and anything else
		// gives suspended.
		if(oddItem == null)
			return R.string.oppty_suspended;
		
		if(isCouponFinished(oddItem)) {
			return R.string.oppty_finished;
		} else {
			return (oddItem.isSuspended() || oddItem.isCouponNotAvailable()) ? R.string.oppty_not_available
					: R.string.oppty_suspended;
		}
	}

}
