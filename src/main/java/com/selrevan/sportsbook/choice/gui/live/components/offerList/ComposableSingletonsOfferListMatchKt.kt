/*
 * Keeps one preview composable that lays out OfferListMatch for a running match between two sample
 * teams, with fixed period and time strings, a false flag and two no-op handlers.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.ui.live.common.Scoreboard

object `ComposableSingletons$OfferListMatchKt` {
  @JvmField
  var lambda_1: @Composable () -> Unit =
      composableLambdaInstance(
          -1180005084,
          false,
          @Composable
          {
            // The scoreboard holds a single Score of "1" and "2" with service on HOME. Because
            // fillMaxWidth comes before padding(20.dp), the item spans the full width and its
            // content is inset by 20 dp on every side, so on a 360 dp wide screen the content gets
            // 320 dp.
            OfferListMatch(
                "Team Alpha",
                "Team Beta",
                Match.MatchDisplayType.IS_RUNNING,
                Scoreboard(
                    listOf(
                        Scoreboard.Score(
                            "1",
                            "2",
                        ),
                    ),
                    Scoreboard.Service.HOME,
                ),
                "2 polowa",
                "7'",
                false,
                {
                },
                {
                },
                Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
            )
          }
      ) as @Composable () -> Unit

  fun `getLambda_1$STS_1767_app20Release`(): @Composable () -> Unit = lambda_1
}
