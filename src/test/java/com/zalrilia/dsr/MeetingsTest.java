/*
 * Drives the meeting screens as the admin user. It fills and saves the schedule form, reads
 * per-day meeting counts from the month grid, taps a day for its list, pages between months, and
 * leaves screens before their answers arrive. Checks look both at the meetings the test server
 * stored and at what grid cells and dialogs show. Helpers find a day by scanning the grid's Date
 * items, and turn a position into a child index by subtracting the first visible position, because
 * the grid only has children for cells on screen.
 */
package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalrilia.dsr.fragment.CreateMeetingFragment;
import com.zalrilia.dsr.fragment.MonthlyMeetingFragment;
import com.zalrilia.dsr.utils.MultiSelectionSpinner;

import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The month calendar, a day's meetings and scheduling a meeting.
 */
public class MeetingsTest extends AppTest {
    /**
     * The reference day for each test; meetings are placed on it or relative to it.
     */
    private final LocalDate today = LocalDate.now();

    private GridView calendar(MainActivity main) {
        MonthlyMeetingFragment fragment = open(main, R.id.nav_meetings, MonthlyMeetingFragment.class);
        waitFor(() -> fragment.getView().findViewById(R.id.calendar_grid) != null);
        // Gives the grid a frame to lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return fragment.getView().findViewById(R.id.calendar_grid);
    }

