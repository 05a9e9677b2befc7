/*
 * Connects WebView file-upload and geolocation prompts to the host UI. Each prompt stores its
 * WebView callback and emits a WebChromeAction through onAction; the host later completes it
 * through this class. For files, onShowFileChooser comes first, then getFileChooserIntent builds a
 * chooser with an optional camera entry, and onFileChooserResult delivers the URIs and clears the
 * pending callback. For location, the host calls onLocationGranted, which answers the stored
 * callback only when location providers are enabled.
 */
package com.selrevan.app.gui.generalWebView

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider

import com.selrevan.gui.components.webview.AccompanistWebChromeClient

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import timber.log.Timber

class GeneralWebChromeClient(val onAction: (WebChromeAction) -> Unit) : AccompanistWebChromeClient() {

    companion object {
        val FILE_CHOOSER_PERMISSIONS = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Set by onShowFileChooser and cleared after its single answer in onFileChooserResult or
     * clearUploadMessageCallback.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null // open file callback
    private var geolocationOrigin: String? = null
    private var geolocationCallback: GeolocationPermissions.Callback? = null

    /**
     * Absolute path of the pre-created camera file, written by getFileChooserIntent and read by
     * onFileChooserResult when the result carries no URI.
     */
    private var mCameraPhotoPath: String? = null
    private var pickIntent: Intent? = null

    /**
     * Answers an unfinished earlier chooser with null before a new callback replaces it, so no
     * callback is left pending.
     */
    private fun clearUploadMessageCallback() {
        uploadMessage?.let {
            it.onReceiveValue(null)
            uploadMessage = null
        }
    }

    override fun onShowFileChooser(
        mWebView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        clearUploadMessageCallback()
        uploadMessage = filePathCallback
        pickIntent = fileChooserParams.createIntent()
        onAction(WebChromeAction.OnShowFileChooser)
        // Returning true tells the WebView the app owns the chooser and will invoke
        // filePathCallback itself.
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) {
        onAction(WebChromeAction.OnLocationRequest)
        // Kept until onLocationGranted; a later prompt overwrites both callback and origin.
        geolocationCallback = callback
        geolocationOrigin = origin
    }

    fun onLocationGranted(context: Context) {
        if (checkGpsEnabled(context)) {
            // Grants the stored origin without retaining the decision. If providers are off, the
            // callback is not invoked.
            geolocationCallback?.invoke(geolocationOrigin, true, false)
        }
    }

    @Suppress("DEPRECATION")
    private fun checkGpsEnabled(context: Context): Boolean {
        val locationProviders = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.LOCATION_PROVIDERS_ALLOWED,
        )
        // A null or empty setting counts as disabled; any non-empty value counts as enabled.
        return !(locationProviders == null || locationProviders.isEmpty())
    }

    fun getFileChooserIntent(
        context: Context,
        pickTitle: String,
    ): Intent {
        // Narrows the page's pick intent to images, opened through ACTION_GET_CONTENT.
        val mimeTypes = arrayOf("image/*")
        pickIntent?.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        pickIntent?.action = Intent.ACTION_GET_CONTENT

        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera entry is offered only when some installed activity can handle image capture.
        if (takePictureIntent?.resolveActivity(context.packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile(context)
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath)
            } catch (ex: IOException) {
                // Error occurred while creating the File
                Timber.e(ex)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera writes its photo into the pre-created file through this content URI;
                // the authority must match a FileProvider declared by the app.
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        context,
                        "cz.teldedex.sts.provider",
                        photoFile.absoluteFile,
                    ),
                )
                mCameraPhotoPath = photoFile.absolutePath
            } else {
                // Without a target file the camera option is dropped, since listOfNotNull then
                // yields an empty array.
                takePictureIntent = null
            }
        }
        val chooserIntent = Intent.createChooser(pickIntent, pickTitle)
        // Initial intents appear beside the pick targets, so the camera is shown as an extra
        // choice.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, listOfNotNull(takePictureIntent).toTypedArray())
        return chooserIntent
    }

    fun onFileChooserResult(result: ActivityResult) {
        if (uploadMessage == null) {
            return
        }
        // Null when the chooser was cancelled or returned no data, as with a camera capture.
        var results: Array<Uri>? = FileChooserParams.parseResult(result.resultCode, result.data)

        val dataString: String? = mCameraPhotoPath
        // Camera captures write to the pre-created file and return no URI, so that path is
        // reported instead. A cancelled chooser reports nothing.
        if (results == null && dataString != null && result.resultCode == Activity.RESULT_OK) {
            results = arrayOf(Uri.fromFile(File(dataString)))
        }
        // A null value tells the WebView nothing was selected.
        uploadMessage?.onReceiveValue(results)
        uploadMessage = null
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // File.createTempFile adds a unique number between this prefix and the .jpg suffix. When
        // storageDir is null, the system temp directory is used.
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir, /* directory */
        )
    }

    /**
     * Tells the host which prompt is waiting, so it can answer through getFileChooserIntent and
     * onFileChooserResult or through onLocationGranted.
     */
    sealed interface WebChromeAction {
        object OnLocationRequest : WebChromeAction
        object OnShowFileChooser : WebChromeAction
    }
}
