/*
 * Reads device model, manufacturer and OS level from Build, using an empty string when a field is
 * null.
 */
package com.selrevan.core

import android.os.Build

internal val deviceModel get() = Build.MODEL ?: ""
internal val deviceManufacturer get() = Build.MANUFACTURER ?: ""
internal val osName get() = "Android ${Build.VERSION.SDK_INT}"
