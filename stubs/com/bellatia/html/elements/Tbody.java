// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The tbody element.
 */
public class Tbody extends StyledElement<Tbody> {

	/**
	 * Creates an empty tbody element.
	 */
	public Tbody() {
		super("tbody");
	}
}
