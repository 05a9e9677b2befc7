@file:JvmName("MyAccountScreenKt")

package com.selrevan.acquisition.client.ui.myaccount

/**
 * Builds a preview from INITIAL: blank text, no menu items and no dialog.
 */
fun MyAccountScreenPreviewDefault(): MyAccountScreenPreview =
    MyAccountScreenPreview(MyAccountViewState.INITIAL)
