/*
 * Lists the detail items of one task and lets the user report progress on them. The task id from
 * the fragment arguments drives a server fetch into a searchable RecyclerView. Tapping an item
 * opens a status dialog where the user picks a status, types a comment and may attach up to three
 * files; submitting sends all of it as one multipart request. The dialog, the file picker and the
 * submit share the fields status, filesUri, alertDialog, attachText and isShowing, so they must
 * run in that order on the open dialog. The adapter's download callback queues each attachment
 * with the system DownloadManager.
 */
package com.zalrilia.dsr.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieDrawable;
import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.Models.TaskModel;
import com.zalrilia.dsr.Models.TaskResponseModel;
import com.zalrilia.dsr.MyTaskDetailAdapter;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.SharedPref;
import com.zalrilia.dsr.databinding.FragmentMyTasksBinding;
import com.zalrilia.dsr.utils.FileUtils;
import com.zalrilia.dsr.utils.ServerCalls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the adapter's listener, so a row tap comes back as onTaskSelected and a download tap as
 * onTaskDownloadSelected.
 */
public class MyTaskDetailsFragment extends Fragment implements MyTaskDetailAdapter.TaskAdapterListener {

    FragmentMyTasksBinding binding;
    String createdBy = null;
    private SearchView searchView;
    FragmentManager fragmentManager;
    /**
     * Filled only by LoadTasks; the adapter receives this same list instance, and the search box
     * filters through that adapter.
     */
    private List<TaskModel> listItems = new ArrayList<>();
    public Context context;
    private MyTaskDetailAdapter mAdapter;
    /**
     * Read by Popup to build the status spinner; entry i here appears at spinner position i + 1,
     * because position 0 holds a placeholder.
     */
    private List<ListModel> statusItems = new ArrayList<>();
    private AlertDialog alertDialog;
    ProgressDialog PD;
    /**
     * True while a status dialog is open; Popup checks it before creating another dialog.
     */
    private Boolean isShowing = false;
    /**
     * Content URIs of the most recent accepted pick. Popup empties the list when it opens a new
     * dialog, and SubmitTask reads it.
     */
    List<Uri> filesUri = new ArrayList<>();
    /**
     * Task id read from the "id" argument and passed to LoadTasks, including on every retry.
     */
    String id = null;
    /**
     * Server id of the chosen status. The spinner listener sets it and SubmitTask sends it.
     * Choosing the placeholder leaves the earlier value in place.
     */
    String status;
    /**
     * Points at the count label of the dialog built last; the picker result writes the number of
     * chosen files into it.
     */
    TextView attachText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getArguments() must be non-null and carry "id" and "title", or this setup throws before
        // the view is returned.
        binding = FragmentMyTasksBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        // The progress dialog is bound to the activity held in MainActivity.main, not to this
        // fragment's context.
        PD = new ProgressDialog(MainActivity.main);
        createdBy = new SharedPref(getContext()).GetserverID();

        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        id = getArguments().getString("id");
        listItems = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fragmentManager = getFragmentManager();

        binding.Title.setText(getArguments().getString("title"));
        setHasOptionsMenu(true);

