/*
 * Keeps this screen's whole state in one MutableValue and replaces it with a new copy on each user
 * action, so observers always get a full snapshot. Limits are loaded at construction and loaded
 * again after a save or a freeze succeeds, so after those steps the screen shows what the use case
 * returns. Keypad input needs a focused field, which onChangeFocus sets first, and a freeze needs
 * the item stored by onFreezeClicked. Navigation, links, email and chat go out as one-shot events
 * through sendEvent, not as state.
 */
package com.selrevan.acquisition.client.ui.rgLimits

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.FreezeItem
import com.selrevan.acquisition.client.integration.domain.entity.RGLimit.LimitItem
import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount24hUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FreezeAccount3mUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetRGLimitsUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetRGLimitsUseCase
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsViewState.STATE
import com.selrevan.acquisition.client.ui.rgLimits.helpers.RGKeyType
import com.selrevan.acquisition.client.ui.rgLimits.helpers.isFocusedLimitBlankOrNull
import com.selrevan.acquisition.client.ui.rgLimits.helpers.updateLimitValue
import com.selrevan.acquisition.client.ui.rgLimits.helpers.updateWithDomain
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

class RGLimitsViewModel(
    private val getRGLimitsUseCase: GetRGLimitsUseCase,
    private val setRGLimitsUseCase: SetRGLimitsUseCase,
    private val freezeAccount24hUseCase: FreezeAccount24hUseCase,
    private val freezeAccount3mUseCase: FreezeAccount3mUseCase,
) : RGLimitsScreen.Actions, SharedViewModel<RGLimitsViewState, RGLimitsEvent>() {

    /**
     * Starts from INITIAL and keeps it until the first load finishes.
     */
    override val viewState: MutableValue<RGLimitsViewState> = MutableValue(RGLimitsViewState.INITIAL)

    init {
        // Runs on construction, so the load starts as soon as the view model exists.
        getRGLimits()
    }

    fun getRGLimits() = execute(getRGLimitsUseCase) {
        onSuccess { rgLimitStatus ->
            viewState.value = viewState.value.updateWithDomain(rgLimitStatus.limit)
        }
        onError {
            Logger.e(it)
            // The limits held are kept, and the screen leaves loading.
            viewState.value = viewState.value.copy(isLoading = false)
        }
    }

    override fun onChangeFocus(isFocused: Boolean, type: LimitItem.LimitType?) {
        viewState.value = viewState.value.run {
            copy(
                limits = if (isFocused) {
                    limits
                } else {
                    limits.resetInvalidFields()
                },
                showKeyboard = isFocused,
                focusedLimitType = type,
                valueIsSelected = isFocused,
            )
        }
    }

    override fun onShowInfo() {
        viewState.value = viewState.value.copy(showInfoDialog = true)
    }

    override fun onUpdateLimits(newValue: String, type: LimitItem.LimitType) {
        try {
            // Blank text clears the limit to null. Text that is not a number, or is outside the
            // Long range, throws NumberFormatException and leaves the state unchanged. For
            // example, "" gives null, "50" gives 50L, and "5a" changes nothing.
            val value = newValue.ifBlank { null }?.toLong()

            when (type) {
                LimitItem.LimitType.HOUR_P_DAY -> viewState.value = viewState.value.run {
                    copy(limits = limits.copy(hoursDaily = limits.hoursDaily.copy(currentValue = value)))
                }
                LimitItem.LimitType.HOUR_P_MONTH -> viewState.value = viewState.value.run {
                    copy(limits = limits.copy(hoursMonthly = limits.hoursMonthly.copy(currentValue = value)))
                }
                LimitItem.LimitType.STAKES_P_DAY -> viewState.value = viewState.value.run {
                    copy(limits = limits.copy(stakesDaily = limits.stakesDaily.copy(currentValue = value)))
                }
                LimitItem.LimitType.STAKES_P_MONTH -> viewState.value = viewState.value.run {
                    copy(limits = limits.copy(stakesMonthly = limits.stakesMonthly.copy(currentValue = value)))
                }
            }
        } catch (e: NumberFormatException) {
            Logger.e(e)
        }
    }

    override fun onKeyPressed(kp: RGKeyType) {
        // A rejected zero returns before any state change.
        if (kp.value == 0L && isInvalidZeroInput()) return
        viewState.value = viewState.value.run {
            val newLimits = limits.updateLimitValue(
                newValue = kp.value,
                type = focusedLimitType!!,
                allSelected = valueIsSelected,
            )

            // Clearing the selection makes later presses edit the value instead of replacing it.
            copy(limits = newLimits, valueIsSelected = false)
        }
    }

    /**
     * Sends the limits exactly as held, and on success loads them again instead of trusting the
     * local copy.
     */
    override fun onSetLimits() = execute(setRGLimitsUseCase, viewState.value.limits) {
        onSuccess {
            getRGLimits()
        }
        onError {
            Logger.e(it)
        }
    }

    override fun onResetLimits(type: LimitItem.LimitType) {
        // The reset limits are built before the call and applied only if the call succeeds, so a
        // failure leaves the shown values unchanged.
        val limits = viewState.value.limits.resetField(type)

        execute(setRGLimitsUseCase, limits) {
            onSuccess {
                viewState.value = viewState.value.copy(limits = limits)
            }
            onError {
                Logger.e(it)
            }
        }
    }

    override fun onFreezeClicked(item: FreezeItem) {
        // Stores the item that onConfirmFreeze reads to choose between the two freeze use cases.
        viewState.value = viewState.value.copy(showConfirmFreezeDialog = true, selectedFreezeItem = item)
    }

    override fun onEmailClicked(email: String) {
        sendEvent(RGLimitsEvent.SendEmail(email))
    }

    override fun onConfirmFreeze() {
        val usecase = when (viewState.value.selectedFreezeItem?.type) {
            FreezeItem.Type.TWENTY_FOUR_HOURS -> this.freezeAccount24hUseCase
            FreezeItem.Type.THREE_MONTHS -> this.freezeAccount3mUseCase
            else -> null
        }

        // The selection is cleared before the call, whatever its outcome. With no item selected,
        // or an unknown type, the method returns without calling any use case.
        viewState.value = viewState.value.copy(selectedFreezeItem = null)

        execute(usecase ?: return) {
            onSuccess {
                getRGLimits()
            }
            onError {
                Logger.e(it)
            }
        }
    }

    override fun onDismissDialog() {
        // Clears both dialog flags together, so one dismiss closes whichever dialog is open.
        viewState.value = viewState.value.copy(showInfoDialog = false, showConfirmFreezeDialog = false)
    }

    override fun onClose() {
        // Back presses unwind one layer at a time. For example, with more info showing and the
        // keyboard open, the first press returns to LIMITS, the second hides the keyboard, and
        // only the third sends Close.
        when {
            viewState.value.displayState == STATE.MORE_INFO -> {
                viewState.value = viewState.value.copy(displayState = STATE.LIMITS)
            }

            viewState.value.showKeyboard -> viewState.value = viewState.value.copy(showKeyboard = false)

            else -> sendEvent(RGLimitsEvent.Close)
        }
    }

    override fun onMoreInfo() {
        viewState.value = viewState.value.run {
            copy(
                displayState = when (displayState) {
                    STATE.LIMITS -> STATE.MORE_INFO
                    STATE.MORE_INFO -> STATE.LIMITS
                },
            )
        }
    }

    override fun onLinkClick(url: String, title: String?) {
        sendEvent(RGLimitsEvent.OpenLink(url, title))
    }

    override fun onChatOnlineClick() {
        // Drops the keyboard, focus and selection before sending the chat event.
        viewState.value = viewState.value.copy(
            showKeyboard = false,
            focusedLimitType = null,
            valueIsSelected = false,
        )
        sendEvent(RGLimitsEvent.OpenChatOnline)
    }

    // A zero can't start a value: it is rejected while the value is selected or the field is empty.
    private fun isInvalidZeroInput(): Boolean {
        // For example, a 0 pressed after an unselected "5" passes this check, while a 0 pressed
        // into an empty field or over a selected value is dropped by onKeyPressed.
        return viewState.value.valueIsSelected ||
            viewState.value.limits.isFocusedLimitBlankOrNull(viewState.value.focusedLimitType!!)
    }
}
