// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
package com.bellatia.html;

import com.bellatia.html.elements.Body;
import com.bellatia.html.elements.Head;

/**
 * An HTML document with a head and a body.
 */
public class HtmlPage {

	private final Head head = new Head();
	private final Body body = new Body();

	/**
	 * Creates an empty page.
	 */
	public HtmlPage() {
		for (Element part : new Element[] { head, body }) {
			part.page = this;
		}
	}

	/**
	 * Returns the head.
	 *
	 * @return the head element
	 */
	public Head getHead() {
		return head;
	}

	/**
	 * Returns the body.
	 *
	 * @return the body element
	 */
	public Body getBody() {
		return body;
	}

	/**
	 * Renders the whole document, initializing each element as it is written.
	 *
	 * @return the HTML
	 */
	public String render() {
		StringBuilder out = new StringBuilder("<!DOCTYPE html>\n<html>");
		for (Element part : new Element[] { head, body }) {
			part.render(out);
		}
		return out.append("</html>\n").toString();
	}
}
