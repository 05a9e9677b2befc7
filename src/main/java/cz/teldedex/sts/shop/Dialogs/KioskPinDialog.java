/*
 * PIN-protected service panel for a kiosk running in lock task mode. open stores the activity and
 * callback in static fields and shows one instance. The constructor fills in battery, IP, SSID,
 * package versions and the branch and address from STS/kiosk.txt, then wires a numeric keypad that
 * edits the PIN field. The OK, reset, exit and settings buttons each compare the typed text with
 * KioskTool.pin, which PingService refreshes from the server, and on mismatch report an invalid
 * attempt. close dismisses the dialog and re-enters lock task mode on the stored activity, so
 * context must be set first.
 */
package cz.teldedex.sts.shop.Dialogs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.shop.Api.PingService;
import cz.teldedex.sts.shop.Func;
import cz.teldedex.sts.shop.R;
import cz.teldedex.sts.shop.util.KioskTool;

import java.io.File;

public class KioskPinDialog extends Dialog {
  /**
   * Static because the constructor reads it before the instance exists; open sets it first.
   */
  private static Activity context;
  private static OnSucces listener;
  private final int MAX_LENGHT_OF_TICKET_NUMBER = 9;
  private TextView textNumberPanel;
  private LinearLayout panelClose;
  private TextView textMessage;
  /**
   * Digit buttons, 1 to 9 then 0; each one appends its own label text.
   */
  private int[] textNumberPanelIds = new int[]{
      R.id.keynumNum01Button,
      R.id.keynumNum02Button,
      R.id.keynumNum03Button,
      R.id.keynumNum04Button,
      R.id.keynumNum05Button,
      R.id.keynumNum06Button,
      R.id.keynumNum07Button,
      R.id.keynumNum08Button,
      R.id.keynumNum09Button,
      R.id.keynumNum00Button
  };


  final DialogInterface.OnDismissListener dismissListener = dialog -> {
  };

  public static void open(OnSucces listener, Activity context) {
    KioskPinDialog.context = context;
    // Closing first also calls startLockTask and leaves self null, so the check below always
    // builds a new dialog.
    KioskPinDialog.close();

    if (self == null) {
      KioskPinDialog.listener = listener;
      self = new KioskPinDialog();
      self.setCanceledOnTouchOutside(false);
      self.show();
    }
  }

  public static void close() {
    Func.closeDialog(self);
    self = null;
    context.startLockTask();
  }

  static KioskPinDialog self;

  KioskPinDialog() {
    super(KioskPinDialog.context);

    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.kiosk_pin_dialog);

    setCanceledOnTouchOutside(false);

    textNumberPanel = findViewById(R.id.kiosk_pin_dialog_nummber_panel);
    textMessage = findViewById(R.id.text_kiosk_pindialog_message);

    TextView textViewVersion = findViewById(R.id.textview_kiosk_version);
    TextView textBootVersion = findViewById(R.id.textview_boot_version);
    TextView textBranchId = findViewById(R.id.textview_branchid);
    TextView textAddress = findViewById(R.id.textview_address);
    TextView textCharging = findViewById(R.id.textview_charging);
    TextView textIP = findViewById(R.id.textview_ip);
    TextView textSSID = findViewById(R.id.textview_ssid);

    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // Registering a null receiver for the sticky battery broadcast just returns its last Intent.
    Intent batteryStatus = context.registerReceiver(null, intentFilter);

    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

    boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
        status == BatteryManager.BATTERY_STATUS_FULL;

    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

    // Level divided by scale; e.g. level 45 of scale 100 shows "45.0%".
    float batteryPct = level / (float) scale;

    textCharging.setText((isCharging ? " CHARGING" : " UNPLUGED") + " " + batteryPct * 100 + "%");
    String ip = PingService.getIpAddr(context);
    textIP.setText(" " + ip.substring(ip.lastIndexOf(".") + 1));
    textSSID.setText(" " + getWifiSSID());

    textViewVersion.setText(" " + KioskTool.getPackageVersionCode("cz.teldedex.sts"));
    textBootVersion.setText(" " + KioskTool.getPackageVersionCode("cz.teldedex.sts.shop"));

    File dir_sts = KioskTool.getStorageDir();
    File file = new File(dir_sts, "kiosk.txt");

    String response = KioskTool.getStringFromFile(file);
    String[] lines = response.split(System.getProperty("line.separator"));

    String idBranch = "";
    String address = "";

    for (int i = 0; i < lines.length; i++) {
      if (lines[i].contains("idBranch")) {
        idBranch = lines[i].replaceAll("idBranch=", "").replaceAll(System.getProperty("line.separator"), "");
      }
      if (lines[i].contains("address")) {
        // Same parsing as PingService, plus the address line, whose " & " separators become line
        // breaks; e.g. "address=A & B" shows A and B on two lines.
        address = lines[i].replaceAll("address=", "").replaceAll(" & ", System.getProperty("line.separator"));
      }
    }

    textBranchId.setText(" " + idBranch);
    textAddress.setText(address);

