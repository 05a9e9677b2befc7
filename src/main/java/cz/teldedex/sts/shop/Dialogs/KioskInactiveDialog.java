/*
 * Full-screen countdown shown when the kiosk sits idle. It counts 15 seconds down on screen and,
 * unless confirm is tapped, sends the screen back to the main screen and closes itself. One static
 * instance is kept in self: open does nothing while it exists, and close clears it. The countdown
 * Runnable re-posts itself on the text view every 100 ms until the time runs out.
 */
package cz.teldedex.sts.shop.Dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.sts.shop.Func;
import cz.teldedex.sts.shop.KioskApp;
import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.form.ScreenForm;

public class KioskInactiveDialog extends Dialog implements View.OnClickListener {

  View confirmButton;

  long startTime;

  TextView progressText;

  Runnable refreshText = new Runnable() {
    @Override
    public void run() {
      // Whole seconds are left after integer division; e.g. 15 400 ms elapsed gives 0, which is
      // still shown, and the timeout fires only once the value turns negative, after 16 s.
      long progressTime = 15 - ((System.currentTimeMillis() - startTime) / 1000);
      if (progressTime < 0) {
        KioskApp.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            ScreenForm screen = (ScreenForm) KioskApp.screen;
            screen.backToMainScreen();
          }
        });

        close();
      } else {

        String time;

        // Picks the noun form by count: 1, then 2 to 4, then every other value including 0.
        if (progressTime == 1) {
          time = "sekunda";
        } else if (progressTime > 1 && progressTime < 5) {
          time = "sekundy";
        } else {
          time = "sekund";
        }

        // Removing any pending post first keeps a single refresh loop running.
        progressText.removeCallbacks(refreshText);
        progressText.setText(progressTime + "\n" + time);
        progressText.postDelayed(refreshText, 100);
      }
    }
  };

  public static void open() {
    if (self == null) {
      try {
        self = new KioskInactiveDialog();

        // Shown while non-focusable, given the main screen's system UI visibility, and only then
        // made focusable; any exception leaves self null so a later open can try again.
        self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        self.show();
        self.getWindow().getDecorView()
            .setSystemUiVisibility(KioskApp.screen.getWindow().getDecorView().getSystemUiVisibility());

        self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

      } catch (Exception e) {
        self = null;
      }
    }
  }

  public static void close() {
    Func.closeDialog(self);
    self = null;
  }

  public static KioskInactiveDialog self;

  private KioskInactiveDialog() {
    super(KioskApp.screen, R.style.full_screen_dialog);

    setCancelable(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.kiosk_inactive_dialog);

    getWindow().setLayout(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT);

    progressText = findViewById(R.id.dialog_progress_text);
    confirmButton = findViewById(R.id.dialog_confirm_button);

    confirmButton.setOnClickListener(this);

    startTime = System.currentTimeMillis();

    refreshText.run();
  }

  @Override
  public void onClick(View v) {
    if (v == confirmButton) {
      ((ScreenForm) KioskApp.screen).inactiveStart();
      close();
    }

  }

}
