/*
 * Modal waiting indicator with one line of text; its views are built in the constructor, and
 * open() shows at most one at a time through the static self. It ignores back presses and outside
 * touches, so close() is what removes it. Its dismiss listener is empty, so self is cleared only
 * by close() or by a failed open().
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class ProgressDialog extends Dialog {
  static ProgressDialog self; 
  
  final DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
  };
  
  /**
   * Resolves the string resource, then behaves like the text overload.
   */
  public static void open( int resId ) {
    open( App.getStringRes( resId ) );
  }
  
  public static void open( String text ) {
    // While an instance exists, further calls are ignored, even with different text, and the
    // visible text stays the same.
    if ( self == null ) {
      try {
        self = new ProgressDialog( App.screen, text );
        self.setCanceledOnTouchOutside(false);
        // The same sequence as the other dialogs: it is shown while not focusable, takes the
        // activity's system UI flags, and then becomes focusable.
        self.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        self.show();
        self.getWindow().getDecorView()
            .setSystemUiVisibility(App.screen.getWindow().getDecorView()
                .getSystemUiVisibility());
        self.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
      } catch (Exception e) {
        self = null;
      }
    }
  }
  
  
  public static void close() {
    Func.closeDialog( self );
    self = null;
  }
  
  /**
   * Konstruktor
   */
  public ProgressDialog( Context context , String text) {
    super ( context ) ;
    
    // Views are set up in the constructor rather than in onCreate, so findViewById works straight
    // after construction; the title feature is still requested before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView( R.layout._new_progress_dialog );
    setCanceledOnTouchOutside(false);

    
    TextView textView = (TextView) findViewById( R.id.text );
    textView.setText( text );

    setOnDismissListener( dismissListener );

    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  @Override
  public void onBackPressed() {
  }
  
}
