/*
 * Tests of the forum tab that drive MainActivity and the screens it opens under Robolectric,
 * against the shared server, with a freshly registered user and nanoTime-tagged texts, so other
 * tests' threads never match a check. Set-up posts and likes go through the app's own http
 * classes, the action under test goes through taps on real views, and some checks read the server
 * directly. MainActivity is built through a kept controller so a test can pause and resume it
 * after a child screen finishes, then wait for the list to show the change. Camera hand-overs are
 * answered by MediaStoreProvider together with takePicture, which writes a JPEG to the path the
 * provider was handed.
 */
package com.dalrator.apps.wuliushijie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalrator.apps.wuliushijie.activity.LoginActivity;
import com.dalrator.apps.wuliushijie.activity.MainActivity;
import com.dalrator.apps.wuliushijie.activity.MapActivity;
import com.dalrator.apps.wuliushijie.activity.MyMessageActivity;
import com.dalrator.apps.wuliushijie.activity.PictureActivity;
import com.dalrator.apps.wuliushijie.activity.PointMapActivity;
import com.dalrator.apps.wuliushijie.activity.ReplyActivity;
import com.dalrator.apps.wuliushijie.activity.SendSmallVideoActivity;
import com.dalrator.apps.wuliushijie.activity.ShootActivity;
import com.dalrator.apps.wuliushijie.activity.TextIssueActivity;
import com.dalrator.apps.wuliushijie.activity.VicinityActivity;
import com.dalrator.apps.wuliushijie.fragment.LuntanFragment;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dalrator.apps.wuliushijie.activity.VideoPlayerActivity;
import com.dalrator.apps.wuliushijie.bean.LunTanMsgBean;
import com.dalrator.apps.wuliushijie.http.FabuLunTanHttp;
import com.dalrator.apps.wuliushijie.http.LunTanMsgHttp;
import com.dalrator.apps.wuliushijie.http.PraiseHttp;
import com.dalrator.apps.wuliushijie.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;
import java.util.Scanner;

import galdavo.camera.MediaRecorderActivity;

/** The forum tab: the thread list, posting text, a picture or a video, and a thread with its replies and likes. */
public class ForumTest extends AppTest {

    /**
     * Set anew by each forumTab call; tests pause and resume, or destroy, this same MainActivity
     * after a child screen has finished.
     */
    private ActivityController<MainActivity> mainController;
    /**
     * Set only by the likes-and-replies test through open, so the reply screen can be paused and
     * resumed to reload its replies.
     */
    private ActivityController<ReplyActivity> replyController;

    @Test
    public void threadListPagesAndOpensThread() throws Exception {
        // Sign in first so the app holds a user id before the posts below go out.
        signIn(newUser(""), "123456");
        // The nanoTime suffix keeps these threads apart from any other test's, since all tests
        // share the one server.
        String tag = "列表" + System.nanoTime();
        // Twelve threads, two more than one page of ten, so load-more has exactly two to bring;
        // thread 12 is posted last and so is listed first.
        for (int i = 1; i <= 12; i++) post("", tag + "-" + i, "");
        MainActivity main = forumTab();
        ListView lv = list(main);
        // rows() leaves out the footer, so this count is the first page alone: 12 posted, 10
        // listed.
        assertEquals(10, rows(lv).getCount());
        String first = screenText(row(lv, 0));
        // The newest thread shows with no likes and no replies yet.
        assertTrue(first, first.contains(tag + "-12") && first.contains("赞(0)") && first.contains("回复(0)"));
        // load-more brings the next page, with no thread skipped or repeated
        View footer = ((ViewGroup) lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)).getChildAt(0);
        // The footer is the last item of the wrapping adapter; its first child is the view that
        // takes the load-more tap.
        footer.performClick();
        waitFor(() -> rows(lv).getCount() > 10);
        // Row i must show thread 12 - i (row 0 is thread 12, row 11 is thread 1); the trailing
        // space stops "-1" from also matching "-10", "-11" or "-12", since screenText follows each
        // text with " | ".
        for (int i = 0; i < 12; i++) assertTrue(screenText(row(lv, i)).contains(tag + "-" + (12 - i) + " "));
        tap(main, R.id.luntan_iv_share);
        assertNotNull(ShadowDialog.getLatestDialog());

