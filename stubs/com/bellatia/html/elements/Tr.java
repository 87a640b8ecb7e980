// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The tr element.
 */
public class Tr extends StyledElement<Tr> {

	/**
	 * Creates an empty tr element.
	 */
	public Tr() {
		super("tr");
	}
}
