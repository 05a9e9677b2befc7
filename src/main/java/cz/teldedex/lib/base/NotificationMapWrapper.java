package cz.teldedex.lib.base;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Sets of notified item ids by key (e.g. "notified_tickets_live"), stored in Properties as JSON.
 */
public class NotificationMapWrapper
{
    private HashMap<String, Set<IdAndTimeStamp>> items = new HashMap<>();

    public Map<String, Set<IdAndTimeStamp>> getItems()
    {
        return items;
    }

    /**
     * An id with the time it was added; two entries are equal when their ids are.
     */
    public static class IdAndTimeStamp
    {
        public String id;
        public long timeStamp;

        public IdAndTimeStamp(String id)
        {
            this.id = id;
            this.timeStamp = System.currentTimeMillis();
        }

        @Override
        public boolean equals(Object o)
        {
            return o instanceof IdAndTimeStamp && Objects.equals(id, ((IdAndTimeStamp) o).id);
        }

        @Override
        public int hashCode()
        {
            return Objects.hashCode(id);
        }
    }
}
