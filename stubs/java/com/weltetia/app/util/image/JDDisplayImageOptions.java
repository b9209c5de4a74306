// Stand-in for the host SDK's image display options (not served): only the placeholder the callers set.
package com.weltetia.app.util.image;

public class JDDisplayImageOptions {

	private int placeholder;

	/**
	 * The host's placeholder code; any code other than 0 shows a plain placeholder while loading.
	 */
	public JDDisplayImageOptions setPlaceholder(int placeholder) {
		this.placeholder = placeholder;
		return this;
	}

	public int getPlaceholder() {
		return placeholder;
	}
}
