/*
 * Start-up screen that gates entry to the app: after a 1.5 s delay it asks for storage
 * permissions, checks for a live connection, compares the server-reported version with a
 * hard-coded build version, and finally routes to the login or main screen. Control moves
 * checkPermissions → startApp → Next, each step started from the previous step's callback. Errors
 * from the connection check and server calls end in a non-cancelable dialog whose single button
 * calls finishAffinity. The access flag set in startApp is read later in Next to choose which
 * error dialog to show, while Merlin callbacks registered in onResume separately keep
 * AppController's hasInternetAccess flag in sync.
 */
package com.zalrilia.dsr;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieDrawable;
import com.zalrilia.dsr.Models.AppResponse;
import com.zalrilia.dsr.Models.LoginRequest;
import com.zalrilia.dsr.Models.LoginResponse;
import com.zalrilia.dsr.utils.ServerCalls;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinsBeard;
import com.novoda.merlin.NetworkStatus;

import java.util.ArrayList;

public class SplashActivity extends MerlinActivity implements Connectable, Disconnectable, Bindable {
    public SharedPref pref;
    /**
     * Read once in onCreate from SharedPref; Next uses it to choose between the login screen and a
     * silent re-login with stored credentials.
     */
    boolean loggedIn = false;
    /**
     * True only once Merlin has confirmed real internet reachability; Next's onRequestFailed uses
     * it to tell a connectivity failure from a server error.
     */
    boolean access = false;
    /**
     * Holds the version reply so downloadApk can build the file name later; null until
     * GetAppVersion succeeds with a reply.
     */
    AppResponse appverion;
    private MerlinsBeard merlinsBeard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Built before the delayed permission check because startApp relies on it for every
        // connection test.
        merlinsBeard = new MerlinsBeard.Builder().build(this);
        pref = new SharedPref(getApplicationContext());
        loggedIn = pref.CheckLoggedIn();
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted to the main looper so the splash layout shows for about 1500 ms before any
        // permission prompt appears.
        handler.postDelayed(this::checkPermissions, 1500);


    }

    /**
     * Requests both storage permissions through the Permissions library; granting continues to
     * startApp, while denial shows a popup with an endlessly looping animation whose positive
     * button re-runs this method to ask again and whose negative button closes the app.
     */
    void checkPermissions() {
        String rationale = "Please provide permissions important to run this app...";
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, rationale, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                startApp();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                AppController.getInstance().PopupDialog(SplashActivity.this, SplashActivity.this.getLayoutInflater(),
                        "Warning", "App require write, location & camera permission to run normally.",
                        "Ok", "Deny", "alert.json", SplashActivity.this.getResources().getColor(R.color.red_800),
                        LottieDrawable.INFINITE, false, new AppController.OnPopupResult() {
                            @Override
                            public void onPositive() {
                                checkPermissions();
                            }

                            @Override
                            public void onNegative() {
                                finishAffinity();
                            }
                        });

            }
        });


    }

    /**
     * First checks that the device has Wi-Fi or mobile data, then asks Merlin to confirm actual
     * internet reachability asynchronously; the version is fetched only after both pass, and
     * either check failing leads to NoInternet.
     */
    void startApp() {
        if (merlinsBeard.isConnectedToWifi() || merlinsBeard.isConnectedToMobileNetwork())
            merlinsBeard.hasInternetAccess(hasInternetAccess -> {
                if (hasInternetAccess) {
                    access = true;
                    ServerCalls.getInstance().GetAppVersion(new ServerCalls.OnAppResult() {
                        @Override
                        public void onSuccess(AppResponse appResponse) {
                            appverion = appResponse;
                            if (appverion != null) {
                                String versionName = appverion.getGetAppStatus().getAppVersion();
                                // The version reply also supplies the update link, stored globally
                                // in AppController.Link before the comparison.
                                AppController.Link = appverion.getGetAppStatus().getUrl();
                                // version of this build, compared with the one the server reports
                                if ("1.0.3".equals(versionName)) {
                                    // Only an exact string match proceeds; any other value, older
                                    // or newer, such as "1.0.2" or "1.0.4", shows the update
                                    // dialog, since no ordering is compared.
                                    Next();
                                } else {
                                    // Non-cancelable with only an Update button, so the user
                                    // cannot continue past this screen; after the download starts
                                    // nothing navigates away from the splash.
                                    new AlertDialog.Builder(SplashActivity.this)
                                            .setTitle("Update Available!")
                                            .setCancelable(false)
                                            .setPositiveButton("Update", (dialog, which) -> {
                                                dialog.dismiss();
                                                // The server version is URL-encoded into the path so
                                                // characters like spaces or parentheses survive; for
                                                // example "1.0.4" gives a file URL ending in
                                                // dsr(1.0.4).apk.
                                                downloadApk("https://updates.example/Upload/dsr("
                                                        + Uri.encode(versionName) + ").apk");
                                            }).show();
                                }
                            } else {
                                // Reached when the success callback delivers a null reply.
                                new AlertDialog.Builder(SplashActivity.this)
                                        .setTitle("Something Went Wrong, Please try again later!")
                                        .setCancelable(false)
                                        .setPositiveButton("Ok", (dialog, which) -> {
                                            dialog.dismiss();
                                            finishAffinity();
                                        }).show();
                            }
                        }

                        @Override
                        public void onFailed(int responseCode, String Message) {
                            // Shows the message passed to onFailed as the title and closes the app
                            // once confirmed.
                            new AlertDialog.Builder(SplashActivity.this)
                                    .setTitle(Message)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", (dialog, which) -> {
                                        dialog.dismiss();
                                        finishAffinity();
                                    }).show();
                        }
                    });
                } else {
                    access = false;
                    SplashActivity.this.NoInternet();
                }
            });
        else {
            access = false;
            SplashActivity.this.NoInternet();
        }
    }

    /**
     * Without a saved login it goes straight to LoginActivity; otherwise it logs in again with the
     * stored user name and password to get a fresh token before opening MainActivity.
     */
    void Next() {
        if (!loggedIn) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            LoginRequest request = new LoginRequest();
            request.setUserName(pref.GetLoggedInUser());
            request.setPassword(pref.GetLoggedInPassword());
            ServerCalls.getInstance().LogIn(request, new ServerCalls.OnLoginResult() {
                @Override
                public void onLoggedIn(LoginResponse response) {
                    // Re-saves the same user name and password together with the new token and the
                    // user id and full name from the reply, so later screens read refreshed
                    // session data.
                    pref.SaveCredentials(response.getToken(), pref.GetLoggedInUser(),
                            pref.GetLoggedInPassword(), response.getUser().getId(),
                            response.getUser().getFullName());
                    // The role is kept on the AppController singleton rather than in SharedPref.
                    AppController.getInstance().UserRole = response.getUserrole();
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onLoginFailed() {
                    // On this outcome the user goes to LoginActivity instead of MainActivity, and
                    // finish removes the splash from the back stack.
                    SplashActivity.this.startActivity(
                            new Intent(SplashActivity.this.getApplicationContext(),
                                    LoginActivity.class));
                    SplashActivity.this.finish();
                }

                @Override
                public void onRequestFailed(int responseCode, String message) {
                    // Next is reached only from startApp after access was set true, so this branch
                    // shows the server message; the NoInternet branch covers a call made without a
                    // confirmed connection.
                    if (!(access))
                        NoInternet();
                    else {
                        new AlertDialog.Builder(SplashActivity.this)
                                .setTitle(message)
                                .setCancelable(false)
                                .setPositiveButton("Ok", (dialog, which) -> {
                                    dialog.dismiss();
                                    finishAffinity();
                                }).show();
                    }
                }
            });
        }
    }

    /**
     * Shared dead end for missing connectivity: the dialog cannot be cancelled, and Ok closes
     * every activity in the task.
     */
    void NoInternet() {
        new AlertDialog.Builder(SplashActivity.this)
                .setTitle("No internet access, Please connect your internet and try again!")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    finishAffinity();
                }).show();
    }


    @Override
    protected Merlin createMerlin() {
        // Enables all three callback kinds so the onConnect, onDisconnect and onBind overrides
        // below receive events.
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerConnectable(this);
        registerDisconnectable(this);
        registerBindable(this);
    }

    @Override
    public void onBind(NetworkStatus networkStatus) {
        // Reports the status at binding time; an unavailable network is treated like a disconnect
        // so the global flag starts false, while an available one leaves the flag unchanged.
        if (!networkStatus.isAvailable()) {
            onDisconnect();
        }
    }

    @Override
    public void onConnect() {
        // Global flag other screens can read; set only by these Merlin callbacks and independent
        // of the access field used during start-up.
        AppController.getInstance().hasInternetAccess = true;
    }

    @Override
    public void onDisconnect() {
        AppController.getInstance().hasInternetAccess = false;
    }

    /**
     * Called only from the update dialog, after appverion has been set, so the reply can name the
     * file; for example version "1.0.4" saves as dsr(1.0.4).apk in the public Downloads folder,
     * with a notification that stays visible after completion.
     */
    private void downloadApk(String downloadUrl) {
        String fileName = "dsr(" + Uri.encode(appverion.getGetAppStatus().getAppVersion()) + ").apk";
        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Enqueuing returns at once; the download runs in the system service, and the returned id
        // is not kept, so the app neither tracks progress nor opens the APK when it finishes.
        dm.enqueue(request);
        Toast.makeText(SplashActivity.this, "Downloading Start....", Toast.LENGTH_LONG).show();
    }
}
