/*
 * Builds the compact score column of a dashboard match row by clearing scorePane and inflating one
 * two-value pane per score entry. fillView picks the entries from the match state and sport, and
 * addScore styles each pane, bolding the higher number and choosing colours, before adding it. A
 * separator view is placed before the final pane whenever more than one pane is shown.
 */
package cz.teldedex.sts.holder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.model.ScoreItem;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class DashboardMatchScoreHolder extends UIHolder {

    private Typeface interRegular = App.getFontRes(App.screen, R.font.inter_regular);
    private Typeface interBold = App.getFontRes(App.screen, R.font.inter_bold);
    /**
     * Colours for the higher and lower side of a part score.
     */
    private int colorWin = App.getColorRes(R.color.neutral100);
    private int colorLost = App.getColorRes(R.color.transparent_light_1000);

    private ViewGroup scorePane;

    public DashboardMatchScoreHolder(View view) {
        contentView = view;
        scorePane = (ViewGroup) contentView;
    }

    /**
     * A null item leaves the pane unchanged; a not-started match (displayType 0) shows a single
     * dash pane.
     */
    public void fillView(MatchItem mItem) {
        if (mItem == null) {
            return;
        }

        boolean withSets = ScoreboardHolder.isSportsWithSets(mItem);
        boolean showScore = !ScoreboardHolder.liveWithoutScore(mItem);
        boolean isOnePartScore = isOnePartScore(mItem);

        if (scorePane != null) {
            scorePane.removeAllViews();

            // displayType 0 = not started, 2 = finished
            if(mItem.displayType == 0) {
                addScore("-", "-", true, true, false);
            }
            else {
                // Sports listed in isOnePartScore skip the per-part panes.
                if(!isOnePartScore) {
                    int size = mItem.scoreParts.size();
                    int partIndex = 0;
                    for (ScoreItem scoreItem : mItem.scoreParts.copy()) {
                        partIndex++;
                        // finished match: stop at the first 0:0 part after the first one
                        if (partIndex > 1 && size > 1 && mItem.displayType == 2 && scoreItem.isDoubleZero()) {
                            break;
                        }
                        // The last part of a match that is not finished is passed as the current
                        // set, so both its numbers get the win colour.
                        addScore(scoreItem.contestant1, scoreItem.contestant2, false, withSets,
                                partIndex == mItem.scoreParts.size() && mItem.displayType != 2);
                    }
                }

                // tennis special
                if (ScoreboardHolder.isTennis(mItem.getSport().code)) {
                    // Tennis gets an extra separator between the parts and the game score.
                    scorePane.addView(getItemSeparatorView());
                }

                // showing score
                if (showScore) {
                    // With sets, the current game score comes before the overall score; without
                    // sets only the overall score is shown, and only when liveWithoutScore is
                    // false.
                    if (withSets) {
                        addScore(mItem.scoreGame.contestant1, mItem.scoreGame.contestant2, true, true, false);
                    } else {
                        addScore(mItem.scoreOverall.contestant1, mItem.scoreOverall.contestant2, true,false, false);
                    }
                }

                if (withSets) {
                    addScore(mItem.scoreOverall.contestant1, mItem.scoreOverall.contestant2, true,true, false);
                }

                // open state
                if (scorePane.getChildCount() == 0) {
                    addScore("-", "-", true, true, false);
                }

                // add separator
                if (scorePane.getChildCount() > 1) {
                    scorePane.addView(getItemSeparatorView(), scorePane.getChildCount() - 1);
                }
            }
        }
    }

    private View getItemSeparatorView() {
        return App.getLayoutRes(R.layout._new_score_item_separator, scorePane);
    }

    /**
     * The larger number is bold; lastScoreBorder panes are white, current-set panes use the win
     * colour on both sides, and other panes colour the higher side as the win. Non-numeric scores
     * throw during parsing; the error is logged and the pane keeps the styling applied so far. The
     * pane is added only when both values are non-empty.
     */
    void addScore(String score1, String score2, boolean lastScoreBorder, boolean bigScoreBorder, boolean isSet) {
        View paneView = App.getLayoutRes(
                R.layout._new_score_dashboard_match_pane,
                scorePane
        );

        TextView textScore1 = paneView.findViewById(R.id.scoreValue1Text);
        TextView textScore2 = paneView.findViewById(R.id.scoreValue2Text);

        textScore2.setText(score2);
        textScore1.setText(score1);

        try {
            if (Integer.parseInt(score1) > Integer.parseInt(score2)) {
                textScore1.setTypeface(interBold);
                textScore2.setTypeface(interRegular);
            } else if (Integer.parseInt(score1) < Integer.parseInt(score2)) {
                textScore1.setTypeface(interRegular);
                textScore2.setTypeface(interBold);
            } else {
                textScore1.setTypeface(interRegular);
                textScore2.setTypeface(interRegular);
            }

            if (lastScoreBorder) {
                int white = App.getColorRes(R.color._new_white);
                textScore1.setTextColor(white);
                textScore2.setTextColor(white);
            } else {
                if (isSet) {
                    textScore1.setTextColor(colorWin);
                    textScore2.setTextColor(colorWin);
                } else if (Integer.parseInt(score1) > Integer.parseInt(score2)) {
                    textScore1.setTextColor(colorWin);
                    textScore2.setTextColor(colorLost);
                } else {
                    textScore1.setTextColor(colorLost);
                    textScore2.setTextColor(colorWin);
                }
            }
        } catch (Exception e) {
            Dev.log.err(e, e.getMessage());
        }

        if (!Func.isEmpty(score1) && !Func.isEmpty(score2)) {
            scorePane.addView(paneView);
        }
    }

    /**
     * Sport codes listed here show a single overall score without per-part panes.
     */
    public static boolean isOnePartScore(MatchItem matchItem){
        String sportCode = matchItem.getSport().code;
        switch (sportCode){
            case "pilka_nozna":
            case "futsal":
            case "futbol_amerykanski":
            case "snooker":
            case "rugby":{
                return true;
            }
            default:
                break;
        }
        return false;
    }
}
