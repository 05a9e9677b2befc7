/*
 * Wraps a Context so layout-inflater lookups return a UILayoutInflater, built once from the base
 * context's inflater and then cached; every other system service passes through to the wrapped
 * context.
 */
package cz.teldedex.sts.tool;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

public class UIContext  extends ContextWrapper {

    private UILayoutInflater mInflater = null;

    public UIContext(Context base) {
        super(base);
    }

    @Override
    public Object getSystemService(String name) {
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (mInflater == null) {
                mInflater = new UILayoutInflater(LayoutInflater.from(getBaseContext()), this);
            }
            return mInflater;
        }
        return super.getSystemService(name);
    }
}
