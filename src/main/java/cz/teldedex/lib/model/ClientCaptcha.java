/*
 * Collects a token and timestamped user actions for a captcha check. addInteraction appends an
 * event stamped with the current time, and clearInteraction empties the list.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.util.DateTime;

import java.util.ArrayList;

public class ClientCaptcha {
    public String                       token               = null;
    public ArrayList<ClientCaptcha.Events>     interaction         = new ArrayList<>();

    public void clearInteraction(){
        interaction.clear();
    }
    public void addInteraction(String action){
        ClientCaptcha.Events item;
        item = new ClientCaptcha.Events();
        item.action     = action;
        // The time is taken when the method is called, so events keep their call order.
        item.datetime   = (new DateTime()).setDateTimeNow().getDateTimeZoneForInstance();
        interaction.add(item);
    }

    public static class Events {
        String action           = null;
        String datetime         = null;

    }
}
