// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html.elements;

import com.bellatia.html.StyledElement;

/**
 * The img element.
 */
public class Image extends StyledElement<Image> {

	/**
	 * Creates an empty img element.
	 */
	public Image() {
		super("img");
	}

	/**
	 * Sets the image address.
	 *
	 * @param src the URL
	 * @return this element
	 */
	public Image setSrc(String src) {
		addAttribute("src", src);
		return self();
	}

	/**
	 * Sets the alternative text.
	 *
	 * @param alt the text
	 * @return this element
	 */
	public Image setAlt(String alt) {
		addAttribute("alt", alt);
		return self();
	}
}
