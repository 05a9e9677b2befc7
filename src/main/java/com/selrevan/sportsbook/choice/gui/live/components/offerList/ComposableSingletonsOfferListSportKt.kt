/*
 * Keeps one preview composable that draws OfferListSport with the name "Football", a remote icon
 * address, a true flag, full width and a no-op callback.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$OfferListSportKt` {
  @JvmField
  var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          446218502,
          false,
          @Composable
          {
            OfferListSport(
                "Football",
                "https://static.example/userdata/mobileapp/icon/sport/lol.png",
                true,
                Modifier.fillMaxWidth(),
                {
                },
            )
          }
      ) as @Composable () -> Unit

  /**
   * Returns the lambda held in lambda_1, so each call yields the same shared instance.
   */
  fun `getLambda_1$STS_1767_app20Release`(): @Composable () -> Unit = lambda_1
}
