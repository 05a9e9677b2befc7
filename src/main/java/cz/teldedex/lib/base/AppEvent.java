/*
 * Callback interface that receives an integer application event code.
 */
package cz.teldedex.lib.base;

public interface AppEvent {

    public void onAppEvent(int event);
}
