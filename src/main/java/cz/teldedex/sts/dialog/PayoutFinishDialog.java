/*
 * Shows the result of a payout as a message with an icon: green when the type is 2 and red for any
 * other type. open() stores the type and message in static fields, and onCreate reads them when
 * the dialog is first shown. A static self allows one instance at a time, and the dismiss listener
 * clears it.
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class PayoutFinishDialog extends Dialog { 
  private static PayoutFinishDialog self;
  private static int dialogType;
  private static String message;
  
  private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
      self = null;
    }
  };
  
  /**
   * Returns false without showing anything when a dialog is already open. The static values are
   * still overwritten, but the visible dialog has already built its views from the earlier ones.
   */
  public static boolean open(Context context, int dialogType,String message ) {
    PayoutFinishDialog.dialogType = dialogType;
    PayoutFinishDialog.message = message;
    if ( self == null ) {
        self = new PayoutFinishDialog ( context);
        self.show();
        return true;
    }
    
    return false;
  }
  
  public static void close() {
    Func.closeDialog( self );
    self = null;
  }
  
  /**
   * Constructor of the class
   */
  private PayoutFinishDialog(Context context) {
    super( context );
  }
  
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window feature has to be requested before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    setContentView( R.layout._new_payout_finish_dialog);
    // The width is widened to the full screen after the content is set.
    getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
    setOnDismissListener( onDismissListener );
    
    ImageView icon = (ImageView) findViewById(R.id.payout_finish_dialog_icon);
    // type 2 is a successful payout
    if(dialogType == 2){
      icon.setImageResource(R.drawable.icon_check_green_128);
    }else {
      icon.setImageResource(R.drawable.icon_check_red_128);
    }
    
    
    TextView textMessage = (TextView) findViewById(R.id.textview_payout_dialog_finish);
    textMessage.setText(message);
  }
  
}
