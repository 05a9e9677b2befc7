/*
 * Shows one season round's number and name in a row and switches it between a selected style
 * (light background, orange bold text) and a normal style (medium background, white regular text).
 */
package cz.teldedex.sts.vsport;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class VsportRoundHolder extends UIHolder {
    public VsportSeassonHolder.Round round;

    /**
     * The four typefaces are loaded once per holder from App.screen when the holder is created and
     * reused by selectItem and deselectItem.
     */
    private Typeface typefaceNumberNormal = App.getFontRes(App.screen, R.font.roboto_normal);
    private Typeface typefaceNumberSelected = App.getFontRes(App.screen, R.font.roboto_bold);
    private Typeface typefaceNameNormal = App.getFontRes(App.screen, R.font.supermolot_neue_demibold);
    private Typeface typefaceNameSelected = App.getFontRes(App.screen, R.font.supermolot_bold);

    private TextView textViewRound;
    private TextView textViewRoundName;

    public VsportRoundHolder(View contentView, VsportSeassonHolder.Round round) {
        this.contentView = contentView;
        this.round = round;
        // onCreateView is called here from the constructor, so the text is filled as soon as the
        // holder exists.
        onCreateView();
    }

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The text views are looked up only when a round is given. selectItem and deselectItem use
        // them, so they require a non-null round.
        if (round != null) {
            textViewRoundName = (TextView) findView(R.id.textview_vsport_round_name);
            textViewRound = (TextView) findView(R.id.textview_vsport_round);
            textViewRound.setText(round.roundNumber);
            textViewRoundName.setText(round.roundName);
        }
    }

    public void selectItem() {
        contentView.setBackgroundColor(App.getColorRes(R.color._new_gray_ultralight));
        textViewRound.setTextColor(App.getColorRes(R.color._new_accent_orange));
        textViewRoundName.setTextColor(App.getColorRes(R.color._new_accent_orange));
        textViewRound.setTypeface(typefaceNumberSelected);
        textViewRoundName.setTypeface(typefaceNameSelected);
    }

    public void deselectItem() {
        contentView.setBackgroundColor(App.getColorRes(R.color._new_primary_medium));
        textViewRound.setTextColor(App.getColorRes(R.color._new_white));
        textViewRoundName.setTextColor(App.getColorRes(R.color._new_white));
        textViewRound.setTypeface(typefaceNumberNormal);
        textViewRoundName.setTypeface(typefaceNameNormal);
    }
}
