/*
 * Sealed, parcelable set of chat destinations that holds a single object, ChatGlobal.
 */
package com.selrevan.app.integration.ui.navigation.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatNavigationDestination : Parcelable {

    @Parcelize
    object ChatGlobal : ChatNavigationDestination()
}
