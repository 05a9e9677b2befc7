/*
 * Holds two preview composables for the favourite item: the second renders OfferListFavouriteItem
 * at full width with a true flag and a no-op callback, and passes the first as its row-scoped
 * label content.
 */
package com.selrevan.sportsbook.choice.gui.live.components.offerList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.selrevan.design.theme.StsTheme

object `ComposableSingletons$OfferListFavouriteItemKt` {
  // Label content used by the favourite item preview.
  @JvmField
  var lambda_1: @Composable RowScope.() -> Unit =
      composableLambdaInstance(
          -573022896,
          false,
          @Composable
          { _: RowScope ->
            Text(text = "Test of favourite", style = StsTheme.typography.body1)
          }
      ) as @Composable RowScope.() -> Unit

  @JvmField
  var lambda_2: @Composable () -> Unit =
      composableLambdaInstance(
          11752758,
          false,
          @Composable
          {
            // lambda_1 is read each time this block runs, not when the field is built, so
            // reassigning that var changes what the preview shows.
            OfferListFavouriteItem(
                true,
                {
                },
                Modifier.fillMaxWidth(),
                lambda_1,
            )
          }
      ) as @Composable () -> Unit

  /**
   * Returns the stored field itself, so every caller gets the one shared lambda instance.
   */
  fun `getLambda_1$STS_1767_app20Release`(): @Composable RowScope.() -> Unit = lambda_1

  fun `getLambda_2$STS_1767_app20Release`(): @Composable () -> Unit = lambda_2
}
