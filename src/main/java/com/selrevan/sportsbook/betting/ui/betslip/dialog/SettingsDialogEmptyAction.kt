/*
 * Defines a private no-argument lambda whose body does nothing when called.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

private val SettingsDialogEmptyAction = {}
