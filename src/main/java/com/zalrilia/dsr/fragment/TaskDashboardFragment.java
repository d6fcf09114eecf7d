/*
 * Shows the task count cards and opens a filtered task list when a card is tapped. onCreateView
 * wires the click handlers, then starts two server requests: GetData writes the counts into the
 * binding, and initUsers fills UsersList and userArray for the assign-to popup. Every card handler
 * ends in MoveNext, which packs status, priority and user into a Bundle and adds MyTasksFragment
 * over content_frame on the back stack. UserId is read from SharedPref only when checkRole() is
 * false; otherwise it stays null and the opened list gets no user key.
 */
package com.zalrilia.dsr.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.AssignedResponse;
import com.zalrilia.dsr.Models.CountResponse;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.SharedPref;
import com.zalrilia.dsr.databinding.FragmentTaskDashboardBinding;
import com.zalrilia.dsr.utils.CustomSearchableSpinner;
import com.zalrilia.dsr.utils.ServerCalls;

import java.util.ArrayList;
import java.util.List;

public class TaskDashboardFragment extends Fragment {

    FragmentTaskDashboardBinding binding;
    FragmentManager fragmentManager;
    /**
     * Users from the assign-to response; item i here is entry i + 1 of userArray.
     */
    List<ListModel> UsersList;
    /**
     * Spinner labels for the assign popup, with the "Select User" placeholder at index 0; null
     * until the user request succeeds with data.
     */
    String[] userArray;
    /**
     * Index 0 is a placeholder the popup rejects; any other entry, "All" included, is passed to
     * MoveNext as the priority text.
     */
    String[] priorityArray = {"Select Priority", "All", "High", "Medium", "Low"};
    /**
     * Null when checkRole() is true, in which case MoveNext leaves the UserId key out of the
     * bundle.
     */
    String UserId;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTaskDashboardBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        if (!AppController.getInstance().checkRole()) {
            UserId = new SharedPref(getContext()).GetserverID();
        }

        // Cards open the next screen through this manager with add, not replace, so the dashboard
        // stays beneath it and Back returns to it.
        fragmentManager = getParentFragmentManager();

        binding.Assigned.setVisibility(View.GONE);


        binding.Create.setOnClickListener(v -> {
            Fragment frag = new CreateTaskFragment();
            fragmentManager.beginTransaction().add(R.id.content_frame, frag).addToBackStack("CreateTaskFragment").commit();
        });
        binding.My.setOnClickListener(v -> {
            MoveNext("All", "All", UserId);
        });
        binding.Assigned.setOnClickListener(v -> {
            // UsersList is the empty list set by initUsers until a response with data arrives, so
            // a tap before then shows the toast.
            if (UsersList != null && UsersList.size() > 0) {
                ShowSelectUserPopup();
            } else {
                Toast.makeText(getContext(), "No user available", Toast.LENGTH_SHORT).show();
            }
        });
        binding.Total.setOnClickListener(v -> {
            MoveNext("All", "All", UserId);
        });

        binding.PendingCard.setOnClickListener(v -> {
            MoveNext("Pending", "All", UserId);
        });
        binding.Inprogress.setOnClickListener(v -> {
            MoveNext("In Progress", "All", UserId);
        });
        binding.Overdue.setOnClickListener(v -> {
            MoveNext("Overdue", "All", UserId);
        });
        binding.Submitted.setOnClickListener(v -> {
            MoveNext("Submit For Approval", "All", UserId);
        });
        binding.Completed.setOnClickListener(v -> {
            MoveNext("Completed", "All", UserId);
        });

        // Users for whom checkRole() is true get no My card; for them UserId is null as well.
        if (AppController.getInstance().checkRole()) {
            binding.My.setVisibility(View.GONE);
        }

        // The two requests are independent, so counts and the user list can arrive in either
        // order.
        GetData();

        initUsers();

