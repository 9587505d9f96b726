package com.ww.appcore.bean;

/**
 * Server address a device model is told to report to, by IP and by domain.
 */
public class DeviceModelOfInstructBean {

	private String ip;
	private String domain;
	private String domainIpPort;

	public String getIp() {
		return ip;
	}

	public String getDomain() {
		return domain;
	}

	public String getDomainIpPort() {
		return domainIpPort;
	}
}
