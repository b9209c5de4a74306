package com.jd.lib.intelligentassistance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.jd.lib.intelligentassistance.view.activity.IntelligentAssistantMainActivity;
import com.weltetia.gateway.GatewayServer;
import com.weltetia.jdsdk.config.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Runs the app as the phone would, Robolectric being the phone: the stand-in gateway server starts,
 * the manifest's application is created, and the host opens the main screen with the launch extras
 * of -Dextras="from=homePage,sku=..." for a user who has been here before. After the screen settles,
 * its texts are printed and target/screen.png holds a picture of it. Not part of the test run:
 * mvn -q test -Dtest=StartApp -Dextras=from=homePage
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		GatewayServer server = GatewayServer.start(0);
		System.setProperty(Configuration.HOST_PROPERTY, server.host());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("IntelligentAssistantFirstBootForHomePage", false)
				.putBoolean("IntelligentAssistantShowVoiceSwitch", false).commit();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntelligentAssistantMainActivity.class);
		for (String extra : System.getProperty("extras", "from=homePage").split(",")) {
			String[] pair = extra.split("=", 2);
			intent.putExtra(pair[0].trim(), pair.length > 1 ? pair[1].trim() : "");
		}
		Activity activity = Robolectric.buildActivity(IntelligentAssistantMainActivity.class, intent).setup().get();
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		View screen = activity.getWindow().getDecorView();
		System.out.println(String.join("\n", AssistantTestSupport.texts(screen)));
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
		server.stop();
	}
}