    private static int position(GridView grid, LocalDate day) {
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are java.util.Date values. Comparing them as LocalDate ignores their time
            // of day.
            if (LocalDate.fromDateFields((Date) grid.getItemAtPosition(i)).equals(day)) {
                return i;
            }
        }
        // Thrown instead of returning -1, so a missing day fails with the day named in the
        // message.
        throw new AssertionError(day + " is not in the grid");
    }

    private static String meetingsOn(GridView grid, LocalDate day) {
        // Only visible cells have children, so the adapter position is shifted by the first
        // visible one. For example, position 12 with first visible position 7 is child 5.
        View cell = grid.getChildAt(position(grid, day) - grid.getFirstVisiblePosition());
        return ((TextView) cell.findViewById(R.id.event_id)).getText().toString();
    }

    private static AlertDialog tapDay(GridView grid, LocalDate day) {
        int position = position(grid, day);
        // performItemClick runs the grid's item listener as a tap would. The dialog it opens is
        // then the latest one.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDateTime(View form, int button, LocalDateTime time) {
        form.findViewById(button).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 while Joda months start at 1, so March (3) is passed as 2.
        date.updateDate(time.getYear(), time.getMonthOfYear() - 1, time.getDayOfMonth());
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's OK open the time dialog, which the next line fetches.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(time.getHourOfDay(), time.getMinuteOfHour());
        clock.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scheduledMeetingCountsOnItsDay() {
        MainActivity main = signInAsAdmin();
        View form = open(main, R.id.nav_schedule, CreateMeetingFragment.class).getView();
        assertEquals(main.getString(R.string.schedule), main.getTitle().toString());
        type(form, R.id.Title, "Budget review");
        type(form, R.id.Description, "Next year's figures");
        pickDateTime(form, R.id.StartDate, today.toLocalDateTime(new LocalTime(10, 30)));
        pickDateTime(form, R.id.EndDate, today.toLocalDateTime(new LocalTime(11, 30)));
        MultiSelectionSpinner participants = form.findViewById(R.id.participants);
        // Participants arrive from the server, so the spinner has no adapter until then.
        waitFor(() -> participants.getAdapter() != null);
        participants.performClick();
        AlertDialog checks = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the second and third participants, so the saved meeting should list exactly two.
        shadowOf(checks).clickOnItem(1);
        shadowOf(checks).clickOnItem(2);
        checks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ((Spinner) form.findViewById(R.id.Organizer)).setSelection(1);
        type(form, R.id.Venue, "Room 4");
        // Lets the spinner selection reach its listener before Save reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        form.findViewById(R.id.Save).performClick();
        // The success dialog closes through its Negative button.
        waitForDialog("Meeting scheduled successfully").findViewById(R.id.Negative).performClick();

        JsonObject meeting = server.meetings().get(0);
        // The pickers set hours and minutes; seconds stay those of the moment they opened.
        assertEquals(today + "T10:30", meeting.get("startDateTime").getAsString().substring(0, 16));
        assertEquals("Ayesha Admin", meeting.get("organizer").getAsString());
        assertEquals(2, meeting.getAsJsonArray("eventParticipant").size());
        // The calendar is opened afresh, and today's cell must count the new meeting.
        assertEquals("1", meetingsOn(calendar(main), today));
    }

    @Test
    public void tappedDayListsItsMeetings() {
        server.addMeeting("Budget review", "Room 4", today.toLocalDateTime(new LocalTime(10, 0)));
        server.addMeeting("Staff briefing", "Hall", today.toLocalDateTime(new LocalTime(15, 0)));
        GridView grid = calendar(signInAsAdmin());
        assertEquals("2", meetingsOn(grid, today));
        // Drawing a cell again counts its meetings afresh and announces no change of data, which
        // would have the grid draw it again.
        int[] changes = {0};
        // Registered after the first draw, so only redraws are counted.
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        int cell = position(grid, today);
        // Passes the existing child as convertView, as the grid does when it redraws a cell.
        grid.getAdapter().getView(cell, grid.getChildAt(cell - grid.getFirstVisiblePosition()), grid);
        assertEquals("2", meetingsOn(grid, today));
        assertEquals(0, changes[0]);

        AlertDialog day = tapDay(grid, today);
        // The day dialog's content view is the list itself.
        RecyclerView list = (RecyclerView) shadowOf(day).getView();
        assertEquals(2, list.getAdapter().getItemCount());
        // A holder of view type 0 is bound to position 1, the 15:00 meeting, as asserted below.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(holder, 1);
        assertEquals("Staff briefing", ((TextView) holder.itemView.findViewById(R.id.Title)).getText().toString());
        assertEquals("Hall", ((TextView) holder.itemView.findViewById(R.id.venue)).getText().toString());
    }

    @Test
    public void schedulingFromTappedDayStartsOnThatDate() {
        MainActivity main = signInAsAdmin();
        // The month's last day, for example 30 in April or 29 in a leap-year February.
        LocalDate day = today.withDayOfMonth(today.dayOfMonth().getMaximumValue());
        AlertDialog dialog = tapDay(calendar(main), day);
        // The day dialog's positive button opens the schedule form; idling runs its transaction.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = shown(main, CreateMeetingFragment.class).getView();
        // new DateTime(day.toString()) is that day at midnight in the default zone, formatted the
        // way the form shows its start date.
        assertEquals(new DateTime(day.toString()).toString(DateTimeFormat.mediumDateTime()),
                ((TextView) form.findViewById(R.id.StartDateText)).getText().toString());
    }

    @Test
    public void missingFieldGivesItsMessage() {
        View form = open(signInAsAdmin(), R.id.nav_schedule, CreateMeetingFragment.class).getView();
        form.findViewById(R.id.Save).performClick();
        // Title is checked first, so an empty form names it.
        waitForToast("Please enter title");
        // Save reads a field that still has focus, and one cleared after it was left.
        ((EditText) form.findViewById(R.id.Title)).setText("Budget review");
        type(form, R.id.Description, "Next year's figures");
        form.findViewById(R.id.Save).performClick();
        // With title and description given, the next missing field reported is the start date.
        waitForToast("Please select start date");
        ((EditText) form.findViewById(R.id.Description)).setText("");
        form.findViewById(R.id.Save).performClick();
        // Description was cleared without a focus change, and Save still reports it, so Save reads
        // the field itself.
        waitForToast("Please enter description");
        // No failed Save reached the server.
        assertEquals(0, server.meetings().size());
    }

    @Test
    public void answersAfterLeavingAreDropped() {
        // One meeting, so a completed load shows a count of 1.
        server.addMeeting("Budget review", "Room 4", today.toLocalDateTime(new LocalTime(10, 0)));
        MainActivity main = signInAsAdmin();
        // With the server unreachable the first load fails. Its single toast is awaited so that
        // failure is handled before the next step.
        server.setReachable(false);
        leaveBeforeTheAnswer(main, R.id.nav_meetings);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        server.setReachable(true);
        // This load succeeds, but its answer arrives after the screen is left and must not touch
        // the fragment's views.
        leaveBeforeTheAnswer(main, R.id.nav_meetings);
        // Opening the calendar once more still counts the meeting.
        assertEquals("1", meetingsOn(calendar(main), today));
        leaveBeforeTheAnswer(main, R.id.nav_schedule);
        // The schedule form also survives an abandoned load, and fills its participants on the
        // next visit.
        MultiSelectionSpinner participants = open(main, R.id.nav_schedule, CreateMeetingFragment.class).getView().findViewById(R.id.participants);
        waitFor(() -> participants.getAdapter() != null);
    }

    @Test
    public void stepsToTheNextMonthAndBack() {
        server.addMeeting("Budget review", "Room 4", today.toLocalDateTime(new LocalTime(10, 0)));
        GridView grid = calendar(signInAsAdmin());
        View calendar = (View) grid.getParent();
        TextView month = calendar.findViewById(R.id.display_current_date);
        // Formatted in English to match the label's expected text.
        String thisMonth = today.toString("MMMM yyyy", Locale.ENGLISH);
        assertEquals(thisMonth, month.getText().toString());

        calendar.findViewById(R.id.next_month).performClick();
        assertEquals(today.plusMonths(1).toString("MMMM yyyy", Locale.ENGLISH), month.getText().toString());
        // Fails if the first day of the next month is not in the grid after paging.
        position(grid, today.plusMonths(1).withDayOfMonth(1));

        calendar.findViewById(R.id.previous_month).performClick();
        // Lets the grid redraw before its cells are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(thisMonth, month.getText().toString());
        // The meeting count comes back after paging back.
        assertEquals("1", meetingsOn(grid, today));
    }
}
