// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The a element.
 */
public class Anchor extends StyledElement<Anchor> {

	/**
	 * Creates an empty a element.
	 */
	public Anchor() {
		super("a");
	}

	/**
	 * Sets the link target.
	 *
	 * @param href the URL
	 * @return this element
	 */
	public Anchor setHref(String href) {
		addAttribute("href", href);
		return self();
	}
}
