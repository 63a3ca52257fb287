/*
 * Turns downloaded Android archives into compile inputs and generated resources before
 * compilation. main runs three stages in order: jetify refreshes the converted archives, unpack
 * spreads each archive into class and resource trees, then one aapt call gets the results. While
 * unpacking, unpack fills the resource-folder map and package set that main later turns into aapt
 * arguments. Both jetify and unpack skip copying when their output is at least as new as the
 * input, judged by file timestamps or per-archive stamp files under aar-stamps.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by exec-maven-plugin in generate-sources (a JDK single-file program):
 * 1. jetifies the pre-AndroidX artifacts in target/aar/jetify into target/aar/app;
 * 2. unpacks each app AAR's classes (and each plain jar there) into target/classes, each test-only
 *    AAR's classes into target/test-classes, and each AAR's res/ into its own folder;
 * 3. runs aapt over src/main/res, the stand-ins' res (stubs/res/&lt;package&gt;) and every AAR's res,
 *    writing R classes for all packages and the resource file Robolectric reads.
 * Arguments: project base dir, build dir.
 */
public class AndroidBuild {
    /**
     * Reads the package attribute from a manifest read as text; for example package="a.b" yields
     * a.b.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path aars = target.resolve("aar");
        Path appAars = aars.resolve("app");
        jetify(aars.resolve("jetify"), appAars);

        // Sorted by archive file name, so the -S order and the --extra-packages list below are
        // stable between runs.
        TreeMap<String, Path> resDirs = new TreeMap<>();
        Set<String> packages = new TreeSet<>();
        // A test archive with the same file name as an app archive is skipped, since its classes
        // already went into target/classes.
        Set<String> appNames = new HashSet<>();
        for (Path aar : list(appAars)) {
            appNames.add(aar.getFileName().toString());
            unpack(aar, target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        }
        for (Path aar : list(aars.resolve("test"))) {
            if (!appNames.contains(aar.getFileName().toString())) {
                unpack(aar, target.resolve("test-classes"), null, null, null);
            }
        }

        // -m with -J makes aapt write R sources, and --auto-add-overlay lets a later -S folder add
        // resources that earlier folders lack.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Each folder here is named after a package, so that name is added to get an R class for
        // it.
        for (Path stubRes : list(base.resolve("stubs/res"))) {
            cmd.add("-S");
            cmd.add(stubRes.toString());
            packages.add(stubRes.getFileName().toString());
        }
        for (Path res : resDirs.values()) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        cmd.addAll(List.of("--extra-packages", String.join(":", packages),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log; a nonzero exit stops the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
    }

    /**
     * A missing folder gives an empty list instead of an exception, and sorting keeps the
     * processing order the same on every run.
     */
    private static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    private static void jetify(Path in, Path out) throws IOException {
        Set<FileMapping> mappings = new HashSet<>();
        for (Path f : list(in)) {
            File to = out.resolve(f.getFileName()).toFile();
            // Only archives whose output is missing or older than the input are remapped.
            if (!to.exists() || to.lastModified() < f.toFile().lastModified()) {
                mappings.add(new FileMapping(f.toFile(), to));
            }
        }
        // Returns before building a processor when nothing needs remapping.
        if (mappings.isEmpty()) {
            return;
        }
        Files.createDirectories(out);
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(mappings, true, false);
    }

    /** Unpacks an AAR (or a plain jar) once; res and package are collected when resRoot is given. */
    private static void unpack(Path archive, Path classes, Path resRoot, TreeMap<String, Path> resDirs,
                               Set<String> packages) throws IOException {
        String name = archive.getFileName().toString();
        // Test-only unpacking adds .test to the stamp name, so an archive unpacked into both trees
        // keeps separate stamps.
        Path stamp = classes.getParent().resolve("aar-stamps").resolve(name + (resRoot == null ? ".test" : ""));
        // When the archive is fresh, copying is skipped but the manifest is still read, so the
        // package and resource folder are recorded on every run.
        boolean fresh = Files.exists(stamp)
                && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(archive)) >= 0;
        // For example, foo.aar gets aar-res/foo, and its res/ entries land under aar-res/foo/res.
        Path res = resRoot == null ? null : resRoot.resolve(name.replaceAll("\\.(aar|jar)$", ""));
        String pkg = null;
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(archive))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (name.endsWith(".jar")) {
                    if (!fresh) {
                        copyClassEntry(n, zip, classes);
                    }
                } else if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    if (!fresh) {
                        // Reads the nested jar straight from the outer stream at its entry; it is
                        // not closed, because closing it would close the outer zip.
                        ZipInputStream inner = new ZipInputStream(zip);
                        for (ZipEntry c; (c = inner.getNextEntry()) != null; ) {
                            copyClassEntry(c.getName(), inner, classes);
                        }
                    }
                } else if (n.equals("AndroidManifest.xml")) {
                    Matcher m = PACKAGE.matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    pkg = m.find() ? m.group(1) : null;
                } else if (res != null && n.startsWith("res/") && !e.isDirectory() && !fresh) {
                    copy(zip, res.resolve(n));
                }
            }
        }
        // On a fresh run this relies on the folder left by an earlier unpack.
        if (res != null && Files.isDirectory(res.resolve("res"))) {
            resDirs.put(name, res.resolve("res"));
        }
        if (packages != null && pkg != null) {
            packages.add(pkg);
        }
        Files.createDirectories(stamp.getParent());
        // Written only after the whole archive was read; its modification time is what marks the
        // archive fresh next time.
        Files.writeString(stamp, name);
    }

    private static void copyClassEntry(String n, InputStream in, Path classes) throws IOException {
        // Skips directory entries, module-info, and META-INF except service files; annotation
        // processor registrations are also left out.
        if (n.endsWith("/") || n.endsWith("module-info.class")
                || (n.startsWith("META-INF/") && (!n.startsWith("META-INF/services/")
                || n.endsWith("javax.annotation.processing.Processor")))) {
            return;
        }
        copy(in, classes.resolve(n));
    }

    private static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }
}
