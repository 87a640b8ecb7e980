package com.bellatia.tailwind;

import com.bellatia.html.HtmlPage;
import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;
import com.bellatia.html.elements.JavaScript;

/**
 * Main configuration and utility class for Tailwind CSS integration with Bellatia.
 *
 * <p>This class provides centralized configuration for Tailwind CSS loading,
 * supporting both CDN and local file sources. It manages the loading of
 * Tailwind CSS itself as well as the bellatia.tailwind.js script.</p>
 *
 * <h2>Configuration Options</h2>
 * <ul>
 *   <li>{@link #setUseCdn(boolean)} - Toggle between CDN and local Tailwind</li>
 *   <li>{@link #setBellatiaTailwindJsPath(String)} - Set path to bellatia.tailwind.js</li>
 *   <li>{@link #setTailwindRootPath(String)} - Set path to local Tailwind files</li>
 * </ul>
 *
 * <h2>Usage Example</h2>
 * <pre>
 * // Use CDN (default)
 * Tailwind.setUseCdn(true);
 *
 * // Use local Tailwind
 * Tailwind.setUseCdn(false);
 * Tailwind.setTailwindRootPath("/assets/tailwind");
 * Tailwind.setBellatiaTailwindJsPath("/assets/js");
 *
 * // In page setup
 * HtmlPage page = new HtmlPage();
 * Tailwind.initialize(page);
 * </pre>
 *
 * @see TailwindComponent
 * @see TailwindInitScript
 */
public class Tailwind {

	/** Path to bellatia.tailwind.js file */
	private static String bellatiaTailwindJsPath = "";

	/** Path to local Tailwind CSS files */
	private static String tailwindRootPath = "/tailwind";

	/** Whether to use CDN for Tailwind CSS */
	private static boolean useCdn = true;

	private static final String BELLATIA_SCRIPT = "bellatia.tailwind.js";
	private static final String TAILWIND_CDN = "https://cdn.tailwindcss.com";

	/**
	 * Sets the path to the bellatia.tailwind.js file.
	 *
	 * @param path the path to the directory containing bellatia.tailwind.js
	 */
	public static void setBellatiaTailwindJsPath(String path) {
		// Static setting, so it applies to every page initialized after this call, not just the
		// current one.
		bellatiaTailwindJsPath = path;
	}

	/**
	 * Sets the path to local Tailwind CSS files.
	 * Only used when {@link #setUseCdn(boolean)} is false.
	 *
	 * @param path the path to the directory containing tailwind.js
	 */
	public static void setTailwindRootPath(String path) {
		tailwindRootPath = path;
	}

	/**
	 * Sets whether to use the Tailwind CDN or local files.
	 *
	 * @param useCdn true to use CDN, false for local files
	 */
	public static void setUseCdn(boolean useCdn) {
		Tailwind.useCdn = useCdn;
	}

	/**
	 * Returns whether the CDN is being used for Tailwind CSS.
	 *
	 * @return true if using CDN, false for local files
	 */
	public static boolean isUseCdn() {
		return useCdn;
	}

	/**
	 * Returns the full path to the bellatia.tailwind.js file.
	 *
	 * @return the complete path to bellatia.tailwind.js
	 */
	public static String getBellatiaTailwindJs() {
		// Pass the directory without a trailing slash. The default empty path gives
		// "/bellatia.tailwind.js", and "/assets/js" gives "/assets/js/bellatia.tailwind.js".
		return String.format("%s/%s", bellatiaTailwindJsPath, BELLATIA_SCRIPT);
	}

	/**
	 * Returns the Tailwind CSS URL based on current configuration.
	 *
	 * @return the CDN URL or local path to Tailwind CSS
	 */
	public static String getTailwindJs() {
		if (useCdn) {
			return TAILWIND_CDN;
		}
		// Only reached when useCdn is false. The default root "/tailwind" gives
		// "/tailwind/tailwind.js".
		return String.format("%s/tailwind.js", tailwindRootPath);
	}

	/**
	 * Adds the Tailwind CSS JavaScript reference to the page head.
	 *
	 * @param head the HTML head element to add the reference to
	 */
	public static void addTailwindJavascript(Head head) {
		JavaScript tailwindScript = new JavaScript(getTailwindJs());
		tailwindScript.setId("bellatia.tailwind.css");
		head.addElement(tailwindScript);
	}

	/**
	 * Adds the bellatia.tailwind.js reference to the page head.
	 *
	 * @param head the HTML head element to add the reference to
	 */
	public static void addBellatiaTailwindJavascript(Head head) {
		head.addElement(new JavaScript(getBellatiaTailwindJs()));
	}

	/**
	 * Adds all required Tailwind resources to the page head.
	 *
	 * @param head the HTML head element to add resources to
	 */
	public static void addAllResources(Head head) {
		// The order sets document order in the head, so the Tailwind script is referenced before
		// bellatia.tailwind.js.
		addTailwindJavascript(head);
		addBellatiaTailwindJavascript(head);
	}

	/**
	 * Initializes the page with all required Tailwind resources and
	 * a script to initialize Tailwind components.
	 *
	 * @param page the HtmlPage to initialize
	 */
	public static void initialize(HtmlPage page) {
		// Add resources to head
		addAllResources(page.getHead());

		// Add initialization script to body
		Body body = page.getBody();

		// Check if we've already added the init script to avoid duplicates
		if (!body.containsElement(TailwindInitScript.ID)) {
			// Only the body init script is guarded against duplicates. The head references are
			// added on every call, so call initialize once per page.
			body.addElement(new TailwindInitScript());
		}
	}

}
