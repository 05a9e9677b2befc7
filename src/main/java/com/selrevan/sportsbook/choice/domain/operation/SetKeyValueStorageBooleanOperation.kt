/*
 * Declares a boolean setter keyed by string; operator invoke lets callers write op(key, value).
 */
package com.selrevan.sportsbook.choice.domain.operation

interface SetKeyValueStorageBooleanOperation {
    operator fun invoke(key: String, value: Boolean)
}
