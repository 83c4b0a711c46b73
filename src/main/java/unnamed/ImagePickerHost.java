package unnamed;

import android.app.Activity;
import android.net.Uri;

/**
 * Contract an image picking flow uses to reach its host and report results.
 */
public interface ImagePickerHost {

    /**
     * Gets the host Activity.
     */
    Activity getActivity();

    /**
     * Gets the crop options.
     */
    ImagePickerOptions getCropOptions();

    void onPhotoPathReceived(String path);

    void onPhotoCropped(Uri path);

    /**
     * Called when picking or cropping is cancelled.
     */
    void onPickCancelled();
}
