package com.selrevan.design.components.layout

/**
 * The operator lets an instance be called like a function, as listener().
 */
interface OnSoundIconClick {
    operator fun invoke()
}
