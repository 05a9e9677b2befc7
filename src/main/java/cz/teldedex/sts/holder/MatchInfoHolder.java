/*
 * Fills a match header with the sport icon, serve markers, the no-betstop badge, the game part and
 * time, the contestant names and the overall score. Each view is optional and is filled only when
 * found. While a game time is shown, the game-part text refreshes itself through a posted runnable
 * that rereads the last bound item.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.sts.R;
import cz.teldedex.sts.util.NoBetStopUtil;

public class MatchInfoHolder extends ViewHolder<MatchItem> {

    private MatchItem matchItem;
    /**
     * Reads the field when it runs, so a refresh always uses the item bound most recently.
     */
    private final Runnable updateTimeAction = () -> getGamePartText(matchItem);

    /**
     * When false, the score pane stays hidden even if a score exists.
     */
    public boolean showScore = true;

    public ImageView sportImage = null;
    public ImageView noBetstopBadge = null;
    public TextView gamePartTextView = null;
    public TextView contestant1Text = null;
    public TextView contestant2Text = null;
    public ScoreHolder score = null;

    ImageView contestant1Service;
    ImageView contestant2Service;

    public MatchInfoHolder(View pane) {
        this.pane = pane;

        if(this.pane != null){
            sportImage = this.pane.findViewById(R.id.sportImage);
            noBetstopBadge = this.pane.findViewById(R.id.nobetBadge);
            gamePartTextView = this.pane.findViewById(R.id.gamePartText);
            contestant1Text = this.pane.findViewById(R.id.contestant1Text);
            contestant2Text = this.pane.findViewById(R.id.contestant2Text);
            // score is created only when pane is non-null, and fillView dereferences it, so this
            // holder needs a non-null pane.
            score = new ScoreHolder(this.pane.findViewById(R.id.scorePane));

            contestant1Service = this.pane.findViewById(R.id.contestant1Service);
            contestant2Service = this.pane.findViewById(R.id.contestant2Service);
        }
    }

    @Override
    public void fillView(MatchItem item, int order) {
        matchItem = item;

        if (sportImage != null) {
            sportImage.setImageBitmap(item.getSport().getIcon());
        }

        if (contestant1Service != null && contestant2Service != null) {
            // Serve markers appear only for displayType 1 with a positive onService value.
            // INVISIBLE keeps the space of the unmarked contestant's icon.
            if (item.onService > 0 && item.displayType == 1) {
                contestant1Service.setVisibility(item.onService == 1 ? View.VISIBLE : View.INVISIBLE);
                contestant2Service.setVisibility(item.onService == 2 ? View.VISIBLE : View.INVISIBLE);
            } else {
                contestant1Service.setVisibility(View.GONE);
                contestant2Service.setVisibility(View.GONE);
            }
        }

        if (noBetstopBadge != null) {
            if (NoBetStopUtil.shouldBeBadgeVisible(item)) {
                noBetstopBadge.setVisibility(View.VISIBLE);
            } else {
                noBetstopBadge.setVisibility(View.GONE);
            }
        }

        if (gamePartTextView != null) {
            getGamePartText(item);
        }

        if (contestant1Text != null) {
            contestant1Text.setVisibility(Func.isEmpty(item.contestant1Name) ? View.GONE : View.VISIBLE);
            contestant1Text.setText(item.contestant1Name);
        }

        if (contestant2Text != null) {
            contestant2Text.setVisibility(Func.isEmpty(item.contestant2Name) ? View.GONE : View.VISIBLE);
            contestant2Text.setText(item.contestant2Name);
        }

        // Shows the score only when showScore is true and scoreOverall is not empty. It is passed
        // with order -1.
        if (score.pane != null) {
            if (showScore) {
                if (item.scoreOverall.isEmpty()) {
                    score.showPane(false);
                } else {
                    score.showPane(true);
                    score.fillView(item.scoreOverall, -1);
                }
            } else {
                score.showPane(false);
            }
        }
    }

    // Shows game part and time; refreshes itself while a game time is shown
    private void getGamePartText(MatchItem item) {
        // Cancels any pending refresh first so that repeated fillView calls do not start parallel
        // refresh loops.
        gamePartTextView.removeCallbacks(updateTimeAction);

        String part = item.showGamePart();
        String time = item.showGameTime();
        String result = Func.concate(part, time, ", ");
        gamePartTextView.setText(result);

        if(Func.isNoEmpty(time)) {
            // Runs again every 500 ms, and the loop ends once showGameTime returns an empty time.
            gamePartTextView.postDelayed(updateTimeAction, 500);
        }
    }

}
