package com.zalrilia.dsr;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalrilia.dsr.fragment.TaskDashboardFragment;

import org.junit.Test;

/**
 * The error path of the server calls that no screen's test takes: an HTTP error status.
 */
public class ServerCallsTest extends AppTest {

    @Test
    public void errorStatusReachesTheScreenWithItsCode() {
        MainActivity main = signInAsAdmin();
        // The expired token makes the server answer 401, and the screen shows that status code.
        new SharedPref(main).SaveKeyValue("access_token", "expired");
        TaskDashboardFragment dashboard = open(main, R.id.nav_task_dashboard, TaskDashboardFragment.class);
        waitForToast("The server answered 401 Client Error");
        // The failed count call leaves the total at its starting 0.
        assertEquals("0", ((TextView) dashboard.getView().findViewById(R.id.Total)).getText().toString());
    }
}