    panelClose = findViewById(R.id.kiosk_pin_dialog_close_panel);
    panelClose.setOnClickListener(view -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_panelClose");
      KioskPinDialog.close();
    });

    for (int i = 0; i < textNumberPanelIds.length; i++) {
      findViewById(textNumberPanelIds[i]).setOnClickListener(view -> {
        CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_textNumberPanelIds");
        hideMessage();
        TextView clickedText = (TextView) view;
        TextView bt = clickedText;
        if (bt.getText() != null) {
          textNumberPanel.setTextColor(LibMain.getColorRes(R.color.black));
          // An empty field holds the pin placeholder string, so the first digit replaces it
          // instead of being appended; digits after the ninth are ignored.
          if (textNumberPanel.getText().equals(KioskPinDialog.context.getString(R.string.pin))) {
            textNumberPanel.setText(bt.getText().toString());
          } else if (textNumberPanel.getText().length() < MAX_LENGHT_OF_TICKET_NUMBER) {
            textNumberPanel.setText(textNumberPanel.getText() + bt.getText().toString());
          }
        }
      });
    }

    findViewById(R.id.keynumBackButton).setOnClickListener(v -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_keynumBackButton");
      hideMessage();
      // Backspace on a single digit restores the gray placeholder rather than an empty field; on
      // the placeholder it does nothing.
      if (!textNumberPanel.getText().equals(KioskPinDialog.context.getString(R.string.pin))) {
        if (textNumberPanel.getText().length() == 1) {
          textNumberPanel.setTextColor(LibMain.getColorRes(R.color.gray));
          textNumberPanel.setText(KioskPinDialog.context.getString(R.string.pin));
        } else {
          textNumberPanel.setTextColor(LibMain.getColorRes(R.color.black));
          textNumberPanel.setText(textNumberPanel.getText().subSequence(0, textNumberPanel.getText().length() - 1).toString());
        }
      }
    });

    findViewById(R.id.kiosk_pin_dialog_ok_button).setOnClickListener(v -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_kiosk_pin_dialog_ok_button");
      if (textNumberPanel.getText().equals(KioskTool.pin)) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // stopLockTask is called only when lock task mode is active.
        if (am.isInLockTaskMode()) {
          context.stopLockTask();
        }

        showMessage(KioskPinDialog.context.getString(R.string.screen_unlocked), true);
        listener.onSuccesPin();
        textNumberPanel.setTextColor(LibMain.getColorRes(R.color.gray));
        // After a correct PIN the field resets to the placeholder and the dialog stays open.
        textNumberPanel.setText(KioskPinDialog.context.getString(R.string.pin));
      } else {
        invalidPin();
      }
    });

    findViewById(R.id.kiosk_pin_dialog_reset_button).setOnClickListener(v -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_kiosk_pin_dialog_reset_button");
      if (textNumberPanel.getText().equals(KioskTool.pin)) {
        showMessage(KioskPinDialog.context.getString(R.string.kiosk_reset_button_message), true);
        // Emptying kiosk.txt clears the branch and address read by this dialog and by PingService.
        KioskTool.writeToFile(file, "");
      } else {
        invalidPin();
      }
    });

    findViewById(R.id.kiosk_pin_dialog_exit_button).setOnClickListener(v -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_kiosk_pin_dialog_exit_button");
      if (textNumberPanel.getText().equals(KioskTool.pin)) {

        // Leaves lock task mode and opens the home screen; this dialog is not closed here.
        context.stopLockTask();
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(i);
      } else {
        invalidPin();
      }
    });

    findViewById(R.id.kiosk_pin_dialog_settings_button).setOnClickListener(v -> {
      CrashlyticsHelper.INSTANCE.buttonClicked("KioskPinDialog_kiosk_pin_dialog_settings_button");
      if (textNumberPanel.getText().equals(KioskTool.pin)) {
        context.stopLockTask();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        context.startActivity(intent);
      } else {
        invalidPin();
      }
    });

    setOnDismissListener(dismissListener);
  }

  /**
   * Shows the error in red and passes the attempt to KioskTool.invalidPin.
   */
  private void invalidPin() {
    showMessage(context.getString(R.string.invalid_pin), false);
    textNumberPanel.setTextColor(context.getResources().getColor(R.color.colorRed));
    KioskTool.invalidPin();
  }

  public void showMessage(String text, boolean success) {
    textMessage.setTextColor(success ? context.getResources().getColor(R.color.colorGreen)
        : context.getResources().getColor(R.color.colorRed));
    textMessage.setText(text);
    textMessage.setVisibility(View.VISIBLE);
  }

  public void hideMessage() {
    textMessage.setVisibility(View.INVISIBLE);
  }


  @Override
  public void onBackPressed() {
    // Back goes through close, so lock task mode is entered again.
    KioskPinDialog.close();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // Key events go to KioskTool.dispatchKeyEvent instead of the dialog's default handling.
    return KioskTool.dispatchKeyEvent(event);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (!hasFocus) KioskTool.hideSystemDialog();
  }

  public String getWifiSSID() {
    WifiManager mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    WifiInfo info = mWifiManager.getConnectionInfo();

    // The SSID is returned only after the supplicant has completed association, in the form
    // WifiInfo gives it, often in quotes; otherwise "OFFLINE".
    if (info.getSupplicantState() == SupplicantState.COMPLETED) {
      return info.getSSID();
    } else {
      return "OFFLINE";
    }
  }

  /**
   * Called after a correct PIN on the OK button, while the dialog stays open.
   */
  public interface OnSucces {
    void onSuccesPin();
  }
}
