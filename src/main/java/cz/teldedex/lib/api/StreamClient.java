package cz.teldedex.lib.api;

import cz.teldedex.lib.Dev;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads a stream provider's answer (JSON or XML) from one URL.
 */
public class StreamClient
{
    private final String mUrl;

    public StreamClient(String url)
    {
        mUrl = url;
    }

    /** The JSON answer, an empty item when there is none. */
    public DataApiItem getDataApiItem()
    {
        DataApiItem item = new DataApiItem();
        item.fillFrom(Server.getString(mUrl, null, null));
        return item;
    }

    /** The XML answer, null when there is none or it cannot be parsed. */
    public Document getDocument()
    {
        byte[] data = Server.getBytes(mUrl, null);
        if (data == null) return null;
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(data));
        }
        catch (Exception e)
        {
            Dev.log.err(StreamClient.class, e);
            return null;
        }
    }
}
