// Stand-in for the host SDK's image failure reason (not served).
package com.weltetia.app.util.image.assist;

public class JDFailReason {

	private final Throwable cause;

	public JDFailReason(Throwable cause) {
		this.cause = cause;
	}

	@Override
	public String toString() {
		return String.valueOf(cause);
	}
}
