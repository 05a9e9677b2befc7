package com.selrevan.design.components.buttons

/**
 * The live odd change animation of OddButton: none, an increase or a decrease.
 */
internal enum class LiveAnim {
    None,
    Increase,
    Decrease
}
