package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 * Camera capture, gallery pick and system crop for an ImagePickerHost. Request 128 is the camera
 * and 129 the gallery (both started by the host); either result is sent on to the crop, whose
 * output goes to the options' output URI.
 */
public class CropUtils {

    /**
     * These codes share the host's onActivityResult. Another request using 127 to 129 would be
     * taken for a crop step.
     */
    private static final int REQUEST_CROP = 127;
    private static final int REQUEST_CAMERA = 128;
    private static final int REQUEST_GALLERY = 129;

    /**
     * The same file in the app cache directory on every call; the directory is made if missing.
     */
    public static Uri getDefaultOutputUri() {
        FileUtils.createDir(AppUtils.getCachePath());
        return Uri.fromFile(new File(AppUtils.getCachePath(), "crop_cache_file.jpg"));
    }

    /**
     * Camera intent that writes the photo to the given URI.
     */
    public static Intent buildCaptureIntent(Uri uri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * For a camera result the source and the output are both options.outputUri, so the crop
     * overwrites the photo.
     */
    private static Intent buildCropFromUriIntent(Uri source, ImagePickerOptions options) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, options.mimeType);
        intent.putExtra("crop", options.cropFlag);
        intent.putExtra("scale", options.scaleEnabled);
        intent.putExtra("aspectX", options.aspectX);
        intent.putExtra("aspectY", options.aspectY);
        intent.putExtra("outputX", options.outputX);
        intent.putExtra("outputY", options.outputY);
        intent.putExtra("return-data", options.returnData);
        intent.putExtra("outputFormat", options.outputFormat);
        // The extra is negated: faceDetection true sends noFaceDetection false.
        intent.putExtra("noFaceDetection", !options.faceDetection);
        intent.putExtra("circleCrop", options.circleCrop);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, options.outputUri);
        return intent;
    }

    /**
     * A camera or gallery result starts the crop; the crop result reports the output URI. A
     * cancel at any step reports onPickCancelled. Other request codes are ignored.
     */
    public static void handleResult(ImagePickerHost host, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CROP && requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            host.onPickCancelled();
            return;
        }
        ImagePickerOptions options = host.getCropOptions();
        switch (requestCode) {
            case REQUEST_CAMERA:
                host.getActivity().startActivityForResult(buildCropFromUriIntent(options.outputUri, options), REQUEST_CROP);
                break;
            case REQUEST_GALLERY:
                // The gallery result's URI is the source. The camera branch uses outputUri because
                // the camera wrote the photo there.
                host.getActivity().startActivityForResult(buildCropFromUriIntent(data.getData(), options), REQUEST_CROP);
                break;
            default:
                // Only REQUEST_CROP reaches this branch.
                host.onPhotoCropped(options.outputUri);
                break;
        }
    }

    /**
     * Deletes the cached file behind a file: URI.
     */
    public static void cleanup(Uri uri) {
        // Uses only the URI's path, so it deletes a file for file: URIs alone.
        FileUtils.deleteFile(uri.getPath());
    }

    /**
     * Decodes the full image through the content resolver. Throws IOException when the URI cannot
     * be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }
}
