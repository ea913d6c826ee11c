// Test/dev stand-in for the app's .NET SOAP services: HR JobPostService.asmx (job posts, folders, service plans; the seeker's map search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;

class JobPostService extends Service {
    JobPostService(StubServer server) {
        super(server, true);
        on("GetFolder", this::getFolder);
        on("GetComJobList", this::getComJobList);
    }

    /** companyid -> [{FolderID, FolderName}] of the company's folders, or "0". */
    private String getFolder(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject f : rows("folders", f -> str(f, "CompanyID").equals(p(p, "companyid")))) {
            JsonObject o = new JsonObject();
            o.add("FolderID", f.get("FolderID"));
            o.add("FolderName", f.get("FolderName"));
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /** companyid -> [{Code: JobPostGuid, CN: JobName}] of the company's published jobs (interview invitations), or "0". */
    private String getComJobList(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject j : rows("jobs", j -> str(j, "CompanyID").equals(p(p, "companyid")) && str(j, "StatusID").equals("1"))) {
            JsonObject o = new JsonObject();
            o.addProperty("Code", str(j, "JobPostGuid"));
            o.addProperty("CN", str(j, "JobName"));
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }
}
