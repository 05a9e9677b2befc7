package com.selrevan.core.platform

import com.selrevan.core.domain.tools.PlatformInfo
import cz.teldedex.sts.BuildConfig
import cz.teldedex.lib.base.Properties

/**
 * The Android app's platform values: build numbers and type from the app's BuildConfig, the names
 * the legacy code sends (platform "Android", channel "MOBILE_ANDROID", station "androidapp").
 */
class PlatformInfoImpl : PlatformInfo {
    /**
     * The push token the legacy app has registered ("" before the first registration).
     */
    override val pushToken: String
        get() = Properties.self?.deviceHardwareId?.takeUnless { it == "NOT_SET_PUSH_TOKEN" }.orEmpty()
    override val buildVersion: String = BuildConfig.VERSION_CODE.toString()
    override val buildVersionName: String = BuildConfig.VERSION_NAME
    override val appInfoBuildVersion: String = BuildConfig.VERSION_CODE.toString()
    override val buildEnvironment: PlatformInfo.BuildEnvironment =
        if (BuildConfig.DEBUG) PlatformInfo.BuildEnvironment.Debug else PlatformInfo.BuildEnvironment.Release
    override val channelName: String = "MOBILE_ANDROID"
    override val platformName: String = "Android"
    override val OSName: String = "Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})"
    override val xPlatform: String = "androidapp"
    override val isApp30: Boolean = BuildConfig.LAUNCH_APP3
}
