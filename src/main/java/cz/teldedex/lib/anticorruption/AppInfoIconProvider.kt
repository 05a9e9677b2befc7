/*
 * Loads icon bitmaps by name from the icons directory and falls back to the bundled
 * "sport_ostatni.png" asset when the name resolves outside that directory or the file cannot be
 * decoded. Both overloads are synchronized on the object, so decodes run one at a time.
 */
package cz.teldedex.lib.anticorruption

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import cz.teldedex.lib.base.LibMain
import java.io.File
import timber.log.Timber

object AppInfoIconProvider {

    @Synchronized
    fun getIcon(item: SideCategoryItem): Bitmap {
        return getIcon(item.iconName())
    }

    @Synchronized
    fun getIcon(iconName: String): Bitmap {
        val iconPath = LibMain.envrs.pathToIconsDirectory + iconName
        return try {
            val basePath = File(LibMain.envrs.pathToIconsDirectory).canonicalPath.trimEnd(File.separatorChar) + File.separator
            require(File(iconPath).canonicalPath.startsWith(basePath)) { "Icon path outside icons directory: $iconPath" }
            // decodeFile returns null for a missing or unreadable file, and the !! turns that into
            // an exception so the fallback below is used.
            BitmapFactory.decodeFile(iconPath)!!
        } catch (e: Exception) {
            Timber.e(e, "Couldn`t decode icon file: $iconPath")
            // This line is outside the try, so a missing fallback asset throws to the caller.
            LibMain.data.pictures.getFromAssets("sport_ostatni.png")!!
        }

    }
}
