/*
 * Binds a MatchItem to one live match row of a sport detail list: contestant names, overall score,
 * serve markers, video and tracker icons, a favourite star and a time label. fillView sets
 * everything in one pass and ends with refreshFavourite and updateTimeLabel, so the time label and
 * both score texts are written last. updateTimeLabel is public and relies on mItem having been set
 * by an earlier fillView. The static label builders share gameSeconds, which counts elapsed play
 * time from the item's part start timestamp plus its starting minute, and showTimeLabel, which
 * decides when a running mm:ss clock is shown.
 */
package cz.teldedex.sts.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.ViewHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;
import cz.teldedex.sts.tool.StsTool;
import cz.teldedex.sts.tool.UITool;

import java.util.Date;

public class SportDetailLiveItemHolder extends ViewHolder<MatchItem> implements View.OnClickListener {
    MatchItem mItem = null;
    /**
     * Fallback video and tracker icons for an item without a stream or tracker. fillView picks the
     * gray pair for esport items and the blue pair otherwise, and a white icon replaces them when
     * the feature is available.
     */
    int resIdTv = R.drawable._new_icon_live_video_blue;
    int resIdTracker = R.drawable._new_icon_live_tracker_blue;

    TextView contestant1NameText = null;
    TextView contestant2NameText = null;
    View scorePanel = null;
    TextView contestant1ScoreText = null;
    TextView contestant2ScoreText = null;
    TextView timeLabelTextView = null;
    ImageView videoIconImageView = null;
    ImageView trackerIconImageView = null;
    ImageView favouriteImage = null;
    View trackerView = null;
    ImageView contestant1Service = null;
    ImageView contestant2Service = null;

    public SportDetailLiveItemHolder(View contentView) {
        this.contentView = contentView;

        contestant1NameText = (TextView) findView(R.id.contestant1NameText);
        contestant2NameText = (TextView) findView(R.id.contestant2NameText);
        scorePanel = findView(R.id.scorePanel);
        contestant1ScoreText = (TextView) findView(R.id.contestant1ScoreText);
        contestant2ScoreText = (TextView) findView(R.id.contestant2ScoreText);
        timeLabelTextView = (TextView) findView(R.id.timeLabelTextView);
        videoIconImageView = (ImageView) findView(R.id.videoIconImageView);
        trackerIconImageView = (ImageView) findView(R.id.trackerIconImageView);
        favouriteImage = (ImageView) findView(R.id.favouriteImage);
        trackerView = findView(R.id.layout_tracker);
        contestant1Service = (ImageView) findView(R.id.contestant1Service);
        contestant2Service = (ImageView) findView(R.id.contestant2Service);
    }



    @Override
    public void fillView(MatchItem item, int position) {

        // The service icon images are set whenever the holder is bound to another item, so a
        // reused holder shows the serve marker of the item it now shows.
        if(mItem != item){
            contestant1Service.setImageResource(StsTool.showService(item));
            contestant2Service.setImageResource(StsTool.showService(item));
        }

        mItem = item;

        if (mItem.isEsport()) {
            resIdTv = R.drawable._new_icon_live_video_gray;
            resIdTracker = R.drawable._new_icon_live_tracker_gray;
        } else {
            resIdTv = R.drawable._new_icon_live_video_blue;
            resIdTracker = R.drawable._new_icon_live_tracker_blue;
        }

        contestant1NameText.setText(mItem.contestant1Name);
        contestant2NameText.setText(mItem.contestant2Name);

        if (StsTool.showScore(mItem)) {
            scorePanel.setVisibility(View.VISIBLE);
            contestant1ScoreText.setText(mItem.scoreOverall.contestant1);
            contestant2ScoreText.setText(mItem.scoreOverall.contestant2);
        } else {
            // INVISIBLE rather than GONE keeps the panel's space, so rows with and without scores
            // line up.
            scorePanel.setVisibility(View.INVISIBLE);
        }

        // Serve markers appear only for displayType 1 with onService set. onService 1 shows the
        // first marker and 2 the second, and the other marker is made INVISIBLE to keep its space;
        // every other case removes both with GONE.
        if(mItem.onService > 0 && mItem.displayType == 1) {
            contestant1Service.setVisibility(mItem.onService == 1 ? View.VISIBLE : View.INVISIBLE);
            contestant2Service.setVisibility(mItem.onService == 2 ? View.VISIBLE : View.INVISIBLE);
        } else {
            contestant1Service.setVisibility(View.GONE);
            contestant2Service.setVisibility(View.GONE);
        }

        Boolean hasStream = hasStream();
        Boolean hasTracker = StsTool.hasTracker(mItem);

        videoIconImageView.setImageResource(hasStream ? R.drawable._new_icon_live_video_white : resIdTv);
        trackerIconImageView.setImageResource(hasTracker ? R.drawable._new_icon_live_tracker_white : resIdTracker);

        // In kiosk mode the favourite star is hidden. Otherwise the click listener is attached
        // again on each bind, and onClick matches the clicked view against favouriteImage.
        if(App.envrs.isKioskMode){
            favouriteImage.setVisibility(View.GONE);
        } else {
            if (favouriteImage != null)
                favouriteImage.setOnClickListener(this);
        }

        // Both calls run after the score texts above, so the score handling in updateTimeLabel is
        // what the row finally shows.
        refreshFavourite();
        updateTimeLabel();
    }

