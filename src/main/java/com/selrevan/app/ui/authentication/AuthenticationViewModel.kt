package com.selrevan.app.ui.authentication

/**
 * Length of the PIN input.
 */
const val PIN_LENGTH = 4
