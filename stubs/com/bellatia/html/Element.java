// Stand-in for the outside com.bellatia.html package, which this project imports but does not hold.
// It builds an element tree and renders it to HTML, with only the members the library calls.
package com.bellatia.html;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An HTML element: a tag, its attributes and its children, among which one text at most.
 */
public class Element {

	private final String tagName;
	private final Map<String, String> attributes = new LinkedHashMap<>();
	/** Child elements, and the element's one text as a String in its place among them. */
	private final List<Object> children = new ArrayList<>();
	private Element parent;
	/** Set on the page's head and body only. */
	HtmlPage page;
	private boolean initialized = false;

	/**
	 * Creates an element.
	 *
	 * @param tagName the HTML tag, such as "div"
	 */
	public Element(String tagName) {
		this.tagName = tagName;
	}

	/**
	 * Sets an attribute; a null value leaves the attribute out.
	 *
	 * @param name  the attribute name
	 * @param value the value, or null to remove the attribute
	 */
	public void addAttribute(String name, String value) {
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	/**
	 * Returns an attribute's value.
	 *
	 * @param name the attribute name
	 * @return the value, or null when the attribute is not set
	 */
	public String getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * Tells whether an attribute is set.
	 *
	 * @param name the attribute name
	 * @return true if it is set
	 */
	public boolean hasAttribute(String name) {
		return attributes.containsKey(name);
	}

	/**
	 * Removes an attribute.
	 *
	 * @param name the attribute name
	 */
	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	/**
	 * Sets the id attribute.
	 *
	 * @param id the id
	 */
	public void setId(String id) {
		addAttribute("id", id);
	}

	/**
	 * Sets the title attribute.
	 *
	 * @param title the title
	 */
	public void setTitle(String title) {
		addAttribute("title", title);
	}

	/**
	 * Appends a child element.
	 *
	 * @param element the child
	 */
	public void addElement(Element element) {
		element.parent = this;
		children.add(element);
	}

	/**
	 * Sets the element's text, written as given. A later call replaces the text in its place;
	 * children added after the first call come after it.
	 *
	 * @param text the text, or null for none
	 */
	public void setText(String text) {
		String value = text == null ? "" : text;
		for (int i = 0; i < children.size(); i++) {
			if (children.get(i) instanceof String) {
				children.set(i, value);
				return;
			}
		}
		children.add(value);
	}

	/**
	 * Tells whether an element with the given id stands anywhere below this one.
	 *
	 * @param id the id to look for
	 * @return true if a descendant carries that id
	 */
	public boolean containsElement(String id) {
		for (Object child : children) {
			if (child instanceof Element
					&& (id.equals(((Element) child).getAttribute("id")) || ((Element) child).containsElement(id))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds the element's content. Runs once, when the page is rendered, before the element's
	 * children are written.
	 */
	protected void initialize() {
	}

	/**
	 * Returns the page this element belongs to, through its parents up to the head or body.
	 *
	 * @return the page, or null when the element is not on one
	 */
	public HtmlPage getPage() {
		Element root = this;
		while (root.parent != null) {
			root = root.parent;
		}
		return root.page;
	}

	/**
	 * Initializes this element once, then writes it. Children added meanwhile are written too.
	 */
	void render(StringBuilder out) {
		if (!initialized) {
			initialized = true;
			initialize();
		}
		out.append('<').append(tagName);
		attributes.forEach((name, value) -> out.append(' ').append(name).append("=\"")
				.append(value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
						.replace(">", "&gt;"))
				.append('"'));
		out.append('>');
		if (tagName.equals("input") || tagName.equals("img")) {
			return;
		}
		for (int i = 0; i < children.size(); i++) {
			Object child = children.get(i);
			if (child instanceof Element) {
				((Element) child).render(out);
			} else {
				out.append(child);
			}
		}
		out.append("</").append(tagName).append('>');
	}
}
