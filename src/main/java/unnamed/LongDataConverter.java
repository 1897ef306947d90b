/*
 * Parses a string as a long, returning 0L instead of throwing when parsing fails.
 */
package unnamed;

/**
 * 解析long类型数据
 */
public class LongDataConverter extends StringResponseParser {

    @Override
    public Object convert(String str) {
        String logInfo = "convertStringToData Exception";
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            logInfo = "convertStringToData NumberFormatException";
        } catch (Exception e) {
        }
        // Both kinds of failure reach this point, so a caller can't tell a bad string, such as
        // "12x", from a real 0.
        HiAdLog.error("LongDataConverter", logInfo);
        return 0L;
    }
}
