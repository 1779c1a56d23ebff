/*
 * Lets the user attach gallery images and a text answer for an advertisement mission and submit
 * them through GadMissionViewModel. Each picked image is decoded and resized with
 * Utils.resizeBitmap, then kept in the images list. That list drives the three preview slots in
 * refreshImages and the multipart parts built in submitMission. Picking first checks the storage
 * permission, and both the permission result and the gallery result come back through the fragment
 * callbacks into pickImage and the images list. A successful submission shows a non-cancelable
 * dialog whose OK button finishes the host activity.
 */
package com.ralnezo.sdk.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadFragmentAdMissionBinding;
import com.ralnezo.sdk.model.GadResponse;
import com.ralnezo.sdk.util.Utils;
import com.ralnezo.sdk.viewmodel.GadMissionViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdMissionFragment extends BaseFragment {
    /**
     * The listener set in onActivityCreated receives the tapped view and its slot index, and that
     * index decides whether the slot's image is removed or a new one is picked.
     */
    public interface AdMissionListener {
        void onClick(View v, int index);
    }

    public GadMissionViewModel missionViewModel;
    public GadFragmentAdMissionBinding missionBinding;

    /**
     * Resized bitmaps in the order they were picked. A bitmap's list position is both its preview
     * slot and its upload file index, and removing one shifts every later one down a position.
     */
    public ArrayList<Bitmap> images;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        missionBinding = DataBindingUtil.inflate(inflater, R.layout.gad_fragment_ad_mission, container, false);
        missionBinding.top.header.setClickable(false);
        return missionBinding.getRoot();
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        missionViewModel = new ViewModelProvider(this).get(GadMissionViewModel.class);
        // Each emitted advertisement is bound to the layout, and submitMission later reads the key
        // back from the binding, so submitting relies on this having fired at least once.
        missionViewModel.getAdvertisement().observe(getViewLifecycleOwner(), advertisement -> {
            missionBinding.setAdvertisement(advertisement);
            missionBinding.top.header.setBackground(null);
        });
        // Reset each time this callback runs, so images picked before it do not survive.
        images = new ArrayList<>();
        // Tapping a filled slot removes its image, tapping an empty slot picks a new one
        missionBinding.setListener((view, index) -> {
            // Example: with two images, tapping slot 1 removes the second image, while tapping
            // slot 2 opens the picker and appends the new image at index 2. With no images,
            // tapping slot 2 still appends at index 0, so the image appears in the first slot.
            if (images.size() > index) {
                images.remove(index);
                refreshImages();
            } else {
                pickImage(view);
            }
        });

        missionBinding.close.setOnClickListener(view -> requireActivity().onBackPressed());
        missionBinding.confirm.setOnClickListener(this::submitMission);
    }

    /**
     * Needs at least one image and some text. It then writes each bitmap to a private file, wraps
     * the files as multipart parts and submits them. Progress stays visible and the confirm button
     * stays disabled until the response arrives or part building fails.
     */
    private void submitMission(View view) {
        if (images.size() == 0) {
            Toast.makeText(requireContext(), R.string.error_msg_image_not_found, Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (TextUtils.isEmpty(missionBinding.edit.getText())) {
            Toast.makeText(requireContext(), R.string.error_msg_input_text, Toast.LENGTH_SHORT)
                    .show();
            missionBinding.edit.requestFocus();
            return;
        }

        missionBinding.edit.clearFocus();

        showProgress();

        // Disabled before any work starts so repeated taps cannot begin a second submission; each
        // return path below enables it again.
        missionBinding.confirm.setEnabled(false);

        String key = missionBinding.getAdvertisement().getKey();
        String account = missionViewModel.getAccount();
        Editable text = missionBinding.edit.getText();

        // Sized to the image count. A failed file creation breaks the loop, and an exception skips
        // the remaining images; either way the later elements stay null and nothing is submitted.
        MultipartBody.Part[] imageParts = new MultipartBody.Part[images.size()];
        try {
            for (int i = 0; i < images.size(); i++) {
                // Files are named image0, image1 and so on in the app-private app_capture
                // directory. A leftover from an earlier submit is deleted first, so each file
                // holds only this submit's bitmap.
                File cropFile = new File(requireContext().getDir("app_capture", Context.MODE_PRIVATE), "image" + i);
                if (cropFile.exists()) {
                    cropFile.delete();
                }
                if (cropFile.createNewFile()) {
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    // The bitmap is compressed to JPEG at quality 80 in memory, then written to
                    // the file in one call.
                    images.get(i).compress(Bitmap.CompressFormat.JPEG, 80, os);
                    byte[] byteArray = os.toByteArray();
                    try (FileOutputStream fos = new FileOutputStream(cropFile)) {
                        fos.write(byteArray);
                        fos.flush();
                    }

                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), cropFile);
                    // Every part uses the same form field name "upload"; only the file name tells
                    // them apart.
                    imageParts[i] = MultipartBody.Part.createFormData("upload", cropFile.getName(), body);
                } else {
                    Toast.makeText(getContext(), "첨부파일 생성에 실패 했습니다.", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "이미지를 리사이징하는데 실패 했습니다.", Toast.LENGTH_SHORT).show();
        }
        // A null entry means the loop stopped early, so the progress and button are restored and
        // nothing is sent.
        if (Arrays.asList(imageParts).contains(null)) {
            hideProgress();
            missionBinding.confirm.setEnabled(true);
            return;
        }

        missionViewModel.submitMission(
                key,
                account,
                text,
                imageParts
        ).observe(getViewLifecycleOwner(), response -> {
            // These are restored before the response is inspected, so a null response or an error
            // code leaves the form ready to retry.
            hideProgress();
            missionBinding.confirm.setEnabled(true);
            // A null response gets a fixed error message, while a response whose code is not
            // CODE_OK shows the message it carries.
            if (response == null) {
                Toast.makeText(requireContext(), R.string.error_msg_ad_complete, Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            if (response.getCode() != GadResponse.CODE_OK) {
                Toast.makeText(requireContext(), response.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                return;
            }

            // The dialog cannot be cancelled, so the only way out is OK, which finishes the
            // activity.
            new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.msg_submit_mission)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> requireActivity().finish())
                    .show();
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers no results
        if (grantResults.length == 0) {
            return;
        }
        // Only the first result is read because pickImage requests a single permission. A denial
        // leads to the settings rationale, and a grant reopens the picker.
        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            showPermissionRationale();
        } else {
            pickImage(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // 1001 is the request code pickImage uses for the gallery intent; cancelled results
            // and results without an intent are ignored.
            case 1001: {
                if (resultCode != Activity.RESULT_OK)
                    break;

                if (intent == null)
                    break;

                try {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        // A missing URI is sent to the same IOException handler as a failed read,
                        // so both show one toast.
                        throw new FileNotFoundException("uri is null");
                    }

                    Bitmap captureImage;
                    try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                        captureImage = BitmapFactory.decodeStream(in);
                    }
                    // The resized bitmap is appended, so it takes the next free slot.
                    images.add(Utils.resizeBitmap(captureImage));
                    refreshImages();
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

    /**
     * All three previews are cleared first so that a slot emptied by a removal does not keep its
     * old bitmap. Slots are then filled by list position, and through the default branch index 0
     * and any index above 2 land in image0.
     */
    public final void refreshImages() {
        missionBinding.image0.setImageDrawable(null);
        missionBinding.image1.setImageDrawable(null);
        missionBinding.image2.setImageDrawable(null);
        for (int i = 0; i < images.size(); i++) {
            switch (i) {
                case 1:
                    missionBinding.image1.setImageBitmap(images.get(i));
                    break;
                case 2:
                    missionBinding.image2.setImageBitmap(images.get(i));
                    break;
                default:
                    missionBinding.image0.setImageBitmap(images.get(i));
                    break;
            }
        }
    }

    /**
     * view is passed to Utils.hideKeyboardFrom; the permission callback calls this with null.
     */
    public final void pickImage(View view) {
        Utils.hideKeyboardFrom(view);
        // Without the storage permission, this shows either the rationale dialog or a system
        // request with code 1002, and the gallery opens only once the permission is held.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionRationale();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            Intent i = new Intent(Intent.ACTION_PICK);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(i, 1001);
        }
    }

    /**
     * OK opens this app's system settings page, where the permission can be granted by hand;
     * cancel only closes the dialog.
     */
    public final void showPermissionRationale() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.msg_image_permission);
        builder.setPositiveButton(android.R.string.ok, (dialog, i) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
