/*
 * Models bottom navigation entries as immutable values. Each subclass carries its own selection
 * flag. selected() and deselected() return a copy with only that flag changed, so a bar's state is
 * updated by replacing items rather than mutating them. Today and Live also carry an optional
 * badge, which both methods keep unchanged.
 */
package com.selrevan.core.anticorruption

/**
 * Being sealed, a when over this type can cover all eight subclasses without an else branch.
 */
sealed class BottomNavigationItem {
    abstract val isSelected: Boolean

    /**
     * Each override returns the same subclass, so swapping selection in a list keeps every entry's
     * kind and data.
     */
    abstract fun selected(): BottomNavigationItem
    abstract fun deselected(): BottomNavigationItem

    data class Start(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            // Start(false).selected() gives Start(true), and calling it on Start(true) gives an
            // equal value.
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    /**
     * badge defaults to null and copy keeps it, so Today(false, "3").selected() is Today(true,
     * "3").
     */
    data class Today(override val isSelected: Boolean, val badge: String? = null) :
        BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    data class Tomorrow(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    data class Live(override val isSelected: Boolean, val badge: String? = null) :
        BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    data class All(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    data class Sports(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }

    data class Games(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)
        }
    }

    /**
     * Data-class equality makes two MyBets with the same flag equal, so deselecting one already
     * off yields no visible change.
     */
    data class MyBets(override val isSelected: Boolean) : BottomNavigationItem() {
        override fun selected(): BottomNavigationItem {
            return copy(isSelected = true)
        }

        override fun deselected(): BottomNavigationItem {
            return copy(isSelected = false)

        }
    }
}
