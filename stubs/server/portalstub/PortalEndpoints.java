// A stand-in for the school portal's web service, for tests and the start: the answers of every
// endpoint the app calls, read from and written to PortalServer's in-memory tables.
package portalstub;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static portalstub.PortalServer.amount;
import static portalstub.PortalServer.day;
import static portalstub.PortalServer.delete;
import static portalstub.PortalServer.find;
import static portalstub.PortalServer.matches;
import static portalstub.PortalServer.nextId;
import static portalstub.PortalServer.now;
import static portalstub.PortalServer.num;
import static portalstub.PortalServer.pick;
import static portalstub.PortalServer.same;
import static portalstub.PortalServer.save;
import static portalstub.PortalServer.str;
import static portalstub.PortalServer.table;

final class PortalEndpoints {

    interface Handler {
        Object on(PortalServer.Req r);
    }

    private static final Map<String, Handler> HANDLERS = new HashMap<>();

    private static final String[] COMPANY_INTS = {"CmpID", "AutoAttendance", "ClassAttendance", "LectureAttendance",
            "Timetable", "Test", "Leave", "Homework", "Fees", "Exam", "Classwork", "Chat", "News", "VideoGallery",
            "Notice", "PhotoGallery"};

    static boolean has(String name) {
        return HANDLERS.containsKey(name);
    }

    static Object call(PortalServer.Req r) {
        PortalServer.files().putAll(r.files);
        return HANDLERS.get(r.name).on(r);
    }

    // ---- answers ----

