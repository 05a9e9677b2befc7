/*
 * Immutable about-screen state. Every field has a default, so the bare constructor gives the
 * starting state: no configuration, changelog or error, zero progress and Changelog mode.
 */
package com.selrevan.app.ui.about

import com.selrevan.core.domain.model.configuration.ApplicationChangelog
import com.selrevan.core.domain.model.configuration.Configuration
import com.selrevan.core.ui.architecture.ViewState
import dev.icerock.moko.resources.desc.StringDesc

data class AboutApplicationViewState(
    internal val configuration: Configuration? = null,
    internal val forceUpdateNeeded: Boolean = false,
    val changelog: List<ApplicationChangelog> = emptyList(),
    val uiState: AboutApplicationState = AboutApplicationState.Changelog,
    val errorMessage: StringDesc? = null,
    val downloadProgressPercent: Int = 0
) : ViewState
