/*
 * UIVideo is a controller-less PlayerView that streams HLS through ExoPlayer and forwards
 * timeline, loading and error events to one Listener. setVideoUrl releases any previous player,
 * then builds a fresh player and data source, attaches the event listener and prepares the stream.
 * videoStart then starts playback, and videoStop releases the player. The mute flag lives in
 * isVideoMute, starts from Func.isBetgamesSoundMuted(), and is applied again to each new player.
 */
package cz.teldedex.sts.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.ui.PlayerView;

import cz.teldedex.sts.Func;

public class UIVideo extends PlayerView {
    private ExoPlayer player;
    private Listener mListener = null;
    /**
     * Updated by every mute call and applied to the next player that setVideoUrl builds.
     */
    public boolean isVideoMute = false;

    public interface Listener{
        void onTimeLine(Player player);
        void onPrepared();
        void onError(PlaybackException error);
    }

    private final Player.Listener events = new Player.Listener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int i) {
            Player player = UIVideo.this.getPlayer();
            if (player != null) {
                if (mListener != null) mListener.onTimeLine(player);
            }
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            // Fires each time loading begins, not only on first readiness, so onPrepared may be
            // called several times per stream.
            if (mListener != null && isLoading) mListener.onPrepared();
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            if (mListener != null) mListener.onError(error);

        }

    };

    public UIVideo(Context context) {
        super(context);
        init();
    }

    public UIVideo(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init(){
        isVideoMute = Func.isBetgamesSoundMuted();
        setUseController(false);
    }

    public void setVideoUrl(String url) {
        // The old player has to be released before the new one replaces it on the view.
        videoStop();
        Uri videoUri = Uri.parse(url);

        player = new ExoPlayer.Builder(getContext()).build();

        // HTTP requests carry a user agent built by Util.getUserAgent from the given name.
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(
                getContext(),
                new DefaultHttpDataSource.Factory().setUserAgent(
                        Util.getUserAgent(getContext(), "BETGAMES CLIENT")
                )
        );

        HlsMediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(videoUri));

        setPlayer(player);
        getPlayer().addListener(events);
        // Resets the playback position but keeps the player state.
        player.prepare(mediaSource, true, false);
        mute(isVideoMute);
    }

    public void setVideoListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Does nothing before setVideoUrl or after videoStop, since getPlayer() is then null.
     */
    public void videoStart() {
        Player player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void mute(boolean isMute) {
        isVideoMute = isMute;
        if (player != null) player.setVolume(isMute ? 0f : 1f);
    }

    /**
     * Changes the volume only while the global setting is unmuted, so it can never unmute a stream
     * the user has muted.
     */
    public void pauseSound(boolean isMute){
        boolean isBetGamesVideoSoundMuted = Func.isBetgamesSoundMuted();
        if(!isBetGamesVideoSoundMuted) mute(isMute);
    }

    public void videoStop() {
        Player player = getPlayer();
        if (player != null) {
            player.setPlayWhenReady(false);
            player.release();
            setPlayer(null);
        }
    }


}
