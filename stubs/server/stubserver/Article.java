// Test/dev stand-in for the app's .NET SOAP services: the seeker's Article.asmx (job guide articles).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

class Article extends Service {
    Article(StubServer server) {
        super(server, false);
        on("JobGuide", this::jobGuide);
        on("JobGuideDetail", this::jobGuideDetail);
    }

    /** guidetype -> the articles of that type, newest first: [{Articleid, ArticleTitle, AddTime}], or "0". */
    private String jobGuide(Map<String, String> p) {
        List<JsonObject> articles = rows("articles", a -> str(a, "Type").equals(p(p, "guidetype")));
        sortNewest(articles, "AddTime");
        JsonArray out = new JsonArray();
        for (JsonObject a : articles) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"Articleid", "ArticleTitle", "AddTime"}) {
                o.add(key, a.get(key));
            }
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /** id -> {Content} (HTML) of that article, or "0". */
    private String jobGuideDetail(Map<String, String> p) {
        JsonObject a = find("articles", "Articleid", p(p, "id"));
        if (a == null) {
            return "0";
        }
        JsonObject o = new JsonObject();
        o.add("Content", a.get("Content"));
        return o.toString();
    }
}
