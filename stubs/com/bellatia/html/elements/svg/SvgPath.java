// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements.svg;

import com.bellatia.html.StyledElement;

/**
 * The path element.
 */
public class SvgPath extends StyledElement<SvgPath> {

	/**
	 * Creates an empty path element.
	 */
	public SvgPath() {
		super("path");
	}
}
