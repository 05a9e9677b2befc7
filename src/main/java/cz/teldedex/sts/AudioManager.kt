package cz.teldedex.sts

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber

private var videoAudioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

private var audioRequestsFlow: MutableSharedFlow<Boolean>? = null

private val stopAudioFocusObserver = object : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        GlobalScope.launch(Dispatchers.Main) {
            // Stopping sends false through the same debounced flow, so focus is abandoned
            // 2 s later unless a newer request arrives.
            audioRequestsFlow?.emit(false)
        }
    }
}

/**
 * Allows request/abandon audio focus
 *
 * Invocation of this function is handled ignoring duplicates.
 * If current focus is equal to the next it event will be ignored
 *
 * @param focus - next audio focus
 */
fun AudioManager.requestAudioFocusForVideoIfChanged(lifecycle: Lifecycle, focus: Boolean) {
    // The flow is created only once; the shared onStop observer is added to every lifecycle passed
    // here (adding it again to the same lifecycle is ignored).
    if (audioRequestsFlow == null) {
        audioRequestsFlow = initAudioRequestFlow(this)
    }
    lifecycle.coroutineScope.launch(Dispatchers.Main) {
        lifecycle.addObserver(stopAudioFocusObserver)
        // The replay cache holds the last emitted value, so an identical request is dropped;
        // before any emit it is empty and the first request always passes.
        val currentFocus = audioRequestsFlow?.replayCache?.lastOrNull() == focus
        if (!currentFocus) {
            audioRequestsFlow?.emit(focus)
        }
    }
}

private fun initAudioRequestFlow(
    audioManager: AudioManager
): MutableSharedFlow<Boolean> {
    val audioRequestDebounceTimeMillis = 2000L
    val builder = MutableSharedFlow<Boolean>(replay = 1)
    GlobalScope.launch {
        // Only the last value of a burst reaches the system: true then false within 2000 ms
        // applies only false.
        builder.debounce(audioRequestDebounceTimeMillis).collect { focus ->
            requestAudioFocusForVideo(audioManager, focus)
        }
    }
    return builder
}

/**
 * Applies needed audio focus based on API level
 *
 * @param focus - next audio focus
 */
fun requestAudioFocusForVideo(audioManager: AudioManager, focus: Boolean) {
    Timber.tag("AudioManager").i("requestAudioFocusForVideo() called with: focus = [$focus]")
    // AudioFocusRequest exists only from API 26 (O).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        requestAudioFocusForVideoApi26Plus(audioManager, focus)
    } else {
        requestAudioFocusForVideoApi25(focus, audioManager)
    }
}

/**
 * Handles abandon/request audio focus for API 25 and below
 *
 * @param needMute - next audio focus
 * @see AudioManager.requestAudioFocus
 * @see AudioManager.abandonAudioFocus
 */
@Deprecated("Only for API 25 and below", ReplaceWith("requestVideoAudioFocus"))
private fun requestAudioFocusForVideoApi25(needMute: Boolean, audioManager: AudioManager) {
    if (needMute) {
        // Focus changes are ignored; the listener is kept because abandoning needs this same
        // instance.
        videoAudioFocusListener = AudioManager.OnAudioFocusChangeListener {}
        audioManager.requestAudioFocus(
            videoAudioFocusListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        )
    } else {
        audioManager.abandonAudioFocus(videoAudioFocusListener)
        videoAudioFocusListener = null
    }
}

private var videoAudioRequestFocus: AudioFocusRequest? = null

/**
 * Handles abandon/request audio focus for API 26 and above
 *
 * @param focus - next audio focus
 * @see AudioManager.requestAudioFocus
 * @see AudioManager.abandonAudioFocusRequest
 * @see videoWithSpeechAudioRequestFocus
 */
@RequiresApi(Build.VERSION_CODES.O)
private fun requestAudioFocusForVideoApi26Plus(audioManager: AudioManager, focus: Boolean) {
    if (focus) {
        videoAudioRequestFocus = videoWithSpeechAudioRequestFocus()
        audioManager.requestAudioFocus(videoAudioRequestFocus!!)
    } else if (videoAudioRequestFocus != null) {
        // Abandoning needs the same AudioFocusRequest object that was requested, so it is kept
        // until released; false with no pending request does nothing.
        audioManager.abandonAudioFocusRequest(videoAudioRequestFocus!!)
        videoAudioRequestFocus = null
    }
}

/**
 * Creates video audio request
 *
 * @see AudioFocusRequest
 * @see mediaWithSpeechAudioAttributes
 * @see AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
 */
@RequiresApi(Build.VERSION_CODES.O)
fun videoWithSpeechAudioRequestFocus(): AudioFocusRequest =
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        .setAudioAttributes(mediaWithSpeechAudioAttributes())
        .build()

/**
 * Creates media with speech audio attributes
 *
 * @see AudioAttributes
 * @see AudioAttributes.USAGE_MEDIA
 * @see AudioAttributes.CONTENT_TYPE_SPEECH
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun mediaWithSpeechAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
    .setUsage(AudioAttributes.USAGE_MEDIA)
    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
    .build()

@Suppress("DEPRECATION")
val Context.audioManager: AudioManager
    get() = getSystemService(Context.AUDIO_SERVICE) as AudioManager
