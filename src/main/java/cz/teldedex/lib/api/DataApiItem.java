/*
 * Holds one parsed JSON object as a map from field names to values. Nested objects become
 * DataApiItem, arrays become DataApiList, and every scalar is kept as its text. fillFrom walks a
 * Jackson parser recursively together with DataApiList.fillFrom. The typed getters parse that text
 * on demand and fall back to a default when the key is missing, holds another type or cannot be
 * parsed.
 */
package cz.teldedex.lib.api;

import android.database.Cursor;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.Func;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class DataApiItem implements Serializable, Iterable<String>
{
	/**
	 * Shared results for misses in getArray and getObject; adding to them would leak into every
	 * later miss.
	 */
	static final DataApiList EMPTY_ARRAY = new DataApiList();
	static final DataApiItem EMPTY_OBJECT = new DataApiItem();
	/**
	 * Values are String for parsed scalars and cursor columns, DataApiItem or DataApiList for
	 * nested JSON, or any object passed to set.
	 */
	HashMap<String, Object> data = new HashMap<String, Object>();
	/**
	 * Filled by DataApiList.fillFrom with the text of a scalar array element.
	 */
	String name = "";

	public void fillFrom(JsonParser jp) throws Exception
	{
		// Works either on a fresh parser or just past a START_OBJECT. On a fresh parser the root
		// START_OBJECT has no field name, so neither nested branch takes it and its fields land in
		// this item. Each nested fill consumes up to its own closing token, so the loop resumes at
		// this object's next field.
		while (jp.nextValue() != JsonToken.END_OBJECT)
		{
			JsonToken currentToken = jp.getCurrentToken();
			String currentName = jp.getCurrentName();

			if ( currentToken == JsonToken.START_OBJECT && Func.isNoEmpty(currentName) )
			{
				DataApiItem objItem = new DataApiItem();
				objItem.fillFrom(jp);
				data.put(currentName, objItem);
			}
			else if ( currentToken == JsonToken.START_ARRAY && Func.isNoEmpty(currentName) )
			{
				DataApiList objArr = new DataApiList();
				objArr.fillFrom(jp);
				data.put(currentName, objArr);
			}
			else if (currentToken.isScalarValue() )
			{
				String stringValue = jp.getText();

				// JSON null arrives as the text null and is left out, so has() is false for it; a
				// string whose content is null is dropped the same way.
				if ( ! stringValue.equals("null") )
					data.put(jp.getCurrentName(), stringValue );
			}		
		}	
	}
	
	public void fillFrom(String jsonString)
	{
		JsonParser jp = null;
		
		try
		{
			jp = getJsonParser(jsonString);
			fillFrom(jp);
		}
		catch (Exception e)
		{
			// Parse errors are logged and swallowed, and fields read before the error stay in the
			// item.
			Dev.log.err(LiveApi.class, e);
		}
		finally
		{
			Func.close(jp);
		}
	}
	
	private JsonParser getJsonParser(String jsonString) throws Exception 
	{
		JsonFactory jsonFactory = new JsonFactory();
		InputStream is = new ByteArrayInputStream(jsonString.getBytes());
		return jsonFactory.createJsonParser(is);
	}	

	//--- ZAKLADNI FUNKCE ---

	public int size()
	{
		return data.size();
	}
	
	public boolean isNoEmpty()
	{
		return ! isEmpty();
	}

	public boolean isEmpty()
	{
		return data.isEmpty();
	}

	public boolean has(String key)
	{
		return data.containsKey(key);
	}

	public String getName()
	{
		return name == null ? "" : name;
	}

	public boolean remove(String key)
	{
		boolean exist = data.containsKey(key);
		if (exist) data.remove(key);
		return exist;
	}


	//--- GETTERS ---

	public DataApiList getArray(String key)
	{
		Object value = data.get(key);
		
		//Kdyz je to pole vrat pole
		if (value != null && value instanceof DataApiList)
			return (DataApiList)value;
		//Kdyz je to pouze polozka/objekt vrat pole s jednou polozkou
		else if (value != null && value instanceof DataApiItem)
		{
			DataApiList newArray = new DataApiList();
			// Wraps the same stored object, so a single object reads like a one-element array.
			newArray.data.add(getObject(key));
			return newArray;
		}
		else
			return EMPTY_ARRAY;
	}	
	
	public int[] getIntArray(String key)
	{
		Object value = data.get(key);

		if (value != null && value instanceof DataApiList)
		{
			DataApiList list = (DataApiList)value;
			int[] arr = new int[list.size()];
			int a = 0;
			// Each element's name holds a scalar's text, so [3,7] gives {3,7}. An object element
			// has an empty name and makes parseInt throw. Unlike getArray, a single object gives
			// an empty array here.
			for (DataApiItem item : list)
				arr[a++] = Integer.parseInt(item.name);
			return arr;
		}
		else
			return new int[]{};
		
	}
	
	public String[] getStringArray(String key)
	{
		Object value = data.get(key);

		if (value != null && value instanceof DataApiList)
		{
			DataApiList list = (DataApiList)value;
			String[] arr = new String[list.size()];
			int a = 0;
			for (DataApiItem item : list)
				arr[a++] = item.name;
			return arr;
		}
		else
			return new String[]{};
		
	}	

	public DataApiItem getObject(String key)
	{
		Object value = data.get(key);
		if (value != null && value instanceof DataApiItem)
			return (DataApiItem)value;
		else
			return EMPTY_OBJECT;
	}	
	
	public String getString(String key)
	{
		Object value = data.get(key);
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			// An empty string is reported as null, like a missing key.
			return Func.isEmpty(s) ? null : s;
		}
		else
			return null;
	}

	public String getString(String key, String def)
	{
		Object value = data.get(key);
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			return Func.isEmpty(s) ? def : s;
		}
		else
			return def;
	}

	public void set(String key, Object value)
	{
		data.put(key, value);
	}

	public boolean getBoolean(String key, boolean def)
	{
		Object value = data.get(key);
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			// Only 1, or true in any case, gives true; yes gives false, and def is used only when
			// the value is missing or not a String.
			return s.equals("1") || s.toLowerCase(Locale.US).equals("true");
		}
		else
			return def;
	}

	public int getInteger(String key, int def)
	{
		Object value = data.get(key);
		if (value instanceof Number) return ((Number) value).intValue(); // minVer as the splash sets it
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			try
			{
				return Integer.parseInt(s);
			}
			catch (Exception e) //Parse error
			{
				// Text that is not an integer falls back to boolean words: TRUE gives 1, false
				// gives 0, abc gives def.
				s = s.toLowerCase(Locale.US);
				if (s.equals("false")) return 0;
				else if (s.equals("true")) return 1;
				else return def;
			}
		}
		else
			return def;
	}

	public Double getDouble(String key, Double def)
	{
		Object value = data.get(key);
		// Only String values are parsed; a Number stored with set yields def, unlike getInteger.
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			try
			{
				return Double.parseDouble(s);
			}
			catch (Exception e)
			{
				return def;
			}
		}
		else
			return def;
	}	
	public double getDouble(String key, double def)
	{
		return getDouble(key, (Double) def);
	}

	public long getLong(String key, long def)
	{
		return getLong(key, (Long) def);
	}

	public Long getLong(String key, Long def)
	{
		Object value = data.get(key);
		if (value != null && value instanceof String)
		{
			String s = (String)value;
			try
			{
				return Long.parseLong(s);
			}
			catch (Exception e)
			{
				return def;
			}
		}
		else
			return def;
	}

	public Timestamp getTimestamp(String key, Timestamp def)
	{
		Object value = data.get(key);
		if (value == null || !(value instanceof String) )
			return def;
		String s = (String)value;
		try
		{
			// Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...]; other
			// text gives def.
			return Timestamp.valueOf(s);
		}
		catch (Exception e)
		{
			return def;
		}
	}

	
	public boolean containsKey(	String key 	)	
	{
		return data.containsKey(key);
	}


	//--- EXPORTY A ZOBRAZENI ---

	@Override
	public String toString()
	{
		// An empty item renders as the empty string, so nested values that print empty are
		// replaced with {} or [].
		if (data != null && data.size() > 0)
		{
			StringBuilder sb = new StringBuilder("{");

			String sep = "";
			for (Object objKey : data.keySet())
			{
				String key = objKey.toString();
				Object value = data.get(key);
				
				sb.append(sep);
				sb.append('\"');
				sb.append(key);
				sb.append("\":");

				if (value instanceof DataApiItem)
					sb.append(value.toString().equals("") ? "{}" : value.toString());
				else if (value instanceof DataApiList)
				{
					if (value.toString().equals("") )
						sb.append("[]");
					else
						sb.append(value.toString());
				}
				else
					sb.append(value != null ? "\"" + value + "\"" : "null");

				sep = ",";
			}

			sb.append("}");

			return sb.toString();
		}
		else
			return "";
	}

	
	//--- DULEZITE METODY KLICU ---
	
	@Override
	public Iterator<String> iterator()
	{
		return data.keySet().iterator();
	}
	
	public Set<String> keySet()
	{
		return data.keySet();
	}
	

	
	//--- SLUZEBNI A DOPLNKOVE METODY ---
	
	public void copyFrom(DataApiItem source)
	{
		// Copies references, so nested items and lists are shared with source; matching keys are
		// overwritten and other keys kept.
		if (source != null)
			for (Map.Entry<String, Object> entry : source.data.entrySet())
				set(entry.getKey(), entry.getValue());
	}

	public int copyFrom(Cursor cursor)
	{
		int count = 0;
		
		if (cursor != null)
		{
			// Reads the current row, so the cursor must already sit on one. A SQL NULL is stored
			// as null, for which has() is true but the getters return their default.
			count = cursor.getColumnCount();
			for (int a = 0; a < count; a++)
			{
				String name = cursor.getColumnName(a);
				String value = cursor.getString(a);
				set(name, value);
			}
		}
		return count;
	}
	
	
}
