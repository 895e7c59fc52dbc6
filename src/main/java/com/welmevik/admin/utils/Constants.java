/*
 * Shared constants for the app: storage folder names, server base paths, endpoint templates with
 * {name} placeholders, key strings, database settings, broadcast names and lower-case type tags.
 * The final fields are fixed at compile time. The many public static fields without final can be
 * reassigned, and any class sees the change from then on.
 */
package com.welmevik.admin.utils;

public class Constants {

    public static final String PACKAGE_NAME = "com.welmevik.admin";
    public static final String APP_FOLDER = "welmeVikAdminApp";
    public static final String PDF_FOLDER = "welmeVikAppAdmin/pdf";
    public static final String IMAGE_FOLDER = "welmeVikAppAdmin/image";
    /**
     * Common.saveBitmap appends media_folder to the public Pictures directory. thumb_folder sits
     * inside it, and its leading dot marks it hidden under the Unix naming convention.
     */
    public static final String media_folder = "welmeVikAppAdmin/Compressed";
    public static final String thumb_folder = "welmeVikAppAdmin/Compressed/.thumb";

    /**
     * AddVideoGallery and SaveVideo hold exactly the same text, so either name produces the same
     * endpoint.
     */
    public static final String AddVideoGallery="SaveVideoGallary";


    /**
     * These three are not final, so a reassignment anywhere changes the value every later reader
     * gets.
     */
    public static String pdf_gallery="pdf_gallery";
    public static String photo_gallery="photo_gallery";
    public static String video="video";

    /**
     * These are key strings. A value stored under one of them is only found again with the
     * identical text, so changing a string here separates new reads from anything saved under the
     * old text.
     */
    public static String PREFERENCES_NAME="ASMAN_DIGITAL_DIARY_ADMIN";
    public static String IS_LOGIN="IS_LOGIN";
    public static String ADMIN_ID="ADMIN_ID";
    public static String NAME="NAME";
    public static String MOBILE="MOBILE";
    public static String PASSWORD="PASSWORD";
    public static String EMAIL="EMAIL";
    public static String COMPANY_ID="COMPANY_ID";
    public static String TYPE="TYPE";
    public static String cmp_logo="cmp_logo";
    public static String PHOTO="PHOTO";


    /**
     * Both fields are static and not final. Whatever one class assigns stays visible to every
     * class until it is reassigned or the process ends.
     */
    public static String USER_OTP="";
    public static String comp_id="";

    /**
     * Every base path ends with '/', so a relative endpoint such as GetExams/{cmpid} can be
     * appended directly without a doubled or missing separator. PhpWebservicePath is this same
     * path one directory up, without the service file segment.
     */
    public static final String WebservicePath="https://www.classbook.example/Service/ParentsService.svc/";
    public static final String PhpWebservicePath="https://www.classbook.example/Service/";
    public static final String NoticeUpload="notice_upload.php";
    public static final String New_NoticeUpload="SaveNotice";
    public static final String sendReply="reply_notice_upload.php";
    public static final String SaveAttendnace="SaveAttendnace";
    public static final String SaveSMSAttendnace="SaveSMSAttendnace";
    public static final String SaveTimetable="SaveTimetable";
    public static final String SaveDivision="SaveDivision";
    public static final String SaveStandard="SaveStandard";
    public static final String SaveSubject="SaveSubject";
    public static final String SaveFaculty="SaveFaculty";
    public static final String SaveRound="SaveRound";
    /**
     * Braced segments are placeholders that must be replaced with a value before a request. Their
     * names differ between endpoints ({leaveid}, {companyid}, {cmpid}, {memid}, {date} and
     * others), so any code filling them must use the exact name each template contains.
     */
    public static final String SaveLeave="SaveLeave/{leaveid}";
    public static final String SaveTest="SaveTest";
    public static final String SaveSmsTest="SaveSMSTest";
    public static final String SaveExam="SaveExam";
    public static final String SaveMember="member_upload.php";
    public static final String SaveFees="SaveFees";
    public static final String SaveBulkFee="SaveBulkFee";


