/*
 * Holds four fixed composable lambdas, each rendering TicketDetailList with hard-coded arguments,
 * so callers can reuse one instance instead of building a new lambda on every composition. Each is
 * created once, when the object is first accessed. Every instance passes an empty HashMap, and
 * they differ only in ticket state, bet groups and the final Boolean.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.selrevan.sportsbook.postbetting.integration.domain.entity.BetGroup
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Ticket

/**
 * Each composableLambdaInstance result is cast to Function2<Composer, Int, Unit> without a check,
 * so the warning is silenced for the whole object.
 */
@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$TicketDetailListKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1500337983,
      false, @Composable {
    TicketDetailList(Ticket.State.UNRESOLVED, listOf(BetGroup.GROUP_A), HashMap(), true)
  }) as Function2<Composer, Int, Unit>

  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1793401229,
      false, @Composable {
    TicketDetailList(Ticket.State.WINNING, listOf(BetGroup.GROUP_A), HashMap(), false)
  }) as Function2<Composer, Int, Unit>

  internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1644037383,
      false, @Composable {
    TicketDetailList(Ticket.State.NON_WINNING, listOf(BetGroup.GROUP_A), HashMap(), false)
  }) as Function2<Composer, Int, Unit>

  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(1281094463,
      false, @Composable {
    // Only this lambda passes two groups, A then B.
    TicketDetailList(Ticket.State.NON_WINNING, listOf(BetGroup.GROUP_A, BetGroup.GROUP_B), HashMap(),
        true)
  }) as Function2<Composer, Int, Unit>
}
