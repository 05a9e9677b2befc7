@file:JvmName("DepositScreenKt")

package com.selrevan.acquisition.client.ui.deposit

val withdrawalPreviewViewState = DepositViewState.INITIAL

/**
 * Builds a preview from the initial state, with no events and no-op actions.
 */
fun DepositScreenPreviewDefault() = DepositScreenPreview(withdrawalPreviewViewState)