        // Tapping a row starts ReplyActivity, which follow then creates with that same intent.
        row(lv, 0).performClick();
        ReplyActivity reply = follow(main);
        waitFor(() -> text(reply, R.id.tv_msg).contains(tag + "-12"));
        assertEquals("(0)", text(reply, R.id.reply_tv_praise));
    }

    @Test
    public void postTextThroughTextIssueActivity() throws Exception {
        // No sign-in in this test yet, so the first send below is expected to open the login
        // screen instead of posting.
        MainActivity main = forumTab();
        TextIssueActivity issue = popupPick(main, R.id.ll_forum_text);
        tap(issue, R.id.tv_send);
        assertEquals(LoginActivity.class.getName(), nextStarted(issue).getComponent().getClassName());

        // After signing in, an empty box is refused on the screen before any request goes out.
        signIn(newUser(""), "123456");
        tap(issue, R.id.tv_send);
        assertEquals("请输入要发布的内容", toast());
        String text = "文章" + System.nanoTime();
        ((EditText) issue.findViewById(R.id.et_msg)).setText(text);
        tap(issue, R.id.tv_send);
        // The screen finishes only once the post is answered, so this waits for the server.
        waitFor(issue::isFinishing);
        // Returning to the kept MainActivity the way Android does after the issue screen closes;
        // the list must then show the new thread on top.
        mainController.pause().resume();
        waitFor(() -> top(list(main)).contains(text));
    }

    @Test
    public void forumInputRulesAndEmoji() throws Exception {
        MainActivity main = forumTab();
        EditText et = main.findViewById(R.id.et_msg);
        tap(main, R.id.btn_send);
        // Signed out, the forum box's send opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        signIn(newUser(""), "123456");
        tap(main, R.id.btn_send);
        assertEquals("请输入要发布的内容", toast());
        // spaces only pass the box's check and the server refuses them (请输入内容); the next send still goes out
        et.setText("   ");
        tap(main, R.id.btn_send);
        // Waits for the refused spaces-only request to come back and reach the screen, so its
        // answer cannot land during the emoji steps.
        settle();

        // the emoji pager inserts an [em_NN] token shown as a picture; it is posted as [em_N] and listed as a picture again
        String text = "表情" + System.nanoTime();
        et.setText(text);
        // Caret at the end, so the emoji token is added after the text and the box reads text +
        // "[em_05]".
        et.setSelection(text.length());
        tap(main, R.id.iv_face);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Lets the pager lay out its first page of emoji before its first child is read as a grid.
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) pager.getChildAt(0);
        // Item 5 of the first grid page gives the token [em_05].
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        assertEquals(text + "[em_05]", et.getText().toString());
        // One picture span covers the token.
        assertEquals(1, et.getText().getSpans(0, et.length(), ImageSpan.class).length);
        tap(main, R.id.btn_send);
        // The box is emptied once the send is answered.
        waitFor(() -> et.length() == 0);
        ListView lv = list(main);
        waitFor(() -> top(lv).contains(text));
        CharSequence shown = ((TextView) row(lv, 0).findViewById(R.id.luntan_msg)).getText();
        // Page 1 of size 1 is the newest thread on the server, which is the one just sent.
        assertTrue(server("forum/getForumByPage", "pageNum", "1", "pageSize", "1").toString().contains(text + "[em_5]"));
        assertEquals(text + "[em_05]", shown.toString());
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
        // an answer that comes after the user has gone to another tab finds no view, and the next send goes out
        String late = "稍后" + System.nanoTime();
        et.setText(late);
        tap(main, R.id.btn_send);
        // Switching to the home tab right after sending, before the answer arrives.
        tap(main, R.id.tab_home_ll);
        // The forum list is off screen now, so the post is checked on the server itself.
        waitFor(() -> server("forum/getForumByPage", "pageNum", "1", "pageSize", "1").toString().contains(late));
        // Lets the late answer reach the main looper while the forum tab is away.
        settle();
        tap(main, R.id.tab_forum_ll);
        settle();
        ((EditText) main.findViewById(R.id.et_msg)).setText("再发" + late);
        tap(main, R.id.btn_send);
        waitFor(() -> top(list(main)).contains("再发" + late));
        // a closed main screen takes its forum page off the bus
        Object forum = null;
        // Keeps the last LuntanFragment the fragment manager holds.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof LuntanFragment) forum = f;
        mainController.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(forum));
    }

    @Test
    public void postPictureFromCameraWithoutLocation() throws Exception {
        signIn(newUser(""), "123456");
        // Camera and storage are granted up front, so the photo row goes on to its capture
        // options.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage reads as mounted for the capture step below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = forumTab();
        // The photo row opens another popup rather than a screen, so popupPick returns null here
        // and the result is ignored.
        popupPick(main, R.id.ll_forum_photo);
        // The take-photo row sits in the newest popup window, the one the photo row just opened.
        takePicture(main, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_takePhoto_pw));
        // Once the camera result arrives, MainActivity starts PictureActivity.
        PictureActivity picture = follow(main);

        tap(picture, R.id.rl_location);
        // Peeked, not taken, so follow can still start the vicinity screen; the request is kept to
        // route its result back later.
        ShadowActivity.IntentForResult asked = shadowOf(picture).peekNextStartedActivityForResult();
        // The fix is set only while VicinityActivity is being created and is cleared right after,
        // so it reaches no later step.
        LocationClient.setStandInLocation(new BDLocation(BDLocation.TypeNetWorkLocation, 30.25, 120.16));
        VicinityActivity vicinity = follow(picture);
        LocationClient.setStandInLocation(null);
        // a network fix starts the nearby search on its own thread; its answer reaches the screen and the thread ends
        waitFor(() -> "未找到结果".equals(toast()) && Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> java.util.Arrays.toString(stack).contains("VicinityActivity")));
        // Leaving the vicinity screen; its result code and intent are then delivered to
        // PictureActivity for the request it made.
        tap(vicinity, R.id.tv_break);
        shadowOf(picture).receiveResult(asked.intent, shadowOf(vicinity).getResultCode(), shadowOf(vicinity).getResultIntent());

        String text = "图片" + System.nanoTime();
        ((EditText) picture.findViewById(R.id.ed_msg)).setText(text);
        tap(picture, R.id.tv_send);
        // The screen finishes only once the post is answered.
        waitFor(picture::isFinishing);
        mainController.pause().resume();
        ListView lv = list(main);
        waitFor(() -> top(lv).contains(text));
        // A picture thread shows its media, with no play mark (it is not a video) and no place,
        // since none was picked.
        assertEquals(View.VISIBLE, row(lv, 0).findViewById(R.id.luntan_media).getVisibility());
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.luntan_play).getVisibility());
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.luntan_location).getVisibility());
        row(lv, 0).performClick();
        ReplyActivity reply = follow(main);
        // The thread's picture shows once the thread has loaded.
        waitFor(() -> reply.findViewById(R.id.img_shoot).getVisibility() == View.VISIBLE);
        tap(reply, R.id.img_shoot);
        ShootActivity shoot = follow(reply);
        // ShootActivity gets the picture's address on the local server, on whatever port it took,
        // ending in .jpg.
        assertTrue(shoot.getIntent().getStringExtra("url").matches("http://127.0.0.1:\\d+/.*\\.jpg"));
    }

    @Test
    public void postVideoPreviewCancelAndSend() throws Exception {
        signIn(newUser(""), "123456");
        // A thread is posted first so the list has a top row to compare after the cancelled video.
        post("", "视频之前" + System.nanoTime(), "");
        MainActivity main = forumTab();
        ListView lv = list(main);
        waitFor(() -> !top(lv).isEmpty());
        String top = top(lv);
        // without camera and microphone the tap only asks for them
        tap(main, R.id.img_popwindow);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_forum_vedio).performClick();
        // The permission request shows up as a started activity with this action, and no recorder
        // starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(main).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // record goes through the recorder screen to the send screen for the new clip.
        SendSmallVideoActivity cancelled = record(main);
        tap(cancelled, R.id.iv_video_screenshot);
        VideoPlayerActivity player = follow(cancelled);
        // The player is handed a real .mp4 file on disk.
        String path = shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath();
        assertTrue(path, new File(path).isFile() && path.endsWith(".mp4"));
        tap(cancelled, R.id.tv_cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(cancelled.isFinishing());
        mainController.pause().resume();
        // Cancelling posts nothing: after resuming, the top row is still the earlier thread.
        waitFor(() -> top(list(main)).equals(top));

        SendSmallVideoActivity send = record(main);
        String text = "视频" + System.nanoTime();
        ((EditText) send.findViewById(R.id.et_send_contents)).setText(text);
        tap(send, R.id.tv_send);
        waitFor(send::isFinishing);
        mainController.pause().resume();
        waitFor(() -> top(list(main)).contains(text));
        // A video thread shows the play mark.
        assertEquals(View.VISIBLE, row(list(main), 0).findViewById(R.id.luntan_play).getVisibility());
    }

    @Test
    public void threadLikesAndRepliesWithTextPictureAndVideo() throws Exception {
        signIn(newUser(""), "123456");
        String text = "帖子" + System.nanoTime();
        post("", text, "");
        MainActivity main = forumTab();
        ListView lv = list(main);
        waitFor(() -> top(lv).contains(text));
        // Lets every list request from opening the tab finish before the row is tapped.
        settle();
        row(lv, 0).performClick();
        // open keeps the controller, so the reply screen can be paused and resumed later.
        replyController = open(main);
        ReplyActivity reply = replyController.get();
        waitFor(() -> text(reply, R.id.tv_msg).contains(text));

        // a like counts once: the second tap is refused by the server and the count stays
        tap(reply, R.id.reply_li_zan);
        waitFor(() -> "(1)".equals(text(reply, R.id.reply_tv_praise)));
        tap(reply, R.id.reply_li_zan);
        // No change is expected, so there is nothing to wait for; a short pause and an idle give
        // the refusal time to arrive first.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals("(1)", text(reply, R.id.reply_tv_praise));

        tap(reply, R.id.btn_send);
        // An empty reply is refused on the screen.
        assertEquals("评论内容不能为空", toast());
        ((EditText) reply.findViewById(R.id.et_msg)).setText("回复一");
        tap(reply, R.id.btn_send);
        ListView replies = reply.findViewById(R.id.reply_listview);
        // The text reply becomes the first row of the reply list.
        waitFor(() -> rows(replies).getCount() == 1);
        assertTrue(screenText(row(replies, 0)).contains("回复一"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The reply screen's shoot row runs the same camera hand-over; the picture is sent as the
        // second reply.
        takePicture(reply, reply.findViewById(R.id.layout_shoot));
        waitFor(() -> rows(replies).getCount() == 2);
        assertEquals(View.VISIBLE, row(replies, 1).findViewById(R.id.img_shoot).getVisibility());

        tap(reply, R.id.layout_video);
        MediaRecorderActivity recorder = follow(reply);
        // Lets the recorder screen start the send screen before follow looks for it.
        ShadowLooper.idleMainLooper();
        SendSmallVideoActivity send = follow(recorder);
        tap(send, R.id.tv_send);
        waitFor(send::isFinishing);
        // Resuming the reply screen, as after the send screen closes, so the third reply is
        // listed.
        replyController.pause().resume();
        waitFor(() -> rows(replies).getCount() == 3);
        assertEquals(View.VISIBLE, row(replies, 2).findViewById(R.id.play_big).getVisibility());
    }

    @Test
    public void threadFromNoticeShowsPlaceAndCopiesText() throws Exception {
        String owner = newUser("");
        signIn(owner, "123456");
        String text = "地点" + System.nanoTime();
        // The place is given as latitude&longitude~name: 31.23, 121.47 and 测试大厦, which the map
        // screen shows below.
        String forumId = post("", text, "31.23&121.47~测试大厦");
        // Clearing the stored user id makes signIn wait for the new user, since it waits only
        // until an id is stored.
        PrefUtil.saveUserId("");
        signIn(newUser(""), "123456");
        // The second user replies "你好" to the owner's thread, which should reach the owner as a
        // notice.
        post(forumId, "你好", "");
        boolean[] liked = {false};
        // The second user likes the thread once, giving the "(1)" checked later.
        new PraiseHttp(forumId) {
            @Override
            public void onSuccess() {
                liked[0] = true;
            }
        }.execute();
        waitFor(() -> liked[0]);
        // Cleared again so the owner's sign-in is the one signIn waits for.
        PrefUtil.saveUserId("");
        signIn(owner, "123456");

        MyMessageActivity messages = start(MyMessageActivity.class);
        // Opens the comment notices page.
        tap(messages, R.id.my_message_rl_comment);
        // Lets the pager attach its page before its list is looked up.
        ShadowLooper.idleMainLooper();
        ListView notes = (ListView) visiblePage(messages, R.id.my_message_viewPager).findViewById(R.id.lv);
        waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() > 0);
        View note = notes.getAdapter().getView(0, null, notes);
        assertTrue(screenText(note).contains("你好"));
        // The notice's detail link opens the thread in ReplyActivity.
        note.findViewById(R.id.tv_detail).performClick();
        ReplyActivity reply = follow(messages);
        // The place name shows once the thread has loaded from the server.
        waitFor(() -> "测试大厦".equals(text(reply, R.id.tv_dingwei_msg)));
        assertEquals(text, text(reply, R.id.tv_msg));
        assertEquals("(1)", text(reply, R.id.reply_tv_praise)); // the notice hands no count: it comes with the thread

        // A long press on the thread's text copies it to the clipboard.
        reply.findViewById(R.id.tv_msg).performLongClick();
        ClipboardManager cm = (ClipboardManager) reply.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());

        tap(reply, R.id.re_dw);
        PointMapActivity point = follow(reply);
        // The point map shows the name, then latitude 31.23 and longitude 121.47, parsed from the
        // thread's place string.
        assertEquals("测试大厦\n纬度: 31.23  经度: 121.47", text(point, R.id.tv_point));
        tap(reply, R.id.layout_location);
        MapActivity map = follow(reply);
        // Sending from the place picker before choosing a place is refused with a toast.
        tap(map, R.id.tv_send);
        assertEquals("请先选择位置", toast());
    }

    // ---- helpers ----

    /** MainActivity on its forum tab, with the first page of threads listed. */
    private MainActivity forumTab() throws Exception {
        // Kept in the field so the test can later pause, resume or destroy this MainActivity.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        tap(main, R.id.tab_forum_ll);
        // Lets the tab switch attach the forum page before its list is looked up.
        ShadowLooper.idleMainLooper();
        // the first page is listed, or the fragment says there is none
        waitFor(() -> rows(list(main)) != null || "没有更多信息了".equals(toast()));
        return main;
    }

    private static View visiblePage(Activity a, int pagerId) {
        ViewPager pages = a.findViewById(pagerId);
        // Returns the view of the fragment the pager's adapter gives for the current item.
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
    }

    private static ListView list(MainActivity main) {
        // The main screen's container is a pager; the forum list is the lv of its current page.
        return (ListView) visiblePage(main, R.id.fl_container).findViewById(R.id.lv);
    }

    /** The list's own adapter, without the header and footer rows. */
    private static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // Unwraps the adapter a ListView uses once it has a footer; it can be null before the
        // first page is set, which forumTab checks for.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The first row's text, "" while nothing is listed. */
    private static String top(ListView lv) {
        // rows(lv) is null or empty before anything is listed, and both give "".
        return rows(lv) == null || rows(lv).getCount() == 0 ? "" : screenText(row(lv, 0));
    }

    private static View row(ListView lv, int i) {
        // Builds a fresh row view from the adapter with no recycled view, so it shows the data at
        // call time.
        return rows(lv).getView(i, null, lv);
    }

    /** Taps a view as a user does, a frame after the last tap (ButterKnife's click listeners drop taps within one frame). */
    private static void tap(Activity a, int id) {
        // Idles first so a tap is never dropped for coming in the same frame as the last one.
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
    }

    /** The latest toast's text, also for the screens' own toast layout (my_toast). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns the plain toast text when there is one, and null when no toast has been shown.
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        // A toast with its own layout has no plain text; its message is read from TextViewInfo
        // instead.
        TextView tv = t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.TextViewInfo);
        return tv == null ? null : tv.getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the forum's publish popup and taps one of its rows; returns the screen it started, if any. */
    private <T extends Activity> T popupPick(MainActivity main, int rowId) throws Exception {
        tap(main, R.id.img_popwindow);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(rowId).performClick();
        // Peeked, not taken, so follow can still start that screen; null when the row opened only
        // another popup.
        return shadowOf(main).peekNextStartedActivity() == null ? null : follow(main);
    }

    /**
     * Android's media store, as far as the camera hand-over uses it: the system scans the file:// output
     * Uri of a camera intent (apps targeting below API 30) and hands the camera a content:// Uri instead.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, because the system reaches an instance the test does not hold; takePicture reads
         * the path after the shutter tap.
         */
        static File scanned;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The argument is the path of the camera output file being scanned; it is kept so a
            // picture can be written there.
            scanned = new File(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Reports the provider as ready.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the view that opens the camera, and answers as the camera app does: a JPEG written to the output, RESULT_OK, no data. */
    private static void takePicture(Activity from, View shutter) throws Exception {
        // Registered under the media store's authority before the tap, so the scan that the camera
        // intent causes reaches it.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        ShadowLooper.idleMainLooper();
        shutter.performClick();
        // Takes the camera request off the queue; it must be an image capture.
        ShadowActivity.IntentForResult camera = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File out = MediaStoreProvider.scanned;
        out.getParentFile().mkdirs();
        // A small 40 by 30 bitmap, written as JPEG at quality 90, stands for the photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        }
        // RESULT_OK with no data, as a camera does when it has written to the output it was given.
        shadowOf(from).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Taps "small video" in the publish popup and follows the recorder stand-in to the send screen. */
    private SendSmallVideoActivity record(MainActivity main) throws Exception {
        MediaRecorderActivity recorder = popupPick(main, R.id.ll_forum_vedio);
        // Lets the recorder screen start the send screen before follow looks for it.
        ShadowLooper.idleMainLooper();
        return follow(recorder);
    }

    /** Posts through the app's own http class (a reply when forumId is given); returns the newest thread's id. */
    private static String post(String forumId, String text, String location) throws Exception {
        // Set by the success callback; the wait below passes only once the post is answered.
        boolean[] done = {false};
        new FabuLunTanHttp(forumId, text, location) {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        }.execute();
        waitFor(() -> done[0]);
        String[] id = {null};
        // Then reads page 1 with page size 1, which holds only the newest thread on the server.
        new LunTanMsgHttp(RuntimeEnvironment.getApplication()) {
            @Override
            public void onSuccess(LunTanMsgBean bean) {
                id[0] = String.valueOf(bean.getRetmsg().getList().get(0).getForum_Id());
            }
        }.execute("1", "1");
        waitFor(() -> id[0] != null);
        return id[0];
    }

    /** Starts the screen that the given one opened last, keeping its controller for later lifecycle steps. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
        // Unlike follow, gives no message when nothing was started, and returns the controller
        // rather than the activity.
        Intent intent = nextStarted(from);
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }
}
