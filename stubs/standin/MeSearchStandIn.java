package standin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stands in for the web search engine of the search page's web tab (BASE_BAIDU_URL): /websearch
 * answers ?word=... with a page of results for that word, whose next-page link stays under the
 * search address and whose result links lead elsewhere (/page/N, a page of its own).
 */
final class MeSearchStandIn {
    private MeSearchStandIn() {
    }

    static void install(StandInServer server) {
        String searchUrl = server.baseUrl() + "websearch";
        System.setProperty("BASE_BAIDU_URL", searchUrl);
        server.route("/websearch", request -> {
            String word = request.query.getOrDefault("word", "");
            int page = Integer.parseInt(request.query.getOrDefault("pn", "0"));
            StringBuilder html = new StringBuilder("<html><body><h1>")
                    .append(escape(word)).append("</h1><ol>");
            for (int i = 1; i <= 10; i++) {
                html.append("<li><a href=\"").append(server.baseUrl()).append("page/").append(page + i)
                        .append("\">").append(escape(word)).append(' ').append(page + i).append("</a></li>");
            }
            html.append("</ol><a href=\"").append(searchUrl).append("?word=").append(encode(word))
                    .append("&amp;pn=").append(page + 10).append("\">next</a></body></html>");
            return StandInServer.Reply.html(html.toString());
        });
        server.route("/page/", request -> StandInServer.Reply.html("<html><body><p>Result "
                + escape(request.path.substring("/page/".length())) + "</p></body></html>"));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
