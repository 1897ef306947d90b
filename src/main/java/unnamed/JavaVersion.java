/*
 * Parses the running JVM's java.version property into a major version once, when the class loads.
 * "1.8.0_292" splits into 1, 8, 0, 292 and yields 8 because the first part is 1; "11.0.2" yields
 * 11.
 */
package unnamed;

public final class JavaVersion {
    public static final int majorVersion = majorVersion();

    private static int majorVersion() {
        String property = System.getProperty("java.version");
        int version;
        try {
            String[] parts = property.split("[._]");
            version = Integer.parseInt(parts[0]);
            if (version == 1 && parts.length > 1) {
                version = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            version = -1;
        }
        // Fallback for forms such as "17-ea", where the first part is not a number: leading digits
        // give 17. With no leading digits parseInt("") throws, version stays -1, and the default
        // applies.
        if (version == -1) {
            try {
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < property.length()) {
                    char charAt = property.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                    i++;
                }
                version = Integer.parseInt(sb.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        // Fall back to 6 when no version could be parsed
        return version == -1 ? 6 : version;
    }
}
