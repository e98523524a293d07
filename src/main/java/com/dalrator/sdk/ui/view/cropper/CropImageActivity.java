/*
 * Screen that takes an image path from the launching intent and shows it in a CropImageView. It
 * has three buttons, whose click listeners each receive this activity. onCreate picks the output
 * folder and decodes the source before bindViews, which hands the bitmap to the crop view.
 * CropTask saves the cropped bitmap, puts its path into the result intent, sets RESULT_OK and
 * finishes the screen.
 */
package com.dalrator.sdk.ui.view.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;

import com.dalrator.sdk.engine.EngineUtils;
import com.dalrator.sdk.engine.ResourceLookup;
import com.dalrator.sdk.ui.stage.SpotliveTabBarRootActivity;
import com.dalrator.sdk.ui.stage.base.DalratorActivity;
import com.dalrator.sdk.ui.view.AyButton;
import com.dalrator.sdk.ui.view.LoadingDialog;

public class CropImageActivity extends DalratorActivity {

    private String resultPath;
    private String sourcePath;

    CropImageView cropView;
    LoadingDialog progressDialog;
    Intent intent;
    Bitmap sourceBitmap;

    /**
     * Read once per instance; used as the output root when external storage is mounted.
     */
    String externalPath = Environment.getExternalStorageDirectory().getPath();
    String cachePath;
    String outputDir;
    String cropSubDir = "/dalrator/crop/";

    private AyButton giveUpButton;
    private AyButton rotateButton;
    private AyButton cropButton;

    CropTask cropTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLookup.getResourceId("R.layout.crop_image"));

        cachePath = getCacheDir().getAbsolutePath();

        String state = Environment.getExternalStorageState();
        // Uses external storage when it is mounted and the app cache dir otherwise, both under
        // cropSubDir.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            outputDir = externalPath + cropSubDir;
        } else {
            outputDir = cachePath + cropSubDir;
        }

        intent = getIntent();
        sourcePath = intent.getStringExtra("before_crop_image");

        // Decoded with the screen width and height passed in; bindViews needs this bitmap, so the
        // order matters.
        sourceBitmap = EngineUtils.decodeBitmap(sourcePath, SpotliveTabBarRootActivity.getScreenWidth(), SpotliveTabBarRootActivity.getScreenHeight());
        bindViews();
    }

    private void bindViews() {
        cropView = (CropImageView) findViewById(ResourceLookup.getResourceId("R.id.to_edit_img"));
        giveUpButton = (AyButton) findViewById(ResourceLookup.getResourceId("R.id.to_edit_give_up"));
        rotateButton = (AyButton) findViewById(ResourceLookup.getResourceId("R.id.to_edit_rote"));
        cropButton = (AyButton) findViewById(ResourceLookup.getResourceId("R.id.to_edit_crop"));

        cropView.setBitmap(sourceBitmap);
        giveUpButton.setLabel("舍弃");
        rotateButton.setLabel("旋转");
        cropButton.setLabel("确定");

        rotateButton.setOnClickListener(new RotateClickListener(this));

        giveUpButton.setOnClickListener(new GiveUpClickListener(this));

        cropButton.setOnClickListener(new CropClickListener(this));

    }

    private String createFileName() {
        // Names are "crop" plus the epoch milliseconds, so they are unique only to the
        // millisecond.
        String fileName = "crop" + System.currentTimeMillis();
        return fileName;
    }

    /**
     * Shows a LoadingDialog, runs cropAndSave in doInBackground, then dismisses the dialog and
     * finishes in onPostExecute.
     */
    class CropTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return cropAndSave((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            finishCrop((String) result);
        }

        protected String cropAndSave(String... fileList) {
            Bitmap cropped = cropView.getCroppedImage();
            String fileName = createFileName();
            EngineUtils.saveBitmap(outputDir, fileName, cropped);
            // resultPath is the same folder and name that were passed to saveBitmap.
            resultPath = outputDir + fileName;
            intent.putExtra("after_crop_image", resultPath);
            // The result is set here, before finishCrop calls finish, so the caller receives
            // after_crop_image.
            setResult(Activity.RESULT_OK, intent);
            // The return value is not used; finishCrop receives null.
            return null;
        }

        /**
         * Dismisses the dialog only if it still exists and is showing, then closes the screen.
         */
        protected void finishCrop(String result) {
            super.onPostExecute(result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new LoadingDialog(CropImageActivity.this, 0);
            progressDialog.show();
        }
    }

}
