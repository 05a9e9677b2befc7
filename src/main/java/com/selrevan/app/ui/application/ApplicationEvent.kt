package com.selrevan.app.ui.application

import com.selrevan.core.ui.architecture.Event

/**
 * Sealed: every subclass must be declared in this package and module.
 */
sealed class ApplicationEvent : Event<ApplicationViewState>()
