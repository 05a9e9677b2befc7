/*
 * Opens the RG limits screen, choosing RGLimitsFragment when appInfo.allowedNewRGLimits is set and
 * RGLimitFragment otherwise.
 */
package cz.teldedex.sts.tool

import com.selrevan.acquisition.client.gui.rgLimits.RGLimitsFragment
import cz.teldedex.sts.App
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.fragment.RGLimitFragment

object RGLimitsNavigator {

    fun openRGLimits() {
        App.screen.contentAdd(rGLimitsFragment, null)
    }

    /**
     * A getter, so the flag is read again on each openRGLimits call.
     */
    val rGLimitsFragment: Class<out AppFragment>
    get() = if(App.data.appInfo.allowedNewRGLimits) {
        RGLimitsFragment::class.java
    } else {
        RGLimitFragment::class.java
    }
}
