/*
 * Models bottom navigation tabs as immutable values, each with a localized title from shared
 * string resources and a selection flag. Selection changes only through selected() or
 * deselected(), which return a copy with the flag set and leave the original untouched. Whoever
 * holds the tab list must therefore swap the old item for the returned one, or the change is lost.
 * Only the Live tab adds an optional badge text.
 */
package com.selrevan.app.integration.domain.entity

import com.selrevan.app.SharedRes
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc

/**@property title localization resourses set in @see res*/
sealed class BottomNavigationItem {
    abstract val title: StringDesc
    abstract val isSelected: Boolean

    /**
     * Returns a copy with isSelected true; every other field, including any title passed in
     * instead of the default, is kept.
     */
    abstract fun selected(): BottomNavigationItem
    abstract fun deselected(): BottomNavigationItem
    data class Home(
        override val isSelected: Boolean,
        override val title: StringDesc = SharedRes.strings.bottom_nav_home.desc()
    ) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem = copy(isSelected = true)
        override fun deselected(): BottomNavigationItem = copy(isSelected = false)

    }

    data class Games(
        override val isSelected: Boolean,
        override val title: StringDesc = SharedRes.strings.bottom_nav_games.desc()
    ) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem = copy(isSelected = true)
        override fun deselected(): BottomNavigationItem = copy(isSelected = false)
    }

    data class Chat(
        override val isSelected: Boolean,
        override val title: StringDesc = SharedRes.strings.bottom_nav_chat.desc()
    ) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem = copy(isSelected = true)
        override fun deselected(): BottomNavigationItem = copy(isSelected = false)
    }

    data class Sports(
        override val isSelected: Boolean,
        override val title: StringDesc = SharedRes.strings.bottom_nav_sports.desc()
    ) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem = copy(isSelected = true)
        override fun deselected(): BottomNavigationItem = copy(isSelected = false)
    }

    /**
     * The badge defaults to null, and selected() or deselected() carry it over unchanged in the
     * copy.
     */
    data class Live(
        override val isSelected: Boolean,
        override val title: StringDesc = SharedRes.strings.bottom_nav_live.desc(),
        val badge: String? = null
    ) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem = copy(isSelected = true)
        override fun deselected(): BottomNavigationItem = copy(isSelected = false)
    }
}
