/*
 * Abstract request body for the REST client; create wraps a content type and a byte array into
 * one.
 */
package unnamed;

/**
 * REST 客户端的请求体：内容类型与内容
 */
public abstract class RequestBody2 {
    public abstract String contentType();

    public abstract byte[] content();

    /**
     * The array is returned as given, not copied.
     */
    public static RequestBody2 create(final String contentType, final byte[] content) {
        return new RequestBody2() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public byte[] content() {
                return content;
            }
        };
    }
}
