/*
 * Singleton identity function on Int that behaves exactly like RGLimitsContentIdentity.
 */
package com.selrevan.acquisition.client.gui.rgLimits

private object RGLimitsContentIdentityAlt : (Int) -> Int {
    override fun invoke(value: Int) = value
}
