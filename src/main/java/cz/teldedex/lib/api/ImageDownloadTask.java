/*
 * Fetches an image for one region or one sport item with Server.getBytes on a background thread
 * and decodes it into a Bitmap. It then writes the Bitmap as a PNG into the icons directory, under
 * a file name built from the item's code. Back on the UI thread the item is always told the task
 * finished, but the matching event fires only when the file was written.
 */
package cz.teldedex.lib.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cz.teldedex.lib.Const;
import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.model.RegionItem;
import cz.teldedex.lib.model.SportItem;

import java.io.File;
import java.io.FileOutputStream;

public class ImageDownloadTask extends AsyncTask<Void, Void, Void>
{
	SportItem sportItem;
	RegionItem regionItem;
	String url;
	Bitmap image;
	/**
	 * Set once compress has run without throwing; a failed download or decode leaves it false.
	 */
	boolean success = false;


	public ImageDownloadTask(RegionItem regionItem, String url)
	{
		this.regionItem = regionItem;
		this.url = url;
	}

	public ImageDownloadTask(SportItem sportItem, String url)
	{
		this.sportItem = sportItem;
		this.url = url;
	}



	@Override
	protected void onPreExecute()
	{
	}

	@Override
	protected Void doInBackground(Void... params)
	{
		byte[] bs = Server.getBytes(url, null);

				if (bs != null)
				{
					image = BitmapFactory.decodeByteArray(bs, 0, bs.length);
				}

				if (image != null)
					saveImageToCard();

		return null;
	}

	@Override
	protected void onProgressUpdate(Void... values)
	{
	}

	@Override
	protected void onPostExecute(Void result)
	{
			// Each constructor sets only one of the two items, so one branch runs.
			if (sportItem != null)
			{
				sportItem.imageDownloadTaskFinished();
				if (success)
					LibMain.eventCall(Const.Event.SPORT_IMAGE_DOWNLOAD_TASK_FINISH);
			}
			if (regionItem != null)
			{
				regionItem.imageDownloadTaskFinished();
				if (success)
					LibMain.eventCall(Const.Event.REGION_IMAGE_DOWNLOAD_TASK_FINISH);
			}
	}

	
	//--- Ostatni pomocne metody ---


	protected void saveImageToCard()
	{
		FileOutputStream out = null;

		try
		{
			String path = getPathToIconsDirectory();
			File file = new File(path);
			file.mkdirs();

			File fileImage = new File( file, getFileName() );
			// FileOutputStream truncates an existing file, so a newer download replaces the stored
			// icon.
			out = new FileOutputStream( fileImage );

			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			success = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if ( out != null )
			{
				try
				{
					out.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

	}

		
	String getPathToIconsDirectory()
	{
		if (sportItem != null)
			return LibMain.envrs.getPathToIconsDirectory();

		if (regionItem != null)
			return LibMain.envrs.getPathToIconsDirectory();

		return null;
	}

	String getFileName()
	{
		if (sportItem != null)
			return SportItem.getFileName(sportItem.code);

		if (regionItem != null)
			return RegionItem.getFileName(regionItem.code);

		return null;
	}

}
