/*
 * Contract for a Decompose component that publishes its state as an observable Value and takes
 * commands through Actions. A Factory creates it from a ComponentContext plus a callback for
 * outgoing AnticoruptionApplicationEvent values.
 */
package com.selrevan.app.ui.anticorruption

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.domain.entity.AccountSwitcherPosition
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent

interface AnticorruptionApplicationComponent : AnticorruptionComponent {
    interface Factory {
        fun create(
            componentContext: ComponentContext,
            output: (output: AnticoruptionApplicationEvent) -> Unit
        ): AnticorruptionApplicationComponent
    }

    /**
     * The implementation assigns its view model to the actions property, so each call here goes
     * straight to the view model.
     */
    interface Actions {
        fun loadSettings()
        fun storeSettings(settings: Settings, settingsMigration: Boolean)
        fun setPrivateMessagesCount(count: Int)
        fun updateSetPinEnabledSetting(newValue: Boolean)
        fun updateUseFingerPrintSetting(newValue: Boolean)
        fun onClientLogin()
        fun onBonusSerieGet()
        fun onClientLogout()
        /**
         * The implementation calls onAppBackground when the lifecycle pauses and onAppForeground
         * when it resumes.
         */
        fun onAppBackground()
        fun onAppForeground()
        fun observeLiveOffer()
        fun cancelLiveOfferObservation()
        fun setClientCreditSource(position: AccountSwitcherPosition)
    }

    val actions: Actions
    val viewState: Value<AnticorruptionApplicationViewState>
}
