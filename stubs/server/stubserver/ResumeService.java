// Test/dev stand-in for the app's .NET SOAP services: HR ResumeService.asmx (resume pools, view contact, collect, classify, interviews).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A company's 易投 pool is the resumes applied to its jobs (SourceID "0") and those it collected into a folder
 * (SourceID "1"); "resumeClasses" holds its classes of them (99 = deleted from the pool). The search pool (校招) is
 * every complete resume; the 应届毕业生/无业 pools are those of the resume's UserType "1"/"0". View contact is a row of
 * "resumeViews" (what the seeker's "who viewed my resume" reads), a collect one of "resumeCollects".
 */
class ResumeService extends Service {
    static final String[] CLASSES = {"", "已录用", "优秀", "一般", "不合格", "面试", "收藏", "未分类"};

    ResumeService(StubServer server) {
        super(server, true);
        on("GetResumeList", this::getResumeList);
        on("GetXdResumeList", p -> array(search(p, rows("resumes", r -> str(r.getAsJsonObject("AuditStatus"), "Code").equals("101"))), p));
        on("GetBaResumeList", this::getBaResumeList);
        on("GetPhotoImg", this::getPhotoImg);
        on("MoveResume", this::moveResume);
        on("SeeResume", this::seeResume);
        on("SendInterviewNotice", this::sendInterviewNotice);
    }

    /** FolderID, JobPostGuID, SourceID, ClassificationID, Viewed ("0"/""/"-1" = any), CompanyID, search, PageNo, PageSize -> [ResumeInfo] or "0". */
    private String getResumeList(Map<String, String> p) {
        String company = p(p, "CompanyID");
        List<JsonObject> pool = new ArrayList<>();
        for (JsonObject a : rows("applications", a -> str(job(str(a, "JobPostGuid")), "CompanyID").equals(company))) {
            pool.add(entry(a, "0", str(a, "JobPostGuid"), ""));
        }
        for (JsonObject c : rows("resumeCollects", c -> str(c, "CompanyID").equals(company))) {
            pool.add(entry(c, "1", "", str(c, "FolderID")));
        }
        sortNewest(pool, "Time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : search(p, pool)) {
            JsonObject row = row(find("resumes", "ResumeGuid", str(e, "ResumeGuid")), company);
            row.addProperty("SourceID", str(e, "SourceID"));
            row.addProperty("JobPostGuID", str(e, "JobPostGuid"));
            row.addProperty("jobname", str(job(str(e, "JobPostGuid")), "JobName"));
            row.addProperty("ReceiveDate", minutes(str(e, "Time")));
            row.addProperty("folderid", str(e, "FolderID"));
            if (!row.get("SeeResumetype").getAsBoolean()) { // the 易投 rows show CN_Name until the contact is viewed
                row.addProperty("CN_Name", str(row, "CN_Name_").substring(0, 1) + ("男".equals(str(row, "Gender")) ? "先生" : "女士"));
            }
            if (!str(row, "ClassificationID").equals("99") && matches(p, row, "FolderID", "folderid") && matches(p, row, "JobPostGuID", "JobPostGuID")
                    && matches(p, row, "SourceID", "SourceID") && matches(p, row, "ClassificationID", "ClassificationID") && matches(p, row, "Viewed", "Viewed")) {
                out.add(row);
            }
        }
        return page(out, p);
    }

    /** As GetXdResumeList plus userType ("1" fresh graduates, "0" unemployed) -> {"ResumeList":[ResumeInfo]} or "0". */
    private String getBaResumeList(Map<String, String> p) {
        String list = array(search(p, rows("resumes", r -> str(r, "UserType").equals(p(p, "userType")))), p);
        if (list.equals("0")) {
            return list;
        }
        JsonObject out = new JsonObject();
        out.add("ResumeList", JsonParser.parseString(list));
        return out.toString();
    }

    /** photoname, photopath -> the Base64 of the stored image, or "0". */
    private String getPhotoImg(Map<String, String> p) {
        for (JsonObject ph : rows("photos", ph -> str(ph, "PhotoName").equals(p(p, "photoname")) && str(ph, "PhotoPath").equals(p(p, "photopath")))) {
            return str(ph, "Base64");
        }
        return "0";
    }

    /** companyid, resumeguid (comma-joined), classid (1-7 a class, 99 delete from the pool) -> "1", or "0" for no resume or class. */
    private String moveResume(Map<String, String> p) {
        int classId = num(p(p, "classid"), 0);
        List<String> guids = split(p(p, "resumeguid"));
        if ((classId < 1 || classId > 7) && classId != 99 || guids.isEmpty()) {
            return "0";
        }
        for (String guid : guids) {
            if (find("resumes", "ResumeGuid", guid) == null) {
                return "0";
            }
        }
        for (String guid : guids) {
            JsonObject c = classOf(p(p, "companyid"), guid);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("CompanyID", num(p(p, "companyid"), 0));
                c.addProperty("ResumeGuid", guid);
                list("resumeClasses").add(c);
            }
            c.addProperty("ClassificationID", classId);
        }
        return "1";
    }

    /**
     * companyid, folderid (one of the company's), resumeguid (comma-joined), seetype "0" view contact -> ReturnData
     * {PlanCount: newly charged views, SucceedCount, ResumeidList}; "2" collect into the folder -> "1"; else "0".
     */
    private String seeResume(Map<String, String> p) {
        String company = p(p, "companyid");
        String type = p(p, "seetype");
        List<JsonObject> resumes = new ArrayList<>();
        for (String guid : split(p(p, "resumeguid"))) {
            JsonObject r = find("resumes", "ResumeGuid", guid);
            if (r != null) {
                resumes.add(r);
            }
        }
        boolean folderOk = !rows("folders", f -> str(f, "CompanyID").equals(company) && str(f, "FolderID").equals(p(p, "folderid"))).isEmpty();
        if (resumes.isEmpty() || !folderOk || !type.equals("0") && !type.equals("2")) {
            return "0";
        }
        int charged = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject r : resumes) {
            String guid = str(r, "ResumeGuid");
            String store = type.equals("0") ? "resumeViews" : "resumeCollects";
            if (rows(store, v -> str(v, "CompanyID").equals(company) && str(v, "ResumeGuid").equals(guid)).isEmpty()) {
                JsonObject v = new JsonObject();
                v.addProperty("CompanyID", num(company, 0));
                v.addProperty("ResumeGuid", guid);
                if (type.equals("0")) {
                    v.addProperty("SeeType", 0);
                    charged++;
                }
                v.addProperty("FolderID", num(p(p, "folderid"), 0));
                v.addProperty("Time", now());
                list(store).add(v);
            }
            JsonObject id = new JsonObject();
            id.add("ResumeID", r.get("ResumeID"));
            ids.add(id);
        }
        if (type.equals("2")) {
            return "1";
        }
        JsonObject out = new JsonObject();
        out.addProperty("PlanCount", charged);
        out.addProperty("SucceedCount", resumes.size());
        out.add("ResumeidList", ids);
        return out.toString();
    }

    /** interviewnoticemoderstring = InviteInterviewInfo JSON -> "1" once stored as the seekers' notice, "0" when a field is missing. */
    private String sendInterviewNotice(Map<String, String> p) {
        JsonObject n = JsonParser.parseString(p(p, "interviewnoticemoderstring")).getAsJsonObject();
        for (String key : new String[] {"ResumeGuid", "JobPostGuid", "ToDateTime", "Address"}) {
            if (str(n, key).isEmpty()) {
                return "0";
            }
        }
        n.addProperty("SendTime", now());
        list("interviewNotices").add(n);
        return "1";
    }

    // ---- rows ----

    private static JsonObject entry(JsonObject from, String source, String jobGuid, String folder) {
        JsonObject e = new JsonObject();
        e.addProperty("ResumeGuid", str(from, "ResumeGuid"));
        e.addProperty("SourceID", source);
        e.addProperty("JobPostGuid", jobGuid);
        e.addProperty("FolderID", folder);
        e.addProperty("Time", str(from, "Time"));
        return e;
    }

    private JsonObject classOf(String company, String guid) {
        List<JsonObject> c = rows("resumeClasses", o -> str(o, "CompanyID").equals(company) && str(o, "ResumeGuid").equals(guid));
        return c.isEmpty() ? null : c.get(0);
    }

    /** A resume as the company sees it (ResumeInfo); Viewed once it has viewed the contact. */
    private JsonObject row(JsonObject r, String company) {
        String guid = str(r, "ResumeGuid");
        JsonObject b = r.getAsJsonObject("BasicInfo");
        boolean viewed = !rows("resumeViews", v -> str(v, "CompanyID").equals(company) && str(v, "ResumeGuid").equals(guid)).isEmpty();
        String name = str(b, "CN_Name");
        String gender = str(b.getAsJsonObject("Gender"), "CN");
        JsonObject o = new JsonObject();
        for (String key : new String[] {"ResumeGuid", "ResumeID", "AccountGuid", "ResumeName", "UpdateTime", "AvailabilityDay", "PhotoName", "PhotoPath"}) {
            o.addProperty(key, str(r, key));
        }
        o.addProperty("id", str(r, "ResumeID"));
        o.addProperty("ResumeType", str(r.getAsJsonObject("ResuemType"), "Code"));
        o.addProperty("Photostatus", str(r, "PhotoName").isEmpty() ? "0" : "1");
        o.addProperty("CN_Name_", name);
        o.addProperty("CN_Name", name);
        o.addProperty("Viewed", viewed ? "True" : "False");
        o.addProperty("SeeResumetype", viewed);
        o.addProperty("Mobile", str(r.getAsJsonObject("ContactInfo"), "Mobile"));
        o.addProperty("Gender", gender);
        o.addProperty("Age", years(str(b, "Birthday")));
        o.addProperty("FirstJobTime", years(str(b, "FirstJobTime")));
        o.addProperty("EducationLevelName", str(b.getAsJsonObject("EducationLevel"), "CN"));
        o.addProperty("LocationName", str(b.getAsJsonObject("CurrentLocation"), "CN"));
        o.addProperty("CurrLocationName", str(b.getAsJsonObject("CurrentLocation"), "CN"));
        List<String> jobs = new ArrayList<>();
        if (r.has("ExpectedJobFunction")) {
            for (JsonElement code : r.getAsJsonArray("ExpectedJobFunction")) {
                jobs.add(jobFunctionName(code.getAsString()));
            }
        }
        for (int i = 0; i < 3; i++) {
            o.addProperty("ExpectdJobFunctionCode" + (i + 1), i < jobs.size() ? jobs.get(i) : "");
        }
        JsonObject c = classOf(company, guid);
        int classId = c == null ? 7 : c.get("ClassificationID").getAsInt();
        o.addProperty("ClassificationID", String.valueOf(classId));
        o.addProperty("Classification", classId == 99 ? "" : CLASSES[classId]);
        return o;
    }

    private String jobFunctionName(String code) {
        JsonObject e = codeEntry("jobFunction", code);
        return e == null ? code : str(e, "CN");
    }

    /** Whole years from a "yyyy-MM-dd" date to today ("0" when there is none). */
    private static String years(String date) {
        if (date.length() < 10) {
            return "0";
        }
        return String.valueOf(java.time.Period.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now()).getYears());
    }

    /** The given param, when set ("", "0" for folders, "-1" mean any), equals the row's key. */
    private static boolean matches(Map<String, String> p, JsonObject row, String param, String key) {
        String v = p(p, param);
        return v.isEmpty() || v.equals("-1") || param.equals("FolderID") && v.equals("0") || v.equalsIgnoreCase(str(row, key));
    }

    /** The pool entries (each with a ResumeGuid) whose resume fits ResumeGuidName and ResumeInfoString (SearchConditionModel). */
    private List<JsonObject> search(Map<String, String> p, List<JsonObject> entries) {
        String text = p(p, "ResumeInfoString");
        JsonObject s = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        String name = p(p, "ResumeGuidName");
        String key = str(s, "key");
        int gender = s.has("gender") ? s.get("gender").getAsInt() : -1;
        int days = s.has("updateDay") ? s.get("updateDay").getAsInt() : 0;
        List<String> functions = split(str(s, "expectedJobFunction").replace('|', ','));
        String location = str(s, "expectedLocation");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : entries) {
            JsonObject r = find("resumes", "ResumeGuid", str(e, "ResumeGuid"));
            JsonObject b = r.getAsJsonObject("BasicInfo");
            List<String> own = new ArrayList<>();
            if (r.has("ExpectedJobFunction")) {
                r.getAsJsonArray("ExpectedJobFunction").forEach(c -> own.add(c.getAsString()));
            }
            String jobNames = String.join(",", own.stream().map(this::jobFunctionName).toArray(String[]::new));
            boolean fits = str(r, "ResumeName").contains(name)
                    && (key.isEmpty() || str(r, "ResumeName").contains(key) || jobNames.contains(key))
                    && (gender < 0 || str(b.getAsJsonObject("Gender"), "Code").equals(String.valueOf(gender)))
                    && (days <= 0 || !LocalDateTime.parse(str(r, "UpdateTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                            .isBefore(LocalDateTime.now().minusDays(days)))
                    && (functions.isEmpty() || own.stream().anyMatch(c -> functions.stream().anyMatch(c::startsWith)))
                    && str(b.getAsJsonObject("CurrentLocation"), "Code").startsWith(location);
            if (fits) {
                out.add(e);
            }
        }
        return out;
    }

    /** Resumes as the company sees them, newest update first, one page as an array. */
    private String array(List<JsonObject> resumes, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : resumes) {
            out.add(row(r, p(p, "CompanyID")));
        }
        sortNewest(out, "UpdateTime");
        return page(out, p);
    }

    /** One page (PageNo 1-based, PageSize) as a JSON array whose rows carry totalCount, or "0" when it is empty. */
    private static String page(List<JsonObject> rows, Map<String, String> p) {
        int size = Math.max(1, num(p(p, "PageSize"), 10));
        int from = (Math.max(1, num(p(p, "PageNo"), 1)) - 1) * size;
        if (from >= rows.size()) {
            return "0";
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : rows.subList(from, Math.min(rows.size(), from + size))) {
            r.addProperty("totalCount", String.valueOf(rows.size()));
            out.add(r);
        }
        return out.toString();
    }
}
