/*
 * Holds the user's betslip preferences, each defaulting from the Defaults companion or a literal,
 * so a bare BetslipSettings() has notifications OFF, odds acceptance ALL, stake presets 10, 20 and
 * 50, fastbet off and a last stake of 2.0.
 */
package com.selrevan.sportsbook.betting.integration.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

data class BetslipSettings(
    val notificationType: BetNotificationType = DEFAULT_NOTIFICATION_TYPE,
    val oddsAcceptance: OddsAcceptance = DEFAULT_ODDS_ACCEPTANCE,
    val presetStake1: Double = DEFAULT_STAKE_PRESET_1,
    val presetStake2: Double = DEFAULT_STAKE_PRESET_2,
    val presetStake3: Double = DEFAULT_STAKE_PRESET_3,
    val allowFastbet: Boolean = DEFAULT_FASTBET_ENABLED,
    val lastStake: Double = 2.0,
) {
    /**
     * Declared in the class body, so it is recomputed on every construction or copy() but left out
     * of equals, hashCode and toString; for example, ALL gives true and NONE gives false.
     */
    val acceptOdds: Boolean = oddsAcceptance != OddsAcceptance.NONE

    companion object Defaults {
        val DEFAULT_NOTIFICATION_TYPE: BetNotificationType = BetNotificationType.OFF
        val DEFAULT_ODDS_ACCEPTANCE: OddsAcceptance = OddsAcceptance.ALL
        const val DEFAULT_STAKE_PRESET_1 = 10.0
        const val DEFAULT_STAKE_PRESET_2 = 20.0
        const val DEFAULT_STAKE_PRESET_3 = 50.0
        const val DEFAULT_FASTBET_ENABLED = false
    }
}
