// Stand-in for the host's named hosts (not served): "assistant.host.<key>" names a host, else the
// gateway's host serves it.
package com.weltetia.jdsdk.config;

public class HostConfig {

	private static final HostConfig INSTANCE = new HostConfig();

	public static HostConfig getInstance() {
		return INSTANCE;
	}

	public String getHost(String key) {
		return System.getProperty(Configuration.HOST_PROPERTY + "." + key, Configuration.getNgwHost());
	}
}
