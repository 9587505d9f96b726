/*
 * Holds the server address twice: ip and domain at the top level, and again in DomainIpPort, each
 * with its own port. The four inner values, ports included, are all strings.
 */
package com.ww.appcore.bean;

/**
 * Server address a device model is told to report to, by IP and by domain.
 */
public class DeviceModelOfInstructBean {

	private String ip;
	private String domain;
	private DomainIpPort domainIpPort;

	public String getIp() {
		return ip;
	}

	public String getDomain() {
		return domain;
	}

	public DomainIpPort getDomainIpPort() {
		return domainIpPort;
	}

	/**
	 * The address pair the server sends: IP with its port, domain with its port.
	 */
	public static class DomainIpPort {
		private String ip;
		private String domain;
		private String port;
		private String domainPort;

		public String getIp() {
			return ip;
		}

		public String getDomain() {
			return domain;
		}

		public String getPort() {
			return port;
		}

		public String getDomainPort() {
			return domainPort;
		}
	}
}
