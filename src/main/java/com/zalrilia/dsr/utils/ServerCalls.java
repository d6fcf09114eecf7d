/*
 * Each REST endpoint the screens use is wrapped as one method that builds a Retrofit call through
 * HttpClient and hands it, with a listener, to enqueue. Every method except GetAppVersion and
 * LogIn first reads the stored token through MainActivity.main, so those ten need that activity to
 * exist. enqueue posts every outcome to a main-looper Handler, so listeners run on the main thread
 * and only once the main looper processes its queue. LogIn adapts the generic two-way result to
 * its own three-way listener.
 */
package com.zalrilia.dsr.utils;

import android.os.Handler;
import android.os.Looper;

import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.AppResponse;
import com.zalrilia.dsr.Models.AssignedResponse;
import com.zalrilia.dsr.Models.CountResponse;
import com.zalrilia.dsr.Models.CreateMeetingModel;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.GetEventModel;
import com.zalrilia.dsr.Models.LoginRequest;
import com.zalrilia.dsr.Models.LoginResponse;
import com.zalrilia.dsr.Models.MeetingResponseModel;
import com.zalrilia.dsr.Models.RequestFilterModel;
import com.zalrilia.dsr.Models.TaskResponseModel;
import com.zalrilia.dsr.Models.TaskStatusResponse;
import com.zalrilia.dsr.SharedPref;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every call the screens make to the REST server. Answers reach the listeners on the main thread,
 * since the listeners touch views: a 2xx body goes to onSuccess, any other status or a failed
 * transport to onFailed with the HTTP code (0 when there was no answer) and a readable message.
 */
public class ServerCalls {
    /**
     * Created on the first getInstance call and then shared, so all screens post their answers
     * through one Handler.
     */
    private static ServerCalls instance;
    /**
     * Bound to the main looper when the instance is built. enqueue posts each answer here, so
     * listener code may touch views.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static ServerCalls getInstance() {
        if (instance == null) {
            instance = new ServerCalls();
        }
        return instance;
    }

    /**
     * For each enqueued call, Retrofit reports either a response or a failure, so exactly one of
     * these two methods runs.
     */
    public interface OnResult<T> {
        void onSuccess(T response);

        void onFailed(int code, String message);
    }

    /**
     * These sub-interfaces only fix the response type so screens can implement a short name. They
     * add no methods.
     */
    public interface OnAppResult extends OnResult<AppResponse> {
    }

    public interface OnEventResult extends OnResult<MeetingResponseModel> {
    }

    public interface OnAssignedResult extends OnResult<AssignedResponse> {
    }

    public interface OnGenericResult extends OnResult<GenericResponse> {
    }

    public interface OnCountDataResult extends OnResult<CountResponse> {
    }

    public interface OnTaskResponseResult extends OnResult<TaskResponseModel> {
    }

    public interface OnTaskStatusResult extends OnResult<TaskStatusResponse> {
    }

    /**
     * Refused credentials (401) go to onLoginFailed, every other failure to onRequestFailed.
     */
    public interface OnLoginResult {
        void onLoggedIn(LoginResponse response);

        void onLoginFailed();

        void onRequestFailed(int responseCode, String message);
    }

    public void GetAppVersion(OnAppResult listener) {
        enqueue(HttpClient.getHttpAppService().getAppVersion(), listener);
    }

    /**
     * Translates the generic result. A 2xx becomes onLoggedIn and a 401 becomes onLoginFailed.
     * Anything else, including code 0 when there was no answer at all, becomes onRequestFailed
     * with the readable message.
     */
    public void LogIn(LoginRequest request, OnLoginResult listener) {
        enqueue(HttpClient.getHttpService().Login(request), new OnResult<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                listener.onLoggedIn(response);
            }

            @Override
            public void onFailed(int code, String message) {
                if (code == 401) {
                    listener.onLoginFailed();
                } else {
                    listener.onRequestFailed(code, message);
                }
            }
        });
    }

    public void GetAllEvents(GetEventModel model, OnEventResult listener) {
        enqueue(HttpClient.getHttpService().GetAllEvents(token(), model), listener);
    }

    public void AddEvent(CreateMeetingModel model, OnGenericResult listener) {
        enqueue(HttpClient.getHttpService().AddEvent(token(), model), listener);
    }

    public void getAssignedTo(OnAssignedResult listener) {
        enqueue(HttpClient.getHttpService().getAssignedTo(token()), listener);
    }

    public void getParticipants(OnAssignedResult listener) {
        enqueue(HttpClient.getHttpService().getParticipants(token()), listener);
    }

    public void TaskStatus(OnTaskStatusResult listener) {
        enqueue(HttpClient.getHttpService().TaskStatus(token()), listener);
    }

    public void GetCountData(OnCountDataResult listener) {
        enqueue(HttpClient.getHttpService().GetCountData(token()), listener);
    }

    public void GetTaskLists(RequestFilterModel model, OnTaskResponseResult listener) {
        enqueue(HttpClient.getHttpService().GetTaskLists(token(), model), listener);
    }

    public void GetAssignedTaskLists(String userId, OnTaskResponseResult listener) {
        enqueue(HttpClient.getHttpService().GetAssignedTaskLists(token(), userId), listener);
    }

    public void GetTaskDetailLists(String taskId, OnTaskResponseResult listener) {
        enqueue(HttpClient.getHttpService().GetTaskDetailLists(token(), taskId), listener);
    }

    public void SaveTask(MultipartBody.Part[] files, RequestBody title, RequestBody description,
                         RequestBody assignTo, RequestBody designation, RequestBody dueDate,
                         RequestBody taskStatus, RequestBody priority, RequestBody assignees,
                         RequestBody cc, RequestBody parentTaskId, OnGenericResult listener) {
        enqueue(HttpClient.getHttpService().SaveTask(token(), files, title, description, assignTo,
                designation, dueDate, taskStatus, priority, assignees, cc, parentTaskId), listener);
    }

    public void SaveTaskDetails(MultipartBody.Part[] files, RequestBody taskId, RequestBody comments,
                                RequestBody taskStatus, OnGenericResult listener) {
        enqueue(HttpClient.getHttpService().SaveTaskDetails(token(), files, taskId, comments, taskStatus),
                listener);
    }

    /**
     * Read afresh on every call, so a token saved at sign-in is used by the next request. It goes
     * through MainActivity.main, which must already be set.
     */
    private static String token() {
        return new SharedPref(MainActivity.main).GetToken();
    }

    private <T> void enqueue(Call<T> call, OnResult<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Posting queues the listener behind any main-looper work already waiting, so a
                // screen the user has left may still receive it later.
                mainThread.post(() -> {
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        // Any non-2xx answer lands here. For example, a 500 with reason Internal
                        // Server Error gives code 500 and the text "The server answered 500
                        // Internal Server Error".
                        listener.onFailed(response.code(), "The server answered "
                                + response.code() + " " + response.message());
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // An IOException means no usable answer arrived, for example a refused connection.
                // Any other throwable is reported as an answer that could not be read.
                String message = t instanceof IOException
                        ? "Could not reach the server: " + t.getMessage()
                        : "Unreadable answer from the server: " + t.getMessage();
                // Code 0 marks that there is no HTTP status. LogIn passes it on to
                // onRequestFailed.
                mainThread.post(() -> listener.onFailed(0, message));
            }
        });
    }
}
