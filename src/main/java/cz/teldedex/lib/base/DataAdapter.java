/*
 * Deprecated list adapter base: refreshUI passes notifyDataSetChanged to LibMain.runOnUiThread,
 * and refreshData does nothing.
 */
package cz.teldedex.lib.base;

import android.widget.BaseAdapter;

@Deprecated
public abstract class DataAdapter
        extends BaseAdapter {

    @Deprecated
    public void refreshData() {
    }

    @Deprecated
    public void refreshUI() {
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataAdapter.this.notifyDataSetChanged();
            }
        });

    }
}
