/*
 * Full-screen notice that closes when its root layout is tapped, with one instance held in self.
 * Every key event is handed to KioskTool instead of the default handling, and when the window
 * loses focus KioskTool is asked to hide system dialogs.
 */
package cz.teldedex.sts.dialog;

import android.view.KeyEvent;
import android.view.View;

import cz.teldedex.lib.tool.CrashlyticsHelper;
import cz.teldedex.sts.Func;
import cz.teldedex.sts.R;
import cz.teldedex.sts.base.FullDialog;
import cz.teldedex.sts.shop.util.KioskTool;

public class CollisionDialog extends FullDialog{

	@Override
	protected int getLayoutId() {
		return R.layout._new_collision_dialog;
	}

	static CollisionDialog self;

	@Override
	protected void onCreateView() {
		View root_layout = findViewById(R.id.root_layout);
		root_layout.setOnClickListener(v -> {
			CrashlyticsHelper.INSTANCE.buttonClicked("CollisionDialog_root_layout");
			close();
		});
	}

	public static void open() {
		if (self == null) {
			self = new CollisionDialog();
			self.show();
		}
	}

	public static void close() {
		// The guard makes a second close() a no-op.
		if (self != null) {
			Func.closeDialog(self);
			self = null;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// super is not called, so whether a key is consumed depends entirely on KioskTool's
		// result.
		return KioskTool.dispatchKeyEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			KioskTool.hideSystemDialog();
		}
	}
	
	
}
