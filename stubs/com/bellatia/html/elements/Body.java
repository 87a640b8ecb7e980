// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The body element.
 */
public class Body extends StyledElement<Body> {

	/**
	 * Creates an empty body element.
	 */
	public Body() {
		super("body");
	}
}
