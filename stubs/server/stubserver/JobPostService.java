// Test/dev stand-in for the app's .NET SOAP services: HR JobPostService.asmx (job posts, folders, service plans; the seeker's map search).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

class JobPostService extends Service {
    JobPostService(StubServer server) {
        super(server, true);
        on("GetFolder", this::getFolder);
        on("GetJobList", this::getJobList);
        on("GetJobPostInfo", this::getJobPostInfo);
        on("Updatejob", p -> act(p, j -> str(j, "StatusID").equals("1"), j -> j.addProperty("UpdateTime", today())));
        on("Stopjob", p -> act(p, j -> str(j, "StatusID").matches("[14]"), j -> j.addProperty("StatusID", 2)));
        on("DeleteJob", p -> act(p, j -> true, j -> list("jobs").remove(j)));
        on("Submitjob", this::submitJob);
        on("CheckFolderNameIsExit", p -> folder(p(p, "companyid"), p(p, "foldername")) == null ? "1" : "0");
        on("GetJobRequirement", this::getJobRequirement);
        on("InsertJobPost", p -> saveJobPost(null, p(p, "jobinfojson")));
        on("UpdateJobPost", p -> saveJobPost(p(p, "companyid"), p(p, "jobinfojson")));
        on("GetCompanyInfo", this::getCompanyInfo);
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
        for (JsonObject c : rows("companies", x -> x.has("Latitude"))) { // a registered company has no coordinates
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

    // ---- job posts (HR job post list and editor) ----

    private static final String[] STATUS = {"草稿", "发布中", "已停用", "已过期", "预发布"};
    /** PostTimeID (1 one week .. 5 half a year) -> days back from today. */
    private static final int[] PERIOD_DAYS = {0, 7, 14, 30, 60, 182};
    /** Fields of a stored job post that InsertJobPost/UpdateJobPost take from JobPostInfo. */
    private static final String[] EDITABLE = {"JobName", "RecruitCount", "Requirement", "JobLocation_CODE", "JobFunction_CODE",
        "JobFunction_CODE1", "JobFunction_CODE2", "JobFunction_CODE3", "Urgentjob", "MinYearsOfExperience", "EducationRequirement_CODE",
        "GenderRequirement_CODE", "MinAge", "MaxAge", "MaxProvidedSalary", "MinProvidedSalary", "PostTime", "ThroughEmail",
        "ApplyThroughEmail", "Keyword", "JobPostingPeriod", "JobCategory_FullTime", "JobCategory_Parttime", "JobCategory_trainee"};
    private final Map<String, Integer> templateTurn = new HashMap<>();

    private static String today() {
        return LocalDate.now().toString();
    }

    private JsonObject folder(String companyId, String name) {
        List<JsonObject> r = rows("folders", f -> str(f, "CompanyID").equals(companyId) && str(f, "FolderName").equals(name));
        return r.isEmpty() ? null : r.get(0);
    }

    /** CompanyID, PageNo, PageSize, FolderID ("0" all), StatusID ("-1" all), PostTimeID ("0" all), JobName -> [RecruitJobInfo] or "0". */
    private String getJobList(Map<String, String> p) {
        int days = PERIOD_DAYS[Math.max(0, Math.min(5, num(p(p, "PostTimeID"), 0)))];
        LocalDate since = LocalDate.now().minusDays(days);
        List<JsonObject> jobs = rows("jobs", j -> str(j, "CompanyID").equals(p(p, "CompanyID"))
                && (p(p, "FolderID").matches("0?") || str(j, "FolderID").equals(p(p, "FolderID")))
                && (p(p, "StatusID").matches("(-1)?") || str(j, "StatusID").equals(p(p, "StatusID")))
                && (days == 0 || !LocalDate.parse(str(j, "PostTime").substring(0, 10)).isBefore(since))
                && str(j, "JobName").contains(p(p, "JobName")));
        sortNewest(jobs, "UpdateTime");
        int size = Math.max(1, num(p(p, "PageSize"), 10));
        int from = (Math.max(1, num(p(p, "PageNo"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (JsonObject j : jobs.subList(Math.min(from, jobs.size()), Math.min(jobs.size(), from + size))) {
            JsonObject row = new JsonObject();
            for (String key : new String[] {"CompanyID", "JobPostGuid", "JobPostID", "StatusID", "JobName", "PostTime", "UpdateTime", "ViewCount"}) {
                row.addProperty(key, str(j, key));
            }
            row.addProperty("StatusName", STATUS[num(str(j, "StatusID"), 0)]);
            row.addProperty("FolderName", str(find("folders", "FolderID", str(j, "FolderID")), "FolderName"));
            row.addProperty("RecordCount", jobs.size());
            out.add(row);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /** companyid, JobPostList (comma-joined guids): applies the change to the company's posts the test allows -> [{JobPostGuid}], or "0". */
    private String act(Map<String, String> p, Predicate<JsonObject> allowed, Consumer<JsonObject> change) {
        JsonArray done = new JsonArray();
        for (String guid : split(p(p, "JobPostList"))) {
            JsonObject j = job(guid);
            if (j != null && str(j, "CompanyID").equals(p(p, "companyid")) && allowed.test(j)) {
                change.accept(j);
                JsonObject o = new JsonObject();
                o.addProperty("JobPostGuid", guid);
                done.add(o);
            }
        }
        return done.size() == 0 ? "0" : done.toString();
    }

    /** Re-publishes the posts not already publishing; "2" when the company has no job-posting plan. */
    private String submitJob(Map<String, String> p) {
        JsonObject plans = company(p(p, "companyid")).getAsJsonObject("ServicePlans");
        if (!plans.has("1")) {
            return "2";
        }
        String done = act(p, j -> !str(j, "StatusID").equals("1"), j -> {
            j.addProperty("StatusID", 1);
            j.addProperty("ServicePlanID", plans.get("1").getAsInt());
            j.addProperty("UpdateTime", today());
        });
        JsonArray list = done.equals("0") ? new JsonArray() : JsonParser.parseString(done).getAsJsonArray();
        JsonObject out = new JsonObject();
        out.add("Guidlist", list);
        out.addProperty("TotalFalse", split(p(p, "JobPostList")).size() - list.size());
        out.addProperty("TotaPlan", plans.get("1").getAsInt());
        return out.toString();
    }

    /** companyid, jobpostguid -> the post as JobPostInfo JSON (names, folder and code lists filled in), or "0". */
    private String getJobPostInfo(Map<String, String> p) {
        JsonObject j = job(p(p, "jobpostguid"));
        if (j == null || !str(j, "CompanyID").equals(p(p, "companyid"))) {
            return "0";
        }
        JsonObject out = j.deepCopy();
        out.remove("JobPostGuid");
        out.addProperty("JobPostGuID", str(j, "JobPostGuid"));
        out.addProperty("CompanyName", str(company(str(j, "CompanyID")), "CompanyName"));
        out.addProperty("FolderName", str(find("folders", "FolderID", str(j, "FolderID")), "FolderName"));
        JsonArray locations = new JsonArray();
        codes("location", str(j, "JobLocation_CODE"), locations);
        out.add("JobLocation_Code_List", locations);
        JsonArray functions = new JsonArray();
        for (String key : new String[] {"JobFunction_CODE1", "JobFunction_CODE2", "JobFunction_CODE3"}) {
            codes("jobFunction", str(j, key), functions);
        }
        out.add("JobFunction_Code_List", functions);
        return out.toString();
    }

    /** Adds the CodeInfo of the code table's first entry with this code (any level) to the array. */
    private void codes(String table, String code, JsonArray to) {
        JsonObject e = code.isEmpty() ? null : codeEntry(table, code);
        if (e != null) {
            to.add(e);
        }
    }

    /** companyid, jobname -> the description of a stored post whose name holds it or is held in it, the next one on each call, or "0". */
    private String getJobRequirement(Map<String, String> p) {
        List<String> texts = new ArrayList<>();
        String name = p(p, "jobname");
        for (JsonObject j : rows("jobs", j -> (str(j, "JobName").contains(name) || name.contains(str(j, "JobName"))) && !str(j, "Requirement").isEmpty())) {
            texts.add(str(j, "Requirement"));
        }
        if (texts.isEmpty()) {
            return "0";
        }
        int turn = templateTurn.merge(name, 1, Integer::sum) - 1;
        return texts.get(turn % texts.size());
    }

    /** Stores a JobPostInfo: a new post (companyId null) or the company's post JobPostGuID; FolderID 0 makes the folder FolderName. */
    private String saveJobPost(String companyId, String json) {
        JsonObject in = JsonParser.parseString(json).getAsJsonObject();
        String company = companyId == null ? str(in, "CompanyID") : companyId;
        JsonObject j = companyId == null ? new JsonObject() : job(str(in, "JobPostGuID"));
        if (company(company) == null || j == null || (companyId != null && !str(j, "CompanyID").equals(companyId))
                || str(in, "JobName").isEmpty()) {
            return "0";
        }
        if (companyId == null) {
            int id = 5000;
            for (JsonObject o : rows("jobs", o -> true)) {
                id = Math.max(id, num(str(o, "JobPostID"), 0));
            }
            j.addProperty("JobPostGuid", UUID.randomUUID().toString());
            j.addProperty("JobPostID", id + 1);
            j.addProperty("CompanyID", num(company, 0));
            j.addProperty("StatusID", num(str(in, "StatusID"), 0));
            j.addProperty("ServicePlanID", num(str(in, "ServicePlanID"), 0));
            j.addProperty("ViewCount", 0);
            list("jobs").add(j);
        }
        for (String key : EDITABLE) {
            if (in.has(key)) {
                j.add(key, in.get(key));
            }
        }
        int folderId = num(str(in, "FolderID"), -1);
        if (folderId == 0) {
            JsonObject f = folder(company, str(in, "FolderName"));
            if (f == null) {
                f = new JsonObject();
                int id = 0;
                for (JsonObject o : rows("folders", o -> true)) {
                    id = Math.max(id, num(str(o, "FolderID"), 0));
                }
                f.addProperty("FolderID", id + 1);
                f.addProperty("CompanyID", num(company, 0));
                f.addProperty("FolderName", str(in, "FolderName"));
                list("folders").add(f);
            }
            folderId = f.get("FolderID").getAsInt();
        }
        j.addProperty("FolderID", folderId);
        j.addProperty("UpdateTime", today());
        return "1";
    }

    /** companyid -> [{Code: JobPostGuid, CN: JobName}] of the company's published jobs (interview invitations), or "0". */
    private String getComJobList(Map<String, String> p) {
        return publishedJobs(p(p, "companyid"), "Code", "CN");
    }
}
