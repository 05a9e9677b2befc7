package com.selrevan.design.components.layout

/**
 * This enum is private, so these slot keys are usable only here.
 */
private enum class ToggleSlots { Toggle, TogglePremeasure, Indicator }
