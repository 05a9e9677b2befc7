/*
 * Builds the full-screen winning notification by unpacking the parcelable data, reading a saved
 * first-show flag and handing everything, with the callbacks, to a shared content composable. The
 * close-and-settings callback is remembered with closeAction as its key, so it is rebuilt only
 * when that action changes.
 */
package cz.teldedex.sts.gui.winningNotification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.selrevan.acquisition.client.gui.winningNotification.WinningNotificationContent
import com.selrevan.design.theme.appRectangle

import cz.teldedex.sts.App
import cz.teldedex.sts.tool.SettingsNavigator

@Composable
fun WinningNotificationPage(
    data: WinningNotificationData,
    closeAction: () -> Unit,
    redirectAction: () -> Unit
) {
    val name = data.name
    val winning = data.winning
    // Defaults to true when the key was never saved; this page only reads the flag and never
    // writes it.
    val isFirstLaunchMessage = App.setting.loadBoolean(
        "notify_winnings_settings_message_first_show", true
    )
    val modifier = Modifier
        .fillMaxSize()
        .background(appRectangle)
    // Closes the notification and opens the settings screen
    val closeAndSettings = remember(closeAction) {
        {
            // Dismisses the notification before the settings screen is opened.
            closeAction()
            SettingsNavigator.openSettings()
        }
    }

    WinningNotificationContent(
        name,
        winning,
        isFirstLaunchMessage,
        closeAction,
        closeAndSettings,
        redirectAction,
        modifier,
    )
}

@Composable
fun WinningNotificationPagePreview() {
    WinningNotificationPage(
        data = WinningNotificationData("John Rambo", "200 zł"),
        closeAction = {},
        redirectAction = {},
    )
}
