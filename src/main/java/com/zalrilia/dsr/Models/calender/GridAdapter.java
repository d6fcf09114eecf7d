/*
 * Fills a month grid of day cells for an ArrayAdapter. monthlyDates supplies one Date per cell,
 * and currentDate picks the month shown at full strength. The constructor stores the meeting list
 * in the shared static AppController.MeetingsList. getView inflates or reuses a cell, fades days
 * outside that month and highlights today. It then scans every meeting, parses its start as
 * yyyy-MM-dd and counts the meetings on the cell's date into the event badge. getCount, getItem
 * and getPosition answer from monthlyDates, while getEvent indexes the shared meeting list.
 */
package com.zalrilia.dsr.Models.calender;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.Models.MeetingModel;
import com.zalrilia.dsr.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GridAdapter extends ArrayAdapter {
    private static final String TAG = GridAdapter.class.getSimpleName();

    /**
     * One Date per grid cell in display order; its size is the number of cells, and position
     * indexes it directly.
     */
    private List<Date> monthlyDates;
    /**
     * Only its month and year decide which cells are faded; the day read from it in getView plays
     * no part in any check.
     */
    private Calendar currentDate;
    Context context;

    /**
     * Reassigned on every getView call, so it holds the views of the most recently bound cell
     * rather than any fixed one.
     */
    TextView eventIndicator;

    LinearLayout mainLayout;
    private LayoutInflater mInflater;



    /**
     * super gets no item list, so the overridden getCount supplies the cell count. Assigning
     * meetingList here replaces AppController.MeetingsList for every other reader of that static
     * field.
     */
    public GridAdapter(Context context, List<Date> monthlyDates, Calendar currentDate, ArrayList<MeetingModel> meetingList) {
        super(context, R.layout.single_cell_layout);
        this.monthlyDates = monthlyDates;
        this.currentDate = currentDate;
        AppController.MeetingsList = meetingList;
        this.context = context;
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // Calendar months are zero-based, so the +1 turns them into 1 to 12. For example, a cell
        // for the 3rd of March gives dayValue 3 and displayMonth 3, to compare with currentMonth.
        Date mDate = monthlyDates.get(position);
        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);
        int dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
        int displayMonth = dateCal.get(Calendar.MONTH) + 1;
        int displayYear = dateCal.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        int currentYear = currentDate.get(Calendar.YEAR);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);


        // A recycled cell is reused as is, which is why every property set below is set on each
        // call rather than only after inflating.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.single_cell_layout, parent, false);
        }


        // Cells outside the month of currentDate are faded; both branches set the alpha and the
        // colour, since a recycled view keeps those it had.
        if (displayMonth == currentMonth && displayYear == currentYear) {
            convertView.setAlpha(1f);
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            convertView.setAlpha(0.4f);
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        TextView cellNumber = convertView.findViewById(R.id.calendar_date_id);

        cellNumber.setText(String.valueOf(dayValue));

        eventIndicator = convertView.findViewById(R.id.event_id);
        // A recycled cell still shows its last count, so counting starts again from zero.
        eventIndicator.setText("0");
        LinearLayout event_wrapper = convertView.findViewById(R.id.event_wrapper);
        // INVISIBLE rather than GONE keeps the badge's space, so cells with and without meetings
        // keep the same height.
        event_wrapper.setVisibility(View.INVISIBLE);


        mainLayout = convertView.findViewById(R.id.mainLayout);


        // Highlights the cell of today's date, compared by the cell's own day, month and year.
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == displayYear && today.get(Calendar.MONTH) + 1 == displayMonth && dayValue == today.get(Calendar.DAY_OF_MONTH)) {
            cellNumber.setTextColor(Color.parseColor("#FFFFFF"));
            convertView.setBackgroundColor(Color.parseColor("#3F8BEF"));
        }


        // One Calendar is shared by the whole loop; setTime replaces its full time for each
        // meeting.
        Calendar eventCalendar = Calendar.getInstance();

        for (int i = 0; i < AppController.MeetingsList.size(); i++) {
            String eventDatetime = AppController.MeetingsList.get(i).getStartDateTime();
            Date eventDate = null;

            // parse(String) reads from the start and ignores trailing text, so a start written as
            // yyyy-MM-dd followed by a time keeps only its day, at midnight.
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            try {
                eventDate = formatter.parse(eventDatetime);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // If parsing failed, eventDate is null and the meeting is skipped, so eventCalendar
            // never counts the previous meeting's date again.
            try {
                eventCalendar.setTime(eventDate);
            } catch (NullPointerException e) {
                e.printStackTrace();
                continue;
            }

            // All three fields must match, so a meeting is counted only on its own date. This
            // includes the faded cells that belong to the neighbouring months.
            if (dayValue == eventCalendar.get(Calendar.DAY_OF_MONTH) && displayMonth == eventCalendar.get(Calendar.MONTH) + 1
                    && displayYear == eventCalendar.get(Calendar.YEAR)) {
                try {
                    event_wrapper.setVisibility(View.VISIBLE);
                    // The badge text doubles as the running count: it is read back, parsed and
                    // incremented. Starting from "0", two meetings on one day show 2.
                    eventIndicator.setText(String.valueOf(Integer.parseInt(eventIndicator.getText().toString()) + 1));

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    event_wrapper.setVisibility(View.GONE);
                }

            }

        }

        return convertView;
    }

    @Override
    public int getCount() {
        return monthlyDates.size();
    }

    @Override
    public Object getItem(int position) {
        return monthlyDates.get(position);
    }

    /**
     * position here is an index into the shared meeting list, not a grid cell, so it must stay
     * below MeetingsList.size().
     */
    public MeetingModel getEvent(int position) {
        return AppController.MeetingsList.get(position);
    }

    @Override
    public int getPosition(@Nullable Object item) {
        // Returns -1 when the item is absent. Matching uses Date.equals, so the time of day must
        // match to the millisecond.
        return monthlyDates.indexOf(item);
    }
}
