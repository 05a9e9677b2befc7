/*
 * Renders a chat panel: a row of two tabs above a full-size WebView. The selected tab is kept in
 * composable state and passed down, where it decides whether the chat URL gets the match id as a
 * fragment. getUrl builds that URL, and getData builds the form body of room and logged-in client
 * fields that the WebView posts to it. Room and client values are URL-encoded by formValue before
 * being joined.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerDetail

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.superMolot
import com.selrevan.design.theme.transparent15
import com.selrevan.design.theme.ultralight
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState
import cz.teldedex.lib.Func
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.tool.CookieConsentTool
import cz.msebera.android.httpclient.util.EncodingUtils
import timber.log.Timber
import java.net.URLEncoder

@Composable
fun OfferChat(
    matchId: Long,
    roomName: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .background(bigStone),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // True selects the first tab and makes ChatWebView add the match id to the URL; it starts
        // true, so the match chat opens first.
        var isChatMaczowySelected by remember { mutableStateOf(true) }

        // IntrinsicSize.Min gives the row the height of its tallest tab, so the divider's
        // fillMaxHeight matches the tabs instead of stretching.
        Row(
            modifier =
                Modifier
                    .height(IntrinsicSize.Min)
                    .background(liveMatch)
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            ChatTab(
                label = stringResource(R.string.chat_match_full),
                isSelected = isChatMaczowySelected,
                modifier = Modifier.weight(1f),
                onClick = {
                    isChatMaczowySelected = true
                },
            )
            // A one-dp divider between the tabs, inset 10dp from top and bottom by its vertical
            // padding.
            Spacer(
                Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .padding(vertical = 10.dp)
                    .background(transparent15),
            )
            ChatTab(
                label = stringResource(R.string.chat_main_full),
                isSelected = !isChatMaczowySelected,
                modifier = Modifier.weight(1f),
                onClick = {
                    isChatMaczowySelected = false
                },
            )
        }

        VerticalSpacer(height = 12.dp)

        ChatWebView(
            isChatMaczowySelected,
            matchId,
            roomName,
        )
    }
}

@Composable
fun ChatTab(
    label: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Fades the label colour between orange300 and ultralight whenever isSelected flips, instead
    // of switching at once.
    val color by animateColorAsState(if (isSelected) orange300 else ultralight)

    val style =
        TextStyle(
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = superMolot,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp,
        )
    // The clickable modifier is applied before padding, so the 16dp padding is part of the touch
    // area.
    Text(
        text = label,
        modifier =
            modifier
                .clickable(onClick = onClick)
                .padding(16.dp),
        textAlign = TextAlign.Center,
        style = style,
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun ChatWebView(
    isChatMaczowySelected: Boolean,
    matchId: Long,
    roomName: String,
) {
    // With the first tab selected and matchId 42, getUrl("42") returns the chat link plus "#42";
    // the other tab passes an empty id, so no fragment is added.
    val url = getUrl(if (isChatMaczowySelected) matchId.toString() else "")
    val state = rememberWebViewState(url)

    WebView(
        state = state,
        modifier = Modifier.fillMaxSize(),
        factory = { context: Context ->
            WebView(context).apply {
                // JavaScript and DOM storage are turned on for the chat page, which is why the
                // SetJavaScriptEnabled lint warning is suppressed.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                isScrollbarFadingEnabled = true
                setBackgroundColor(0x00000000) // Transparent background
                setBackgroundResource(R.color.transparent)
                // Loads the page with a POST whose body is built by getData, rather than a plain
                // GET of the URL.
                postUrl(url, getData(roomName))
            }
        },
    )
}

/**
 * Each pair is prefixed with "&", so any non-empty body starts with "&". A room of "A B" with no
 * logged-in client gives "&room=A+B". A blank room and no logged-in client give an empty body.
 */
private fun getData(roomName: String): ByteArray {
    var data = ""

    // ROOM
    data += if (roomName.isNotBlank()) {
        "&room=" + formValue(roomName)
    } else {
        ""
    }

    // USER
    if (App.server.isClientLoggedOnLocal) {
        // clientId is appended without formValue. temporary_account is sent as "1" or "0".
        data +=
            "&hash=" + formValue(App.data.clientInfo.clientHashSTS) + "&clientId=" + App.data.clientInfo.idClient +
            "&name=" + formValue(App.data.clientInfo.givenName) +
            "&surname=" + formValue(App.data.clientInfo.surname) +
            "&username=" + formValue(App.data.clientInfo.nickname) +
            "&temporary_account=" + (if (App.data.clientInfo.isAccountTemporary) "1" else "0")
    }

    return EncodingUtils.getBytes(data, "UTF-8")
}

/**
 * A null value becomes the text "null" through Kotlin's toString before encoding. URLEncoder turns
 * spaces into "+".
 */
private fun formValue(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

private fun getUrl(idGame: String): String {
    // The newBuild flag chooses which chat link is used.
    var url = App.data.appInfo.links.chat.getLink(newBuild = App.data.appInfo.allowedNewChat)
    if (!Func.isEmpty(idGame)) {
        url += "#$idGame"
    }
    // The cookie-consent step may return a replacement URL; a null result keeps the URL built so
    // far.
    val newUrl = CookieConsentTool.noteCookieConsent(url)
    if (newUrl != null) {
        url = newUrl
    }
    Timber.d("Opening webview url: %s", url)
    // A null url becomes an empty string, so callers always get a non-null value.
    return url ?: ""
}
