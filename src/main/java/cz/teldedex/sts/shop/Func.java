/*
 * Static helpers for files and UI: copying assets and files, deleting folder trees, extracting zip
 * and 7z archives, sleeping, dismissing dialogs and reading package version codes. Both extractors
 * build each output path through entryFile, which rejects entries that resolve outside the target
 * folder. On the first error they log it and stop rather than throw. Asset and package lookups go
 * through App.screen, which must be set first.
 */
package cz.teldedex.sts.shop;

import android.app.Dialog;

import cz.teldedex.sts.shop.util.KioskTool;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class Func {

    public static boolean isFilled(String pString) {
        // A whitespace-only string counts as empty, so "  " gives false.
        return (pString != null) && pString.trim().length() != 0;
    }

    public static boolean copyFromAssets(String pFilePath, File pNewPath, boolean pForce) {
        boolean result = false;
        try {
            // Parent folders are created first so that the output stream can open.
            new File(pNewPath.getParent()).mkdirs();
            if (pNewPath.exists() && pForce)
                pNewPath.delete();
            // Without pForce an existing file is kept as it is and the method still returns true.
            // false comes only from an exception, such as a missing asset.
            if (!pNewPath.exists()) {
                copyStream(App.screen.getAssets().open(pFilePath), pNewPath);
            }
            result = true;
        } catch (Exception ignored) {
        }
        return result;
    }
    
    public static boolean deleteDir(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // Recurses into subfolders so that each folder is already empty when its own delete
            // runs.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDir(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        // A folder that does not exist falls through to delete, which gives false.
        return (dir.delete());
    }
    
    /**
     * Reads the file as a zip archive whatever its name. Each entry is written under pFolder, and
     * the written file is then copied to the same relative path under pCopyFolder.
     */
    public static void unzipFile(File p7zFile, File pFolder, File pCopyFolder) {
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(p7zFile)));
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[8192];
            while ((ze = zis.getNextEntry()) != null) {
                File file = entryFile(pFolder, ze.getName());
                File copyFile = entryFile(pCopyFolder, ze.getName());
                // A directory entry needs the folder itself and a file entry needs its parent, in
                // both trees.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                File copyDir = ze.isDirectory() ? copyFile : copyFile.getParentFile();
                
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                if (!copyDir.isDirectory() && !copyDir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " + copyDir.getAbsolutePath());
                
                // A directory entry is finished once both folders exist, because it carries no
                // data.
                if (ze.isDirectory())
                    continue;
                FileOutputStream fout = new FileOutputStream(file);
                try {
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies exactly one entry.
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } finally {
                    fout.close();
                }
                copyFile(file, copyFile);
            }
        } catch (Exception e) {
            Dev.log(e.getMessage());
        }
        try {
            // If opening the archive failed, zis is still null, and the resulting exception is
            // caught and logged here.
            zis.close();
        } catch (Exception e) {
            Dev.log(e.getMessage());
        }
    }

    public static void copyFile(File pFrom, File pTo) throws FileNotFoundException, IOException {
        copyStream(new FileInputStream(pFrom), pTo);
    }

    /** Copies the stream into pTo and closes both, also when the copy fails. */
    private static void copyStream(InputStream is, File pTo) throws IOException {
        try {
            OutputStream os = new FileOutputStream(pTo);
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0)
                    os.write(buffer, 0, length);
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }
    
    
    /**
     * Extracts a 7z archive into pFolder using Commons Compress. Errors are logged and end
     * extraction, and the archive is closed in every case.
     */
    public static void unzip7File(File p7File, File pFolder) {
        SevenZFile archive = null;
        try {
            archive = new SevenZFile(p7File);
            SevenZArchiveEntry entry = archive.getNextEntry();
            while (entry != null) {
                FileOutputStream out;
                File f = entryFile(pFolder, entry.getName());
                if (entry.isDirectory()) {
                    f.mkdirs();
                    entry = archive.getNextEntry();
                    continue;
                }
                f.getParentFile().mkdirs();
                // An existing file is removed before a fresh stream writes the entry.
                if (f.exists())
                    f.delete();
                out = new FileOutputStream(f);
                try {
                    // Each entry is read fully into memory at its declared size before anything is
                    // written.
                    byte[] content = new byte[(int) entry.getSize()];
                    int off = 0;
                    // read may return fewer bytes than requested, so the loop continues until the
                    // buffer is full or -1 signals the end. Only the bytes actually read are
                    // written.
                    while (off < content.length) {
                        int n = archive.read(content, off, content.length - off);
                        if (n < 0)
                            break;
                        off += n;
                    }
                    out.write(content, 0, off);
                } finally {
                    out.close();
                }
                entry = archive.getNextEntry();
            }
        } catch (Exception e) {
            Dev.log(e.getMessage());
        } finally {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception e) {
                    Dev.log(e.getMessage());
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved before the check. For
     * folder /data/sts, the name "../x" resolves to /data/x and throws.
     */
    private static File entryFile(File pFolder, String pName) throws IOException {
        File file = new File(pFolder, pName);
        String base = pFolder.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The trailing separator stops a sibling path such as /data/sts2/a from passing the prefix
        // test for /data/sts.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix))
            throw new IOException("Entry outside target folder: " + pName);
        return file;
    }

    /**
     * An interruption is swallowed, so the caller cannot tell that the sleep ended early.
     */
    public static void sleep(int pTime) {
        try {
            Thread.sleep(pTime);
        } catch (Exception e) {
        }
    }

    public static void closeDialog(Dialog pDialog) {
        if (pDialog != null) {
            try {
                pDialog.dismiss();
                // Hides the system UI again through KioskTool after the dismiss. Any exception
                // from either call is ignored.
                KioskTool.hideSystemUI();
            } catch (Exception ignored) {
            }
        }
    }

    public static final int getPackageVersionCode(String pPackageName) {
        // Returns 0 when the package is missing or any lookup fails, whereas App.getVersionCode
        // returns -1.
        int code = 0;
        try {
            code = App.screen.getPackageManager().getPackageInfo(pPackageName, 0).versionCode;
        } catch (Exception e) {
            Dev.log(e);
        }
        return code;
    }
}
