/*
 * Sealed root for events tied to AnticorruptionApplicationViewState, so every subclass must be
 * declared in this package and module.
 */
package com.selrevan.app.ui.anticorruption

import com.selrevan.core.ui.architecture.Event

sealed class AnticoruptionApplicationEvent : Event<AnticorruptionApplicationViewState>()
