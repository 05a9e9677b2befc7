/*
 * Single-method callback type that callers invoke directly as a function.
 */
package com.selrevan.design.components.layout

fun interface OnSoundIconClick {
    operator fun invoke()
}
