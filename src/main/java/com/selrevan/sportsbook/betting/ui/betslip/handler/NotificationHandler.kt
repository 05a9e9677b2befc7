/*
 * Builds the list of bet-slip notifications from the betting state, stake, win, odd, coupon and
 * user, and hides some of them again after a timed delay. recompute first lets revalidateDelays
 * reset the timers and hidden lists of any tracked input that changed. compute then gathers
 * presets from the per-topic builders, and recompute drops the hidden ones and converts the rest.
 * Presets wrapped by delayed start a coroutine in the given scope; after the delay it records them
 * as hidden and raises updateRequired, so a collector of that flow can call recompute again to
 * drop them.
 */
package com.selrevan.sportsbook.betting.ui.betslip.handler

import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.NotificationPreset
import com.selrevan.sportsbook.betting.domain.entity.NotificationPresets
import com.selrevan.sportsbook.betting.domain.entity.RawNotificationPreset
import com.selrevan.sportsbook.betting.domain.entity.ResourceNotificationPreset
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrorType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.BetgamesCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMaxStake
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMaxWin
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isBelowMinOdd
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isBelowMinStake
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isBelowMultiwinMinWin
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.requiresExtraFee

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps state between recompute calls: previous inputs, hidden presets and running timers. Results
 * therefore depend on the preceding call as well as the current arguments.
 */
