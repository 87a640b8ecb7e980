// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The p element.
 */
public class Paragraph extends StyledElement<Paragraph> {

	/**
	 * Creates an empty p element.
	 */
	public Paragraph() {
		super("p");
	}
}
