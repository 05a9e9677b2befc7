package cz.teldedex.lib.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Zakladni upravena Activity ze ktere budou dedit vsechny ostatni.
 * Pridava rozhrani pro asinhronni zpracovani
 */
class LibActivity_AsynAction extends AppCompatActivity {
    /**
     * Asinchronni spustenych akci
     *
     * @param pId Identifikator akce
     */
    public final void startAction(final int pId){
        final Runnable finishAction = new Runnable() {
            @Override
            public void run() {
                onActionFinish(pId);
            }
        };
        final Runnable executeAction = new Runnable() {
            @Override
            public void run() {
                onActionExec(pId);
                // Finish is posted back from the worker thread, so runOnUiThread delays it by 250
                // ms. The order per call is start, exec, finish.
                LibMain.runOnUiThread(finishAction);
            }
        };

        // Started through the UI thread, so onActionStart always completes before the worker
        // thread exists.
        LibMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onActionStart(pId);
                new Thread(executeAction).start();
            }
        });
    }

    /**
     * Jste spusteno UI thread pred spustenim samostatneho
     * threadu s akci onActionExec()
     *
     * @param pId Identifikator akce
     */
    protected void onActionStart(int pId){}

    /**
     * Bezi v samostatnem threadu
     *
     * @param pId Identifikator akce
     */
    protected void onActionExec(int pId){}

    /**
     * Po vykonani akce, bezi v UI thread
     *
     * @param pId Identifikator akce
     */
    protected void onActionFinish(int pId){}
}
