/*
 * A single shared object marks loading and, like StateEmpty, carries no data.
 */
package com.selrevan.base

object StateLoading : BSUiState<Nothing>()
