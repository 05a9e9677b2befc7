/*
 * Plays a video in Compose by hosting a media3 PlayerView inside an AndroidView. The PlayerView is
 * backed by an ExoPlayer that VideoPlayer builds once and releases when it leaves composition.
 * applyTypeToPlayer hands the URL to the player as a plain media item for Source or as an HLS
 * source for Stream. setupPlayer wires the view and adds a listener that ends loading and resizes
 * the view once the player reports ready. Volume and reloading on a URL change are driven from
 * composition state, with sound and live-badge overlays on top; a separate dialog offers a choice
 * among four qualities.
 */
package com.selrevan.design.components.layout

import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.network.VideoQuality
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.blue300
import com.selrevan.design.theme.neutral0
import com.selrevan.design.theme.neutral400Alpha50
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.orange400
import com.selrevan.design.theme.stsTypography
import com.selrevan.gui.R

/**
 * Height in dp of the spinner box; setupPlayer also multiplies it by the density truncated to an
 * integer to size the hidden view, so density 3.0 gives 660 px.
 */
const val DEFAULT_VIDEO_LOADING_BOX_HEIGHT = 220

/**
 * soundOn null yields volume 0 and hides the sound button, as does a null onSoundIconClick.
 * quality is only passed back through onQualityChanged, and only when playback fails.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    type: VideoType,
    modifier: Modifier = Modifier,
    liveBadgeModifier: Modifier = Modifier.padding(16.dp),
    repeatMode: Int = Player.REPEAT_MODE_OFF,
    soundOn: Boolean? = null,
    onSoundIconClick: OnSoundIconClick? = OnSoundIconClick {},
    quality: VideoQuality? = null,
    onQualityChanged: ((VideoQuality?) -> Unit)? = null,
    videoSurfaceViewPostTransformation: ((View, Int, Int) -> Unit)? = null,
    showControls: Boolean = true,
) {
    // In previews and layout inspection no player is created; only an orange 220 dp box is drawn.
    if (LocalInspectionMode.current) {
        Box(
            modifier =
                modifier.background(orange400)
                    .height(220.dp),
        )
        return
    }
    val context = LocalContext.current
    // Built once with the first type, volume and repeat mode. Later type and soundOn changes reach
    // it only through the effects below; repeatMode is read only here.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            applyTypeToPlayer(type)
            volume = setVolume(soundOn)
            this.repeatMode = repeatMode
            playWhenReady = true
            prepare()
        }
    }
    // True until setupPlayer's listener sees STATE_READY, and set back to true whenever the URL
    // changes.
    var loading by remember { mutableStateOf(true) }
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs once, so the view keeps the player, quality and onQualityChanged
        // exactly as they were when it was created.
        AndroidView(
            factory = {
                PlayerView(context).apply {
                    setupPlayer(
                        this, player, videoSurfaceViewPostTransformation,
                        { loading = it },
                        { onQualityChanged?.invoke(quality) },
                    )
                }
            },
        )
        if (showControls) {
            PlayerControls(soundOn, onSoundIconClick, type, liveBadgeModifier)
        }
        // Drawn over the PlayerView while the view is still GONE, giving the Box a fixed 220 dp
        // height until playback is ready.
        if (loading) {
            Box(
                modifier = Modifier
                    .height(220.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    }

    // Keyed on Unit, so the remembered player is released only when VideoPlayer leaves
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }
    // Also runs on first composition, repeating the volume set in the builder; null or false gives
    // 0, true gives 1.
    LaunchedEffect(soundOn) {
        player.volume = setVolume(soundOn)
    }

    // Keyed on the URL only, so a new VideoType with the same url does not reload. It also runs on
    // first composition, setting the builder's media again.
    LaunchedEffect(type.url) {
        loading = true
        player.applyTypeToPlayer(type)
    }
}

/**
 * The sound button sits at the bottom end and shows only when both soundOn and its callback are
 * non-null. The live badge shows at the top end for Stream, using the caller's liveBadgeModifier.
 */
@Composable
private fun BoxScope.PlayerControls(
    soundOn: Boolean?,
    onSoundIconClick: OnSoundIconClick?,
    type: VideoType,
    modifier: Modifier = Modifier,
) {
    if (soundOn != null && onSoundIconClick != null) {
        IconButton(
            onClick = { onSoundIconClick.invoke() },
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(8.dp),
        ) {
            Icon(
                painter =
                    if (soundOn) {
                        painterResource(R.drawable._new_icon_sound_enable)
                    } else {
                        painterResource(R.drawable._new_icon_sound_disable)
                    },
                contentDescription = null,
            )
        }
    }
    if (type is VideoType.Stream) {
        Image(
            painterResource(R.drawable.ic_badge_live),
            null,
            modifier =
                modifier.align(
                    alignment = Alignment.TopEnd,
                ),
        )
    }
}

/**
 * Maps the three-state flag to a player volume, where only true is audible.
 */
private fun setVolume(soundOn: Boolean?) = if (soundOn == true) 1f else 0f

/**
 * Sets up a freshly made PlayerView for the player and adds a listener that drives loading. The
 * view starts GONE with its built-in controls off, so only the Compose overlays appear.
 */
