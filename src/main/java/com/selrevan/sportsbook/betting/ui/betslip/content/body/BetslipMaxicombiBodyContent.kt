/*
 * Builds the Maxicombi betslip body as lazy-list content. The class is itself a (LazyListScope) ->
 * Unit, so an instance can be passed wherever lazy content is expected. It holds the data and
 * callbacks captured at construction. Its invoke lays out, in order, the sortings, a combinations
 * header, the groups, a gap row, the mistakes, the notifications when there are any, and bottom
 * padding.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.body

import androidx.compose.foundation.lazy.LazyListScope
import com.selrevan.sportsbook.betting.domain.entity.BetslipCombinationGroup
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue
import com.selrevan.sportsbook.betting.domain.entity.BetslipMistakes
import com.selrevan.sportsbook.betting.domain.entity.BetslipSortingData
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import kotlinx.collections.immutable.ImmutableList

internal class BetslipMaxicombiBodyContent(
    private val sortings: ImmutableList<BetslipSortingData>,
    private val onItemClick: (betslipId: Long) -> Unit,
    private val onItemRemove: (betslipId: Long) -> Unit,
    private val onItemMove: (betslipId: Long, oldSorting: MaxicombiSorting.Tag, newSorting: MaxicombiSorting.Tag) -> Unit,
    private val groups: ImmutableList<BetslipCombinationGroup>,
    private val inputValue: BetslipInputValue,
    private val onInputSelect: (state: InputState) -> Unit,
    private val onGroupStakeChange: (size: Int, number: Int, stake: String, isActiveInput: Boolean) -> Unit,
    private val onCombinationStakeChange: (size: Int, stake: String, isActiveInput: Boolean) -> Unit,
    private val onCombinationLinkClick: (size: Int) -> Unit,
    private val mistakes: ImmutableList<BetslipMistakes>,
    private val notifications: ImmutableList<Notification>,
    private val onNotificationClick: (Notification.ClickKey, Notification.ClickType) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Row order here is the on-screen order, so moving a call reorders the body.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Sorting rows come first; the move callback receives both the old and the new
        // MaxicombiSorting.Tag.
        betslipBodySortings(sortings, onItemClick, onItemRemove, onItemMove)
        item { BetslipCombinationsHeader() }
        betslipBodyGroups(
            groups,
            inputValue,
            onInputSelect,
            onGroupStakeChange,
            onCombinationStakeChange,
            onCombinationLinkClick,
        )
        item { BetslipMiscellaneousItem() }
        betslipMistakes(mistakes)
        // Skipped when the list is empty, so the section's leading 16dp gap row is not added
        // without notifications.
        if (notifications.isNotEmpty()) betslipNotifications(
            notifications = notifications,
            onNotificationClick = onNotificationClick,
        )
        // The bottom padding row stays last, after whichever sections were emitted.
        item { BetslipBottomPadding() }
    }
}