    public static final String SaveTemplate="SaveTemplate";
    public static final String SaveVideo="SaveVideoGallary";

    /**
     * GalleryPath ends with '/' so a file name can follow it directly.
     */
    public static final String GalleryPath="https://www.classbook.example/img/";

    /**
     * This base names port 5000 explicitly, unlike the other bases, which rely on the default
     * HTTPS port.
     */
    public static final String njsWebservicePath="https://classbook.example:5000/";

    public static final String standardDivision="GetStdDivisions/{companyid}";
    public static final String subjectService="GetSubjects/{cmpid}";
    public static final String facultyService="GetFaculties/{cmpid}";
    public static final String companyDetails="GetAdminCompany/{cmpid}";
    public static final String login="GetAdminLogin/{cmpid}";
    public static final String getAdminService="GetAdmin/{cmpid}";
    public static final String getAttendanceService="GetAttendnaceDetails/{date}";
    public static final String getDivision="GetDivisions/{cmpid}";
    public  static  final  String  getStandard="GetStandards/{cmpid}";
    public static final String DeleteVideo="DeleteVideo/{VID}";

    public static final String DeleteNotice="DeleteNotice/{NoticeID}";
    public static final String DeleteDivision="DeleteDivision/{DivID}";
    public static final String DeleteStandard="DeleteStandard/{StdID}";
    public static final String DeleteSubject="DeleteSubject/{SubID}";
    public static final String DeleteFaculty="DeleteFaculty/{FacultyID}";
    public static final String DeleteRound="DeleteRound/{RoundID}";
    public static final String DeleteTimeTable="DeleteTimetable/{TimeID}";
    public static final String DeleteExam="DeleteExam/{ExamID}";
    public static final String DeleteFees="DeleteFees/{FeeID}";
    public static final String DeleteTest="DeleteTest/{TestID}";
    public static  final  String TAG_GET_SENDSMS="SendSMS/{cmpid}";
    public static  final  String TAG_GET_SMSCOUNTER="GetSMSCounter/{cmpid}";
    /**
     * Unlike the other GET tags, this one ends with a bare '/' and has no placeholder, so it needs
     * no substitution.
     */
    public static  final  String TAG_GET_PUBLICNOTICE="GetPublicNotice/";
    public static  final  String TAG_GET_SMSBalance="GetSMSBalance/{cmpid}";

    public static  final  String TAG_GET_FEES="GetFees/{memid}";
        public static final String DeleteTemplate="DeleteTemplate/{TempID}";
    public static final String GetExams="GetExams/{cmpid}";
    public static final String GetRounds="GetRounds/{cmpid}";
    public static final String GetMemberList="GetMemberList/{cmpid}";
    public static final String GetReplyList="GetReplyList/{memid}";
    public static final String GetReplyMember="GetReplyMember/{cmpid}";
    public static final String GetSearchFees="GetSearchFees/{cmpid}";
    public static final String GetSearchTest="GetSearchTest/{cmpid}";
    public static final String GetSearchTimetable="GetSearchTimetable/{cmpid}";
    public static final String GetSearchLeave="GetSearchLeave/{cmpid}";
    public static final String GetSearchNotice="GetSearchNotice/{cmpid}";
    public static final String GetSearchMember="GetSearchMember/{cmpid}";
    public static final String GetTemplates="GetTemplates/{cmpid}";
    public static final String GetVideoGallery="GetVideoGallary/{cmpid}";
    public static final String GetTestDetails="GetTestDetails/{testid}";

