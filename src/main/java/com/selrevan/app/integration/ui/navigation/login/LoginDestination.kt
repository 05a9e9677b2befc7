/*
 * Models where login navigation can go as a closed Parcelable set, so a destination can travel in
 * a Bundle and be matched exhaustively.
 */
package com.selrevan.app.integration.ui.navigation.login

import android.os.Parcelable
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import kotlinx.parcelize.Parcelize

sealed class LoginDestination : Parcelable {
    @Parcelize
    data class EmailLogin(val pinLimitReached: Boolean, val deepLink: DeepLinks?) : LoginDestination()

    @Parcelize
    data class WebView(val webViewType: WebViewType) : LoginDestination()
}
