/*
 * Builds the score strip of a match detail screen. fillView clears scorePane and inflates one row
 * per score part, then pads up to the part count the sport expects. It then adds football card
 * rows, an orange-highlighted overall row and a tennis sets row. The static sport-code checks
 * decide how many parts are expected and which rows appear. Row content comes from the MatchItem
 * given to the constructor. The MatchDetail passed to fillView supplies the tennis part count and
 * game score, the reported part count and football events.
 */
package cz.teldedex.sts.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchDetail;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.ScoreItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.databinding.NewTooltipPopupLayoutBinding;
import cz.teldedex.sts.util.NoBetStopUtil;

public class ScoreboardHolder extends ViewHolder<MatchDetail>{

	/**
	 * Obtained from the content view's context in the constructors; every addScore overload
	 * inflates its row through it.
	 */
	public LayoutInflater inflater=null;
    public ViewGroup scorePane=null;
    
    MatchInfoHolder matchInfoHolder=null;

	private static final int SMALL_FONT_SIZE = 8;
	private View noBetstopBadge;
	private NewTooltipPopupLayoutBinding layoutTooltipBinding;
	/**
	 * Only the two-argument constructor sets this; with the one-argument constructor fillView
	 * returns before touching any view.
	 */
	MatchItem matchItem;

	/**
	 * Both constructors look up the same child views; with a null contentView, inflater,
	 * scorePane, the badge and the tooltip binding all stay null.
	 */
	public ScoreboardHolder(View contentView) {
		this.contentView=contentView;
		if (this.contentView!=null){
			inflater = (LayoutInflater) contentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			matchInfoHolder=new MatchInfoHolder(this.contentView);
			scorePane=(ViewGroup) this.contentView.findViewById(R.id.score_layout);
			noBetstopBadge = this.contentView.findViewById(R.id.nobetBadge);
			layoutTooltipBinding = NewTooltipPopupLayoutBinding.bind(contentView.findViewById(R.id.layout_tooltip));
		}
	}
	
	public ScoreboardHolder(View contentView, MatchItem match) {
		this.contentView=contentView;
		this.matchItem = match;
		if (this.contentView!=null){
			inflater = (LayoutInflater) contentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			matchInfoHolder=new MatchInfoHolder(this.contentView);
			scorePane=(ViewGroup) this.contentView.findViewById(R.id.score_layout);
			noBetstopBadge = this.contentView.findViewById(R.id.nobetBadge);
			layoutTooltipBinding = NewTooltipPopupLayoutBinding.bind(contentView.findViewById(R.id.layout_tooltip));
		}
	}
	
