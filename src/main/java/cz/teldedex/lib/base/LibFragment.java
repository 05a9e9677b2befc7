package cz.teldedex.lib.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.tool.CrashlyticsHelper;

/**
 * Upravena Fragment pro vyuziti ve vlastnich funkcnich celcich
 */
public class LibFragment extends Fragment implements AppEvent {
    public  Object  contextData             = null;      // Vlastni data funkce
    public  boolean listenEvenetsAlways    = false;     // povoleni poslouchat udalosti i kdyz aktivita neni na popredi (nevhodne pouzivat)

    @Override
    public void setMenuVisibility(boolean visible) {
        // Show and hide hooks fire only while attached to an activity.
        super.setMenuVisibility(visible);
        if(getActivity()!=null) {
            if (visible) {
                Dev.log.event(LibFragment.this, "onShowUI");
                onShowView();
            }
            else {
                Dev.log.event(LibFragment.this, "onHideUI");
                onHideView();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the simple class name to the crash helper. Subclasses overriding onShowView or
        // onHideView should call super to keep the show and hide reports.
        CrashlyticsHelper.INSTANCE.fragmentCreated(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LibMain.eventListenerAdd(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        // With listenEvenetsAlways the fragment stays registered while paused. onDestroy still
        // removes it.
        if(!listenEvenetsAlways) LibMain.eventListenerDel(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        LibMain.eventListenerDel(this);
    }

    /**
     * Spusti vykonani akci po zobrazeni view
     */
    public void onShowView(){
        CrashlyticsHelper.INSTANCE.fragmentViewShowed(this.getClass().getSimpleName());
    }

    /**
     * Spusti vykonani akci pri skyti view
     */
    public void onHideView(){
        CrashlyticsHelper.INSTANCE.fragmentViewHide(this.getClass().getSimpleName());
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
    public void startAction(final int pId) {
        // onActionStart runs on the UI thread, onActionExec on a new thread, and onActionFinish
        // back on the UI thread 250 ms after exec returns.
        LibMain.runOnUiThread(() -> {
            onActionStart(pId);
            new Thread(()->{
                onActionExec(pId);
                LibMain.runOnUiThread(() -> {onActionFinish(pId);});
            }).start();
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
    public void onRefreshView(){}

    @Override
    public void onAppEvent(int pIdAction){}
}
