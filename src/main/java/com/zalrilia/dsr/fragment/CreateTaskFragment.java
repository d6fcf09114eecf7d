/*
 * Collects a new task from a form and sends it to the server as one multipart request. The view
 * setup fills the assignee and CC pickers from a server list, and wires a date dialog, a priority
 * spinner and a file picker. Each chosen value is kept in a string field that stays null until
 * set. Save rereads title and description, runs validate, and only then calls SubmitTask, which
 * turns the attachments and fields into request parts. Choosing assignees takes their names out of
 * the CC adapter, and unchoosing puts them back at its end, so the CC listener maps positions back
 * to the server list by name.
 */
package com.zalrilia.dsr.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieDrawable;
import com.google.gson.Gson;
import com.zalrilia.dsr.AppController;
import com.zalrilia.dsr.MainActivity;
import com.zalrilia.dsr.Models.AssignedResponse;
import com.zalrilia.dsr.Models.GenericResponse;
import com.zalrilia.dsr.Models.ListModel;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.SharedPref;
import com.zalrilia.dsr.databinding.FragmentCreateTaskBinding;
import com.zalrilia.dsr.utils.FileUtils;
import com.zalrilia.dsr.utils.MultiSelectionSpinner;
import com.zalrilia.dsr.utils.ServerCalls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class CreateTaskFragment extends Fragment {
    FragmentCreateTaskBinding binding;
    FragmentManager fragmentManager;
    /**
     * Each form value stays null until the user gives it, and validate treats null as missing.
     * DueDateValue, PriorityValue and AssignedValue are set only by their pickers.
     */
    String  createdBy = null, TitleValue = null, DescriptionValue = null, DueDateValue = null,
          AssignedValue = null, CCValue = null, PriorityValue = null;
    /**
     * Content Uris from the last accepted pick, at most three; SubmitTask turns each into one
     * TaskAttachments part.
     */
    List<Uri> filesUri = new ArrayList<>();
    ProgressDialog PD;
    /**
     * Position 0 is a prompt, not a priority; the spinner listener maps it to a null
     * PriorityValue.
     */
    String[] priorityArray = new String[]{
            "Select Priority","High","Medium","Low"
    };
    private List<ListModel> SelectedAssignedList = new ArrayList<>();
    private List<ListModel> SelectedCCList = new ArrayList<>();
    /**
     * Both are set to the same server list in initAssignedTo. AssignToList is indexed like
     * AssignList, which no shown code changes after it is built, while CcList gains and loses
     * names.
     */
    List<ListModel> AssignToList, CcToList;
    private ArrayAdapter<String> AssignList, CcList;
    /**
     * Daily-work id from the arguments; SubmitTask sends "0" when it is null.
     */
    String id = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateTaskBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        fragmentManager = getChildFragmentManager();
        // SubmitTask reads the server id from SharedPref again when it builds the request rather
        // than using this field.
        createdBy = new SharedPref(getContext()).GetserverID();
        // One progress dialog for the fragment: SubmitTask shows it, and every outcome of
        // SubmitTask and its callbacks dismisses it.
        PD = new ProgressDialog(MainActivity.main);
        MainActivity.main.setTitle(getResources().getString(R.string.app_name));


        // Prefilled title and description are copied into the value fields as well as the views.
        if (getArguments() != null) {
            // Each key is optional, and a missing one leaves its field null.
            id = getArguments().getString("id");
            TitleValue = getArguments().getString("title");
            DescriptionValue = getArguments().getString("desc");
            binding.Title.setText(TitleValue);
            binding.Description.setText(DescriptionValue);
        }


        // Starts the request for the people list; the pickers get adapters only when it answers.
        initAssignedTo();

        ArrayAdapter<String> priorityAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, priorityArray);
        binding.Priority.setAdapter(priorityAdapter);

        // Tapping the attachment image opens the system picker through OpenFileDialog.
        binding.DoorImage.setOnClickListener(v -> OpenFileDialog());

        // The date dialog is built in code each time: a DatePicker above a Set button, both inside
        // a vertical layout.
        binding.DueDate.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(MainActivity.main);
            LinearLayout mainView = new LinearLayout(MainActivity.main);
            mainView.setOrientation(LinearLayout.VERTICAL);
            final DatePicker picker = new DatePicker(MainActivity.main);
            // Today is the earliest date the picker allows, so a past due date can't be chosen.
            picker.setMinDate(new Date().getTime());
            Button btn = new Button(MainActivity.main);
            btn.setText("Set");
            btn.setOnClickListener(view -> {
                try {
                    // DatePicker months run 0 to 11, hence the +1: month index 2 becomes 3. Month
                    // and day are written without zero padding, so single digits stay one digit in
                    // the text.
                    int month = picker.getMonth() + 1;
                    int year = picker.getYear();
                    int day = picker.getDayOfMonth();
                    DueDateValue = "" + year + "-" + month + "-" + day;
                    binding.DueDateText.setText(year + "-" + month + "-" + day);
                    dialog.dismiss();
                } catch (Exception e) {
                    Toast.makeText(MainActivity.main, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            mainView.addView(picker);
            mainView.addView(btn);
            dialog.setContentView(mainView);
            dialog.show();
        });


        // Save is disabled before validation so a second tap can't send twice. It is enabled again
        // here when validation fails, and by SubmitTask's callbacks otherwise.
        binding.Save.setOnClickListener(v -> {
            // The text fields are read as they stand now: a field that still has focus has not
            // reported its text, and a cleared field holds none.
            TitleValue = binding.Title.length() != 0 ? binding.Title.getText().toString() : null;
            DescriptionValue = binding.Description.length() != 0 ? binding.Description.getText().toString() : null;
            binding.Save.setEnabled(false);
            if (validate()){
                SubmitTask();
            }else{
                binding.Save.setEnabled(true);
            }

        });

        // Title and Description are also read on focus loss, when not empty; Save reads them again.
        binding.Title.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // A field that is disabled or empty keeps its earlier value here.
                if (binding.Title.isEnabled() && binding.Title.length() != 0) {
                    TitleValue = binding.Title.getText().toString();
                }
            }
        });
        binding.Description.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (binding.Description.isEnabled() && binding.Description.length() != 0) {
                    DescriptionValue = binding.Description.getText().toString();
                }
            }
        });

        // PriorityValue holds the label text, such as "High", and that text is what SubmitTask
        // sends.
        binding.Priority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (binding.Priority.getSelectedItemPosition() != 0) {
                    PriorityValue = binding.Priority.getSelectedItem().toString();
                }else{
                    PriorityValue = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return root;
    }

    /**
     * Registered as a field so it exists before the fragment is created, as
     * registerForActivityResult requires; OpenFileDialog launches it.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        // A multi-select answer arrives as ClipData, and a single file comes as
                        // the intent's data Uri.
                        if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                            // More than three picked files are rejected as a whole; none of them
                            // is added and the earlier attachments stay.
                            if (data.getClipData().getItemCount() > 3) {
                                Toast.makeText(getContext(), "Maximum files allowed are 3, please manage accordingly", Toast.LENGTH_SHORT).show();
                            } else {
                                // With 2 picked files the list is emptied and then holds exactly
                                // those 2 Uris.
                                filesUri.clear();
                                for (int f = 0; f < data.getClipData().getItemCount(); f++) {
                                    Uri selectedFile = data.getClipData().getItemAt(f).getUri();
                                    // The resolved File is only printed. The Uri is what is kept,
                                    // and SubmitTask resolves it again when sending.
                                    File originalFile = FileUtils.getFile(MainActivity.main, selectedFile);
                                    System.out.println("image" + f + "=" + originalFile.getAbsolutePath());
                                    filesUri.add(selectedFile);
                                }
                                // The count shown covers only this pick; filesUri was cleared
                                // above.
                                binding.attachText.setText("" + data.getClipData().getItemCount());
                            }
                        } else {
                            // The single-file path also replaces earlier attachments, so the count
                            // shown is 1.
                            Uri selectedFile = data.getData();
                            File originalFile = FileUtils.getFile(MainActivity.main, selectedFile);
                            System.out.println("image = " + originalFile.getAbsolutePath());
                            filesUri.clear();
                            filesUri.add(selectedFile);
                            binding.attachText.setText("" + 1);
                        }
                    }
                }
            });

    public void OpenFileDialog() {
        // Each new pick replaces the earlier attachments once it arrives; a cancelled or refused pick
        // keeps them.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Lets the picker return several files through ClipData, which the result handler caps at
        // three.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        Intent chooser = Intent.createChooser(intent, "Attach file");
        activityResultLauncher.launch(chooser);
    }

    /**
     * Checks title, description, assignees, due date and priority in that order and toasts only
     * the first missing one; CC and attachments are optional. With a title set and no description,
     * it toasts about the description and returns false without looking further.
     */
    public boolean validate() {
        if (TitleValue == null) {
            Toast.makeText(getContext(), "Please enter title", Toast.LENGTH_LONG).show();
            return false;
        } else if (DescriptionValue == null) {
            Toast.makeText(getContext(), "Please enter description", Toast.LENGTH_LONG).show();
            return false;
        } else if (AssignedValue == null) {
            Toast.makeText(getContext(), "Please select assigned to", Toast.LENGTH_LONG).show();
            return false;
        }
        else if (DueDateValue == null) {
            Toast.makeText(getContext(), "Please select due date", Toast.LENGTH_LONG).show();
            return false;
        } else if (PriorityValue == null) {
            Toast.makeText(getContext(), "Please select priority", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    void initAssignedTo() {
        AssignToList = new ArrayList<>();

        ServerCalls.getInstance().getAssignedTo(new ServerCalls.OnAssignedResult() {
            @Override
            public void onSuccess(AssignedResponse response) {
                // The user may have left the screen before the answer came; its view is gone then.
                if (getView() == null) return;
                if (!response.getIsException()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        // Both pickers share the one list from the response. Names are added in
                        // list order, so adapter index i matches list index i.
                        AssignToList = response.getData();
                        AssignList = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
                        for (int i = 0; i < AssignToList.size(); i++) {
                            AssignList.add(AssignToList.get(i).getName());
                        }
                        // AssignedSelected reads the checked flags by AssignList index.
                        binding.AssignTo.setAdapter(AssignList, false, AssignedSelected);


                        CcToList = response.getData();
                        CcList = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item);
                        for (int i = 0; i < CcToList.size(); i++) {
                            CcList.add(response.getData().get(i).getName());
                        }
                        binding.Cc.setAdapter(CcList, false, CcSelected);
                    } else {
                        // An empty list leaves both pickers without adapters, so no assignee can
                        // be chosen and validate keeps rejecting the form.
                        Toast.makeText(MainActivity.main, "No Assigned To List Found!", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(MainActivity.main, response.getMessages(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailed(int statusCode, String errorBody) {
                // The failure toast uses the main activity, not this fragment's context.
                Toast.makeText(MainActivity.main, errorBody, Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Rebuilds the assignee selection from scratch on each callback and keeps chosen assignees out
     * of the CC adapter. A checked name is removed from CcList; an unchecked one is added back at
     * the end if it is missing. With A, B, C, checking B leaves CC as A, C, and unchecking it
     * gives A, C, B.
     */
    private final MultiSelectionSpinner.MultiSpinnerListener AssignedSelected = selected -> {
        SelectedAssignedList.clear();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                removeItem(AssignList.getItem(i));
                ListModel model = new ListModel();
                // Index i is valid in AssignToList because AssignList was built from it in the
                // same order.
                model.setTaskAssigneeId(AssignToList.get(i).getId());
                model.setTaskAssigneeName(AssignToList.get(i).getName());
                SelectedAssignedList.add(model);
                builder.append(AssignList.getItem(i)).append(",");
            } else if (!checkItem(AssignList.getItem(i))) {
                addItem(AssignList.getItem(i));
            }
        }
        // Names are joined with commas and the trailing comma is dropped, so A and C show as
        // "A,C".
        binding.AssignTo.setText(StringUtils.removeEnd(builder.toString(), ","));
        // AssignedValue becomes a JSON array of the chosen models, or null when nothing is
        // checked, so validate then rejects the form.
        if (SelectedAssignedList.size() > 0) AssignedValue = new Gson().toJson(SelectedAssignedList);
        else AssignedValue = null;
    };

    /**
     * The selected array is indexed like the CC spinner's adapter, which loses the assignees and
     * gets them back at its end, so each checked name is looked up in the server list.
     */
    private final MultiSelectionSpinner.MultiSpinnerListener CcSelected = selected -> {
        SelectedCCList.clear();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selected.length; i++) {
            if (selected[i]) {
                ListModel model = new ListModel();
                // With B assigned, CC index 1 holds C; AssignList.getPosition("C") is 2, which
                // picks C from the server list. When names repeat, the first match is used.
                ListModel user = CcToList.get(AssignList.getPosition(CcList.getItem(i)));
                model.setTaskCcName(user.getName());
                model.setTaskCcId(user.getId());
                SelectedCCList.add(model);
                builder.append(CcList.getItem(i)).append(",");
            }
        }
        binding.Cc.setText(StringUtils.removeEnd(builder.toString(), ","));
        // An empty choice gives "[]" here, not null. SubmitTask serializes SelectedCCList itself
        // instead of reading CCValue.
        CCValue = new Gson().toJson(SelectedCCList);
        Log.d("--------------", CCValue);
    };

    /**
     * Runs only after validate has passed, which the Save listener ensures. Title, description,
     * due date, priority and assignees are passed to RequestBody.create as they stand.
     */
    void SubmitTask() {
        PD.setMessage("Saving Record, Please Wait...");
        PD.setCancelable(false);
        PD.show();
        // files stays null when nothing is attached. Otherwise each Uri becomes one part under the
        // same form name.
        MultipartBody.Part[] files = null;
        if (filesUri.size() > 0) {
            files = new MultipartBody.Part[filesUri.size()];
            for (int i = 0; i < filesUri.size(); i++) {
                File originalFile = null;
                // From Android 9, the content is copied into a file in the app's data directory.
                // On older versions, FileUtils resolves the Uri to a File.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
                    originalFile = createCopyAndReturnRealPath(MainActivity.main, filesUri.get(i));
                }else{
                    originalFile = FileUtils.getFile(MainActivity.main, filesUri.get(i));
                }
                if (originalFile == null) {
                    // The picked file could not be read: nothing is sent, and the form stays.
                    PD.dismiss();
                    binding.Save.setEnabled(true);
                    Toast.makeText(getContext(), "Could not read the attachment", Toast.LENGTH_LONG).show();
                    return;
                }
                RequestBody Body = RequestBody.create(originalFile,
                        MediaType.parse(MainActivity.main.getContentResolver().getType(filesUri.get(i))));
                files[i] = MultipartBody.Part.createFormData("TaskAttachments", originalFile.getName(), Body);
            }
        }

        RequestBody rTitle = RequestBody.create(TitleValue, MediaType.parse("text/plain"));
        RequestBody rDescription = RequestBody.create(DescriptionValue, MediaType.parse("text/plain"));
        // The task type is sent empty and the task id part as the fixed text shown.
        RequestBody rTaskType = RequestBody.create("", MediaType.parse("text/plain"));
        RequestBody rCreatedBy = RequestBody.create(new SharedPref(getContext()).GetserverID(), MediaType.parse("text/plain"));
        RequestBody rDueDate = RequestBody.create(DueDateValue, MediaType.parse("text/plain"));
        RequestBody rTaskId = RequestBody.create("1", MediaType.parse("text/plain"));
        RequestBody rPriority = RequestBody.create(PriorityValue, MediaType.parse("text/plain"));
        RequestBody rAssignToValue = RequestBody.create(AssignedValue, MediaType.parse("text/plain"));
        // CC goes out as a JSON array built from SelectedCCList, which is "[]" when no CC was
        // chosen.
        RequestBody rTasksCc = RequestBody.create(new Gson().toJson(SelectedCCList), MediaType.parse("text/plain"));
        RequestBody rDailyWorkId = RequestBody.create(id == null ? "0":id, MediaType.parse("text/plain"));

        ServerCalls.getInstance().SaveTask(files, rTitle, rDescription, rTaskType, rCreatedBy, rDueDate, rTaskId, rPriority, rAssignToValue, rTasksCc, rDailyWorkId, new ServerCalls.OnGenericResult() {
            @Override
            public void onSuccess(GenericResponse response) {
                // Save is enabled again for both answers, and PD is dismissed in each branch.
                binding.Save.setEnabled(true);
                if (!response.getIsException()) {
                    PD.dismiss();
                    AppController.getInstance().PopupDialog(
                            getContext(),
                            MainActivity.main.getLayoutInflater(),
                            "Success",
                            response.getMessages(),
                            "-",
                            "Ok",
                            "status.json",
                            MainActivity.main.getResources().getColor(R.color.green_900),
                            LottieDrawable.INFINITE,
                            true,
                            new AppController.OnPopupResult() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    // Only the success popup leaves the screen, through the
                                    // activity's back handling, when the popup reports its
                                    // negative action; the error popups do nothing there.
                                    MainActivity.main.onBackPressed();

                                }
                            }

                    );
                } else {
                    PD.dismiss();
                    AppController.getInstance().PopupDialog(
                            getContext(),
                            MainActivity.main.getLayoutInflater(),
                            "Error",
                            response.getMessages(),
                            "-",
                            "Ok",
                            "error.json",
                            MainActivity.main.getResources().getColor(R.color.red_800),
                            LottieDrawable.INFINITE,
                            true,
                            new AppController.OnPopupResult() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {

                                }
                            }

                    );
                }
            }

            @Override
            public void onFailed(int statusCode, String errorBody) {
                // A transport failure restores the form the same way as a server-reported error:
                // the dialog closes and Save works again.
                PD.dismiss();
                binding.Save.setEnabled(true);
                AppController.getInstance().PopupDialog(
                        getContext(),
                        MainActivity.main.getLayoutInflater(),
                        "Error",
                        errorBody,
                        "-",
                        "Ok",
                        "error.json",
                        MainActivity.main.getResources().getColor(R.color.red_800),
                        LottieDrawable.INFINITE,
                        true,
                        new AppController.OnPopupResult() {
                            @Override
                            public void onPositive() {
                            }

                            @Override
                            public void onNegative() {

                            }
                        }

                );
            }
        });

    }

    /**
     * Copies the content behind a Uri into a file whose name starts with the current millisecond
     * time and is made unique, so each copy gets its own file. Returns null when there is no
     * resolver or stream, or on any IOException.
     */
    public static File createCopyAndReturnRealPath(Context context, Uri uri) {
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
                // Copies in 1 KB chunks until read returns no more bytes.
                while ((len=inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
            return file;
        } catch (IOException ignore) {
            return null;
        }
    }




    /**
     * Takes a name out of the CC adapter and drops assignee models whose name matches it, ignoring
     * case.
     */
    void removeItem(String value) {
        CcList.remove(value);
        for (int i = 0; i < SelectedAssignedList.size(); i++) {
            if (value.equalsIgnoreCase(SelectedAssignedList.get(i).getTaskAssigneeName()))
                SelectedAssignedList.remove(i);
        }
    }

    /**
     * Appends at the end, so a name that comes back to the CC list loses its first position.
     */
    void addItem(String value) {
        CcList.add(value);
    }

    /**
     * True when the CC adapter holds the name, ignoring case; it scans every item even after a
     * match.
     */
    boolean checkItem(String value) {
        boolean status = false;
        for (int i = 0; i < CcList.getCount(); i++) {
            if (CcList.getItem(i).equalsIgnoreCase(value)) status = true;
        }
        return status;
    }
}