	@Override
	public void fillView(MatchDetail detail, int position) {
		if (matchItem==null) return;
		String sportCode = matchItem.getSport().code;
		isSportsWithSets(matchItem);
		// Sports listed in liveWithoutScore get no overall row.
		boolean isOverall = !liveWithoutScore(matchItem);

		// The badge placement is given the content view's start margin plus start padding.
		NoBetStopUtil.checkIfDisplayBetstop(matchItem, noBetstopBadge, layoutTooltipBinding, getContentViewMarginsPlusPadding());

		if  (matchInfoHolder!=null) matchInfoHolder.fillView(this.matchItem, -1);
		if (scorePane==null) return;

		int partCount=getGamePartsCount(this.matchItem);
		// For tennis the detail's gameConfig, when set, replaces the default part count of 1.
		if (isTennis(sportCode)){
			if (Func.isNoEmpty(detail.gameConfig)) partCount=detail.gameConfig;
		}

		int span = 0;
		// Rows are rebuilt on every call, so binding again does not stack rows.
		scorePane.removeAllViews();
		
		int matchParts=this.matchItem.scoreParts.size();
		
		// vytahnu za match score parts
		if (!isOnePartScore(this.matchItem)){
			span=0;
			// Iterates a copy of scoreParts; span is the 1-based position used as the row label.
			for (ScoreItem part:this.matchItem.scoreParts.copy()){
				span++;
				// A cup match (displayType 2) stops at its first 0:0 part only when the position
				// is past partCount and more parts arrived than expected. For example, football
				// with partCount 2 and 4 parts stops at part 3 if it is 0:0.
				if (span>partCount&&partCount-matchParts<0){
					// cup, show only parts with results
					if (this.matchItem.displayType==2&&part.isDoubleZero()) break;
				}
				String text1=part.contestant1.trim();
				String text2=part.contestant2.trim();
				// Blank scores are shown as a dash.
				if (part.contestant1.trim().equals("")) text1="-";
				if (part.contestant2.trim().equals("")) text2="-";
				addScore(""+span,text1,text2,false);
			}
		}
		
		// fill the remaining expected parts
		if (span<partCount) {
			int missing=partCount-span;
			for (int i=0;i<missing;i++){
				span++;
				if (span>detail.partCounts){
					if (sportCode.equals("pilka_reczna") // handball
							||sportCode.equals("koszykowka") // basketball
							||sportCode.equals("hokej_na_lodzie") // hockey
							){
						addScore(""+span,"-","-",false);
					}
				}else addScore(""+span,"0","0",false);
			}
		}
		
		if (sportCode.equals("pilka_nozna")){
			// Per the calls below, ft[0] and ft[1] are the yellow-card values and ft[2] and ft[3]
			// the red-card values, first and second contestant.
			int [] ft=detail.events.getFotballData();
			addScore(R.drawable.card_yellow, ""+ft[0], ""+ft[1]);
			addScore(R.drawable.card_red, ""+ft[2], ""+ft[3]);
		}
		
		// overall
		if (isOverall){
			SportItem sport = matchItem.getSport();
			Drawable drawable=null;
			if (sport!=null){
				// Esports use the league region's esport icon, other sports the sport icon, both
				// tinted white; the icon stays null when the sport is null.
				if (matchItem.isEsport())
					drawable=matchItem.league.region.getEsportNewIcon(App.getColorRes(R.color._new_white));
				else
					drawable=sport.getNewIcon(App.getColorRes(R.color._new_white), false);
			}

			// if tennis mam score v detailu
			if (isTennis(sportCode)){
				// Tennis shows the detail's current game score here, while scoreOverall goes to
				// the sets row below.
				addScore(drawable, detail.scoreGame.contestant1, detail.scoreGame.contestant2,true);
			}else{
				addScore(drawable, matchItem.scoreOverall.contestant1, matchItem.scoreOverall.contestant2,true);
			}
			 
		}
		
		// set
		if (isTennis(sportCode)){
			// addScore recognises this setsL label and turns empty values into "0".
			addScore("" + scorePane.getResources().getString(R.string.setsL),
					matchItem.scoreOverall.contestant1, matchItem.scoreOverall.contestant2,false);
		}

	}
	
	public static boolean isTennis(String sportCode) {
		return sportCode.equals("tenis") || sportCode.equals("virtual_tenis");
	}

	/**
	 * Requires the layout params to be MarginLayoutParams, otherwise the cast throws
	 * ClassCastException.
	 */
	private int getContentViewMarginsPlusPadding() {
		return ((ViewGroup.MarginLayoutParams)contentView.getLayoutParams()).getMarginStart() 
				+ contentView.getPaddingStart();
	}

	/**
	 * Appends a text-labelled row, so the call order in fillView is the display order. Labels
	 * longer than two characters, such as "10" plus one more character, drop to SMALL_FONT_SIZE.
	 * When big is set, both values turn accent orange.
	 */
	void addScore(String tag,String val1,String val2,boolean big){
		if (tag.equals(""+scorePane.getResources().getString(R.string.setsL))){
			if (Func.isEmpty(val1)) val1="0";
			if (Func.isEmpty(val2)) val2="0";
		}
		View view=inflater.inflate(matchItem.isEsport() ? R.layout.esport_score_pane : R.layout._new_score_pane, scorePane, false);
		TextView lab=(TextView) view.findViewById(R.id.scoreNameText);
		lab.setVisibility(View.VISIBLE);
		lab.setText(tag);
		if (tag.length()>2) lab.setTextSize(SMALL_FONT_SIZE);
		TextView lab2=(TextView) view.findViewById(R.id.scoreValue1Text);
		lab2.setText(val1);
		TextView lab3=(TextView) view.findViewById(R.id.scoreValue2Text);
		lab3.setText(val2);
		if (big) {
			int textColor = contentView.getResources().getColor(R.color._new_accent_orange);
			lab2.setTextColor(textColor);
			lab3.setTextColor(textColor);
		}
		scorePane.addView(view);
	}
	
