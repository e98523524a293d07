// Stand-in for the small-video recorder screen: writes a placeholder clip and thumbnail, hands them to the next screen.
package galdavo.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galdavo.camera.model.MediaRecorderConfig;
import galdavo.camera.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaRecorderActivity extends Activity {
    private static final String OVER_ACTIVITY_NAME = "over_activity_name";
    private static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    /** An MP4 file-type box: a placeholder with no tracks. */
    private static final byte[] PLACEHOLDER_MP4 = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private static String forumId = "", replyB = "", phoneNo = "";

    public static void goSmallVideoRecorder(Activity activity, String overActivityName, MediaRecorderConfig config) {
        activity.startActivity(new Intent(activity, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overActivityName).putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    /** Post id, reply target and phone number handed on with the clip; callers set them just after opening the recorder. */
    public static void goData(String forumId, String replyB, String phoneNo) {
        MediaRecorderActivity.forumId = forumId;
        MediaRecorderActivity.replyB = replyB;
        MediaRecorderActivity.phoneNo = phoneNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView label = new TextView(this);
        label.setText("正在录制小视频…");
        root.addView(label);
        ImageView preview = new ImageView(this);
        root.addView(preview);
        setContentView(root);

        MediaRecorderConfig config = (MediaRecorderConfig) getIntent().getSerializableExtra(MEDIA_RECORDER_CONFIG_KEY);
        // Unlike the SDK's recorder, this stub opens no camera and waits for no user input; the
        // thumbnail is a plain dark gray frame of the configured size, or 480 by 480 when the
        // intent carries no config.
        int width = config != null ? config.getSmallVideoWidth() : 480;
        int height = config != null ? config.getSmallVideoHeight() : 480;
        VCamera.initialize(this);
        String name = String.valueOf(System.currentTimeMillis());
        final File video = new File(VCamera.getVideoCachePath(), name + ".mp4");
        final File thumb = new File(VCamera.getVideoCachePath(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try {
            write(video, null);
            write(thumb, bitmap);
        } catch (IOException e) {
            Log.d("MediaRecorder", "cannot write the clip: " + e);
            finish();
            return;
        }
        preview.setImageBitmap(bitmap);
        final String overActivity = getIntent().getStringExtra(OVER_ACTIVITY_NAME);
        root.post(new Runnable() {
            @Override
            public void run() {
                if (overActivity != null) {
                    startActivity(new Intent().setClassName(MediaRecorderActivity.this, overActivity)
                            .putExtra("video_uri", video.getPath()).putExtra("video_screenshot", thumb.getPath())
                            .putExtra("forumId", forumId).putExtra("replyB", replyB).putExtra("phoneNo", phoneNo));
                }
                finish();
            }
        });
    }

    private static void write(File file, Bitmap jpeg) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            if (jpeg != null) {
                jpeg.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(PLACEHOLDER_MP4);
            }
        } finally {
            out.close();
        }
    }
}
