/*
 * Holds a parsed JSON array as an ordered list of DataApiItem. Object elements are filled as full
 * items, and scalar elements become items carrying only a name.
 */
package cz.teldedex.lib.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class DataApiList implements Serializable, Iterable<DataApiItem>
{
	List<DataApiItem> data = new ArrayList<DataApiItem>();
	static final DataApiItem EMPTY_ITEM = new DataApiItem();

	public void fillFrom(JsonParser jp) throws Exception
	{
		// A JSON null element becomes an item named null, unlike in DataApiItem, which drops null
		// fields.
		while (jp.nextValue() != JsonToken.END_ARRAY)
		{
			JsonToken currentToken = jp.getCurrentToken();

			if (currentToken == JsonToken.START_OBJECT)
			{
				DataApiItem objItem = new DataApiItem();
				objItem.fillFrom(jp);
				data.add(objItem);
			}
			// An array inside the list is skipped whole; the root array of a fresh parser is not.
			if (currentToken == JsonToken.START_ARRAY && !jp.getParsingContext().getParent().inRoot())
				jp.skipChildren();
			if (currentToken.isScalarValue())
			{
				DataApiItem objItem = new DataApiItem();
				objItem.name = jp.getText();
				data.add(objItem);
			}
		}
	}

	public DataApiItem get(int index)
	{
		try
		{
			// An out-of-range index, such as 5 in a three-element list, returns the shared
			// EMPTY_ITEM instead of throwing.
			return data.get(index);
		}
		catch (Exception e)
		{
			return EMPTY_ITEM;
		}
	}

	public void add(DataApiItem apiList)
	{
		data.add(apiList);
	}

	public int size()
	{
		return data.size();
	}

	public void clear()
	{
		data.clear();
	}

	public boolean isEmpty()
	{
		return data.size() < 1;
	}

	@Override
	public Iterator<DataApiItem> iterator() 
	{
		return data.iterator();
	}

	@Override
	public String toString()
	{
		if (data != null && data.size() > 0)
		{
			StringBuilder sb = new StringBuilder("[");

			for (int a = 0; a < data.size(); a++)
			{
				// Scalar elements and empty objects both render as an empty string, so each is
				// written as its quoted name; an empty object therefore prints as "".
				if (data.get(a).toString().equals(""))
				{
					sb.append("\"");
					sb.append(data.get(a).name);
					sb.append("\"");
				}
				else
					sb.append(data.get(a).toString());

				if (a < data.size() - 1)
					sb.append(",");
			}
			sb.append("]");

			return sb.toString();
		}
		else
			return "";
	}
}
