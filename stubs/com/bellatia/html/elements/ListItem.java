// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The li element.
 */
public class ListItem extends StyledElement<ListItem> {

	/**
	 * Creates an empty li element.
	 */
	public ListItem() {
		super("li");
	}
}
