// Test/dev stand-in for the app's .NET SOAP services: HR JobPostService.asmx (job posts, folders, service plans; the seeker's map search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class JobPostService extends Service {
    JobPostService(StubServer server) {
        super(server, true);
        on("GetFolder", this::getFolder);
        on("GetCompanyInfo", this::getCompanyInfo);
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

    /**
     * RadiusLength (km), Longitude, Latitude, JobName -> the companies within the radius of the point, nearest first:
     * [{CompanyName, CompanyAddress, Radius (metres), ContactNumber, CompanyID, Latitude, Longitude,
     * JobList "count|JobPostGuid,JobPostID,JobName|..." of its published jobs whose name holds JobName}];
     * a company with no such job is left out when JobName is given. "0" when none.
     */
    private String getCompanyInfo(Map<String, String> p) {
        double lat = Double.parseDouble(p(p, "Latitude")), lng = Double.parseDouble(p(p, "Longitude"));
        double radius = Double.parseDouble(p(p, "RadiusLength")) * 1000;
        String name = p(p, "JobName");
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject c : rows("companies", x -> true)) {
            double dLat = Math.toRadians(c.get("Latitude").getAsDouble() - lat);
            double dLng = Math.toRadians(c.get("Longitude").getAsDouble() - lng);
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(c.get("Latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
            List<JsonObject> jobs = rows("jobs", j -> str(j, "CompanyID").equals(str(c, "CompanyID"))
                    && str(j, "StatusID").equals("1") && str(j, "JobName").contains(name));
            if (metres > radius || (!name.isEmpty() && jobs.isEmpty())) {
                continue;
            }
            StringBuilder jobList = new StringBuilder(String.valueOf(jobs.size()));
            for (JsonObject j : jobs) {
                jobList.append('|').append(str(j, "JobPostGuid")).append(',').append(str(j, "JobPostID"))
                        .append(',').append(str(j, "JobName"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("CompanyName", str(c, "CompanyName"));
            o.addProperty("CompanyAddress", str(c, "Address"));
            o.addProperty("Radius", metres);
            o.addProperty("ContactNumber", str(c, "ContactNumber"));
            o.addProperty("CompanyID", str(c, "CompanyID"));
            o.addProperty("Latitude", str(c, "Latitude"));
            o.addProperty("Longitude", str(c, "Longitude"));
            o.addProperty("JobList", jobList.toString());
            near.add(o);
        }
        near.sort(Comparator.comparingLong(o -> o.get("Radius").getAsLong()));
        JsonArray out = new JsonArray();
        near.forEach(out::add);
        return out.size() == 0 ? "0" : out.toString();
    }
}
