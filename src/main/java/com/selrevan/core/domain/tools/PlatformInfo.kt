/*
 * Exposes details of the running app: build version values, build environment, channel, platform
 * names and the push token.
 */
package com.selrevan.core.domain.tools

interface PlatformInfo {

    /**
     * The set of build kinds is closed, so a `when` over it needs no else branch.
     */
    sealed class BuildEnvironment {
        data object Debug : BuildEnvironment()
        data object Release : BuildEnvironment()
    }

    val pushToken: String
    val buildVersion: String
    val buildVersionName: String
    val appInfoBuildVersion: String
    val buildEnvironment: BuildEnvironment
    val channelName: String
    val platformName: String
    val OSName: String
    val xPlatform: String
    val isApp30: Boolean
}
