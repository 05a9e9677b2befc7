/*
 * Builds a short toast whose view is inflated from a custom layout, shows the given text, and sets
 * its content area to the screen width that App.screen reports.
 */
package cz.teldedex.sts.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public class SnackBar extends Toast {

    public SnackBar(Context context, String text) {
        super(context);
        setDuration(LENGTH_SHORT);
        View view = LayoutInflater.from(context).inflate(R.layout._new_layout_snackbar_info,
                (ViewGroup) App.screen.findViewById(R.id.layout_root_snackbar));
        TextView textView = view.findViewById(R.id.textview_snackbar_content);

        textView.setText(text);

        View contentLayout = view.findViewById(R.id.layout_content_snackbar);
        // The width is set on the layout params before setView, so the content area takes
        // App.screen.width when the toast shows.
        contentLayout.getLayoutParams().width = App.screen.width;

        setView(view);
    }
}
