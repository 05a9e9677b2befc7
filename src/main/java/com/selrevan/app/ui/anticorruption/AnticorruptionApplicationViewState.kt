/*
 * Immutable view state holding an optional idStub, which is null by default.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.ui.architecture.ViewState

data class AnticorruptionApplicationViewState(val idStub: String? = null) : ViewState
