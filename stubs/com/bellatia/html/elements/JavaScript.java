// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.Element;

/**
 * The script element, with inline code or a source address.
 */
public class JavaScript extends Element {

	/**
	 * Creates a script for inline code.
	 */
	public JavaScript() {
		super("script");
	}

	/**
	 * Creates a script that loads its code from an address.
	 *
	 * @param src the script URL
	 */
	public JavaScript(String src) {
		this();
		addAttribute("src", src);
	}

	/**
	 * Sets the inline code, replacing any set before.
	 *
	 * @param code the JavaScript source
	 */
	public void setSrcCode(String code) {
		setText(code);
	}
}
