// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements.svg;

import com.bellatia.html.StyledElement;

/**
 * The svg element.
 */
public class Svg extends StyledElement<Svg> {

	/**
	 * Creates an empty svg element.
	 */
	public Svg() {
		super("svg");
	}
}
