// Stand-in for the host app's AuraGlobalSetting (host SDK, not served): it keeps the application
// for the host's helpers that take no context, and sets up for a module what the host app sets up
// for it at start, here Fresco, which every SimpleDraweeView needs.
package com.weltetia.common.auraSetting;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.soloader.SoLoader;

public class AuraGlobalSetting {

	private static Application application;

	public static void initJdMallBaseApplication(Application app) {
		application = app;
		ImagePipelineConfig.Builder config = ImagePipelineConfig.newBuilder(app);
		if (app.getApplicationInfo().nativeLibraryDir == null) {
			// No packaged native libraries (a JVM host): SoLoader falls back to System.loadLibrary,
			// and downloads are kept in Java buffers and transcoded in Java instead of native code.
			SoLoader.setInTestMode();
			config.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
					.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
		}
		Fresco.initialize(app, config.build());
	}

	public static Application getApplication() {
		return application;
	}
}
