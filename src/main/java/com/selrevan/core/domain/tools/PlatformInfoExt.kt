/*
 * Detects Android with an exact, case-sensitive comparison of platformName.
 */
@file:JvmName("PlatformInfoKt")

package com.selrevan.core.domain.tools

val PlatformInfo.isAndroid
    get() = this.platformName == "Android"
