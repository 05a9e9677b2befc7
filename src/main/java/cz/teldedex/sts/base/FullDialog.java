/*
 * Full-screen dialog base whose content comes from getLayoutId at construction, with subclass
 * setup run in onCreateView when the dialog is created. Dismissing by any route calls onClose, and
 * the back key is ignored. startAction runs onActionStart on the UI thread, onActionExec on a new
 * background thread, and then onActionFinish back on the UI thread.
 */
package cz.teldedex.sts.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.sts.App;
import cz.teldedex.sts.R;

public abstract class FullDialog extends Dialog implements View.OnClickListener {
    protected FullDialog() {
        this(null);
    }

    protected FullDialog(Context context) {
        // A null context falls back to App.screen. getLayoutId is called from this constructor,
        // before subclass fields are initialised, so it must not rely on them.
        super(context != null ? context : App.screen, R.style.full_screen_dialog);
        setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(getTreansparentBG());
        setOnDismissListener(dismissListener);
    }

    final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            onClose();
        }
    };

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the window to fill the screen whatever size the layout asks for.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        onCreateView();
    }

    @Override
    public void onBackPressed() {
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateView();

    public void setTabletMode(View view) {
        if (view != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            App.screen.getWindowManager() .getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            // Uses the same 9:16 width rule as the fragments: screen height divided by 16, then
            // multiplied by 9.
            view.getLayoutParams().width = (height / 16)*9;
        }
    }

    protected int getTreansparentBG() {
        return R.color._new_black_transparent85;
    }

    @Override
    public void onClick(View v) {
    }

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    protected void onClose() {
    }

    protected void onActionStart(int action) {
    }

    protected void onActionExec(int action) {
    }

    protected void onActionFinish(int action) {
    }

    public void startAction(final int action) {

        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                onActionFinish(action);
            }
        };

        final Runnable exec = new Runnable() {
            @Override
            public void run() {
                onActionExec(action);
                // Finish is posted back to the UI thread because exec runs on the background
                // thread.
                LibMain.runOnUiThread(finish);
            }
        };

        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onActionStart(action);
                new Thread(exec).start();
            }
        });
    }

}
