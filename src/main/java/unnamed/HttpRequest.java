package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one request with up to three attempts, retrying after an exception or a status of 400 or
 * above; the callback gets at most one outcome per attempt and a failure only on the third.
 */
public class HttpRequest implements Runnable {
    public static final byte[] LOCK = new byte[0];

    public final AtomicBoolean canceled = new AtomicBoolean();

    public final ResponseHandler callback;

    public HttpURLConnection connection;

    /**
     * set once run() ends without being canceled; no cancel message is sent afterwards
     */
    public volatile boolean finished;

    public String body;

    public int retryCount = 0;

    public boolean responded;

    /**
     * request url
     */
    public String url;

    /**
     * request connect timeout
     */
    public int connectTimeout;

    /**
     * request read timeout
     */
    public int readTimeout;

    /**
     * request content type
     */
    public String contentType;

    /**
     * request method
     */
    public String method;

    /**
     * if true cancel had send to caller,no need to send again
     */
    public boolean cancelSent;

    public HttpRequest(final HttpURLConnection connection, final String body, final ResponseHandler callback) {
        this.connection = connection;
        this.body = body;
        this.callback = callback;
    }

    /**
     * Makes one attempt; connection is always disconnected and set to null afterwards, so the next
     * pass in run() opens a fresh one.
     */
    public final void getResponse() {
        try {
            connection.connect();
            // 上传body
            writeBody();
            // A cancel here marks the request responded and ends the attempt before the response
            // code is read.
            if (checkCanceled()) {
                responded = true;
                return;
            }
            if (connection.getURL() == null) {
                throw new MalformedURLException("No valid URL was provided");
            }
            // 是否取消
            if (checkCanceled()) {
                responded = true;
                return;
            }
            // 获取response code
            final int responseCode = connection.getResponseCode();
            // Codes of 400 and above leave responded false, so run() tries again until retryCount
            // reaches 3.
            if (responseCode >= 400) {
                // report the failure only after the last retry
                if (retryCount >= 3) {
                    sendFailure(responseCode, "");
                }
            } else {
                // Only 200 counts as success; other codes below 400 fail at once with no retry.
                if (responseCode == 200) {
                    // success
                    final String result = readResponse(connection);
                    callback.sendResponseMessage(responseCode, result);
                } else {
                    sendFailure(responseCode, "");
                }
                responded = true;
            }
        } catch (final Exception exception) {
            Logger2.error("HiboardHttpRequest", "HTTP_INTER getResponse error");
            // report the failure only after the last retry
            if (retryCount >= 3) {
                sendFailure(-1, "");
            }
        } finally {
            connection.disconnect();
            connection = null;
        }
    }

    /**
     * Returns whether the request was canceled and, if so, notifies the callback once.
     *
     * @return canceled
     */
    public boolean checkCanceled() {
        final boolean isCanceled = canceled.get();
        if (isCanceled) {
            notifyCancel();
        }
        return isCanceled;
    }

    /**
     * Sends the cancel message once, if the request is canceled and not finished.
     */
    public final void notifyCancel() {
        synchronized (LOCK) {
            // Guarded by the shared static LOCK so the cancel message goes out at most once, even
            // when several threads check cancellation.
            if (!finished && canceled.get() && !cancelSent) {
                // SET send to caller
                cancelSent = true;
                callback.sendCancelMessage();
            }
        }
    }

    /**
     * Writes the request body, if there is one.
     */
    public final void writeBody() throws Exception {
        // A null body sends nothing; an empty string still opens the output stream and writes zero
        // bytes.
        if (body == null) {
            return;
        }
        OutputStream out = null;
        try {
            out = connection.getOutputStream();
            final byte[] byteEntity = body.getBytes("UTF-8");
            out.write(byteEntity);
            out.flush();
        } finally {
            FileUtils.closeQuietly(out);
        }
    }

    @Override
    public void run() {
        // stop if already canceled
        if (checkCanceled()) {
            return;
        }
        // Loops until a response is handled or three attempts are used; a failed reopen still uses
        // up an attempt.
        for (;;) {
            // stop once responded or out of retries
            if (responded || retryCount >= 3) {
                break;
            }
            boolean reset = true;
            retryCount += 1;
            // The first attempt uses the connection passed to the constructor; later attempts
            // rebuild it from url, method, timeouts and content type.
            if (connection == null) {
                // reset resource
                connection = HttpPostClient.openConnection(url);
                if (connection == null) {
                    Logger2.error("HiboardHttpRequest", "HTTP_INTER reset hiboardUrlConnection is null ");
                    reset = false;
                } else {
                    try {
                        // Only POST enables output, so writeBody on another method with a non-null
                        // body depends on the connection accepting a write.
                        if ("POST".equals(method)) {
                            connection.setDoOutput(true);
                        } else {
                            connection.setDoOutput(false);
                        }
                        connection.setRequestMethod(method);
                        connection.setConnectTimeout(connectTimeout);
                        connection.setReadTimeout(readTimeout);
                        if (!TextUtils.isEmpty(contentType)) {
                            connection.setRequestProperty("Content-Type", contentType);
                        }
                        Logger2.info("HiboardHttpRequest", "HTTP_INTER reset success");
                    } catch (final ProtocolException protocolException) {
                        Logger2.error("HiboardHttpRequest", "HTTP_INTER set method ProtocolException");
                        reset = false;
                    }
                }
                if (reset) {
                    getResponse();
                } else if (retryCount >= 3) {
                    sendFailure(-1, "");
                }
            } else {
                getResponse();
            }
        }
        // 检查取消
        if (checkCanceled()) {
            return;
        }
        finished = true;
    }

    /**
     * Reports a failure to the callback unless the request was canceled.
     *
     * @param statusCode statusCode
     * @param errorMsg   errorMessage
     */
    public final void sendFailure(final int statusCode, final String errorMsg) {
        if (!checkCanceled()) {
            Logger2.error("HiboardHttpRequest", "HTTP_INTER sendFailureMessage and statusCode is " + statusCode);
            callback.sendFailureMessage(statusCode, errorMsg);
        }
    }

    public final String readResponse(final HttpURLConnection con) throws Exception {
        if (con == null) {
            return null;
        } else {
            InputStream in = null;
            BufferedReader reader = null;
            try {
                in = con.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                // Lines are joined with the platform separator and no trailing one; an empty body
                // gives "".
                final StringBuffer buf = new StringBuffer(16);
                String line = reader.readLine();
                if (line != null) {
                    buf.append(line);
                }
                while ((line = reader.readLine()) != null) {
                    buf.append(System.lineSeparator()).append(line);
                }
                return buf.toString();
            } finally {
                FileUtils.closeQuietly(reader);
                FileUtils.closeQuietly(in);
            }
        }
    }
}
