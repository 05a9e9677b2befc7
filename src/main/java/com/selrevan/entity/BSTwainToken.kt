/*
 * Carries either a token or an error message; both default to null.
 */
package com.selrevan.entity

data class BSTwainToken(val token: String? = null, val error: String? = null)