    @Override
    public void onClick(View v) {
        // Flips the favourite flag on the bound item itself and repaints only the star, without a
        // full rebind.
        if (v == favouriteImage) {
            mItem.favouriteInvert();
            refreshFavourite();
        }
    }

    private void refreshFavourite() {
        favouriteImage.setImageResource(UITool.getFavourite(mItem.isFavourite(), false));
    }

    /**
     * Protected, so a subclass can decide stream availability another way; here it reads the
     * item's hasStream flag.
     */
    protected boolean hasStream() {
        return mItem.hasStream;
    }

    public void updateTimeLabel() {
        // Returning early when the layout has no time label view also skips the score handling
        // below.
        if (timeLabelTextView == null)
            return;

        String timeLabelText = getDetailTimeLabel(mItem);

        // An empty label hides the view with INVISIBLE and clears its text, so a reused row keeps
        // no old label.
        if (Func.isEmpty(timeLabelText)) {
            timeLabelTextView.setVisibility(View.INVISIBLE);
            timeLabelTextView.setText("");
        } else {
            timeLabelTextView.setVisibility(View.VISIBLE);
            timeLabelTextView.setText(timeLabelText);
        }


        // For displayType 0 both scores read "-", replacing what fillView wrote; every other type
        // shows the overall score again.
        if (mItem.displayType == 0) {
            contestant1ScoreText.setText("-");
            contestant2ScoreText.setText("-");
        } else {
            contestant1ScoreText.setText(mItem.scoreOverall.contestant1);
            contestant2ScoreText.setText(mItem.scoreOverall.contestant2);
        }
    }

    /**
     * Builds a short label. When showTimeLabel holds it is a running mm:ss clock, e.g. 3725
     * seconds gives min 62, sec 5 and "62:05". Otherwise it is the part name, replaced by a start
     * time for displayType 0 or a finish time for displayType 2, and an empty result becomes "".
     */
    public static String getTimeLabel(MatchItem item) {
        String timeLabelText;

        if (showTimeLabel(item)) {
            int sec = gameSeconds(item, null);
            int min = sec / 60;
            sec = sec % 60;
            timeLabelText = String.format("%02d", min) + ":" + String.format("%02d", sec);
        } else {
            timeLabelText = item.partName;
            if (item.displayType == 0)
                timeLabelText = App.getStringRes(R.string.start) + " " + item.dateStart.getTime();
            if (item.displayType == 2)
                timeLabelText = App.getStringRes(R.string.finish) + " " + item.dateFinish.getTime();

            if (Func.isEmpty(timeLabelText))
                timeLabelText = "";
        }
        return timeLabelText;
    }

    /**
     * Appends whole minutes to the part name as " / MM'". A running match (showTimeLabel or
     * displayType 1) counts up to now, while displayType 2 counts up to dateFinish, so a finished
     * match keeps its final minute; e.g. 5400 seconds appends " / 90'". Other types return only
     * the part name, or "" when that is empty.
     */
    public static String getDetailTimeLabel(MatchItem item) {
        String timeLabelText = "";

        timeLabelText = item.partName;

        if (showTimeLabel(item) || item.displayType == 1) {
            int sec = gameSeconds(item, null);
            int min = sec / 60;
            timeLabelText += " / " + String.format("%02d", min) + "'";
        } else if (item.displayType == 2) {
            int sec = gameSeconds(item, item.dateFinish.getMillis());
            int min = sec / 60;
            timeLabelText += " / " + String.format("%02d", min) + "'";
        }

        if (Func.isEmpty(timeLabelText))
            timeLabelText = "";

        return timeLabelText;
    }

