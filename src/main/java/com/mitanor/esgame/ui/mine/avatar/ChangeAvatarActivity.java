/*
 * Lets the user replace their avatar with a camera photo or a gallery image, then uploads the
 * cropped result as a multipart form part. The base class forwards activity results to CropUtils,
 * which reaches this class through the overridden host callbacks. A cropped URI starts the upload,
 * while a cancelled pick or a received path finishes the activity. The crop options created in
 * initViews are shared by the camera intent, the fallback bitmap load and the base class cleanup.
 */
package com.mitanor.esgame.ui.mine.avatar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.mitanor.esgame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import unnamed.ChangeAvatarCallback;
import unnamed.ChangeAvatarCloseListener;
import unnamed.CropUtils;
import unnamed.FileUtils;
import unnamed.ImagePickerOptions;
import unnamed.NetworkUtils;
import unnamed.SimpleResponse;
import unnamed.AppUtils;
import unnamed.ApiClient;

public class ChangeAvatarActivity extends BasePhotoCropActivity {

    private Call<SimpleResponse> uploadCall;
    private ImagePickerOptions cropOptions = null;
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_avatar_activity);
        initViews();
    }

    private void initViews() {
        rootView = findViewById(R.id.change_avatar_root);
        rootView.setOnClickListener(new ChangeAvatarCloseListener(this));
        // Created once here and returned by getCropOptions, so the base onDestroy cleans up the
        // same output URI that the camera intent writes to.
        cropOptions = new ImagePickerOptions();
    }

    public void choosePhotosFrom(View view) {
        switch (view.getId()) {
            case R.id.id_photo_from_camera:
                // The camera writes its capture to the options' output URI. Request codes 128 and
                // 129 reach CropUtils.handleResult through the base onActivityResult.
                Intent cameraIntent = CropUtils.buildCaptureIntent(cropOptions.outputUri);
                startActivityForResult(cameraIntent, 128);
                break;
            case R.id.id_photo_from_gallery:
                Intent pickIntent = new Intent();
                pickIntent.setAction(Intent.ACTION_PICK);
                pickIntent.setType("image/*");
                startActivityForResult(pickIntent, 129);
                break;

        }
    }

    @Override
    public ImagePickerOptions getCropOptions() {
        return cropOptions;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        if (uri == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showToastResource(R.string.network_error_message);
            return;
        }
        File file = FileUtils.uriToFile(uri);
        // When the URI does not map to an existing file, the image at the options' output URI (not
        // the passed URI) is decoded and written as PNG to a fixed cache file. Each fallback
        // overwrites the previous temp.png.
        if (!file.exists()) {
            try {
                final String tempPath = getCacheDir() + File.separator + "temp.png";
                file = new File(tempPath);
                Bitmap b = CropUtils.loadBitmap(this, cropOptions.getOutputUri());
                FileOutputStream fs = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.PNG, 100, fs);
                fs.flush();
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast("头像修改失败");
                return;
            }
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("userAvatar", file.getName(), requestFile);
        // The call is kept so onDestroy can cancel an upload that is still in flight.
        uploadCall = ApiClient.getInstance().getAccountApi().uploadAvatar(body);
        uploadCall.enqueue(new ChangeAvatarCallback(this));
    }

    @Override
    public void onPickCancelled() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (uploadCall != null) {
            uploadCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The background is cleared before finishing, whichever callback calls finish.
        rootView.setBackgroundResource(android.R.color.transparent);
        super.finish();
    }

    @Override
    public void onPhotoPathReceived(String path) {
        finish();
    }
}
