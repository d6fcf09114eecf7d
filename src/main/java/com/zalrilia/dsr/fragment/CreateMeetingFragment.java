/*
 * Lets the user schedule a meeting and sends it to the server. initParticipants loads the
 * participant list once, which fills both the multi-select participants control and the organizer
 * spinner. The date pickers, focus listeners and spinner listeners write into this fragment's
 * value fields. Save rereads the text fields, checks that every required value is set, and only
 * then calls SubmitMeeting, which posts the model and reports the result in a popup. An optional
 * "date" argument fills the start date in advance.
 */
package com.zalrilia.dsr.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieDrawable;
import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.AssignedResponse;
import com.zalrilia.dsr.Models.CreateMeetingModel;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.databinding.FragmentCreateMeetingBinding;
import com.zalrilia.dsr.utils.MultiSelectionSpinner;
import com.zalrilia.dsr.utils.ServerCalls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CreateMeetingFragment extends Fragment {


    FragmentCreateMeetingBinding binding;
    FragmentManager fragmentManager;
    ProgressDialog PD;

    /**
     * A null value means not yet given; validate rejects each field that is still null, so these
     * fields double as the form's completion state.
     */
    String TitleValue=null, DescriptionValue=null, OrganizerValue=null, StartDateValue=null, EndDateValue=null, VenueValue=null;
    private ArrayAdapter<String> plist;
    /**
     * Keeps the server's order, so index i here is index i in the participants control and index
     * i+1 in the organizer spinner, whose slot 0 is a placeholder. initParticipants replaces this
     * list before each load.
     */
    private List<ListModel> participantsList = new ArrayList<>();
    private List<ListModel> SelectedParticipantsList = new ArrayList<>();
    /**
     * Rebuilds the selection from scratch on each change, taking participant i for each true flag.
     * With checked = [false, true, true], the second and third participants are selected. The
     * flags line up with participantsList only because the participants adapter is filled in that
     * list's order.
     */
    private MultiSelectionSpinner.MultiSpinnerListener Selected = checked -> {
        SelectedParticipantsList.clear();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                SelectedParticipantsList.add(participantsList.get(i));
            }
        }
    };


    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentCreateMeetingBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        fragmentManager = getParentFragmentManager();
        // The progress dialog is created once per view and reused by each SubmitMeeting call.
        PD = new ProgressDialog(MainActivity.main);

        // The argument string is parsed by Joda's DateTime constructor, then formatted with
        // mediumDateTime, the same format the picker produces. A start value arriving this way is
        // therefore indistinguishable from one the user picked. Only the start date is filled, so
        // the end date must still be chosen.
        if(getArguments() != null && getArguments().getString("date") != null){
            DateTime passedDate = new DateTime(getArguments().getString("date"));
            StartDateValue = passedDate.toString(DateTimeFormat.mediumDateTime());
            binding.StartDateText.setText(StartDateValue);
        }

        MainActivity.main.setTitle(getResources().getString(R.string.schedule));

        initParticipants();

        // pickType 1 writes the start date; any other value, 2 here, writes the end date.
        binding.StartDate.setOnClickListener(view -> showDateTimePicker(1));
        binding.EndDate.setOnClickListener(view -> showDateTimePicker(2));

        binding.Save.setOnClickListener(view -> {
            // The text fields are read as they stand now: a field that still has focus has not
            // reported its text, and a cleared field holds none.
            TitleValue = binding.Title.length() != 0 ? binding.Title.getText().toString() : null;
            DescriptionValue = binding.Description.length() != 0 ? binding.Description.getText().toString() : null;
            VenueValue = binding.Venue.length() != 0 ? binding.Venue.getText().toString() : null;
            // Disabling Save before validating blocks a second submit while the request is out. It
            // is turned back on here when validation fails, or in SubmitMeeting's server
            // callbacks.
            binding.Save.setEnabled(false);
            if(validate()){
                SubmitMeeting();
            }
            else binding.Save.setEnabled(true);
        });


        // Title, Description and Venue are also captured when the field loses focus, and only when
        // it is non-empty; Save reads them again.
        binding.Title.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if(binding.Title.isEnabled()) {
                    if (binding.Title.length() != 0) {
                        TitleValue = binding.Title.getText().toString();
                    }
                }
            }
        });

        binding.Description.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if(binding.Description.isEnabled()) {
                    if (binding.Description.length() != 0) {
                        DescriptionValue = binding.Description.getText().toString();
                    }
                }
            }
        });

        binding.Venue.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if(binding.Venue.isEnabled()) {
                    if (binding.Venue.length() != 0) {
                        VenueValue = binding.Venue.getText().toString();
                    }
                }
            }
        });

        // Slot 0 is the "Select Organizer" placeholder added in initParticipants, so choosing it
        // maps to null and makes validate ask for an organizer.
        binding.Organizer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int pos = binding.Organizer.getSelectedItemPosition();

                if(pos != 0){
                    OrganizerValue = binding.Organizer.getSelectedItem().toString();
                }
                else{
                    OrganizerValue = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return root;
    }

    /**
     * Opens a date dialog and, once a date is chosen, a time dialog, both starting at the current
     * moment. Cancelling either dialog leaves the stored value unchanged. Seconds and milliseconds
     * keep their values from Calendar.getInstance, but the medium format stored as the value shows
     * no milliseconds.
     */
    public void showDateTimePicker(Integer pickType) {
        final Calendar currentDate = Calendar.getInstance();
        final Calendar date = Calendar.getInstance();
        new DatePickerDialog(getContext(), (datePicker, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear comes from the dialog zero-based, matching Calendar's own month
            // numbering, so it is passed through unchanged.
            date.set(year, monthOfYear, dayOfMonth);
            new TimePickerDialog(getContext(), (timePicker, hourOfDay, minute) -> {
                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                date.set(Calendar.MINUTE, minute);

                // The chosen date and time end up as display text, and the same string is what
                // SubmitMeeting sends to the server.
                DateTime time = new DateTime(date);

                if(pickType == 1){
                    StartDateValue = time.toString(DateTimeFormat.mediumDateTime());
                    binding.StartDateText.setText(time.toString(DateTimeFormat.mediumDateTime()));
                }
                else{
                    EndDateValue = time.toString(DateTimeFormat.mediumDateTime());
                    binding.EndDateText.setText(time.toString(DateTimeFormat.mediumDateTime()));
                }

                Log.v("TAG", "The choosen one " + date.getTime());
            }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE)).show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time. With no title and no venue, only "Please enter title" appears.
     */
    public boolean validate(){
        if (TitleValue == null) {
            Toast.makeText(getContext(), "Please enter title", Toast.LENGTH_LONG).show();
            return false;
        }

        if (DescriptionValue == null) {
            Toast.makeText(getContext(), "Please enter description", Toast.LENGTH_LONG).show();
            return false;
        }

        if (StartDateValue == null) {
            Toast.makeText(getContext(), "Please select start date", Toast.LENGTH_LONG).show();
            return false;
        }

        if (EndDateValue == null) {
            Toast.makeText(getContext(), "Please select end date", Toast.LENGTH_LONG).show();
            return false;
        }

        if (SelectedParticipantsList.size() == 0) {
            Toast.makeText(getContext(), "Please select at-least one participant", Toast.LENGTH_LONG).show();
            return false;
        }

        if (OrganizerValue == null) {
            Toast.makeText(getContext(), "Please select organizer", Toast.LENGTH_LONG).show();
            return false;
        }

        if (VenueValue == null) {
            Toast.makeText(getContext(), "Please enter venue", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * The request is asynchronous, so participantsList and both adapters stay empty until
     * onSuccess runs.
     */
    void initParticipants() {
        participantsList = new ArrayList<>();
        ServerCalls.getInstance().getParticipants(new ServerCalls.OnAssignedResult() {
            @Override
            public void onSuccess(AssignedResponse response) {
                // The user may have left the screen before the answer came; its view is gone then.
                if (getView() == null) return;
                // A false exception flag means the call succeeded and data may be read.
                if (!response.getIsException()) {

                    // With no participants, no adapter is set. The participant selection then
                    // stays empty and validate cannot pass.
                    if (response.getData() == null || response.getData().size() == 0){
                        Toast.makeText(MainActivity.main, "No Participant Found!", Toast.LENGTH_LONG).show();
                    }
                    else{
                        participantsList.addAll(response.getData());
                        plist = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);

                        for (int i = 0; i < participantsList.size(); i++)
                            plist.add(participantsList.get(i).getParticipantName());

                        // Selected receives the check state of each entry by position, in the
                        // order added above.
                        binding.participants.setAdapter(plist, false, Selected);


                        // Spinner Drop down elements
                        String[] plistParent = new String[participantsList.size()+1];
                        plistParent[0] = "Select Organizer";
                        for (int i = 0; i < participantsList.size(); i++)
                            plistParent[i+1] = participantsList.get(i).getParticipantName();

                        // Spinner adapter
                        ArrayAdapter<String> dataAdapterParent = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, plistParent);

                        // attaching data adapter to spinner
                        binding.Organizer.setAdapter(dataAdapterParent);
                    }

                } else {
                    // The server answered but flagged an exception; its messages are shown as a
                    // toast.
                    Toast.makeText(MainActivity.main, response.getMessages(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                Toast.makeText(MainActivity.main, message, Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * The progress dialog is not cancellable, so the user cannot return to the form until the
     * request answers and one of the callbacks dismisses it.
     */
    void SubmitMeeting() {
        PD.setMessage("Saving Record, Please Wait...");
        PD.setCancelable(false);
        PD.show();

        CreateMeetingModel data = new CreateMeetingModel();
        data.setTitle(TitleValue);
        data.setDescription(DescriptionValue);
        data.setStartDateTime(StartDateValue);
        data.setEndDateTime(EndDateValue);
        data.setEventParticipant(SelectedParticipantsList);
        data.setOrganizer(OrganizerValue);
        data.setVenue(VenueValue);
        // Every new meeting is sent with record status true.
        data.setRecordStatus(true);

        ServerCalls.getInstance().AddEvent(data, new ServerCalls.OnGenericResult() {
            @Override
            public void onSuccess(GenericResponse response) {
                // Save is re-enabled on any server answer, success or error, so the form can be
                // sent again.
                binding.Save.setEnabled(true);
                if (!response.getIsException()) {
                    PD.dismiss();
                    AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(),
                            "Success", response.getMessages(),
                            "-", "Ok",
                            "status.json", MainActivity.main.getResources().getColor(R.color.green_900), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {
                                    // Only the success popup's negative callback leaves the
                                    // screen, through the activity's back handling. The error
                                    // popups do nothing on either button.
                                    MainActivity.main.onBackPressed();
                                }
                            });
                }
                else{
                    PD.dismiss();
                    AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(),
                            "Error", response.getMessages(),
                            "-", "Ok",
                            "error.json", MainActivity.main.getResources().getColor(R.color.red_800), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
                                @Override
                                public void onPositive() {

                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                }
            }

            @Override
            public void onFailed(int statusCode, String message) {
                // On a transport failure, the dialog is dismissed and Save is re-enabled so the
                // user can retry with the same values.
                PD.dismiss();
                binding.Save.setEnabled(true);
                AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(),
                        "Error", message,
                        "-", "Ok",
                        "error.json", MainActivity.main.getResources().getColor(R.color.red_800), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {

                            }
                        });
            }
        });
    }

}
