/*
 * Immutable view state for the application screen, carrying an optional idStub that is null by
 * default.
 */
package com.selrevan.app.ui.application

import com.selrevan.core.ui.architecture.ViewState

data class ApplicationViewState(val idStub: String? = null): ViewState
