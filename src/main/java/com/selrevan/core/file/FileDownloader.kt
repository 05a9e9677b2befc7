/*
 * Downloads the file at a URL on a background thread into the app's storage directory, then opens
 * it in an app that can view it. The local name is everything after the URL's last slash. When the
 * server call reports finish state 0, the progress callback builds a content URI through a
 * FileProvider and grants read and write access to each activity that matches the view intent. It
 * then starts that intent. Step updates are ignored, and each call to start begins a new download
 * thread.
 */
package com.selrevan.core.file

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import cz.teldedex.lib.api.Server
import cz.teldedex.sts.App
import java.io.File
import java.util.Locale
import timber.log.Timber

class FileDownloader(private val url: String) {

    private val file =
        File(
            App.envrs.getStorageDir(true), getFilename(url)
        )
    private val progress: Server.Progress = object : Server.Progress() {
        override fun onStep(pTotal: Long, pStep: Long) {

        }

        // Only state 0 opens the file; any other finish state is dropped without a log entry.
        override fun onFinish(pState: Int) {
            if (pState == 0) {
                val intent = Intent(Intent.ACTION_VIEW)

                val uriForFile = getUriForFile(file)
                intent.setDataAndType(uriForFile, getMimeType(file))

                // Any of several apps may answer the view intent, so each matching package gets
                // the URI permission before the activity starts.
                val resInfoList: List<ResolveInfo> =
                    App.screen.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                for (resolveInfo in resInfoList) {
                    val packageName: String = resolveInfo.activityInfo.packageName
                    App.screen.grantUriPermission(
                        packageName,
                        uriForFile,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }

                // This assignment replaces all intent flags, so read access comes only from the
                // grantUriPermission calls above.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    App.screen.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the MIME type, the failure is only logged.
                    Timber.e(e)
                }
            }
        }

        private fun getUriForFile(file: File): Uri {
            return FileProvider.getUriForFile(
                App.screen,
                "cz.teldedex.sts.provider",
                file.absoluteFile
            )
        }

        private fun getMimeType(file: File): String? =
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(getExtension(file))

        private fun getExtension(file: File): String? {
            // The stored name may keep a query string, so that part is cut off first:
            // "doc.PDF?x=1" becomes "doc.PDF", then "PDF", then "pdf".
            val type = file.name.split("?").first()
            val typeWithDot =
                if (type.lastIndexOf(".") != -1) type.split(".").lastOrNull()
                    ?.split("%")?.firstOrNull()?.split("/")?.firstOrNull()
                else null
            return typeWithDot?.lowercase(Locale.ROOT)
        }

    }

    private fun getFilename(url: String): String {
        // If the URL has no slash, lastIndexOf returns -1 and the whole URL becomes the name.
        return url.substring(url.lastIndexOf('/') + 1, url.length)
    }

    fun start() {
        val task: Thread = object : Thread() {
            override fun run() {
                Server.getFile(url, file, true, progress)
            }
        }
        task.start()
    }

}
