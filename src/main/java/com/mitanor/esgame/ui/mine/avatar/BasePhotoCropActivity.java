/*
 * Base activity for picking and cropping a photo. Every activity result goes to
 * CropUtils.handleResult, with this activity passed as the ImagePickerHost. The host callbacks
 * here do nothing until a subclass overrides them. On destroy, the output URI of the crop options
 * is passed to CropUtils.cleanup.
 */
package com.mitanor.esgame.ui.mine.avatar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import unnamed.CropUtils;
import unnamed.ImagePickerHost;
import unnamed.ImagePickerOptions;

public class BasePhotoCropActivity extends Activity implements ImagePickerHost {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropUtils.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPhotoPathReceived(String path) {
        // override to receive result here
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // override to receive result here
    }

    @Override
    public void onPickCancelled() {
        // override to handle pick cancelled
    }

    @Override
    public ImagePickerOptions getCropOptions() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // getCropOptions returns null in this class, so cleanup runs only for subclasses that
        // supply options.
        if (getCropOptions() != null) {
            CropUtils.cleanup(getCropOptions().getOutputUri());
        }
        super.onDestroy();
    }
}
