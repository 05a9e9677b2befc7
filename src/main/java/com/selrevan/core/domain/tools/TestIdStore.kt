/*
 * Stores a test identifier string and returns it through a save/get pair.
 */
package com.selrevan.core.domain.tools

interface TestIdStore {
    fun saveTestId(id: String)
    fun getTestId(): String
}
