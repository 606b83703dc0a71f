package com.obdara.app.db.entity;

/** One stored IP address. */
public class IpEntity {
	public long id;
	public String ip;
}
