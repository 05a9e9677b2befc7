/*
 * Drives the info strip above a BetGames video: match number, a betting countdown, a progress bar
 * and a mute toggle. refreshData stores the match and calls setTime, which takes the nearest
 * future start time from getCloseStTime and resets the countdown. A runnable posted on the
 * progress bar ticks once a second, updating state text, counter and progress, and disables the
 * main opportunity once time runs out. A lifecycle observer pauses the ticking while the fragment
 * is stopped, and show can move the ticking output onto another holder's views and back.
 */
package cz.teldedex.sts.betgames;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cz.teldedex.lib.base.UIHolder;
import cz.teldedex.lib.model.MatchItem;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.util.DateTime;
import cz.teldedex.sts.App;
import cz.teldedex.sts.AudioManagerKt;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.fragment.BetGamesFragment;

import java.util.ArrayList;

/**
 * Podrobně popisující box s videem. Name, state, counter a další...
 */
public class BetGamesVideoInfoHolder extends UIHolder implements View.OnClickListener {

    // Container
    private BetGamesFragment mFragment;
    /**
     * Set by refreshData; until then setTime does nothing and each tick only reposts itself.
     */
    private MatchItem matchItem;

    // Views
    private TextView textViewNumber, textViewState, textViewCounter, textViewStateTemp, textViewCounterTemp;
    /**
     * progressBar, textViewState and textViewCounter are the views the runnable currently writes
     * to and may point at external views after show(false); the Temp fields always keep this
     * holder's own views so show(true) can switch back.
     */
    private ProgressBar progressBar, progressBarTemp;
    private ImageView imageMute;

    // Variables
    private int matchTimeSeconds;
    /**
     * Start time the countdown targets; setTime compares against it so a refresh with the same
     * nearest time does not restart the countdown.
     */
    private DateTime matchDateTime;

    public BetGamesVideoInfoHolder(BetGamesFragment fragment, View v) {
        this.contentView = v;
        mFragment = fragment;

        imageMute = (ImageView) findView(R.id.image_betgames_video_mute);
        imageMute.setOnClickListener(this);
        textViewNumber = (TextView) findView(R.id.textview_betgames_video_info_number);
        textViewState = (TextView) findView(R.id.text_betgames_video_info_state);
        textViewStateTemp = textViewState;
        textViewCounter = (TextView) findView(R.id.text_betgames_video_info_counter);
        textViewCounterTemp = textViewCounter;
        progressBar = (ProgressBar) findView(R.id.progressbar_betgames_video_info);
        progressBarTemp = progressBar;

        // Starts the one-second loop at once, before any lifecycle event arrives.
        progressBar.postDelayed(runnable, 1000);

        // Stops the loop while the fragment is stopped and restarts it when it starts again.
        mFragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_START) {
                    // Removing first keeps a repeated ON_START from leaving two loops posted.
                    stopTicking();
                    progressBar.postDelayed(runnable, 1000);
                } else if (event == Lifecycle.Event.ON_STOP) {
                    stopTicking();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    stopTicking();
                    // Unregisters so this observer is not called again after the fragment is
                    // destroyed.
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    private void stopTicking() {
        // The runnable reposts itself on whichever bar progressBar points to at that moment, which
        // after show() may be this holder's bar or an external one, so callbacks are removed from
        // both.
        progressBarTemp.removeCallbacks(runnable);
        progressBar.removeCallbacks(runnable);
    }

    /**
     * Data pro video a nastavne zvuku
     */
    public void refreshData(MatchItem matchItem) {
        // Uloz si match
        this.matchItem = matchItem;

        // Mute
        muteVideo(Func.isBetgamesSoundMuted());

        // Cas
        setTime();
    }

    @Override
    public void refreshView() {
        // Mute
        imageMute.setVisibility(View.VISIBLE);
        // The icon follows the video holder's current mute flag, not the saved setting.
        imageMute.setImageResource((mFragment.mVideoHolder.isVideoMute ? com.selrevan.gui.R.drawable._new_icon_sound_disable : com.selrevan.gui.R.drawable._new_icon_sound_enable));
    }

    public void setTime() {
        if (matchItem != null) {
            // Nastav nadpis
            textViewNumber.setText("# " + matchItem.contestant1Name);

            // Seznam casu
            if (!matchItem.matchTimes.isEmpty()) {
                // Spravny
                DateTime time = getCloseStTime(matchItem.matchTimes);

                // Je to stejny, tak netreba menit
                if (matchDateTime == null || !matchDateTime.equals(time)) {
                    // Zmena casu
                    matchDateTime = time;

                    // Nastavni
                    matchTimeSeconds = (int) ((time.getMillis() - System.currentTimeMillis()) / 1000);
                    // Example: a start time 30 s ahead gives matchTimeSeconds 30 and the runnable
                    // counts startSecond 1 to 30 against it; the bar is set full here and the
                    // first tick drops it to 3.
                    startSecond = 0;

                    // Progressbar
                    progressBar.setProgress(100);
                }
            }
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Progress
            startSecond++;
            // With matchTimeSeconds 30 and startSecond 15 this gives progressSecond 3.33, progress
            // 50 and timeLeft 15.
            double progressSecond = 100.0 / matchTimeSeconds;
            int progress = (int) (progressSecond * startSecond);
            int timeLeft = matchTimeSeconds - startSecond;

            // Nastav
            if (matchItem != null) {
                // Kdyz bezi odpocet pro sazky
                if (timeLeft >= 0 && matchItem.betGamesShowTimer()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The animated overload exists only from API level 24, so older devices
                        // set progress without animation.
                        progressBar.setProgress(progress, true);
                    } else {
                        progressBar.setProgress(progress);
                    }

                    // State
                    setText(textViewState, R.string.bg_place_bets);
                    textViewCounter.setText(timeLeft + "");
                } else {
                    // State
                    if (matchItem.isResultState()) {
                        setText(textViewState, R.string.bg_please_check);
                    } else {
                        setText(textViewState, R.string.bg_please_wait);
                    }
                    textViewCounter.setText("-");
                    progressBar.setProgress(100);

                    // Once the countdown is over, each tick rechecks the match times so a new
                    // countdown starts when a later start time becomes the nearest.
                    setTime();
                }

                // Kdyz je cas mensi nebo roven 0 dej vsem disable
                if (timeLeft <= 0) {
                    // At timeLeft 0 and on every later tick the main opportunity is marked with
                    // active 2 and both the match list and the video odds are redrawn.
                    if (matchItem.mainOppty != null) {
                        matchItem.mainOppty.active = 2;
                        mFragment.mAdapter.refreshView();
                        mFragment.refreshVideoOdd();
                    }
                }
            }

            // Reposting on the current progressBar keeps the loop alive even with no match set;
            // only stopTicking ends it.
            progressBar.postDelayed(this, 1000);
        }
    };
    /**
     * Seconds elapsed since setTime last reset the countdown; the runnable reads it even though it
     * is declared below.
     */
    private int startSecond;

