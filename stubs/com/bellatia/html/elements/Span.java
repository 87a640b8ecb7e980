// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The span element.
 */
public class Span extends StyledElement<Span> {

	/**
	 * Creates an empty span element.
	 */
	public Span() {
		super("span");
	}
}
