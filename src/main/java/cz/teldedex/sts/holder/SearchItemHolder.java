/*
 * Binds one search result row for a match, sport or league. Each type sets a section line, a main
 * text with the search text highlighted, a left sport icon and a right region icon. The search
 * text is read from the adapter at each bind. setTextColor finds its occurrences on
 * ASCII-converted copies and colors them accent orange.
 */
package cz.teldedex.sts.holder;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.base.EntityItem;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.adapter.SearchAdapter;

public class SearchItemHolder extends ViewHolder<EntityItem>{
	TextView sectionText,searchItemItemText;
	ImageView searchItemLeftImage,searchItemRightImage;
	EntityItem mItem;

	/**
	 * Supplies searchText, read fresh on every bind.
	 */
	SearchAdapter adapter;

	public SearchItemHolder(View contentView, SearchAdapter adapter) {
		this.contentView=contentView;
		this.adapter = adapter;

		sectionText = (TextView) findView(R.id.sectionText);
		searchItemLeftImage=(ImageView) findView(R.id.searchItemLeftImage);
		searchItemItemText=(TextView) findView(R.id.searchItemItemText);
		searchItemRightImage=(ImageView) findView(R.id.searchItemRightImage);
	}
	@Override
	public void fillView(EntityItem item, int pos) {
		this.mItem = item;

		if (mItem instanceof MatchItem) {
			// The section line reads "sport, region, league". The main text reads "contestant1 -
			// contestant2", or just contestant1 when contestant2Name is empty.
			MatchItem matchItem = (MatchItem) mItem.cast();

			SportItem sportItem = matchItem.getSport();
			LeagueItem leagueItem = matchItem.league;
			if (searchItemItemText!=null){
				String secText = sportItem.name + ", " + matchItem.league.region.name + ", " + matchItem.league.name;
				sectionText.setVisibility(View.VISIBLE);
				sectionText.setText(secText);
				String text2 = "";
				if (!Func.isEmpty(matchItem.contestant2Name)) text2 = " - " + matchItem.contestant2Name;
				setTextColor(searchItemItemText, matchItem.contestant1Name + text2, adapter.searchText);
			}
			if (searchItemLeftImage!=null&&sportItem!=null) sportItem.setNewIcon(searchItemLeftImage, App.getColorRes(R.color._new_white));
			
			// nastavim region ikonu
			if (searchItemRightImage!=null&&leagueItem!=null&&leagueItem.region!=null){
				searchItemRightImage.setImageBitmap(leagueItem.region.getIcon());
			}
		}
		// A sport row hides the section line and clears the right image, since no region applies.
		if (mItem instanceof SportItem) {
			SportItem li = (SportItem) mItem.cast();
			if (searchItemItemText!=null){
				sectionText.setVisibility(View.GONE);
				setTextColor(searchItemItemText, li.name, adapter.searchText);
			}
			if (searchItemLeftImage!=null) li.setNewIcon(searchItemLeftImage, App.getColorRes(R.color._new_white));
			if (searchItemRightImage!=null) searchItemRightImage.setImageBitmap(null);
		}
		
		if (mItem instanceof LeagueItem){
			LeagueItem leagueItem = (LeagueItem) mItem.cast();
			RegionItem regionItem = leagueItem.region;
			if (searchItemItemText!=null){
				// The section line reads "sport, region", taken through the league's region.
				String secText = leagueItem.region.sport.name + ", " + regionItem.name;
				sectionText.setVisibility(View.VISIBLE);
				sectionText.setText(secText);
				setTextColor(searchItemItemText, leagueItem.name, adapter.searchText);
			}
			// nastavim region ikonu
			if (searchItemRightImage!=null&&regionItem!=null)	searchItemRightImage.setImageBitmap(regionItem.getIcon());
			
			// nastavim ikonu sportu
			if (searchItemLeftImage!=null&&regionItem!=null&&regionItem.sport!=null) regionItem.sport.setNewIcon(searchItemLeftImage, App.getColorRes(R.color._new_white));
		}

	}

	/**
	 * Highlights every non-overlapping occurrence of the search string width inside text. Without
	 * both strings, the plain text is set instead.
	 */
	void setTextColor(TextView textView, String text, String width){
		if (Func.isNoEmpty(text)&&Func.isNoEmpty(width)){
			int wordLenght = width.length();
			SpannableString wordToSpan = new SpannableString(text);
			// Matching runs on the converted copies, but the span indices are applied to
			// wordToSpan, which was built from the original text.
			text = Convert.textToAscii(text, true);
			width = Convert.textToAscii(width, true);
			int findPos=0;
			int color = App.getColorRes(R.color._new_accent_orange);
			while (true){
				int index = text.indexOf(width,findPos);
				if (index==-1) break;
				// Searching resumes after the match. For example, text "ab ab" with width "ab"
				// gives spans 0 to 2 and 3 to 5, then indexOf returns -1.
				findPos=index+wordLenght;
				wordToSpan.setSpan(new ForegroundColorSpan(color), index, findPos, 0);
			}
			textView.setText(wordToSpan);
		}else{
			textView.setText(text);
		}
	}
}
