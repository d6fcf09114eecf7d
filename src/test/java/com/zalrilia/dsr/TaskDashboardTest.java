/*
 * Seeds the server with tasks and checks the task dashboard's counts, the lists behind its cards,
 * and the create-task form, both when it is opened empty and when it is opened by forwarding a
 * task. dashboard() opens the screen and waits for the counts. cardList() clicks a card, reads the
 * titles from the resulting MyTasksFragment, then steps back. check(), fillRequired() and save()
 * fill the form's multi-select spinners, date picker and priority, then confirm the saved answer
 * dialog. Each saved task is read back from server.tasks() as JSON.
 */
package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.next;
import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrilia.dsr.fragment.CreateTaskFragment;
import com.zalrilia.dsr.fragment.MyTasksFragment;
import com.zalrilia.dsr.fragment.TaskDashboardFragment;
import com.zalrilia.dsr.standin.StartApp;
import com.zalrilia.dsr.utils.MultiSelectionSpinner;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The task dashboard, its cards' lists, creating and forwarding a task.
 */
public class TaskDashboardTest extends AppTest {
    /**
     * Read once, so the seeded due dates and the dates checked in the form come from the same day.
     */
    private final LocalDate today = LocalDate.now();

    /**
     * One task in each status for staff (2) and sana (3); the one in progress is overdue.
     */
    private void seedTasks() {
        // The counts below show the status codes: "1" New, "4" Re-opened, "2" In progress, "3"
        // Submitted, "5" Completed. The last argument is the assignee's user ID, so user 2 gets
        // three of the five tasks.
        server.addTask("New task", "1", "High", today.plusDays(5), "2");
        server.addTask("Re-opened task", "4", "Low", today.plusDays(5), "3");
        server.addTask("Late task", "2", "Medium", today.minusDays(2), "2");
        server.addTask("Task to approve", "3", "High", today.plusDays(1), "3");
        server.addTask("Done task", "5", "Low", today.minusDays(3), "2");
    }

    private TaskDashboardFragment dashboard(MainActivity main) {
        TaskDashboardFragment dashboard = open(main, R.id.nav_task_dashboard, TaskDashboardFragment.class);
        // Total reads "0" until the server's counts arrive, so this wait only ends when at least
        // one task exists.
        waitFor(() -> !count(dashboard, R.id.Total).equals("0"));
        return dashboard;
    }

    private static String count(TaskDashboardFragment dashboard, int id) {
        return ((TextView) dashboard.getView().findViewById(id)).getText().toString();
    }

    /**
     * Waiting for the dashboard to show again after the back press lets the next call click
     * another card.
     */
    private List<String> cardList(MainActivity main, TaskDashboardFragment dashboard, int card) {
        dashboard.getView().findViewById(card).performClick();
        List<String> titles = titles(shown(main, MyTasksFragment.class));
        main.onBackPressed();
        shown(main, TaskDashboardFragment.class);
        return titles;
    }

    @Test
    public void countsTheTasksByStatus() {
        seedTasks();
        TaskDashboardFragment dashboard = dashboard(signInAsAdmin());
        assertEquals("5", count(dashboard, R.id.Total));
        assertEquals("2", count(dashboard, R.id.Pending));
        assertEquals("1", count(dashboard, R.id.New));
        assertEquals("1", count(dashboard, R.id.Reopen));
        assertEquals("1", count(dashboard, R.id.Inprogress));
        assertEquals("1", count(dashboard, R.id.Overdue));
        assertEquals("1", count(dashboard, R.id.Submitted));
        assertEquals("1", count(dashboard, R.id.Completed));
    }

