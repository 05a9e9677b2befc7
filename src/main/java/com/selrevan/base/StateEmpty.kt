/*
 * A single shared object marks the empty state and carries no data.
 */
package com.selrevan.base

object StateEmpty : BSUiState<Nothing>()
