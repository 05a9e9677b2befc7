package com.selrevan.design.components.buttons

/**
 * Private to this file, so no other file can reference these three values.
 */
private enum class LiveAnim {
    None,
    Increase,
    Decrease
}
