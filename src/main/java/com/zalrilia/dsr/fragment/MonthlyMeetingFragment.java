/*
 * Loads this month's events from the server and shows them in a calendar view built in code.
 * onCreateView starts the request. On success, the loading indicator is hidden and setCalenderView
 * swaps the layout's placeholder view for a new CalendarCustomView built from the data.
 */
package com.zalrilia.dsr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.GetEventModel;
import com.zalrilia.dsr.Models.MeetingModel;
import com.zalrilia.dsr.Models.MeetingResponseModel;
import com.zalrilia.dsr.Models.calender.CalendarCustomView;
import com.zalrilia.dsr.databinding.FragmentCalenderProgramBinding;
import com.zalrilia.dsr.utils.ServerCalls;

import java.util.ArrayList;

import org.joda.time.LocalDate;

public class MonthlyMeetingFragment extends Fragment {
    FragmentCalenderProgramBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalenderProgramBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        getMonthlyCountApiCall();
        return root;
    }

    /**
     * Detaches the layout's placeholder custom view from its parent and empties the holder. The
     * new calendar then fills the holder at full width and height.
     */
    private void setCalenderView(ArrayList<MeetingModel> data) {

    ((ViewGroup) binding.customView.getParent()).removeView(binding.customView);
    //for clearing view
        binding.layoutCalender.removeAllViews();
        binding.layoutCalender.setOrientation(LinearLayout.VERTICAL);
        CalendarCustomView calendarCustomView = new CalendarCustomView(getActivity(), data);
        calendarCustomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        binding.layoutCalender.addView(calendarCustomView);
}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    void getMonthlyCountApiCall() {
        // The range covers the whole current month: its first day through the day before the first
        // of next month. In February of a non-leap year this is day 1 to day 28, and toString
        // writes each as ISO yyyy-MM-dd.
        LocalDate currentStartDate = new LocalDate().withDayOfMonth(1);
        LocalDate currentEndDate = new LocalDate().plusMonths(1).withDayOfMonth(1).minusDays(1);
        GetEventModel model = new GetEventModel();
        model.setStartDate(currentStartDate.toString());
        model.setEndDate(currentEndDate.toString());
        ServerCalls.getInstance().GetAllEvents(model, new ServerCalls.OnEventResult() {
            @Override
            public void onSuccess(MeetingResponseModel response) {
                // The user may have left the screen before the answer came; its view is gone then.
                if (getView() == null) return;
                binding.loading.setVisibility(View.GONE);
                // Null data leaves the loading indicator hidden and shows no calendar.
                if (response.getData() != null) {
                    setCalenderView((ArrayList<MeetingModel>) response.getData());
                }
            }

            @Override
            public void onFailed(int statusCode, String errorBody) {
                binding.loading.setVisibility(View.GONE);
                // The fragment may be detached by now, so the toast uses the main activity.
                Toast.makeText(MainActivity.main, errorBody, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
