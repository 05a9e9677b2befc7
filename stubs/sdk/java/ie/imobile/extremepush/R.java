// Stand-in for the XtremePush SDK's R class (not served here): only the resource the app names, the material colour it re-exports.
package ie.imobile.extremepush;

public final class R {
    public static final class color {
        public static int design_default_color_error = com.google.android.material.R.color.design_default_color_error;
    }
}
