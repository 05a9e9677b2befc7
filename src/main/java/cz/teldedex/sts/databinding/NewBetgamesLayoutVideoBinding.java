/*
 * Binds the betgames video layout, rooted at a RelativeLayout, to typed fields. inflate builds the
 * view tree and hands it to bind, which takes the root itself as layoutBetgames and then looks up
 * five children in order, throwing with the name of the first one absent. Instances come only from
 * the static factories, because the constructor is private.
 */
package cz.teldedex.sts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.teldedex.sts.R;

public final class NewBetgamesLayoutVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView: bind fills it by casting the root, not by a lookup, so getRoot
     * and this field return one RelativeLayout.
     */
    @NonNull
    public final RelativeLayout layoutBetgames;

    @NonNull
    public final LinearLayout layoutVideoProgressView;

    @NonNull
    public final ProgressBar progressbarBetgamesInfo;

    @NonNull
    public final TextView textBetgamesInfoCounter;

    @NonNull
    public final TextView textBetgamesInfoState;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewDownVideoBg;

    private NewBetgamesLayoutVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutBetgames,
            @NonNull LinearLayout layoutVideoProgressView,
            @NonNull ProgressBar progressbarBetgamesInfo,
            @NonNull TextView textBetgamesInfoCounter, @NonNull TextView textBetgamesInfoState,
            @NonNull View viewDownVideoBg) {
        this.rootView = rootView;
        this.layoutBetgames = layoutBetgames;
        this.layoutVideoProgressView = layoutVideoProgressView;
        this.progressbarBetgamesInfo = progressbarBetgamesInfo;
        this.textBetgamesInfoCounter = textBetgamesInfoCounter;
        this.textBetgamesInfoState = textBetgamesInfoState;
        this.viewDownVideoBg = viewDownVideoBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBetgamesLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBetgamesLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching happens in the next step, and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout._new_betgames_layout_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBetgamesLayoutVideoBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException straight away and never reaches the missing-ID report.
            RelativeLayout layoutBetgames = (RelativeLayout) rootView;

            // If this first lookup fails, id holds R.id.layout_video_progress_view and none of the
            // four later lookups run.
            id = R.id.layout_video_progress_view;
            LinearLayout layoutVideoProgressView = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoProgressView == null) {
                break missingId;
            }

            id = R.id.progressbar_betgames_info;
            ProgressBar progressbarBetgamesInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressbarBetgamesInfo == null) {
                break missingId;
            }

            id = R.id.text_betgames_info_counter;
            TextView textBetgamesInfoCounter = ViewBindings.findChildViewById(rootView, id);
            if (textBetgamesInfoCounter == null) {
                break missingId;
            }

            id = R.id.text_betgames_info_state;
            TextView textBetgamesInfoState = ViewBindings.findChildViewById(rootView, id);
            if (textBetgamesInfoState == null) {
                break missingId;
            }

            id = R.id.view_down_video_bg;
            View viewDownVideoBg = ViewBindings.findChildViewById(rootView, id);
            if (viewDownVideoBg == null) {
                break missingId;
            }

            // The root is cast a second time here; since the cast at the top already succeeded,
            // this one cannot fail.
            return new NewBetgamesLayoutVideoBinding((RelativeLayout) rootView, layoutBetgames,
                    layoutVideoProgressView, progressbarBetgamesInfo, textBetgamesInfoCounter,
                    textBetgamesInfoState, viewDownVideoBg);
        }
        // The failure is signalled as a NullPointerException, so catch blocks for other exception
        // types will not intercept it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
