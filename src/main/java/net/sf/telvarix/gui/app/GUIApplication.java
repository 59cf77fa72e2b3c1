package net.sf.telvarix.gui.app;

import net.sf.telvarix.gui.service.GUIPreferences;
import net.sf.telvarix.gui.service.IconService;
import net.sf.telvarix.gui.service.InfoService;
import net.sf.telvarix.gui.service.icon.DefaultIconService;
import net.sf.telvarix.gui.service.support.DefaultGUIPreferences;
import net.sf.telvarix.gui.service.support.DefaultInfoService;

/**
 * The application that windows run under: its services, configured by the
 * program.
 */
public class GUIApplication {

	private static Class<?> idClass = GUIApplication.class;

	private GUIPreferences preferences = new DefaultGUIPreferences();

	private InfoService infoService = new DefaultInfoService();

	private IconService iconService = new DefaultIconService();

	/**
	 * @return The class whose package holds the user preferences node
	 */
	public static Class<?> getIdClass() {
		return idClass;
	}

	/**
	 * @param idClass
	 *            The class whose package holds the user preferences node
	 */
	public static void setIdClass(Class<?> idClass) {
		GUIApplication.idClass = idClass;
	}

	public GUIPreferences getPreferences() {
		return this.preferences;
	}

	public void setPreferences(GUIPreferences preferences) {
		this.preferences = preferences;
	}

	public InfoService getInfoService() {
		return this.infoService;
	}

	public void setInfoService(InfoService infoService) {
		this.infoService = infoService;
	}

	public IconService getIconService() {
		return this.iconService;
	}

	public void setIconService(IconService iconService) {
		this.iconService = iconService;
	}

	/**
	 * Ends the application.
	 */
	public void exit() {
		System.exit(0);
	}

}
