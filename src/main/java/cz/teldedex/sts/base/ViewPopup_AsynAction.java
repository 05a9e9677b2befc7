/*
 * Runs a numbered action in three steps: onActionStart is posted through LibMain.runOnUiThread and
 * then starts a new thread for onActionExec. That thread posts onActionFinish through the same
 * helper, so finish always follows exec.
 */
package cz.teldedex.sts.base;

import cz.teldedex.lib.base.LibMain;

public class ViewPopup_AsynAction {

	protected void onActionStart(int id){}
	protected void onActionExec(int id){}
	protected void onActionFinish(int id){}
	
	public final void startAction(final int id){
		final Runnable finish = new Runnable() {
			@Override public void run() {
				onActionFinish(id);
			}
		};
		final Runnable exec = new Runnable() {
			@Override public void run() {
				onActionExec(id);
				LibMain.runOnUiThread(finish);
			}
		};
		LibMain.runOnUiThread(new Runnable() {
			@Override public void run() {
				onActionStart(id);
				new Thread(exec).start();
			}
		});
	}
}
