/*
 * Sealed, parcelable set of three developer-settings screens, each a stateless @Parcelize object.
 */
package com.selrevan.app.integration.ui.navigation.devSettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over these three objects is exhaustive without an else
 * branch.
 */
sealed class DevSettingsDestination : Parcelable {

    @Parcelize
    object Home : DevSettingsDestination()

    @Parcelize
    object DeeplinkDebugWebView : DevSettingsDestination()

    @Parcelize
    object ComponentsPreview : DevSettingsDestination()
}
