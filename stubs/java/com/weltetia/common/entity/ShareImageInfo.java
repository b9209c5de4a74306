// Stand-in for the host SDK's image share payload (not served).
package com.weltetia.common.entity;

public class ShareImageInfo {

	public String directPath;
}
