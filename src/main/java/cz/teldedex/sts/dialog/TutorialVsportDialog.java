/*
 * Shows a full-screen image of the virtual-sport tutorial with a close button. The app info flag
 * vsportTutorialNew picks which of two images is shown. On tablets the layout width is set to a
 * 9:16 share of the screen height. The static self field holds the open instance, and close clears
 * it.
 */
package cz.teldedex.sts.dialog;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;

public class TutorialVsportDialog extends FullDialog {

    static TutorialVsportDialog self;

    public static void open() {

    }

    public static void close() {
        Func.closeDialog(self);
        self = null;
    }

    ImageView closeButton;

    ImageView imageTutorial;

    @Override
    protected int getLayoutId() {
        return R.layout.tutorial_vsport_dialog;
    }

    @Override
    protected void onCreateView() {

        closeButton = findView(R.id.tutorial_vsport_close);
        closeButton.setOnClickListener(this);

        imageTutorial = findView(R.id.image_vsport_tutorial);
        // The app info flag vsportTutorialNew chooses between the two tutorial images.
        if (App.data.appInfo.vsportTutorialNew) {
            imageTutorial.setImageResource(R.drawable.tutorial_vsport_temp);
        } else {
            imageTutorial.setImageResource(R.drawable.tutorial_vsport);
        }

        if (App.envrs.isTablet) {
            DisplayMetrics metrics = new DisplayMetrics();
            App.screen.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int height = metrics.heightPixels;
            // Integer division comes first, so the width is rounded down to a multiple of 9. A
            // height of 1920 gives 120*9=1080, and a height of 1000 gives 62*9=558.
            int width = height / 16 * 9;

            RelativeLayout layout = findView(R.id.layout_vsport_tutorial);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // Only the width is changed; the layout's height stays as the layout file sets it.
            layoutParams.width = width;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            // The close press is logged to Crashlytics before the dialog closes.
            CrashlyticsHelper.INSTANCE.buttonClicked("TutorialVsportDialog_closeButton");
            close();
        }
    }

    private TutorialVsportDialog() {
    }
}
