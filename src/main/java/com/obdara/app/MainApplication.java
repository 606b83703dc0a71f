package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.IpDao;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class MainApplication extends Application {

	public static IpDao ipDao;

	@Override
	public void onCreate() {
		super.onCreate();
		ipDao = new IpDao(this);
		// The parsed values fill the singleton that the constructor built, so its layoutConfig
		// and field defaults stay.
		XStream xStream = new XStream();
		xStream.processAnnotations(AppConfig.class);
		xStream.allowTypes(new Class[]{AppConfig.class});
		try (InputStream in = getAssets().open("config.xml")) {
			xStream.fromXML(in, AppConfig.getInstance(this));
		} catch (IOException e) {
			throw new IllegalStateException("config.xml can't be read", e);
		}
		AppConfig.getInstance(this).init(this);
	}
}
