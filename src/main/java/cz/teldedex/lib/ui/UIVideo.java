/*
 * A VideoView subclass with the code and XML constructors; it adds no behaviour.
 */
package cz.teldedex.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Objekt zobrazení Videa
 *
 */
public class UIVideo extends VideoView {

    public UIVideo(Context context) {
        super(context);
    }

    public UIVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
