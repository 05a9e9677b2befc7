package com.selrevan.sportsbook.choice.gui.prematch.components

/**
 * Does nothing when called; as an object, every caller shares one instance.
 */
internal object PrematchTileLambda1 : () -> Unit {
  override fun invoke() {
  }
}
