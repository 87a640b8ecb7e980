// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The input element.
 */
public class Input extends StyledElement<Input> {

	/**
	 * Creates an empty input element.
	 */
	public Input() {
		super("input");
	}
}
