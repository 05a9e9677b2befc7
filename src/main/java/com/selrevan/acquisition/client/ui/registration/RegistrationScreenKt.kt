@file:JvmName("RegistrationScreenKt")

package com.selrevan.acquisition.client.ui.registration

/**
 * Previews start from the initial state.
 */
val myAccountPreviewViewState = RegistrationViewState.INITIAL

/**
 * Builds a preview showing that initial state.
 */
fun RegistrationScreenPreviewDefault(): RegistrationScreenPreview =
    RegistrationScreenPreview(myAccountPreviewViewState)
