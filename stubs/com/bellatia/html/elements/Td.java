// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The td element.
 */
public class Td extends StyledElement<Td> {

	/**
	 * Creates an empty td element.
	 */
	public Td() {
		super("td");
	}
}
