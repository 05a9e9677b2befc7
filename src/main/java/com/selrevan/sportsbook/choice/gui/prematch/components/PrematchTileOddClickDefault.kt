/*
 * Accepts an Odd and discards it, so this singleton serves as a no-op (Odd) -> Unit.
 */
package com.selrevan.sportsbook.choice.gui.prematch.components

import com.selrevan.sportsbook.choice.integration.domain.entity.Odd

internal object PrematchTileOddClickDefault : (Odd) -> Unit {
  override fun invoke(it: Odd) {
  }
}
