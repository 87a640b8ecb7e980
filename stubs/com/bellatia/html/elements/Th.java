// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The th element.
 */
public class Th extends StyledElement<Th> {

	/**
	 * Creates an empty th element.
	 */
	public Th() {
		super("th");
	}

	/**
	 * Sets the cells this header applies to.
	 *
	 * @param scope "col", "row", "colgroup" or "rowgroup"
	 * @return this element
	 */
	public Th setScope(String scope) {
		addAttribute("scope", scope);
		return self();
	}
}
