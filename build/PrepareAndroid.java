/*
 * Turns the AAR archives in the dependency folders into plain class files and resource folders,
 * then drives one aapt run that writes R sources and a packaged resource file. main calls
 * unpackAll for the main and test AARs first, so every aars/NAME folder exists before it is ranked
 * by FIRST and checked for a non-empty res folder and a manifest package. writePublicXml then pins
 * ids taken from the project's own R sources and res folder, and its output folder goes to aapt as
 * one more resource source. unpackAll reuses an aars/NAME folder left by an earlier run instead of
 * unpacking again.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun at generate-sources: unpacks the AARs that maven-dependency
 * copied (jetifying those built against the old support library), puts their classes on the
 * class path, makes their res/ readable by Debian's aapt v1, pins the handwritten resource ids in
 * a public.xml and runs aapt, which writes R and the resource package that Robolectric loads.
 * Arguments: the target directory, framework-res.apk, the project's R packages (comma separated).
 */
public class PrepareAndroid {
    /** AARs whose resources take precedence (dependants before their dependencies). */
    static final List<String> FIRST = list("material", "BaseRecyclerViewAdapterHelper",
            "refresh-header-classics", "refresh-footer-classics", "refresh-layout-kernel",
            "flexbox", "glide", "appcompat", "appcompat-resources");

    /**
     * Arrays.asList gives a fixed-size view over the array, so a caller must copy it before adding
     * elements, as main does for the aapt command.
     */
    static List<String> list(String... names) {
        return java.util.Arrays.asList(names);
    }

