@file:JvmName("WithdrawalScreenKt")

package com.selrevan.acquisition.client.ui.withdrawal

/** ViewState used for Compose preview */
val withdrawalPreviewViewState = WithdrawalViewState.INITIAL

/** Default screen preview built from [withdrawalPreviewViewState] */
fun WithdrawalScreenPreviewDefault(): WithdrawalScreenPreview =
    WithdrawalScreenPreview(uiState = withdrawalPreviewViewState)
