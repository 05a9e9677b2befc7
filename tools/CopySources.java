import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the sources of src/main/java into the build's source folder, less the files that
 * build-excluded.txt names (one path a line, relative to the checkout; '#' lines are notes).
 *   java tools/CopySources.java <checkout> <list> <out dir>
 */
public class CopySources {
    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]), src = root.resolve("src/main/java"), out = Paths.get(args[2]);
        Set<String> excluded = Files.readAllLines(Paths.get(args[1])).stream().map(String::trim)
            .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        int n = 0;
        for (Path f : files) {
            if (excluded.contains(root.relativize(f).toString().replace('\\', '/'))) continue;
            Path t = out.resolve(src.relativize(f));
            Files.createDirectories(t.getParent());
            Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            n++;
        }
        System.out.println("CopySources: " + n + " of " + files.size() + " files into " + out);
    }
}
