package com.fenrimex.bouquet

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Define the different types of images that can be loaded/displayed.
 */
sealed class ResourceType {

    /**
     * Used to load images from the app's assets.
     *
     * @property assetId int id of the asset
     */
    @Parcelize
    data class Asset(
        val assetId: Int,
    ) : ResourceType(), Parcelable

    /**
     * Used to load images from the device.
     *
     * @property uri the [android.net.Uri] of the image, can represent local resources (assets, files)
     * or remote resources (Pictures, Drive, GPhotos, etc.)
     * This also mean you're responsible to retrieve the Uri and will also be responsible for asking permissions, eg:
     *
     * ```kotlin
     * val launcher = rememberLauncherForActivityResult(
     *     ActivityResultContracts.PickVisualMedia()
     * ) {
     *     uri.value = it
     * }
     * ```
     */
    @Parcelize
    data class Local(
        val uri: Uri,
    ) : ResourceType(), Parcelable

    /**
     * Used to load images from a remote URI.
     *
     * @property url url of the image location
     * @property headers map of request HttpHeaders to be added
     */
    @Parcelize
    data class Remote(
        val url: String,
        val headers: HashMap<String, String> = hashMapOf(),
    ) : ResourceType(), Parcelable

    /**
     * Used to load images from base64 string.
     *
     * @property file base64 encoded file to be loaded
     */
    @Parcelize
    data class Base64(
        val file: String,
    ) : ResourceType(), Parcelable
}
