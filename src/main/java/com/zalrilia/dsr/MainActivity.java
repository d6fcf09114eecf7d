/*
 * Swaps the signed-in screens inside one activity. onCreate shows the dashboard once, each menu
 * item either calls open with a new fragment or signs out, and onBackPressed gives the web view's
 * page history priority over the fragment back stack. open writes each fragment's simple class
 * name to AppController.CurrentScreen, and onBackPressed compares that name with "WebviewFragment"
 * to decide who handles Back. The static main field lets views without an Activity reference, such
 * as the calendar's dialog, call open.
 */
package com.zalrilia.dsr;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zalrilia.dsr.fragment.AssignedTasksFragment;
import com.zalrilia.dsr.fragment.CreateMeetingFragment;
import com.zalrilia.dsr.fragment.DashboardFragment;
import com.zalrilia.dsr.fragment.MonthlyMeetingFragment;
import com.zalrilia.dsr.fragment.TaskDashboardFragment;
import com.zalrilia.dsr.fragment.WebviewFragment;

/**
 * Hosts every screen after sign-in in R.id.content_frame, starting with the dashboard of wings;
 * the toolbar's menu leads to the others.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Set to the latest created instance at the start of onCreate; CalendarCustomView reaches open
     * through it.
     */
    public static MainActivity main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        main = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // When the activity is recreated, the fragment manager restores the screen that was
        // showing, so the dashboard is added only on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new DashboardFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_task_dashboard) {
            open(new TaskDashboardFragment());
        } else if (id == R.id.nav_my_tasks) {
            open(new AssignedTasksFragment());
        } else if (id == R.id.nav_meetings) {
            open(new MonthlyMeetingFragment());
        } else if (id == R.id.nav_schedule) {
            open(new CreateMeetingFragment());
        } else if (id == R.id.nav_sign_out) {
            // The saved session is cleared before the login screen opens, and finish keeps Back
            // from returning to this activity.
            new SharedPref(getApplicationContext()).Logout();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // Items not handled here go to the default handling and return its result; every
            // handled item falls through to return true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Each call replaces the current fragment and records the step on the back stack, so Back
     * returns to the previous screen; for example, opening a WebviewFragment stores
     * "WebviewFragment" in CurrentScreen.
     */
    public void open(Fragment fragment) {
        AppController.getInstance().CurrentScreen = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment).addToBackStack(null).commit();
    }

    /**
     * While the web view is shown, Back steps back through its pages first.
     */
    @Override
    public void onBackPressed() {
        // The static WebviewFragment reference is null until a web view screen has been created,
        // so it is checked before its webView field is read.
        WebView webView = WebviewFragment.webviewFragment == null ? null : WebviewFragment.webviewFragment.webView;
        if ("WebviewFragment".equals(AppController.getInstance().CurrentScreen) && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Cleared on every Back that leaves the web view's history, so the screen revealed by
            // popping the back stack has no recorded name.
            AppController.getInstance().CurrentScreen = null;
            super.onBackPressed();
        }
    }
}
