// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The button element.
 */
public class Button extends StyledElement<Button> {

	/**
	 * Creates an empty button element.
	 */
	public Button() {
		super("button");
	}
}
