/*
 * Two fixed colour modes a button can take, carrying no data.
 */
package com.selrevan.design.components.buttons

sealed interface ButtonColorMode {
    object Dark: ButtonColorMode
    object Light: ButtonColorMode
}
