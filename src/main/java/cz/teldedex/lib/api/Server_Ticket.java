package cz.teldedex.lib.api;

import cz.teldedex.lib.Func;
import cz.teldedex.lib.model.TicketInfo;
import cz.teldedex.lib.model.TicketItem;
import cz.teldedex.lib.model.TicketList;
import cz.teldedex.lib.request.TicketHideRequest;
import cz.teldedex.lib.request.TicketInfoRequest;
import cz.teldedex.lib.request.TicketListRequest;

/**
 * API for tickets: detail, list by number, hiding (e-coupons). isLive picks the live or the
 * prematch communicator.
 */
abstract class Server_Ticket extends ServerApi_old_code
{
    /** Ticket detail; an empty TicketInfo (no groups) when the server knows no such ticket. */
    public TicketInfo ticketInfo(String ticketId, boolean isLive)
    {
        TicketInfoRequest request = new TicketInfoRequest();
        request.ticketID = ticketId;
        ServerArg arg = new ServerArg(getCommunicator(isLive), request);
        arg.requestName = "ticketInfoRequest";
        arg.responseName = "ticketInfoResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(arg);
        TicketInfo info = new TicketInfo();
        if (arg.isResponseStatusOk() && response.has("ticket")) info.parseFrom(response.getObject("ticket"));
        return info;
    }

    /** Adds to list the tickets of the given numbers (';'-separated); all when none is given. */
    public boolean ticketList(TicketList list, String ticketNumber, boolean isLive)
    {
        TicketListRequest request = new TicketListRequest();
        if (Func.isNoEmpty(ticketNumber)) request.id_list = ticketNumber.trim();
        return ticketList(list, request, isLive);
    }

    private boolean ticketList(TicketList list, TicketListRequest request, boolean isLive)
    {
        ServerArg arg = new ServerArg(getCommunicator(isLive), request);
        arg.requestName = "ticketListRequest";
        arg.responseName = "ticketListResponse";
        DataApiItem response = (DataApiItem) ServerRpc.call(arg);
        request.responseStatusOk = arg.isResponseStatusOk();
        if (request.responseStatusOk)
        {
            for (DataApiItem node : response.getArray("ticket"))
            {
                TicketItem item = new TicketItem();
                item.parseFrom(node);
                list.add(item);
            }
        }
        return request.responseStatusOk;
    }

    /** Hides a ticket (e-coupon) of the client. */
    public boolean ticketHide(String ticketId)
    {
        TicketHideRequest request = new TicketHideRequest();
        request.ticketID = ticketId;
        ServerArg arg = new ServerArg("communicator.client", request);
        arg.requestName = "ticketHideRequest";
        arg.responseName = "ticketHideResponse";
        ServerRpc.call(arg);
        return arg.isResponseStatusOk();
    }

    /** Hides every e-coupon of the client. */
    public void ticketHideAll()
    {
        TicketListRequest request = new TicketListRequest();
        request.ecoupon = 1;
        TicketList list = new TicketList();
        if (ticketList(list, request, false))
        {
            for (TicketItem item : list) ticketHide(item.ticketID);
        }
    }
}
