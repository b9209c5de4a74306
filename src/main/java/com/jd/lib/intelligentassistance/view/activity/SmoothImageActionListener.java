/*
 * Handles the save and share buttons of the full-screen image viewer, reaching the activity
 * through the state listener's field. Each click first checks external storage permission, and
 * without it the click does nothing. Save writes the image and shows a toast on success; share
 * writes it and passes the file path to shareImage. Both then report an MTA event whose label
 * joins imageUrl and act with @@@.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

import java.io.File;

final class SmoothImageActionListener implements View.OnClickListener {
    private final SmoothImageStateListener parentListener;

    SmoothImageActionListener(SmoothImageStateListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(View view) {
        Bundle permissionBundle = PermissionHelper.generateBundle("SmoothImageActivity",
                parentListener.activity.getClass().getSimpleName(), "onCreate");
        boolean isGranted = PermissionHelper.hasGrantedExternalStorage(
                parentListener.activity, permissionBundle, null);
        // Returning here also skips the MTA report, so a denied click leaves no event.
        if (!isGranted) {
            return;
        }

        // The save toast shows only when saveImage wrote the file.
        if (view.getId() == R.id.guessSave) {
            if (SmoothImageActivity.saveImage(parentListener.activity) != null) {
                ToastUtils.shortToast(parentListener.activity,
                        parentListener.activity.getString(R.string.save_image_to_sdcard));
            }
            // Reported even when saveImage returned null, so the event counts taps rather than
            // successful saves.
            JDMtaUtils.onClickWithPageId(parentListener.activity,
                    "JDAI_INDEX_SaveLargePic", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                    parentListener.activity.imageUrl + "@@@" + parentListener.activity.act, "JDAI_INDEX");
        } else if (view.getId() == R.id.guessShare) {
            // Sharing saves first because shareImage takes a file path; a failed save (null) skips
            // the share but the click is still reported.
            File imageFile = SmoothImageActivity.saveImage(parentListener.activity);
            if (imageFile != null) {
                SmoothImageActivity.shareImage(parentListener.activity, imageFile.getPath());
            }
            JDMtaUtils.onClickWithPageId(parentListener.activity,
                    "JDAI_INDEX_ShareLargePic", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                    parentListener.activity.imageUrl + "@@@" + parentListener.activity.act, "JDAI_INDEX");
        }
    }
}
