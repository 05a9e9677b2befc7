package cz.teldedex.sts.gui.betting

import android.graphics.Bitmap

/**
 * A wrapper class for holding a reference to an image that can be shown within the app.
 */
internal sealed class ImageDefinition {

    /**
     * An internal image within the app's allocated resources.
     *
     * @property id ID within the app to be referenced
     */
    class ResourceDefinition(val id: Int) : ImageDefinition()

    /**
     * An already loaded external bitmap.
     *
     * @property bitmap The bitmap to be shown
     */
    class BitmapDefinition(val bitmap: Bitmap) : ImageDefinition()
}
