package com.selrevan.app.ui.application

import com.selrevan.core.ui.architecture.Event

/**
 * Sealed: every subclass must be declared in this package and module.
 */
sealed class ApplicationEvent : Event<ApplicationViewState>()

/**
 * Asks the host to run the captcha check; the listeners report its result back to the caller.
 */
data class VerifyCaptchaEvent(
    val isUat: Boolean,
    val onSuccessListener: (String) -> Unit,
    val onFailureListener: (String) -> Unit,
    val onOpenListener: () -> Unit,
) : ApplicationEvent()
