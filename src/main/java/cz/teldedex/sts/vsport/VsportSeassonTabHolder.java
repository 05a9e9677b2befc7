/*
 * Shows one season or round tab: its label, its highlighted or plain look, and a countdown to the
 * round's finish. The owner calls refresh periodically with a Remove callback, which fires once
 * the countdown reaches zero or the finish time has passed. The label is rebuilt by refreshData
 * whenever the tab is pointed at another round.
 */
package cz.teldedex.sts.vsport;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.LeagueItem;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.model.VirtualSesionItem;

public class VsportSeassonTabHolder extends ViewHolder<VirtualSesionItem> implements View.OnClickListener {
    public VsportSeassonHolder.Round round;

    private TextView infoText;
    private TextView timeText;
    /**
     * Prefix for the default label when the caller passes an empty title.
     */
    private String season1Text = App.getStringRes(R.string.season1);

    public VsportSeassonTabHolder(View v, VsportSeassonHolder.Round round, final String title) {
        this.round = round;
        this.contentView = v;
        if (contentView != null) {
            infoText = (TextView) findView(R.id.infoText);
            timeText = (TextView) findView(R.id.timeText);
        }

        refreshData(round, title);
    }

    /**
     * Tennis labels ignore the given info, while other regions use it unless it is empty. The
     * round's match must carry a league with a region, and infoText exists only when the view was
     * non-null at construction.
     */
    public void refreshData(VsportSeassonHolder.Round round, String info) {
        this.round = round;
        if (round != null) {
            final RegionItem region = round.matchItem.league.region;
            if (region.id == LeagueItem.VSPORT_TENNIS_CODE) {
                // Round "0" shows the bare tournament name; any other round is appended, e.g.
                // "Open  /  2".
                if (this.round.round.equals("0")) {
                    info = round.matchItem.tournamentName;
                } else {
                    info = round.matchItem.tournamentName + "  /  " + this.round.round;
                }
            } else if (info.equals("")) {
                info = season1Text + " " + this.round.round;
            }
            infoText.setText(info);
        }
    }

    public void selectItem() {
        contentView.setBackgroundColor(App.getColorRes(R.color._new_gray_ultralight));
        infoText.setTextColor(App.getColorRes(R.color._new_white));
        timeText.setTextColor(App.getColorRes(R.color._new_primary_ultradark));
        timeText.setBackground(ContextCompat.getDrawable(App.screen,R.drawable._new_bg_normal_orange));
    }

    public void deselectItem() {
        contentView.setBackgroundColor(App.getColorRes(R.color._new_primary_medium));
        infoText.setTypeface(null, Typeface.NORMAL);
        infoText.setTextColor(App.getColorRes(R.color.white));
        timeText.setTextColor(App.getColorRes(R.color.white));
        timeText.setBackground(ContextCompat.getDrawable(App.screen, R.drawable._new_bg_normal_stroke_graymediumlight));
    }

    /**
     * Shows minutes and seconds left until two seconds after the finish time, e.g. 125000 ms left
     * gives "02:05"; minutes wrap at 60, so hours are not shown.
     */
    public void refresh(Remove listener) {
        final long dateFinish = round.dateFinish.getMillis() + 2000;
        final long startDateFinish = App.envrs.isKioskMode ? DateTime.getServerNow() : DateTime.getNow();

        if (dateFinish > startDateFinish) {
            long leftTime = dateFinish - startDateFinish;
            long leftSeconds = (leftTime / 1000) % 60;
            long leftMinutes = (leftTime / 60000) % 60;
            String textValue = String.format("%02d:%02d", leftMinutes, leftSeconds);
            timeText.setText(textValue);

            // A remaining time under one second shows "00:00" and already triggers removal, so the
            // callback can fire on this path as well as the one below.
            if (leftMinutes == 0 && leftSeconds == 0) {
                listener.onRemove();
            }
        } else {
            // TIMEOUT, UNREGISTER HOLDER
            listener.onRemove();
        }
    }

    /**
     * Callback through which the tab tells its owner the countdown is over.
     */
    public interface Remove {
        void onRemove();
    }


}
