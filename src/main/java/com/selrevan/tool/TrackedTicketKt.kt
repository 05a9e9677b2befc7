package com.selrevan.tool

/**
 * File-private, so only code in this file can read this limit of 10.
 */
private const val LOGGED_TICKET_COUNT=10