    public static void main(String[] args) throws Exception {
        // All three arguments are required; a missing one fails here with an index error.
        Path target = Paths.get(args[0]);
        String framework = args[1];
        List<String> rPackages = list(args[2].split(","));
        Path aars = target.resolve("aars");
        deleteTree(target.resolve("java-src"));
        // Main AARs go to aars/ with classes in classes/, test AARs to aars-test/ with classes in
        // test-classes/; only aars/ is scanned below, so test AARs add classes but no resources to
        // the aapt run.
        unpackAll(target.resolve("aar-deps/main"), aars, target.resolve("classes"));
        unpackAll(target.resolve("aar-deps/test"), target.resolve("aars-test"),
                target.resolve("test-classes"));
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        List<Path> dirs;
        // Files.list needs the aars folder, which exists only once some main AAR has been
        // unpacked, in this build or an earlier one.
        try (Stream<Path> s = Files.list(aars)) {
            // Orders the unpacked folders by their position in FIRST; every unlisted folder ranks
            // FIRST.size() and so comes after all listed ones, keeping among themselves the order
            // Files.list returned.
            dirs = s.sorted((a, b) -> rank(a) - rank(b)).collect(Collectors.toList());
        }
        for (Path dir : dirs) {
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is left out, and so is its manifest
            // package.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
                packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            }
        }
        // The set keeps first-seen order and drops duplicates, so a package both in a library and
        // among the project's R packages is passed once; joined with colons it becomes the
        // --extra-packages value.
        packages.addAll(rPackages);
        Path publicDir = target.resolve("aapt/public");
        // These paths are relative to the working directory, which must be the project root; the
        // same holds for the manifest, res and assets paths in the aapt command.
        writePublicXml(Paths.get("src/main/java"), Paths.get("src/main/res"),
                publicDir.resolve("values/public.xml"));
        Path gen = target.resolve("aapt/gen");
        Files.createDirectories(gen);
        // -J names the folder for generated R sources, -I the framework package, -F the packaged
        // output; the project's own res comes first among the -S folders, then the folder with
        // public.xml and ids.xml.
        List<String> cmd = new ArrayList<>(list("aapt", "package", "-f", "-m",
                "-J", gen.toString(), "-M", "src/main/AndroidManifest.xml", "-I", framework,
                "--auto-add-overlay", "--extra-packages", String.join(":", packages),
                "-F", target.resolve("aapt/resources.ap_").toString(),
                "-S", "src/main/res", "-S", publicDir.toString()));
        // Library res folders follow in the ranked order built above.
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        // inheritIO sends aapt's output to the build's own console; a non-zero exit aborts the
        // build with the full command in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
    }

    /** The copied sources are made anew each build, so that a file taken out of the list goes. */
    static void deleteTree(Path dir) throws IOException {
        // A missing folder is not an error.
        if (Files.isDirectory(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order puts every file before the folder that holds it, since a
                // child's path sorts after its parent's, so each folder is empty by the time it is
                // deleted.
                for (Path f : s.sorted(java.util.Comparator.reverseOrder()).collect(Collectors.toList())) {
                    Files.delete(f);
                }
            }
        }
    }

    static int rank(Path dir) {
        // Matched against the whole folder name, the AAR file name without .aar: a folder named
        // glide ranks 6, any unlisted name ranks 9, the size of FIRST.
        int i = FIRST.indexOf(dir.getFileName().toString());
        return i < 0 ? FIRST.size() : i;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // True as soon as a regular file turns up at any depth.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Reads the manifest as text and takes the first package="..." attribute, e.g.
        // package="a.b" yields a.b; an attribute not written in this exact form is not found and
        // the build stops.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /** Unpacks each AAR once into out/NAME and its classes into classes/. */
    static void unpackAll(Path from, Path out, Path classes) throws Exception {
        // No dependency folder means nothing to unpack, e.g. when there are no test AARs.
        if (!Files.isDirectory(from)) {
            return;
        }
        List<Path> list;
        try (Stream<Path> s = Files.list(from)) {
            list = s.filter(f -> f.toString().endsWith(".aar")).collect(Collectors.toList());
        }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = out.resolve(name);
            // An AAR already unpacked is skipped entirely, so its classes and resource fixes are
            // not redone; deleting out/NAME forces a fresh unpack.
            if (Files.isDirectory(dir)) {
                continue;
            }
            Path source = aar;
            // The rewritten archive goes beside the dependency folder (aar-deps/main leads to
            // aar-deps/jetified/NAME.aar, shared with test) and is unpacked in place of the
            // original.
            if (usesSupportLibrary(aar)) {
                Path jetified = from.resolveSibling("jetified").resolve(name + ".aar");
                Files.createDirectories(jetified.getParent());
                // Uses Jetifier's default mapping configuration; transform rewrites the single
                // input archive to the jetified path.
                Processor processor = Processor.Companion.createProcessor3(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false,
                        true, null);
                processor.transform(Collections.singleton(
                        new FileMapping(aar.toFile(), jetified.toFile())), false);
                source = jetified;
            }
            // Unpacking must come first, since the jar scan and fixResources both read the
            // unpacked folder.
            unzip(source, dir, false);
            // Every jar inside the AAR is merged into the shared classes folder; a class present
            // in two jars keeps whichever copy was unpacked last.
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path jar : s.filter(f -> f.toString().endsWith(".jar"))
                        .collect(Collectors.toList())) {
                    unzip(jar, classes, true);
                }
            }
            fixResources(dir.resolve("res"));
        }
    }

    static boolean usesSupportLibrary(Path aar) throws IOException {
        // Decides from classes.jar alone; an AAR without one is not jetified.
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry classes = zip.getEntry("classes.jar");
            if (classes == null) {
                return false;
            }
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(classes))) {
                boolean uses = false;
                // Every entry is visited even after a match, because a later androidx/ or
                // android/support/ entry still turns the answer to false.
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    // never jetify androidx itself (core and media carry android.support classes)
                    if (e.getName().startsWith("androidx/")
                            || e.getName().startsWith("android/support/")) {
                        return false;
                    }
                    // ISO-8859-1 maps each byte to one char, so the bytes of android/support/ in a
                    // class file's constant pool show up as a substring; after the first match no
                    // more class bytes are read.
                    if (!uses && e.getName().endsWith(".class") && new String(in.readAllBytes(),
                            StandardCharsets.ISO_8859_1).contains("android/support/")) {
                        uses = true;
                    }
                }
                return uses;
            }
        }
    }

    static void unzip(Path zipFile, Path to, boolean classesOnly) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Folder entries are skipped because createDirectories below makes every parent;
                // with classesOnly, META-INF/ entries are left out of the classes folder.
                if (e.isDirectory() || (classesOnly && e.getName().startsWith("META-INF/"))) {
                    continue;
                }
                // Normalizing removes .. segments; an entry whose result would lie outside the
                // target folder is skipped rather than written.
                Path f = to.resolve(e.getName()).normalize();
                if (!f.startsWith(to)) {
                    continue;
                }
                Files.createDirectories(f.getParent());
                // Each entry is read whole into memory and overwrites any existing file.
                Files.write(f, in.readAllBytes());
            }
        }
    }

    /** The three changes that aapt v1 needs in newer AARs' resources. */
    static void fixResources(Path res) throws IOException {
        // An AAR without res is left alone.
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            String fixed;
            // Any values* folder, such as values-v21, gets the values rewrites; other xml files
            // only have their id references rewritten.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // Example: <id name="x"/> becomes <item type="id" name="x"/>.
                fixed = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>",
                        "<item type=\"id\" name=\"$1\"/>");
                // This and the next rewrite drop format from an attr named android:..., here when
                // format follows name, next when it precedes it; both <attr
                // name="android:textSize" format="dimension"/> and <attr format="dimension"
                // name="android:textSize"/> become <attr name="android:textSize"/>.
                fixed = fixed.replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"",
                        "$1");
                fixed = fixed.replaceAll("(<attr[^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:)",
                        "$1$2");
            } else {
                // Every quoted "@id/x" becomes "@+id/x", so the file itself declares the id.
                fixed = text.replace("\"@id/", "\"@+id/");
            }
            // Unchanged files are not rewritten and keep their timestamps.
            if (!fixed.equals(text)) {
                Files.writeString(f, fixed);
            }
        }
    }

    /** Pins each name that src/main/res defines to the id that the handwritten R files give it. */
    static void writePublicXml(Path java, Path res, Path out) throws IOException {
        // Keys are type/fieldName as spelled in the R sources, values the lower-case hex id.
        Map<String, String> ids = new TreeMap<>();
        // "int name = 0x7f..;" or a static block's "name = 2131..;" (decimal)
        Pattern field = Pattern.compile("\\b(\\w+)\\s*=\\s*(0x7f[0-9a-fA-F]{6}|21[0-9]{8})\\s*;");
        Pattern nested = Pattern.compile("public static final class (\\w+)");
        List<Path> rFiles;
        try (Stream<Path> s = Files.walk(java)) {
            // For R$string.java the type comes from the file name (the text between R$ and .java);
            // in R.java it comes from each nested class line, and fields before the first one are
            // ignored.
            rFiles = s.filter(f -> f.getFileName().toString().matches("R(\\$\\w+)?\\.java"))
                    .collect(Collectors.toList());
        }
        for (Path f : rFiles) {
            String fileName = f.getFileName().toString();
            String type = fileName.contains("$")
                    ? fileName.substring(2, fileName.length() - 5) : null;
            for (String line : Files.readAllLines(f)) {
                Matcher n = nested.matcher(line);
                if (n.find()) {
                    type = n.group(1);
                }
                Matcher m = field.matcher(line);
                if (m.find() && type != null) {
                    String key = type + "/" + m.group(1);
                    // Decimal ids take the hex form, e.g. 2131230720 becomes 0x7f080000, so both
                    // spellings of one id compare equal.
                    String id = m.group(2).startsWith("0x") ? m.group(2).toLowerCase()
                            : String.format("0x%08x", Long.parseLong(m.group(2)));
                    // The same key again with the same id is accepted; with a different id the
                    // build stops.
                    String old = ids.putIfAbsent(key, id);
                    if (old != null && !old.equals(id)) {
                        throw new IllegalStateException(key + " has two ids");
                    }
                }
            }
        }
        // Keys use R field spelling so they match the ids map; values keep the resource name aapt
        // knows.
        Map<String, String> defined = new TreeMap<>();
        if (Files.isDirectory(res)) {
            Pattern value = Pattern.compile(
                    "<(string|color|dimen|style|array|string-array|integer-array|plurals|bool|integer|attr)\\s+name=\"([^\"]+)\"");
            Pattern item = Pattern.compile("<item\\s+(?:type=\"(\\w+)\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"(\\w+)\")");
            Pattern newId = Pattern.compile("@\\+id/(\\w+)");
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                // Qualifiers are cut: values-zh gives values, layout-land gives layout.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                // Everything from the first dot goes, so bg.9.png gives bg.
                String base = f.getFileName().toString().replaceFirst("\\..*$", "");
                if (dir.equals("values")) {
                    String text = Files.readString(f);
                    Matcher m = value.matcher(text);
                    while (m.find()) {
                        String t = m.group(1);
                        // string-array and integer-array are filed under array.
                        t = t.endsWith("array") ? "array" : t;
                        // E.g. <style name="Theme.App"> gives key style/Theme_App and value
                        // style/Theme.App.
                        defined.put(t + "/" + m.group(2).replace('.', '_'), t + "/" + m.group(2));
                    }
                    m = item.matcher(text);
                    while (m.find()) {
                        // The pattern matches type before name (groups 1 and 2) or name before
                        // type (groups 3 and 4).
                        String key = m.group(1) != null ? m.group(1) + "/" + m.group(2)
                                : m.group(4) + "/" + m.group(3);
                        defined.put(key, key);
                    }
                } else {
                    // File resources are keyed by folder and base name, e.g. layout/activity_main;
                    // xml files add each @+id they create.
                    defined.put(dir + "/" + base, dir + "/" + base);
                    if (f.toString().endsWith(".xml")) {
                        Matcher m = newId.matcher(Files.readString(f));
                        while (m.find()) {
                            defined.put("id/" + m.group(1), "id/" + m.group(1));
                        }
                    }
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // ids that only layouts create (@+id) are declared too, or aapt finds them undefined
        StringBuilder idsXml = new StringBuilder(xml);
        // Entries follow the sorted keys; a name with no R id gets no public entry, and an R field
        // with no matching resource is dropped.
        for (Map.Entry<String, String> entry : defined.entrySet()) {
            String id = ids.get(entry.getKey());
            if (id != null) {
                String[] parts = entry.getValue().split("/");
                xml.append("    <public type=\"").append(parts[0]).append("\" name=\"")
                        .append(parts[1]).append("\" id=\"").append(id).append("\"/>\n");
                if (parts[0].equals("id")) {
                    idsXml.append("    <item type=\"id\" name=\"").append(parts[1]).append("\"/>\n");
                }
            }
        }
        xml.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, xml.toString());
        // ids.xml sits beside public.xml, in the folder main passes to aapt with -S.
        Files.writeString(out.resolveSibling("ids.xml"), idsXml.append("</resources>\n").toString());
    }
}
