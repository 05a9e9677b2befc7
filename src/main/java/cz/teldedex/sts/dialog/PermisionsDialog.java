/*
 * Explains a needed permission using two texts from the caller and offers either to open the app's
 * system settings page or to cancel. open() closes any current instance before building a new one,
 * so a second call replaces the dialog on screen instead of being ignored. The dialog is not
 * cancelable, so it ends through one of its two buttons or through close().
 */
package cz.teldedex.sts.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cz.teldedex.sts.App;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;

public class PermisionsDialog extends Dialog implements View.OnClickListener {
    private static PermisionsDialog self;
    private String content;
    private String contentPath;
    
	private View buttonCancel;
	private View buttonSettings;	
	
	 /**
	  * There is no exception handling here, so an exception from show() reaches the caller and
	  * self stays set to the dialog that was not shown.
	  */
	 public static void open(String content, String contentPath) {
		 close();
		       self = new PermisionsDialog(content, contentPath);
		       self.show();
	 }
	 public static void close() {
		        Func.closeDialog(self);
		        self = null;
	 }
	 

      /**
        * Constructor 
        */
	  public PermisionsDialog (String content, String contentPath) {
		   super( App.screen );
		   this.content = content;
		   this.contentPath = contentPath;
	  }
	
	  @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	        // The title feature is requested before setContentView, which the framework requires.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView( R.layout._new_permisions_dialog);        
	        setCancelable(false);
	        
	        buttonCancel = findViewById(R.id.permisions_dialog_button_cancel);
	        buttonCancel.setOnClickListener(this);
	        buttonSettings = findViewById(R.id.permisions_dialog_button_settings);
	        buttonSettings.setOnClickListener(this);	   
	        
	        //content
	        TextView textViewContent = (TextView) findViewById(R.id.text_permisions_dialog_content);
	        TextView textViewContentPath = (TextView) findViewById(R.id.text_permisions_dialog_contentpath);
	        textViewContent.setText(content);
	        textViewContentPath.setText(contentPath);
	        
	    }
	  
@Override
public void onClick(View v) {
	if (v == buttonSettings) {
		 // Opens the platform's application details screen for this app, where the user can change
		 // its permissions, then closes the dialog.
		 final Intent intent = new Intent();
         intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
         // A "package" scheme URI holding the package name is the data form that
         // ACTION_APPLICATION_DETAILS_SETTINGS takes.
         intent.setData(Uri.fromParts("package", "cz.teldedex.sts", null));
         App.screen.startActivity(intent);
         close();
	}
	
	if (v == buttonCancel) {
		close();
	}
}
  
}
