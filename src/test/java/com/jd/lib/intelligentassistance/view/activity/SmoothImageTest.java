/*
 * Checks the full-screen image viewer opened from a riddle card in the chat. Before each test the
 * storage permission is granted and the greeted main chat is opened. The test then switches to
 * text input, types the riddle request and taps the riddle icon, keeping the intent this starts.
 * viewer builds the activity from that intent, waits until the image URL is in the Fresco disk
 * cache, and draws about a second of frames before tests inspect it. The save and share tests
 * depend on that cached copy. The back test skips viewer so it catches the animation midway.
 */
package com.jd.lib.intelligentassistance.view.activity;

import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.chat;
import static com.jd.lib.intelligentassistance.view.activity.MainChatTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jd.lib.intelligentassistance.AssistantTestSupport;
import com.jd.lib.intelligentassistance.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/**
 * A riddle card's image opened full screen from the chat (M28, I1 to I4).
 */
@RunWith(RobolectricTestRunner.class)
public class SmoothImageTest extends AssistantTestSupport {

	/**
	 * Set in the before step; each test builds its own viewer from this same intent.
	 */
	private Intent opened;

	@Before
	public void openTheRiddleImage() throws Exception {
		// Granted up front because saving writes under external storage.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		final IntelligentAssistantMainActivity main = MainChatTest.openGreeted(this);
		main.findViewById(R.id.textInputSwitch).performClick();
		// Typing starts only after the chat shows the text-mode prompt.
		waitFor(() -> chat(main).contains("说完再点一下"));
		type(main, R.id.textInput, "猜图");
		// The card arrives later than the typed text, so its icon is clicked only once it exists
		// in the recycler.
		waitFor(() -> main.chatRecyclerView.findViewById(R.id.guessRiddleIcon) != null);
		main.chatRecyclerView.findViewById(R.id.guessRiddleIcon).performClick();
		opened = shadowOf(main).getNextStartedActivity();
	}

	private SmoothImageActivity viewer() throws Exception {
		final SmoothImageActivity viewer = track(Robolectric.buildActivity(SmoothImageActivity.class, opened)).setup().get();
		// The image is in the cache once it was shown.
		waitFor(() -> Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(viewer.imageUrl)));
		// Frames drawn after caching let the zoom-in run on before any test looks at the viewer.
		frames(viewer);
		return viewer;
	}

	/**
	 * Draws the screen frame by frame for a second, as the display would.
	 */
	private static void frames(SmoothImageActivity viewer) {
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// 60 draws 16 ms apart add up to 960 ms, about one second at 60 frames a second.
		for (int i = 0; i < 60; i++) {
			viewer.getWindow().getDecorView().draw(new Canvas(bitmap));
			// Time moves on between draws so the time-based animation advances; otherwise every
			// frame would see the same instant.
			pass(Duration.ofMillis(16));
		}
	}

	@Test
	public void imageZoomsInFromItsThumbnail() throws Exception {
		assertEquals(SmoothImageActivity.class.getName(), opened.getComponent().getClassName());
		// The intent carries the image address on the test server's host, under /img/riddle.png.
		assertEquals("http://" + server.host() + "/img/riddle.png", opened.getStringExtra("imageUrl"));
		SmoothImageActivity viewer = viewer();
		// Zoomed in: the image takes touches and offers saving and sharing.
		assertTrue(viewer.imageView.isEnabled());
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.guessSave).getVisibility());
	}

	@Test
	public void tapZoomsOutAndCloses() throws Exception {
		SmoothImageActivity viewer = viewer();
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point, 50 ms apart, form a tap rather than a drag.
		viewer.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		viewer.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// 400 ms later the save button has hidden; the further frames let the zoom-out end and the
		// activity finish.
		pass(Duration.ofMillis(400));
		assertEquals(View.GONE, viewer.findViewById(R.id.guessSave).getVisibility());
		frames(viewer);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void backDuringTheZoomInStillCloses() throws Exception {
		SmoothImageActivity viewer = track(Robolectric.buildActivity(SmoothImageActivity.class, opened)).setup().get();
		// Only one frame and 200 ms pass, and the cache wait in viewer is skipped, so back arrives
		// while the zoom-in is still running.
		viewer.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		pass(Duration.ofMillis(200));
		viewer.onBackPressed();
		frames(viewer);
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void saveWritesTheImageToStorage() throws Exception {
		SmoothImageActivity viewer = viewer();
		viewer.findViewById(R.id.guessSave).performClick();
		// The file lands in external storage under image/, with the file name taken from the URL.
		File saved = new File(Environment.getExternalStorageDirectory(), "image/riddle.png");
		assertTrue(saved.length() > 0);
	}

	@Test
	public void saveAfterTheImageLeftTheCacheWritesNothing() throws Exception {
		SmoothImageActivity viewer = viewer();
		// Clearing the main disk cache after display removes the copy that saving reads, so no
		// file appears.
		Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
		viewer.findViewById(R.id.guessSave).performClick();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "image/riddle.png").exists());
	}

	@Test
	public void shareHandsTheSavedImageOn() throws Exception {
		SmoothImageActivity viewer = viewer();
		viewer.findViewById(R.id.guessShare).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		// Sharing starts a chooser. Its wrapped send intent carries a file URI for the same path
		// that saving writes.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image/riddle.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
