// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The table element.
 */
public class Table extends StyledElement<Table> {

	/**
	 * Creates an empty table element.
	 */
	public Table() {
		super("table");
	}
}
