/*
 * Reads the home footer link from the loaded app data, or returns null.
 */
package cz.teldedex.sts.tool

import cz.teldedex.sts.App

object LinkTool {
    @JvmStatic
    fun getHomeFooterUrl() : String? {
        return App.data?.appInfo?.links?.homeFooter?.getLink()
    }
}