        return view;
    }

    void ShowSelectUserPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.main);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.task_popup_layout, null);

        Button posBtn = dialogLayout.findViewById(R.id.Positive);
        Button negBtn = dialogLayout.findViewById(R.id.Negative);
        CustomSearchableSpinner AssignTo = dialogLayout.findViewById(R.id.AssignTo);
        CustomSearchableSpinner Priority = dialogLayout.findViewById(R.id.Priority);

        builder.setView(dialogLayout);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        // A transparent window lets the inflated layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        // userArray must already be filled here; the popup opens only when UsersList is non-empty,
        // and initUsers sets both together.
        ArrayAdapter<String> AssignToAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, userArray);
        AssignTo.setAdapter(AssignToAdapter);

        ArrayAdapter<String> PriorityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priorityArray);
        Priority.setAdapter(PriorityAdapter);

        posBtn.setOnClickListener(v -> {
            // Position 0 in both spinners is a placeholder label, so both must be moved off it
            // before the dialog closes.
            if (AssignTo.getSelectedItemPosition() == 0 || Priority.getSelectedItemPosition() == 0) {
                Toast.makeText(getContext(), "Please select options", Toast.LENGTH_SHORT).show();
            } else {
                dialog.dismiss();
                // Spinner positions are one ahead of UsersList because of the placeholder:
                // choosing position 2 sends UsersList.get(1).getId(), with type "All" and the
                // chosen label such as "High".
                MoveNext("All", Priority.getSelectedItem().toString(), UsersList.get(AssignTo.getSelectedItemPosition() - 1).getId());

            }

        });
        negBtn.setOnClickListener(v -> dialog.dismiss());
    }

    void MoveNext(String type, String priority, String userId) {
        Bundle bundle = new Bundle();
        // The receiving fragment has to read these exact keys; "Priority" and "UserId" are
        // capitalised and "type" is not.
        bundle.putString("type", type);
        bundle.putString("Priority", priority);
        if (userId != null) {
            bundle.putString("UserId", userId);
        }

        MyTasksFragment myTasksFragment = new MyTasksFragment();
        myTasksFragment.setArguments(bundle);
        // The back stack entry is named after the type, e.g. "Overdue", and each tap adds another
        // MyTasksFragment on top.
        fragmentManager.beginTransaction().add(R.id.content_frame, myTasksFragment).addToBackStack(type).commit();
    }

    void initUsers() {

        // Reset before the request so the Assigned check sees an empty list rather than null or
        // stale data while waiting.
        UsersList = new ArrayList<>();
        ServerCalls.getInstance().getAssignedTo(new ServerCalls.OnAssignedResult() {
            @Override
            public void onSuccess(AssignedResponse response) {
                if (!response.getIsException()) {
                    // On a missing or empty list only a toast appears; UsersList stays empty and
                    // userArray keeps its previous value.
                    if (response.getData() == null || response.getData().size() == 0) {
                        Toast.makeText(MainActivity.main, "No User Found!", Toast.LENGTH_LONG).show();
                    } else {
                        UsersList = response.getData();


                        // One extra slot for the placeholder: three users give a four-entry array,
                        // with names at indexes 1 to 3.
                        userArray = new String[UsersList.size() + 1];
                        userArray[0] = "Select User";
                        for (int i = 0; i < UsersList.size(); i++) {
                            userArray[i + 1] = UsersList.get(i).getName();
                        }
                    }
                } else {
                    Toast.makeText(MainActivity.main, response.getMessages(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Toast.makeText(MainActivity.main, message, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Callbacks write to binding directly, so a response that arrives after the view is gone can
     * reach a stale binding; their toasts use the main activity, as the fragment may be detached.
     */
    void GetData() {
        ServerCalls.getInstance().GetCountData(new ServerCalls.OnCountDataResult() {
            @Override
            public void onSuccess(CountResponse response) {
                if (!response.getIsException() && response.getData() != null) {
                    binding.Total.setText(response.getData().getTotal());
                    // The Pending card sums two string counts, e.g. "4" pending and "2" reopened
                    // shows "6"; parseInt throws NumberFormatException if either is null or not a
                    // whole number.
                    binding.Pending.setText(String.valueOf(Integer.parseInt(response.getData().getPending()) + Integer.parseInt(response.getData().getReOpen())));
                    binding.Inprogress.setText(response.getData().getInProgress());
                    binding.Overdue.setText(response.getData().getOverDue());
                    binding.Submitted.setText(response.getData().getSubmitted());
                    binding.Completed.setText(response.getData().getCompleted());

                    // New and Reopen show the two parts of that sum separately, as received.
                    binding.New.setText(response.getData().getPending());
                    binding.Reopen.setText(response.getData().getReOpen());


                } else {
                    Toast.makeText(MainActivity.main, response.getMessages(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Toast.makeText(MainActivity.main, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
