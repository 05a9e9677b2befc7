/*
 * Shows a list of custom-bet lines inside a classic Android view: setItems stores CustomBet data
 * in a snapshot state that starts as null, and Content maps each bet onto a BetslipSubItem for
 * BetslipSubItems, drawing nothing until the first setItems call.
 */
package cz.teldedex.sts.gui.customBet

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.tooling.preview.Preview
import com.selrevan.dto.CustomBet
import cz.teldedex.sts.gui.betslip.BetslipSubItem
import cz.teldedex.sts.gui.betslip.BetslipSubItems

class CouponCustomBetWrapper: AbstractComposeView {
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    private val items = mutableStateOf<List<CustomBet>?>(null)

    /**
     * Disposing the composition after the write makes the view compose again from the new list
     * rather than only recomposing the old tree.
     */
    fun setItems(items: List<CustomBet>) {
        this.items.value = items
        disposeComposition()
    }

    @Composable
    override fun Content() {
        val items = items.value
        if (items != null) {
            // Each CustomBet field feeds one sub-item field; the market name goes through
            // toString() so BetslipSubItem always gets a String.
            BetslipSubItems(
                items =  items.map { bet ->
                    BetslipSubItem(
                        id = bet.odds_id,
                        outComeName = bet.odds_name,
                        marketName = bet.oppty_type_name_long.toString(),
                        isWinning = bet.odds_is_winning
                    )
                }
            )
        }
    }

}

@Preview
@Composable
fun CustomBetItemsPreview_colored_dots() {
    // Covers all three winning states a sub-item can carry: null, true and false.
    BetslipSubItems(
        items = listOf(
            BetslipSubItem(1, "item 1", "desc 1", null),
            BetslipSubItem(2, "item 2", "desc 2", isWinning = true),
            BetslipSubItem(3, "item 3", "desc 3", isWinning = false),
        )
    )
}
