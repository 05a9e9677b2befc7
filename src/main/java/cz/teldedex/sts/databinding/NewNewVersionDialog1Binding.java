/*
 * Binds the dialog layout used to present a version: a later button, an OK button with size and
 * text labels, a buttons pane, a progress panel with a ProgressView, an info text, and a ListView
 * for version entries. The LinearLayout root is also exposed as contentView. inflate builds the
 * layout and passes its root to bind. bind resolves the children in a fixed order and either
 * returns a binding or throws naming the first child it could not find. Because the root is cast
 * partway through, the order of checks decides which exception a malformed layout produces.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;
import cz.teldedex.sts.ui.ProgressView;

public final class NewNewVersionDialog1Binding implements ViewBinding {
    public final TextView buttonLater;
    /**
     * The OK control is a LinearLayout, not a TextView. Its label and size texts are the separate
     * buttonOkText and buttonOkSize fields.
     */
    public final LinearLayout buttonOk;
    public final TextView buttonOkSize;
    public final TextView buttonOkText;
    public final LinearLayout contentView;
    public final LinearLayout dialogButtonsPane;
    public final RelativeLayout dialogProgressPanel;
    public final ProgressView progressBar;
    /**
     * Same object as contentView, since bind passes the root view for both.
     */
    private final LinearLayout rootView;
    public final TextView textviewInfo;
    public final ListView versionInfoListView;

    private NewNewVersionDialog1Binding(LinearLayout rootView, TextView buttonLater, LinearLayout buttonOk, TextView buttonOkSize, TextView buttonOkText, LinearLayout contentView, LinearLayout dialogButtonsPane, RelativeLayout dialogProgressPanel, ProgressView progressBar, TextView textviewInfo, ListView versionInfoListView) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonOk = buttonOk;
        this.buttonOkSize = buttonOkSize;
        this.buttonOkText = buttonOkText;
        this.contentView = contentView;
        this.dialogButtonsPane = dialogButtonsPane;
        this.dialogProgressPanel = dialogProgressPanel;
        this.progressBar = progressBar;
        this.textviewInfo = textviewInfo;
        this.versionInfoListView = versionInfoListView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static NewNewVersionDialog1Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null, because addView is called on it.
     */
    public static NewNewVersionDialog1Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the dialog root itself, which bind needs to
        // cast to LinearLayout.
        View view = layoutInflater.inflate(R.layout._new_new_version_dialog1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static NewNewVersionDialog1Binding bind(View view) {
        // id follows each lookup. For example, if the four button views exist but
        // dialog_buttons_pane is missing, the exception names dialog_buttons_pane.
        int id = R.id.button_later;
        TextView laterButton = (TextView) ViewBindings.findChildViewById(view, R.id.button_later);
        if (laterButton != null) {
            id = R.id.button_ok;
            LinearLayout okButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.button_ok);
            if (okButton != null) {
                id = R.id.button_ok_size;
                TextView okSize = (TextView) ViewBindings.findChildViewById(view, R.id.button_ok_size);
                if (okSize != null) {
                    id = R.id.button_ok_text;
                    TextView okText = (TextView) ViewBindings.findChildViewById(view, R.id.button_ok_text);
                    if (okText != null) {
                        // the root view doubles as the content view
                        LinearLayout content = (LinearLayout) view;
                        // The root has already been cast to LinearLayout before this lookup. A
                        // root of another type throws ClassCastException here, even if later
                        // children are missing too.
                        id = R.id.dialog_buttons_pane;
                        LinearLayout buttonsPane = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_buttons_pane);
                        if (buttonsPane != null) {
                            id = R.id.dialog_progress_panel;
                            RelativeLayout progressPanel = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.dialog_progress_panel);
                            if (progressPanel != null) {
                                id = R.id.progressBar;
                                ProgressView progress = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressBar);
                                // The progress bar is the project's ProgressView type, so a view
                                // of another class under progressBar fails the cast rather than
                                // returning null.
                                if (progress != null) {
                                    id = R.id.textview_info;
                                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.textview_info);
                                    if (infoText != null) {
                                        id = R.id.versionInfoListView;
                                        ListView infoList = (ListView) ViewBindings.findChildViewById(view, R.id.versionInfoListView);
                                        if (infoList != null) {
                                            // content appears twice, first as the root and again
                                            // as contentView. The other nine arguments are the
                                            // children found above.
                                            return new NewNewVersionDialog1Binding(content, laterButton, okButton, okSize, okText, content, buttonsPane, progressPanel, progress, infoText, infoList);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The shared failure exit for all nine child lookups. Its message gives the full resource
        // name of the ID in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
