// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The head element.
 */
public class Head extends StyledElement<Head> {

	/**
	 * Creates an empty head element.
	 */
	public Head() {
		super("head");
	}
}
