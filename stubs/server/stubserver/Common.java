// Test/dev stand-in for the app's .NET SOAP services: Common.asmx (code tables), used by HR and seeker alike.
package stubserver;

import com.google.gson.JsonElement;
import java.util.Map;

class Common extends Service {
    Common(StubServer server) {
        super(server, true);
        on("GetLocationNew", p -> level("location", p(p, "strCode")));
        on("GetIndustry", p -> level("industry", p(p, "strCode")));
        on("GetParentFuntion", p -> level("jobFunction", ""));
        on("GetSubFuntion", p -> level("jobFunction", p(p, "strCode")));
    }

    /** The seeker side sends no LoginGuid: only a call that carries one is checked. */
    @Override
    boolean needsSession(String method, String guid) {
        return !guid.isEmpty() && super.needsSession(method, guid);
    }

    /** The CodeInfo array of one level of a code table ("" = top level; an unknown code -> "[]"). */
    String level(String table, String parent) {
        JsonElement rows = server.data().getAsJsonObject("codes").getAsJsonObject(table).get(parent);
        return rows == null ? "[]" : rows.toString();
    }
}