class NotificationHandler(
    private val scope: CoroutineScope
) {
    companion object {
        /**
         * Milliseconds a delayed preset stays visible before its timer hides it; delay counts in
         * milliseconds.
         */
        const val STANDARD_DELAY = 3000L
    }

    /**
     * Each key owns one timer in runningJobs and one hidden list in excludedNotifications, and a
     * change in its tracked input clears both.
     */
    private enum class Key {
        BETTING, SAFEBET, FASTBET
    }

    /**
     * Inputs seen on the previous recompute call. They are null and false until the first call, so
     * the first call always resets the BETTING slot.
     */
    private var prevBetting: BettingState? = null
    private var prevSafebetEnabled: Boolean = false
    private var prevFastbetEnabled: Boolean = false

    /**
     * Presets whose delay has run out, per key. Every list here is filtered out of recompute
     * results until its key's input changes.
     */
    private val excludedNotifications = mutableMapOf<Key, List<NotificationPreset>>()
    private val runningJobs = mutableMapOf<Key, Job>()

    /**
     * Signals that a timer has hidden presets and the results should be recomputed.
     */
    private val _updateRequired = MutableStateFlow(false)
    val updateRequired: Flow<Boolean> = _updateRequired

    /**
     * Returns the notifications to show, with hidden presets removed. Only the first notification
     * for each key is kept, because distinctBy keeps the first occurrence, so the order built in
     * compute decides which one wins.
     */
    fun recompute(
        bettingState: BettingState, stake: Double, evaluatedWin: Double,
        odd: Double, coupon: Coupon, fastbetEnabled: Boolean,
        user: User?, actualCollisions: Map<Long, Set<Long>>
    ): List<Notification> {
        // Captured before revalidateDelays overwrites the stored values, so compute can compare
        // against the previous call. For example, safebet off last time and on now gives the pair
        // (false, true), which counts as changed.
        val prevSafeBetEnabled = this.prevSafebetEnabled
        val prevFastbetEnabled = this.prevFastbetEnabled

        // Only an AkoCoupon can carry safebet; any other coupon counts as disabled.
        revalidateDelays(bettingState, (coupon as? AkoCoupon)?.safeBetEnabled == true, fastbetEnabled)
        // Read after revalidateDelays, so hidden lists just cleared for a changed input no longer
        // suppress anything. Filtering is by preset equality, whichever builder produced the
        // preset.
        val ignoreNotifications = excludedNotifications.values.flatten()

        return compute(
            bettingState, stake, evaluatedWin, odd, coupon,
            prevSafeBetEnabled, prevFastbetEnabled, fastbetEnabled, user, actualCollisions
        )
            .filterNot { ignoreNotifications.contains(it) }
            .map { it.toNotification() }.distinctBy { it.key }
    }

    /**
     * Gathers presets in a fixed order. Betting and Betgames results are always included; the rest
     * are added only while bettingState is not betting.
     */
    private fun compute(
        bettingState: BettingState, stake: Double, evaluatedWin: Double,
        combinedOdd: Double, coupon: Coupon, prevSafebetEnabled: Boolean, prevFastbetEnabled: Boolean,
        betgamesFastbetEnabled: Boolean, user: User?, actualCollisions: Map<Long, Set<Long>>
    ): List<NotificationPreset> {
        val notifications = mutableListOf<NotificationPreset>()
        // True when no checked item is inactive. Unchecked inactive items are ignored, and an
        // empty coupon gives true.
        val allItemsActive = !coupon.items.any { !it.isActive && it.isChecked }
        // True when the collision map has any entry and at least one item is checked; the map is
        // not matched against individual items.
        val anyItemCollision = coupon.items.any { actualCollisions.isNotEmpty() && it.isChecked }
        val anyCustomBetItemCouponInvalid = coupon.items.any { it.hasInvalidCustomBet }
        // True when no item is checked; for example, three items that are all unchecked give true.
        val anyItemsSelected = coupon.items.any { it.isChecked }.not()
        // Reached at 85 items, whether they are checked or not.
        val itemsCountLimitReached = coupon.items.size >= 85

        notifications += computeBettingNotifications(bettingState)
        notifications += computeBetgamesNotification(bettingState, prevFastbetEnabled, betgamesFastbetEnabled, coupon.key == CouponKey.BETGAMES, user)
        if (!bettingState.isBetting()) {
            notifications += computeBalanceNotifications(stake, user)
            notifications += computeMultiwinNotifications(stake, evaluatedWin, coupon.key)
            notifications += computeSafebetNotifications(coupon.type == CouponType.PREMATCH, coupon.key == CouponKey.AKO, user, prevSafebetEnabled, (coupon as? AkoCoupon)?.safeBetEnabled == true, coupon.isSafeBetValid())
            // The min-odd check receives true only when all checked items are active and at least
            // one item is checked.
            notifications += computeValueLimitsNotifications(
                stake, evaluatedWin, combinedOdd, allItemsActive && anyItemsSelected.not(), coupon.key == CouponKey.MULTIWIN, coupon.key == CouponKey.MAXICOMBI
            )

            // Item-state presets are skipped for a BetgamesCoupon with fastbet on.
            if (coupon !is BetgamesCoupon || betgamesFastbetEnabled.not()) {
                notifications += computeItemsStateNotifications(
                    !allItemsActive, anyItemCollision, anyCustomBetItemCouponInvalid,
                    anyItemsSelected, itemsCountLimitReached, coupon.isSpecialItemsCollision()
                )
            }
        }
        return notifications
    }

    /**
     * Authorization yields the in-progress preset. Error yields a preset for the first reported
     * error only, because return@buildList leaves after the first iteration; when the error list
     * is null or empty it yields the general exception preset instead. Both error outcomes are
     * delayed under BETTING, so they hide after STANDARD_DELAY until the betting state changes.
     * Other states add nothing.
     */
    private fun computeBettingNotifications(bettingState: BettingState) = buildList<NotificationPreset> {
        if (bettingState is BettingState.Authorization) {
            this += NotificationPresets.General.AUTHORIZATION_IN_PROGRESS
        } else if (bettingState is BettingState.Error) {
            bettingState.errors?.errors?.forEach { applyError ->
                this += toNotificationPreset(applyError.type, applyError.message).delayed(Key.BETTING)
                return@buildList
            }
            this += NotificationPresets.Response.GENERAL_EXCEPTION_OCCURRED.delayed(Key.BETTING)
        }
    }

    /**
     * The two stake limits are checked independently. The win checks form one chain: a multiwin
     * coupon gets split-win-too-low below its minimum, otherwise multiwin max-win above the
     * maximum. The general max-win preset applies only to coupons that are neither multiwin nor
     * maxicombi. The extra-fee check is independent of all of these.
     */
    private fun computeValueLimitsNotifications(
        stake: Double, evaluatedWin: Double, combinedOdd: Double, allItemsActive: Boolean,
        isMultiwin: Boolean, isMaxicombi: Boolean
    ) = buildList<ResourceNotificationPreset> {
        if (stake.isBelowMinStake()) {
            this += NotificationPresets.General.MIN_STAKE_NOT_REACHED
        }
        if (stake.isAboveMaxStake()) {
            this += NotificationPresets.General.MAX_STAKE_EXCEEDED
        }
        if (combinedOdd.isBelowMinOdd() && allItemsActive) {
            this += NotificationPresets.General.MIN_ODD_NOT_REACHED
        }
        if (evaluatedWin.isBelowMultiwinMinWin() && isMultiwin) {
            this += NotificationPresets.Multiwin.MULTIWIN_SPLIT_WIN_TOO_LOW
        } else if (evaluatedWin.isAboveMaxWin().takeIf { isMultiwin } == true) {
            this += NotificationPresets.Multiwin.MULTIWIN_MAX_WIN_EXCEEDED
        } else if (evaluatedWin.isAboveMaxWin() && isMaxicombi.not()) {
            this += NotificationPresets.General.MAX_WIN_EXCEEDED
        }
        if (evaluatedWin.requiresExtraFee()) {
            this += NotificationPresets.General.EXTRA_TAX_APPLIED
        }
    }

    /**
     * anyCheckedItems receives the no-item-checked flag from compute, so ITEMS_NONE_SELECTED
     * appears when nothing is checked.
     */
    private fun computeItemsStateNotifications(
        anyItemInactive: Boolean, anyItemCollision: Boolean,
        anyCustomBetItemCouponInvalid: Boolean, anyCheckedItems: Boolean,
        itemsCountLimitReached: Boolean, isCustomItemsCollision: Boolean
    ) = buildList<ResourceNotificationPreset> {
        if (anyCustomBetItemCouponInvalid) {
            this += NotificationPresets.BetBuilder.BETBUILDER_NOT_ENOUGH_ITEMS
        }
        // Inactive items are not reported while a bet-builder item is invalid, which leaves the
        // bet-builder preset as the only item message.
        if (anyItemInactive && anyCustomBetItemCouponInvalid.not()) {
            this += NotificationPresets.General.ITEMS_INACTIVE
        }
        if (anyCheckedItems) {
            this += NotificationPresets.General.ITEMS_NONE_SELECTED
        }
        if (anyItemCollision || isCustomItemsCollision) {
            this += NotificationPresets.General.ITEMS_COLLISION
        }
        if (itemsCountLimitReached) {
            this += NotificationPresets.General.ITEMS_COUNT_REACHED
        }
    }

    private fun computeMultiwinNotifications(stake: Double, evaluatedWin: Double, couponKey: CouponKey) = buildList<ResourceNotificationPreset> {
        // The takeIf comparison holds exactly when couponKey is not MAXICOMBI. Both bounds are
        // strict: stake 5.0 with win 2500.0 adds the suggestion, but stake 4.0 does not.
        if (CouponKey.MAXICOMBI.takeIf { couponKey != CouponKey.MAXICOMBI } == CouponKey.MAXICOMBI && stake > 4.0 && evaluatedWin > 2000.0) {
            this += NotificationPresets.Multiwin.MULTIWIN_USAGE_SUGGESTION
        }
    }

    /**
     * Applies only to prematch AKO coupons, and only when there is no user or the user uses
     * deposit. When safebet is enabled the result is ACTIVE or REQUIREMENTS_NOT_MET depending on
     * validity; when it is disabled and valid, the usage suggestion is added.
     */
    private fun computeSafebetNotifications(
        isPrematch: Boolean, isAko: Boolean, user: User?,
        prevSafebetEnabled: Boolean, isSafebetEnabled: Boolean, isSafebetValid: Boolean
    ) = buildList<NotificationPreset> {
        if (isPrematch) {
            val safebetAvailable = (user == null || user.usesDeposit) && isAko
            // True whenever the toggle differs from the previous call in either direction;
            // combined with the disabled check below, it means safebet was just turned off.
            val isSafebetDisabledRecently = prevSafebetEnabled != isSafebetEnabled
            if (safebetAvailable && isSafebetEnabled && isSafebetValid) {
                this += NotificationPresets.SafeBet.SAFEBET_ACTIVE
            } else if (safebetAvailable && isSafebetEnabled) {
                this += NotificationPresets.SafeBet.SAFEBET_REQUIREMENTS_NOT_MET
            }
            if (safebetAvailable && isSafebetEnabled.not() && isSafebetValid) {
                this += NotificationPresets.SafeBet.SAFEBET_USAGE_SUGGESTION
            }
            if (safebetAvailable && isSafebetEnabled.not() && isSafebetDisabledRecently) {
                // Produced only on the call where the toggle changed. Its SAFEBET timer hides it
                // after STANDARD_DELAY even if no further change arrives.
                this += NotificationPresets.SafeBet.SAFEBET_DISABLED.delayed(Key.SAFEBET)
            }
        }
    }

    /**
     * Runs for BETGAMES coupons even while betting, unlike most of the other builders.
     */
    private fun computeBetgamesNotification(
        bettingState: BettingState, prevFastbetEnabled: Boolean, betgamesFastbetEnabled: Boolean, isBetgames: Boolean, user: User?
    ) = buildList<NotificationPreset> {
        if (isBetgames) {
            // True only for a known user whose usesDeposit is false; a null user gives false.
            val fastbetAvailable = user?.usesDeposit == false
            val isFastbetEnabledRecently = prevFastbetEnabled != betgamesFastbetEnabled
            if (fastbetAvailable) {
                this += NotificationPresets.Betgames.BETGAMES_CANNOT_USE_BONUS_ACCOUNT
            }
            if (betgamesFastbetEnabled) {
                if (isFastbetEnabledRecently) {
                    // Delayed under FASTBET, so it shows on the call where fastbet was switched on
                    // and is hidden once the timer ends.
                    this += NotificationPresets.Betgames.BETGAMES_FASTBET_ENABLED.delayed(Key.FASTBET)
                }
                if (bettingState.isBetting()) {
                    this += NotificationPresets.Betgames.BETGAMES_FASTBET_IN_PROGRESS
                }
            }
        }
    }

    /**
     * Nothing is added without a user. With balance 7.5 and stake 10.0, both presets appear for a
     * deposit user, and ADD_BALANCE is formatted with the shortfall of 2.5.
     */
    private fun computeBalanceNotifications(
        stake: Double, user: User?
    ) = buildList<ResourceNotificationPreset> {
        if (user != null && user.balance < stake) {
            this += NotificationPresets.General.BALANCE_TOO_LOW
            if (user.usesDeposit) {
                this += NotificationPresets.General.ADD_BALANCE.format(stake - user.balance)
            }
        }
    }

    /**
     * For each tracked input that differs from its stored value, cancels that key's timer, removes
     * its hidden list so its presets can show again, and stores the new value. BettingState is
     * compared with equals.
     */
    private fun revalidateDelays(bettingState: BettingState, safebetEnabled: Boolean, fastbetEnabled: Boolean) {
        runningJobs.apply {
            if (bettingState != prevBetting) {
                this[Key.BETTING]?.cancel()
                excludedNotifications.keys -= Key.BETTING
                prevBetting = bettingState
            }
            if (safebetEnabled != prevSafebetEnabled) {
                this[Key.SAFEBET]?.cancel()
                excludedNotifications.keys -= Key.SAFEBET
                prevSafebetEnabled = safebetEnabled
            }
            if (fastbetEnabled != prevFastbetEnabled) {
                this[Key.FASTBET]?.cancel()
                excludedNotifications.keys -= Key.FASTBET
                prevFastbetEnabled = fastbetEnabled
            }
        }
        // Reset on every call so that the next timer's true is a changed value, which a StateFlow
        // will emit again; setting true while it is already true would not emit.
        _updateRequired.value = false
    }

    /**
     * Wraps one preset so it shares the list logic. The stored hidden list is then a one-element
     * list that compares equal on later calls, and the preset itself is returned.
     */
    private fun NotificationPreset.delayed(key: Key, delay: Long = STANDARD_DELAY): NotificationPreset {
        return listOf(this).delayed(key, delay).single()
    }

    // Shows the presets now and hides them once the delay has passed.
    private fun List<NotificationPreset>.delayed(key: Key, delay: Long = STANDARD_DELAY): List<NotificationPreset> {
        // A timer starts only for a non-empty list that is not already hidden under this key, and
        // only while no timer for the key is still running. Repeated recompute calls with the same
        // presets therefore do not restart the countdown from the first showing.
        if (isNotEmpty() && this != excludedNotifications[key] && runningJobs[key]?.isActive != true) {
            runningJobs[key] = scope.launch {
                delay(delay)
                // Replaces any earlier hidden list for this key; later recompute calls filter
                // these presets out.
                excludedNotifications[key] = this@delayed
                _updateRequired.value = true
            }
        }
        return this
    }

    /**
     * Maps a ticket error type to a known preset. User-declined validation keeps the message
     * through authorizationDeclined, and any other type becomes a raw error preset carrying
     * rawMessage.
     */
    private fun toNotificationPreset(type: TicketErrorType, rawMessage: String): NotificationPreset = when (type) {
        TicketErrorType.RG_LIMIT_DAILY_LOGIN -> NotificationPresets.Response.RG_DAILY_TIME_LIMIT_REACHED
        TicketErrorType.RG_LIMIT_MONTHLY_LOGIN -> NotificationPresets.Response.RG_MONTHLY_TIME_LIMIT_REACHED
        TicketErrorType.RG_LIMIT_REACHED_STAKE_PER_DAY -> NotificationPresets.Response.RG_DAILY_STAKE_LIMIT_REACHED
        TicketErrorType.RG_LIMIT_REACHED_STAKE_PER_MONTH -> NotificationPresets.Response.RG_MONTHLY_STAKE_LIMIT_REACHED
        TicketErrorType.STAKE_IS_EXCEEDED_FOR_TEMPORARY_ACCOUNT -> NotificationPresets.Response.TEMPORARY_ACCOUNT_STAKE_LIMIT_REACHED
        TicketErrorType.TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS -> NotificationPresets.Response.TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS
        TicketErrorType.MULTIWIN_SPLIT_STAKE_TOO_LOW -> NotificationPresets.Multiwin.MULTIWIN_SPLIT_STAKE_TOO_LOW
        TicketErrorType.MULTIWIN_SPLIT_WIN_UNDER_MINIMUM -> NotificationPresets.Multiwin.MULTIWIN_SPLIT_WIN_TOO_LOW
        TicketErrorType.VALIDATION_REJECTED_BY_USER -> NotificationPresets.General.authorizationDeclined(rawMessage)
        else -> RawNotificationPreset(Notification.Type.ERROR, rawMessage)
    }

}
