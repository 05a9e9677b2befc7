/*
 * Carries the about screen's button labels; caption and tertiary default to null.
 */
package com.selrevan.app.ui.about

import dev.icerock.moko.resources.desc.StringDesc

data class AboutApplicationButtons(
    val primaryButton: StringDesc,
    val primaryButtonCaption: StringDesc? = null,
    val tertiaryButton: StringDesc? = null
)
