/*
 * Reads a bundled asset file by its name into one string, using the AssetManager of the
 * application context.
 */
package com.selrevan.core.deprecated.util

import android.content.res.AssetManager
import com.selrevan.core.getApplicationContext
import kotlin.io.readText

class AssetFileManager {

    fun readAsString(fileName: String): String {
        val assetManager = getApplicationContext().assets
        return assetManager.readAssetsFile(fileName)
    }

    private fun AssetManager.readAssetsFile(fileName : String): String{
        // use closes the reader even if reading throws.
        return open(fileName).bufferedReader().use { it.readText() }
    }
}
