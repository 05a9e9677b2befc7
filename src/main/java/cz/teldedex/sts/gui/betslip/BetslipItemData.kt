package cz.teldedex.sts.gui.betslip

import android.graphics.Bitmap

/**
 * Equality, hashCode and copy() come from every constructor field, including subItems, combiGroups
 * and sportIcon, so an item counts as changed when any of them differs. The defaults let callers
 * set only the fields they need.
 */
data class BetslipItemData(
    val competitionName: String,
    val outComeName: String,
    val marketName: String,
    val date: String,
    val odd: String,
    val isSelected: Boolean,
    val arrowState: ArrowState = ArrowState.EQUAL,
    val state: BetslipItemState = BetslipItemState.Enabled,
    // Score informace
    val score: String? = null,
    // Additional notes information
    val additionalNotes: String? = null,
    // Group identifier
    val group: String? = null,
    // Special offer state
    val specialOfferState: SpecialOfferState = SpecialOfferState.EMPTY,
    // Collision text
    val collisionText: String = "",
    // Flag for collision state
    val hasCollisions: Boolean = false,
    // Selectability
    val isSelectable: Boolean = true,
    // Combination group
    val combiGroup: String = "",
    // Combi group IDs
    val combiGroups: List<String> = emptyList(),
    // Sport icon
    val sportIcon: android.graphics.Bitmap? = null,
    // Drawable res ID for live indicator
    val liveIconRes: Int? = null,
    // Whether match is live
    val isLive: Boolean? = null,
    // Podpolozky
    val subItems: List<BetslipSubItem> = emptyList()
)
