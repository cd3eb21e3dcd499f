import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Copies a library's res folder into a form that Debian's aapt v1 accepts (run as a single-file program).
 * Usage: java tools/ResPrep.java SRC_RES DST_RES
 * - folders qualified -v30 and above are left out;
 * - {@code <id name=../>} becomes {@code <item type="id" name=../>};
 * - aapt2 {@code <macro>}s are expanded where used and dropped;
 * - {@code format=} is dropped from {@code <attr name="android:..">};
 * - a {@code <dimen>} holding a fraction becomes {@code <item type="dimen">};
 * - forward {@code @id/} references outside values become {@code @+id/}.
 */
public class ResPrep {
    private static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*name=\"android:[^\"]+\"[^>]*>");
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");

    public static void main(String[] args) throws IOException {
        Path src = Path.of(args[0]);
        Path dst = Path.of(args[1]);
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) {
            dirs = s.filter(Files::isDirectory).filter(ResPrep::kept).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path dir : dirs) {
            if (!dir.getFileName().toString().startsWith("values")) continue;
            for (Path f : files(dir)) {
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path dir : dirs) {
            boolean values = dir.getFileName().toString().startsWith("values");
            Path out = dst.resolve(dir.getFileName().toString());
            Files.createDirectories(out);
            for (Path f : files(dir)) {
                Path target = out.resolve(f.getFileName().toString());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = read(f);
                text = MACRO.matcher(text).replaceAll("");
                text = expand(text, macros);
                if (values) {
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = ANDROID_ATTR.matcher(text).replaceAll(r -> Matcher.quoteReplacement(FORMAT.matcher(r.group()).replaceAll("")));
                    text = FRACTION_DIMEN.matcher(text).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
                } else {
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(target, text, StandardCharsets.UTF_8);
            }
        }
    }

    private static boolean kept(Path dir) {
        Matcher m = VERSION.matcher(dir.getFileName().toString());
        return !m.find() || Integer.parseInt(m.group(1)) < 30;
    }

    private static String expand(String text, Map<String, String> macros) {
        for (int depth = 0; depth < 5 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group() : v));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    private static List<Path> files(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    private static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }
}
