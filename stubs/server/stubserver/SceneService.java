// Test/dev stand-in for the app's .NET SOAP services: HR SceneService.asmx (on-site recruitment bookings and history).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class SceneService extends Service {
    SceneService(StubServer server) {
        super(server, true);
        on("GetDateJoblist", this::getDateJoblist);
        on("SubmitSceneRecruitmentJoblist", this::submit);
        on("GetSceneRecruitmentHistory", this::history);
        on("CancelJobPostScene", this::cancel);
    }

    /** The company's bookings that are not cancelled. */
    private List<JsonObject> bookings(String companyId) {
        return rows("sceneBookings", b -> str(b, "CompanyID").equals(companyId) && !str(b, "OrderStatus").equals("-1"));
    }

    private Set<String> bookedDates(String companyId) {
        Set<String> dates = new HashSet<>();
        bookings(companyId).forEach(b -> dates.addAll(split(str(b, "PositionDate"))));
        return dates;
    }

    /** companyid, customerServiceid, jobpostid (comma-joined JobPostIDs) -> {DateList, JobList} (SubmitSceneViewData), or "0". */
    private String getDateJoblist(Map<String, String> p) {
        String companyId = p(p, "companyid");
        JsonArray jobs = new JsonArray();
        for (String id : split(p(p, "jobpostid"))) {
            JsonObject j = find("jobs", "JobPostID", id);
            if (j != null && str(j, "CompanyID").equals(companyId)) {
                JsonObject o = new JsonObject();
                o.addProperty("JobGuid", str(j, "JobPostGuid"));
                o.addProperty("JobName", str(j, "JobName"));
                o.addProperty("JobCont", str(j, "Requirement"));
                o.addProperty("Order", jobs.size() + 1);
                jobs.add(o);
            }
        }
        if (company(companyId) == null || jobs.size() == 0) {
            return "0";
        }
        Set<String> booked = bookedDates(companyId);
        JsonArray dates = new JsonArray();
        for (JsonElement e : list("sceneDates")) {
            String date = str(e.getAsJsonObject(), "Date");
            boolean dayOff = str(e.getAsJsonObject(), "IsDayOff").equals("true");
            LocalDate d = LocalDate.parse(date);
            JsonObject o = new JsonObject();
            o.addProperty("Date", date);
            o.addProperty("DateName", String.format("%02d月%02d日", d.getMonthValue(), d.getDayOfMonth()));
            o.addProperty("IsOperate", !dayOff && !booked.contains(date));
            o.addProperty("IsDayOff", dayOff);
            o.addProperty("Msg", booked.contains(date) ? "已定" : dayOff ? "休息" : "星期" + d.getDayOfWeek().getValue());
            dates.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("DateList", dates);
        out.add("JobList", jobs);
        return out.toString();
    }

    /** scenerecruitment (SubmitSceneData JSON) -> a new booking; the reply is the text the app shows. */
    private String submit(Map<String, String> p) {
        JsonObject s = JsonParser.parseString(p(p, "scenerecruitment")).getAsJsonObject();
        String companyId = str(s, "CompanyID");
        List<String> dates = split(str(s, "PositionDate"));
        JsonArray jobs = s.has("JobPostList") && s.get("JobPostList").isJsonArray() ? s.getAsJsonArray("JobPostList") : new JsonArray();
        Set<String> booked = bookedDates(companyId);
        if (company(companyId) == null || dates.isEmpty() || jobs.size() == 0) {
            return "提交失败，请选择日期和职位";
        }
        for (String date : dates) {
            JsonObject d = find("sceneDates", "Date", date);
            if (d == null || str(d, "IsDayOff").equals("true") || booked.contains(date)) {
                return "提交失败，" + date + "不可预订";
            }
        }
        int id = 0;
        for (JsonElement e : list("sceneBookings")) {
            id = Math.max(id, num(str(e.getAsJsonObject(), "SceneID"), 0));
        }
        JsonObject b = new JsonObject();
        b.addProperty("SceneID", id + 1);
        b.addProperty("CompanyID", num(companyId, 0));
        b.addProperty("CreateDate", LocalDate.now().toString());
        b.addProperty("PositionDate", String.join(",", dates));
        b.addProperty("AmOrPm", num(str(s, "AmOrPm"), 0));
        b.addProperty("OrderStatus", 0);
        b.addProperty("OrderStatusName", "已订位");
        b.addProperty("EmailAddr", str(s, "EmailAddr"));
        b.add("JobPostContList", jobs);
        list("sceneBookings").add(b);
        return "提交成功，已预订" + dates.size() + "天";
    }

    /** companyid, PageNo, PageSize -> one page of the company's bookings, newest first (SceneLocationHistory array), or "0". */
    private String history(Map<String, String> p) {
        List<JsonObject> all = rows("sceneBookings", b -> str(b, "CompanyID").equals(p(p, "companyid")));
        sortNewest(all, "CreateDate");
        int size = Math.max(1, num(p(p, "PageSize"), 10));
        int from = (Math.max(1, num(p(p, "PageNo"), 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (JsonObject b : all.subList(Math.min(from, all.size()), Math.min(all.size(), from + size))) {
            JsonObject o = b.deepCopy();
            o.addProperty("AmOrPm", str(b, "AmOrPm").equals("2") ? "下午" : "上午");
            o.addProperty("totalCount", all.size());
            out.add(o);
        }
        return out.size() == 0 ? "0" : out.toString();
    }

    /** companyid, sceneid -> "1" when the company's booking was cancellable (OrderStatus 0) and is now cancelled; else "0". */
    private String cancel(Map<String, String> p) {
        JsonObject b = find("sceneBookings", "SceneID", p(p, "sceneid"));
        if (b == null || !str(b, "CompanyID").equals(p(p, "companyid")) || !str(b, "OrderStatus").equals("0")) {
            return "0";
        }
        b.addProperty("OrderStatus", -1);
        b.addProperty("OrderStatusName", "订位已取消");
        return "1";
    }
}
