/*
 * Starts biometric authentication that reports to an AuthListener, and checks the device's
 * biometric and security capability.
 */
package com.selrevan.core.domain.tools

interface BiometricAuthenticator {
    fun authenticate(authListener: AuthListener)
    fun isBiometrySupported(): Boolean
    fun isDeviceSecure(): Boolean
    fun openBiometricSettings()
}
