/*
 * Fills a shareable ticket row for one OddItem with a sport, region and league path, a start time,
 * the sport icon, the contestants, the opportunity and odd names, and the odd value. The
 * constructor looks up each view once and keeps the given count. fillView walks value, oppty,
 * match, sport, where each step is null if the one before it is, and writes only into views that
 * exist.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.OddItem;
import cz.teldedex.lib.model.OpptyItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.lib.ui.UIOddText;
import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.UIOddValue;

public class MatchTipShareHolder extends ViewHolder<OddItem>{
	/**
	 * Layout resource that this row's views are looked up from.
	 */
	public static final int ID_LAYOUT = R.layout._new_match_tip_panel;

	ImageView sportIcon = null;
	TextView matchContestants = null;

	TextView opptyName = null;
	TextView oddsName = null;
	TextView treeTextView = null;
	TextView timeView = null;
	UIOddText oddsValue = null;
	UIOddValue oddValueNew = null;
	View dividerView = null;
	
	int count;

	public MatchTipShareHolder(View view, int count) {
		this.count = count;
		this.contentView = view;

		if(contentView != null) {
			sportIcon = (ImageView) contentView.findViewById(R.id.sportIcon);
			matchContestants = (TextView) contentView.findViewById(R.id.matchContestants);
			opptyName = (TextView) contentView.findViewById(R.id.opptyName);
			oddsName = (TextView) contentView.findViewById(R.id.oddsName);

			oddsValue = (UIOddText) contentView.findViewById(R.id.oddsValue);

			dividerView = contentView.findViewById(R.id.share_ticket_item_divider);
			timeView = (TextView) contentView.findViewById(R.id.ticket_item_time);
			treeTextView = (TextView) contentView.findViewById(R.id.text_sport_tree);
			oddValueNew = (UIOddValue) contentView.findViewById(R.id.oddsValueNew);
		}
	}

	@Override
	public void fillView(OddItem value, int position) {
		OpptyItem oppty = (value == null ? null : value.oppty);
		MatchItem match = (oppty == null ? null : oppty.match);
		SportItem sport = (match == null ? null : match.getSport());

		// Live matches show the start time followed by the start date, while other matches show
		// the match's time name.
		String timeName = (match == null ? null : match.timeName);
		if(match != null && match.isLive) {
			String time = match.dateStart.getTime();
			String date = match.dateStart.getDate(false);
			timeName = time+" "+date;
		} else if(timeName != null && timeName.indexOf(" ") >= 0) {
			timeName.substring(timeName.indexOf(" "));
		}

		// A sport, region and league would give, for example, "Football / England / Premier
		// League", and a region or league with an empty name is left out.
		StringBuilder tree = new StringBuilder();
		if (sport != null) {
			tree.append(sport.name + " / ");
		}
		// Reached only when match is non-null, and oppty.match is that same match, so its league
		// and region are read from it.
		if(match != null && Func.isNoEmpty(oppty.match.league.region.name)) {
			tree.append(oppty.match.league.region.name + " / ");
		}
		if(match != null && Func.isNoEmpty(oppty.match.league.name)) {
			tree.append(oppty.match.league.name);
		}
		if (treeTextView != null) {			
			treeTextView.setText(tree.toString());
		}
		if (timeView != null) {			
			timeView.setText(timeName);
		}

		if (sportIcon != null) {
			if (sport != null) {
				// Uses the sport's bitmap directly, without the tinting used by the other tip
				// panel.
				sportIcon.setImageBitmap(sport.getIcon());
			}
		}

		if (matchContestants != null) {
			if (match != null) {
				matchContestants.setText(match.getContestantsName());
			}
		}

		if(opptyName != null) {
			if(oppty != null) {
				// Shows the plain opportunity name without any handicap suffix.
				opptyName.setText(oppty.name);
			}
		}

		if (oddsName != null) {
			if (value != null) {
				oddsName.setText(value.getName());
			}
		}

		// The odd value goes to both the older odd text widget and the newer one, whichever the
		// layout contains.
		if (oddsValue != null) {
			if (value != null) {
				oddsValue.setValue(value);
			}
		}

		if (oddValueNew != null) {
			if (value != null) {
				oddValueNew.setValue(value);
			}
		}

	}
}
