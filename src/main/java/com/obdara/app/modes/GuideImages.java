package com.obdara.app.modes;

/** The config's &lt;guide_images&gt;. */
public class GuideImages {
}
