/*
 * On construction, deletes the database file in mFile whenever envrs reports an update start.
 */
package cz.teldedex.lib.api;

import cz.teldedex.lib.base.LibMain;
import cz.teldedex.lib.tool.SqlHelper;

class Live_Db extends Live_Members
{
	public Live_Db()
	{
		if (LibMain.envrs.isUpdateStart)
			SqlHelper.deleteDatabase(mFile);
	}
}
