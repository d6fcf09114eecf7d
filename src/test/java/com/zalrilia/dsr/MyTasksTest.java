/*
 * Drives the staff user's task list against tasks seeded on the test server. Each test seeds
 * tasks, signs in as staff, opens My tasks, and works through the row buttons. Update opens a
 * status dialog that saves a status, a comment and an optional attachment. Details opens a task's
 * history, and Download queues a file address with DownloadManager. Results are checked both on
 * screen and in the tasks and details the server recorded.
 */
package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.zalrilia.dsr.fragment.AssignedTasksFragment;
import com.zalrilia.dsr.fragment.MyTaskDetailsFragment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * My tasks: the list, status updates, task history, downloads and search.
 */
public class MyTasksTest extends AppTest {
    /**
     * Due date for every seeded task.
     */
    private final LocalDate nextWeek = LocalDate.now().plusWeeks(1);

    /**
     * Seeds the titles in order with last argument 2, plus one task with 3 that the staff user's
     * list must leave out, then signs in and opens the list.
     */
    private AssignedTasksFragment myTasks(String... titles) {
        for (String title : titles) {
            server.addTask(title, "1", "High", nextWeek, "2");
        }
        server.addTask("Someone else's task", "1", "High", nextWeek, "3");
        return open(signIn("staff", "staff123"), R.id.nav_my_tasks, AssignedTasksFragment.class);
    }

