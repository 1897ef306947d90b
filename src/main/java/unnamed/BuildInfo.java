/*
 * Builds the static VERSION string once, at class load. It is a fixed version prefix followed, in
 * parentheses, by a build time. The build time is parsed from a fixed timestamp and reformatted as
 * the month abbreviation, day, year, a slash and the time of day. A parse failure is logged and
 * leaves the build time empty.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BuildInfo {

    public static final String VERSION;

    static {
        StringBuilder versionBuilder = StringUtils2.newBuilder("1.2.12.300(");
        String buildTime = "";
        String targetFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(targetFormat);
        String timeFormat = "HH:mm:ss";
        SimpleDateFormat sdfb = new SimpleDateFormat(timeFormat);
        try {
            Date originDate = sdf.parse("2020-12-02 22:02:46");

            Calendar cl = Calendar.getInstance();
            cl.setTime(originDate);;
            String timeOfDay = sdfb.format(originDate);

            StringBuilder dateBuffer = new StringBuilder();

            String splitter = "_";
            String monthsString = "Jan_Feb_Mar_Apr_May_Jun_Jul_Aug_Sep_Oct_Nov_Dec";
            // String.valueOf of the char array gives "_", so the split yields the twelve month
            // abbreviations in calendar order.
            String[] months = monthsString.split(String.valueOf(splitter.toCharArray()));
            // Calendar.MONTH is zero-based, so March (2) becomes 3, and months[3 - 1] then selects
            // "Mar".
            int month = cl.get(Calendar.MONTH) + 1;
            String monthString = null;
            if (month > 0 && month <= months.length) {
                monthString = months[month - 1];
            }

            StringBuilder headerBuilder = dateBuffer.append(monthString);
            headerBuilder.append(' ');
            // Calendar.DATE is the day of the month and is appended without zero padding, so day 5
            // is written as 5, not 05.
            headerBuilder.append(cl.get(Calendar.DATE));
            headerBuilder.append(' ');
            headerBuilder.append(cl.get(Calendar.YEAR));
            headerBuilder.append('/');
            headerBuilder.append(timeOfDay);
            buildTime = dateBuffer.toString();


        } catch (ParseException err) {
            ErrorLogger.printLog(3, "PlayerVersion", StringUtils2.newBuilder("getBuildTime: ").append(err.getMessage()).toString());
        }

        VERSION = StringUtils2.appendTo(versionBuilder, buildTime, ")");
    }
}
