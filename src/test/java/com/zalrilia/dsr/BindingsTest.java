/*
 * Inflates every generated view binding once, through an activity's inflater, and checks that each
 * one yields a root view. A generated inflate throws when its layout lacks a required view id, so
 * building the array is itself the main check. The last assertion checks the layout's default text
 * for the event counter.
 */
package com.zalrilia.dsr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.zalrilia.dsr.databinding.DistancePapupBinding;
import com.zalrilia.dsr.databinding.FragmentAssignedTasksBinding;
import com.zalrilia.dsr.databinding.FragmentCalenderProgramBinding;
import com.zalrilia.dsr.databinding.FragmentCreateMeetingBinding;
import com.zalrilia.dsr.databinding.FragmentCreateTaskBinding;
import com.zalrilia.dsr.databinding.FragmentDashboardBinding;
import com.zalrilia.dsr.databinding.FragmentMyTasksBinding;
import com.zalrilia.dsr.databinding.FragmentTaskDashboardBinding;
import com.zalrilia.dsr.databinding.ProfileFragmentBinding;
import com.zalrilia.dsr.databinding.ProfilePapupBinding;
import com.zalrilia.dsr.databinding.ServicePapupBinding;
import com.zalrilia.dsr.databinding.SingleCellLayoutBinding;
import com.zalrilia.dsr.databinding.StatusPopupLayoutBinding;
import com.zalrilia.dsr.databinding.TaskDetailBinding;
import com.zalrilia.dsr.databinding.TaskDetailsDisplayBinding;
import com.zalrilia.dsr.databinding.TaskPopupLayoutBinding;
import com.zalrilia.dsr.databinding.TaskStatusDisplayBinding;
import com.zalrilia.dsr.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each binding in databinding/ inflates its layout and finds every view it requires.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // An activity's inflater carries the activity's theme, so layouts that use theme
        // attributes resolve as they do in the app.
        LayoutInflater inflater = Robolectric.setupActivity(LoginActivity.class).getLayoutInflater();
        // Building the array calls each inflate in turn. A layout missing a required view fails
        // the test here, with that binding's exception.
        ViewBinding[] bindings = {
                DistancePapupBinding.inflate(inflater),
                FragmentAssignedTasksBinding.inflate(inflater),
                FragmentCalenderProgramBinding.inflate(inflater),
                FragmentCreateMeetingBinding.inflate(inflater),
                FragmentCreateTaskBinding.inflate(inflater),
                FragmentDashboardBinding.inflate(inflater),
                FragmentMyTasksBinding.inflate(inflater),
                FragmentTaskDashboardBinding.inflate(inflater),
                ProfileFragmentBinding.inflate(inflater),
                ProfilePapupBinding.inflate(inflater),
                ServicePapupBinding.inflate(inflater),
                SingleCellLayoutBinding.inflate(inflater),
                StatusPopupLayoutBinding.inflate(inflater),
                TaskDetailBinding.inflate(inflater),
                TaskDetailsDisplayBinding.inflate(inflater),
                TaskPopupLayoutBinding.inflate(inflater),
                TaskStatusDisplayBinding.inflate(inflater),
                ToolbarBinding.inflate(inflater),
        };
        // A binding whose root came back null fails here.
        for (ViewBinding binding : bindings) {
            assertNotNull(binding.getRoot());
        }
        // A fresh calendar cell's counter shows 0 from its layout, before any meetings are
        // counted.
        assertEquals("0", SingleCellLayoutBinding.inflate(inflater).eventId.getText().toString());
    }
}
