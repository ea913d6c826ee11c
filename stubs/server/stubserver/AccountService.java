// Test/dev stand-in for the app's .NET SOAP services: HR AccountService.asmx (login, company account).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

class AccountService extends Service {
    AccountService(StubServer server) {
        super(server, true);
        on("UserLogin", this::userLogin);
        on("GetComInfo", this::getComInfo);
        on("CheckServicePlanIsExit", this::checkServicePlan);
        on("ComRegister", this::comRegister);
        on("UpdateComInfo", this::updateComInfo);
    }

    /** strcomregisterinfo (RegisterInfo JSON) -> "1" new company and account, "2" account taken, "3" company name taken, "0" failed. */
    private String comRegister(Map<String, String> p) {
        JsonObject r = JsonParser.parseString(p(p, "strcomregisterinfo")).getAsJsonObject();
        String user = str(r, "UserName"), name = str(r, "CompanyName");
        if (user.isEmpty() || str(r, "PassWord").isEmpty() || name.isEmpty()) {
            return "0";
        }
        if (!rows("hrAccounts", a -> str(a, "UserName").equalsIgnoreCase(user)).isEmpty()) {
            return "2";
        }
        if (find("companies", "CompanyName", name) != null) {
            return "3";
        }
        int id = 1000;
        for (JsonElement e : list("companies")) {
            id = Math.max(id, e.getAsJsonObject().get("CompanyID").getAsInt());
        }
        JsonObject c = new JsonObject();
        c.addProperty("CompanyID", ++id);
        c.addProperty("CompanyGuid", UUID.randomUUID().toString());
        c.addProperty("CompanyName", name);
        c.addProperty("Email", str(r, "Email"));
        c.addProperty("email", str(r, "Email"));
        c.addProperty("Address", str(r, "Address"));
        c.addProperty("LinkMan", str(r, "LinkMan"));
        c.addProperty("MobilePhone", str(r, "TelePhone"));
        c.add("LocationCodeCN", location(str(r, "LocationCode")));
        c.add("CompanyTypeCodeCN", code("0", ""));
        c.add("IndustryCodeCN", code("", ""));
        for (String key : new String[] {"InfoCompleted", "IsVip", "LoadSceneData", "IsRms"}) {
            c.addProperty(key, false);
        }
        c.addProperty("CustomerServiceID", 0);
        c.addProperty("PID", 0);
        c.add("ServicePlans", new JsonObject());
        list("companies").add(c);
        JsonObject a = new JsonObject();
        a.addProperty("UserName", user);
        a.addProperty("Password", str(r, "PassWord"));
        a.addProperty("CompanyID", id);
        list("hrAccounts").add(a);
        return "1";
    }

    /** The area's CodeInfo from the location table (by code, indentation stripped), or an empty one. */
    private JsonObject location(String codeValue) {
        JsonObject e = codeEntry("location", codeValue);
        return e == null ? code("", "") : code(codeValue, str(e, "CN").replace("\u3000", ""));
    }

    private static JsonObject code(String code, String cn) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("CN", cn);
        o.addProperty("EN", "");
        o.addProperty("Sequence", 0);
        return o;
    }

    /** cominfostr (ComanyInfo JSON) -> "1" with its fields stored on the company (the area by its code), or "0" for an unknown company. */
    private String updateComInfo(Map<String, String> p) {
        JsonObject info = JsonParser.parseString(p(p, "cominfostr")).getAsJsonObject();
        JsonObject c = company(str(info, "CompanyID"));
        if (c == null) {
            return "0";
        }
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            if (!e.getKey().equals("CompanyID")) {
                c.add(e.getKey(), e.getValue());
            }
        }
        if (info.has("LocationCodeCN")) {
            c.add("LocationCodeCN", location(str(info.getAsJsonObject("LocationCodeCN"), "Code")));
        }
        return "1";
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
