package com.selrevan.design.components.layout

/**
 * Slot keys of the toggle group layout in Toggle.kt.
 */
internal enum class ToggleSlots { Toggle, TogglePremeasure, Indicator }
