// Stand-in for the host's request failure (not served): the HTTP status, or 0 when no answer came.
package com.weltetia.jdsdk.network.toolbox;

public class HttpError {

	private final int errorCode;
	private final String message;

	HttpError(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorCodeStr() {
		return String.valueOf(errorCode);
	}

	@Override
	public String toString() {
		return "HttpError " + errorCode + ": " + message;
	}
}
