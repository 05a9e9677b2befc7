/*
 * Base for dialogs that inflate a layout once, dim the window, slide their content panel up from
 * below after the first layout, and slide it back down before dismissing. The back key and taps
 * outside the content panel close the dialog only while allowUserCancel is true. close always runs
 * onClose after the hide animation and before dismiss. Subclasses supply getLayerId and fill in
 * the onCreateView and onClose hooks.
 */
package cz.teldedex.sts.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cz.teldedex.lib.base.LibDialog;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.lib.tool.LangTool;
import cz.teldedex.sts.R;

public abstract class AppDialog extends LibDialog implements View.OnClickListener {
    private static final long ANIM_DURATION = 200;

    public View contentView = null;
    public boolean allowUserCancel = true;
    protected View dialogView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // Platform cancel is turned off, so every close goes through close() and its animation.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only on the first call; later calls return the same dialogView.
        if (contentView == null) {
            dialogView = inflater.inflate(getLayerId(), container, false);
            getDialog().getWindow().setBackgroundDrawableResource(R.color._new_black_transparent50);
            // Returns true for every key, so all key events are consumed; only the back key can
            // trigger close.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (allowUserCancel) {
                        close();
                    }
                }
                return true;
            });

            contentView = dialogView.findViewById(R.id.contentView);
            // Giving the panel its own click listener keeps its taps from reaching dialogView, so
            // only taps on the dimmed area close the dialog. Without a contentView id, the whole
            // layout is animated.
            if (contentView != null) {
                contentView = dialogView.findViewById(R.id.contentView);
                contentView.setOnClickListener(this);
            } else {
                contentView = dialogView;
            }

            LangTool.setLang(dialogView.getContext());

            onCreateView();

            // Waits for layout so contentView has its real height, removes itself so the animation
            // runs once, and turns on outside-tap closing only after the slide-in ends.
            ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    dialogView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    Runnable callback = () -> {
                        dialogView.setOnClickListener(AppDialog.this);
                    };

                    showContentAnim(callback);
                }
            };
            dialogView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
        return dialogView;
    }

    protected void showContentAnim(Runnable callback) {
        // Starts one full height below its place and slides to 0 over 200 ms; for example, a 600
        // px panel starts at translationY 600.
        int height = contentView.getHeight();
        contentView.setTranslationY(height);
        contentView.animate().translationY(0).setDuration(ANIM_DURATION).withEndAction(callback);
    }

    protected void hideContentAnim(Runnable callback) {
        int height = contentView.getHeight();
        contentView.animate().translationY(height).setDuration(ANIM_DURATION).withEndAction(callback);
    }

    protected void reopenContentAnim(final Runnable callbackHide, final Runnable callbackShow) {
        // Runs in this order: hide, callbackHide, show, callbackShow; either callback may be null.
        Runnable callback = () -> showContentAnim(() -> {
            if (callbackShow != null) callbackShow.run();
        });

        hideContentAnim(() -> {
            if (callbackHide != null) callbackHide.run();

            callback.run();
        });
    }

    public void setOnClick(View v) {
        // A click reaches onClick only if onAllowOnClick accepts the view.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAllowOnClick(v)) {
                    AppDialog.this.onClick(v);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == dialogView && allowUserCancel) {
            CrashlyticsHelper.INSTANCE.buttonClicked("AppDialog_dialogView");
            close();
        }
    }

    public void close() {
        hideContentAnim(() -> {
            onClose();
            dismiss();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onShowView();
    }

    @Override
    public void onPause() {
        super.onPause();
        onHideView();
    }

    public void refreshView() {
        if (contentView != null) {
            onRefreshView();
        }
    }

    public final <T extends View> T findView(int id) {
        // -1 is the default layer id and returns null, as does any call made before the view
        // exists.
        if (id == -1 || contentView == null) return null;
        return contentView.findViewById(id);
    }

    public int getLayerId() {
        return -1;
    }

    protected void onCreateView() {
    }

    public boolean onAllowOnClick(View v) { return true; }

    protected void onClose() {
    }

}