    /**
     * Vrati nejblizsi cas
     */
    public static DateTime getCloseStTime(ArrayList<DateTime> times) {
        // Pracuj na kopii seznamu
        ArrayList<DateTime> clone = new ArrayList<>(times);
        long currentTimeMillis = System.currentTimeMillis();
        DateTime st = new DateTime();

        // Only times strictly after now count: the first seeds st and later ones replace it when
        // closer. Example: now 1000 ms with times 500, 4000 and 2500 yields 2500. With no future
        // time the freshly created DateTime is returned unchanged.
        for (DateTime time : clone) {
            if (time.getMillis() - currentTimeMillis > 0) {
                if (st.isEmpty()) st = time;

                if ((time.getMillis() - currentTimeMillis) < (st.getMillis() - currentTimeMillis)) {
                    st = time;
                }
            }
        }

        return st;
    }

    public void show(boolean show, TextView textViewState, TextView textViewCounter, ProgressBar progressBar) {
        // Show?
        if (show) {
            // Vrat vlastni views a prevezmi data
            this.textViewCounter = textViewCounterTemp;
            this.textViewState = textViewStateTemp;
            this.progressBar = progressBarTemp;

            // Carry the counter and progress over from the views used while hidden so the
            // countdown continues without a jump.
            this.textViewCounter.setText(textViewCounter.getText());
            this.progressBar.setProgress(progressBar.getProgress());
        } else {
            // Uloz data
            textViewCounter.setText(this.textViewCounter.getText());
            progressBar.setProgress(this.progressBar.getProgress());

            // Uloz novy
            this.textViewCounter = textViewCounter;
            // From here the runnable and setTime write to the passed views while this holder's own
            // strip is hidden.
            this.textViewState = textViewState;
            this.progressBar = progressBar;
        }

        // Show
        contentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == imageMute) {
            // Toggles relative to the video holder's current state; muteVideo also swaps the icon,
            // saves the choice as 0 for muted and 1 for sound on, and asks for audio focus only
            // when sound is turned on.
            muteVideo(!mFragment.mVideoHolder.isVideoMute);
            CrashlyticsHelper.INSTANCE.buttonClicked("BetGamesVideoInfoHolder_imageMute");
        }
    }

    /**
     * Ztisi nebo odztlumi video
     *
     * @param b true - ztlum
     */
    public void muteVideo(boolean b) {
        // Ztlum
        mFragment.mVideoHolder.mute(b);

        // Ikonka
        imageMute.setImageResource(b ? com.selrevan.gui.R.drawable._new_icon_sound_disable : com.selrevan.gui.R.drawable._new_icon_sound_enable);

        // Zapamatuj si jak to bylo posledni volbou
        App.setting.saveInteger("last_mute_betgames", b ? 0 : 1);

        // Audio focus pro video
        AudioManagerKt.requestAudioFocusForVideoIfChanged((AudioManager) App.screen.getSystemService(Context.AUDIO_SERVICE), mFragment.getLifecycle(), !b);
    }
}
