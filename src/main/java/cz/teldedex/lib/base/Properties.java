/*
 * Persists the public instance fields of this object, and of any subclass, to a private
 * SharedPreferences file, using each field's name as the key. Constructing it also publishes it
 * through the static self. Callers then call load to replace defaults with stored values, and save
 * after changing fields. String fields pass through Encryption on both paths,
 * NotificationMapWrapper fields are stored as Gson JSON, and arrays are stored as semicolon-joined
 * strings.
 */
package cz.teldedex.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.tool.Encryption;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Properties
{
	private static final String PASS = "";
	/**
	 * Name of the preferences file. load and save must both use it; changing it leaves values
	 * stored under the old name unread.
	 */
	private static final String mFileName = "preferences";

	private Encryption crypt;

	/**
	 * Holds the last instance constructed. Each constructor call overwrites it, so a second
	 * Properties replaces the first for every caller of self.
	 */
	public static Properties self;

	public String pin = "";

	public Boolean allowChangeCourse = false, allowChangeHigCourse = false;
	public Double MULTIPLICITY = 0.01;
	public NotificationMapWrapper notifiedChangedItemsWrapper = new NotificationMapWrapper();
	public NotificationMapWrapper notifiedItemsWrapper = new NotificationMapWrapper();
	public String deviceHardwareId = "NOT_SET_PUSH_TOKEN";
	public String deviceClientId = "NOT_SET_CLIENT_ID";

	public String fcmId = "NOT_SET_PUSH_TOKEN";

	public Integer gcmLastAppVersion = -1;
	public String gcmSenderId = "YOUR_GCM_SENDER_ID";
	public Integer notificationOn = 1;
	public Boolean notificationOnChanged = false;
	public String sportIconDownloadUrl = null;
	public String regionIconDownloadUrl = null;
	public Boolean doubleBetsLiveCheck = false, doubleBetsPremCheck = false;

	public Properties()
	{
		crypt = new Encryption();

		self = this;
	}

	/**
	 * Acts only on keys already in the file, so a field that was never saved keeps its declared
	 * default. getFields returns the public fields of the runtime class, including subclass
	 * fields, and statics are skipped. Each field is read inside its own try, so one bad value is
	 * logged and the remaining fields still load.
	 */
	public synchronized void load()
	{
		SharedPreferences prefs = LibMain.self.getApplicationContext().getSharedPreferences(mFileName, Context.MODE_PRIVATE);

		for (Field f : getClass().getFields())
		{
			if (Modifier.isStatic(f.getModifiers()))
			{
				continue;
			}

			try
			{
				Object value = null;
				Class<?> clazz = f.getType();
				String name = f.getName();

				f.setAccessible(true);

				if (prefs.contains(name))
				{
					if (clazz.isArray())
					{
						// save joins array elements with semicolons, so {"a","b"} is stored as
						// "a;b" and splits back into two elements here.
						String item = prefs.getString(name, "");
						f.set(this, item.split(";"));
					}
					else if (clazz.isPrimitive())
					{
					}
					else if (clazz.equals(String.class))
					{
						// The stored string is the encrypted form, so this decrypt must mirror the
						// encrypt call in save.
						value = crypt.decrypt(PASS, prefs.getString(name, ""));
					}
					else if (clazz.equals(Integer.class))
					{
						// The fallback values in these getters are not reached, because contains
						// was checked above.
						value = prefs.getInt(name, -1);
					}
					else if (clazz.equals(Boolean.class))
					{
						value = prefs.getBoolean(name, false);
					}
					else if (clazz.equals(Float.class))
					{
						value = prefs.getFloat(name, -1f);
					}
					else if (clazz.equals(Long.class))
					{
						value = prefs.getLong(name, -1l);
					}
					else if (clazz.equals(NotificationMapWrapper.class))
					{
						String json = prefs.getString(name, null);

						if (json != null)
						{
							// Gson rebuilds the wrapper from the JSON written by save.
							value = new Gson().fromJson(json, NotificationMapWrapper.class);
						}
						else
						{
							value = new NotificationMapWrapper();
						}
					}

					// Types not handled above, including primitives and Double, leave value null,
					// so the field keeps its current value.
					if (value != null)
					{
						f.set(this, value);
					}
				}
			}
			catch (Exception e)
			{
				Dev.log.err(this, e);
			}
		}
	}

	/**
	 * Final, so subclasses cannot override the write path. Every public field goes into one editor
	 * under its field name. A null field removes its key, so a later load leaves that field at its
	 * declared default.
	 */
	public final synchronized void save()
	{
		SharedPreferences.Editor ed = LibMain.self.getApplicationContext().getSharedPreferences(mFileName, Context.MODE_PRIVATE).edit();

		for (Field f : getClass().getFields())
		{
			try
			{
				Class<?> clazz = f.getType();
				String name = f.getName();

				f.setAccessible(true);

				Object value = f.get(this);

				if (value == null)
				{
					ed.remove(name);
					continue;
				}

				if (clazz.isArray())
				{
					StringBuilder item = new StringBuilder();

					String add = "";

					for (Object v : (Object[]) value)
					{
						item.append(add).append(v);

						add = ";";
					}

					ed.putString(name, item.toString());
				}
				else if (clazz.isPrimitive())
				{
				}
				else if (clazz.equals(String.class))
				{
					// Uses the same Encryption instance and PASS argument that load passes to
					// decrypt.
					ed.putString(name, crypt.encrypt(PASS, (String) value));
				}
				else if (clazz.equals(Integer.class))
				{
					ed.putInt(name, (Integer) value);
				}
				else if (clazz.equals(Boolean.class))
				{
					ed.putBoolean(name, (Boolean) value);
				}
				else if (clazz.equals(Float.class))
				{
					ed.putFloat(name, (Float) value);
				}
				else if (clazz.equals(Long.class))
				{
					ed.putLong(name, (Long) value);
				}
				else if (clazz.equals(NotificationMapWrapper.class))
				{
					ed.putString(name, new Gson().toJson((NotificationMapWrapper) value));
				}
			}
			catch (Exception e)
			{
				Dev.log.err(this, e);
			}
		}

		// commit writes synchronously, so this call blocks the calling thread until the file is
		// written.
		ed.commit();
	}
}
