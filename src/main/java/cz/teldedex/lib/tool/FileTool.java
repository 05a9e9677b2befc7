/*
 * Copies an Android raw resource into a file, creating the parent directories first. The boolean
 * result reports whether the target file is in place; errors are logged and give false.
 */
package cz.teldedex.lib.tool;

import cz.teldedex.lib.Dev;
import cz.teldedex.lib.base.LibMain;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileTool {

    public static boolean copyFromRaw(int pRawFile, File pDstFile, boolean pOverwrite) {
        boolean ret = false;
        try {
            (new File(pDstFile.getParent())).mkdirs();
            if (pDstFile.exists()) {
                // When overwrite is off, an existing file counts as success and the resource is
                // not read at all.
                if (!pOverwrite) return true;
                pDstFile.delete();
            }
            // Checked again because delete can fail; if the old file is still there, nothing is
            // copied and false is returned.
            if (!pDstFile.exists()) {
                InputStream isp = LibMain.self.getResources().openRawResource(pRawFile);
                BufferedOutputStream bos = null;
                try {
                    byte[] buffer = new byte[isp.available()];
                    bos = new BufferedOutputStream(new FileOutputStream(pDstFile));
                    int read = 0;
                    while ((read = isp.read(buffer))>0) bos.write(buffer,0,read);
                } finally {
                    try { if (bos != null) bos.close(); } finally { isp.close(); }
                }
                ret = true;
            }
        } catch (Exception e) { Dev.log.err(FileTool.class, e); }
        return ret;
    }

}
