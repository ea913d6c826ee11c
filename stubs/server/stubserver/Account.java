// Test/dev stand-in for the app's .NET SOAP services: the seeker's Account.asmx (login, feedback).
package stubserver;

import com.google.gson.JsonObject;
import java.util.Map;

class Account extends Service {
    Account(StubServer server) {
        super(server, false);
        on("UserLogin", this::userLogin);
        on("FeedBack", this::feedBack);
    }

    /** strUserName (email), strPassWord (as typed) -> "userid,seekerid,password,name", or "0". */
    private String userLogin(Map<String, String> p) {
        for (JsonObject s : rows("seekers", s -> str(s, "Email").equalsIgnoreCase(p(p, "strUserName")))) {
            if (str(s, "Password").equals(p.getOrDefault("strPassWord", ""))) {
                return String.join(",", str(s, "userid"), str(s, "seekerid"), str(s, "Password"), str(s, "Name"));
            }
        }
        return "0";
    }

    /** jobseekerID, msg -> stored, "1"; an empty msg -> "0". */
    private String feedBack(Map<String, String> p) {
        if (p(p, "msg").isEmpty()) {
            return "0";
        }
        JsonObject f = new JsonObject();
        f.addProperty("jobseekerID", p(p, "jobseekerID"));
        f.addProperty("msg", p(p, "msg"));
        f.addProperty("time", now());
        list("feedbacks").add(f);
        return "1";
    }
}
