/*
 * Crop and output settings for the image picker. The constructor defaults to a 1:1 circular crop
 * scaled to 200×200 JPEG with face detection. The result is written to CropUtils' default output
 * URI instead of being returned as data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The image picker options.
 */
public class ImagePickerOptions {
    public Uri outputUri;
    public String mimeType;
    public String outputFormat;
    public String cropFlag;
    public boolean scaleEnabled;
    public boolean returnData;
    public boolean faceDetection;
    public boolean circleCrop;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;

    /**
     * The enum constant's name, so this holds "JPEG".
     */
    public static final String DEFAULT_FORMAT = Bitmap.CompressFormat.JPEG.toString();

    public ImagePickerOptions() {
        mimeType = "image/*";
        outputUri = CropUtils.getDefaultOutputUri();
        outputFormat = DEFAULT_FORMAT;
        cropFlag = "true";
        scaleEnabled = true;
        returnData = false;
        faceDetection = true;
        circleCrop = true;
        aspectX = 1;
        aspectY = 1;
        outputX = 200;
        outputY = 200;
    }

    public Uri getOutputUri() {
        return outputUri;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri;
    }
}
