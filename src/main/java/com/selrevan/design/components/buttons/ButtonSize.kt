/*
 * Three size choices for a button, each a stateless singleton.
 */
package com.selrevan.design.components.buttons

sealed interface ButtonSize {
    object Large: ButtonSize
    object Default: ButtonSize
    object Small: ButtonSize
}
