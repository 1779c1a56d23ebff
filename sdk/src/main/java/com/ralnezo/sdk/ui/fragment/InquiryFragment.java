/*
 * Builds a help and inquiry screen whose spinner lists two fixed help questions followed by one
 * entry per joined advertisement loaded from GadInquiryViewModel. Choosing a fixed question shows
 * its stored answer. Choosing an advertisement entry shows a text field and the inquire button,
 * and lets the user attach one gallery image. submitInquiry turns that image into a private JPEG
 * file, sends it as an optional multipart part with the advertisement key and text, and on success
 * shows a dialog that leaves the screen. A separate button asks for confirmation and then clears
 * the view model's hidden list.
 */
package com.ralnezo.sdk.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentInquiryBinding;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.model.Join;
import com.ralnezo.sdk.util.Utils;
import com.ralnezo.sdk.viewmodel.GadInquiryViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InquiryFragment extends Fragment {
    /**
     * A spinner entry of one of two kinds. A fixed help question has a null join and an answer
     * that is shown directly. An advertisement entry is titled after the joined advertisement and
     * has an empty answer. Whether join is null is what tells the two kinds apart throughout the
     * fragment.
     */
    public static final class InquiryQuestion {
        @NonNull
        public String title, answer;
        public Join join;

        public InquiryQuestion(Join join) {
            this.join = join;
            this.title = join.getAdvertisement().getTitle();
            this.answer = "";
        }

        public InquiryQuestion(@NonNull String title, @NonNull String answer) {
            this.title = title;
            this.answer = answer;
        }

        @NonNull
        @Override
        public final String toString() {
            // The title is the entry's text form.
            return title;
        }
    }

    public GadInquiryViewModel viewModel;
    public GadFragmentInquiryBinding binding;

    /**
     * The fixed questions come first; joined advertisements are appended after them when the join
     * list loads.
     */
    public ArrayList<InquiryQuestion> questions;
    /**
     * Stays null until the user picks an item, which the upload button checks before opening the
     * gallery.
     */
    public InquiryQuestion selectedQuestion;
    /**
     * The single image to attach. Each new pick replaces it, and selecting another entry resets it
     * to null.
     */
    public Bitmap image;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_inquiry, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(GadInquiryViewModel.class);

        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_close);
        binding.toolbar.setNavigationOnClickListener(view -> requireActivity().onBackPressed());
        binding.toolbar.setTitle(R.string.inquiry);
        binding.toolbar.setTitleTextColor(Color.WHITE);

        questions = new ArrayList<>();
        // The two fixed questions take their answers from string resources and have no join.
        questions.add(new InquiryQuestion(getString(R.string.help_question_already_reward), getString(R.string.help_answer_already_reward)));
        questions.add(new InquiryQuestion(getString(R.string.help_question_already_joined), getString(R.string.help_answer_already_joined)));

        // The spinner is filled right away so that the fixed questions are available before the
        // join list arrives.
        binding.spinnerQuestion.setItems(questions);
        binding.spinnerQuestion.setTextColor(getResources().getColor(R.color.lightBlack));

        // On a null response or a non-OK code, the spinner keeps only the fixed questions and no
        // selection listener is installed.
        viewModel.getJoinList().observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                Toast.makeText(requireContext(), R.string.error_msg_get_joins, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (response.getCode() != GadResponse.CODE_OK) {
                Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            for (Join join : response.getItems()) {
                questions.add(new InquiryQuestion(join));
            }
            binding.spinnerQuestion.setItems(questions);
            // The listener is installed only after a successful load, so no selection before that
            // sets selectedQuestion.
            binding.spinnerQuestion.setOnItemSelectedListener((view, position, id, item) -> {
                selectedQuestion = (InquiryQuestion) item;
                // Resetting the image and the upload label on every selection keeps an image
                // picked for one advertisement from being sent with another.
                image = null;
                binding.upload.setText(R.string.help_msg_upload);
                if (selectedQuestion.join != null) {
                    binding.description.setVisibility(View.GONE);

                    binding.edit.setText("");
                    binding.edit.setVisibility(View.VISIBLE);
                    binding.edit.requestFocus();
                    binding.inquire.setVisibility(View.VISIBLE);
                } else {
                    binding.description.setText(selectedQuestion.answer);
                    binding.description.setVisibility(View.VISIBLE);
                    binding.edit.setVisibility(View.GONE);
                    binding.inquire.setVisibility(View.GONE);
                }
            });
        });

        binding.upload.setOnClickListener(view -> {
            // Images can be attached only to advertisement entries, since a fixed question has no
            // advertisement key to send them with.
            if (selectedQuestion == null || selectedQuestion.join == null) {
                Toast.makeText(requireContext(), R.string.help_msg_select_ad, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            Intent i = new Intent(Intent.ACTION_PICK);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // 1001 matches the case handled in onActivityResult.
            startActivityForResult(i, 1001);
        });

        binding.inquire.setOnClickListener(this::submitInquiry);

        binding.clearHide.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage(R.string.question_clear_hidden_list);
            builder.setPositiveButton(android.R.string.ok, (dialog, i) -> {
                viewModel.clearHiddenList();
                dialog.dismiss();
            });
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.show();
        });
    }

    /**
     * Requires text, then disables the inquire button and hides the keyboard before building the
     * optional image part. The button is enabled again only when the request fails, since success
     * leaves the screen.
     */
    private void submitInquiry(View view) {
        if (TextUtils.isEmpty(binding.edit.getText())) {
            Toast.makeText(requireContext(), R.string.hint_input_text, Toast.LENGTH_SHORT).show();
            return;
        }

        binding.inquire.setEnabled(false);
        Utils.hideKeyboard(requireContext(), requireActivity().getCurrentFocus());

        // selectedQuestion.join is set here because the inquire button is visible only for
        // advertisement entries.
        String key = selectedQuestion.join.getAdvertisement().getKey();
        String text = binding.edit.getText().toString();

        MultipartBody.Part imagePart = null;

        if (image != null) {
            try {
                // A single file named image in the private capture directory serves every inquiry.
                // It is deleted first so that it holds only the current bitmap.
                File cropFile = new File(requireContext().getDir("capture", Context.MODE_PRIVATE), "image");
                if (cropFile.exists()) {
                    cropFile.delete();
                }
                // If the file cannot be created or writing throws, imagePart stays null and the
                // inquiry is still sent with text only.
                if (cropFile.createNewFile()) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // The bitmap is compressed to JPEG at quality 80 in memory before being
                    // written to the file.
                    image.compress(Bitmap.CompressFormat.JPEG, 80, os);
                    byte[] byteArray = os.toByteArray();
                    try (FileOutputStream fos = new FileOutputStream(cropFile)) {
                        fos.write(byteArray);
                        fos.flush();
                    }

                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), cropFile);
                    imagePart = MultipartBody.Part.createFormData("upload", cropFile.getName(), body);
                } else {
                    Toast.makeText(getContext(), "첨부파일 생성에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getContext(), "이미지를 리사이징하는데 실패 했습니다.", Toast.LENGTH_SHORT).show();
            }
        }

        viewModel.inquire(
                key,
                text,
                imagePart
        ).observe(getViewLifecycleOwner(), response -> {
            // Any non-null response is treated as success. The dialog text includes the account
            // from the view model, and its OK button goes back.
            if (response != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                builder.setTitle(R.string.title_inquiry_success);
                builder.setMessage(getString(R.string.msg_inquiry_success, viewModel.getAccount()));
                builder.setCancelable(false);
                builder.setPositiveButton(android.R.string.ok, (dialog, i) -> {
                    dialog.dismiss();
                    requireActivity().onBackPressed();
                });
                builder.show();
            } else {
                // A null response enables the button again so the user can retry.
                Toast.makeText(requireContext(), "전송에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                binding.inquire.setEnabled(true);
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Handles the gallery result by decoding and resizing the image into image, then
            // showing the file's name on the upload button.
            case 1001: {
                if (resultCode != Activity.RESULT_OK)
                    break;

                if (intent == null)
                    break;

                try {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        throw new FileNotFoundException("uri is null");
                    }

                    Bitmap captureImage;
                    try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                        captureImage = BitmapFactory.decodeStream(in);
                    }
                    image = Utils.resizeBitmap(captureImage);

                    // "?" remains when the URI is neither a content nor a file URI, or when the
                    // query returns no row.
                    String filename = "?";
                    if (uri.toString().startsWith("content://")) {
                        try (Cursor cursor = requireActivity().getContentResolver()
                                .query(uri, null, null, null, null)) {
                            if (cursor != null && cursor.moveToFirst()) {
                                // For content URIs, the name is read from the display-name column
                                // of the first row the provider returns.
                                filename = cursor.getString(cursor.getColumnIndex(
                                        OpenableColumns.DISPLAY_NAME));
                            }
                        }
                    } else if (uri.toString().startsWith("file://")) {
                        // For file URIs, the name is the last segment of the URI string.
                        File file = new File(uri.toString());
                        filename = file.getName();
                    }
                    // Shorten long file names for display
                    int length = filename.length();
                    // Example: a 30-character name keeps its first 14 and last 7 characters around
                    // "...", giving 24 characters. A name of 24 characters or fewer is shown
                    // whole.
                    if (length > 24) {
                        filename = filename.substring(0, 14) + "..." + filename.substring(length - 7, length);
                    }
                    binding.upload.setText(getString(R.string.help_msg_upload_name, filename));
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "이미지를 가져올 수 없습니다.", Toast.LENGTH_SHORT).show();
                }
            }
                break;
            default:
                break;
        }
    }
}
