// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements.svg;

import com.bellatia.html.StyledElement;

/**
 * The circle element.
 */
public class SvgCircle extends StyledElement<SvgCircle> {

	/**
	 * Creates an empty circle element.
	 */
	public SvgCircle() {
		super("circle");
	}
}
