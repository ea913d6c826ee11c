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
        on("GetComInfo", this::getComInfo);
        on("CheckServicePlanIsExit", this::checkServicePlan);
    }

    /** companyid -> the company's profile (ComanyInfo JSON), or "0". */
    private String getComInfo(Map<String, String> p) {
        JsonObject c = company(p(p, "companyid"));
        return c == null ? "0" : c.toString();
    }

    /** companyid, type ("0" view contact, "1" post jobs) -> the plan's id, or "0" when the company has none of that type. */
    private String checkServicePlan(Map<String, String> p) {
        JsonObject c = company(p(p, "companyid"));
        JsonObject plans = c == null ? null : c.getAsJsonObject("ServicePlans");
        return plans == null || !plans.has(p(p, "type")) ? "0" : str(plans, p(p, "type"));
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
