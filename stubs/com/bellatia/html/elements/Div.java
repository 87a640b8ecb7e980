// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The div element.
 */
public class Div extends StyledElement<Div> {

	/**
	 * Creates an empty div element.
	 */
	public Div() {
		super("div");
	}
}
