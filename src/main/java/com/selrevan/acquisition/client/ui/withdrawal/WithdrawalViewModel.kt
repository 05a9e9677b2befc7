/*
 * Holds the withdrawal screen state and fills in its URL from a use case started in the
 * constructor. The result is stored as content on success, or as an error on failure.
 */
package com.selrevan.acquisition.client.ui.withdrawal

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.selrevan.acquisition.client.domain.usecase.GetWithdrawalUrlUseCase
import com.selrevan.core.domain.StateContent
import com.selrevan.core.domain.StateError
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.ui.architecture.SharedViewModel

/**
 * Implementation of [SharedViewModel] that loads the withdrawal URL
 * with [GetWithdrawalUrlUseCase]
 *
 * @see SharedViewModel.
 */
internal class WithdrawalViewModel(
    getWithdrawalUrlUseCase: GetWithdrawalUrlUseCase
) : SharedViewModel<WithdrawalViewState, WithdrawalEvent>() {

    override val viewState: MutableValue<WithdrawalViewState> =
        MutableValue(WithdrawalViewState.INITIAL)

    init {
        execute(getWithdrawalUrlUseCase) {
            // copy keeps the other fields of the current state and replaces only url.
            onSuccess { url -> viewState.value = viewState.value.copy(url = StateContent(url)) }
            onError { throwable ->
                Logger.e(throwable)
                // The error is logged and stored so the screen leaves the loading state for an
                // error state.
                viewState.value = viewState.value.copy(url = StateError(throwable))
            }
        }
    }
}