    @Test
    public void eachCardListsWhatItCounts() {
        seedTasks();
        MainActivity main = signInAsAdmin();
        TaskDashboardFragment dashboard = dashboard(main);
        // The My card is hidden for the admin; after the staff sign-in below it lists that user's
        // tasks.
        assertEquals(View.GONE, dashboard.getView().findViewById(R.id.My).getVisibility());
        assertEquals(List.of("New task", "Re-opened task"), cardList(main, dashboard, R.id.PendingCard));
        // The late task is in progress and past due, so it shows under both the In progress card
        // and the Overdue card.
        assertEquals(List.of("Late task"), cardList(main, dashboard, R.id.Inprogress));
        assertEquals(List.of("Late task"), cardList(main, dashboard, R.id.Overdue));
        assertEquals(List.of("Task to approve"), cardList(main, dashboard, R.id.Submitted));
        assertEquals(List.of("Done task"), cardList(main, dashboard, R.id.Completed));
        assertEquals(5, cardList(main, dashboard, R.id.Total).size());

        shadowOf(main).clickMenuItem(R.id.nav_sign_out);
        LoginActivity login = next(main, LoginActivity.class);
        StartApp.signIn(login, "staff", "staff123");
        main = next(login, MainActivity.class);
        dashboard = dashboard(main);
        // Staff is user 2, who is assigned New task, Late task and Done task, so the total is 3.
        assertEquals("3", count(dashboard, R.id.Total));
        assertEquals(List.of("New task", "Late task", "Done task"), cardList(main, dashboard, R.id.My));
        // Only New task is pending for staff, because the re-opened task is assigned to user 3.
        assertEquals(List.of("New task"), cardList(main, dashboard, R.id.PendingCard));
    }