        // Loads only when AppController reports internet access. Otherwise a non-cancelable dialog
        // appears whose OK button closes every activity in the task through finishAffinity.
        if (AppController.getInstance().hasInternetAccess)
            LoadTasks(id);
        else
            new androidx.appcompat.app.AlertDialog.Builder(MainActivity.main)
                    .setTitle("No Internet Access!")
                    .setCancelable(false)
                    .setMessage("Make sure you have an active internet connection.")
                    .setPositiveButton("OK", (dialog, which) -> {
                        MainActivity.main.finishAffinity();
                    })
                    .show();
        return v;
    }

    /**
     * Asks the server for the task's items and shows either the list, the empty state, a toast, or
     * a retry prompt.
     */
    public void LoadTasks(String id) {
        // Cleared first so a retry after a failure does not add the items twice.
        listItems.clear();
        ServerCalls.getInstance().GetTaskDetailLists(id, new ServerCalls.OnTaskResponseResult() {
            @Override
            public void onSuccess(TaskResponseModel responseModel) {
                // A response flagged as an exception only shows its messages in a toast; the
                // empty-state view stays hidden in that case.
                if (!responseModel.getIsException()) {
                    binding.loading.setVisibility(View.GONE);
                    if (responseModel.getData() != null && responseModel.getData().size() > 0) {
                        listItems.addAll(responseModel.getData());
                        // Setting the cache size to the item count keeps every row's view cached
                        // once it is built; for example, 12 items means a cache of 12.
                        binding.recyclerView.setItemViewCacheSize(listItems.size());
                        // A new adapter is built on each successful load, replacing any earlier
                        // one.
                        mAdapter = new MyTaskDetailAdapter(listItems, getActivity(), MyTaskDetailsFragment.this);
                        binding.recyclerView.setAdapter(mAdapter);
                    } else
                        binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.loading.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.main, responseModel.getMessages(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                binding.loading.setVisibility(View.GONE);
                new androidx.appcompat.app.AlertDialog.Builder(MainActivity.main)
                        .setTitle("Retry?")
                        .setCancelable(false)
                        .setMessage(message)
                        .setPositiveButton("Yes", (dialog, which) -> {
                            // Retry calls LoadTasks again with the same id, so the loading path
                            // and the list clearing run once more.
                            LoadTasks(id);
                        })
                        .setNegativeButton("No", (dialog, which) -> {
                            // Declining the retry leaves the list empty and shows the no-data
                            // view.
                            binding.noData.setVisibility(View.VISIBLE);
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    DownloadManager downloadManager;

    /**
     * Builds the path name + "." + extension. On API 30 (R) and above it sits under the public
     * Downloads folder; below that it sits at the root of external storage. For example, "report"
     * and "mp4" give ".../Download/report.mp4".
     */
    public static File commonDocumentDirPath(String FolderName, String extension) {
        File dir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + FolderName + "." + extension);
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + "/" + FolderName + "." + extension);
        }
        // Creates the path as directories when it is absent. Null comes back only when it did not
        // exist and mkdirs also failed; otherwise the File is returned.
        return !dir.exists() && !dir.mkdirs() ? null : dir;
    }

    /**
     * Queues one system download for url, titled with name, visible in the notification shade
     * while it runs.
     */
    private void downloadVideo(String url, String name) {
        try {
            Uri Download_Uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

            //Restrict the types of networks over which this download may proceed.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setTitle(name);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // The extension is taken from the URL by MimeTypeMap. A null return from
            // commonDocumentDirPath would throw here, and the catch below reports it as a failed
            // download.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, commonDocumentDirPath(name, MimeTypeMap.getFileExtensionFromUrl(url)).getAbsolutePath());
            request.setMimeType("video/*");
            downloadManager.enqueue(request);
            Toast.makeText(getContext(), "Downloading Start....", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any error while building or queueing the request is logged and shown.
            e.printStackTrace();
            Toast.makeText(getContext(), "Download failed: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTaskDownloadSelected(TaskModel model, int position) {
        // Each attachment starts its own download from the server's address; the name passed on is
        // the attachment path up to its first dot, and downloadVideo takes the extension from the
        // address.
        for (int i = 0; i < model.getAttachment().length; i++) {
            // For the attachment "uploads/plan.v2.pdf" the name becomes "uploads/plan", since
            // everything from the first dot onward is dropped.
            String fileName = model.getAttachment()[i].split("\\.")[0];
            // The attachment path is appended to AppController.Link exactly as stored, with no
            // separator added.
            downloadVideo(AppController.Link + model.getAttachment()[i], fileName);
        }
    }

    @Override
    public void onTaskSelected(TaskModel model, int position) {
        Popup(model, position);
    }

    /**
     * Builds the status dialog for one item. It wires the spinner, the attach button and the
     * submit button to this fragment's shared fields, then shows the dialog only if none is
     * already open.
     */
    void Popup(TaskModel model, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater =
                (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View dialogView = inflater.inflate(R.layout.status_popup_layout, null);

        TextView title = dialogView.findViewById(R.id.title);
        Spinner Status = dialogView.findViewById(R.id.Status);
        EditText Comments = dialogView.findViewById(R.id.Comments);
        ImageButton Attachments = dialogView.findViewById(R.id.Attachments);
        Button Negative = dialogView.findViewById(R.id.Negative);
        Button Positive = dialogView.findViewById(R.id.Positive);
        attachText = dialogView.findViewById(R.id.attachText);

        title.setText(model.getTitle());

        // With statuses [Open, Done] the spinner lists ["Select Status", "Open", "Done"]. With
        // none loaded the array stays empty, so the spinner has no items and its selected position
        // is -1.
        String[] list = {};
        if (statusItems != null && statusItems.size() > 0) {
            list = new String[statusItems.size() + 1];
            list[0] = "Select Status";
            for (int i = 1; i < statusItems.size() + 1; i++) {
                list[i] = statusItems.get(i - 1).getStatus();
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                MainActivity.main, android.R.layout.simple_spinner_dropdown_item,
                list
        );
        Status.setAdapter(adapter);

        //region Activity Listeners

        Attachments.setOnClickListener(view -> OpenFileDialog());

        Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder and is skipped; position 2 maps to
                // statusItems.get(1), so status becomes that entry's id.
                if (Status.getSelectedItemPosition() != 0)
                    status = statusItems.get(position - 1).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //region Positive Button Listener
        Positive.setOnClickListener(view -> {
            // Disabled at once so a double tap cannot submit twice; it is enabled again when
            // validation fails or the save does not go through.
            Positive.setEnabled(false);

            // Submission needs both a real status, not the placeholder, and a non-empty comment;
            // the position is -1 when no statuses loaded.
            if (Status.getSelectedItemPosition() > 0 && !Comments.getText().toString().isEmpty())
                SubmitTask(String.valueOf(model.getId()), Comments.getText().toString(), status);
            else {
                // Re-enabled here so the user can correct the input and tap again.
                Positive.setEnabled(true);
                Toast.makeText(getContext(), "Please fill details", Toast.LENGTH_SHORT).show();
            }
        });
        //endregion

        //endregion

        builder.setView(dialogView);
        builder.setCancelable(false);

        // Guards against stacking a second status dialog while one is open; isShowing is reset by
        // the Negative button and by a successful submit. A new dialog starts with no attachments.
        if (!isShowing) {
            // The new dialog is stored in alertDialog, which the Negative button and SubmitTask
            // later use to close it or re-enable its button.
            alertDialog = builder.create();
            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            isShowing = true;
            filesUri.clear();
        }
        // Closes whichever dialog alertDialog holds and clears isShowing, so the next row tap can
        // open a fresh dialog.
        Negative.setOnClickListener(view -> {
            alertDialog.dismiss();
            isShowing = false;
        });
    }

    /**
     * Shows a blocking progress dialog, turns each picked URI into a file part, wraps id, comment
     * and status as plain-text parts, and sends them in one call. The status dialog closes only on
     * a successful response.
     */
    void SubmitTask(String id, String comment, String status) {

        PD.setMessage("Saving Record, Please Wait...");
        PD.setCancelable(false);
        PD.show();

        // Stays null when no file was picked, and is passed to the server call as null.
        MultipartBody.Part[] reqImage = null;
        if (filesUri.size() > 0) {
            reqImage = new MultipartBody.Part[filesUri.size()];
            for (int i = 0; i < filesUri.size(); i++) {
                File file;
                // On API 28 (P) and above the content is first copied into the app's data
                // directory; older versions resolve the URI to a file through FileUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    file = createCopyAndReturnRealPath(MainActivity.main, filesUri.get(i));
                else
                    file = FileUtils.getFile(MainActivity.main, filesUri.get(i));
                if (file == null) {
                    // The picked file could not be read: nothing is sent, and the dialog stays.
                    PD.dismiss();
                    alertDialog.findViewById(R.id.Positive).setEnabled(true);
                    Toast.makeText(getContext(), "Could not read the attachment", Toast.LENGTH_LONG).show();
                    return;
                }
                // Each part's media type is whatever the content resolver reports for that URI.
                RequestBody reqFile = RequestBody.create(MediaType.parse(MainActivity.main.getContentResolver().getType(filesUri.get(i))), file);
                // Every attachment goes under the same form field name, "Attachment", and uses the
                // local file's name, so three picks make three parts.
                reqImage[i] = MultipartBody.Part.createFormData("Attachment", file.getName(), reqFile);
            }
        }
        // The ids and the text are sent as separate text/plain parts next to the files.
        RequestBody taskId = RequestBody.create(MediaType.parse("text/plain"), id);
        RequestBody stringComments = RequestBody.create(MediaType.parse("text/plain"), comment);
        RequestBody stringStatus = RequestBody.create(MediaType.parse("text/plain"), status);

        ServerCalls.getInstance().SaveTaskDetails(reqImage, taskId, stringComments, stringStatus, new ServerCalls.OnGenericResult() {
            @Override
            public void onSuccess(GenericResponse response) {
                if (!response.getIsException()) {
                    PD.dismiss();
                    alertDialog.dismiss();
                    // Cleared together with the dismiss, so a later row tap can open a new dialog.
                    isShowing = false;
                    // The success popup plays the status.json animation without end. Its negative
                    // action goes back from the current screen; its positive action does nothing.
                    AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(), "Success", response.getMessages(), "-", "Ok", "status.json", MainActivity.main.getResources().getColor(R.color.green_900), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            MainActivity.main.onBackPressed();
                        }
                    });
                } else {
                    PD.dismiss();
                    // The dialog stays open with its submit button enabled again, so the user can
                    // resend without retyping the comment.
                    alertDialog.findViewById(R.id.Positive).setEnabled(true);
                    AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(), "Error", response.getMessages(), "-", "Ok", "error.json", MainActivity.main.getResources().getColor(R.color.red_800), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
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
            public void onFailed(int code, String message) {
                PD.dismiss();
                // A transport failure is handled like a server-side error: the progress is closed,
                // submit is re-enabled, and an error popup shows the message.
                alertDialog.findViewById(R.id.Positive).setEnabled(true);
                AppController.getInstance().PopupDialog(getContext(), MainActivity.main.getLayoutInflater(), "Error", message, "-", "Ok", "error.json", MainActivity.main.getResources().getColor(R.color.red_800), LottieDrawable.INFINITE, true, new AppController.OnPopupResult() {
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

    /**
     * Adds the search action. Each submitted or changed query is passed to the current adapter's
     * filter.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default handling of the submit in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Consumed here because the search itself runs through the action view's listener.
            case R.id.action_search:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the system chooser for openable content of any type with multiple selection allowed;
     * the result arrives in activityResultLauncher.
     */
    public void OpenFileDialog() {

        // Each new pick replaces the earlier selection once it arrives, so the files sent are
        // always those of the most recent accepted pick; a cancelled or refused pick keeps them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");

        Intent chooser = Intent.createChooser(intent, "Attach file");
        activityResultLauncher.launch(chooser);
    }

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A multiple selection arrives as ClipData; a single pick usually arrives
                        // only through getData(), which the else branch handles.
                        if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                            // With more than three files only a toast is shown, and the earlier
                            // selection and its count label are kept.
                            if (data.getClipData().getItemCount() > 3) {
                                Toast.makeText(getContext(), "Maximum files allowed are 3, please manage accordingly",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                filesUri.clear();
                                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                    Uri mImageUri = data.getClipData().getItemAt(i).getUri();
                                    // The resolved file is used only for the printed path; the URI
                                    // itself is what gets stored.
                                    File file = FileUtils.getFile(MainActivity.main, mImageUri);
                                    System.out.println("image" + i + "=" + file.getAbsolutePath());
                                    filesUri.add(mImageUri);
                                }
                                // The label shows how many files were accepted; for example,
                                // picking 2 shows "2".
                                attachText.setText("" + data.getClipData().getItemCount());
                            }
                        } else {
                            Uri mImageUri = data.getData();
                            File file = FileUtils.getFile(MainActivity.main, mImageUri);
                            System.out.println("image = " + file.getAbsolutePath());
                            // A single pick also replaces any earlier selection rather than adding
                            // to it.
                            filesUri.clear();
                            filesUri.add(mImageUri);
                            attachText.setText("1");
                        }
                    }
                }
            }
    );

    /**
     * Streams the Uri's content into a new file under the app's data dir, whose name starts with
     * the current time in milliseconds and is made unique. Returns null when there is no resolver,
     * the stream cannot be opened, or any read or write fails.
     */
    public static File createCopyAndReturnRealPath(Context context, Uri uri) {
        // Without a resolver the URI cannot be opened, so there is nothing to copy.
        final ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null)
            return null;

        // Both streams are closed however the copy ends.
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null)
                return null;
            // Create file inside app's data dir
            File file = File.createTempFile(String.valueOf(System.currentTimeMillis()), "",
                    new File(context.getApplicationInfo().dataDir));
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream, which ends the loop. Data is copied
                // 1024 bytes at a time, so a 2500-byte file takes reads of 1024, 1024 and 452.
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
            // The caller gets the copy, not the original URI, and the copy stays in the data
            // directory after the upload.
            return file;
        } catch (IOException ignore) {
            return null;
        }
    }

}
