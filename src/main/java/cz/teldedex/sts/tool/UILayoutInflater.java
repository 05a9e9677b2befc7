/*
 * Supplies a LayoutInflater that builds views from layout tag names by trying the android.widget.,
 * android.webkit. and android.app. packages in turn. A plain TextView tag is built as an
 * AppCompatTextView from LibMain.context. For any TextView it builds, it records the resource ids
 * behind android:text and android:hint as view tags under the library's libText_id_res and
 * libHint_id_res keys. cloneInContext wraps each clone in the same class, so inflaters derived for
 * other contexts keep this behaviour. The constructor's factory returns null for every tag, so
 * creation always reaches onCreateView.
 */
package cz.teldedex.sts.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import cz.teldedex.lib.R;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.sts.Convert;
import cz.teldedex.sts.shop.Dev;

public class UILayoutInflater extends LayoutInflater {

    // List of class prefixes to try and inflate.
    private static String[] sClassPrefixList = {
            "android.widget." , "android.webkit.", "android.app."
    };

    public UILayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);

        // Both methods return null, which makes the framework fall through to this class's
        // onCreateView for every tag.
        LayoutInflater.Factory2 factory = new LayoutInflater.Factory2() {

            @Override
            public View onCreateView(String name, Context context,
                                     AttributeSet attrs) {
                return onCreateView(null, name,
                        context, attrs);
            }

            @Override
            public View onCreateView(View parent, String name,
                                     Context context, AttributeSet attrs) {
                return null;
            }
        };

        // LayoutInflater accepts a factory only once per instance, so one is installed only when
        // neither kind is already set.
        if (getFactory() == null && getFactory2() == null) {
            setFactory(factory);
        }
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // Passing this inflater as the original keeps the overrides on the clone.
        return new UILayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs)
            throws ClassNotFoundException {

        View view = null;
        // Matches only the plain "TextView" name, not its subclasses, and builds it with
        // LibMain.context rather than the inflating context.
        if(name.equals("TextView")) {
             view = new AppCompatTextView(LibMain.context, attrs);
        }

        // Prefixes are tried in list order, and once a view exists later passes skip createView.
        // The tag step still runs on each pass, writing the same tags again.
        for (String prefix : sClassPrefixList) {
            try {

                if(view == null) {
                    view = createView(name, prefix, attrs);
                }

                if(view instanceof TextView) {
                    setTagValue(attrs, "text", view, R.id.libText_id_res);
                    setTagValue(attrs, "hint", view, R.id.libHint_id_res);
                }

            } catch (ClassNotFoundException e) {
                Dev.log(e);
                // Clearing the view lets the next prefix try the same name.
                view = null;
            }
        }

        if(view != null) {
            return  view;
        }

        // In case the class was not found in any of the prefixes
        // tried above, use the default inflater to create it.
        return super.onCreateView(name, attrs);
    }

    private void setTagValue(AttributeSet attrs, String property, View view, int resId) {
        // In a compiled layout a resource reference arrives as "@" followed by the decimal
        // resource id, while literal text has no "@".
        String value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", property);
        if((value != null) && (value.startsWith("@")))  {
            // For example, "@2131886080" becomes 2131886080 and is stored as the tag. Text that
            // cannot be parsed gets the -1 fallback, and then no tag is written.
            int resourceId = Convert.stringToInteger(value.replace("@", ""), -1);
            if(resourceId != -1) {
                view.setTag(resId, resourceId);
            }
        }
    }
}