    /**
     * Depth-first search that returns the first view of the type in child order, or null; the date
     * picker and its button are reached this way because they are only known through the dialog's
     * decor view.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for the adapter, which is set once the users arrive from the server. Each click
     * toggles one position, the positive button confirms, and idling the main looper lets the
     * selection reach the form.
     */
    private static void check(View form, int id, int... positions) {
        MultiSelectionSpinner spinner = form.findViewById(id);
        waitFor(() -> spinner.getAdapter() != null);
        spinner.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int position : positions) {
            shadowOf(dialog).clickOnItem(position);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Assignees at the given positions, the due date in three days and High priority.
     */
    private void fillRequired(View form, int... assignees) {
        check(form, R.id.AssignTo, assignees);
        form.findViewById(R.id.DueDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LocalDate due = today.plusDays(3);
        // Joda counts months 1 to 12 and DatePicker counts 0 to 11, so a March due date is 3 in
        // Joda and 2 for the picker.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(due.getYear(), due.getMonthOfYear() - 1, due.getDayOfMonth());
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        ((Spinner) form.findViewById(R.id.Priority)).setSelection(1);
        // Position 1 of the priority spinner is saved as "High", as the stored task shows; idling
        // 100 ms lets delayed main-thread work from the selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Waits for the dialog that holds the expected answer text and closes it with its Negative
     * button.
     */
    private static void save(View form, String answer) {
        form.findViewById(R.id.Save).performClick();
        waitForDialog(answer).findViewById(R.id.Negative).performClick();
    }

    @Test
    public void createdTaskIsStoredListedAndCounted() throws IOException {
        MainActivity main = signInAsAdmin();
        TaskDashboardFragment dashboard = open(main, R.id.nav_task_dashboard, TaskDashboardFragment.class);
        dashboard.getView().findViewById(R.id.Create).performClick();
        View form = shown(main, CreateTaskFragment.class).getView();
        type(form, R.id.Title, "Prepare the budget");
        type(form, R.id.Description, "Figures for next year");
        // The CC list loses the chosen assignees, so its second name is the last user's.
        fillRequired(form, 0, 1);
        check(form, R.id.Cc, 1);
        assertEquals("Omar Clerk", ((TextView) ((Spinner) form.findViewById(R.id.Cc)).getSelectedView()).getText().toString());
        form.findViewById(R.id.DoorImage).performClick();
        pickFile(main, "figures.txt", "1,2,3");
        // A cancelled second pick keeps the first; a file that can no longer be read stops the save.
        form.findViewById(R.id.DoorImage).performClick();
        // A cancelled result carries no data, so the first picked file stays attached.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        new File(main.getCacheDir(), "figures.txt").delete();
        form.findViewById(R.id.Save).performClick();
        waitForToast("Could not read the attachment");
        form.findViewById(R.id.DoorImage).performClick();
        pickFile(main, "figures.txt", "1,2,3");
        save(form, "Task saved successfully");

        // The save that failed on the unreadable file stored nothing, so the first task is the one
        // saved at the end.
        JsonObject task = server.tasks().get(0);
        assertEquals("Prepare the budget", task.get("title").getAsString());
        assertEquals("[\"1\",\"2\"]", task.get("assignees").toString());
        // Assignee positions 0 and 1 are saved as user IDs "1" and "2", and CC position 1 is saved
        // as user ID "4".
        assertEquals("[\"4\"]", task.get("cc").toString());
        assertEquals(today.plusDays(3).toString(), task.get("dueDate").getAsString());
        assertEquals("High", task.get("priority").getAsString());
        assertEquals(1, task.getAsJsonArray("attachment").size());
        // A task created from the empty form has parent ID "0"; a forwarded task carries its
        // parent's ID.
        assertEquals("0", task.get("parentTaskId").getAsString());

        dashboard = dashboard(main);
        assertEquals("1", count(dashboard, R.id.Total));
        assertEquals("1", count(dashboard, R.id.New));
        // A new task has the New status, so it is counted under New and listed behind the Pending
        // card.
        assertEquals(List.of("Prepare the budget"), cardList(main, dashboard, R.id.PendingCard));
    }

    @Test
    public void missingFieldGivesItsMessage() {
        MainActivity main = signInAsAdmin();
        open(main, R.id.nav_task_dashboard, TaskDashboardFragment.class).getView().findViewById(R.id.Create).performClick();
        View form = shown(main, CreateTaskFragment.class).getView();
        // On an empty form the title is checked first.
        form.findViewById(R.id.Save).performClick();
        waitForToast("Please enter title");
        // Save reads a field that still has focus, and one cleared after it was left.
        ((EditText) form.findViewById(R.id.Title)).setText("Prepare the budget");
        type(form, R.id.Description, "Figures for next year");
        form.findViewById(R.id.Save).performClick();
        waitForToast("Please select assigned to");
        ((EditText) form.findViewById(R.id.Description)).setText("");
        form.findViewById(R.id.Save).performClick();
        waitForToast("Please enter description");
        // None of the three refused saves reached the server.
        assertEquals(0, server.tasks().size());
    }

    @Test
    public void answersAfterLeavingDoNoHarm() {
        MainActivity main = signInAsAdmin();
        // With the server unreachable, both requests the dashboard starts fail after the screen is
        // left; the test passes only if those late failures throw nothing.
        server.setReachable(false);
        leaveBeforeTheAnswer(main, R.id.nav_task_dashboard);
        // One toast for the counts, one for the users.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        server.setReachable(true);
        TaskDashboardFragment dashboard = open(main, R.id.nav_task_dashboard, TaskDashboardFragment.class);
        dashboard.getView().findViewById(R.id.Create).performClick();
        // Running the pending transaction adds the form before the back press, so the form is left
        // while its user request may still be pending; the form opened after it must still get its
        // assignee list.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
        dashboard.getView().findViewById(R.id.Create).performClick();
        MultiSelectionSpinner assignees = shown(main, CreateTaskFragment.class).getView().findViewById(R.id.AssignTo);
        waitFor(() -> assignees.getAdapter() != null);
    }

    @Test
    public void forwardedTaskNamesItsParent() {
        // This is the server's first task, so it gets ID "1", which the forwarded task names as
        // its parent.
        server.addTask("Collect the forms", "2", "Medium", today.plusDays(2), "2");
        MainActivity main = signInAsAdmin();
        TaskDashboardFragment dashboard = dashboard(main);
        dashboard.getView().findViewById(R.id.Total).performClick();
        row(shown(main, MyTasksFragment.class), 0).findViewById(R.id.Forward).performClick();
        View form = shown(main, CreateTaskFragment.class).getView();
        assertEquals("Collect the forms", ((TextView) form.findViewById(R.id.Title)).getText().toString());
        // Assignee position 3 is saved as user ID "4".
        fillRequired(form, 3);
        save(form, "Task saved successfully");

        // The seeded task is first, so the forwarded one is second.
        JsonObject forwarded = server.tasks().get(1);
        assertEquals("Collect the forms", forwarded.get("title").getAsString());
        // The forwarded description is "About " followed by the parent task's title.
        assertEquals("About Collect the forms", forwarded.get("description").getAsString());
        assertEquals("1", forwarded.get("parentTaskId").getAsString());
        assertEquals("[\"4\"]", forwarded.get("assignees").toString());
    }
}
