/*
 * Holds two fixed composable lambdas that render TicketDetailContent from a preset view state,
 * each with an Actions object that overrides nothing and an empty trailing lambda.
 */
package com.selrevan.sportsbook.postbetting.ui.ticketDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
public object `ComposableSingletons$TicketDetailPageKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-876960683,
      false, @Composable {
    TicketDetailContent(TicketDetailViewState.INITIAL, object : TicketDetailScreen.Actions {}, {})
  }) as Function2<Composer, Int, Unit>

  /**
   * Same as lambda_1, but it starts from the MAXI_COMBI state.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-211369832,
      false, @Composable {
    TicketDetailContent(TicketDetailViewState.MAXI_COMBI, object : TicketDetailScreen.Actions {},
        {})
  }) as Function2<Composer, Int, Unit>
}
