// Test/dev stand-in for the app's .NET SOAP services: the seeker's Resume.asmx (a resume's basic information).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

class Resume extends Service {
    /** BasicInfo's CodeInfo members: never null in a reply (the form reads their Code and CN). */
    private static final String[] CODES = {"Gender", "CurrentLocation", "IDCardType", "MajorInfo", "CurrentIndustry",
        "CurrentJobFunction", "EducationLevel", "EnglishLevel", "EnglishGrade", "ForeignLanguageLevel",
        "ForeignLanguageGrade", "ComputerLevel", "MaritalStatus", "Nationality"};

    Resume(StubServer server) {
        super(server, false);
        on("GetMyInfo", this::getMyInfo);
        on("UpMyInfo", this::upMyInfo);
    }

    /** The resume of that guid if it is the account's, else null. */
    private JsonObject resume(String guid, String account) {
        JsonObject r = find("resumes", "ResumeGuid", guid);
        return r != null && str(r, "AccountGuid").equals(account) ? r : null;
    }

    /** AccountGuid, resumeGuid, type -> "1": the BasicInfo JSON, "2": the ContactInfo JSON; "0" when not the account's. */
    private String getMyInfo(Map<String, String> p) {
        JsonObject r = resume(p(p, "resumeGuid"), p(p, "AccountGuid"));
        if (r == null) {
            return "0";
        }
        boolean basic = p(p, "type").equals("1");
        JsonObject out = r.has(basic ? "BasicInfo" : "ContactInfo")
                ? r.getAsJsonObject(basic ? "BasicInfo" : "ContactInfo").deepCopy() : new JsonObject();
        if (basic) {
            out.addProperty("ResumeGuid", str(r, "ResumeGuid"));
            for (String key : CODES) {
                JsonObject code = out.has(key) && out.get(key).isJsonObject() ? out.getAsJsonObject(key) : new JsonObject();
                for (String k : new String[] {"Code", "CN", "EN"}) {
                    code.addProperty(k, str(code, k));
                }
                code.addProperty("Sequence", num(str(code, "Sequence"), 0));
                out.add(key, code);
            }
        } else {
            out.addProperty("resumeGuid", str(r, "ResumeGuid"));
        }
        return out.toString();
    }

    /**
     * basicInfoData, contractInfoData (JSON), AccountGuid, JobSeekerID -> both stored on the resume named inside,
     * "1"; "-2" when the e-mail is another account's; "0" when the resume is not the account's.
     */
    private String upMyInfo(Map<String, String> p) {
        String account = p(p, "AccountGuid");
        JsonObject basic;
        JsonObject contact;
        try {
            basic = JsonParser.parseString(p(p, "basicInfoData")).getAsJsonObject();
            contact = JsonParser.parseString(p(p, "contractInfoData")).getAsJsonObject();
        } catch (RuntimeException e) {
            return "0";
        }
        JsonObject r = resume(str(basic, "ResumeGuid"), account);
        if (r == null) {
            return "0";
        }
        String email = str(contact, "Email");
        for (JsonElement s : list("seekers")) {
            if (!email.isEmpty() && str(s.getAsJsonObject(), "Email").equalsIgnoreCase(email)
                    && !str(s.getAsJsonObject(), "userid").equals(account)) {
                return "-2";
            }
        }
        if (basic.get("CurrentLocation") instanceof JsonObject area) { // stored by its plain name, without the table's indent
            area.addProperty("CN", str(area, "CN").replace("\u3000", ""));
        }
        r.add("BasicInfo", basic);
        r.add("ContactInfo", contact);
        r.addProperty("UpdateTime", now());
        return "1";
    }
}
