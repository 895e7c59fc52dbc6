/*
 * Declares the admin app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an unexecuted Call that the caller must execute or
 * enqueue. Every path is relative, so it resolves against the base URL of whichever Retrofit
 * instance creates the service. Lookups are GETs with a company or record id in the path and
 * filters in the query. Saves POST a RequestBody the caller has already built, and deletes are
 * GETs with the record id in the path. Nearly every path and query value is marked encoded, so
 * Retrofit inserts it without percent-encoding.
 */
package com.welmevik.admin.network;

import com.welmevik.admin.models.AddMemberResponse;
import com.welmevik.admin.models.CommonResponse;
import com.welmevik.admin.models.CommonResponse1;
import com.welmevik.admin.models.CompanyDetailsResponse;
import com.welmevik.admin.models.DivisionAllResponse;
import com.welmevik.admin.models.DivisionResponse;
import com.welmevik.admin.models.ExamResponse;
import com.welmevik.admin.models.FacultyResponse;
import com.welmevik.admin.models.FeesListResponse;
import com.welmevik.admin.models.FeesResponse;
import com.welmevik.admin.models.GetAdmin;
import com.welmevik.admin.models.GetAttendanceResponse;
import com.welmevik.admin.models.GetPublicNoticeResponse;
import com.welmevik.admin.models.GetSMScounter;
import com.welmevik.admin.models.GetTestResponse;
import com.welmevik.admin.models.LeaveResponse;
import com.welmevik.admin.models.LoginResponse;
import com.welmevik.admin.models.MemberListResponse;
import com.welmevik.admin.models.MemberResponse;
import com.welmevik.admin.models.ReplyMessageListResponse;
import com.welmevik.admin.models.ReplyResponse;
import com.welmevik.admin.models.RoundResponse;
import com.welmevik.admin.models.StandardAllResponse;
import com.welmevik.admin.models.StandardDivisionResponse;
import com.welmevik.admin.models.StandardResponse;
import com.welmevik.admin.models.SubjectResponse;
import com.welmevik.admin.models.TemplateResponse;
import com.welmevik.admin.models.TestDetailsResponse;
import com.welmevik.admin.models.TimeTableResponse;
import com.welmevik.admin.models.TodayMessageResponse;
import com.welmevik.admin.models.VideoGalleryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkService {
    /**
     * Both query values are marked encoded, so the mobile number and password go into the URL
     * unescaped. The caller must percent-encode characters such as &, # or spaces, or the server
     * receives different parameters.
     */
    @GET("GetAdminLogin/{cmpid}")
    Call<LoginResponse> getLogin(@Path(value = "cmpid", encoded = true) String cmpid,
                                 @Query(value = "mobile", encoded = true) String mobile,
                                 @Query(value = "password", encoded = true) String password);

    /**
     * The company id is placed in the path as given, and Retrofit rejects a null path value with
     * an IllegalArgumentException.
     */
    @GET("GetAdminCompany/{cmpid}")
    Call<CompanyDetailsResponse> getCompanyDetails(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Shares its endpoint with getAllStandard; only the model that Gson fills differs, so both
     * models must fit the same JSON reply.
     */
    @GET("GetStandards/{cmpid}")
    Call<StandardResponse> getStandard(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Hits the same GetDivisions path as getAllDivision but parses the reply into
     * DivisionResponse.
     */
    @GET("GetDivisions/{cmpid}")
    Call<DivisionResponse> getDivision(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * The int id is written in its decimal string form, so 12 becomes GetSMSCounter/12. Callers
     * holding the id as a String must parse it first.
     */
    @GET("GetSMSCounter/{cmpid}")
    Call<GetSMScounter> getSMSCounter(@Path(value = "cmpid", encoded = true) int cmpid);

    /**
     * The company id travels as a cmpid request header instead of a path segment, and the trailing
     * slash of the path stays in the URL.
     */
    @GET("GetPublicNotice/")
    Call<GetPublicNoticeResponse> getPublicNotice(@Header("cmpid") String cmpid);

    /**
     * Reads into the same GetSMScounter model as getSMSCounter but from another endpoint, again
     * with an int id.
     */
    @GET("GetSMSBalance/{cmpid}")
    Call<GetSMScounter> getSMSBalance(@Path(value = "cmpid", encoded = true) int cmpid);

    @Multipart
    @POST("member_upload.php")
    Call<AddMemberResponse> saveMembers(@PartMap Map<String, RequestBody> memberData,@Part MultipartBody.Part photo);

    /**
     * Retrofit omits a query parameter whose value is null, while an empty string is still sent as
     * std= with no value. Callers choose between dropping a filter and sending it blank.
     */
    @GET("GetSearchMember/{cmpid}")
    Call<MemberResponse> getMember(@Path(value = "cmpid", encoded = true) String cmpid,
                                   @Query(value = "std", encoded = true) String std,
                                   @Query(value = "division", encoded = true) String division);

    /**
     * Adds a status filter to the std and division filters of getMember and parses into
     * MemberListResponse.
     */
    @GET("GetMemberList/{cmpid}")
    Call<MemberListResponse> getMemberList(@Path(value = "cmpid", encoded = true) String cmpid,
                                   @Query(value = "std", encoded = true) String std,
                                           @Query(value = "division", encoded = true) String division,
                                           @Query(value = "status", encoded = true) String status);

    @GET("GetStdDivisions/{companyid}")
    Call<StandardDivisionResponse> getStandardDivision(@Path(value = "companyid", encoded = true) String companyid);

    /**
     * The Accept header only states the wanted reply format. The request Content-Type comes from
     * the RequestBody the caller creates, so the body must be built with the media type the server
     * parses.
     */
    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveSMSAttendnace")
    Call<CommonResponse> addSMSAttendance(@Body RequestBody attendance);

    /**
     * All seven filters go in the query, and any null one is left out of the URL. Values are
     * unescaped, so a space in a name or date must be percent-encoded by the caller.
     */
    @GET("GetSearchLeave/{cmpid}")
    Call<LeaveResponse> getLeave(@Path(value = "cmpid", encoded = true) String cmpid,
                                 @Query(value = "std", encoded = true) String std,
                                 @Query(value = "division", encoded = true) String division,
                                 @Query(value = "name", encoded = true) String name,
                                 @Query(value = "fromdate", encoded = true) String fromdate,
                                 @Query(value = "todate", encoded = true) String todate,
                                 @Query(value = "status", encoded = true) String status);

    /**
     * Changes a leave record through a GET: the leave id is in the path, and the new status,
     * acting admin id and modification date are in the query.
     */
    @GET("SaveLeave/{leaveid}")
    Call<CommonResponse> saveLeave(@Path(value = "leaveid", encoded = true) String leaveid,
                                   @Query(value = "status", encoded = true) String status,
                                   @Query(value = "adminid", encoded = true) String adminid,
                                   @Query(value = "modifydate", encoded = true) String modifydate);

    /**
     * The date is a path parameter marked encoded, so a slash inside it is not escaped and splits
     * the path into extra segments.
     */
    @GET("GetAttendnaceDetails/{date}")
    Call<GetAttendanceResponse> getAttendance(@Path(value = "date", encoded = true) String date,
                                              @Query(value = "lacture", encoded = true) String lacture,
                                              @Query(value = "subject", encoded = true) String subject,
                                              @Query(value = "faculty", encoded = true) String faculty,
                                              @Query(value = "std", encoded = true) String std,
                                              @Query(value = "division", encoded = true) String division,
                                              @Query(value = "cmpid", encoded = true) String cmpid);

    /**
     * Same body rules as addSMSAttendance: the caller's RequestBody sets the Content-Type.
     */
    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveAttendnace")
    Call<CommonResponse> addAttendance(@Body RequestBody attendance);

    @GET("GetTemplates/{cmpid}")
    Call<TemplateResponse> getTemplates(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Every element of each list is added as its own part, images before videos, so an empty list
     * adds no parts.
     */
    @Multipart
    @POST("notice_upload.php")
    Call<CommonResponse1> noticeUpload(@PartMap Map<String, RequestBody> descriptionData,
                                      @Part List<MultipartBody.Part> image,
                                       @Part List<MultipartBody.Part> video1);

    /**
     * Takes the same date-range and class filters as getReply but returns notices as
     * TodayMessageResponse.
     */
    @GET("GetSearchNotice/{cmpid}")
    Call<TodayMessageResponse> GetSearchNotice(@Path(value = "cmpid", encoded = true) String cmpid,
                                               @Query(value = "fromdate", encoded = true) String fromdate,
                                               @Query(value = "todate", encoded = true) String todate,
                                               @Query(value = "std", encoded = true) String std,
                                               @Query(value = "division", encoded = true) String division);

    /**
     * Posts to the same notice_upload.php as noticeUpload but as form-url-encoded fields, for a
     * notice with no files. Retrofit rejects a null map, key or value.
     */
    @FormUrlEncoded
    @POST("notice_upload.php")
    Call<CommonResponse1> textNoticeUpload(@FieldMap HashMap<String, String> descriptionData);


    /**
     * The timetable record is sent as the caller serialized it. Records are later removed through
     * deleteTimetable by their TimeID.
     */
    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveTimetable")
    Call<CommonResponse> saveTimeTable(@Body RequestBody tt);

    /**
     * Eight query filters, written into the URL in declaration order, with null ones dropped.
     */
    @GET("GetSearchTimetable/{cmpid}")
    Call<TimeTableResponse> getTimeTable(@Path(value = "cmpid", encoded = true) String cmpid,
                                                @Query(value = "std", encoded = true) String std,
                                                @Query(value = "division", encoded = true) String division,
                                                @Query(value = "date", encoded = true) String date,
                                                @Query(value = "time", encoded = true) String time,
                                                @Query(value = "subject", encoded = true) String subject,
                                                @Query(value = "faculty", encoded = true) String faculty,
                                                @Query(value = "type", encoded = true) String type);

    @GET("GetFaculties/{cmpid}")
    Call<FacultyResponse> getFaculty(@Path(value = "cmpid", encoded = true) String cmpid);

    @GET("GetSubjects/{cmpid}")
    Call<SubjectResponse> getSubject(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Deletes with a GET whose only input is the id in the path; the reply is the shared
     * CommonResponse.
     */
    @GET("DeleteTimetable/{TimeID}")
    Call<CommonResponse> deleteTimetable(@Path(value = "TimeID", encoded = true) String TimeID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveTemplate")
    Call<CommonResponse> saveTemplate(@Body RequestBody tt);

    @GET("DeleteTemplate/{TempID}")
    Call<CommonResponse> deleteTemplate(@Path(value = "TempID", encoded = true) String TempID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveStandard")
    Call<CommonResponse> saveStandard(@Body RequestBody tt);

    @GET("DeleteStandard/{StdID}")
    Call<CommonResponse> deleteClass(@Path(value = "StdID", encoded = true) String StdID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveDivision")
    Call<CommonResponse> saveDivision(@Body RequestBody tt);

    @GET("DeleteDivision/{DivID}")
    Call<CommonResponse> deleteDivision(@Path(value = "DivID", encoded = true) String DivID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveFaculty")
    Call<CommonResponse> saveFaculty(@Body RequestBody tt);

    @GET("DeleteFaculty/{FacultyID}")
    Call<CommonResponse> deleteFaculty(@Path(value = "FacultyID", encoded = true) String FacultyID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveSubject")
    Call<CommonResponse> saveSubject(@Body RequestBody tt);

    @GET("DeleteSubject/{SubID}")
    Call<CommonResponse> deleteSubject(@Path(value = "SubID", encoded = true) String SubID);

    /**
     * Query names are case-sensitive, so the month filter is sent as Months=, capitalized.
     */
    @GET("GetExams/{cmpid}")
    Call<ExamResponse> getExams(@Path(value = "cmpid", encoded = true) String cmpid,
                         @Query(value = "std", encoded = true) String std,
                         @Query(value = "division", encoded = true) String division,
                         @Query(value = "Months", encoded = true) String Months);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveExam")
    Call<CommonResponse> saveExam(@Body RequestBody tt);

    @GET("DeleteExam/{ExamID}")
    Call<CommonResponse> deleteExam(@Path(value = "ExamID", encoded = true) String ExamID);

    /**
     * Calls the same GetDivisions path as getDivision but fills DivisionAllResponse.
     */
    @GET("GetDivisions/{cmpid}")
    Call<DivisionAllResponse> getAllDivision(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Same endpoint as getStandard, parsed into StandardAllResponse instead.
     */
    @GET("GetStandards/{cmpid}")
    Call<StandardAllResponse> getAllStandard(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Unlike the other save calls it declares no Accept header, so the body's own media type is
     * all that describes the request.
     */
    @POST("SaveVideoGallary")
    Call<CommonResponse> addVideoGallery(@Body RequestBody vg);

    @GET("DeleteVideo/{VID}")
    Call<CommonResponse> deleteVideo(@Path(value = "VID", encoded = true) String VID);

    /**
     * Null std or division values leave those filters out of the URL.
     */
    @GET("GetVideoGallary/{cmpid}")
    Call<VideoGalleryModel> getVideoGallery(@Path(value = "cmpid", encoded = true) String cmpid,
                                     @Query(value = "std", encoded = true) String std,
                                     @Query(value = "division", encoded = true) String division);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveSMSTest")
    Call<CommonResponse> saveSmsTest(@Body RequestBody test);

    /**
     * A GET whose only input is the numeric company id; no message text is passed from here.
     */
    @GET("SendSMS/{cmpid}")
    Call<CommonResponse> sendSMS(@Path(value = "cmpid", encoded = true) int cmpid);

    @GET("GetRounds/{cmpid}")
    Call<RoundResponse> getRounds(@Path(value = "cmpid", encoded = true) String cmpid);

    /**
     * Test search with six filters after the company id; each null filter is omitted.
     */
    @GET("GetSearchTest/{cmpid}")
    Call<GetTestResponse> getTest(@Path(value = "cmpid", encoded = true) String cmpid,
                                  @Query(value = "std", encoded = true) String std,
                                  @Query(value = "division", encoded = true) String division,
                                  @Query(value = "date", encoded = true) String date,
                                  @Query(value = "round", encoded = true) String round,
                                  @Query(value = "faculty", encoded = true) String faculty,
                                  @Query(value = "subject", encoded = true) String subject);

    @GET("DeleteTest/{TestID}")
    Call<CommonResponse> deleteTest(@Path(value = "TestID", encoded = true) String TestID);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveTest")
    Call<CommonResponse> saveTest(@Body RequestBody saveTest);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveRound")
    Call<CommonResponse> saveRound(@Body RequestBody saveRound);

    /**
     * The test id is an int in the path, while the company id moves to the query, the reverse of
     * most lookups here.
     */
    @GET("GetTestDetails/{testid}")
    Call<TestDetailsResponse> getTestDetails(@Path(value = "testid", encoded = true) int testid,
                                                    @Query(value = "std", encoded = true) String std,
                                                    @Query(value = "division", encoded = true) String division,
                                                    @Query(value = "cmpid", encoded = true) String cmpid);

    @GET("DeleteNotice/{NoticeID}")
    Call<CommonResponse> deleteNotice(@Path(value = "NoticeID", encoded = true) String NoticeID);

    @GET("DeleteRound/{RoundID}")
    Call<CommonResponse> deleteRound(@Path(value = "RoundID", encoded = true) String RoundID);

    /**
     * With the Gson converter the clients in this document install, a String body is serialized as
     * a quoted and escaped JSON string literal with a JSON content type, not sent as raw text.
     */
    @POST("SaveNotice")
    Call<CommonResponse1> SendMessage(@Body String description);

    /**
     * Sent as form-url-encoded fields, with the same null rule as textNoticeUpload.
     */
    @FormUrlEncoded
    @POST("reply_notice_upload.php")
    Call<CommonResponse1> sendReply(@FieldMap HashMap<String, String> replyData);

    @GET("GetReplyMember/{cmpid}")
    Call<ReplyResponse> getReply(@Path(value = "cmpid", encoded = true) String cmpid,
                                 @Query(value = "fromdate", encoded = true) String fromdate,
                                 @Query(value = "todate", encoded = true) String todate,
                                 @Query(value = "std", encoded = true) String std,
                                 @Query(value = "division", encoded = true) String division);

    /**
     * Lists reply messages for one member, identified in the path.
     */
    @GET("GetReplyList/{memid}")
    Call<ReplyMessageListResponse> getReplyMessage(@Path(value = "memid", encoded = true) String memid);

    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveFees")
    Call<CommonResponse> saveFees(@Body RequestBody fees);

    /**
     * Overloads getFees. This one-argument form loads one member's fees by member id, while the
     * eight-argument form searches by company. Java picks by argument count, and the two reach
     * different endpoints.
     */
    @GET("GetFees/{memid}")
    Call<FeesResponse> getFees(@Path(value = "memid", encoded = true) String memid);

    /**
     * Amount and date are plain strings inserted unescaped, and a null filter is dropped from the
     * query.
     */
    @GET("GetSearchFees/{cmpid}")
    Call<FeesListResponse> getFees(@Path(value = "cmpid", encoded = true) String cmpid,
                                   @Query(value = "std", encoded = true) String std,
                                   @Query(value = "division", encoded = true) String division,
                                   @Query(value = "name", encoded = true) String name,
                                   @Query(value = "feestype", encoded = true) String feestype,
                                   @Query(value = "amount", encoded = true) String amount,
                                   @Query(value = "date", encoded = true) String date,
                                   @Query(value = "paymentmode", encoded = true) String paymentmode);

    /**
     * Saves fees for many records in one body built by the caller, unlike saveFees.
     */
    @Headers({
            "Accept: application/json; charset=UTF-8"
    })
    @POST("SaveBulkFee")
    Call<CommonResponse> saveBulkFees(@Body RequestBody fees);

    @GET("GetAdmin/{cmpid}")
    Call<GetAdmin> getAdmin(@Path(value = "cmpid", encoded = true) String cmpid);

    @GET("DeleteFees/{FeeID}")
    Call<CommonResponse> deleteFees(@Path(value = "FeeID", encoded = true) String FeeID);


}
