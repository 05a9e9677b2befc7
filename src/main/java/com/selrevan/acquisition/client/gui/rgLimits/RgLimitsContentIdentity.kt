/*
 * Singleton function object that returns its Int argument unchanged.
 */
package com.selrevan.acquisition.client.gui.rgLimits

private object RGLimitsContentIdentity : (Int) -> Int {
    override fun invoke(value: Int) = value
}
