package cz.teldedex.lib.api;

import cz.teldedex.lib.Func;

abstract class Server_Common extends Server_Members
{
    /**
     * Získání offered z předaných dat, případně ze serveru
     * @return seznam offered
     */
    public final DataApiList applicationOffered(String raw)
    {
        // Raw data is parsed first; the server is called only when that yields null.
        ServerArg arg = new ServerArg("application.offered", null);
        DataApiItem item = Server.getDataApiItem(raw, arg);
        if(item == null)
            item = (DataApiItem) ServerRpc.call(arg);
        // vrácení tabulky offered
        return item.getArray("offered");
    }

    /**
     * Funkce pro ověřování jestli je dostupná api
     * @return boolean
     */
    public boolean ping()
    {
        // Without a ping URL, the API is treated as always available.
        return Func.isNoEmpty(mPingUrl) ? ServerRpc.isAvailable() : true;
    }

    public DataApiItem getCurrentLocation()
    {
        DataApiItem l = Server.getDataApiItem("https://content.example/cf_location/", "");
        // redirect is always reset to "".
        l.set("redirect", "");
        return l;
    }
}
