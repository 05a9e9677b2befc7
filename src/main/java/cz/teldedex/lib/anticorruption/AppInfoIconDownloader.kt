/*
 * Downloads icon files into the configured icons directory for product menu items, live background
 * items and side menu items. Each public method drops entries whose URL or icon name is blank,
 * then passes each remaining pair to downloadIcon one after another. downloadIcon skips files
 * already on disk and names whose canonical path leaves the icons directory.
 */
package cz.teldedex.lib.anticorruption

import cz.teldedex.lib.api.Server
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.LiveBgInfo
import cz.teldedex.lib.model.ProductMenuItem
import cz.teldedex.lib.model.SideCategoryMenu
import cz.teldedex.lib.model.SideItemMenu
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class AppInfoIconDownloader {

    private suspend fun downloadIcon(url: String, iconName: String) {
        withContext(Dispatchers.IO){
            val file = File(LibMain.envrs.pathToIconsDirectory + iconName)
            // An icon already on disk is never fetched again, so a changed image under the same
            // name keeps its old copy.
            if (isInsideIconsDirectory(file) && !file.exists()){
                // Blocks the current IO thread until Server.getFile returns, so icons are fetched
                // strictly one at a time.
                runBlocking(coroutineContext) {
                   Server.getFile(url, file, true, null)
                }
            }
        }
    }

    private fun isInsideIconsDirectory(file: File): Boolean {
        // The trailing separator stops a sibling directory from matching: with base
        // "/data/icons/", the path "/data/icons2/a.png" fails the prefix test.
        val basePath = File(LibMain.envrs.pathToIconsDirectory).canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

    suspend fun downloadProductMenuIcons(items: ArrayList<ProductMenuItem>){
        items.filter { item -> item.iconUrl.isNotBlank() && item.iconName.isNotBlank() }.forEach {
            downloadIcon(it.iconUrl, it.iconName)
        }
    }

    suspend fun downloadLiveBgApiIcons(liveBgInfo: LiveBgInfo){
        liveBgInfo.items.filter { item -> item.background_link.isNotBlank() && item.iconName.isNotBlank() }.forEach {
            downloadIcon(it.background_link, it.iconName)
        }
    }

    suspend fun downloadSideMenuIcons(items: ArrayList<SideCategoryMenu>){
        // Only SideItemMenu entries inside each category are kept; other item types are ignored.
        items.flatMap { item -> item.items }.filterIsInstance<SideItemMenu>().filter { item -> item.iconUrl.isNotBlank() && item.iconName.isNotBlank() }.forEach {
            downloadIcon(it.iconUrl, it.iconName)
        }
    }
}
