package com.selrevan.app.ui.application

/**
 * Asks the host to run the captcha check; the listeners report its result back to the caller.
 */
data class VerifyCaptchaEvent(
    val isUat: Boolean,
    val onSuccessListener: (String) -> Unit,
    val onFailureListener: (String) -> Unit,
    val onOpenListener: () -> Unit,
) : ApplicationEvent()
