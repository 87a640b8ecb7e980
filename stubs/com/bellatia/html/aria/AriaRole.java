// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.aria;

/**
 * ARIA role values.
 */
public final class AriaRole {

	/** The progressbar role. */
	public static final String PROGRESSBAR = "progressbar";

	private AriaRole() {
	}
}