@OptIn(UnstableApi::class)
private fun setupPlayer(
    view: PlayerView,
    exoPlayer: ExoPlayer,
    videoSurfaceViewPostTransformation: ((View, Int, Int) -> Unit)?,
    setLoading: (Boolean) -> Unit,
    refresh: () -> Unit,
) {
    view.hideController()
    view.useController = false
    view.visibility = View.GONE
    view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    view.player = exoPlayer
    if (videoSurfaceViewPostTransformation != null) {
        // The transform is posted so that it runs after the current layout pass, when the view's
        // width and height have been assigned.
        view.videoSurfaceView?.let { surface ->
            surface.post {
                videoSurfaceViewPostTransformation(
                    surface,
                    view.width,
                    view.height,
                )
            }
        }
    }
    // Reserves the spinner box height in pixels before the first frame; the density is truncated
    // to an integer before the multiply.
    view.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, DEFAULT_VIDEO_LOADING_BOX_HEIGHT * view.resources.displayMetrics.density.toInt())

    // The listener is added each time this view is set up and is not removed in this code, so it
    // lives until the player is released.
    exoPlayer.addListener(
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Only STATE_READY changes the view: it becomes visible with wrap-content height,
                // and loading turns false. Other states, such as buffering or ended, leave the
                // view as it is.
                if (playbackState == Player.STATE_READY) {
                    view.player = exoPlayer
                    view.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    view.visibility = View.VISIBLE
                    setLoading(false)
                }
            }

            // On any playback error, the caller's quality callback gets the quality captured when
            // the view was created, so the caller can react, for example by changing type.
            override fun onPlayerError(error: PlaybackException) {
                refresh()
                super.onPlayerError(error)
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {
                // The surface height reported by the player, in pixels, becomes the layout height,
                // while the width stays MATCH_PARENT.
                view.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, height)
                super.onSurfaceSizeChanged(width, height)
            }
        },
    )
}

/**
 * A tappable label at the top start shows the current quality, and tapping it opens a dialog that
 * reports the pick only on confirm. With a null callback the label still shows, but the dialog
 * never opens.
 */
@Composable
private fun BoxScope.DebugVideoQualityMenu(
    quality: VideoQuality,
    onQualityChanged: ((VideoQuality) -> Unit)?,
) {
    var shown by remember { mutableStateOf(false) }
    Box(
        modifier =
            Modifier
                .padding(4.dp)
                .background(orange400.copy(alpha = 0.3f), RoundedCornerShape(4.dp))
                .align(Alignment.TopStart)
                .clickable {
                    shown = true
                },
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            quality.toNumericString(),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = neutral0,
            style = stsTypography.body1,
        )
    }
    if (shown && onQualityChanged != null)
        Dialog(onDismissRequest = { shown = false }) {
            // The pending choice starts from quality each time the dialog content composes.
            // Dismissing without confirming discards it, since the state leaves composition with
            // the dialog.
            val (selectedOption, onOptionSelected) = remember { mutableStateOf(quality) }
            Column(
                modifier =
                    Modifier
                        .background(neutral700, RoundedCornerShape(16.dp))
                        .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalSpacer(height = 16.dp)
                QualityRadioButtonRow(VideoQuality.P270, selectedOption, onOptionSelected)
                QualityRadioButtonRow(VideoQuality.P360, selectedOption, onOptionSelected)
                QualityRadioButtonRow(VideoQuality.P540, selectedOption, onOptionSelected)
                QualityRadioButtonRow(VideoQuality.P1080, selectedOption, onOptionSelected)
                VerticalSpacer(height = 16.dp)
                PrimaryButton(
                    sharedString(SharedRes.strings.global_confirm),
                    Modifier.fillMaxWidth(),
                    onClick = {
                        onQualityChanged(selectedOption)
                        shown = false
                    },
                )
            }
        }
}

/**
 * Source URLs become a plain MediaItem so the player detects the format, while Stream URLs are
 * forced into an HLS source over default HTTP. Chunkless preparation lets HLS prepare from the
 * playlist alone when the playlist carries enough information, and the true argument resets
 * playback to the start.
 */
@OptIn(UnstableApi::class)
private fun ExoPlayer.applyTypeToPlayer(type: VideoType) {
    when (type) {
        is VideoType.Source -> {
            val mediaItem = MediaItem.Builder().setUri(type.url).build()
            setMediaItem(mediaItem)
        }

        is VideoType.Stream -> {
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            val source =
                HlsMediaSource
                    .Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(
                        MediaItem.fromUri(Uri.parse(type.url)),
                    )
            setMediaSource(source, true)
        }
    }
}

/**
 * One radio row, selected when its quality equals the pending choice; a click only reports the
 * quality upward.
 */
@Composable
private fun QualityRadioButtonRow(
    quality: VideoQuality,
    selectedOption: VideoQuality,
    onOptionSelected: (VideoQuality) -> Unit,
) {
    val selected = selectedOption == quality
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        RadioButton(
            selected = selected,
            onClick = { onOptionSelected(quality) },
            colors =
                object : RadioButtonColors {
                    @Composable
                    override fun radioColor(
                        enabled: Boolean,
                        selected: Boolean,
                    ): State<Color> {
                        // Enabled and selected gives blue300, enabled alone gives neutral0, and
                        // disabled gives the half-alpha neutral. Only enabled colors animate, over
                        // 100 ms.
                        val targetValue =
                            when {
                                enabled && selected -> blue300
                                enabled -> neutral0
                                else -> neutral400Alpha50
                            }
                        return if (enabled) {
                            animateColorAsState(targetValue, tween(100), "")
                        } else {
                            rememberUpdatedState(targetValue)
                        }
                    }
                },
        )
        Text(
            quality.toNumericString(),
            color = neutral0,
            style = stsTypography.body1.copy(fontSize = 16.sp),
        )
    }
}
