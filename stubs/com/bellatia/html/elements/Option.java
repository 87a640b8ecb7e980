// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The option element.
 */
public class Option extends StyledElement<Option> {

	/**
	 * Creates an empty option element.
	 */
	public Option() {
		super("option");
	}
}
