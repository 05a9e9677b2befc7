/*
 * Declares the betslip settings cache: a Flow of nullable BetslipSettings, a nullable persisted()
 * snapshot, a whole-object update, updates for single fields, and a non-null last stake.
 */
package com.selrevan.sportsbook.betting.integration.domain.persistence

import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

import kotlinx.coroutines.flow.Flow

interface SettingsCache {
    val settings: Flow<BetslipSettings?>
    fun persisted(): BetslipSettings?
    fun update(settings: BetslipSettings)

    fun updateOddsAcceptance(oddsAcceptance: OddsAcceptance)
    fun updateFastbetEnabled(value: Boolean)
    fun updateBetNotificationType(betNotificationType: BetNotificationType)
    fun updateLastStake(value: Double)

    /**
     * AddItemUseCase uses this value as the stake of a newly created empty coupon.
     */
    fun fetchLastStake(): Double
}
