// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The h3 element.
 */
public class H3 extends StyledElement<H3> {

	/**
	 * Creates an empty h3 element.
	 */
	public H3() {
		super("h3");
	}
}
