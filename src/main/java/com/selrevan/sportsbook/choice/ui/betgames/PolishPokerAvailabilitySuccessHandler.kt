/*
 * Decides from remote config whether Polish poker is open now and, if not, records it as an
 * unavailable product. The configured start and finish times are anchored to today or yesterday so
 * that a window crossing midnight is handled. Being inside the window ends the handler early.
 * Otherwise it appends an entry with the window bounds, a countdown value and a nearing flag to
 * the view state, then starts the view model's timer for unavailable products. The error logger is
 * registered at the end, after the null check, but the in-range return skips it.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.scope.SingleUseCaseExecutionScope
import com.selrevan.core.domain.services.firebase.model.RemoteConfigBetGamesPolishPokerData
import com.selrevan.core.domain.tools.getMinutesSecondsFormat
import com.selrevan.core.domain.tools.isBetween
import com.selrevan.core.domain.tools.isBetweenMinutes
import com.selrevan.core.domain.tools.toLocalDateTime
import com.selrevan.core.domain.tools.toStartOfDay
import com.selrevan.sportsbook.choice.domain.entity.BetGamesProductType
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

internal class PolishPokerAvailabilitySuccessHandler internal constructor(
    private val executeBuilder: SingleUseCaseExecutionScope.UseCaseConfig.Builder<RemoteConfigBetGamesPolishPokerData?>,
    private val model: BetGamesViewModel,
) : (RemoteConfigBetGamesPolishPokerData?) -> Unit {

    override fun invoke(data: RemoteConfigBetGamesPolishPokerData?) {
        data?.also { data ->
            model.apply {
                val nowInstant = Clock.System.now()
                val now = nowInstant.toLocalDateTime()
                val nowDate = now.date
                val startTime = LocalTime.parse(data.startTimeText ?: "")
                val finishTime = LocalTime.parse(data.finishTimeText ?: "")
                // If the window crosses midnight and now is before finish, the window began
                // yesterday. With 20:00 to 02:00 and now 01:00, start is yesterday 20:00 and
                // finish is today 02:00.
                val startDate = if (finishTime < startTime && now.time < finishTime) {
                    nowDate.minus(1, DateTimeUnit.DAY)
                } else {
                    nowDate
                }
                val start = startTime
                    .atDate(startDate)
                    .toInstant(TimeZone.currentSystemDefault())
                // Finish always falls on the day after start, so a 20:00 to 02:00 window spans midnight.
                val finish = finishTime
                    .atDate(startDate.plus(1, DateTimeUnit.DAY))
                    .toInstant(TimeZone.currentSystemDefault())

                val isInRange = nowInstant.isBetween(start, finish)
                if (isInRange) return@invoke

                // The time left until start is added to the start of today. With now 18:00 and
                // start 20:00, the countdown instant falls at 02:00 today.
                val diff = start - nowInstant
                val availableAtInstant = nowInstant.toStartOfDay() + diff
                val ending = start.isBetweenMinutes(0, 15, nowInstant)
                val state = viewState.value

                val stateProducts = state.notAvailableProducts.toMutableList().apply {
                    add(
                        BetGamesViewState.BetGamesNotAvailableProduct(
                            type = BetGamesProductType.POLISH_POKER,
                            availableFrom = start,
                            availableTo = finish,
                            countdownInstant = availableAtInstant,
                            leftTime = availableAtInstant.getMinutesSecondsFormat(),
                            nearingActivation = ending,
                        )
                    )
                }
                viewState.value = state.copy(
                    notAvailableProducts = stateProducts,
                )

                // The timer is started only after the new entry is stored in the view state.
                prepareNotAvailableProductsTimer()
            }
        }
        executeBuilder.onError(PolishPokerAvailabilityErrorLogger)
    }
}
