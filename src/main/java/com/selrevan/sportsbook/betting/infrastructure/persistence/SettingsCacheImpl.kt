/*
 * Keeps the betslip settings in a key-value store and mirrors them in a state flow, so observers
 * see each change as it happens. On construction the class opens the store and reads it once
 * through persisted() to seed the flow. Each update method writes the store first and then sets or
 * copies the flow's value. fetchLastStake reads the in-memory value and does not go back to the
 * store.
 */
package com.selrevan.sportsbook.betting.infrastructure.persistence

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SettingsCacheImpl(storageFactory: KeyValueStorage.Factory) : SettingsCache {

    enum class SettingsKey {
        ODDS_ACCEPTANCE,
        NOTIFICATION_TYPE,
        STAKE_PRESET_1,
        STAKE_PRESET_2,
        STAKE_PRESET_3,
        FASTBET_ENABLED,
        LAST_STAKE
    }

    private val storage = storageFactory.create(STORAGE_FILE)

    /**
     * This must stay below storage, because property initializers run in declaration order and
     * persisted() reads storage; moved above, it would read a field that is not yet set.
     */
    private val _settings = MutableStateFlow(persisted())
    override val settings: Flow<BetslipSettings> = _settings

    override fun update(settings: BetslipSettings) {
        with(storage) {
            putString(SettingsKey.ODDS_ACCEPTANCE.name, settings.oddsAcceptance.name)
            putString(SettingsKey.NOTIFICATION_TYPE.name, settings.notificationType.name)
            putDouble(SettingsKey.STAKE_PRESET_1.name, settings.presetStake1)
            putDouble(SettingsKey.STAKE_PRESET_2.name, settings.presetStake2)
            putDouble(SettingsKey.STAKE_PRESET_3.name, settings.presetStake3)
        }
        // This replaces the whole value, and a StateFlow does not emit again when the new value
        // equals the current one.
        _settings.update { settings }
    }

    override fun updateOddsAcceptance(oddsAcceptance: OddsAcceptance) {
        storage.putString(SettingsKey.ODDS_ACCEPTANCE.name, oddsAcceptance.name)
        // update applies the copy with compare-and-set and retries if another thread changed the
        // value in between, so concurrent single-field updates do not overwrite each other.
        _settings.update { settings -> settings.copy(oddsAcceptance = oddsAcceptance) }
    }

    override fun updateBetNotificationType(betNotificationType: BetNotificationType) {
        storage.putString(SettingsKey.NOTIFICATION_TYPE.name, betNotificationType.name)
        _settings.update { settings -> settings.copy(notificationType = betNotificationType) }
    }

    override fun updateFastbetEnabled(value: Boolean) {
        storage.putBoolean(SettingsKey.FASTBET_ENABLED.name, value)
        _settings.update { settings -> settings.copy(allowFastbet = value) }
    }

    override fun updateLastStake(value: Double) {
        storage.putDouble(SettingsKey.LAST_STAKE.name, value)
        _settings.update { settings -> settings.copy(lastStake = value) }
    }

    /**
     * This returns the in-memory value, which was seeded from the store and is kept in step by
     * updateLastStake, so it costs no storage read.
     */
    override fun fetchLastStake(): Double = _settings.value.lastStake

    override fun persisted(): BetslipSettings {
        // The default name applies only when the key is absent; a stored string that matches no
        // enum constant makes valueOf throw IllegalArgumentException.
        val oddsAcceptance = OddsAcceptance.valueOf(
            value = storage.getString(
                SettingsKey.ODDS_ACCEPTANCE.name,
                BetslipSettings.Defaults.DEFAULT_ODDS_ACCEPTANCE.name
            )
        )
        val betNotificationType = BetNotificationType.valueOf(
            value = storage.getString(
                SettingsKey.NOTIFICATION_TYPE.name,
                BetslipSettings.Defaults.DEFAULT_NOTIFICATION_TYPE.name
            )
        )
        // Absent keys fall back to presets of 10.0, 20.0 and 50.0, fast-bet off and a last stake
        // of 2.0.
        val presetStake1 = storage.getDouble(SettingsKey.STAKE_PRESET_1.name, 10.0)
        val presetStake2 = storage.getDouble(SettingsKey.STAKE_PRESET_2.name, 20.0)
        val presetStake3 = storage.getDouble(SettingsKey.STAKE_PRESET_3.name, 50.0)
        val fastbetEnabled = storage.getBoolean(SettingsKey.FASTBET_ENABLED.name, false)
        val lastStake = storage.getDouble(SettingsKey.LAST_STAKE.name,2.0)
        return BetslipSettings(
            notificationType = betNotificationType,
            oddsAcceptance = oddsAcceptance,
            presetStake1 = presetStake1,
            presetStake2 = presetStake2,
            presetStake3 = presetStake3,
            allowFastbet = fastbetEnabled,
            lastStake = lastStake
        )
    }

    companion object {
        private const val STORAGE_FILE = "BetSettingsStoreFile"
    }
}
