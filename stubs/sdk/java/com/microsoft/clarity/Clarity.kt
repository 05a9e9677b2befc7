// Stand-in for the Microsoft Clarity SDK (not served here): only the members the app calls; it records and sends nothing.
package com.microsoft.clarity

import android.content.Context
import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel,
)

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean = false

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean = false
}
