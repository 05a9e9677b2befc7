/*
 * Three background options, taken by the Icon variant of ButtonType.
 */
package com.selrevan.design.components.buttons

enum class IconButtonBackground {
    Default,
    Never,
    Always,
}
