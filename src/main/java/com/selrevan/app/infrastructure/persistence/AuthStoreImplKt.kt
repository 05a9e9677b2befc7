package com.selrevan.app.infrastructure.persistence

/**
 * Failed PIN attempts at which increasePinAttemptCounter starts returning true.
 */
const val PIN_MAX_ATTEMPTS = 3
