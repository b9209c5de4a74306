// Stand-in for the host SDK's share payload (not served). Android's share sheet lists its own
// channels and shows no icon, so those two are not kept.
package com.weltetia.common.entity;

public class ShareInfo {

	private final String pageUrl;
	private final String title;
	private final String content;
	private ShareImageInfo shareImageInfo;

	public ShareInfo(String pageUrl, String title, String content, String iconUrl, String identification) {
		this.pageUrl = pageUrl;
		this.title = title;
		this.content = content;
	}

	public void setChannels(String channels) {
	}

	public void setShareImageInfo(ShareImageInfo shareImageInfo) {
		this.shareImageInfo = shareImageInfo;
	}

	public String getPageUrl() {
		return pageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public ShareImageInfo getShareImageInfo() {
		return shareImageInfo;
	}
}
