/*
 * Result of placing a bet ticket, read through Gson annotations with hyphenated and dash-prefixed
 * keys. The isState and isPhase methods test the state and phase strings, and messages are looked
 * up by id. getLinkIndex pairs each message with the entry link at the same position among those
 * sharing its id. refresh turns a numeric result code into a message so message lookups also see
 * it, and NIL is a shared empty instance tested with isNotNil.
 */
package cz.teldedex.lib.request;

import com.google.gson.annotations.SerializedName;

import cz.teldedex.lib.Convert;
import cz.teldedex.lib.Func;
import cz.teldedex.lib.api.ResponseApi;

import java.util.ArrayList;
import java.util.List;

public class TicketBettingResponse extends ResponseApi {
    /**
     * isNotNil compares against this instance by identity, so only this object counts as nil, not
     * another empty response.
     */
    public static final TicketBettingResponse NIL = new TicketBettingResponse();

    @SerializedName("-result")
    String result = "";
    public String ticketID = "";
    public String rowID = "";
    String state = "";
    String phase = "";
    @SerializedName("elapsed-time")
    public String elapsed_time = "";
    public String mode = null;
    @SerializedName("remaining-time")
    String remaining_time = "";
    @SerializedName("restricted-bet-value")
    public ArrayList<RestrictedBetValue> restrictedBetValues = new ArrayList<>();
    public List<Message> message = new ArrayList<>();
    @SerializedName("entry-link")
    public List<EntryLink> entryLink = new ArrayList<>();

    public class RestrictedBetValue {
        @SerializedName("-bet-index")
        public String betIndex = "";
        @SerializedName("-new-bet-value")
        public String newBetValue = "";
        @SerializedName("-old-bet-value")
        public String oldBetValue = "";
    }

    public class Message {
        @SerializedName("-id")
        public String id = "";
        @SerializedName("-severity")
        public String severity = "";
        public List<Param> param = new ArrayList<>();

        /**
         * Joins params with "|", giving e.g. "12,ERROR [0,AMOUNT,5|1,AMOUNT,6]"; a null param list
         * gives empty brackets.
         */
        @Override
        public String toString() {
            String res = "";
            if (param != null) {
                for (int i = 0; i < param.size(); i++) {
                    res += param.get(i).toString();
                    if (i < param.size() - 1)
                        res += "|";
                }
            }
            return this.id + "," + this.severity + " [" + res + "]";
        }
    }

    public class Param {
        @SerializedName("-index")
        public String index = "";
        @SerializedName("-type")
        public String type = "";
        @SerializedName("-value")
        public String value = "";

        @Override
        public String toString() {
            return this.index + "," + this.type + "," + this.value;
        }
    }

    public class EntryLink {
        @SerializedName("-id")
        public String id = "";
        @SerializedName("-index")
        public String index = "";
    }

    public void refresh() {
        // Adds a message only when result converts to a number other than the default -1 and no
        // message already has that id. Result "42" with no message "42" adds one with id "42" and
        // empty severity and params, and the duplicate check keeps repeated calls from adding it
        // twice.
        if ((Convert.stringToInteger(result, -1) != -1) && (getMessage(result) == null)) {
            Message message = new Message();
            message.id = result;
            this.message.add(message);
        }
    }

    public boolean isNotNil() {
        return this != NIL;
    }

    public boolean isCombi() {
        return mode != null && mode.equalsIgnoreCase("COMBI");
    }

    public boolean isStateRunning() {
        return Func.isEquals(state, "RUNNING");
    }

    public boolean isStateFinished() {
        return Func.isEquals(state, "FINISHED");
    }

    public boolean isStateStopped() {
        return Func.isEquals(state, "STOPPED");
    }

    public boolean isPhaseUnresolvet() {
        return Func.isEquals(phase, "UNRESOLVED");
    }

    public boolean isPhaseTimedOut() {
        return Func.isEquals(phase, "TIMED_OUT");
    }

    public boolean isPhaseRestricted() {
        return Func.isEquals(phase, "RESTRICTED");
    }

    public boolean isPhaseAccepted() {
        return Func.isEquals(phase, "ACCEPTED");
    }

    /**
     * Counts both REJECTED and AUTO_REJECTED as rejected.
     */
    public boolean isPhaseRejected() {
        return Func.isEquals(phase, "REJECTED") || Func.isEquals(phase, "AUTO_REJECTED");
    }

    public boolean isPhaseExpired() {
        return Func.isEquals(phase, "EXPIRED");
    }

    /**
     * Passes defVal as the conversion default for remaining_time.
     */
    public int getRemainingTime(int defVal) {
        return Convert.stringToInteger(this.remaining_time, defVal);
    }

    /**
     * Returns the first message whose id equals the argument, or null; hasMessage gives the same
     * answer as a boolean.
     */
    public Message getMessage(String id) {
        for (Message message: this.message) {
            if (Func.isEquals(message.id, id))
                return message;
        }
        return null;
    }

    public boolean hasMessage(String id) {
        for (Message message: this.message) {
            if (Func.isEquals(message.id, id))
                return true;
        }
        return false;
    }


    // Finds the entry link matching the n-th occurrence of the message id
    public int getLinkIndex(Message message) {
        // The first loop counts same-id messages up to and including this exact instance, giving a
        // zero-based ordinal. The second loop returns the index of the entry link with that
        // ordinal among links with the same id. Example: messages [A, B, A*] give 1 for A*, and
        // links [A with index "3", A with index "7"] return 7. It returns -1 when too few links
        // share the id.
        int index = -1;
        for (Message messageItem: this.message) {
            if (message.id.equals(messageItem.id))
                index++;
            if (message == messageItem)
                break;
        }
        int linkIndex = -1;
        for (EntryLink link: entryLink) {
            if (message.id.equals(link.id))
                linkIndex++;
            if (linkIndex == index) {
                return Convert.stringToInteger(link.index, -1);
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        // Each message id is followed by a comma, and the number of entry links is appended at the
        // end.
        String p = "";
        for (Message m: message) {
            p += m.id + ",";
        }
        return super.toString() + " [" + p + "] " + entryLink.size() ;
    }
}
