package com.selrevan.design.components.layout

import com.selrevan.design.components.badges.BadgeType
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Sealed class defining different tab styles
 */
sealed class TabStyle(open val enabled: Boolean) {
    /**
     * Simple text-only tab
     * @param title The tab text label
     * @param enabled Whether the tab is enabled
     */
    @Deprecated(message = "Use TextDesc for title")
    data class Text(val title: String, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Text-only tab with StringDesc support for localization
     * @param title The tab text label as StringDesc
     * @param enabled Whether the tab is enabled
     */
    data class TextDesc(val title: StringDesc, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Horizontal layout with icon and text
     * @param title The tab text label
     * @param iconRes The icon resource ID
     * @param enabled Whether the tab is enabled
     */
    @Deprecated(message = "Use TextDesc for title")
    data class HorizontalIconText(val title: String, val iconRes: Int, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Horizontal layout with icon and text, supporting StringDesc for localization
     * @param title The tab text label as StringDesc
     * @param iconRes The icon resource ID
     * @param enabled Whether the tab is enabled
     */
    data class HorizontalIconTextDesc(val title: StringDesc, val iconRes: Int, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Vertical layout with icon and text
     * @param title The tab text label
     * @param iconRes The icon resource ID
     * @param enabled Whether the tab is enabled
     */
    @Deprecated(message = "Use TextDesc for title")
    data class VerticalIconText(val title: String, val iconRes: Int, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Vertical layout with icon and text, supporting StringDesc for localization
     * @param title The tab text label as StringDesc
     * @param iconRes The icon resource ID
     * @param enabled Whether the tab is enabled
     */
    data class VerticalIconTextDesc(val title: StringDesc, val iconRes: Int, override val enabled: Boolean = true) : TabStyle(enabled)

    /**
     * Vertical layout with text and badge
     * @param title The tab text label
     * @param badgeText The badge text
     * @param badgeType The badge type
     * @param enabled Whether the tab is enabled
     */
    @Deprecated(message = "Use TextDesc for title")
    data class VerticalBadgeText(
        val title: String,
        val badgeText: String,
        val badgeType: BadgeType,
        override val enabled: Boolean = true
    ) : TabStyle(enabled)

    /**
     * Vertical layout with text and badge, supporting StringDesc for localization
     * @param title The tab text label as StringDesc
     * @param badgeText The badge text as StringDesc
     * @param badgeType The badge type
     * @param enabled Whether the tab is enabled
     */
    data class VerticalBadgeTextDesc(
        val title: StringDesc,
        val badgeText: StringDesc,
        val badgeType: BadgeType,
        override val enabled: Boolean = true
    ) : TabStyle(enabled)
}
