/*
 * Keeps one preview composable that draws OfferListLeague at full width for Region.PREVIEW, with
 * the label "1. league", a false flag and a no-op callback.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.selrevan.sportsbook.choice.integration.domain.entity.Region

object `ComposableSingletons$OfferListLeagueKt` {
  /**
   * composableLambdaInstance wraps the block under a fixed integer key, and false marks it as
   * untracked, as the block captures no values that could change between compositions.
   */
  @JvmField
  var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          1842396334,
          false,
          @Composable
          {
            OfferListLeague(
                Region.PREVIEW,
                "1. league",
                false,
                Modifier.fillMaxWidth(),
                {
                },
            )
          }
      ) as @Composable () -> Unit

  fun `getLambda_1$STS_1767_app20Release`(): @Composable () -> Unit = lambda_1
}
