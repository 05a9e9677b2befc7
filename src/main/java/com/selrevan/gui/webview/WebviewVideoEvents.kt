/*
 * Forwards sound and playback events of videos on a WebView page to a Kotlin callback. A
 * JavaScript interface pushes each event into a shared flow, and a debounced collector passes on
 * only the last event of each burst. A script that is re-run on a timer attaches listeners to the
 * page's videos. Both the collector and the timer are tied to coroutine scopes, so they stop when
 * those scopes are cancelled.
 */
package com.selrevan.gui.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cz.teldedex.sts.intervalTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.intellij.lang.annotations.Language
import kotlin.time.Duration.Companion.milliseconds

/**
 * Interval in milliseconds, if two events are received in this interval, just the last one is processed
 */
private const val DEBOUNCE_TIMEOUT = 500L

/**
 * On WebView page inject a listener to video sound events.
 */
suspend fun listenToVideoSoundEventsInWebview(
    lifecycleOwner: LifecycleOwner,
    webView: WebView,
    onVideoSoundEvent: (WebViewVideoEventsWebAppInterface.VideoEvent)->Unit
) {
    // WebView methods must be called on the main thread. withContext waits for its child
    // coroutines, and the collector below never completes, so this suspend function does not
    // return until its caller is cancelled.
    withContext(Dispatchers.Main) {
        // With no replay or buffer, an event emitted while no collector is subscribed is lost.
        val flow = MutableSharedFlow<WebViewVideoEventsWebAppInterface.VideoEvent>()
        launch {
            // For example, with events at 0, 200 and 900 ms, the 0 ms event is dropped, the 200 ms
            // event is delivered at 700 ms and the 900 ms event at 1400 ms.
            flow.debounce(timeoutMillis = DEBOUNCE_TIMEOUT).collect {
                onVideoSoundEvent(it)
            }
        }
        // The name given here must match the appInterface object that the injected script calls.
        webView.addJavascriptInterface(
            WebViewVideoEventsWebAppInterface { videoEvent ->
                lifecycleOwner.lifecycleScope.launch {
                    // Each event is emitted from its own coroutine in the lifecycle scope, so no
                    // events are emitted once that scope is cancelled.
                    flow.emit(videoEvent)
                }
            },
            "appInterface",
        )
        // Polling starts only after the interface is registered, and this call returns at once
        // because it only launches a coroutine.
        poolInjectJsListenToVideoEvents(lifecycleOwner, webView)
    }
}

/**
 * Re-injects the listener script every 250 ms
 */
private fun poolInjectJsListenToVideoEvents(lifecycleOwner: LifecycleOwner, webView: WebView) {
    // The timer lives in the lifecycle scope, so re-injection stops when that lifecycle is
    // destroyed.
    lifecycleOwner.lifecycleScope.launch {
        // Each tick rescans the page for videos added since the last tick. Because of the script's
        // videosMap guard, only unseen videos get listeners.
        intervalTimer(period = 250.milliseconds).collect {
            // The script sends VOLUME on every volumechange. It also sends MUTED when the muted
            // flag changes, or when the volume crosses zero while the flag is unchanged. For
            // example, volume 0.3 to 0.0 while unmuted sends MUTED with true.
            webView.evaluateJavascript(LISTEN_TO_VIDEO_EVENTS_JS, null)
        }
    }
}

/**
 * This tag is interpolated into the script's console.log prefixes, so changing it changes those
 * log lines.
 */
const val WVE_TAG = "WebViewVideoEvents"

/**
 * This JS injected runs on all video found on page.
 * Because of the global page JS variable videosMap, repeated injections
 * subscribe only to videos that were not seen before.
 */
@SuppressLint("JavascriptInterface")
@Language("JavaScript")
internal const val LISTEN_TO_VIDEO_EVENTS_JS = """
            function notifyAndUpdateVideoPausedState(videosMap, video, paused) {
                currentState = videosMap.get(video);
                currentState.paused = paused;
                appInterface.onVideoSoundEvent("PAUSED", video.src, paused, video.muted, video.volume)
            }

            function findVideoAndSubscribeToEvents() {
                document.querySelectorAll('video').forEach((video) => {

                    if (!videosMap.has(video)) {
                        console.log("$WVE_TAG:", "Video found, video.src=", video.src);

                        videosMap.set(video, { "muted": video.muted, "paused": video.paused });
                        console.log("$WVE_TAG:", "videosMap.entries = ", [...videosMap.entries()]);
                        // notify on video found first time
                        notifyAndUpdateVideoPausedState(videosMap, video, video.paused);


                        //listen to volume change
                        video.addEventListener('volumechange', event => {
                            appInterface.onVideoSoundEvent("VOLUME", video.src, video.paused, video.muted, video.volume)

                            currentState = videosMap.get(video);
                            if (currentState.muted != video.muted) {
                                currentState.muted = video.muted;
                                appInterface.onVideoSoundEvent("MUTED", video.src, video.paused, video.muted, video.volume)
                            } else {
                                if (currentState.muted) {
                                    if (video.volume != 0.0) {
                                        currentState.muted = false;
                                        appInterface.onVideoSoundEvent("MUTED", video.src, video.paused, false, video.volume)
                                    }
                                } else {
                                    if (video.volume == 0.0) {
                                        currentState.muted = true;
                                        appInterface.onVideoSoundEvent("MUTED", video.src, video.paused, true, video.volume)
                                    }
                                }
                            }
                        });


                        //listen to pause / play events
                        video.addEventListener('pause', event => {
                            notifyAndUpdateVideoPausedState(videosMap, video, true)
                        });
                        video.addEventListener('play', event => {
                            notifyAndUpdateVideoPausedState(videosMap, video, false)
                        });
                    }

                });
            }
            // console.log("$WVE_TAG:", "script loaded");

            //in case multiple script injection define global var only once
            videosMap = typeof(videosMap) == 'undefined' ? new Map() : videosMap;

            findVideoAndSubscribeToEvents();
        """
