/*
 * cal holds the month shown; previousMonths and nextMonth move it one month and rebuild.
 * setUpCalendarAdapter fills dayValueInCells with 42 consecutive dates, starting on the Sunday on
 * or before the 1st, and hands them with cal and the meetings to a new GridAdapter. A tapped grid
 * position indexes that same list. showDay then filters the meetings to that date and lists them
 * in a dialog, whose schedule button opens CreateMeetingFragment through MainActivity.main with
 * the date as its argument.
 */
package com.zalrilia.dsr.Models.calender;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.MeetingModel;
import com.zalrilia.dsr.MyMeetingAdapter;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.fragment.CreateMeetingFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * Month calendar: the month's name, previous and next, and a grid of six weeks whose cells count
 * the meetings on their day. Tapping a day lists its meetings and offers to schedule one on it.
 */
public class CalendarCustomView extends LinearLayout implements CalenderUtils {
    /**
     * Six rows of seven days. That is enough for every month: the longest case, a 31-day month
     * whose 1st is a Saturday, reaches the sixth row.
     */
    private static final int MAX_CALENDAR_COLUMN = 42;

    /**
     * The caller's list itself, not a copy, so changes made to it show up at the next rebuild or
     * tap.
     */
    private final ArrayList<MeetingModel> meetings;
    private final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
    private final TextView currentDate;
    private final GridView calendarGridView;
    /**
     * Shared by the adapter and the click listener, so grid position i is always the date at index
     * i; it is cleared and refilled on every rebuild.
     */
    private final List<Date> dayValueInCells = new ArrayList<>();

    public CalendarCustomView(Context context, ArrayList<MeetingModel> meetings) {
        super(context);
        this.meetings = meetings;
        LayoutInflater.from(context).inflate(R.layout.calendar_layout, this);
        currentDate = findViewById(R.id.display_current_date);
        calendarGridView = findViewById(R.id.calendar_grid);
        Button previousButton = findViewById(R.id.previous_month);
        Button nextButton = findViewById(R.id.next_month);
        previousButton.setOnClickListener(v -> previousMonths());
        nextButton.setOnClickListener(v -> nextMonth());
        calendarGridView.setOnItemClickListener((parent, view, position, id) ->
                showDay(dayValueInCells.get(position)));
        setUpCalendarAdapter();
    }

    @Override
    public void previousMonths() {
        // Calendar.add rolls the year over, so going back from January shows December of the year
        // before.
        cal.add(Calendar.MONTH, -1);
        setUpCalendarAdapter();
    }

    @Override
    public void nextMonth() {
        cal.add(Calendar.MONTH, 1);
        setUpCalendarAdapter();
    }

    private void setUpCalendarAdapter() {
        dayValueInCells.clear();
        // The walk runs on a clone, so cal keeps its own day and still names the displayed month
        // for the header and the adapter.
        Calendar mCal = (Calendar) cal.clone();
        mCal.set(Calendar.DAY_OF_MONTH, 1);
        // The grid starts on the Sunday of the month's first week.
        mCal.add(Calendar.DAY_OF_MONTH, -(mCal.get(Calendar.DAY_OF_WEEK) - 1));
        // Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so the copy steps back 3 days to
        // Sunday; the loop then adds 42 days, which take in the end of the previous month and the
        // start of the next.
        while (dayValueInCells.size() < MAX_CALENDAR_COLUMN) {
            dayValueInCells.add(mCal.getTime());
            mCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The header always uses English month names, whatever the device's locale.
        currentDate.setText(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(cal.getTime()));
        calendarGridView.setAdapter(new GridAdapter(getContext(), dayValueInCells, cal, meetings));
    }

    private void showDay(Date day) {
        // Joda's LocalDate uses the default time zone and prints as yyyy-MM-dd; this text is both
        // the match key and the date passed on for scheduling.
        String date = new LocalDate(day).toString();
        List<MeetingModel> dayMeetings = new ArrayList<>();
        for (MeetingModel meeting : meetings) {
            // A prefix match, so the time after the date does not matter; meetings with no start
            // time are skipped rather than failing.
            if (meeting.getStartDateTime() != null && meeting.getStartDateTime().startsWith(date)) {
                dayMeetings.add(meeting);
            }
        }
        // Built in code and handed to the dialog as its content view, so this popup needs no
        // layout file of its own.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new MyMeetingAdapter(dayMeetings, getContext()));
        // The dialog opens even when no meeting matches; its title then reads "0 meeting(s)" and
        // scheduling is still offered.
        new AlertDialog.Builder(getContext())
                .setTitle(dayMeetings.size() + " meeting(s) on " + date)
                .setView(list)
                .setPositiveButton(R.string.schedule, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    // CreateMeetingFragment receives the day under the "date" key in the same
                    // yyyy-MM-dd form.
                    bundle.putString("date", date);
                    CreateMeetingFragment fragment = new CreateMeetingFragment();
                    fragment.setArguments(bundle);
                    // Relies on MainActivity.main having been set by its onCreate; open puts the
                    // new screen on the back stack, so Back returns to the calendar.
                    MainActivity.main.open(fragment);
                })
                .setNegativeButton("Close", null)
                .show();
    }
}