    /**
     * Returns two lines for a dashboard tile: [0] a heading and [1] a detail. displayType 1 puts a
     * mm:ss clock in [1] when isLive or gameShowTime is non-zero, else [0] takes the przervane
     * string. displayType 2 takes the zakonczony string, and displayType 0 depends on isLive and
     * on how far off dateStart is. Other types keep partName and "".
     */
    public static String[] getDashboardTimeLabel(MatchItem item, boolean isLive) {
        String tData[] = new String[2];

        tData[0] = item.partName;
        tData[1] = "";

        if (item.displayType == 1) {
            if(isLive || item.gameShowTime != 0) {
                int sec = gameSeconds(item, null);
                int min = sec / 60;
                sec = sec % 60;
                tData[1] = String.format("%02d", min) + ":" + String.format("%02d", sec);
            } else {
                tData[0] = App.getStringRes(R.string.przervane);
            }

        } else if (item.displayType == 2) {
            tData[0] = App.getStringRes(R.string.zakonczony);
            tData[1] = "";
        } else if (item.displayType == 0) {
            if (isLive) {
                // A future start inside the isTimeToMinutes(11) window counts down in minutes, and
                // under one minute shows match_delay. A later start today shows the start time,
                // and a later day shows the full date and time. A start already past while live
                // shows match_delay.
                if (item.dateStart.isFuture()) {
                    if (item.dateStart.isTimeToMinutes(11)) {
                        if(item.dateStart.getMinuteToTime() < 1){
                            tData[0] = "";
                            tData[1] = App.getStringRes(R.string.match_delay);
                        }
                        else {
                            tData[0] = "";
                            tData[1] = App.getStringRes(R.string.start_to) + " " + item.dateStart.getMinuteToTime() + " " + App.getStringRes(R.string.minute_short);
                        }
                    } else if (item.dateStart.isToday()) {
                        tData[0] = "";
                        tData[1] = App.getStringRes(R.string.start_at) + " " + item.dateStart.getTime();
                    } else {
                        tData[0] = DateTime.getFullDate(new Date(item.dateStart.getMillis()));
                        tData[1] = item.dateStart.getTime();
                    }
                } else {
                    tData[0] = "";
                    tData[1] = App.getStringRes(R.string.match_delay);
                }
            } else {
                tData[0] = "";
                tData[1] = App.getStringRes(R.string.not_started);
            }
        }

        return tData;
    }

    /**
     * Returns seconds elapsed since timestampStartGameParts plus gamePartsStartingMinute in
     * seconds; each part counts as zero when missing, and the elapsed part also when the timestamp
     * is not positive. A given currentTime is read as milliseconds, and if it cannot be cast to
     * long the current time is used instead. Example: a part started 90 s ago with starting minute
     * 45 gives 90 + 2700 = 2790.
     */
    protected static int gameSeconds(MatchItem item, Object currentTime) {
        int startSec = 0;
        long startTS = 0;
        long now = 0;
        long delta = 0;
        int startGaneMinute = 0;

        if (item.timestampStartGameParts != null) {
            startTS = item.timestampStartGameParts.getMillis();

            if(startTS > 0) {
                if(currentTime !=null)
                    try {
                        now = (long) currentTime;
                        delta = (now - startTS) / 1000;
                    }
                    catch (Exception e){
                        now = DateTime.getNow();
                        delta = (now - startTS) / 1000;
                    }
                else
                {
                    now = DateTime.getNow();
                    delta = (now - startTS) / 1000;
                }
                // A timestamp in the future gives a negative delta; showTimeLabel rejects any
                // negative total.
                startSec = (int) delta;
            }
        }

        if (item.gamePartsStartingMinute != null) {
            startGaneMinute = item.gamePartsStartingMinute;
        }

        return startSec + startGaneMinute * 60;
    }

    /**
     * A clock is shown only when gameShowTime is non-zero, displayType is 1, both timing fields
     * exist and the total from gameSeconds is non-negative and below 6000 seconds (under 100
     * minutes). For example, 5999 passes as "99:59" and 6000 fails.
     */
    protected static boolean showTimeLabel(MatchItem item) {
        int sec = gameSeconds(item, null);
        if(item.gameShowTime == 0)
            return false;
        int min = sec / 60;
        int secOfMinute = sec % 60;
        return (secOfMinute >= 0 && min >= 0 && item.timestampStartGameParts != null && item.gamePartsStartingMinute != null && item.displayType == 1 && sec<6000);
    }


}
