/*
 * Draws a limits page from an RGLimitState: a header with back navigation, a scrolling column that
 * turns each state item into its own composable, an optional dialog, a help-chat box and a
 * keyboard panel that slides in from below. The page holds no limit data of its own. Every user
 * action goes back out as a BSIntent through dispatch, and the new state arrives through the State
 * argument. Locally it keeps only a scroll state and a coroutine scope, which scroll focused
 * inputs and expanded sections into view.
 */
package cz.teldedex.sts.gui.rglimits

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.base.BSIntent
import com.selrevan.base.BSState
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolot
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.scene.RGLimitIntent
import com.selrevan.scene.RGLimitScene
import com.selrevan.scene.RGLimitState
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.gui.panel.KeyboardPanel
import cz.teldedex.sts.tool.ComposeHelper
import cz.teldedex.sts.util.EmailUtil

/**
 * A Material Typography that overrides only subtitle2, body1, caption and button. Every other slot
 * keeps the Material default style.
 */
@Deprecated("Use Design System library")
val RGTypography = Typography(
    subtitle2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        fontFamily = superMolot,
        letterSpacing = 0.4.sp,
        lineHeight = 20.sp,
    ),
    body1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        fontFamily = roboto,
        letterSpacing = 0.23.sp,
        lineHeight = 18.sp,
    ),
    caption = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        fontFamily = roboto,
        letterSpacing = 0.2.sp,
        lineHeight = 20.sp,
    ),
    button = TextStyle(
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
        fontFamily = superMolotNeueExp,
        letterSpacing = 1.1.sp,
        lineHeight = 24.sp,
    ),
)

@Composable
fun RGLimitPage(state: State<BSState?>, dispatch: (BSIntent) -> Unit) {
    // The scroll state and the coroutine scope are remembered, so they survive recomposition. They
    // are both handed to ComposeHelper.smoothScrollTo, which can then animate the same scroll
    // position from event callbacks.
    val verticalScrollState = rememberScrollState()
    val verticalScrollCoroutine = rememberCoroutineScope()

    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Both strings are resolved here because stringResource works only during composition. The
    // collapse-item callback below runs outside composition, so it cannot read them itself.
    val sendEmail = stringResource(id = R.string.resposible_gaming_suspending_account_email_title)
    val emailTitle =
        stringResource(id = R.string.resposible_gaming_suspending_account_email_subject)

    val s = state.value
    if (s is RGLimitState) {
        // A remembered interaction source with indication = null makes the background clickable
        // without any ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Column(modifier = Modifier
            .fillMaxSize()
            .clickable(indication = null, interactionSource = interactionSource) {
                // A tap on any part of the page that no child consumes clears focus.
                dispatch(RGLimitIntent.FocusClear)
            }) {
            // A null header title is drawn as an empty string, and any title is uppercased.
            RGHeader((s.headerTitle ?: "").uppercase()) {
                App.screen.contentBack()
            }
            // weight(1f) gives this column whatever height remains after the header and the
            // keyboard panel. When the panel appears, the scroll area shrinks instead of being
            // covered.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(verticalScrollState)
                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
            ) {
                // Items are drawn in list order. An item matching none of the branches below draws
                // nothing.
                s.items.forEach {
                    when (it) {
                        is RGLimitState.Item.TextBlock -> {
                            RGTextBlockItem(it, false) {
                                // A text block without an infoIntent accepts the click but
                                // dispatches nothing.
                                it.infoIntent?.let { intent ->
                                    dispatch(intent)
                                }
                            }
                        }
                        is RGLimitState.Item.TextLink -> {
                            RGTextLinkItem(it) {
                                dispatch(it.intent)
                            }
                        }
                        is RGLimitState.Item.Button -> {
                            RGButtonItem(it) {
                                dispatch(it.intent)
                            }
                        }
                        is RGLimitState.Item.UrlLink -> {
                            RGUrlLinkItem(it)
                        }
                        is RGLimitState.Item.TextEdit -> {
                            // The callback receives the position of the edited field. Scrolling
                            // assumes the keyboard is open and may move upward, so the field ends
                            // up above the panel.
                            RGEditText(it) {
                                ComposeHelper.smoothScrollTo(
                                    verticalScrollState,
                                    verticalScrollCoroutine,
                                    it.toFloat(),
                                    screenHeightDp,
                                    isKeyboardOpened = true,
                                    allowScrollUpwards = true
                                )
                            }
                        }
                        is RGLimitState.Item.CollapseItem -> {
                            // A click on the item only clears focus. Once the item has expanded,
                            // onOpened scrolls to the given position without reserving room for
                            // the keyboard.
                            RGCollapseItem(
                                it,
                                onClick = { dispatch(RGLimitIntent.FocusClear) },
                                onOpened = {
                                    ComposeHelper.smoothScrollTo(
                                        verticalScrollState,
                                        verticalScrollCoroutine,
                                        it,
                                        screenHeightDp,
                                        isKeyboardOpened = false
                                    )
                                }
                            ) { intent ->
                                // The e-mail intent also opens the mail composer before being dispatched
                                if (intent == it.intentEmail)
                                    // Opens the mail composer addressed only to the item's
                                    // textEmail, with an empty body. The two resolved strings go
                                    // to EmailUtil in this order.
                                    EmailUtil.sendEmailIntent(
                                        arrayOf(it.textEmail),
                                        emailTitle,
                                        "",
                                        sendEmail
                                    )
                                // Every intent is dispatched, the e-mail intent included, after
                                // the composer has been opened.
                                dispatch(intent)
                            }
                        }
                    }
                }
                // The dialog sits inside the scrolling column after all items, so it scrolls with
                // the content.
                if (s.dialog.show) {
                    RGDialogItem(s.dialog) { intent ->
                        dispatch(
                            intent
                        )
                    }
                }
                RGOnlineChatBoxItem {
                    // Focus is cleared before the help chat opens, so no field stays focused
                    // behind it.
                    dispatch(RGLimitIntent.FocusClear)
                    SideMenuFragment.openHelpChat()
                }
            }
            // Both animations take 200 ms with linear easing and no delay. The offset lambda
            // returns the panel's full height, so it slides fully in from below the bottom edge
            // and fully back out.
            AnimatedVisibility(
                visible = s.showKeyboard,
                enter = slideInVertically(tween(200, 0, LinearEasing), { it }),
                exit = slideOutVertically(tween(200, 0, LinearEasing), { it })
            ) {
                KeyboardPanel {
                    // Each key press is only dispatched as KeyPress. Applying it to a field is
                    // left to whoever handles the intent.
                    dispatch(RGLimitIntent.KeyPress(it))
                }
            }
        }
    }
}

@Preview
@Composable
fun RGLimitPagePreview() {
    Box(Modifier.fillMaxSize()) {
        // The preview scene is remembered, so recomposition does not rebuild it. Its state flow
        // and emitIntent drive the page the same way dispatch does at run time.
        val scene = remember { RGLimitScene(isPreview = true) }
        RGLimitPage(scene.state.collectAsState(), scene::emitIntent)
    }
}
