// Test/dev stand-in for the app's .NET SOAP services: HR AccountService.asmx (login, company account).
package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

class AccountService extends Service {
    AccountService(StubServer server) {
        super(server, true);
        on("UserLogin", this::userLogin);
    }

    /** strUserName, strPassWord (Base64 of the UTF-8 password) -> LoginInfo JSON with a fresh LoginGuid, or "0". */
    private String userLogin(Map<String, String> p) {
        for (JsonObject a : rows("hrAccounts", a -> str(a, "UserName").equalsIgnoreCase(p(p, "strUserName")))) {
            String encoded = Base64.getEncoder().encodeToString(str(a, "Password").getBytes(StandardCharsets.UTF_8));
            JsonObject c = company(str(a, "CompanyID"));
            if (!encoded.equals(p(p, "strPassWord")) || c == null) {
                continue;
            }
            JsonObject info = new JsonObject();
            info.addProperty("UserName", str(a, "UserName"));
            info.add("CompanyID", c.get("CompanyID"));
            for (String key : new String[] {"CompanyGuid", "CompanyName", "Email"}) {
                info.addProperty(key, str(c, key));
            }
            info.addProperty("InfoCompleted", c.get("InfoCompleted").getAsBoolean());
            info.addProperty("CustomerServiceID", c.get("CustomerServiceID").getAsInt());
            info.addProperty("IsVip", c.get("IsVip").getAsBoolean());
            info.addProperty("LoadSceneData", c.get("LoadSceneData").getAsBoolean());
            info.addProperty("PageSize", 10);
            info.addProperty("PID", c.get("PID").getAsInt());
            info.addProperty("IsRms", c.get("IsRms").getAsBoolean());
            info.addProperty("LoginGuid", server.newSession(str(c, "CompanyID")));
            return info.toString();
        }
        return "0";
    }
}
