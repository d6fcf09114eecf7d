/*
 * Builds two Retrofit clients on first use and declares the REST calls both serve. getHttpService
 * targets AppController.Link and logs each exchange at BASIC level; getHttpAppService targets URL
 * with longer timeouts. Both parse JSON with a lenient Gson that reads and writes only fields
 * marked @Expose, so model fields without it are left out of bodies and never filled from
 * responses. The base URL is read once when a client is built, so changing URL or
 * AppController.Link afterwards does not move a cached client. Authenticated calls take the
 * Authorization header value as a plain argument.
 */
package com.zalrilia.dsr.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.Models.AppResponse;
import com.zalrilia.dsr.Models.AssignedResponse;
import com.zalrilia.dsr.Models.CountResponse;
import com.zalrilia.dsr.Models.CreateMeetingModel;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.GetEventModel;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.Models.LoginRequest;
import com.zalrilia.dsr.Models.LoginResponse;
import com.zalrilia.dsr.Models.MeetingResponseModel;
import com.zalrilia.dsr.Models.RequestFilterModel;
import com.zalrilia.dsr.Models.TaskResponseModel;
import com.zalrilia.dsr.Models.TaskStatusResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class HttpClient {

    /**
     * Base URL of the apps host, which answers the version check; the system property
     * dsr.apps.url points a run at another host. The other client's base comes from
     * AppController.Link.
     */
    public static String URL = System.getProperty("dsr.apps.url", "https://apps.example/api/");


    /**
     * Cached Retrofit instances; each getter builds its own on the first call and reuses it after.
     */
    private static Retrofit appClient;
    private static Retrofit linkClient;

    public static HttpService getHttpService() {
        if (linkClient == null) {

            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setLenient()
                    .create();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> {

                Log.i("ok_http_response", message);

            });
            // BASIC logs request lines and response status, size and time, but not headers or
            // bodies, so the Authorization value stays out of the log.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(loggingInterceptor);
            linkClient = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl(AppController.Link)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        // create builds a fresh service proxy on every call; only the Retrofit instance is shared.
        return linkClient.create(HttpService.class);
    }

    /**
     * Service for the apps host at URL, with the 30 s connect and 100 s read timeouts and no
     * logging.
     */
    public static HttpService getHttpAppService() {
        if (appClient == null) {

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(100, TimeUnit.SECONDS)
                    .build();

            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .setLenient()
                    .create();

            appClient = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }

        return appClient.create(HttpService.class);
    }


    public interface HttpService {

        /**
         * Login and getAppVersion are the only calls here without an Authorization header.
         */
        @POST("Auth/login")
        Call<LoginResponse> Login(
                @Body LoginRequest body
        );

        /**
         * The query string is fixed in the path, so every call asks for the DSR settings.
         */
        @GET("AppStatus/GetAppSettings?Name=DSR")
        Call<AppResponse> getAppVersion();

        @POST("/api/Event/AddEvent")
        Call<GenericResponse> AddEvent(
                @Header("Authorization") String header,
                @Body CreateMeetingModel body
        );
        @POST("Event/GetAllEvents")
        Call<MeetingResponseModel> GetAllEvents(
                @Header("Authorization") String header,
                @Body GetEventModel body
        );

        @GET("Common/AssignedToList")
        Call<AssignedResponse> getAssignedTo(
                @Header("Authorization") String header
        );

        @GET("Common/ParticepentList")
        Call<AssignedResponse> getParticipants(
                @Header("Authorization") String header
        );

        /**
         * provCode replaces {code} in the path and is URL-encoded by Retrofit.
         */
        @GET("Root/GetDistricts/{code}")
        Call<List<ListModel>> getDistrict(
                @Header("Authorization") String header,
                @Path("code") String provCode
        );

        @GET("Common/TaskStatus")
        Call<TaskStatusResponse> TaskStatus(
                @Header("Authorization") String header
        );

        @POST("Task/GetTaskListsByFilter")
        Call<TaskResponseModel> GetTaskLists(
                @Header("Authorization") String header,
                @Body RequestFilterModel body
        );
        /**
         * The string is sent as the userid query parameter, e.g.
         * Task/GetTasksListAssignTo?userid=42.
         */
        @GET("Task/GetTasksListAssignTo")
        Call<TaskResponseModel> GetAssignedTaskLists(
                @Header("Authorization") String header,
                @Query("userid") String body
        );

        @GET("Task/GetDetailsTask")
        Call<TaskResponseModel> GetTaskDetailLists(
                @Header("Authorization") String header,
                @Query("taskid") String body
        );
        /**
         * Feeds the dashboard count cards; the pending and reopened counts arrive as strings that
         * the dashboard parses to add them.
         */
        @GET("Task/GetTasksCount")
        Call<CountResponse> GetCountData(
                @Header("Authorization") String header
        );

        /**
         * Each file part carries its own name and content type, so the array needs no part name;
         * every other field is a named text part whose RequestBody sets its media type.
         */
        @Multipart
        @POST("Task/AddTask")
        Call<GenericResponse> SaveTask(
                @Header("Authorization") String header,
                @Part MultipartBody.Part[] files,
                @Part("Title") RequestBody Title,
                @Part("Description") RequestBody Description,
                @Part("AssignTo") RequestBody AssignTo,
                @Part("Designation") RequestBody Designation,
                @Part("DueDate") RequestBody DueDate,
                @Part("TaskStatus") RequestBody TaskStatus,
                @Part("Priority") RequestBody Priority,
                @Part("TaskAssigneeData") RequestBody TaskAssigneeData,
                @Part("TaskCcData") RequestBody TaskCcData,
                @Part("ParentTaskId") RequestBody ParentTaskId
        );

        /**
         * Same multipart shape as SaveTask: file parts first, then TaskId, Comments and TaskStatus
         * as named parts.
         */
        @Multipart
        @POST("Task/AddTaskDetail")
        Call<GenericResponse> SaveTaskDetails(
                @Header("Authorization") String header,
                @Part MultipartBody.Part[] files,
                @Part("TaskId") RequestBody TaskId,
                @Part("Comments") RequestBody Comments,
                @Part("TaskStatus") RequestBody TaskStatus
        );

    }

}