    private Dialog statusPopup(AssignedTasksFragment fragment) {
        // Row 0 is the first seeded task. Its Update button opens the status dialog fetched next.
        row(fragment, 0).findViewById(R.id.Update).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void myTasksListsTheUsersTasks() {
        assertEquals(List.of("File the report", "Call the vendor"), titles(myTasks("File the report", "Call the vendor")));
    }

    @Test
    public void statusUpdateMovesTheTask() throws IOException {
        AssignedTasksFragment fragment = myTasks("File the report");
        Dialog popup = statusPopup(fragment);
        Spinner status = popup.findViewById(R.id.Status);
        // Waits until the six statuses load. Position 2 is saved as In Progress, as asserted
        // below.
        waitFor(() -> status.getAdapter().getCount() == 6);
        status.setSelection(2);
        ((EditText) popup.findViewById(R.id.Comments)).setText("Drafting it");
        popup.findViewById(R.id.Attachments).performClick();
        // Answers the chooser that the Attachments button opened.
        pickFile(MainActivity.main, "draft.txt", "first draft");
        // A file that can no longer be read stops the save and leaves the dialog for another try.
        new File(MainActivity.main.getCacheDir(), "draft.txt").delete();
        popup.findViewById(R.id.Positive).performClick();
        // The failed read shows this toast and sends nothing.
        waitForToast("Could not read the attachment");
        popup.findViewById(R.id.Attachments).performClick();
        // The file is written again and picked anew, since the first pick's file is gone.
        pickFile(MainActivity.main, "draft.txt", "first draft");
        popup.findViewById(R.id.Positive).performClick();
        Dialog success = waitForDialog("Task updated successfully");
        // Only the Negative button remains on the success dialog.
        assertEquals(View.GONE, success.findViewById(R.id.Positive).getVisibility());

        assertEquals("In Progress", server.tasks().get(0).get("taskStatus").getAsString());
        JsonObject detail = server.details().get(0);
        assertEquals("Drafting it", detail.get("comments").getAsString());
        // The one picked file reached the server as one attachment.
        assertEquals(1, detail.getAsJsonArray("attachment").size());

        // Staying on the list, the next update opens its own dialog, with no attachments.
        success.cancel();
        Dialog next = statusPopup(fragment);
        // A fresh dialog must show even though the previous one was used.
        assertTrue(next.isShowing());
        ((Spinner) next.findViewById(R.id.Status)).setSelection(5);
        ((EditText) next.findViewById(R.id.Comments)).setText("Filed");
        next.findViewById(R.id.Positive).performClick();
        // Waits for the second stored detail, since only the stored data is checked.
        waitFor(() -> server.details().size() == 2);
        // The earlier attachment is not carried into this update.
        assertEquals(0, server.details().get(1).getAsJsonArray("attachment").size());
    }

    @Test
    public void updateWithoutStatusAndCommentAsksForDetails() {
        Dialog popup = statusPopup(myTasks("File the report"));
        // Neither a status nor a comment was given.
        popup.findViewById(R.id.Positive).performClick();
        waitForToast("Please fill details");
        assertTrue(popup.isShowing());
        // The task keeps its seeded status, Pending.
        assertEquals("Pending", server.tasks().get(0).get("taskStatus").getAsString());
    }

    @Test
    public void taskHistoryListsDetailsOrSaysThereAreNone() {
        // A task with one history entry, added before the list's own task so it becomes row 0.
        server.addTaskDetail(server.addTask("File the report", "1", "High", nextWeek, "2"), "2", "Drafting it");
        AssignedTasksFragment fragment = myTasks("Call the vendor");
        MainActivity main = MainActivity.main;

        row(fragment, 0).findViewById(R.id.Details).performClick();
        MyTaskDetailsFragment history = shown(main, MyTaskDetailsFragment.class);
        View detail = row(history, 0);
        assertEquals("Drafting it", ((TextView) detail.findViewById(R.id.Description)).getText().toString());
        // The entry was stored with status 2, which the history shows as In Progress.
        assertEquals("In Progress", ((TextView) detail.findViewById(R.id.Status)).getText().toString());

        main.onBackPressed();
        // Row 1 is Call the vendor, which has no history, so its screen shows the noData view.
        row(fragment, 1).findViewById(R.id.Details).performClick();
        MyTaskDetailsFragment empty = shown(main, MyTaskDetailsFragment.class);
        waitFor(() -> empty.getView().findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadsQueueTheAttachmentsAddress() {
        // Seeds one task with its own attachment and two history entries, one with a file and one
        // without, then a second task without files.
        int task = server.addTask("File the report", "1", "High", nextWeek, "2");
        String minutes = server.upload("minutes.pdf", "minutes".getBytes(StandardCharsets.UTF_8));
        server.attach(task, minutes);
        String photo = server.upload("photo.png", "photo".getBytes(StandardCharsets.UTF_8));
        server.addTaskDetail(task, "2", "Photo of the board", photo);
        server.addTaskDetail(task, "3", "Sent for approval");
        server.addTask("Call the vendor", "1", "High", nextWeek, "2");
        AssignedTasksFragment fragment = open(signIn("staff", "staff123"), R.id.nav_my_tasks, AssignedTasksFragment.class);
        MainActivity main = MainActivity.main;

        View row = row(fragment, 0);
        row.findViewById(R.id.Download).performClick();
        // The row's button queues the task's own attachment at the server's base address plus the
        // stored path.
        assertEquals(List.of(server.baseUrl() + minutes), downloads(main));
        // A recycled row of a task without attachments hides the button.
        assertEquals(View.GONE, rebound(fragment, 0, 1).findViewById(R.id.Download).getVisibility());

        row.findViewById(R.id.Details).performClick();
        MyTaskDetailsFragment history = shown(main, MyTaskDetailsFragment.class);
        row(history, 0).findViewById(R.id.Download).performClick();
        // The history row adds the photo. The earlier request stays queued, so both addresses
        // appear in order.
        assertEquals(List.of(server.baseUrl() + minutes, server.baseUrl() + photo), downloads(main));
        assertEquals(View.GONE, rebound(history, 0, 1).findViewById(R.id.Download).getVisibility());
    }

    @Test
    public void searchNarrowsTheListByTitle() {
        AssignedTasksFragment fragment = myTasks("Budget report", "Staff meeting notes", "Budget review");
        // Waits for the list to load before searching, so the filter runs on loaded rows.
        titles(fragment);
        Toolbar toolbar = MainActivity.main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Lower-case "budget" still matches both Budget titles, so matching ignores case.
        search.setQuery("budget", false);
        waitFor(() -> titles(fragment).size() == 2);
        assertEquals(List.of("Budget report", "Budget review"), titles(fragment));
    }

    @Test
    public void failedLoadOffersRetry() {
        // One task, so the retried load has something to show.
        server.addTask("File the report", "1", "High", nextWeek, "2");
        MainActivity main = signIn("staff", "staff123");
        server.setReachable(false);
        AssignedTasksFragment fragment = open(main, R.id.nav_my_tasks, AssignedTasksFragment.class);
        // The failed load asks "Retry?" in a dialog. The server is made reachable before the
        // dialog is answered.
        AlertDialog retry = (AlertDialog) waitForDialog("Retry?");
        server.setReachable(true);
        // Positive runs the load again.
        click(retry, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("File the report"), titles(fragment));
        // The statuses did not load, so the empty status list asks for details.
        Dialog popup = statusPopup(fragment);
        ((EditText) popup.findViewById(R.id.Comments)).setText("Drafting it");
        popup.findViewById(R.id.Positive).performClick();
        waitForToast("Please fill details");
    }
}
