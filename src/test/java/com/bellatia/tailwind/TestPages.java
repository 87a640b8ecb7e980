package com.bellatia.tailwind;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Renders components on a page as a caller of the library does, and checks classes in the result.
 */
public final class TestPages {

	private TestPages() {
	}

	/**
	 * Initializes a page, adds the components to its body, renders it and parses the HTML.
	 */
	public static Document render(Element... components) {
		HtmlPage page = new HtmlPage();
		Tailwind.initialize(page);
		for (Element component : components) {
			page.getBody().addElement(component);
		}
		return Jsoup.parse(page.render());
	}

	/**
	 * Asserts that the element carries each of the space-separated classes.
	 */
	public static void assertClasses(org.jsoup.nodes.Element element, String classes) {
		for (String cls : classes.split(" ")) {
			assertTrue(element.hasClass(cls), () -> "missing " + cls + " in " + element.className());
		}
	}

	/**
	 * Asserts that the element carries none of the space-separated classes.
	 */
	public static void assertNoClasses(org.jsoup.nodes.Element element, String classes) {
		for (String cls : classes.split(" ")) {
			assertFalse(element.hasClass(cls), () -> "unexpected " + cls + " in " + element.className());
		}
	}
}
