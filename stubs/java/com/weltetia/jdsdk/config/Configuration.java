// Stand-in for the host's gateway configuration (not served): the gateway's host and port come
// from the system property "assistant.host" (the stand-in server on this machine).
package com.weltetia.jdsdk.config;

public class Configuration {

	public static final String HOST_PROPERTY = "assistant.host";

	public static String getNgwHost() {
		return System.getProperty(HOST_PROPERTY);
	}
}
