/*
 * Binds the same month grid as GridAdapter for a RecyclerView. Each position of monthlyDates
 * becomes a single_cell_layout cell showing its day number, faded outside currentDate's month and
 * highlighted for today. The constructor stores the given meeting list in the shared
 * AppController.MeetingsList. onCreateViewHolder inflates a cell, and MyViewHolder looks up its
 * views once. onBindViewHolder then writes the position's values into the adapter's fields before
 * styling the holder. The event badge is hidden on each bind, and no meeting counts are drawn by
 * this adapter.
 */
package com.zalrilia.dsr.Models.calender;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.Models.MeetingModel;
import com.zalrilia.dsr.Models.TaskModel;
import com.zalrilia.dsr.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MeetingsAdapter extends RecyclerView.Adapter<MeetingsAdapter.MyViewHolder> {

    private static final String TAG = GridAdapter.class.getSimpleName();

    /**
     * One Date per cell; getItemCount and onBindViewHolder both index it, so its size fixes the
     * number of positions.
     */
    private List<Date> monthlyDates;
    private Calendar currentDate;
    Context context;

    private Calendar eventCalendar;

    Date mDate;

    Calendar dateCal;

    /**
     * Day, month (1 to 12) and year of the last bound position and of currentDate. Each bind
     * overwrites them, so they never describe more than one cell at a time.
     */
    int displayMonth;
    int displayYear;
    int currentMonth;
    int currentYear;
    int currentDay;
    int dayValue;

    private LayoutInflater mInflater;

    /**
     * Storing meetingList replaces AppController.MeetingsList for every other user of that static
     * field, GridAdapter included.
     */
    public MeetingsAdapter(Context context, List<Date> monthlyDates, Calendar currentDate, ArrayList<MeetingModel> meetingList) {
        this.monthlyDates = monthlyDates;
        this.currentDate = currentDate;
        this.context = context;
        AppController.MeetingsList = meetingList;
    }

    @NonNull
    @Override
    public MeetingsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_cell_layout, parent, false);
        return new MeetingsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each bind overwrites the shared fields and styles the holder from them.
        mDate = monthlyDates.get(position);
         // A fresh Calendar per bind, set to the position's Date, so the day, month and year
         // fields below come from that date alone.
         dateCal = Calendar.getInstance();
        dateCal.setTime(mDate);
         dayValue = dateCal.get(Calendar.DAY_OF_MONTH);
         displayMonth = dateCal.get(Calendar.MONTH) + 1;
         displayYear = dateCal.get(Calendar.YEAR);
         currentMonth = currentDate.get(Calendar.MONTH) + 1;
         currentYear = currentDate.get(Calendar.YEAR);
         currentDay = currentDate.get(Calendar.DAY_OF_MONTH);
        eventCalendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        holder.cellNumber.setText(String.valueOf(dayValue));
        // Reset on every bind because a recycled holder keeps the visibility it had; INVISIBLE
        // keeps the badge's space so cells stay one height.
        holder.event_wrapper.setVisibility(View.INVISIBLE);

        // Cells outside the month of currentDate are faded; both branches set the alpha and the
        // colour, since a recycled holder keeps those it had.
        if (displayMonth == currentMonth && displayYear == currentYear) {
            holder.itemView.setAlpha(1f);
            holder.itemView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            holder.itemView.setAlpha(0.4f);
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }


        // Same today highlight as GridAdapter, by the cell's own day, month and year.
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == displayYear && today.get(Calendar.MONTH) + 1 == displayMonth && dayValue == today.get(Calendar.DAY_OF_MONTH)) {
            holder.cellNumber.setTextColor(Color.parseColor("#FFFFFF"));
            holder.itemView.setBackgroundColor(Color.parseColor("#3F8BEF"));
        }
    }

    @Override
    public int getItemCount() {
        // Matches monthlyDates, so one cell is bound per Date, including the faded days of
        // adjacent months.
        return monthlyDates.size();
    }

    /**
     * Looks up each cell view once per holder, so later binds reuse these references instead of
     * calling findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView cellNumber;
        public LinearLayout mainLayout;
        public CardView cardView;
        public TextView eventIndicator;
        public LinearLayout event_wrapper;

        public MyViewHolder(View view){
            super(view);
            cellNumber = view.findViewById(R.id.calendar_date_id);
            cardView = view.findViewById(R.id.cardView);
            eventIndicator = view.findViewById(R.id.event_id);
            event_wrapper  =  view.findViewById(R.id.event_wrapper);
            mainLayout = view.findViewById(R.id.mainLayout);

        mainLayout.setOnClickListener(v -> {
            }
        );


        }

    }



    /**
     * Declares three callbacks, each handing a listener a TaskModel together with its list
     * position.
     */
    public interface TaskAdapterListener {
        void onTaskSelected(TaskModel taskModel, int position);
        void onTaskDownloadSelected(TaskModel taskModel, int position);
        void onTaskDetailsSelected(TaskModel taskModel, int position);
    }
}
