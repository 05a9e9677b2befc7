/*
 * Holds a client id with mutable session and status strings; equality, hashCode and copy consider
 * only id.
 */
package com.selrevan.entity

data class BSClientInfo(var id: Int) {

    internal var session: String? = ""
    internal var statusCode: String = ""

    companion object {
        /**
         * Single shared instance with id 0, empty session and empty statusCode.
         */
        val NIL = BSClientInfo(0)
    }
}
