/*
 * Base class for the screen tests. Each test gets a fresh test server and walks the real
 * activities: splash, then permissions, then login, then MainActivity. The helpers drive
 * Robolectric rather than a device. They click menu items and buttons, fire focus changes and
 * activity results by hand, and either wait through StartApp.waitFor or idle the main looper until
 * the expected state appears. Lists are read by binding adapter positions directly, so rows that
 * are off screen count too. Files is a content provider that serves test files from the cache
 * directory to the app's file-picking path.
 */
package com.zalrilia.dsr;

import static com.zalrilia.dsr.standin.StartApp.next;
import static com.zalrilia.dsr.standin.StartApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrilia.dsr.standin.StandInServer;
import com.zalrilia.dsr.standin.StartApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app from SplashActivity against the server stand-in, as StartApp does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started anew before each test. Tests add their data to it before signing in.
     */
    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    protected SplashActivity splash() {
        return Robolectric.setupActivity(SplashActivity.class);
    }

    /**
     * Grants the splash screen's permissions, then waits for it to open LoginActivity.
     */
    protected LoginActivity loginScreen() {
        SplashActivity splash = splash();
        StartApp.grantPermissions(splash);
        return next(splash, LoginActivity.class);
    }

    /**
     * Each call walks splash and login again, so it yields a new MainActivity.
     */
    protected MainActivity signIn(String userName, String password) {
        LoginActivity login = loginScreen();
        StartApp.signIn(login, userName, password);
        return next(login, MainActivity.class);
    }

    protected MainActivity signInAsAdmin() {
        return signIn("admin", "admin123");
    }

    /**
     * Waits until the content frame holds a fragment of the given type, because fragment
     * transactions from menu clicks are committed later.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.content_frame)));
        return (T) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    protected <T extends Fragment> T open(MainActivity main, int menuItem, Class<T> type) {
        shadowOf(main).clickMenuItem(menuItem);
        return shown(main, type);
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The showing dialog whose view holds the text, once there is one.
     */
    protected static Dialog waitForDialog(String text) {
        // A one-slot array is used because the lambda cannot assign a local variable.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // getShownDialogs also keeps dialogs that have since closed, so the isShowing
                // check skips those.
                if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Types into a form's field and leaves it; the forms read their fields then and at Save.
     */
    protected static void type(View form, int id, String text) {
        // setText alone fires no focus listener, so the listener is called by hand with hasFocus
        // false, as when the user moves to another field. A field without a focus listener throws
        // here.
        EditText field = form.findViewById(id);
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    /**
     * The addresses queued in DownloadManager.
     */
    protected static List<String> downloads(Context context) {
        List<String> uris = new ArrayList<>();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                // One address per queued request, in the order the query returns them.
                uris.add(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            }
        }
        return uris;
    }

    /**
     * Opens the screen and leaves it before its server answer is handled: answers wait for the
     * main looper, which nothing here runs.
     */
    protected static void leaveBeforeTheAnswer(MainActivity main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        // Running the pending transaction creates the fragment and lets it send its request before
        // back pops it.
        main.getSupportFragmentManager().executePendingTransactions();
        main.onBackPressed();
    }

    protected static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the file chooser that the app opened last with a file of the test provider.
     */
    protected static void pickFile(MainActivity main, String name, String content) throws IOException {
        // Registers the provider under the authority that the picked address uses, so the app's
        // resolver reaches Files.
        Robolectric.setupContentProvider(Files.class, "com.zalrilia.dsr.test.files");
        File file = new File(main.getCacheDir(), name);
        // The content is written where Files looks, the activity's cache directory.
        java.nio.file.Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // Takes the last activity started for a result, which must be the chooser, and answers it
        // with the file's content address.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.zalrilia.dsr.test.files/" + name)));
    }

    /**
     * Serves the test's files from the cache directory, as a documents provider would.
     */
    public static class Files extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Only the last path segment is used, so an address ending in /draft.txt maps to draft.txt
         * in the cache directory.
         */
        private File file(Uri uri) {
            return new File(getContext().getCacheDir(), uri.getLastPathSegment());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Returns one row holding the file's path in the DATA column, for code that reads a
            // path from the address.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "text/plain";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opened read-only. If the cached file was deleted, this throws FileNotFoundException,
            // which MyTasksTest relies on.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not served; these methods return null or zero.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Waits until an adapter is set; the helpers below need one before they can read items.
     */
    private static RecyclerView loadedList(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * The list's row at the position, as laid out on the screen.
     */
    protected static View row(Fragment fragment, int position) {
        RecyclerView list = loadedList(fragment);
        list.scrollToPosition(position);
        // The list is laid out again on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Returns null, and so throws here, if the position was not laid out after the scroll.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The titles of the list's rows, each bound as the list binds it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static List<String> titles(Fragment fragment) {
        RecyclerView list = loadedList(fragment);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Binds a fresh holder for each position instead of reading laid-out children, so every
        // item counts whether or not it is on screen. Each row type must contain a Title view.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.Title)).getText().toString());
        }
        return titles;
    }

    /**
     * A row's view bound to one position, then, as when the list recycles it, to another.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View rebound(Fragment fragment, int first, int then) {
        RecyclerView list = loadedList(fragment);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding one holder twice reproduces recycling: anything set for the first position must
        // be reset for the second.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /**
     * A matching TextView decides by its own visibility. Groups are searched depth-first, and the
     * search stops at the first visible match, so a hidden match does not end it.
     */
    protected static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
