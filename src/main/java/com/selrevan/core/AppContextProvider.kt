/*
 * Captures the application Context when Android creates this internal ContentProvider, and stores
 * it in the shared appContext property. It serves no data: every query, insert, update, delete and
 * type request throws.
 */
package com.selrevan.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

internal class AppContextProvider: ContentProvider() {
    override fun onCreate(): Boolean {
        val context = context
        // require throws IllegalArgumentException if the Context is null or canLeakMemory()
        // returns true, so appContext is written only after both checks pass.
        require(context != null && !context.canLeakMemory()) {
            "The passed Context($this) would leak memory!"
        }
        appContext = context
        return true
    }
    /**
     * None of these overrides does any work; each one throws for any Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw Exception("unimplemented")
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = throw Exception("unimplemented")
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = throw Exception("unimplemented")
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = throw Exception("unimplemented")
    override fun getType(uri: Uri): String? = throw Exception("unimplemented")
}
