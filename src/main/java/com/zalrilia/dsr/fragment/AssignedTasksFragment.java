/*
 * Shows the signed-in user's assigned tasks in a searchable list and lets them post a status
 * update with a comment and up to three attached files. onCreateView starts two server loads when
 * online: LoadTasks fills listItems and builds the adapter, and LoadStatus fills statusItems,
 * which later become the choices in the status dialog. Row actions come back from the adapter: a
 * tap opens Popup, and other actions open the details screen, open a forward form or queue
 * downloads. Popup, the file picker callback and SubmitTask share filesUri, attachText,
 * alertDialog and isShowing. Statuses must have loaded before Popup can offer any choice.
 */
package com.zalrilia.dsr.fragment;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.Models.TaskModel;
import com.zalrilia.dsr.Models.TaskResponseModel;
import com.zalrilia.dsr.Models.TaskStatusResponse;
import com.zalrilia.dsr.MyTaskAdapter;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.SharedPref;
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
 * Acts as the adapter's listener, so selecting, opening details, forwarding and downloading a row
 * all land in the callbacks below.
 */
public class AssignedTasksFragment extends Fragment implements  MyTaskAdapter.TaskAdapterListener {
    public Context context;
    private androidx.appcompat.widget.SearchView searchView;
    private AlertDialog alertDialog;
    FragmentManager fragmentManager;
    Button Back;
    String createdBy = null;
    private RecyclerView RV;
    /**
     * Rows from the latest successful LoadTasks; the same list object is handed to the adapter.
     */
    private List<TaskModel> listItems =new ArrayList<>();
    /**
     * Status choices from LoadStatus, in server order; spinner position p in Popup maps to entry p
     * - 1.
     */
    private List<ListModel> statusItems =new ArrayList<>();
    /**
     * True while a status dialog is on screen; Popup opens a new one only when this is false.
     */
    private Boolean isShowing=false;
    ProgressDialog PD;
    TextView title;
    ImageView hfImage;
    TextView designationTitle;
    RelativeLayout loading;
    TextView attachText;
    /**
     * Attachments picked for the open dialog; the picker callback fills it and SubmitTask reads it
     * to build the upload.
     */
    List<Uri> filesUri = new ArrayList<>();
    DownloadManager downloadManager;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment starts, as the
     * Activity Result API requires; OpenFileDialog launches it.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result other than OK, such as a cancelled picker, leaves filesUri and
                    // the shown count unchanged.
                    if(result.getResultCode() == Activity.RESULT_OK){
                        Intent data = result.getData();
                        if(data != null) {
                            // A multi-select pick arrives as ClipData and a single pick as
                            // getData, so both paths are handled.
                            if(data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                                int totalItemsSelected = data.getClipData().getItemCount();
                                // A pick of more than 3 files is rejected whole and none of it is
                                // added; the earlier attachments stay.
                                if (totalItemsSelected > 3) {
                                    Toast.makeText(getContext(), "Maximum files allowed are 3, please manage accordingly", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The new pick replaces the earlier one, so the count shown
                                    // equals what will be uploaded.
                                    filesUri.clear();
                                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                                        // The file is resolved only for the log line; the Uri is
                                        // what gets stored.
                                        File file = FileUtils.getFile(MainActivity.main, fileUri);
                                        System.out.println("image" + i + "=" + file.getAbsolutePath());
                                        filesUri.add(fileUri);
                                    }
                                    // Shows how many files are attached, for example "2" after
                                    // picking two.
                                    attachText.setText("" + data.getClipData().getItemCount());
                                }
                            }else{

                                Uri fileUri = data.getData();
                                File file = FileUtils.getFile(MainActivity.main, fileUri);
                                System.out.println("image = "+file.getAbsolutePath());
                                // A single pick also replaces any earlier attachments, leaving
                                // exactly one.
                                filesUri.clear();
                                filesUri.add(fileUri);
                                attachText.setText("1");
                            }
                        }
                    }
                }
            });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assigned_tasks, container, false);
        RV = view.findViewById(R.id.recyclerView);
        title = view.findViewById(R.id.title);
        loading = view.findViewById(R.id.loading);
        Back = view.findViewById(R.id.Back);
        hfImage = view.findViewById(R.id.hfImage);
        designationTitle = view.findViewById(R.id.designationTitle);
        // Shared progress dialog that SubmitTask shows while a save is running.
        PD = new ProgressDialog(MainActivity.main);
        createdBy = new SharedPref(getContext()).GetserverID();
        downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        listItems = new ArrayList<>();
        RV.setLayoutManager(new LinearLayoutManager(context));
        // Used by the details and forward actions to add their screens on top of this list.
        fragmentManager = getFragmentManager();
        designationTitle.setText("My Tasks");
        // Needed so onCreateOptionsMenu runs and the search box is added to the toolbar.
        setHasOptionsMenu(true);
        Back.setOnClickListener((v)->{
        MainActivity.main.onBackPressed();
        });
        // Both loads start only when the app reports internet access; otherwise the only way out
        // of the dialog is OK, which finishes this activity and the ones below it in its task.
        if (AppController.getInstance().hasInternetAccess) {
            LoadTasks();
            LoadStatus();

        } else {
            new androidx.appcompat.app.AlertDialog.Builder(MainActivity.main)
                    .setTitle("No Internet Access!")
                    .setCancelable(false)
                    .setMessage("Make sure you have an active internet connection.")
                    .setPositiveButton("OK", (dialog, i) -> {
                        MainActivity.main.finishAffinity();
                    })
                    .show();
        }

        return view;
    }
    /**
     * Clears the rows, asks the server through requestTasks and, on success, builds a new adapter
     * over the refreshed list. On failure the user can retry, and each Yes calls this method
     * again, so retries go on until they pick No.
     */
    public void LoadTasks(){
        listItems.clear();
        requestTasks(new ServerCalls.OnTaskResponseResult() {
            @Override
            public void onSuccess(TaskResponseModel gson) {
                if(gson.getIsException()==false){
                    listItems.addAll(gson.getData());
                    // Keeps a bound view for every row; with 40 tasks, 40 row views stay cached
                    // instead of being rebound while scrolling.
                    RV.setItemViewCacheSize(listItems.size());
                    // A new adapter on each load; an active search filter is not reapplied to it.
                    mAdapter = new MyTaskAdapter(listItems,getActivity(), AssignedTasksFragment.this);
                    RV.setAdapter(mAdapter);
                    // The loading overlay is hidden on every outcome: success, server error or
                    // failed call.
                    loading.setVisibility(View.GONE);
                }else{
                    loading.setVisibility(View.GONE);
                    Toast.makeText(MainActivity.main,gson.getMessages(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailed(int Code, String Message) {
                loading.setVisibility(View.GONE);
                new androidx.appcompat.app.AlertDialog.Builder(MainActivity.main)
                        .setTitle("Retry?")
                        .setCancelable(false)
                        .setMessage(Message)
                        .setPositiveButton("Yes", (dialog, i) -> {
                            LoadTasks();
                        })
                        .setNegativeButton("No", (dialog, i) -> {
                            dialog.dismiss();
                        })
                        .show();

            }
        });
    }
    /**
     * Asks for the signed-in user's tasks; MyTasksFragment asks for a dashboard card's list instead.
     */
    void requestTasks(ServerCalls.OnTaskResponseResult result) {
        // The server id saved in shared preferences selects whose tasks come back.
        ServerCalls.getInstance().GetAssignedTaskLists(new SharedPref(MainActivity.main).GetserverID(), result);
    }

    /**
     * Fills statusItems for Popup. A failed call only shows a toast, so a later dialog has an
     * empty status spinner and cannot be submitted.
     */
    public void LoadStatus(){
        statusItems.clear();
        ServerCalls.getInstance().TaskStatus(new ServerCalls.OnTaskStatusResult() {
            @Override
            public void onSuccess(TaskStatusResponse gson) {
                if(gson.getIsException()==false){

                    statusItems.addAll(gson.getData());

                }else{
                    Toast.makeText(MainActivity.main,gson.getMessages(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailed(int Code, String Message) {
               Toast.makeText(MainActivity.main,Message,Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public void onTaskSelected(TaskModel item, int position) {
// Tapping a row opens the status update dialog for that task.
Popup(item,position);
    }

    @Override
    public void onTaskDetailsSelected(TaskModel item, int position) {
        Bundle bundle =new Bundle();

        // The task id is passed as a string, together with the title, for the details screen to
        // load.
        bundle.putString("id",String.valueOf(item.getId()));
        bundle.putString("title",item.getTitle());
        MyTaskDetailsFragment myFragment = new MyTaskDetailsFragment();
        myFragment.setArguments(bundle);
        // add keeps this list under the new screen, and the back stack entry lets Back return to
        // it.
        fragmentManager.beginTransaction().add(R.id.content_frame, myFragment).addToBackStack("MyTaskDetailsFragment").commit();

    }

    @Override
    public void onForwardSelected(TaskModel item, int position) {
        // The new task starts from this one's title and description and names it as its parent.
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(item.getId()));
        bundle.putString("title", item.getTitle());
        bundle.putString("desc", item.getDescription());
        CreateTaskFragment createTaskFragment = new CreateTaskFragment();
        createTaskFragment.setArguments(bundle);
        // Same add-and-back-stack pattern as details, so cancelling the forward form returns to
        // this list.
        fragmentManager.beginTransaction().add(R.id.content_frame, createTaskFragment).addToBackStack("CreateTaskFragment").commit();
    }



    /**
     * Builds the status dialog for one task. The spinner lists "Select Status" followed by each
     * loaded status, and Positive validates the input and calls SubmitTask. attachText is kept in
     * a field so the picker callback can write the file count into this dialog.
     */
    @SuppressLint("ResourceType")
    void Popup(TaskModel task,int pos){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.status_popup_layout, null);
        TextView title=v.findViewById(R.id.title);
        Spinner Status=v.findViewById(R.id.Status);
        EditText Comments=v.findViewById(R.id.Comments);
        ImageButton Attachments=v.findViewById(R.id.Attachments);
        Button Negative=v.findViewById(R.id.Negative);
        Button Positive=v.findViewById(R.id.Positive);
        attachText =v.findViewById(R.id.attachText);
        title.setText(task.getTitle());

        // With no statuses loaded the array stays empty, so the spinner has no items and its
        // selected position is -1.
        String[] list =new String[]{};
        if (statusItems!=null && statusItems.size()>0)
        {
            int i;
            list=new String[statusItems.size()+1]; // adding one extra for option `Select Status` as Zeroth index
            list[0]="Select Status";
            // With three loaded statuses the array holds four entries: the placeholder at 0 and
            // the statuses at 1 to 3.
            for (i =1;i<statusItems.size()+1;i++)
            {
                list[i]=statusItems.get(i-1).getStatus();

            }



        }
        ArrayAdapter<String> statusAdapter = new ArrayAdapter(MainActivity.main,  android.R.layout.simple_spinner_dropdown_item, list);
        Status.setAdapter(statusAdapter);


        // Opens the system file picker; its result arrives in activityResultLauncher, not here.
        Attachments.setOnClickListener((view -> {

            OpenFileDialog();

        }));
        // The selection is read only when Positive is pressed, so this listener does nothing.
        Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Positive.setOnClickListener(view -> {
            // The button is disabled first so a second tap cannot send the same task twice. It is
            // re-enabled when validation fails below or when the save does not go through.
            Positive.setEnabled(false);
            // Both a real status and a non-empty comment are required before anything is sent; the
            // position is -1 when no statuses loaded.
            if(Status.getSelectedItemPosition() > 0 && !Comments.getText().toString().isEmpty())
            {

                // spinner index 0 is the "Select Status" placeholder
                SubmitTask(String.valueOf(task.getId()),Comments.getText().toString(),statusItems.get(Status.getSelectedItemPosition() - 1).getId());

            }
            else
            {   Positive.setEnabled(true);
                Toast.makeText(getContext(),"Please fill details",Toast.LENGTH_SHORT).show();
            }
        });
        builder.setView(v);

        builder.setCancelable(false);
        // Only one status dialog is shown at a time. isShowing is set back to false by the
        // Negative button and by a successful save. A new dialog starts with no attachments.
        if(!isShowing) {
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            isShowing=true;
            filesUri.clear();
        }
        // Closing clears isShowing so the next row tap can open a dialog; picked files stay in
        // filesUri until the next dialog clears them.
        Negative.setOnClickListener(view -> {
            alertDialog.dismiss();
            isShowing=false;
        });

    }
    /**
     * Sends one status update as a multipart request: each picked Uri becomes a file part, and the
     * task id, comment and status id go as text/plain parts. The progress dialog stays up until
     * the server answers, a part cannot be built or the call fails. Only a successful save closes
     * the status dialog; otherwise Positive is enabled again so the user can resend.
     */
    void SubmitTask(String id,String comments,String statusId) {
        PD.setMessage("Saving Record, Please Wait...");
        PD.setCancelable(false);
        PD.show();
        // Stays null when nothing is attached; with two Uris it becomes a two-slot array whose
        // parts all use the field name "TaskAttachments".
        MultipartBody.Part[] parts = null;
        if(filesUri.size()>0){
            parts = new MultipartBody.Part[filesUri.size()];
            for(int i=0;i<filesUri.size();i++) {
                File file = null;
                // On API 28 and above the content is copied into the app's data directory and that
                // copy is uploaded; older versions resolve a path through FileUtils.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    file = createCopyAndReturnRealPath(MainActivity.main, filesUri.get(i));
                } else {
                    file = FileUtils.getFile(MainActivity.main,filesUri.get(i));
                }
                if (file == null) {
                    // The picked file could not be read: nothing is sent, and the dialog stays.
                    PD.dismiss();
                    alertDialog.findViewById(R.id.Positive).setEnabled(true);
                    Toast.makeText(getContext(), "Could not read the attachment", Toast.LENGTH_LONG).show();
                    return;
                }

                // The media type is the one the content resolver reports for the picked Uri, not
                // one derived from the file name.
                RequestBody mFile = RequestBody.create(MediaType.parse(MainActivity.main.getContentResolver().getType(filesUri.get(i))), file);
                parts[i] = MultipartBody.Part.createFormData("TaskAttachments", file.getName(), mFile);
            }

        }

        // The three form fields are always sent as plain text, even when there are no attachments.
        RequestBody TaskId = RequestBody.create(
                MediaType.parse("text/plain"), id);
        RequestBody CommentString = RequestBody.create(
                MediaType.parse("text/plain"), comments);
        RequestBody StatusId = RequestBody.create(
                MediaType.parse("text/plain"), statusId);

        ServerCalls.getInstance().SaveTaskDetails(parts,TaskId,CommentString,StatusId, new ServerCalls.OnGenericResult() {
            @Override
            public void onSuccess(GenericResponse gson) {
                // On success the progress and status dialogs close and isShowing is cleared before
                // the result popup appears.
                if(gson.getIsException()==false){
                    PD.dismiss();
                    alertDialog.dismiss();
                    isShowing=false;
                    AppController.getInstance().PopupDialog(getContext(),MainActivity.main.getLayoutInflater(),"Success",gson.getMessages(),"-","Ok","status.json",MainActivity.main.getResources().getColor(R.color.green_900),LottieDrawable.INFINITE,true,new AppController.OnPopupResult(){
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            // Leaving the success popup this way also navigates back from this
                            // screen.
                            MainActivity.main.onBackPressed();
                        }
                    });
                }else{
                    PD.dismiss();
                    // A server-side error keeps the status dialog open with the user's input, and
                    // re-enabling Positive lets them resend it.
                    alertDialog.findViewById(R.id.Positive).setEnabled(true);
                    AppController.getInstance().PopupDialog(getContext(),MainActivity.main.getLayoutInflater(),"Error",gson.getMessages(),"-","Ok","error.json",MainActivity.main.getResources().getColor(R.color.red_800),LottieDrawable.INFINITE,true,new AppController.OnPopupResult(){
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
            public void onFailed(int Code, String Message) {
                PD.dismiss();
                // A failed call is handled like a server error: the dialog stays, its input is
                // kept, and Positive works again.
                alertDialog.findViewById(R.id.Positive).setEnabled(true);
                AppController.getInstance().PopupDialog(getContext(),MainActivity.main.getLayoutInflater(),"Error",Message,"-","Ok","error.json",MainActivity.main.getResources().getColor(R.color.red_800),LottieDrawable.INFINITE,true,new AppController.OnPopupResult(){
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
     * Replaced on every successful LoadTasks; the search box and DoFilter both filter through it.
     */
    private MyTaskAdapter mAdapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Adds the main menu, whose search item supplies the SearchView configured below.
    inflater.inflate(R.menu.main_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (androidx.appcompat.widget.SearchView) searchItem.getActionView();
        // Search settings come from the hosting activity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Lets the expanded search box use the full toolbar width instead of its default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default submit handling in place after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                // Each keystroke refilters the rows, so the list follows the text as it is typed.
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed here, since its action view handles all interaction.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Applies the filter text held in AppController.FilterType to the current adapter, as if it
     * had been typed into the search box.
     */
    void DoFilter()
    {
        mAdapter.getFilter().filter(AppController.getInstance().FilterType);
    }
    public void OpenFileDialog() {
        // A pick replaces the earlier attachments once it arrives; a cancelled or refused pick keeps
        // them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Limits the picker to content that can be opened as a stream, which both upload paths
        // rely on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Lets the user select several files at once; they come back as ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*"); // allows any file type
        // Wraps the picker in a chooser titled "Attach file", so the user can choose which app
        // supplies the file.
        final Intent chooserIntent = Intent.createChooser(intent, "Attach file");
        activityResultLauncher.launch(chooserIntent);
    }


    /**
     * Copies the content behind a Uri into the app's data directory and returns that file. Returns
     * null if there is no resolver, no stream, or an IOException. The file name starts with the
     * current time in milliseconds and is made unique, so each copy gets its own file.
     */
    public static File createCopyAndReturnRealPath(
            @NonNull Context context, @NonNull Uri uri) {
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
                // Copies in 1 KB chunks until read reports the end of the stream; a 3000-byte file
                // takes three reads, the last returning 952 bytes.
                byte[] buf = new byte[1024];
                int len;
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
            return file;
        } catch (IOException ignore) {
            return null;
        }
    }
    /**
     * Builds a path from a name and extension: on API 30 and above under the public Downloads
     * folder with the given extension, and below that at the external storage root with ".mp4" in
     * place of the extension. When nothing exists at that path, mkdirs creates it as a directory,
     * and null is returned if that fails.
     */
    public static File commonDocumentDirPath(String filename, String ext) {
        File dir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename + ext);
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + "/" + filename + ".mp4");
        }

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }
    /**
     * Queues one file with the system DownloadManager, over Wi-Fi or mobile data, with a
     * notification that remains after completion. Any exception while building or queuing the
     * request is caught and shown in a toast instead of stopping the app.
     */
    private void downloadVideo(String url, String video_title) {
        try {
            Uri vidUri = Uri.parse(url);
            DownloadManager.Request vidRequest = new DownloadManager.Request(vidUri);
            vidRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            vidRequest.setTitle(video_title);
            vidRequest.allowScanningByMediaScanner();
            vidRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The extension is read from the address; for ".../clip.mp4" with title "clip" the
            // name passed on is "clip.mp4".
            vidRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, commonDocumentDirPath(video_title, "." + MimeTypeMap.getFileExtensionFromUrl(url)).getAbsolutePath());
            vidRequest.setMimeType("video/*");
            // The id returned by enqueue is not kept, so progress is visible only through the
            // system notification.
            downloadManager.enqueue(vidRequest);
            Toast.makeText(getContext(), "Downloading Start....", Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(getContext(), "Download failed: " + ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onTaskDownloadSelected(TaskModel item, int position) {
        // Each attachment name is joined to AppController.Link to form its download address.
        for (int i = 0;i<item.getAttachment().length;i++){
            // Every attachment of the task is queued as its own download. The title passed is the
            // file name up to its first dot, for example "report" for "report.mp4"; downloadVideo
            // takes the extension from the address.
            downloadVideo(AppController.Link+ item.getAttachment()[i],item.getAttachment()[i].split("\\.")[0]);

        }

    }


}
