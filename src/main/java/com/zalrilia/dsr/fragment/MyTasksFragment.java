package com.zalrilia.dsr.fragment;

import com.zalrilia.dsr.Models.RequestFilterModel;
import com.zalrilia.dsr.utils.ServerCalls;

/**
 * A task dashboard card's list: the tasks of the card's status "type", "Priority" and, when
 * given, "UserId". Update, Details, Download, Forward and search work as in AssignedTasksFragment.
 */
public class MyTasksFragment extends AssignedTasksFragment {

    @Override
    void requestTasks(ServerCalls.OnTaskResponseResult result) {
        RequestFilterModel model = new RequestFilterModel();
        // getArguments() must be non-null, so this fragment has to be created with a Bundle.
        model.setType(getArguments().getString("type"));
        model.setPriority(getArguments().getString("Priority"));
        model.setUserId(getArguments().getString("UserId"));
        ServerCalls.getInstance().GetTaskLists(model, result);
    }
}
