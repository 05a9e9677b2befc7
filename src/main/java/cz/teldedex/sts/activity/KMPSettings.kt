/*
 * Keeps the latest Settings in one process-wide object, answers feature checks from it and sends
 * user edits back to the shared module. New settings arrive through onNewSettingsLoaded, which the
 * delegate calls on SettingsChangedEvent; it stores them and then tells the single listener. Each
 * setter copies the current settings with one field changed and passes the copy to the delegate's
 * updateSettings. Before any load, the checks return false or NOT_DEFINED, and the setters leave
 * settings null.
 */
package cz.teldedex.sts.activity

import com.selrevan.app.integration.domain.entity.LiveStartType
import com.selrevan.app.integration.domain.entity.Settings
import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import cz.teldedex.sts.App

/**
 * Provides settings for KMP compose module
 */
object KMPSettings {
    /**
     * Only code in this object can replace the value, through onNewSettingsLoaded or one of the
     * setters.
     */
    var settings: Settings? = null
        private set

    /**
     * There is one slot, so assigning a new listener drops the previous one.
     */
    var onSettingsLoadListener: OnSettingsLoadListener? = null


    fun onNewSettingsLoaded(newSettings: Settings) {
        this.settings = newSettings
        onSettingsLoadListener?.onSettingsLoaded(newSettings)
    }

    fun isSettingsLoaded(): Boolean = settings != null
    /**
     * While settings is null, the comparison is null against TRACKER, so the result is false.
     */
    fun isLiveStartTrackerEnabled(): Boolean = settings?.liveStartType == LiveStartType.TRACKER
    fun isNotifyWinningsEnabled(): Boolean = settings?.useWinningsNotification == true
    fun isPinEnabled(): Boolean = settings?.pinEnabled == true
    fun isShowInfoNumberEnabled(): Boolean = settings?.showInfoNumber == true
    fun isUseFingerPrintEnabled(): Boolean = settings?.useFingerPrint == true
    /**
     * Returns NOT_DEFINED both before the first load and when the loaded settings carry no
     * variant.
     */
    fun getDashboardVariant(): DashboardVariant = settings?.dashBoardVariant ?: DashboardVariant.NOT_DEFINED

    fun setDashboardVariant(value: DashboardVariant) {
        // When settings is null the copy is skipped and null is passed on, which updateSettings
        // ignores; when the delegate is null the change stays local only.
        settings = settings?.copy(dashBoardVariant = value)
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

    fun setLiveStartType(value: Int) {
        // The raw Int is turned into a LiveStartType by LiveStartType.fromValue before it is
        // copied in.
        settings = settings?.copy(liveStartType = LiveStartType.fromValue(value))
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

    fun setPinEnabledSetting(value: Boolean) {
        settings = settings?.copy(pinEnabled = value)
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

    fun setNotifyWinningSetting(value: Boolean) {
        settings = settings?.copy(useWinningsNotification = value)
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

    fun setUseFingerPrintSetting(value: Boolean) {
        settings = settings?.copy(useFingerPrint = value)
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

    fun setShowInfoNumberSetting(value: Boolean) {
        settings = settings?.copy(showInfoNumber = value)
        App.screen.mainActivityAnticorruptionDelegate?.updateSettings(settings)
    }

}
