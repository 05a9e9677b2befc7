package com.selrevan.choice.betgames

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selrevan.gui.webview.WebViewVideoEventsWebAppInterface
import com.selrevan.gui.webview.listenToVideoSoundEventsInWebview
import cz.teldedex.sts.Func
import cz.teldedex.sts.betgames.BetGamesVideoInfoHolder
import cz.teldedex.sts.audioManager
import cz.teldedex.sts.requestAudioFocusForVideoIfChanged
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object BetGamesVideo {
    /**
     * Lets Java callers call this without going through INSTANCE.
     */
    @JvmStatic
    fun onVideoSoundPlayedInWebviewMuteLiveBetgamesSoundOrRestoreItsLastMutedState(
        context: Context, webView: WebView, videoInfoHolder: BetGamesVideoInfoHolder, lifecycleOwner: LifecycleOwner
    ) {
        val io = Dispatchers.IO
        lifecycleOwner.lifecycleScope.launch(io) {
            // record user's own volume configuration to be able to restore the setting when needed
            var lastBetgamesSoundMuted = Func.isBetgamesSoundMuted()
            // handles one video event at a time, in arrival order
            val eventMutex = Mutex()

            listenToVideoSoundEventsInWebview(lifecycleOwner, webView) { event ->
                lifecycleOwner.lifecycleScope.launch(io, start = CoroutineStart.UNDISPATCHED) {
                  eventMutex.withLock {
                    // Events other than PAUSED and MUTED are ignored.
                    when (event.name) {
                        // webview video was paused or its mute state changed
                        WebViewVideoEventsWebAppInterface.VideoEventName.PAUSED,
                        WebViewVideoEventsWebAppInterface.VideoEventName.MUTED -> {
                            // update the remembered mute setting
                            lastBetgamesSoundMuted = muteLiveBetgamesSoundOrRestoreItsLastMutedState(
                                videoInfoHolder,
                                lastBetgamesSoundMuted,
                                event
                            )

                            // update our desired audio focus
                            val playedAudioWithAnyMuteState = !event.paused && !event.muted
                            // Focus is wanted only while the webview video is both playing and
                            // unmuted.
                            context.audioManager.requestAudioFocusForVideoIfChanged(
                                lifecycleOwner.lifecycle, playedAudioWithAnyMuteState
                            )
                        }
                        else -> Unit
                    }
                  }
                }
            }
        }
    }

    /**
     * When the webview video is paused, restore the live game's last muted state; otherwise mute the live game
     * while the webview video plays sound and unmute it when the webview video is muted.
     * @return the last muted state
     */
    private suspend fun muteLiveBetgamesSoundOrRestoreItsLastMutedState(
        videoInfoHolder: BetGamesVideoInfoHolder,
        lastMuted: Boolean,
        event: WebViewVideoEventsWebAppInterface.VideoEvent,
        io: CoroutineDispatcher = Dispatchers.IO,
        main: CoroutineDispatcher = Dispatchers.Main,
        getLastMutedState: () -> Boolean = { Func.isBetgamesSoundMuted() },
    ): Boolean = withContext(io) {
        // A pause takes precedence over the mute flag, and the remembered state is returned
        // unchanged.
        if (event.paused) {
            // webview video isn't playing; restore the live game's last muted state
            withContext(main) {
                // muteVideo is always called on the main dispatcher, while the settings read runs
                // on IO.
                videoInfoHolder.muteVideo(lastMuted)
            }
            return@withContext lastMuted
        }

        // The user's setting is re-read only while the webview plays sound; a muted event keeps
        // the value from the last read.
        val freshlyLastMuted = if (!event.muted) {
            // webview video plays sound; remember the user's current setting
            getLastMutedState()
        } else {
            // keep the last remembered state
            lastMuted
        }

        // mute the live game while the webview video plays sound, unmute it otherwise
        withContext(main) {
            // The live game's mute is the inverse of the webview's: a webview playing sound (muted
            // = false) mutes the live game, and a muted webview unmutes it rather than restoring
            // the remembered state.
            videoInfoHolder.muteVideo(!event.muted)
        }

        return@withContext freshlyLastMuted
    }
}
