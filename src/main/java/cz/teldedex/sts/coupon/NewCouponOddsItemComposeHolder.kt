/*
 * Shows one betslip odd inside a RecyclerView row through Compose, and handles its deletion, its
 * custom bet sub-selections and the arrow that shows an odd change. bind turns the OddItem into
 * BetslipItemData, stores it in Compose state and passes click, delete and selection callbacks to
 * BetslipItem. Building that data also runs resolveArrowState, which keeps the last odd value and
 * the shown arrow in holder fields and posts hideArrowAction to clear the arrow later. Whole-item
 * deletion first slides the view out, then trashes the odd and refreshes or closes the dialog.
 * Sub-item deletion hides the sub-selection at once and then toggles it off in a Main-thread
 * coroutine.
 */
package cz.teldedex.sts.coupon

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selrevan.repo.CustomBetRepo
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.App
import cz.teldedex.sts.betBuilder.BetBuilderTool
import cz.teldedex.sts.coupon.ext.getAllCollisions
import cz.teldedex.sts.coupon.ext.getCollisionText
import cz.teldedex.sts.coupon.ext.getIcon
import cz.teldedex.sts.coupon.ext.getLiveIcon
import cz.teldedex.sts.coupon.ext.getMatchName
import cz.teldedex.sts.coupon.ext.opptyItemName
import cz.teldedex.sts.coupon.ext.hasCollisions
import cz.teldedex.sts.dialog.CustombetErrorDialog
import cz.teldedex.sts.fragment.DetailFragment
import cz.teldedex.sts.fragment.DetailLiveFragment
import cz.teldedex.sts.fragment.DetailPremFragment
import cz.teldedex.sts.gui.betslip.ArrowState
import cz.teldedex.sts.gui.betslip.BetslipItem
import cz.teldedex.sts.gui.betslip.BetslipItemData
import cz.teldedex.sts.gui.betslip.BetslipItemState
import cz.teldedex.sts.gui.betslip.BetslipSubItem
import cz.teldedex.sts.holder.NewMatchTipHolder
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.tool.displayName
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewCouponOddsItemComposeHolder(
    val composeView: ComposeView,
    val dialogHolder: NewCouponDialogHolder,
) : RecyclerView.ViewHolder(composeView) {
    companion object {
        /**
         * Used as the postDelayed delay in milliseconds for hiding the arrow, and as the window
         * added to changeTime in getOddChangeTime.
         */
        const val ODD_CHANGE_LIFETIME = 2500
    }

    /**
     * The arrow state is kept in the holder, so it stays visible across rebinds
     * until [hideArrowAction] resets it.
     */
    private var currentArrowState = ArrowState.EQUAL
    /**
     * Last odd value compared against in resolveArrowState; null after a different item is bound,
     * so the first bind of an item never shows an arrow.
     */
    private var currentOddValue: Double? = null
    /**
     * True while the slide-out animation runs; cleared by the animation end action and by bind.
     */
    var isDeleting = false
    var mOdds: OddItem? = null
    /**
     * Compose state read by the content set in bind, so replacing it, as hideArrowAction does,
     * recomposes the row without calling setContent again.
     */
    private var currentItemState by mutableStateOf<BetslipItemData?>(null)

    //Bet builder / Custom Bet
    private val betBuilderTool by lazy {
        BetBuilderTool()
    }

    //Scoped to view holder
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    /**
     * Arrow tracking is reset only when a different object is bound (reference check), so
     * rebinding the same OddItem keeps the shown arrow and its pending hide timer. The reset must
     * come before toBetslipItemData, because that call reads and updates currentOddValue.
     * translationX is reset because removeCouponAnim may have left a recycled view slid
     * off-screen.
     */
    fun bind(
        oddItem: OddItem, alpha: Float,
        onSelection: (Boolean) -> Unit,
        onGroupSelected: (String) -> Unit
    ) {
        isDeleting = false
        if (mOdds !== oddItem) {
            composeView.removeCallbacks(hideArrowAction)
            currentOddValue = null
            currentArrowState = ArrowState.EQUAL
        }
        mOdds = oddItem
        composeView.translationX = 0f
        currentItemState = oddItem.toBetslipItemData(alpha)
        composeView.setContent {
            BetslipItem(
                currentItemState!!,
                onClick = {
                    openItemDetail(oddItem)
                },
                onDelete = {
                    removeCouponAnim { //remove whole coupon item
                        removeCoupon()
                    }
                },
                onSelection = onSelection,
                onGroupSelected = onGroupSelected,
                onSubItemDelete = { id, removeWholeOdd ->
                    if (removeWholeOdd) {
                        removeCouponAnim { //remove whole coupon item
                            removeCoupon()
                        }
                    } else {
                        removeSubItem(id)
                    }
                }
            )
        }
    }

    /**
     * Closes the betslip dialog before the match detail screen is added.
     */
    private fun openItemDetail(oddItem: OddItem) {
        dialogHolder.close()
        App.screen.contentAdd(
            getDetailClass(oddItem).java,
            oddItem.oppty.match
        )
    }

    private fun getDetailClass(oddItem: OddItem): KClass<out DetailFragment<out ViewBinding>> {
        return if (oddItem.oppty.match.isLive) {
            DetailLiveFragment::class
        } else {
            DetailPremFragment::class
        }
    }

    /**
     * The sub-selection must be removed from [mOdds] custom bet
     */
    private fun removeSubItem(id: Long) {
        // Only custom bet odds have sub-selections; any other odd, or an id not found in oddItems,
        // returns without change.
        val customBetOddItem = mOdds as? CustomBetOddItem ?: return
        val selection = customBetOddItem.oddItems
            ?.getId(id)?: return

        // Hide from view until done
        selection.isVisible = false
        dialogHolder.refreshView()
        scope.launch {
            val matchId = (selection.oppty.match as MatchItem).id
            val updatedSelections = betBuilderTool.toggleOdd(matchId, selection)
            // A null or empty error list gives null here, which leads to the add/remove haptic;
            // any error opens the dialog, refreshes and plays the error haptic.
            val errorInfo = updatedSelections?.toDisplayErrors()
            // Show error
            errorInfo?.let {
                CustombetErrorDialog.open(it.first, it.second)
                dialogHolder.refreshView()
                HapticTool.betError()
            } ?: HapticTool.betAddOrRemove()
            // Make sub-item visible again
            selection.isVisible = true
        }
    }

    /**
     * Moves the bound odd to trash and counts the removal. If the current coupon still has items
     * the dialog is refreshed, else its messages and coupon type are reset and it closes.
     */
    fun removeCoupon() { //called from removeCouponAnim() after animation end
        App.data.oddToTrash(mOdds)
        dialogHolder.coupon.removedOddsCount++
        if (App.data.getCouponCurrent().isNotEmpty()) {
            dialogHolder.refreshView()
        } else {
            dialogHolder.msgHolder.clearAllMsg()
            dialogHolder.resetCouponType()
            dialogHolder.close()
        }
        HapticTool.betAddOrRemove()
    }

    /**
     * Slides the row left by its width plus 50 px over 200 ms, so it ends fully off-screen before
     * onEnd runs.
     */
    fun removeCouponAnim(onEnd: () -> Unit) {
        isDeleting = true
        composeView.animate()
            .setDuration(200)
            .translationX(-1f * (composeView.width + 50))
            .withEndAction {// when the animation ends run onEnd
                onEnd()
                isDeleting = false
            }
    }

    /**
     * Only the first error is shown, as a header and text resolved from string resources; an empty
     * list returns null.
     */
    private fun List<CustomBetRepo.Error>.toDisplayErrors(): Pair<String, String>? {
        for (error in this)
            return Pair(
                App.context.getString(BetBuilderTool.parseErrorHeader(error)),
                App.context.getString(BetBuilderTool.parseErrorText(error))
            )
        return null
    }

    /**
     * Calling this also runs resolveArrowState, which changes holder state, so bind calls it once
     * per bind. The odd is formatted with Locale.US, so 1.5 becomes "1.50" with a dot in every
     * locale; a custom bet without minimal odds shows a dash instead.
     */
    private fun OddItem.toBetslipItemData(alpha: Float): BetslipItemData {
        // Match
        return BetslipItemData(
            date = "${oppty?.match?.getGameTime()}",
            competitionName = "${oppty?.match?.getMatchName(
                oppty,
                this,
                StsTool.isVirtual(oppty?.match?.getSport())
            )}",
            outComeName = getNameLong()
                .ifEmpty {
                    getNameShort()
                },
            marketName = "${oppty?.opptyItemName}",
            odd = if (this is CustomBetOddItem && !this.hasMinimalOdds()) {
                "—"
            } else {
                "%.2f".format(Locale.US, value)
            },
            additionalNotes = this.oppty?.match?.note,
            score = this.oppty?.match?.getGameScore(),
            state = resolveItemState(alpha),
            isSelected = this.isChecked,
            arrowState = resolveArrowState(this),
            isSelectable = !dialogHolder.coupon.isCombi,
            combiGroup = combi?.getName() ?: "",
            hasCollisions = this.hasCollisions(dialogHolder.coupon),
            collisionText = this.getCollisionText(this.getAllCollisions(dialogHolder.coupon)),
            combiGroups = if (dialogHolder.coupon.isCombi) {
                // Combi groups are listed only for combi coupons; for a single coupon the list
                // stays empty and isSelectable is true.
                dialogHolder.coupon.combiGroup.getList(mOdds)
            } else {
                emptyList()
            },
            isLive = dialogHolder.coupon.isLive,
            liveIconRes = this.oppty?.match?.let { getLiveIcon(it, isItemAvailable()) },
            sportIcon = this.oppty?.match?.let { getIcon(it) },
            subItems =
                if (this is CustomBetOddItem) {
                    // Each custom bet sub-selection keeps its id and isVisible flag, so
                    // removeSubItem can find it and hide it while a toggle is pending.
                    this.oddItems
                        ?.map {
                            BetslipSubItem(
                                id = it.id,
                                outComeName = it.displayName(),
                                marketName = it.oppty.getFullName(),
                                isVisible = it.isVisible
                            )
                        }
                        ?: listOf()
                } else {
                    listOf()
                }
        )
    }

    /**
     * Checked in order: an alpha below 1 always means Betting, so 0.5 gives Betting(0.5). A custom
     * bet without minimal odds counts as Enabled even if the item is unavailable; anything else
     * unavailable is Disabled with the unavailable text.
     */
    private fun OddItem.resolveItemState(alpha: Float): BetslipItemState = when {
        alpha < 1f -> BetslipItemState.Betting(alpha)
        isItemAvailable() || (this as? CustomBetOddItem)?.hasMinimalOdds() == false ->
            BetslipItemState.Enabled

        else -> BetslipItemState.Disabled(NewMatchTipHolder.getUnavailableText(mOdds))
    }

    /**
     * Clears only the arrow in the current data; if no data is stored yet it returns before
     * resetting currentArrowState.
     */
    private val hideArrowAction: Runnable = Runnable {
        currentItemState = currentItemState?.copy(arrowState = ArrowState.EQUAL) ?: return@Runnable
        currentArrowState = ArrowState.EQUAL
    }

    /**
     * Resolves whether the odd went up, down or stayed the same since the last bind.
     */
    private fun resolveArrowState(oddItem: OddItem): ArrowState {
        // Example: previous 1.80, new 1.95, change still inside the window gives HIGHER. The first
        // block shows it and posts the hide; the second block then also matches, so the callback
        // is removed and posted again, leaving one pending hide in 2500 ms. A later bind with an
        // equal value keeps returning the shown arrow until the hide runs.
        val newOddValue = oddItem.value
        val prevOddValue = currentOddValue
        // Store
        currentOddValue = newOddValue

        // No arrow once the change is older than [ODD_CHANGE_LIFETIME]
        val newArrowState =
            when {
                // A change older than the window never shows an arrow, even if the value differs
                // from the stored one.
                getOddChangeTime(oddItem) <= 0 -> ArrowState.EQUAL
                prevOddValue == null -> ArrowState.EQUAL
                prevOddValue < newOddValue -> ArrowState.HIGHER
                prevOddValue > newOddValue -> ArrowState.LOWER
                else -> ArrowState.EQUAL
            }

        // Show a new arrow and schedule hiding it
        if (currentArrowState == ArrowState.EQUAL && currentArrowState != newArrowState) {
            currentArrowState = newArrowState
            composeView.postDelayed(hideArrowAction, ODD_CHANGE_LIFETIME.toLong())
        }

        // Another change while an arrow is shown: restart the hide timer
        if (currentArrowState != ArrowState.EQUAL && newArrowState != ArrowState.EQUAL) {
            composeView.removeCallbacks(hideArrowAction)
            currentArrowState = newArrowState
            composeView.postDelayed(hideArrowAction, ODD_CHANGE_LIFETIME.toLong())
        }

        // When no arrow is shown, newArrowState can only be EQUAL here, because any other value
        // would have set currentArrowState above.
        return if (currentArrowState != ArrowState.EQUAL) {
            currentArrowState
        } else {
            newArrowState
        }
    }

    /**
     * Time left before the arrow window ends, clamped at 0. Example: changeTime 10000, now 11000
     * gives 10000 + 2500 - 11000 = 1500; now 13000 gives -500, returned as 0.
     */
    private fun getOddChangeTime(item: OddItem): Long {
        val lifetime = item.changeTime + ODD_CHANGE_LIFETIME - DateTime.getNow()
        return if (lifetime <= 0) {
            0
        } else {
            lifetime
        }
    }
}
