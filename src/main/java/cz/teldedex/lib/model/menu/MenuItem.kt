/*
 * Builds menu entries either from API list data or from SideCategoryItem values, and decides
 * whether each entry is valid and whether it is shown. Both parse functions start from EMPTY, copy
 * fields over, and request a download of the icon into the icons directory under a
 * "menu_"-prefixed name. getIcon later decodes that same file name, and toSideItemMenu converts an
 * entry into a SideItemMenu.
 */
package cz.teldedex.lib.model.menu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import cz.teldedex.lib.Convert
import cz.teldedex.lib.api.DataApiList
import cz.teldedex.lib.api.Server
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.model.SideItemMenu
import cz.teldedex.lib.util.DateTime
import java.io.File
import timber.log.Timber

data class MenuItem(
    val id: String,
    val name: String,
    val description: String?,
    val type: MenuItemType,
    val show: MenuItemShow,
    val iconUrl: String,
    val urlLogin: String?,
    val urlLogout: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val isHeaderHidden: Boolean,
    val news: Boolean,
) {

    /**
     * Date bounds are optional and each is checked only if present. For example, a past start with
     * no end is valid, a future start is invalid, and a past start with a passed end is invalid.
     */
    val isValid: Boolean
        get() {
            // A blank id or name rejects the entry before any date is parsed.
            if (name.isBlank() || id.isBlank()) return false

            // Dates are parsed again on every read of isValid, so the result follows the current
            // time.
            val dateS = if (dateStart != null) DateTime().setDateTime(dateStart) else null
            val dateE = if (dateEnd != null) DateTime().setDateTime(dateEnd) else null

            // True when no date is set, or the current time lies inside the given start/end range
            return (dateS == null && dateE == null) || (dateS == null && dateE != null && dateE.isFuture) || (dateE == null && dateS != null && dateS.isPast) || (dateS != null && dateS.isPast && dateE != null && dateE.isFuture)
        }

    /**
     * LOGIN_ONLY and LOGOUT_ONLY depend on the current isClientLoggedOnLocal result. DISABLE
     * always hides the entry, while LOGIN_LOGOUT and UNKNOWN always show it.
     */
    val isShow: Boolean
        get() {
            val result: Boolean = when (show) {
                MenuItemShow.LOGIN_ONLY -> LibMain.server.isClientLoggedOnLocal()
                MenuItemShow.LOGOUT_ONLY -> LibMain.server.isClientLoggedOnLocal().not()
                MenuItemShow.DISABLE -> {
                    return false
                }
                else -> return true
            }
            return result
        }

    /**
     * Synchronized on the instance. decodeFile returns null when the file is missing or cannot be
     * decoded, so the !! throws, and the catch logs the error and returns a bundled asset instead.
     */
    @Synchronized
    fun getIcon(): Bitmap {
        val path = LibMain.envrs.pathToIconsDirectory + iconName

        return try {
            BitmapFactory.decodeFile(path)!!

        } catch (e: Exception) {
            Timber.e(e, "Couldn`t decode file")
            return LibMain.data.pictures.getFromAssets("sport_ostatni.png")!!
        }
    }

    /**
     * Keeps only the last URL path segment, for example "a/b/foo.png" becomes "menu_foo.png",
     * which matches the name parse uses when storing the file.
     */
    val iconName: String
        get() = ICON_NAME_PREFIX + Uri.parse(iconUrl).lastPathSegment

    /**
     * The string id is converted through Convert.stringToId and also kept unchanged in idText.
     * Enums are stored as their int values, description is not carried over, and isHeaderHide and
     * news are set to false rather than copied.
     */
    fun toSideItemMenu(): SideItemMenu {
        return SideItemMenu().apply {
            id = Convert.stringToId(this@MenuItem.id)
            idText = this@MenuItem.id
            name = this@MenuItem.name
            type = this@MenuItem.type.value
            show = this@MenuItem.show.value
            iconName = this@MenuItem.iconName
            iconUrl = this@MenuItem.iconUrl
            urlLogin = this@MenuItem.urlLogin
            urlLogout = this@MenuItem.urlLogout
            dateStart = this@MenuItem.dateStart
            dateEnd = this@MenuItem.dateEnd
            isHeaderHide = false
            news = false
        }
    }

    companion object {
        const val ICON_NAME_PREFIX = "menu_"

        /**
         * Template of defaults for both parse functions: blank strings, UNKNOWN enums, null
         * optional fields and false flags.
         */
        val EMPTY = MenuItem(
            "",
            "",
            "",
            MenuItemType.UNKNOWN,
            MenuItemShow.UNKNOWN,
            "",
            null,
            null,
            null,
            null,
            false,
            false
        )

        /**
         * Maps every API entry to one MenuItem, keeping the input order. Missing type or show
         * codes fall back to UNKNOWN through the enum parse functions.
         */
        fun parse(data: DataApiList): List<MenuItem> {
            return data.map {
                val numType = it.getInteger("type", MenuItemType.UNKNOWN.value)
                val numShow = it.getInteger("show", MenuItemShow.UNKNOWN.value)
                val icon = it.getString("icon", EMPTY.iconUrl)
                // The download is requested only when the icon URL is non-blank and no local file
                // of that name exists yet, so later parses reuse the stored file.
                if (!icon.isNullOrBlank()) {
                    val iconFile = "$ICON_NAME_PREFIX${Uri.parse(icon).lastPathSegment}"
                    val localFile = File(LibMain.envrs.pathToIconsDirectory + iconFile)
                    if (!localFile.exists()) {
                        Server.getFile(icon, localFile, true, null)
                    }
                }
                EMPTY.copy(
                    id = it.getString("id", EMPTY.id),
                    name = it.getString("name", EMPTY.id),
                    description = it.getString("description"),
                    type = MenuItemType.parse(numType),
                    show = MenuItemShow.parse(numShow),
                    iconUrl = icon!!,
                    urlLogin = it.getString("urlLogin"),
                    urlLogout = it.getString("urlLogout"),
                    dateStart = it.getString("dateStart"),
                    dateEnd = it.getString("dateEnd"),
                    isHeaderHidden = it.getBoolean("isHeaderHidden", EMPTY.isHeaderHidden),
                    news = it.getBoolean("news", EMPTY.news),
                )
            }
        }

        /**
         * Same icon handling as the list parse, but the fields are read directly from the
         * SideCategoryItem.
         */
        fun parse(kmmMenuItem: SideCategoryItem): MenuItem {
            val icon = kmmMenuItem.iconUrl
            if (icon.isNotBlank()) {
                val iconFile = "$ICON_NAME_PREFIX${Uri.parse(icon).lastPathSegment}"
                val localFile = File(LibMain.envrs.pathToIconsDirectory + iconFile)
                if (!localFile.exists()) {
                    Server.getFile(icon, localFile, true, null)
                }
            }

            return EMPTY.copy(
                id = kmmMenuItem.idText,
                name = kmmMenuItem.name,
                description = kmmMenuItem.desc,
                type = MenuItemType.parse(kmmMenuItem.type),
                show = MenuItemShow.parse(kmmMenuItem.show.value),
                iconUrl = icon,
                urlLogin = kmmMenuItem.urlLogin,
                urlLogout = kmmMenuItem.urlLogout,
                dateStart = kmmMenuItem.dateStart,
                dateEnd = kmmMenuItem.dateEnd,
                isHeaderHidden = kmmMenuItem.isHeaderHidden,
                news = kmmMenuItem.news,
            )
        }
    }
}
