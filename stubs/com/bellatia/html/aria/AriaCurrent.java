// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.aria;

/**
 * aria-current values.
 */
public final class AriaCurrent {

	/** The current page in a set of pages. */
	public static final String PAGE = "page";

	private AriaCurrent() {
	}
}
