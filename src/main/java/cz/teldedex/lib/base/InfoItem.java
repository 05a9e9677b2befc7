package cz.teldedex.lib.base;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.util.DateTime;

/**
 * Zakladni typ informacni zpravy z API
 * Pro pouzivani je nutnost rozsirit o konkretni typy a naplnit jejich hodnoty
 */
public class InfoItem {
    public String dateStart = "";
    public String dateEnd   = "";
    public String type      = "";
    public String id        = "";

    /**
     * Valid only when type is set and now falls inside the window. An empty start or end leaves
     * that side open, so both empty means always valid.
     */
    public boolean isValid() {
        if(Func.isEmpty(type)) return false;

        DateTime start  = new DateTime().setDateTime(dateStart);
        DateTime end    = new DateTime().setDateTime(dateEnd);

        // Oba prazdne
        if(Func.isEmpty(dateEnd) && Func.isEmpty(dateStart)) return true;
            // Zacatek nevyplneny a konec stale v budoucnu
        else if(Func.isEmpty(dateStart) && end.isFuture()) return true;
            // Konec nevyplneny a zacatek uz neni v budoucnu
        else if(Func.isEmpty(dateEnd) && !start.isFuture()) return true;
            // Zahajeno, dosud nekonci
        else if(!start.isFuture() && end.isFuture()) return true;
        return false;
    }
}
