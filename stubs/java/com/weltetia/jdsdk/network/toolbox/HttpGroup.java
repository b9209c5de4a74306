// Stand-in for the host's request pool (not served). A request is a POST of the parameters as a
// JSON body to http://<host>/client.action?functionId=<id>, made on a background thread; the
// listener hears the answer, or the failure, on the main thread.
package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.weltetia.jdsdk.utils.JSONObjectProxy;

import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpGroup {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public interface OnCommonListener {
		void onEnd(HttpResponse response);

		void onError(HttpError error);

		void onReady(HttpSettingParams params);
	}

	public static class HttpSettingParams {
	}

	public void add(final HttpSetting setting) {
		final OnCommonListener listener = setting.getListener();
		listener.onReady(new HttpSettingParams());
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String body = post(setting);
					final HttpResponse response = new HttpResponse(body, new JSONObjectProxy(body));
					deliver(new Runnable() {
						@Override
						public void run() {
							listener.onEnd(response);
						}
					});
				} catch (final HttpFailure failure) {
					deliverError(listener, failure.status, failure.getMessage());
				} catch (IOException | JSONException | RuntimeException e) {
					deliverError(listener, 0, String.valueOf(e));
				}
			}
		});
	}

	private void deliverError(final OnCommonListener listener, int status, String message) {
		final HttpError error = new HttpError(status, message);
		deliver(new Runnable() {
			@Override
			public void run() {
				listener.onError(error);
			}
		});
	}

	private void deliver(Runnable runnable) {
		mainHandler.post(runnable);
	}

	private static String post(HttpSetting setting) throws IOException {
		URL url = new URL("http://" + setting.getHost() + "/client.action?functionId="
				+ URLEncoder.encode(setting.getFunctionId(), "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(setting.getParams().toString().getBytes(StandardCharsets.UTF_8));
			}
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new HttpFailure(status, connection.getResponseMessage());
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int read;
				while ((read = in.read(buffer)) != -1) {
					body.write(buffer, 0, read);
				}
				return new String(body.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}

	private static final class HttpFailure extends IOException {
		final int status;

		HttpFailure(int status, String message) {
			super(message);
			this.status = status;
		}
	}
}
