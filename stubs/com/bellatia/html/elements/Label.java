// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The label element.
 */
public class Label extends StyledElement<Label> {

	/**
	 * Creates an empty label element.
	 */
	public Label() {
		super("label");
	}
}
