/*
 * Keeps the app's general settings in a key-value storage file and mirrors them in an in-memory
 * state flow. The constructor loads all six values once. After that, every update method writes to
 * storage first and then replaces the flow value with a modified copy. Callers can observe the
 * flow or read a snapshot of it. A migration update skips the dashboard variant, so the stored
 * variant survives.
 */
package com.selrevan.app.infrastructure.persistence

import com.selrevan.core.domain.model.configuration.valueObject.DashboardVariant
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsStore(storage: KeyValueStorage.Factory) {

	private val keyValueStorage = storage.create(STORAGE_FILE)

	/**
	 * The flow is seeded from storage only here. Missing keys become false, 0 or NOT_DEFINED.
	 * Afterwards the flow changes only through this class's update methods.
	 */
	private val settingsFlow = MutableStateFlow(
		GeneralSettings(
			pinEnabled = keyValueStorage.getBoolean(PIN_ENABLED, false),
			useFingerPrint = keyValueStorage.getBoolean(USE_FINGER_PRINT, false),
			showInfoNumber = keyValueStorage.getBoolean(SHOW_INFO_NUMBER, false),
			useWinningsNotification = keyValueStorage.getBoolean(USE_WINNINGS_NOTIFICATION, false),
			liveStartType = keyValueStorage.getInt(LIVE_START_TYPE, 0),
			dashboardVariant = DashboardVariant.fromValue(
				keyValueStorage.getInt(DASHBOARD_VARIANT, DashboardVariant.NOT_DEFINED.value)
			)
		)
	)

	fun updateSettings(newSettings: GeneralSettings, settingsMigration: Boolean = false) {
		keyValueStorage.putBoolean(PIN_ENABLED, newSettings.pinEnabled)
		keyValueStorage.putBoolean(USE_FINGER_PRINT, newSettings.useFingerPrint)
		keyValueStorage.putBoolean(SHOW_INFO_NUMBER, newSettings.showInfoNumber)
		keyValueStorage.putBoolean(USE_WINNINGS_NOTIFICATION, newSettings.useWinningsNotification)
		keyValueStorage.putInt(LIVE_START_TYPE, newSettings.liveStartType)

		// A migration keeps the stored dashboard variant untouched
		if (!settingsMigration) {
			keyValueStorage.putInt(DASHBOARD_VARIANT, newSettings.dashboardVariant.value)
		}


		// On migration the flow keeps its current variant so it matches storage. If the stored
		// variant is A and the migration passes B, both storage and the flow stay A.
		settingsFlow.value = if (settingsMigration) {
			newSettings.copy(dashboardVariant = settingsFlow.value.dashboardVariant)
		} else {
			newSettings
		}
	}

	fun updatePinEnabled(newValue: Boolean) {
		keyValueStorage.putBoolean(PIN_ENABLED, newValue)
		// Storage is written before the flow changes, so collectors woken by the new value already
		// see matching stored data.
		settingsFlow.value = settingsFlow.value.copy(pinEnabled = newValue)
	}

	fun updateUseFingerPrint(newValue: Boolean) {
		keyValueStorage.putBoolean(USE_FINGER_PRINT, newValue)
		settingsFlow.value = settingsFlow.value.copy(useFingerPrint = newValue)
	}

	fun updateShowInfoNumber(newValue: Boolean) {
		keyValueStorage.putBoolean(SHOW_INFO_NUMBER, newValue)
		settingsFlow.value = settingsFlow.value.copy(showInfoNumber = newValue)
	}

	fun updateUseWinningsNotification(newValue: Boolean) {
		keyValueStorage.putBoolean(USE_WINNINGS_NOTIFICATION, newValue)
		settingsFlow.value = settingsFlow.value.copy(useWinningsNotification = newValue)
	}

	fun updateLiveStartType(newValue: Int) {
		keyValueStorage.putInt(LIVE_START_TYPE, newValue)
		settingsFlow.value = settingsFlow.value.copy(liveStartType = newValue)
	}

	fun updateDashboardVariant(newValue: DashboardVariant) {
		keyValueStorage.putInt(DASHBOARD_VARIANT, newValue.value)
		settingsFlow.value = settingsFlow.value.copy(dashboardVariant = newValue)
	}

	/**
	 * This exposes the state flow as a plain Flow. Each collector receives the current value at
	 * once, and an update equal to the current value emits nothing.
	 */
	fun observeGeneralSettings(): Flow<GeneralSettings> {
		return settingsFlow
	}

	/**
	 * This returns the latest in-memory snapshot without reading storage.
	 */
	suspend fun getGeneralSettings() : GeneralSettings {
		return settingsFlow.value
	}

	data class GeneralSettings(
		val pinEnabled: Boolean,
		val useFingerPrint: Boolean,
		val showInfoNumber: Boolean,
		val useWinningsNotification: Boolean,
		val liveStartType: Int,
		val dashboardVariant: DashboardVariant
	)

	companion object {
		/**
		 * The file name and key strings are persisted identifiers. Renaming any of them makes
		 * previously saved values unreachable, so defaults load instead.
		 */
		private const val STORAGE_FILE = "SettingsStoreFile"

		private const val PIN_ENABLED = "PIN_ENABLED"
		private const val USE_FINGER_PRINT = "USE_FINGER_PRINT"
		private const val SHOW_INFO_NUMBER = "SHOW_INFO_NUMBER"

		private const val USE_WINNINGS_NOTIFICATION = "USE_WINNINGS_NOTIFICATION"
		private const val LIVE_START_TYPE = "LIVE_START_TYPE"
		private const val DASHBOARD_VARIANT = "DASHBOARD_VARIANT"
	}
}
