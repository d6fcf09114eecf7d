// Stand-in for the app's own REST server, which cannot be had here. Built with the tests and run
// on localhost by them and by the start command (StartApp); README.md names it.
package com.zalrilia.dsr.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Serves HttpService's endpoints under /api/ and keeps users, participants, task statuses, tasks,
 * task details, meetings and attachments in memory. Every answer is computed from what the app
 * sent: sign-in hands out a token that later calls must carry (else 401), and a missing field is
 * answered with isException true and a message.
 */
public class StandInServer extends Dispatcher {
    private static final String[][] USERS = {
            // id, user name, password, full name, role
            {"1", "admin", "admin123", "Ayesha Admin", "Admin"},
            {"2", "staff", "staff123", "Bilal Staff", "Staff"},
            {"3", "sana", "sana123", "Sana Officer", "Staff"},
            {"4", "omar", "omar123", "Omar Clerk", "Staff"},
    };
    private static final String[] STATUSES = {"Pending", "In Progress", "Submit For Approval", "Re-Open", "Completed"};
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static StandInServer instance;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, String[]> tokens = new HashMap<>();
    private final List<JsonObject> tasks = new ArrayList<>();
    private final List<JsonObject> details = new ArrayList<>();
    private final List<JsonObject> meetings = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String appVersion;
    private boolean reachable;

