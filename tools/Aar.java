/*
 * Unpacks and links AARs in steps that share the static base and target that main sets first. The
 * steps are: delete what the last run extracted, copy each AAR's jar entries except classes the
 * project defines, then link resources and write one R class per library package.
 * aar-extracted.txt carries the list of extracted files from one run to the next. Only main AARs
 * reach the link, so test AARs add classes alone.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by pom.xml in generate-sources): Maven puts no AAR on a class path, so this unpacks each AAR's
 * classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes), links src/main/res with
 * every AAR's res/ through aapt into target/aapt/resources.ap_ with the app's R, and writes each library's R from
 * its R.txt with the ids of the linked table. Usage: java tools/Aar.java BASEDIR TARGETDIR
 */
public class Aar {
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /**
   * Set once by main from its two arguments before any other step runs; every later folder is
   * resolved against them.
   */
  static Path base, target;

  public static void main(String[] args) throws Exception {
    base = Path.of(args[0]);
    target = Path.of(args[1]);
    Path aars = target.resolve("aars"), state = target.resolve("aar-extracted.txt");
    // Deleting the files the last run wrote means classes from an AAR since removed or changed do
    // not linger in target/classes; only files go, their folders stay.
    if (Files.exists(state)) for (String f : Files.readAllLines(state)) Files.deleteIfExists(Path.of(f));
    Set<String> own = new HashSet<>();
    // Collects the project's classes as slash paths without .java, such as com/example/Foo for
    // src/main/java/com/example/Foo.java, from the app sources and the stubs alike.
    for (String root : List.of("src/main/java", "stubs")) {
      Path r = base.resolve(root);
      if (Files.isDirectory(r)) try (Stream<Path> s = Files.walk(r)) {
        s.map(p -> r.relativize(p).toString()).filter(n -> n.endsWith(".java")).forEach(n -> own.add(n.substring(0, n.length() - 5)));
      }
    }
    List<String> extracted = new ArrayList<>();
    List<Path> main = aarsIn(aars.resolve("main")), test = aarsIn(aars.resolve("test"));
    Set<String> mainNames = new HashSet<>();
    // Main AARs go first; a test AAR with the same file name as a main one is skipped, its classes
    // being in target/classes already.
    for (Path p : main) { mainNames.add(p.getFileName().toString()); unpackClasses(p, target.resolve("classes"), own, extracted); }
    for (Path p : test) if (!mainNames.contains(p.getFileName().toString())) unpackClasses(p, target.resolve("test-classes"), own, extracted);
    Files.createDirectories(target);
    Files.write(state, extracted);
    link(main);
  }

