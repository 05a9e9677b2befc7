/*
 * Declares an invoke operator that reads a boolean by key with a caller-supplied default, so an
 * instance is called like a function.
 */
package com.selrevan.sportsbook.choice.domain.operation

interface GetKeyValueStorageBooleanOperation {
  operator fun invoke(key: String, defaultValue: Boolean): Boolean
}
