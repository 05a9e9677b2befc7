/*
 * Reads a whole asset file from the application's assets into a String. `use` closes the reader
 * after reading, and `AssetManager.open` throws if the file is missing.
 */
package com.selrevan.util

import android.content.res.AssetManager
import com.selrevan.core.getApplication

class AssetFileManager {

    fun readAsString(fileName: String): String =
        readAssetsFile(getApplication().assets, fileName)

    private fun readAssetsFile(fileManager: AssetManager, fileName: String): String =
        fileManager.open(fileName).bufferedReader()
            .use { it.readText() }
}