    static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", 1);
        m.put("Message", message);
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", 0);
        m.put("Message", message);
        return m;
    }

    /** {Success, Message, key: items}; an empty list is Success 0 with the given message, the list still present. */
    static Map<String, Object> list(String key, List<?> items, String emptyMessage) {
        Map<String, Object> m = items.isEmpty() ? fail(emptyMessage) : ok("Success");
        m.put(key, items);
        return m;
    }

    /** Copies keys of a row: "Key", "Key:i" (as int), "Key=Src1|Src2" (first non-empty source). */
    static Map<String, Object> o(Map<String, ?> row, String... specs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String spec : specs) {
            boolean isInt = spec.endsWith(":i");
            String s = isInt ? spec.substring(0, spec.length() - 2) : spec;
            int eq = s.indexOf('=');
            String key = eq > 0 ? s.substring(0, eq) : s;
            String v = pick(row, (eq > 0 ? s.substring(eq + 1) : s).split("\\|"));
            m.put(key, isInt ? (Object) num(v) : v);
        }
        return m;
    }

    static boolean cmp(Map<String, Object> row, String cmpid) {
        return cmpid == null || cmpid.isEmpty() || same(str(row.get("CmpID")), cmpid);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object o) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (o instanceof List) {
            for (Object x : (List<Object>) o) {
                if (x instanceof Map) {
                    out.add((Map<String, Object>) x);
                }
            }
        }
        return out;
    }

    static Map<String, Object> member(Object memId) {
        Map<String, Object> m = find("Member", "Mem_ID", str(memId));
        return m == null ? new LinkedHashMap<String, Object>() : m;
    }

    static Map<String, Object> company(String cmpid) {
        Map<String, Object> c = find("Company", "CmpID", cmpid);
        return c == null ? new LinkedHashMap<String, Object>() : c;
    }

    static List<Map<String, Object>> members(String cmpid, String std, String division) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : table("Member")) {
            if (cmp(m, cmpid) && matches(std, pick(m, "Std")) && matches(division, pick(m, "Division"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingInt(m -> num(m.get("RollNo"))));
        return out;
    }

    static String money(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static void queueSms(String cmpid, Map<String, Object> member, String text) {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("SMSID", nextId("SMSQueue", "SMSID"));
        sms.put("CmpID", cmpid);
        sms.put("MemID", pick(member, "Mem_ID"));
        sms.put("Mobile", pick(member, "Mobile1"));
        sms.put("Message", text);
        table("SMSQueue").add(sms);
    }

    private static void on(String name, Handler h) {
        HANDLERS.put(name, h);
    }

    /** A list table with Save{X} (id 0 = new) and Delete{X}/{id}. */
    private static void crud(final String saveName, String deleteName, final String table, final String idKey,
                             final String label) {
        if (saveName != null) {
            on(saveName, r -> {
                Map<String, Object> b = r.body();
                boolean isNew = num(b.get(idKey)) == 0 || find(table, idKey, str(b.get(idKey))) == null;
                save(table, idKey, b);
                return ok(label + (isNew ? " Added Successfully" : " Updated Successfully"));
            });
        }
        on(deleteName, r -> delete(table, idKey, r.arg(0))
                ? ok(label + " Deleted Successfully") : fail(label + " Not Found"));
    }

    private static Handler lister(final String table, final String key, final String empty, final String... specs) {
        return r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> row : table(table)) {
                if (cmp(row, r.arg(0))) {
                    items.add(o(row, specs));
                }
            }
            return list(key, items, empty);
        };
    }

    static {
        // ---- login, company, admins, public notice ----
        on("GetAdminLogin", r -> {
            for (Map<String, Object> a : table("Admin")) {
                if (cmp(a, r.arg(0)) && same(pick(a, "Mobile1"), r.q("mobile"))) {
                    if (!pick(a, "Password").equals(str(r.q("password")))) {
                        return fail("Password Incorrect");
                    }
                    Map<String, Object> admin = o(a, "AdminID:i", "CmpID:i", "Name", "Photo", "Password", "Email",
                            "Mobile1", "DealerType", "Type");
                    admin.put("cmp_logo", pick(company(pick(a, "CmpID")), "cmp_logo"));
                    List<Object> l = new ArrayList<>();
                    l.add(admin);
                    return list("Admin", l, "");
                }
            }
            return fail("Mobile Number Not Registered");
        });
        on("GetAdminCompany", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : table("Company")) {
                if (cmp(c, r.arg(0))) {
                    Map<String, Object> m = new LinkedHashMap<>(c);
                    m.remove("SMSBalance");
                    for (String k : COMPANY_INTS) {
                        m.put(k, num(c.get(k)));
                    }
                    items.add(m);
                }
            }
            return list("Company", items, "Company Not Found");
        });
        on("GetAdmin", lister("Admin", "Admin", "Admin Not Found",
                "AdminID:i", "CmpID:i", "Name", "Photo", "Email", "Mobile1", "Type"));
        on("GetPublicNotice", r -> {
            String cmpid = r.exchange.getRequestHeaders().getFirst("cmpid");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> n : table("PublicNotice")) {
                if (cmp(n, cmpid)) {
                    items.add(o(n, "PIID:i", "CmpID:i", "Date", "Message", "Photo", "WebLink", "ExpiryDate"));
                }
            }
            return list("PublicNotice", items, "No Notice Found");
        });

        // ---- class settings ----
        on("GetStandards", lister("Standard", "Standard", "No Standard Found", "StdID:i", "Std"));
        crud("SaveStandard", "DeleteStandard", "Standard", "StdID", "Standard");
        on("GetDivisions", lister("Division", "Division", "No Division Found", "DivisionID:i", "DivName"));
        crud("SaveDivision", "DeleteDivision", "Division", "DivisionID", "Division");
        on("GetSubjects", lister("Subject", "Subject", "No Subject Found", "SubjectID:i", "SubjectName"));
        crud("SaveSubject", "DeleteSubject", "Subject", "SubjectID", "Subject");
        on("GetFaculties", lister("Faculty", "Faculty", "No Faculty Found", "FacultyID:i", "FacultyName"));
        crud("SaveFaculty", "DeleteFaculty", "Faculty", "FacultyID", "Faculty");
        on("GetRounds", lister("Round", "Round", "No Round Found", "RoundID:i", "RoundName"));
        crud("SaveRound", "DeleteRound", "Round", "RoundID", "Round");
        on("GetTemplates", lister("Template", "Template", "No Template Found", "TempID:i", "TempType",
                "TemplateDetails"));
        crud("SaveTemplate", "DeleteTemplate", "Template", "TempID", "Template");
        on("GetStdDivisions", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> s : table("Standard")) {
                for (Map<String, Object> d : table("Division")) {
                    if (cmp(s, r.arg(0)) && cmp(d, r.arg(0))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("Standard", pick(s, "Std"));
                        m.put("Division", pick(d, "DivName"));
                        m.put("TotalMember", members(r.arg(0), pick(s, "Std"), pick(d, "DivName")).size());
                        items.add(m);
                    }
                }
            }
            return list("StdDivision", items, "No Class Found");
        });

        // ---- members ----
        on("member_upload.php", r -> {
            Map<String, Object> f = r.fields;
            String id = pick(f, "memberId");
            boolean isNew = num(id) == 0 || find("Member", "Mem_ID", id) == null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Mem_ID", id);
            m.put("CmpID", pick(f, "companyId"));
            m.put("Name", pick(f, "memberName"));
            for (String k : new String[]{"AdmissionDate", "GRNo", "RollNo", "Gender", "Std", "Division", "DOB",
                    "Address", "Mobile1", "Mobile2", "Mobile3", "Email"}) {
                m.put(k, str(f.get(k)));
            }
            m.put("AdminID", pick(f, "Admin_ID"));
            String img = str(f.get("img"));
            if (r.files.containsKey(img)) {
                m.put("PhotoFile", img);
                m.put("Photo", Base64.getEncoder().encodeToString(r.files.get(img)));
            } else if (isNew) {
                m.put("Photo", "");
            }
            if (isNew) {
                m.put("Status", "1");
            }
            save("Member", "Mem_ID", m);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("Success", true);
            res.put("Message", isNew ? "Member Added Successfully" : "Member Updated Successfully");
            return res;
        });
        on("GetSearchMember", r -> {
            Map<String, Object> c = company(r.arg(0));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : members(r.arg(0), r.q("std"), r.q("division"))) {
                Map<String, Object> x = o(m, "Mem_ID:i", "Name", "Address", "Email", "Mobile1", "Mobile2", "Mobile3",
                        "DOB", "AdmissionDate", "GRNo:i", "RollNo:i", "Std", "Division", "Photo", "Gender");
                // The edit screen reads the gender as a code: "0" for Male, "1" for Female.
                x.put("Gender", pick(m, "Gender").replace("Female", "1").replace("Male", "0"));
                x.put("Cmp_Key", pick(c, "Cmp_Key"));
                x.put("Cmp_Name", pick(c, "Name"));
                items.add(x);
            }
            return list("MemberList", items, "No Member Found");
        });
        on("GetMemberList", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : members(r.arg(0), r.q("std"), r.q("division"))) {
                if (matches(r.q("status"), pick(m, "Status"))) {
                    items.add(o(m, "Mem_ID:i", "GRNo", "Name", "RollNo"));
                }
            }
            return list("MemberList", items, "No Member Found");
        });

        // ---- attendance ----
        on("GetAttendnaceDetails", r -> {
            String cmpid = r.q("cmpid");
            Map<String, Object> att = null;
            for (Map<String, Object> a : table("Attendance")) {
                if (cmp(a, cmpid) && day(pick(a, "AttDate")) == day(r.arg(0)) && same(pick(a, "Std"), r.q("std"))
                        && same(pick(a, "Division"), r.q("division")) && same(pick(a, "Lacture"), r.q("lacture"))
                        && matches(r.q("subject"), pick(a, "Subject")) && matches(r.q("faculty"), pick(a, "Faculty"))) {
                    att = a;
                }
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> m : members(cmpid, r.q("std"), r.q("division"))) {
                Map<String, Object> d = new LinkedHashMap<>();
                if (att != null) {
                    for (Map<String, Object> x : rows(att.get("AttendnaceDetails"))) {
                        if (same(pick(x, "MemID"), pick(m, "Mem_ID"))) {
                            d = x;
                        }
                    }
                }
                Map<String, Object> item = o(m, "GRNo", "Name", "Photo", "RollNo");
                item.put("MemID", num(m.get("Mem_ID")));
                item.put("AttDID", num(d.get("AttDID")));
                item.put("AttID", att == null ? 0 : num(att.get("AttID")));
                item.put("Status", pick(d, "Status"));
                items.add(item);
            }
            Map<String, Object> res = list("AttendanceDetailMember", items, "No Member Found");
            res.put("Faculty", att == null ? str(r.q("faculty")) : pick(att, "Faculty"));
            res.put("Subject", att == null ? str(r.q("subject")) : pick(att, "Subject"));
            return res;
        });
        on("SaveAttendnace", r -> {
            saveWithDetails(r.body(), "Attendance", "AttID", "AttendnaceDetails", "AttDID");
            return ok("Attendance Saved Successfully");
        });
        on("SaveSMSAttendnace", r -> {
            Map<String, Object> a = saveWithDetails(r.body(), "Attendance", "AttID", "AttendnaceDetails", "AttDID");
            for (Map<String, Object> d : rows(a.get("AttendnaceDetails"))) {
                Map<String, Object> m = member(d.get("MemID"));
                queueSms(pick(a, "CmpID"), m, "Attendance " + pick(a, "AttDate") + ": " + pick(m, "Name") + " - "
                        + pick(d, "Status"));
            }
            return ok("Attendance Saved Successfully");
        });

        // ---- tests and exams ----
        on("SaveTest", r -> {
            saveWithDetails(r.body(), "Test", "TestID", "TestDetails", "TestDID");
            return ok("Test Saved Successfully");
        });
        on("SaveSMSTest", r -> {
            Map<String, Object> t = saveWithDetails(r.body(), "Test", "TestID", "TestDetails", "TestDID");
            t.put("SMS", "1");
            for (Map<String, Object> d : rows(t.get("TestDetails"))) {
                Map<String, Object> m = member(d.get("MemID"));
                queueSms(pick(t, "CmpID"), m, pick(m, "Name") + " " + pick(t, "Subject") + " test " + pick(t, "TestDate")
                        + ": " + pick(d, "Marks") + "/" + pick(t, "TotalMarks") + " " + pick(d, "Status"));
            }
            return ok("Test Saved Successfully");
        });
        crud(null, "DeleteTest", "Test", "TestID", "Test");
        on("GetSearchTest", r -> {
            int month = day(r.q("date")) / 100;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> t : table("Test")) {
                if (cmp(t, r.arg(0)) && matches(r.q("std"), pick(t, "Std"))
                        && matches(r.q("division"), pick(t, "Division")) && matches(r.q("round"), pick(t, "Round"))
                        && matches(r.q("faculty"), pick(t, "Faculty")) && matches(r.q("subject"), pick(t, "Subject"))
                        && (month <= 0 || day(pick(t, "TestDate")) / 100 == month)) {
                    items.add(o(t, "TestID:i", "Std", "Division", "TestDate", "Round", "Subject", "TotalMarks",
                            "PassMarks"));
                }
            }
            return list("Test", items, "No Test Found");
        });
        on("GetTestDetails", r -> {
            Map<String, Object> t = find("Test", "TestID", r.arg(0));
            List<Object> items = new ArrayList<>();
            if (t != null) {
                for (Map<String, Object> d : rows(t.get("TestDetails"))) {
                    Map<String, Object> item = o(member(d.get("MemID")), "Name", "Photo", "RollNo:i", "GRNo:i");
                    item.put("TestDID", num(d.get("TestDID")));
                    item.put("TestID", num(t.get("TestID")));
                    item.put("MemID", num(d.get("MemID")));
                    item.put("Status", pick(d, "Status"));
                    item.put("Marks", pick(d, "Marks"));
                    items.add(item);
                }
            } else {
                for (Map<String, Object> m : members(r.q("cmpid"), r.q("std"), r.q("division"))) {
                    Map<String, Object> item = o(m, "Name", "Photo", "RollNo:i", "GRNo:i");
                    item.put("TestDID", 0);
                    item.put("TestID", 0);
                    item.put("MemID", num(m.get("Mem_ID")));
                    item.put("Status", "");
                    item.put("Marks", "");
                    items.add(item);
                }
            }
            return list("TestDetailMember", items, "No Member Found");
        });
        crud("SaveExam", "DeleteExam", "Exam", "ExamID", "Exam");
        on("GetExams", r -> {
            int month = num(r.q("Months"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> e : table("Exam")) {
                if (cmp(e, r.arg(0)) && matches(r.q("std"), pick(e, "Std"))
                        && matches(r.q("division"), pick(e, "Division"))
                        && (month == 0 || day(pick(e, "Date")) / 100 % 100 == month)) {
                    items.add(o(e, "ExamID:i", "Date", "Time", "Std", "Division", "Remarks", "Subject", "Type",
                            "AdminID:i", "ModifyDate"));
                }
            }
            return list("Exam", items, "No Exam Found");
        });

        // ---- timetable ----
        crud("SaveTimetable", "DeleteTimetable", "TimeTable", "TimeID", "Timetable");
        on("GetSearchTimetable", r -> {
            int d = day(r.q("date"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> t : table("TimeTable")) {
                int from = day(pick(t, "FromDate"));
                int to = day(pick(t, "ToDate"));
                boolean inDate = d <= 0 || from <= 0 || (from <= d && d <= (to > 0 ? to : from)
                        && (pick(t, "Days").isEmpty() || pick(t, "Days").contains(weekday(d))));
                if (cmp(t, r.arg(0)) && inDate && matches(r.q("std"), pick(t, "Std"))
                        && matches(r.q("division"), pick(t, "Division")) && matches(r.q("time"), pick(t, "Time"))
                        && matches(r.q("subject"), pick(t, "Subject")) && matches(r.q("faculty"), pick(t, "Faculty"))
                        && matches(r.q("type"), pick(t, "Type"))) {
                    items.add(o(t, "TimeID:i", "Time", "Subject", "Type", "Faculty", "Remarks", "Std", "Division",
                            "FromDate", "ToDate"));
                }
            }
            return list("TimeTable", items, "No Timetable Found");
        });

        // ---- leave ----
        on("GetSearchLeave", r -> {
            int from = day(r.q("fromdate"));
            int to = day(r.q("todate"));
            String name = str(r.q("name")).trim().toLowerCase();
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> l : table("Leave")) {
                Map<String, Object> m = member(l.get("MemID"));
                if (cmp(l, r.arg(0)) && matches(r.q("std"), pick(m, "Std"))
                        && matches(r.q("division"), pick(m, "Division"))
                        && pick(m, "Name").toLowerCase().contains(name) && matches(r.q("status"), pick(l, "Status"))
                        && (from <= 0 || day(pick(l, "LeaveTo", "LeaveFrom")) >= from)
                        && (to <= 0 || day(pick(l, "LeaveFrom")) <= to)) {
                    Map<String, Object> item = o(m, "Name", "Photo", "RollNo:i", "GRNo:i");
                    item.putAll(o(l, "LeaveID:i", "MemID:i", "LeaveFrom", "LeaveTo", "Reasons", "Status:i", "Remarks"));
                    items.add(item);
                }
            }
            return list("Leave", items, "No Leave Found");
        });
        on("SaveLeave", r -> {
            Map<String, Object> l = find("Leave", "LeaveID", r.arg(0));
            if (l == null) {
                return fail("Leave Not Found");
            }
            l.put("Status", str(r.q("status")));
            l.put("AdminID", str(r.q("adminid")));
            l.put("ModifyDate", str(r.q("modifydate")));
            int s = num(r.q("status"));
            return ok(s == 1 ? "Leave Approved" : s == 2 ? "Leave Disapproved" : "Leave Updated");
        });

        // ---- notices and replies ----
        // The document gallery (PdfGalleryActivity) uploads through the same script, marked Type "pdf_gallery".
        on("notice_upload.php", r -> "pdf_gallery".equals(r.fields.get("Type")) ? savePdfGallery(r.fields)
                : saveNotice(r.body(), false));
        on("SaveNotice", r -> saveNotice(r.body(), true));
        crud(null, "DeleteNotice", "Notice", "NoticeID", "Notice");
        on("GetSearchNotice", r -> {
            int from = day(r.q("fromdate"));
            int to = day(r.q("todate"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> n : table("Notice")) {
                int d = day(pick(n, "NoticeDate"));
                if (cmp(n, r.arg(0)) && (from <= 0 || d >= from) && (to <= 0 || d <= to)
                        && matches(r.q("std"), pick(n, "Std")) && matches(r.q("division"), pick(n, "Division"))) {
                    items.add(o(n, "NoticeID:i", "NoticeType", "NoticeMsg", "Std", "Division"));
                }
            }
            return list("Notice", items, "No Notice Found");
        });
        on("reply_notice_upload.php", r -> {
            Map<String, Object> f = r.body();
            Map<String, Object> reply = new LinkedHashMap<>(f);
            reply.put("ReplyID", "0");
            reply.put("NoticeMsg", pick(f, "ReplyMsg"));
            reply.put("NoticeDate", pick(f, "ReplyDate").isEmpty() ? now() : pick(f, "ReplyDate"));
            // The admin's answer; a parent's reply (ReplyStatus 1) comes from the parents' app.
            reply.put("ReplyStatus", "0");
            save("Reply", "ReplyID", reply);
            return ok("Reply Sent Successfully");
        });
        on("GetReplyMember", r -> {
            int from = day(r.q("fromdate"));
            int to = day(r.q("todate"));
            Map<String, Map<String, Object>> byMember = new LinkedHashMap<>();
            for (Map<String, Object> x : table("Reply")) {
                Map<String, Object> m = member(x.get("MemID"));
                int d = day(pick(x, "NoticeDate"));
                if (cmp(x, r.arg(0)) && num(x.get("ReplyStatus")) == 1 && (from <= 0 || d >= from)
                        && (to <= 0 || d <= to) && matches(r.q("std"), pick(m, "Std"))
                        && matches(r.q("division"), pick(m, "Division"))) {
                    Map<String, Object> item = byMember.get(pick(x, "MemID"));
                    if (item == null) {
                        item = o(m, "Name", "Photo", "GRNo:i", "RollNo:i", "Std", "Division");
                        item.put("MemID", num(x.get("MemID")));
                        item.put("ReplyCount", 0);
                        byMember.put(pick(x, "MemID"), item);
                    }
                    item.put("ReplyCount", (Integer) item.get("ReplyCount") + 1);
                }
            }
            return list("ReplyMember", new ArrayList<Object>(byMember.values()), "No Reply Found");
        });
        on("GetReplyList", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> x : table("Reply")) {
                if (same(pick(x, "MemID"), r.arg(0))) {
                    found.add(x);
                }
            }
            found.sort(Comparator.comparing(x -> pick(x, "NoticeDate")));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> x : found) {
                items.add(o(x, "NoticeID=NoticeID|ReplyID:i", "NoticeType:i", "NoticeMsg", "NoticeDate",
                        "ReplyStatus:i"));
            }
            return list("Notice", items, "No Message Found");
        });

        // ---- SMS ----
        on("GetSMSCounter", r -> {
            int n = 0;
            for (Map<String, Object> s : table("SMSQueue")) {
                if (cmp(s, r.arg(0))) {
                    n++;
                }
            }
            Map<String, Object> res = ok("Success");
            res.put("Count", n);
            return res;
        });
        on("GetSMSBalance", r -> {
            Map<String, Object> c = find("Company", "CmpID", r.arg(0));
            Map<String, Object> res = c == null ? fail("Company Not Found") : ok("Success");
            res.put("Count", c == null ? 0 : num(c.get("SMSBalance")));
            return res;
        });
        on("SendSMS", r -> {
            Map<String, Object> c = find("Company", "CmpID", r.arg(0));
            int n = 0;
            for (Map<String, Object> s : table("SMSQueue")) {
                if (cmp(s, r.arg(0))) {
                    n++;
                }
            }
            if (c == null || n == 0) {
                return fail("No SMS Pending");
            }
            if (num(c.get("SMSBalance")) < n) {
                return fail("Insufficient SMS Balance");
            }
            table("SMSQueue").removeIf(s -> cmp(s, r.arg(0)));
            c.put("SMSBalance", String.valueOf(num(c.get("SMSBalance")) - n));
            return ok(n + " SMS Sent Successfully");
        });

        // ---- galleries ----
        on("SaveVideoGallary", r -> {
            Map<String, Object> b = r.body();
            boolean isNew = num(b.get("ID")) == 0;
            save("Video", "ID", b);
            return ok(isNew ? "Video Added Successfully" : "Video Updated Successfully");
        });
        crud(null, "DeleteVideo", "Video", "ID", "Video");
        on("GetVideoGallary", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> v : table("Video")) {
                if (cmp(v, r.arg(0)) && matches(r.q("std"), pick(v, "Std"))
                        && matches(r.q("division"), pick(v, "Division"))) {
                    items.add(o(v, "ID:i", "Title", "Subject", "FileName"));
                }
            }
            return list("FileList", items, "No Video Found");
        });
        on("SavePhotoGallary", r -> {
            Map<String, Object> b = r.body();
            b.put("ID", "0");
            List<Object> names = new ArrayList<>();
            List<Map<String, Object>> files = rows(b.remove("base64Files"));
            Map<String, Object> g = save("PhotoGallery", "ID", b);
            int i = 0;
            for (Map<String, Object> f : files) {
                for (Map.Entry<String, Object> e : f.entrySet()) {
                    if (e.getKey().startsWith("base64File")) {
                        String ext = pick(f, "File" + e.getKey().substring(10) + "Ext");
                        String name = "gallery_" + g.get("ID") + "_" + (++i) + "." + (ext.isEmpty() ? "jpg" : ext);
                        PortalServer.files().put(name, Base64.getMimeDecoder().decode(str(e.getValue())));
                        names.add(name);
                    }
                }
            }
            g.put("Files", names);
            // The photo gallery screen counts "0" as done (PhotosGalleryActivity.completeTask).
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("Success", "0");
            res.put("Message", "Photo Gallery Saved Successfully");
            res.put("ID", str(g.get("ID")));
            return res;
        });

        // ---- fees ----
        crud("SaveFees", "DeleteFees", "Fees", "FeesID", "Fees");
        on("SaveBulkFee", r -> {
            List<Map<String, Object>> fees = new ArrayList<>();
            Map<String, Object> common = new LinkedHashMap<>();
            if (r.json != null && r.json.isJsonArray()) {
                fees.addAll(rows(PortalServer.toValue(r.json)));
            } else {
                for (Map.Entry<String, Object> e : r.body().entrySet()) {
                    if (e.getValue() instanceof List) {
                        fees.addAll(rows(e.getValue()));
                    } else {
                        common.put(e.getKey(), e.getValue());
                    }
                }
            }
            if (fees.isEmpty()) {
                fees.add(new LinkedHashMap<String, Object>());
            }
            for (Map<String, Object> f : fees) {
                Map<String, Object> row = new LinkedHashMap<>(common);
                row.putAll(f);
                row.put("FeesID", "0");
                save("Fees", "FeesID", row);
            }
            return ok(fees.size() + " Fees Saved Successfully");
        });
        on("GetSearchFees", r -> {
            String type = r.q("feestype", "FeesType");
            int d = day(r.q("date"));
            String name = str(r.q("name")).trim().toLowerCase();
            double charges = 0;
            double receipts = 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> f : table("Fees")) {
                Map<String, Object> m = member(f.get("MemID"));
                if (cmp(f, r.arg(0)) && matches(r.q("std"), pick(m, "Std"))
                        && matches(r.q("division"), pick(m, "Division")) && pick(m, "Name").toLowerCase().contains(name)
                        && matches(r.q("amount"), pick(f, "FeesAmount"))
                        && matches(r.q("paymentmode"), pick(f, "PaymentMode"))
                        && (d <= 0 || day(pick(f, "FeesDate")) == d)) {
                    if (num(f.get("FeesType")) == 1) {
                        receipts += amount(f.get("FeesAmount"));
                    } else {
                        charges += amount(f.get("FeesAmount"));
                    }
                    if (type == null || type.isEmpty() || same(type, pick(f, "FeesType"))) {
                        Map<String, Object> item = o(m, "Name", "Std", "Division", "RollNo", "GRNo:i", "Photo");
                        item.putAll(o(f, "FeesID:i", "MemID:i", "FeesType:i", "FeesAmount", "FeesDate", "PaymentMode",
                                "Remarks"));
                        items.add(item);
                    }
                }
            }
            Map<String, Object> res = list("FeesList", items, "No Fees Found");
            res.put("Charges", money(charges));
            res.put("Receipt", money(receipts));
            return res;
        });
        on("GetFees", r -> {
            double charges = 0;
            double receipts = 0;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> f : table("Fees")) {
                if (same(pick(f, "MemID"), r.arg(0))) {
                    if (num(f.get("FeesType")) == 1) {
                        receipts += amount(f.get("FeesAmount"));
                    } else {
                        charges += amount(f.get("FeesAmount"));
                    }
                    items.add(o(f, "Fees_Amount=FeesAmount", "Fees_Date=FeesDate", "Fees_Type=FeesType",
                            "PaymentMode", "Remarks"));
                }
            }
            Map<String, Object> res = list("StudFee", items, "No Fees Found");
            res.put("Credit", money(charges));
            res.put("Debit", money(charges - receipts));
            return res;
        });
    }

    /** The week day of a yyyymmdd date as the timetable's Days name it (Mon ... Sun). */
    static String weekday(int d) {
        return java.time.LocalDate.of(d / 10000, d / 100 % 100, d % 100).getDayOfWeek()
                .getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.US);
    }

    /** Saves a row whose list of detail rows each get their own id and the parent id. */
    private static Map<String, Object> saveWithDetails(Map<String, Object> b, String table, String idKey,
                                                       String detailsKey, String detailIdKey) {
        Map<String, Object> row = save(table, idKey, b);
        int max = 0;
        for (Map<String, Object> t : table(table)) {
            for (Map<String, Object> d : rows(t.get(detailsKey))) {
                max = Math.max(max, num(d.get(detailIdKey)));
            }
        }
        for (Map<String, Object> d : rows(row.get(detailsKey))) {
            if (num(d.get(detailIdKey)) == 0) {
                d.put(detailIdKey, String.valueOf(++max));
            }
            d.put(idKey, str(row.get(idKey)));
        }
        return row;
    }

    /** Stores a document gallery entry: its fields, the file parts (file1..file3) by their file names. */
    private static Map<String, Object> savePdfGallery(Map<String, Object> f) {
        Map<String, Object> g = new LinkedHashMap<>(f);
        g.put("ID", "0");
        save("PdfGallery", "ID", g);
        return ok("Pdf Gallery Saved Successfully");
    }

    /**
     * Stores a notice from notice_upload.php (app notice) or SaveNotice (SMS): an SMS is queued for the member
     * (MemID) or, with MemID 0, for every member of the standard and division (an empty division is all).
     */
    private static Map<String, Object> saveNotice(Map<String, Object> f, boolean sms) {
        Map<String, Object> n = new LinkedHashMap<>(f);
        n.put("NoticeID", "0");
        if (pick(n, "NoticeDate").isEmpty()) {
            n.put("NoticeDate", now());
        }
        save("Notice", "NoticeID", n);
        if (sms) {
            String cmpid = pick(n, "CmpID");
            for (Map<String, Object> m : members(cmpid, pick(n, "Std"), pick(n, "Division"))) {
                if (num(n.get("MemID")) == 0 || same(pick(m, "Mem_ID"), pick(n, "MemID"))) {
                    queueSms(cmpid, m, pick(n, "NoticeMsg"));
                }
            }
        }
        return ok(sms ? "SMS Saved Successfully" : "Notice Sent Successfully");
    }
}
