/*
 * Reads two R.java files into ordered maps from "type/name" to hex id, then writes one public
 * entry per name of the first file, numbered from the second. LinkedHashMap keeps the first file's
 * order in the output. Missing names are gathered over the whole loop, so one run reports all of
 * them.
 */
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build step: pins every resource that res/ holds to the number that the project's R.java gives it.
 * Usage: java PinResourceIds.java <aapt's R.java> <project R.java> <out public.xml>
 * Writes a values/public.xml with a public entry for each name aapt lists, and an id item for each id.
 * A name that the project's R.java lacks fails the build.
 */
public class PinResourceIds {
    private static final Pattern CLASS = Pattern.compile("public static final class (\\w+)");
    private static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+);");

    static Map<String, String> read(Path file) throws Exception {
        Map<String, String> names = new LinkedHashMap<>();
        String type = null;
        // The last class header seen gives the type of every later field, so fields before any
        // header are dropped; styleable is skipped because its ints index attribute arrays and do
        // not name resources.
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            Matcher c = CLASS.matcher(line);
            if (c.find()) type = c.group(1);
            Matcher f = FIELD.matcher(line);
            // E.g. "public static final int icon=0x7f020001;" under class drawable stores
            // drawable/icon → 0x7f020001; decimal values and declarations split over lines don't
            // match.
            if (f.find() && type != null && !type.equals("styleable")) names.put(type + "/" + f.group(1), f.group(2));
        }
        return names;
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> listed = read(Path.of(args[0]));
        Map<String, String> pinned = read(Path.of(args[1]));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder missing = new StringBuilder();
        for (String key : listed.keySet()) {
            String number = pinned.get(key);
            if (number == null) {
                missing.append(' ').append(key);
                continue;
            }
            String[] parts = key.split("/");
            // An id also gets an item declaration, so it is defined in this values file as well as
            // pinned.
            if (parts[0].equals("id")) xml.append("  <item type=\"id\" name=\"").append(parts[1]).append("\"/>\n");
            xml.append("  <public type=\"").append(parts[0]).append("\" name=\"").append(parts[1])
                    .append("\" id=\"").append(number).append("\"/>\n");
        }
        // Exits with status 1 before the write, so no new public.xml is produced while any name
        // lacks a number.
        if (missing.length() > 0) {
            System.err.println("Resources that R.java lacks:" + missing);
            System.exit(1);
        }
        Files.writeString(Path.of(args[2]), xml.append("</resources>\n").toString(), StandardCharsets.UTF_8);
    }
}
