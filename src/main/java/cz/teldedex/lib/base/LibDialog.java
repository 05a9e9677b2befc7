package cz.teldedex.lib.base;

import androidx.fragment.app.DialogFragment;

import cz.teldedex.lib.Dev;

/**
 * Upravena Fragment pro vyuziti v dialogovych oknech
 */
public class LibDialog extends DialogFragment implements AppEvent {
    public  Object  contextData             = null;      // Vlastni data funkce
    public  boolean listenEvenetsAlways    = false;     // povoleni poslouchat udalosti i kdyz aktivita neni na popredi (nevhodne pouzivat)

    /**
     * Show and hide hooks fire only while attached to an activity. When detached, only the base
     * visibility is updated.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if(getActivity()!=null) {
            if (visible) {
                Dev.log.event(LibDialog.this, "onShowUI");
                onShowView();
            }
            else {
                Dev.log.event(LibDialog.this, "onHideUI");
                onHideView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LibMain.eventListenerAdd(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        // With listenEvenetsAlways the dialog stays registered while paused. onDestroy still
        // removes it, so listening ends with the dialog.
        if(!listenEvenetsAlways) LibMain.eventListenerDel(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        LibMain.eventListenerDel(this);
    }

    /**
     * Vraci ukazatel na aktivitu ve ktere je tato trida zobrazena
     *
     * @return LibActivity
     */
    public LibActivity getLibActivity() {
        // Throws ClassCastException if the host is not a LibActivity. Returns null when detached.
        return (LibActivity) super.getActivity();
    }

    /**
     * Asinchronni spustenych akci
     *
     * @param pId Identifikator akce
     */
    public void startAction(final int pId){
        // Same sequence as in the activity: start on the UI thread, exec on a new thread, then
        // finish on the UI thread after a 250 ms post.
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
                LibMain.runOnUiThread(finishAction);
            }
        };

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

    /**
     * Spusti volani po ukonceni metody vyskladani obrazovky
     */
    protected void onRefreshView(){}

    /**
     * Spusti vykonani akci po zobrazeni okna
     */
    public void onShowView(){}

    /**
     * Spusti vykonani akci pri skriti okna okna
     */
    public void onHideView(){}

    @Override
    public void onAppEvent(int pIdAction){}
}
