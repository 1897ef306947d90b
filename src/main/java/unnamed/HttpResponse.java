/*
 * Holds an HTTP response's status, message, headers, body, URL, timing and retry count in a
 * Closeable object built through the nested Builder. Builder.fromResponse converts an OkHttp
 * Response into these types by wrapping its byte stream and copying headers pair by pair.
 * newBuilder copies an existing response back into a Builder so that fields can be changed and
 * rebuilt. Closing releases the body once.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse implements Closeable {
    public ResponseBody2 body;
    public Headers2 headers;
    public int code;
    public String message;
    public long sentRequestAtMillis;
    public long receivedResponseAtMillis;
    public int retryCount;
    public URL url;

    /**
     * These static accessors take the instance as an argument. Builder's copy constructor reads
     * fields through them.
     */
    public static Headers2 getHeaders(HttpResponse httpResponse) {
        return httpResponse.headers;
    }

    public static int getCode(HttpResponse httpResponse) {
        return httpResponse.code;
    }

    public static String getMessage(HttpResponse httpResponse) {
        return httpResponse.message;
    }

    public static long getSentRequestAtMillis(HttpResponse httpResponse) {
        return httpResponse.sentRequestAtMillis;
    }

    public static long getReceivedResponseAtMillis(HttpResponse httpResponse) {
        return httpResponse.receivedResponseAtMillis;
    }

    public static int getRetryCount(HttpResponse httpResponse) {
        return httpResponse.retryCount;
    }

    public static URL getUrl(HttpResponse httpResponse) {
        return httpResponse.url;
    }

    public static ResponseBody2 getBody(HttpResponse httpResponse) {
        return httpResponse.body;
    }

    /**
     * Copies each builder field as is, so the body object is the same one the builder references.
     */
    public HttpResponse(Builder builder) {
        this.body = builder.body;
        this.headers = builder.headers;
        this.code = builder.code;
        this.message = builder.message;
        this.sentRequestAtMillis = builder.sentRequestAtMillis;
        this.receivedResponseAtMillis = builder.receivedResponseAtMillis;
        this.retryCount = builder.retryCount;
        this.url = builder.url;
    }

    @Override
    public void close() throws IOException {
        // Nulling the body after closing makes a second close do nothing, and getBody then returns
        // null.
        if (this.body != null) {
            this.body.close();
            this.body = null;
        }
    }

    /**
     * Only 200 counts: 204 gives false here but true from isSuccessful.
     */
    public boolean isOk() {
        return this.code == 200;
    }

    public boolean isSuccessful() {
        // Accepts any 2xx code, such as 201 or 299. 300 is excluded.
        return this.code >= 200 && this.code < 300;
    }

    /**
     * The new builder references the same body object, so closing one response closes the body the
     * other still points to.
     */
    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        public ResponseBody2 body;
        public Headers2 headers;
        public int code;
        public String message;
        public long sentRequestAtMillis;
        public long receivedResponseAtMillis;
        public int retryCount;
        public URL url;

        public Builder() {
        }

        public Builder(HttpResponse response) {
            this.body = HttpResponse.getBody(response);
            this.headers = HttpResponse.getHeaders(response);
            this.code = HttpResponse.getCode(response);
            this.message = HttpResponse.getMessage(response);
            this.sentRequestAtMillis = HttpResponse.getSentRequestAtMillis(response);
            this.receivedResponseAtMillis = HttpResponse.getReceivedResponseAtMillis(response);
            this.retryCount = HttpResponse.getRetryCount(response);
            this.url = HttpResponse.getUrl(response);
        }

        /**
         * Sets only body, code, headers, url and message. The timing fields and retryCount keep
         * whatever the builder already held. A null response leaves the builder unchanged.
         */
        public HttpResponse.Builder fromResponse(Response response) {
            if (response == null) {
                Logger.println(Log.INFO, "Response", "okResponse==null");
                return this;
            } else {
                ResponseBody responseBody = response.body();
                String contentType = response.headers().get("Content-Type");
                MediaType contentT;
                if (contentType != null) {
                    // MediaType.parse returns null for an unparsable header, which then takes the
                    // same path as a missing one: null charset and empty type.
                    contentT = MediaType.parse(contentType);
                } else {
                    contentT = null;
                }

                ResponseBody2 body = null;
                if (responseBody != null) {
                    ResponseBody2.Builder body1Builder = new ResponseBody2.Builder();
                    body1Builder.setInputStream(responseBody.byteStream());
                    // OkHttp reports -1 here when the length is unknown.
                    body1Builder.contentLength = responseBody.contentLength();
                    Charset bodyP = null;
                    body1Builder.charset = contentT != null ? contentT.charset() : bodyP;
                    // type() is only the top-level type. For example, "text/html; charset=utf-8"
                    // gives "text" with charset UTF-8.
                    body1Builder.contentType = contentT != null ? contentT.type() : "";
                    body = body1Builder.build();
                }

                this.body = body;
                this.code = response.code();
                Headers headers = response.headers();
                int size = headers.size();
                Headers2.Builder headersBuilder = new Headers2.Builder();

                // Each name/value pair, including repeated names, is passed to add in the original
                // order.
                for(int i = 0; i < size; ++i) {
                    String name = headers.name(i);
                    String value = headers.value(i);
                    headersBuilder.add(name, value);
                }

                this.headers = headersBuilder.build();
                // The URL comes from the request attached to the OkHttp response.
                this.url = response.request().url().url();
                this.message = response.message();
                return this;
            }
        }

        public HttpResponse build() {
            return new HttpResponse(this);
        }
    }
}
