package com.selrevan.acquisition.client.ui.withdrawal

import com.selrevan.core.ui.architecture.Event

/** Represents all possible Withdrawal screen event */
sealed class WithdrawalEvent : Event<WithdrawalViewState>()
