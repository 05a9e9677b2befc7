/*
 * Declares a contract for getting client info, which may be null.
 */
package cz.teldedex.lib.api

interface ServerExt {
    fun clientInfo(): DataApiItem?
}
