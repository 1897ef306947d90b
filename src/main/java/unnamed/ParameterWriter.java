/*
 * Collects a request's parts while ParameterBuilders write them: the URL, query parameters,
 * headers, form fields and body. build then joins them into an okhttp Request. The URL is resolved
 * against baseUrl, queries are appended, and the request is sent as a POST when a body or form
 * fields exist, otherwise as a GET.
 */
package unnamed;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 正在构建的请求：ParameterBuilder 把参数值写入其中，build 得到 okhttp 请求
 */
public class ParameterWriter {
    public final String baseUrl;
    public String url;
    public final Request.Builder requestBuilder = new Request.Builder();
    /**
     * Keeps queries in insertion order. A repeated name keeps its last value at the position where
     * it was first added.
     */
    public final java.util.Map<String, String> queries = new java.util.LinkedHashMap<>();
    /**
     * Created only when the first field is added, so a non-null builder means form fields exist.
     */
    public FormBody.Builder formBuilder;
    public RequestBody2 body;

    public ParameterWriter(String baseUrl, String relativeUrl) {
        this.baseUrl = baseUrl;
        this.url = relativeUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addQuery(String name, String value) {
        queries.put(name, value);
    }

    public void addHeader(String name, String value) {
        requestBuilder.addHeader(name, value);
    }

    public void addField(String name, String value) {
        if (formBuilder == null) {
            formBuilder = new FormBody.Builder();
        }
        formBuilder.add(name, value);
    }

    public void setBody(RequestBody2 body) {
        this.body = body;
    }

    /**
     * 相对地址以 baseUrl 解析；有请求体或表单字段时以 POST 发出，否则 GET
     */
    public Request build() {
        // A null or empty url targets baseUrl itself.
        String target = url == null || url.isEmpty() ? baseUrl : url;
        HttpUrl httpUrl = HttpUrl.parse(target);
        if (httpUrl == null && baseUrl != null) {
            HttpUrl base = HttpUrl.parse(baseUrl);
            httpUrl = base == null ? null : base.resolve(target);
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("illegal url: " + target);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Added after any query parameters the URL already carries, without replacing them.
        for (java.util.Map.Entry<String, String> query : queries.entrySet()) {
            urlBuilder.addQueryParameter(query.getKey(), query.getValue());
        }
        requestBuilder.url(urlBuilder.build());
        // When both exist, the body is sent and the form fields are ignored.
        if (body != null) {
            String contentType = body.contentType();
            // The content type may come with blanks around it (" text/html; charset=utf-8").
            MediaType mediaType = contentType == null ? null : MediaType.parse(contentType.trim());
            requestBuilder.post(RequestBody.create(mediaType, body.content()));
        } else if (formBuilder != null) {
            requestBuilder.post(formBuilder.build());
        }
        return requestBuilder.build();
    }
}
