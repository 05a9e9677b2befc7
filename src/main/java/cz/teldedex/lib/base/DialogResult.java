/*
 * Dialog outcome callback; subclasses override onConfirm or onCancel, both empty by default.
 */
package cz.teldedex.lib.base;

public abstract class DialogResult {

    public void onConfirm(Object data) {
    }

    public void onCancel(boolean fromAsyncWork) {
    }
}
