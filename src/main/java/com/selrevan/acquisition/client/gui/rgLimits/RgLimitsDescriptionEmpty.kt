/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package com.selrevan.acquisition.client.gui.rgLimits

private object RGLimitsDescriptionEmpty : () -> Unit {
    override fun invoke() {}
}
