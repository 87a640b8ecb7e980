// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The thead element.
 */
public class Thead extends StyledElement<Thead> {

	/**
	 * Creates an empty thead element.
	 */
	public Thead() {
		super("thead");
	}
}