	/**
	 * Icon row for card counts with a transparent background; values are shown as given, with no
	 * empty-to-zero replacement.
	 */
	void addScore(int resId, String val1, String val2) {
		View view = inflater.inflate(matchItem.isEsport() ? R.layout.esport_score_pane_icon : R.layout._new_score_pane_icon, scorePane, false);
		view.setBackgroundColor(App.getColorRes(android.R.color.transparent));
		((ImageView) view.findViewById(R.id.scoreIconImage)).setImageResource(resId);
		((TextView) view.findViewById(R.id.scoreValue1Text)).setText(val1);
		((TextView) view.findViewById(R.id.scoreValue2Text)).setText(val2);
		scorePane.addView(view);
	}
	
	/**
	 * Icon row for the overall score: empty values become "0", and the background is black for
	 * esports and translucent otherwise.
	 */
	void addScore(Drawable drw, String val1, String val2, boolean big) {
		if (Func.isEmpty(val1)) val1="0";
		if (Func.isEmpty(val2)) val2="0";
		View view=inflater.inflate(matchItem.isEsport() ? R.layout.esport_score_pane_icon: R.layout._new_score_pane_icon, scorePane, false);
		view.setBackgroundResource(matchItem.isEsport() ? R.drawable._new_bg_normal_black : R.drawable._new_bg_normal_transparent29);
		((ImageView) view.findViewById(R.id.scoreIconImage)).setImageDrawable(drw);
		TextView lab2=(TextView) view.findViewById(R.id.scoreValue1Text);
		lab2.setText(val1);
		TextView lab3=(TextView) view.findViewById(R.id.scoreValue2Text);
		lab3.setText(val2);
		if (big) {
			int textColor = contentView.getResources().getColor(R.color._new_accent_orange);
			lab2.setTextColor(textColor);
			lab3.setTextColor(textColor);
		}
		scorePane.addView(view);
	}

	/**
	 * True only for "snooker", whose part rows fillView skips.
	 */
	static public boolean isOnePartScore(MatchItem match){
		String code = match.getSport().code;
		switch (code) {
			case "snooker":
				return true;
			default:
				return false;
		}
	}
	
	/**
	 * Codes not listed fall back to 1. For example, "baseball" gives 9, while "virtual_tenis" gets
	 * 1 through the default.
	 */
	static public int getGamePartsCount(MatchItem matchItem2){
		String code = matchItem2.getSport().code;
		if (code.equals("hokej_na_lodzie")) return 3; // hockey
		if (code.equals("pilka_nozna")) return 2; // football
		if (code.equals("tenis")) return 1; // tennis
		if (code.equals("koszykowka")) return 4; // basketball
		if (code.equals("siatkowka")) return 1; // volleyball
		if (code.equals("pilka_reczna")) return 2; // handball
		if (code.equals("siatkowka_plazowa")) return 3; // beach volley
		if(code.equals("baseball")) return 9;
		if(code.equals("futsal")) return 2;
		if (code.equals("skoki_narciarskie")) return 2;
		if (code.equals("narciarstwo_alpejskie")) return 1;
		if (code.equals("biathlon")) return 1;
		if (code.equals("biegi_narciarskie")) return 1;
		if (code.equals("saneczkarstwo")) return 1;
		if (code.equals("lyzwiarstwo_szybkie")) return 1;
		if (code.equals("luge")) return 1;
		
		return 1;
	}
	
	/**
	 * True only for the seven listed codes.
	 */
	static public boolean isSportsWithSets(MatchItem matchItem2){
		String code = matchItem2.getSport().code;
		if (code.equals("tenis")) return true;
		if (code.equals("virtual_tenis")) return true;
		if (code.equals("volleyball")) return true;
		if (code.equals("beach_volleyball")) return true;
		if (code.equals("badminton")) return true;
		if (code.equals("siatkowka")) return true;
		if (code.equals("tenis_stolowy")) return true;
		return false;
	}

	/**
	 * True for the seven listed codes; fillView then omits the overall row for them.
	 */
	static public boolean liveWithoutScore(MatchItem matchItem2){
		String code = matchItem2.getSport().code;
		if (code.equals("narciarstwo_alpejskie")) return true;
		if (code.equals("biathlon")) return true;
		if (code.equals("saneczkarstwo")) return true;
		if (code.equals("biegi_narciarskie")) return true;
		if (code.equals("luge")) return true;
		if (code.equals("skoki_narciarskie")) return true;
		if (code.equals("lyzwiarstwo_szybkie")) return true;
		return false;
	}
	
}
