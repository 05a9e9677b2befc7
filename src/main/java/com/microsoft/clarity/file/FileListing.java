/*
 * Lists a directory's entries as a stream, letting any exception from Files.list, including
 * IOException, escape undeclared and unwrapped.
 */
package com.microsoft.clarity.file;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public final class FileListing {
    public static Stream list(Path path) {
        try {
            return Files.list(path);
        } catch (Throwable e) {
            // rethrow never returns normally; the throw only ends this path.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
