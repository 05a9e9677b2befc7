/*
 * Launches the system installer for an update APK expected as update.apk in the app's external
 * files directory. It turns the file into a URI other apps may open, builds an install intent,
 * grants URI access to each activity able to handle it, then starts the intent.
 */
package com.selrevan.app.infrastructure.operation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.selrevan.app.domain.operation.InstallApplicationUpdateOperation

import java.io.File

internal class InstallApplicationUpdateOperationImpl(
    private val applicationContext: Context
) : InstallApplicationUpdateOperation {

    override suspend fun invoke() {
        val file = File(applicationContext.getExternalFilesDir(null), "update.apk")
        // Throws IllegalStateException when no update file is present, so nothing is launched.
        check(file.exists()) { "Update file does not exist" }

        val packageManager = applicationContext.packageManager
        val apkUri = when {
            // From Android N, exposing a file URI to another app throws FileUriExposedException,
            // so a FileProvider content URI is used; getUriForFile throws if the authority matches
            // no declared provider.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                FileProvider.getUriForFile(
                    applicationContext,
                    "cz.teldedex.sts.provider",
                    file.absoluteFile
                )
            }
            else -> Uri.fromFile(file)
        }
        val install = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            // Needed because the activity is started from the application context, not from an
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        val resInfoList = packageManager.queryIntentActivities(
            install,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        // Every activity that can handle the install intent needs access to the APK uri
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            applicationContext.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        applicationContext.startActivity(install)
    }
}
