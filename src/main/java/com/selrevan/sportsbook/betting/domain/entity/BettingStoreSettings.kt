/*
 * Carries the user's betting settings: notification type, odds acceptance and three preset stake
 * values.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.sportsbook.betting.integration.domain.valueObject.BetNotificationType
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance

data class BettingStoreSettings(
    val notificationType: BetNotificationType,
    val oddsAcceptance: OddsAcceptance,
    val presetBetValue1: String = "10",
    val presetBetValue2: String = "20",
    val presetBetValue3: String = "30",
)
