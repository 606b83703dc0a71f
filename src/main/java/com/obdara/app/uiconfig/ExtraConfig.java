/*
 * Carries no state; ExtraConfigFactory.create makes its instances.
 */
package com.obdara.app.uiconfig;

public class ExtraConfig {
}