    /**
     * DatabaseHelper passes DB_NAME and DATABASE_VERSION to SQLiteOpenHelper. Raising
     * DATABASE_VERSION runs its onUpgrade, which drops and recreates the company table, so every
     * stored company row is lost.
     */
    public static final String DB_NAME = "welmeVikAdmin";
    public static final String DB_FOLDER = "WelmeVikAdmin";
    public static final int DATABASE_VERSION = 2;
    /**
     * Delar_Type and DEALER_TYPE hold identical text, so the two names are interchangeable
     * wherever they are used.
     */
    public static String Delar_Type="dealer_type";
    public static String DEALER_TYPE="dealer_type";
    public static String Message="message";
    public static String Division="DIVISION";
    public static String Standard="STANDARD";
    /**
     * The *Pos keys are distinct lower-camel strings. Each must stay unique, or entries stored
     * under two of them would collide.
     */
    public static String DivisionPos="divisionPos";
    public static String StandardPos="standardPos";
    public static String SubjectPos="subjectPos";
    public static String FacultyPos="facultyPos";
    public static String LecturePos="lecturePos";
    public static String TypePos="typePos";
    public static String RoundPos="roundPos";
    public static String ExamTypePos="examTypePos";
    /**
     * One statement declares two fields. feeType is not final and can be reassigned. semiBoldFont
     * is an asset-relative font file name of the kind FontCache.getTypeface loads through
     * Typeface.createFromAsset.
     */
    public static String feeType="",semiBoldFont="opensans_semibold.ttf";



    /**
     * Each broadcast name equals its own field name and carries no package prefix. Senders and
     * receivers that both use these fields therefore always agree on the text.
     */
    public static String STANDARD_BROADCAST="STANDARD_BROADCAST";
    public static String DIVISION_BROADCAST="DIVISION_BROADCAST";
    public static String SUBJECT_BROADCAST="SUBJECT_BROADCAST";
    public static String FACULTY_BROADCAST="FACULTY_BROADCAST";
    public static String UPDATE_TEMPLATE_BROADCAST="UPDATE_TEMPLATE_BROADCAST";
    public static String TEMPLATE_BROADCAST="TEMPLATE_BROADCAST";
    public static String ROUND_BROADCAST="ROUND_BROADCAST";
    public static String EXAM_BROADCAST="EXAM_BROADCAST";
    public static String TEST_BROADCAST="TEST_BROADCAST";
    public static String VIDEO_BROADCAST="VIDEO_BROADCAST";
    public static String TIMETABLE_BROADCAST="TIMETABLE_BROADCAST";
    public static String LEAVE_STATUS_CHANGE="LEAVE_STATUS_CHANGE";
    public static String UPDATE_FACULTY_BROADCAST="UPDATE_FACULTY_BROADCAST";
    public static String UPDATE_SUBJECT_BROADCAST="UPDATE_SUBJECT_BROADCAST";
    public static String UPDATE_STANDARD_BROADCAST="UPDATE_STANDARD_BROADCAST";
    public static String UPDATE_DIVISION_BROADCAST="UPDATE_DIVISION_BROADCAST";
    public static String UPDATE_ROUND_BROADCAST="UPDATE_ROUND_BROADCAST";
    public static String DELETE_TODAY_MESSAGE="DELETE_TODAY_MESSAGE";
    public static String DELETE_FEES="DELETE_FEES";

    /**
     * These are upper-case type tags, unlike the lower-case names below. String.equals is
     * case-sensitive, so "TEST" and "test" never match each other.
     */
    public static String standardTypeAttendance="ATTENDANCE";
    public static String standardTypeTest="TEST";

    /**
     * A mutable int shared across the whole process. It starts at 0 until some class assigns it.
     */
    public static int feesStatus=0;

    /**
     * Lower-case type names. Attendance has three further variants (auto_attendance,
     * lecture_attendance, class_attendance), and each is a separate string that never equals
     * attendance itself.
     */
    public static String notice = "notice";
    public static String leave = "leave";
    public static String timetable = "timetable";
    public static String exam = "exam";
    public static String test = "test";
    public static String news = "news";
    public static String homework = "homework";
    public static String chat = "chat";
    public static String attendance = "attendance";
    public static String auto_attendance = "auto_attendance";
    public static String lecture_attendance = "lecture_attendance";
    public static String class_attendance = "class_attendance";
    public static String classwork = "classwork";
    public static String fees = "fees";

}
