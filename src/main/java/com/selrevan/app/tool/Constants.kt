/*
 * Holds shared constants, such as the APK update file name.
 */
package com.selrevan.app.tool

object Constants {

    const val APK_UPDATE_FILE: String = "update.apk"
}
