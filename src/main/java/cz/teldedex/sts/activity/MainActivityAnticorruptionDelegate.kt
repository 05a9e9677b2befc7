/*
 * Connects an Android activity to the shared anticorruption component and passes traffic in both
 * directions. Client actions such as login, logout and message counts are forwarded to the
 * component's actions. The component's output events are turned into app calls: new settings go to
 * KMPSettings, and a logout starts the CLIENT_LOGOUT screen action. Edits made in KMPSettings come
 * back through updateSettings to storeSettings, so settings circulate in a loop. A bonus serie
 * event shows a permanent success toast whose button opens the bonus serie dialog.
 */
package cz.teldedex.sts.activity

import androidx.activity.ComponentActivity
import androidx.compose.ui.text.AnnotatedString
import com.arkivanov.decompose.defaultComponentContext
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.app.ui.anticorruption.AnticorruptionApplicationComponent
import com.selrevan.app.ui.anticorruption.AnticorruptionComponentFactory
import com.selrevan.app.ui.anticorruption.AnticoruptionApplicationEvent
import com.selrevan.app.ui.anticorruption.BonusSerieChangedEvent
import com.selrevan.app.ui.anticorruption.LoggedOutEvent
import com.selrevan.app.ui.anticorruption.RestartAppEvent
import com.selrevan.app.ui.anticorruption.SettingsChangedEvent
import com.selrevan.design.components.layout.ToastType
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.dialog.BonusSerieDialog
import org.koin.core.component.KoinComponent

class MainActivityAnticorruptionDelegate(
    activity: ComponentActivity
) : KoinComponent {

    /**
     * Built once, at construction, from the activity's default component context; every event the
     * component emits is sent to onApplicationEvent.
     */
    private val applicationComponent: AnticorruptionApplicationComponent = AnticorruptionComponentFactory.create(
        componentContext = activity.defaultComponentContext(),
        output = ::onApplicationEvent
    )

    fun onClientLogin() = applicationComponent.actions.onClientLogin()
    fun onBonusSerieGet() = applicationComponent.actions.onBonusSerieGet()
    fun onClientLogout() = applicationComponent.actions.onClientLogout()
    fun setPrivateMessagesCount(count: Int) = applicationComponent.actions.setPrivateMessagesCount(count)

    /**
     * RestartAppEvent restarts the whole app, and any event type not listed here falls to else and
     * is ignored.
     */
    private fun onApplicationEvent(event: AnticoruptionApplicationEvent) {
        // SettingsChangedEvent replaces KMPSettings and notifies its listener; logout starts
        // screen action CLIENT_LOGOUT.
        when(event) {
            RestartAppEvent -> App.restartApp()
            is SettingsChangedEvent -> KMPSettings.onNewSettingsLoaded(event.settings)
            LoggedOutEvent -> App.screen.startAction(Const.Action.CLIENT_LOGOUT)
            is BonusSerieChangedEvent -> bonusSerieChanged(
                message = event.message,
                buttonText = event.buttonText
            )
            else -> Unit
        }
    }

    /**
     * A null value, as sent by KMPSettings before settings have loaded, is dropped without calling
     * the component.
     */
    fun updateSettings(newValue: Settings?) {
        newValue?.let {
            applicationComponent.actions.storeSettings(newValue, false)
        }
    }

    /**
     * The Int is turned into an AccountSwitcherPosition with fromIntValue before it is handed to
     * the component.
     */
    fun setClientCreditSource(newValue: Int) {
        applicationComponent.actions.setClientCreditSource(
            AccountSwitcherPosition.fromIntValue(newValue)
        )
    }

    /**
     * Nothing is shown when the screen has no toastBox; the toast has no header and stays until
     * the user dismisses it.
     */
    private fun bonusSerieChanged(message: String, buttonText: String) {
        App.screen.toastBox?.showPermanentToast(
            type = ToastType.Success,
            header = null,
            message = AnnotatedString(message),
            buttonText = buttonText,
            onButton = {
                // Open bonus serie dialog by click on handle wrapper button
                BonusSerieDialog.open()
            }
        )
    }
}
