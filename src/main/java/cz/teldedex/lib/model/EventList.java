/*
 * Keeps a match's events, sorts them by descending index and tallies active events into fixed-size
 * counter arrays.
 */
package cz.teldedex.lib.model;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.base.EntityList;

import java.util.Collections;
import java.util.Comparator;

public class EventList extends EntityList<EventItem> {

    @Override
    public synchronized void sort() {
        // Comparing f2 to f1 gives descending order, so the highest index comes first.
        Collections.sort(this, new Comparator<EventItem>() {
            @Override
            public int compare(EventItem f1, EventItem f2) {
                return Func.compare(f2.index, f1.index);
            }
        });
    }

    /**
     * Vraci pocty aktivnich udalosti pro fotbal, dohromady 6 cisel
     */
    public int[] getFotballData() {
        // Counters come in pairs, one for event type 1 and one for type 2, per group of
        // sport-event codes. Code 11 counts in both of the first two pairs, so one event can raise
        // two counters. Inactive events and other codes are ignored.
        int[] counter = new int[]{0, 0, 0, 0, 0, 0};

        for (EventItem item : this) {

            if ( !item.active ) continue;

            if (item.eventType == 1 && (item.sportEvent == 2 || item.sportEvent == 11)) counter[0]++;
            if (item.eventType == 2 && (item.sportEvent == 2 || item.sportEvent == 11)) counter[1]++;

            if (item.eventType == 1 && (item.sportEvent == 3 || item.sportEvent == 11)) counter[2]++;
            if (item.eventType == 2 && (item.sportEvent == 3 || item.sportEvent == 11)) counter[3]++;

            if (item.eventType == 1 && (item.sportEvent == 165 )) counter[4]++;
            if (item.eventType == 2 && (item.sportEvent == 165 )) counter[5]++;
        }

        for ( int i = 0; i < 6 ; i++ ){
            if ( counter[i] < 0 ) counter[1] = 0;
        }

        return counter;
    }

    public int[] getBaseballData() {
        // Each slot counts one sport-event code, in the order 108, 107, 109, 113, 114, 110, 111,
        // 112, regardless of event type.
        int[] counter = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
        for (EventItem item : this) {

            if ( !item.active ) continue;
             if (item.sportEvent == 108) counter[0]++;
             if (item.sportEvent == 107) counter[1]++;
             if (item.sportEvent == 109) counter[2]++;
             if (item.sportEvent == 113) counter[3]++;
             if (item.sportEvent == 114) counter[4]++;
             if (item.sportEvent == 110) counter[5]++;
             if (item.sportEvent == 111) counter[6]++;
             if (item.sportEvent == 112) counter[7]++;
        }
        return counter;
    }
}