    /**
     * Starts the one server of this JVM on localhost and points the app's apps host at it: the
     * app builds its HTTP clients once per process.
     */
    public static synchronized StandInServer start() {
        if (instance == null) {
            instance = new StandInServer();
            instance.server.setDispatcher(instance);
            try {
                instance.server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("dsr.apps.url", instance.baseUrl());
        }
        instance.reset();
        return instance;
    }

    public String baseUrl() {
        return server.url("/api/").toString();
    }

    /**
     * Forgets every task, detail, meeting and attachment, answers version 1.0.3 again and is
     * reachable.
     */
    public synchronized void reset() {
        tasks.clear();
        details.clear();
        meetings.clear();
        files.clear();
        appVersion = "1.0.3";
        reachable = true;
    }

    public synchronized void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * While unreachable, every connection is closed before an answer, as a lost network would.
     */
    public synchronized void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public synchronized List<JsonObject> tasks() {
        return new ArrayList<>(tasks);
    }

    public synchronized List<JsonObject> details() {
        return new ArrayList<>(details);
    }

    public synchronized List<JsonObject> meetings() {
        return new ArrayList<>(meetings);
    }

    /**
     * Stores a task as AddTask would, for tests that need tasks in place before the app starts.
     */
    public synchronized int addTask(String title, String statusId, String priority, LocalDate dueDate,
                                    String... assigneeIds) {
        JsonObject task = new JsonObject();
        task.addProperty("title", title);
        task.addProperty("description", "About " + title);
        task.addProperty("priority", priority);
        task.addProperty("dueDate", dueDate.toString());
        task.add("assignees", gson.toJsonTree(assigneeIds));
        task.add("cc", new JsonArray());
        task.add("attachment", new JsonArray());
        return store(task, statusId);
    }

    /**
     * Stores a file as an upload would and returns its address under the base.
     */
    public synchronized String upload(String fileName, byte[] content) {
        String address = "Uploads/" + (files.size() + 1) + "/" + fileName;
        files.put(address, content);
        return address;
    }

    public synchronized void attach(int taskId, String address) {
        tasks.get(taskId - 1).getAsJsonArray("attachment").add(address);
    }

    /**
     * Stores a detail as AddTaskDetail would.
     */
    public synchronized void addTaskDetail(int taskId, String statusId, String comments, String... addresses) {
        Map<String, Object> parts = new HashMap<>();
        parts.put("TaskId", String.valueOf(taskId));
        parts.put("TaskStatus", statusId);
        parts.put("Comments", comments);
        parts.put("files", gson.toJsonTree(addresses));
        addTaskDetail(parts);
    }

    /**
     * Stores a meeting as AddEvent would.
     */
    public synchronized void addMeeting(String title, String venue, LocalDateTime start) {
        JsonObject meeting = new JsonObject();
        meeting.addProperty("title", title);
        meeting.addProperty("description", "About " + title);
        meeting.addProperty("organizer", USERS[0][3]);
        meeting.addProperty("venue", venue);
        meeting.addProperty("startDateTime", start.toString(DateTimeFormat.mediumDateTime()));
        meeting.addProperty("endDateTime", start.plusHours(1).toString(DateTimeFormat.mediumDateTime()));
        addEvent(meeting);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring("/api/".length());
        if (!reachable) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        try {
            if (path.equals("AppStatus/GetAppSettings")) {
                JsonObject status = new JsonObject();
                status.addProperty("appVersion", appVersion);
                status.addProperty("url", baseUrl());
                JsonObject answer = new JsonObject();
                answer.add("getAppStatus", status);
                return json(answer);
            } else if (path.equals("Auth/login")) {
                return login(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
            } else if (files.containsKey(path)) {
                return new MockResponse().setBody(new Buffer().write(files.get(path)));
            }
            String header = request.getHeader("Authorization");
            String[] user = header == null ? null : tokens.get(header.replaceFirst("(?i)^bearer ", ""));
            if (user == null) {
                return new MockResponse().setResponseCode(401);
            }
            switch (path) {
                case "Common/AssignedToList":
                case "Common/ParticepentList":
                    JsonArray users = new JsonArray();
                    for (String[] u : USERS) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("id", u[0]);
                        entry.addProperty(path.endsWith("AssignedToList") ? "name" : "participantName", u[3]);
                        users.add(entry);
                    }
                    return data(users);
                case "Common/TaskStatus":
                    JsonArray statuses = new JsonArray();
                    for (int i = 0; i < STATUSES.length; i++) {
                        JsonObject entry = new JsonObject();
                        entry.addProperty("id", String.valueOf(i + 1));
                        entry.addProperty("status", STATUSES[i]);
                        statuses.add(entry);
                    }
                    return data(statuses);
                case "Task/GetTasksCount":
                    return count(visibleTo(user));
                case "Task/GetTaskListsByFilter":
                    return filter(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject(), user);
                case "Task/GetTasksListAssignTo":
                    String userId = request.getRequestUrl().queryParameter("userid");
                    return userId == null ? missing("userid") : data(select(tasks, assignedTo(userId)));
                case "Task/GetDetailsTask":
                    String taskId = request.getRequestUrl().queryParameter("taskid");
                    return taskId == null ? missing("taskid")
                            : data(select(details, detail -> detail.get("taskId").getAsString().equals(taskId)));
                case "Task/AddTask":
                    return addTask(parts(request), user);
                case "Task/AddTaskDetail":
                    return addTaskDetail(parts(request));
                case "Event/AddEvent":
                    return addEvent(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                case "Event/GetAllEvents":
                    return events(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (RuntimeException | IOException e) {
            return new MockResponse().setResponseCode(400).setBody(String.valueOf(e.getMessage()));
        }
    }

    private MockResponse login(JsonObject body) {
        for (String[] u : USERS) {
            if (u[1].equals(text(body, "userName")) && u[2].equals(text(body, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                JsonObject user = new JsonObject();
                user.addProperty("id", u[0]);
                user.addProperty("fullName", u[3]);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                answer.add("user", user);
                answer.addProperty("userrole", u[4]);
                return json(answer);
            }
        }
        return new MockResponse().setResponseCode(401);
    }

    private Predicate<JsonObject> assignedTo(String userId) {
        return task -> {
            for (JsonElement id : task.getAsJsonArray("assignees")) {
                if (id.getAsString().equals(userId)) {
                    return true;
                }
            }
            return false;
        };
    }

    /**
     * The role that sees every task sees them all; any other user the tasks assigned to them.
     */
    private Predicate<JsonObject> visibleTo(String[] user) {
        return user[4].equals("Admin") ? task -> true : assignedTo(user[0]);
    }

    private static boolean overdue(JsonObject task) {
        return LocalDate.parse(task.get("dueDate").getAsString()).isBefore(LocalDate.now())
                && !status(task).equals("5");
    }

    private static String status(JsonObject task) {
        return task.get("taskStatusId").getAsString();
    }

    private MockResponse count(Predicate<JsonObject> visible) {
        int[] byStatus = new int[STATUSES.length + 1];
        int overdue = 0;
        int total = 0;
        for (JsonObject task : tasks) {
            if (visible.test(task)) {
                byStatus[Integer.parseInt(status(task))]++;
                overdue += overdue(task) ? 1 : 0;
                total++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("pending", String.valueOf(byStatus[1]));
        counts.addProperty("inProgress", String.valueOf(byStatus[2]));
        counts.addProperty("submitted", String.valueOf(byStatus[3]));
        counts.addProperty("reOpen", String.valueOf(byStatus[4]));
        counts.addProperty("completed", String.valueOf(byStatus[5]));
        counts.addProperty("overDue", String.valueOf(overdue));
        counts.addProperty("total", String.valueOf(total));
        return data(counts);
    }

    /**
     * A dashboard card's list: its status type ("Pending" holds new and re-opened tasks, as the
     * card counts them), its priority, and the given user's tasks or else those the caller sees.
     */
    private MockResponse filter(JsonObject body, String[] user) {
        String type = text(body, "type");
        String priority = text(body, "priority");
        if (type == null) {
            return missing("type");
        }
        Predicate<JsonObject> byType;
        switch (type) {
            case "All":
                byType = task -> true;
                break;
            case "Pending":
                byType = task -> status(task).equals("1") || status(task).equals("4");
                break;
            case "Overdue":
                byType = StandInServer::overdue;
                break;
            default:
                byType = task -> task.get("taskStatus").getAsString().equals(type);
        }
        Predicate<JsonObject> byPriority = task -> priority == null || priority.equals("All")
                || priority.equalsIgnoreCase(task.get("priority").getAsString());
        String userId = text(body, "userId");
        return data(select(tasks, (userId == null ? visibleTo(user) : assignedTo(userId)).and(byType).and(byPriority)));
    }

    private static JsonArray select(List<JsonObject> from, Predicate<JsonObject> predicate) {
        JsonArray found = new JsonArray();
        from.stream().filter(predicate).forEach(found::add);
        return found;
    }

    private MockResponse addTask(Map<String, Object> parts, String[] user) {
        String absent = absent(parts, "Title", "Description", "DueDate", "Priority", "TaskAssigneeData");
        if (absent != null) {
            return missing(absent);
        }
        JsonObject task = new JsonObject();
        task.addProperty("title", (String) parts.get("Title"));
        task.addProperty("description", (String) parts.get("Description"));
        task.addProperty("assignTo", (String) parts.get("AssignTo"));
        task.addProperty("designation", (String) parts.get("Designation"));
        task.addProperty("priority", (String) parts.get("Priority"));
        task.addProperty("dueDate", LocalDate.parse((String) parts.get("DueDate"),
                DateTimeFormat.forPattern("y-M-d")).toString());
        task.add("assignees", ids((String) parts.get("TaskAssigneeData"), "taskAssigneeId"));
        task.add("cc", ids((String) parts.get("TaskCcData"), "taskCcId"));
        task.addProperty("parentTaskId", (String) parts.get("ParentTaskId"));
        task.addProperty("createdBy", user[0]);
        task.add("attachment", (JsonArray) parts.get("files"));
        String statusId = (String) parts.get("TaskStatus");
        store(task, statusId == null || statusId.isEmpty() ? "1" : statusId);
        return done("Task saved successfully");
    }

    private int store(JsonObject task, String statusId) {
        int id = tasks.size() + 1;
        task.addProperty("id", id);
        setStatus(task, statusId);
        tasks.add(task);
        return id;
    }

    private static void setStatus(JsonObject task, String statusId) {
        task.addProperty("taskStatusId", statusId);
        task.addProperty("taskStatus", STATUSES[Integer.parseInt(statusId) - 1]);
    }

    private static JsonArray ids(String json, String key) {
        JsonArray ids = new JsonArray();
        if (json != null) {
            for (JsonElement entry : JsonParser.parseString(json).getAsJsonArray()) {
                ids.add(entry.getAsJsonObject().get(key));
            }
        }
        return ids;
    }

    /**
     * The first of the fields that the parts lack or leave empty, or null.
     */
    private static String absent(Map<String, Object> parts, String... fields) {
        for (String field : fields) {
            if (parts.get(field) == null || parts.get(field).toString().isEmpty()) {
                return field;
            }
        }
        return null;
    }

    private MockResponse addTaskDetail(Map<String, Object> parts) {
        String absent = absent(parts, "TaskId", "Comments", "TaskStatus");
        if (absent != null) {
            return missing(absent);
        }
        String statusId = (String) parts.get("TaskStatus");
        JsonObject task = tasks.stream().filter(t -> t.get("id").getAsString().equals(parts.get("TaskId")))
                .findFirst().orElse(null);
        if (task == null) {
            return failure("No task " + parts.get("TaskId"));
        }
        setStatus(task, statusId);
        JsonObject detail = new JsonObject();
        detail.addProperty("taskId", task.get("id").getAsString());
        detail.addProperty("title", task.get("title").getAsString());
        detail.addProperty("comments", (String) parts.get("Comments"));
        detail.addProperty("taskStatusName", task.get("taskStatus").getAsString());
        detail.add("attachment", (JsonArray) parts.get("files"));
        details.add(detail);
        return done("Task updated successfully");
    }

    /**
     * Start and end arrive in Joda's medium date-time text and are kept as ISO text.
     */
    private MockResponse addEvent(JsonObject meeting) {
        for (String field : new String[]{"title", "startDateTime", "endDateTime", "organizer", "venue"}) {
            if (text(meeting, field) == null) {
                return missing(field);
            }
        }
        for (String field : new String[]{"startDateTime", "endDateTime"}) {
            meeting.addProperty(field, DateTimeFormat.mediumDateTime().parseLocalDateTime(text(meeting, field)).toString());
        }
        meetings.add(meeting);
        return done("Meeting scheduled successfully");
    }

    private MockResponse events(JsonObject range) {
        if (text(range, "startDate") == null || text(range, "endDate") == null) {
            return missing(text(range, "startDate") == null ? "startDate" : "endDate");
        }
        LocalDate from = LocalDate.parse(text(range, "startDate"));
        LocalDate to = LocalDate.parse(text(range, "endDate"));
        JsonArray found = new JsonArray();
        for (JsonObject meeting : meetings) {
            LocalDate day = LocalDate.parse(meeting.get("startDateTime").getAsString().substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) {
                found.add(meeting);
            }
        }
        return data(found);
    }

    /**
     * The text parts by name, and under "files" the stored addresses of the file parts.
     */
    private Map<String, Object> parts(RecordedRequest request) throws IOException {
        Map<String, Object> parts = new HashMap<>();
        JsonArray stored = new JsonArray();
        String boundary = MediaType.get(request.getHeader("Content-Type")).parameter("boundary");
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                Matcher name = PART_NAME.matcher(disposition);
                Matcher fileName = FILE_NAME.matcher(disposition);
                if (fileName.find()) {
                    stored.add(upload(fileName.group(1), part.body().readByteArray()));
                } else if (name.find()) {
                    parts.put(name.group(1), part.body().readUtf8());
                }
            }
        }
        parts.put("files", stored);
        return parts;
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    private MockResponse answer(JsonElement data, boolean isException, String messages) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.addProperty("isException", isException);
        answer.addProperty("messages", messages);
        return json(answer);
    }

    private MockResponse data(JsonElement data) {
        return answer(data, false, "Success");
    }

    private MockResponse done(String message) {
        return answer(null, false, message);
    }

    private MockResponse failure(String message) {
        return answer(null, true, message);
    }

    private MockResponse missing(String field) {
        return failure(field + " is required");
    }
}
