// Stand-in for the host's share panel (not served): Android's own share sheet.
package com.weltetia.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weltetia.common.entity.ShareInfo;

import java.io.File;

public class ShareUtil {

	/**
	 * Shares the page: its title, text and link.
	 */
	public static void panel(Activity activity, ShareInfo shareInfo) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
		send.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent() + " " + shareInfo.getPageUrl());
		activity.startActivity(Intent.createChooser(send, shareInfo.getTitle()));
	}

	/**
	 * Shares the attached local image.
	 */
	public static void open(Activity activity, ShareInfo shareInfo) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/*");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareInfo.getShareImageInfo().directPath)));
		activity.startActivity(Intent.createChooser(send, shareInfo.getTitle()));
	}
}
