// Test/dev stand-in for the app's .NET SOAP services: the seeker's JobSeeker.asmx (resumes, applying, favourites, lists).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class JobSeeker extends Service {
    JobSeeker(StubServer server) {
        super(server, false);
        on("ResumeArgs", this::resumeArgs);
        on("ApplyJob", this::applyJob);
        on("AddCollect", this::addCollect);
        on("QueryApply", this::queryApply);
        on("QueryNotify", this::queryNotify);
        on("WhoScanResume", this::whoScanResume);
        on("LocalEmploy", this::localEmploy);
        on("Audition", this::audition);
        on("SearchJob", this::searchJob);
        on("JobDetail", this::jobDetail);
        on("ComDetail", this::comDetail);
        on("ComAllJob", this::comAllJob);
        on("QueryCollect", this::queryCollect);
        on("DelCollect", this::delCollect);
        on("BaComJobSearch", this::baComJobSearch);
        on("JoinLocal", this::joinLocal);
    }

    /** {guidKey: the job's guid, JobName, CompanyID, CompanyName} of a job (null: a job no longer stored, fields empty). */
    private JsonObject jobSummary(JsonObject job, String guidKey, String guid) {
        JsonObject o = new JsonObject();
        o.addProperty(guidKey, guid);
        o.addProperty("JobName", str(job, "JobName"));
        o.addProperty("CompanyID", num(str(job, "CompanyID"), 0));
        o.addProperty("CompanyName", str(company(str(job, "CompanyID")), "CompanyName"));
        return o;
    }

    private List<JsonObject> resumes(String accountGuid) {
        return rows("resumes", r -> str(r, "AccountGuid").equals(accountGuid));
    }

    /** accountGuid -> [{ResumeName, ResumeGuid, ResumeID, AuditStatus, ResuemType}], or "0". */
    private String resumeArgs(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonObject r : resumes(p(p, "accountGuid"))) {
            JsonObject o = new JsonObject();
            for (String key : new String[] {"ResumeName", "ResumeGuid", "ResumeID", "AuditStatus", "ResuemType"}) {
                o.add(key, r.get(key));
            }
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /** accountGuid, resumeGuid (complete, the account's), jobPostGuidStrings -> one application per job, "1"; else "0". */
    private String applyJob(Map<String, String> p) {
        String account = p(p, "accountGuid");
        JsonObject resume = find("resumes", "ResumeGuid", p(p, "resumeGuid"));
        List<String> guids = split(p(p, "jobPostGuidStrings"));
        if (resume == null || !str(resume, "AccountGuid").equals(account)
                || !str(resume.getAsJsonObject("AuditStatus"), "Code").equals("101")
                || guids.isEmpty() || guids.stream().anyMatch(g -> job(g) == null)) {
            return "0";
        }
        for (String g : guids) {
            List<JsonObject> old = rows("applications", a -> str(a, "AccountGuid").equals(account) && str(a, "JobPostGuid").equals(g));
            JsonObject a = old.isEmpty() ? new JsonObject() : old.get(0); // applying again renews the application
            a.addProperty("AccountGuid", account);
            a.addProperty("ResumeGuid", str(resume, "ResumeGuid"));
            a.add("ResumeID", resume.get("ResumeID"));
            a.addProperty("JobPostGuid", g);
            a.addProperty("Time", now());
            if (old.isEmpty()) {
                list("applications").add(a);
            }
        }
        return "1";
    }

    /** accountGuid, jobPostGuidStrings -> a favourite per job not yet favoured, "1"; "0" when a guid names no job. */
    private String addCollect(Map<String, String> p) {
        String account = p(p, "accountGuid");
        List<String> guids = split(p(p, "jobPostGuidStrings"));
        if (account.isEmpty() || guids.isEmpty() || guids.stream().anyMatch(g -> job(g) == null)) {
            return "0";
        }
        for (String g : guids) {
            if (rows("favourites", f -> str(f, "AccountGuid").equals(account) && str(f, "JobPostGuid").equals(g)).isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("Guid", UUID.randomUUID().toString());
                f.addProperty("AccountGuid", account);
                f.addProperty("JobPostGuid", g);
                f.addProperty("CreateTime", now());
                list("favourites").add(f);
            }
        }
        return "1";
    }

    /** accountGuid, PageNo, PageSize -> {jobcount, ApplyInfoList:[{JobGuid, JobName, CompanyID, CompanyName, ApplyTime}]}. */
    private String queryApply(Map<String, String> p) {
        List<JsonObject> apps = rows("applications", a -> str(a, "AccountGuid").equals(p(p, "accountGuid")));
        sortNewest(apps, "Time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : apps) {
            JsonObject o = jobSummary(job(str(a, "JobPostGuid")), "JobGuid", str(a, "JobPostGuid"));
            o.addProperty("ApplyTime", minutes(str(a, "Time")));
            out.add(o);
        }
        return page("jobcount", "ApplyInfoList", out, p);
    }

    /** accountGuid, PageNo, PageSize -> interview notices sent to the account's resumes: {count, NotifyList:[...]}. */
    private String queryNotify(Map<String, String> p) {
        Map<String, String> names = resumeNames(p(p, "accountGuid"));
        List<JsonObject> notices = rows("interviewNotices", n -> true);
        sortNewest(notices, "SendTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notices) {
            for (String guid : split(str(n, "ResumeGuid"))) {
                if (names.containsKey(guid)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("CompanyName", str(n, "CompanyName"));
                    o.addProperty("JobName", str(n, "JobPostName"));
                    o.addProperty("InterviewTime", minutes(str(n, "ToDateTime")));
                    for (String key : new String[] {"Address", "LinkMan", "Telephone", "Email", "Detail"}) {
                        o.addProperty(key, str(n, key));
                    }
                    o.addProperty("ResumeName", names.get(guid));
                    out.add(o);
                }
            }
        }
        return page("count", "NotifyList", out, p);
    }

    /** accountGuid, PageNo, PageSize -> companies that viewed the account's resumes: {count, ScanList:[...]}. */
    private String whoScanResume(Map<String, String> p) {
        Map<String, String> names = resumeNames(p(p, "accountGuid"));
        List<JsonObject> views = rows("resumeViews", v -> names.containsKey(str(v, "ResumeGuid")));
        sortNewest(views, "Time");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : views) {
            JsonObject o = new JsonObject();
            o.addProperty("CompanyName", str(company(str(v, "CompanyID")), "CompanyName"));
            o.addProperty("ResumeName", names.get(str(v, "ResumeGuid")));
            o.addProperty("ScanTime", minutes(str(v, "Time")));
            out.add(o);
        }
        return page("count", "ScanList", out, p);
    }

    private Map<String, String> resumeNames(String accountGuid) {
        Map<String, String> names = new LinkedHashMap<>();
        resumes(accountGuid).forEach(r -> names.put(str(r, "ResumeGuid"), str(r, "ResumeName")));
        return names;
    }

    /** PageNo, PageSize -> on-site sessions (one per booked date, cancelled bookings left out): {count, SessionList:[...]}. */
    private String localEmploy(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : rows("sceneBookings", b -> !str(b, "OrderStatus").equals("-1"))) {
            JsonArray jobNames = new JsonArray();
            for (JsonElement j : b.getAsJsonArray("JobPostContList")) {
                jobNames.add(str(j.getAsJsonObject(), "JobName"));
            }
            for (String date : split(str(b, "PositionDate"))) {
                JsonObject o = new JsonObject();
                o.addProperty("Date", date);
                o.addProperty("AmOrPm", str(b, "AmOrPm").equals("2") ? "下午" : "上午");
                o.addProperty("CompanyID", num(str(b, "CompanyID"), 0));
                o.addProperty("CompanyName", str(company(str(b, "CompanyID")), "CompanyName"));
                o.add("JobNames", jobNames);
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "Date")).thenComparing(o -> str(o, "AmOrPm").equals("下午"))
                .thenComparing(o -> num(str(o, "CompanyID"), 0)));
        return page("count", "SessionList", out, p);
    }

    /** PageNo, PageSize -> companies with a published part-time job: {count, AuditionList:[...]}. */
    private String audition(Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("companies")) {
            JsonObject c = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            for (JsonObject j : rows("jobs", j -> str(j, "CompanyID").equals(str(c, "CompanyID"))
                    && str(j, "StatusID").equals("1") && str(j, "JobCategory_Parttime").equals("true"))) {
                names.add(str(j, "JobName"));
            }
            if (!names.isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("company_name", str(c, "CompanyName"));
                o.addProperty("companyID", num(str(c, "CompanyID"), 0));
                o.addProperty("QQ", str(c, "QQ"));
                o.addProperty("IsOnline", str(c, "IsOnline").equals("true"));
                o.addProperty("jobinfo", String.join("、", names));
                out.add(o);
            }
        }
        return page("count", "AuditionList", out, p);
    }

    private static final String[][] DEGREES = {{"0", "不限"}, {"10", "初中"}, {"20", "高中"}, {"30", "中技"}, {"40", "中专"},
        {"50", "大专"}, {"60", "本科"}, {"70", "硕士"}, {"80", "博士"}};
    private static final String[][] SCALES = {{"10", "50人以下"}, {"20", "50-150人"}, {"30", "150-500人"},
        {"40", "500-1000人"}, {"50", "1000人以上"}};

    private static String name(String[][] table, String code) {
        for (String[] row : table) {
            if (row[0].equals(code)) {
                return row[1];
            }
        }
        return "";
    }

    /** The name of an area code, without the sub-area indent. */
    private String areaName(String code) {
        return str(codeEntry("location", code), "CN").replace("\u3000", "");
    }

    /** A filter code: "" or "0" takes all; otherwise the value must start with it (a city takes its districts). */
    private static boolean matches(String code, String... values) {
        return code.isEmpty() || code.equals("0") || Arrays.stream(values).anyMatch(v -> !v.isEmpty() && v.startsWith(code));
    }

    private static String range(String min, String max, String unit, String any) {
        return num(min, 0) == 0 && num(max, 0) == 0 ? any : min + "-" + max + unit;
    }

    /** keytype (0 all, 1 job name, 2 company), keyword, locationcode, industrycode, jobfunctioncode, pubdate (days, 0 any),
     *  PageNo, PageSize -> published jobs, newest first: {Jobcount, JobpostInfo:[...]}, or "0". */
    private String searchJob(Map<String, String> p) {
        String key = p(p, "keyword");
        String type = p(p, "keytype");
        int days = num(p(p, "pubdate"), 0);
        List<JsonObject> jobs = rows("jobs", j -> {
            JsonObject c = company(str(j, "CompanyID"));
            String job = str(j, "JobName") + " " + str(j, "Keyword");
            return str(j, "StatusID").equals("1")
                    && (key.isEmpty() || (!type.equals("2") && job.contains(key)) || (!type.equals("1") && str(c, "CompanyName").contains(key)))
                    && matches(p(p, "locationcode"), str(j, "JobLocation_CODE"))
                    && matches(p(p, "industrycode"), str(c == null ? null : c.getAsJsonObject("IndustryCodeCN"), "Code"))
                    && matches(p(p, "jobfunctioncode"), str(j, "JobFunction_CODE1"), str(j, "JobFunction_CODE2"), str(j, "JobFunction_CODE3"))
                    && (days <= 0 || str(j, "UpdateTime").compareTo(LocalDate.now().minusDays(days).toString()) >= 0);
        });
        sortNewest(jobs, "UpdateTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : jobs) {
            JsonObject o = jobSummary(j, "Guid", str(j, "JobPostGuid"));
            JsonObject location = new JsonObject();
            location.addProperty("CN", areaName(str(j, "JobLocation_CODE")));
            o.add("Location", location);
            o.addProperty("UpdateTime", str(j, "UpdateTime"));
            o.addProperty("Qeople", str(j, "RecruitCount") + "人");
            o.addProperty("Suffer", experience(j));
            o.addProperty("Degree", name(DEGREES, str(j, "EducationRequirement_CODE")));
            o.addProperty("Age", range(str(j, "MinAge"), str(j, "MaxAge"), "岁", "不限"));
            o.addProperty("Salary", range(str(j, "MinProvidedSalary"), str(j, "MaxProvidedSalary"), "元", "面议"));
            o.addProperty("Jobask", str(j, "Requirement"));
            out.add(o);
        }
        return page("Jobcount", "JobpostInfo", out, p);
    }

    private static String experience(JsonObject j) {
        return num(str(j, "MinYearsOfExperience"), 0) > 0 ? str(j, "MinYearsOfExperience") + "年以上" : "不限";
    }

    /** jobguid -> the job with its company's contact: {JobName, CompanyName, Location, ..., labtel, lablink}, or "0". */
    private String jobDetail(Map<String, String> p) {
        JsonObject j = job(p(p, "jobguid"));
        if (j == null) {
            return "0";
        }
        JsonObject c = company(str(j, "CompanyID"));
        JsonObject o = new JsonObject();
        o.addProperty("JobName", str(j, "JobName"));
        o.addProperty("CompanyName", str(c, "CompanyName"));
        o.addProperty("Location", areaName(str(j, "JobLocation_CODE")));
        o.addProperty("Qeople", str(j, "RecruitCount") + "人");
        o.addProperty("UpdateTime", str(j, "UpdateTime"));
        o.addProperty("Jobduty", str(j, "Requirement"));
        o.addProperty("Suffer", experience(j));
        o.addProperty("Degree", name(DEGREES, str(j, "EducationRequirement_CODE")));
        o.addProperty("labtel", str(c, "ContactNumber"));
        o.addProperty("lablink", str(c, "LinkMan"));
        return o.toString();
    }

    /** comid -> {Quale, Scale, Trade, Address, Intro, lablink, labtel}, or "0". */
    private String comDetail(Map<String, String> p) {
        JsonObject c = company(p(p, "comid"));
        if (c == null) {
            return "0";
        }
        JsonObject o = new JsonObject();
        o.addProperty("Quale", str(c.getAsJsonObject("CompanyTypeCodeCN"), "CN"));
        o.addProperty("Scale", name(SCALES, str(c, "EmployeeCount")));
        o.addProperty("Trade", str(c.getAsJsonObject("IndustryCodeCN"), "CN"));
        o.addProperty("Address", str(c, "Address"));
        o.addProperty("Intro", str(c, "CompanyIntroduction"));
        o.addProperty("lablink", str(c, "LinkMan"));
        o.addProperty("labtel", str(c, "ContactNumber"));
        return o.toString();
    }

    /** comid -> the company's published jobs [{JobName, Guid}], or "0". */
    private String comAllJob(Map<String, String> p) {
        return publishedJobs(p(p, "comid"), "Guid", "JobName");
    }

    /** accountGuid, PageNo, PageSize -> the account's favourites, newest first: {jobcount, FavoriteInfoList:[...]}, or "0". */
    private String queryCollect(Map<String, String> p) {
        List<JsonObject> favs = rows("favourites", f -> str(f, "AccountGuid").equals(p(p, "accountGuid")));
        sortNewest(favs, "CreateTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favs) {
            JsonObject info = jobSummary(job(str(f, "JobPostGuid")), "Guid", str(f, "JobPostGuid"));
            JsonObject o = new JsonObject();
            o.addProperty("Guid", str(f, "Guid"));
            o.addProperty("CreateTimeString", minutes(str(f, "CreateTime")));
            o.add("JobPostInfo", info);
            out.add(o);
        }
        return page("jobcount", "FavoriteInfoList", out, p);
    }

    /** accountGuid, favoriteGuid (comma-joined) -> those of the account's favourites removed (others ignored), "1";
     *  "0" when none was removed. */
    private String delCollect(Map<String, String> p) {
        List<String> guids = split(p(p, "favoriteGuid"));
        List<JsonObject> favs = rows("favourites", f -> str(f, "AccountGuid").equals(p(p, "accountGuid")) && guids.contains(str(f, "Guid")));
        favs.forEach(f -> list("favourites").remove(f));
        return favs.isEmpty() ? "0" : "1";
    }

    /**
     * locationcode ("|"-joined area codes, a city's code takes its areas; "" all), industrycode ("" all), comnamekey
     * (part of the name; "" all), PageNo, PageSize -> companies with published jobs:
     * {RecordCount, JobPostlist:[{JobLocation, CompanyName, CompanyID, CompanyIndustry, CompanyType, JobList, EmployeeCount}]}.
     */
    private String baComJobSearch(Map<String, String> p) {
        List<String> areas = List.of(p(p, "locationcode").split("\\|"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list("companies")) {
            JsonObject c = e.getAsJsonObject();
            String area = str(c.getAsJsonObject("LocationCodeCN"), "Code");
            List<JsonObject> jobs = rows("jobs", j -> str(j, "CompanyID").equals(str(c, "CompanyID")) && str(j, "StatusID").equals("1"));
            if (jobs.isEmpty() || !areas.stream().anyMatch(area::startsWith) || !str(c, "CompanyName").contains(p(p, "comnamekey"))
                    || !(p(p, "industrycode").isEmpty() || p(p, "industrycode").equals(str(c.getAsJsonObject("IndustryCodeCN"), "Code")))) {
                continue;
            }
            StringBuilder jobList = new StringBuilder(String.valueOf(jobs.size()));
            for (JsonObject j : jobs) {
                jobList.append('|').append(str(j, "JobPostGuid")).append(',').append(str(j, "JobPostID")).append(',').append(str(j, "JobName"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("JobLocation", str(c.getAsJsonObject("LocationCodeCN"), "CN"));
            o.addProperty("CompanyName", str(c, "CompanyName"));
            o.addProperty("CompanyID", num(str(c, "CompanyID"), 0));
            o.addProperty("CompanyIndustry", str(c.getAsJsonObject("IndustryCodeCN"), "CN"));
            o.addProperty("CompanyType", str(c.getAsJsonObject("CompanyTypeCodeCN"), "CN"));
            o.addProperty("JobList", jobList.toString());
            o.addProperty("EmployeeCount", str(c, "EmployeeCount"));
            out.add(o);
        }
        return page("RecordCount", "JobPostlist", out, p);
    }

    /** accountGuid, PageNo, PageSize -> the on-site sessions the account entered, newest first: {FsrCount, FreeSceneRtList:[...]}. */
    private String joinLocal(Map<String, String> p) {
        List<JsonObject> entries = rows("sceneAdmissions", a -> str(a, "AccountGuid").equals(p(p, "accountGuid")));
        sortNewest(entries, "AdmissionTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : entries) {
            String time = str(a, "AdmissionTime");
            JsonObject o = new JsonObject();
            o.addProperty("AdmissionTimeString", time.substring(0, 10));
            o.addProperty("AdmissionTimeHString", minutes(time).substring(11));
            out.add(o);
        }
        return page("FsrCount", "FreeSceneRtList", out, p);
    }
}
