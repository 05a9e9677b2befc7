package com.selrevan.design.components.layout

/**
 * Stateless singleton handler; invoke returns immediately with no side effects.
 */
internal object ComposableSingletonsMenuItemKt4Lambda1Lambda1 : Function0<Unit> {
  public override operator fun invoke() {
  }

}
