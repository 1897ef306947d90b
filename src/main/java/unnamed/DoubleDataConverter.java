/*
 * Parses a string response into a Double and falls back to 0.0, with a warning, when parsing
 * fails.
 */
package unnamed;

public class DoubleDataConverter extends StringResponseParser {

    @Override
    public Object convert(String value) {
        // Only number-format failures replace this default text; null input throws
        // NullPointerException from parseDouble and keeps the generic message.
        String message = "convertStringToData Exception";
        try {
            return Double.valueOf(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            message = "convertStringToData NumberFormatException";
        } catch (Exception e) {
            // 使用默认的日志信息
        }
        HiAdLog.warn("DoubleDataConverter", message);
        return Double.valueOf(0.0d);
    }
}
