// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The ul element.
 */
public class UnorderedList extends StyledElement<UnorderedList> {

	/**
	 * Creates an empty ul element.
	 */
	public UnorderedList() {
		super("ul");
	}
}