  static List<Path> aarsIn(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      // Walks subfolders too and sorts by file name alone, so unpacking and linking follow the
      // same order on every run.
      return s.filter(p -> p.toString().endsWith(".aar")).sorted(Comparator.comparing(Path::getFileName)).collect(Collectors.toList());
    }
  }

  static void unpackClasses(Path aar, Path into, Set<String> own, List<String> extracted) throws IOException {
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        // Takes the top-level classes.jar and jars directly under libs/, so libs/a.jar is unpacked
        // but libs/x/a.jar is not.
        if (!e.getName().equals("classes.jar") && !e.getName().matches("libs/[^/]+\\.jar")) continue;
        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
          for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
            String n = c.getName();
            // A jar's manifest and signature files describe that jar alone, so they stay out of
            // the shared class folder.
            if (c.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
            // The regex also drops an inner-class suffix, so com/example/Foo$Bar.class is skipped
            // when com/example/Foo is in own.
            if (n.endsWith(".class") && own.contains(n.replaceAll("(\\$[^/]*)?\\.class$", ""))) continue; // the project's own copy wins
            Path out = into.resolve(n);
            Files.createDirectories(out.getParent());
            // On a clash the AAR later in file-name order overwrites the earlier one's entry.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            extracted.add(out.toString());
          }
        }
      }
    }
  }

  /** One aapt link: app res first, then each AAR's res (rewritten where aapt1 can't read aapt2's forms). */
  static void link(List<Path> aars) throws Exception {
    Path resRoot = target.resolve("aar-res"), aapt = target.resolve("aapt"), gen = target.resolve("generated-sources/r");
    // Rebuilt from scratch each run, so res copies and R.java files of AARs no longer present do
    // not survive.
    deleteTree(resRoot);
    deleteTree(gen);
    Files.createDirectories(aapt);
    Files.createDirectories(gen);
    // Keyed by library package, so AARs sharing a package get one merged R class, written in
    // package order.
    Map<String, List<Path>> libRTxt = new TreeMap<>();
    List<Path> resDirs = new ArrayList<>();
    for (Path aar : aars) {
      String key = aar.getFileName().toString().replaceAll("\\.aar$", "");
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        ZipEntry manifest = zip.getEntry("AndroidManifest.xml"), rtxt = zip.getEntry("R.txt");
        String pkg = manifest == null ? null : packageOf(new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
        Path lib = resRoot.resolve(key);
        boolean hasRes = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
          if (e.isDirectory() || !e.getName().startsWith("res/")) continue;
          Path out = lib.resolve(e.getName());
          Files.createDirectories(out.getParent());
          byte[] data = zip.getInputStream(e).readAllBytes();
          if (e.getName().endsWith(".xml")) data = rewrite(e.getName(), new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
          Files.write(out, data);
          hasRes = true;
        }
        if (hasRes) resDirs.add(lib.resolve("res"));
        // An AAR with a package and a non-empty R.txt gets an R class even when it ships no res of
        // its own.
        if (pkg != null && rtxt != null && rtxt.getSize() != 0) {
          Path r = lib.resolve("R.txt");
          Files.createDirectories(lib);
          Files.write(r, zip.getInputStream(rtxt).readAllBytes());
          libRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(r);
        }
      }
    }
    Path extras = extrasApk(aapt);
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    boolean withApp = Files.isDirectory(appRes) && Files.list(appRes).findAny().isPresent();
    // A failed link stops the build with exit status 1 before any library R class is written.
    if (aapt(manifest, withApp ? appRes : null, resDirs, extras, aapt, gen) != 0) System.exit(1);
    Map<String, String> ids = new HashMap<>();
    // A line such as int string app_name 0x7f0c0001 is keyed as string app_name with value
    // 0x7f0c0001; splitting into at most four fields keeps a styleable array value like {
    // 0x7f010001, 0x7f010002 } whole.
    for (String line : Files.readAllLines(aapt.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
    }
    // aapt already wrote the app's own R through -J, so the app package is skipped below.
    String app = packageOf(Files.readString(manifest));
    int skipped = 0;
    for (Map.Entry<String, List<Path>> lib : libRTxt.entrySet()) {
      if (lib.getKey().equals(app)) continue;
      Map<String, TreeMap<String, String>> types = new TreeMap<>();
      // Each library symbol keeps its Java type from field 0 (int or int[]) but takes its value
      // from the linked table; a symbol the link never produced is counted and dropped.
      for (Path r : lib.getValue()) for (String line : Files.readAllLines(r)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String value = ids.get(f[1] + " " + f[2]);
        if (value == null) { skipped++; continue; }
        // Keyed by name within a type, so a symbol listed in two R.txt files of one package is
        // written once.
        types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], f[0] + " " + f[2] + " = " + value);
      }
      StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (String field : t.getValue().values()) java.append("    public static ").append(field).append(";\n");
        java.append("  }\n");
      }
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, java.append("}\n"));
    }
    System.out.println("Aar: " + aars.size() + " AARs, " + resDirs.size() + " res folders linked, " + libRTxt.size()
        + " library R classes (" + skipped + " R.txt symbols not in the linked table skipped)");
  }

  /**
   * aapt1 lets the first -S folder holding a resource take precedence, so app res overrides any
   * AAR's and, among AARs, the earlier file name wins; --auto-add-overlay lets later folders add
   * resources the first lacks instead of failing. The R.txt that link reads back comes from
   * --output-text-symbols.
   */
  static int aapt(Path manifest, Path appRes, List<Path> resDirs, Path extras, Path out, Path gen) throws Exception {
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.toString(),
        "-I", FRAMEWORK, "-I", extras.toString(), "-J", gen.toString(), "--output-text-symbols", out.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    if (appRes != null) cmd.addAll(List.of("-S", appRes.toString()));
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    return run(cmd);
  }

  /** A tiny framework package declaring android:lStar (API 31), which API 29's framework-res lacks. */
  static Path extrasApk(Path aapt) throws Exception {
    // -x builds this package under the framework's package id, and public.xml pins lStar's id, so
    // library resources naming android:attr/lStar resolve against it.
    Path dir = aapt.resolve("extras"), apk = aapt.resolve("extras.apk");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/></resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), "<resources><public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>\n");
    if (run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString())) != 0) System.exit(1);
    return apk;
  }

  static String rewrite(String name, String xml) {
    // For example <id name="foo"/> becomes <item type="id" name="foo"/>.
    xml = xml.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    xml = Pattern.compile("<attr\\s[^>]*name=\"android:[^>]*>").matcher(xml) // no format on a framework attr
        .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
    // In layouts @id/foo becomes @+id/foo, so an id a layout only refers to is created by the link
    // instead of reported as unknown.
    if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
    return xml;
  }

  static String packageOf(String manifest) {
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
    return m.find() ? m.group(1) : null;
  }

  static int run(List<String> cmd) throws Exception {
    // Merging stderr into stdout and reading everything before waitFor keeps aapt from stalling on
    // a full pipe; two noisy aapt warnings are left out of the log.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; )
        if (!line.contains("entry count inconsistent") && !line.contains("beyond type entryCount")) System.out.println(line);
    }
    return p.waitFor();
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      // Reverse path order puts each file before its parent folder, so every folder is empty when
      // it is deleted.
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
  }
}
