/*
 * Renders components into a page and serves that page and bellatia.tailwind.js to an HtmlUnit
 * browser through a mock connection. It then clicks elements and checks classes, ARIA attributes
 * and which components remain. Each test calls open first, because find, click and classes all
 * read the dom field that open sets. Each test switches the static CDN setting off, and close sets
 * it back to true so the following tests start from the default.
 */
package com.bellatia.tailwind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellatia.html.Element;
import com.bellatia.html.HtmlPage;
import com.bellatia.tailwind.alerts.TwAlert;
import com.bellatia.tailwind.display.TwAccordion;
import com.bellatia.tailwind.feedback.TwModal;
import com.bellatia.tailwind.feedback.TwToast;
import com.bellatia.tailwind.navigation.TwDropdown;
import com.bellatia.tailwind.navigation.TwTabs;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.htmlunit.MockWebConnection;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Loads rendered pages with bellatia.tailwind.js in HtmlUnit, clicks, and reads the DOM.
 */
class ClientBehaviourTest {

	/**
	 * JUnit builds a new test instance for each test, so each test gets its own browser, and close
	 * shuts it down.
	 */
	private final WebClient client = new WebClient();
	/**
	 * dom stays null until open has run, so the helpers below fail if a test calls them first.
	 */
	private org.htmlunit.html.HtmlPage dom;

	@AfterEach
	void close() {
		client.close();
		// useCdn is static state in Tailwind, so it must be reset here or later tests would render
		// local script paths.
		Tailwind.setUseCdn(true);
	}

	private void open(Element... components) throws IOException {
		// With the CDN off, the head asks this host for the Tailwind file, which the default
		// response answers, instead of contacting the real CDN.
		Tailwind.setUseCdn(false);
		HtmlPage page = new HtmlPage();
		Tailwind.initialize(page);
		for (Element component : components) {
			page.getBody().addElement(component);
		}
		String script;
		// The script is read from the classpath root. If the resource is missing,
		// getResourceAsStream returns null and readAllBytes throws.
		try (InputStream in = Tailwind.class.getResourceAsStream("/bellatia.tailwind.js")) {
			script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		MockWebConnection connection = new MockWebConnection();
		// The page and the script are both registered under localhost. The script URL matches the
		// default head reference /bellatia.tailwind.js that initialize writes.
		connection.setResponse(new URL("http://localhost/"), page.render(), "text/html", StandardCharsets.UTF_8);
		connection.setResponse(new URL("http://localhost/bellatia.tailwind.js"), script, "text/javascript");
		// Any other request, such as the local Tailwind file, gets an empty script, so the page
		// loads without it. Only classes the bellatia script sets can change during the test.
		connection.setDefaultResponse("", "text/javascript");
		client.setWebConnection(connection);
		// Loading runs the page scripts, including the DOMContentLoaded handler that calls
		// BellatiaTailwind.initializeAll, so click handlers are in place before any click.
		dom = client.getPage("http://localhost/");
	}

	/**
	 * querySelector returns the first match or null. The toast test relies on the null result
	 * after removal.
	 */
	private DomElement find(String selector) {
		return dom.querySelector(selector);
	}

	/**
	 * The cast is needed because click is defined on HtmlElement, and the click dispatches through
	 * the script's handlers.
	 */
	private void click(String selector) throws IOException {
		((HtmlElement) find(selector)).click();
	}

	/**
	 * The class attribute is split on single spaces, so each entry is one class name for contains
	 * checks.
	 */
	private List<String> classes(String selector) {
		return Arrays.asList(find(selector).getAttribute("class").split(" "));
	}

	@Test
	void alertDismissButtonRemovesTheAlert() throws IOException {
		TwAlert alert = new TwAlert("Saved", TwAlert.TYPE_SUCCESS).setDismissible(true);
		// Only the first alert is dismissible, so the single dismiss button belongs to it. After
		// the click, only the "Stays" alert should remain.
		open(alert, new TwAlert("Stays", TwAlert.TYPE_INFO));

		click("[data-tw-dismiss]");
		assertEquals(1, dom.querySelectorAll("[data-tw-component=Alert]").size());
		assertEquals("Stays", find("[data-tw-component=Alert] p").getTextContent());
	}

	@Test
	void toastDismissButtonRemovesTheToast() throws IOException {
		open(new TwToast("Done"));

		click("[data-tw-toast-dismiss]");
		assertNull(find("[data-tw-component=Toast]"));
	}

	@Test
	void toastWithDurationGoesByItselfAndOneWithoutStays() throws IOException {
		// The 50 ms toast gets a timer. The toast with 0 ms is expected to stay open until it is
		// dismissed.
		open(new TwToast("Quick").setAutoDismissMs(50), new TwToast("Stays").setAutoDismissMs(0));

		assertEquals(2, dom.querySelectorAll("[data-tw-component=Toast]").size());
		// Waiting up to 1000 ms lets pending timers run, so the 50 ms timer fires before the count
		// is checked again.
		client.waitForBackgroundJavaScript(1000);
		assertEquals(1, dom.querySelectorAll("[data-tw-component=Toast]").size());
		assertEquals("Stays", find("[data-tw-component=Toast] p").getTextContent());
	}

	@Test
	void accordionOpensOneItemAtATimeUnlessMultiple() throws IOException {
		// The first accordion allows one open item and the second allows several. Both open their
		// first item at render.
		open(new TwAccordion().setDefaultOpenIndex(0).addItem("A", "a").addItem("B", "b"),
				new TwAccordion().setAllowMultiple(true).setDefaultOpenIndex(0).addItem("C", "c").addItem("D", "d"));
		// The single selector relies on a one-open accordion having no data-tw-accordion-multiple
		// attribute at all. The multi selector matches the value "true".
		String single = "[data-tw-accordion]:not([data-tw-accordion-multiple]) [data-tw-accordion-item]";
		String multi = "[data-tw-accordion-multiple=true] [data-tw-accordion-item]";

		// Item 1 starts open. Opening item 2 must show its panel, set aria-expanded to true and
		// rotate its chevron, and also close item 1 with all three reversed.
		click(single + ":nth-child(2) [data-tw-accordion-toggle]");
		assertFalse(classes(single + ":nth-child(2) [data-tw-accordion-panel]").contains("hidden"));
		assertEquals("true", find(single + ":nth-child(2) [data-tw-accordion-toggle]").getAttribute("aria-expanded"));
		assertTrue(classes(single + ":nth-child(2) svg").contains("rotate-180"));
		assertTrue(classes(single + ":nth-child(1) [data-tw-accordion-panel]").contains("hidden"));
		assertEquals("false", find(single + ":nth-child(1) [data-tw-accordion-toggle]").getAttribute("aria-expanded"));
		assertFalse(classes(single + ":nth-child(1) svg").contains("rotate-180"));

		// A second click on the open item closes it again, so the toggle works both ways.
		click(single + ":nth-child(2) [data-tw-accordion-toggle]");
		assertTrue(classes(single + ":nth-child(2) [data-tw-accordion-panel]").contains("hidden"));

		// In the multi accordion, opening item 2 leaves the default-open item 1 showing.
		click(multi + ":nth-child(2) [data-tw-accordion-toggle]");
		assertFalse(classes(multi + ":nth-child(1) [data-tw-accordion-panel]").contains("hidden"));
		assertFalse(classes(multi + ":nth-child(2) [data-tw-accordion-panel]").contains("hidden"));
	}

	@Test
	void dropdownTriggerShowsAndHidesItsMenu() throws IOException {
		open(new TwDropdown("Menu").addItem("A", "#a"), new TwDropdown("Other").addItem("B", "#b"));
		String first = "[data-tw-component=Dropdown]:first-of-type ";

		// The click lands on a span inside the trigger, so the handler must react to clicks from
		// the trigger's children. The other dropdown's menu must stay hidden.
		click(first + "[data-tw-dropdown-trigger] span");
		assertFalse(classes(first + "[data-tw-dropdown-menu]").contains("hidden"));
		assertTrue(classes("[data-tw-component=Dropdown]:last-of-type [data-tw-dropdown-menu]").contains("hidden"));
		// Clicking the trigger itself while the menu is open hides it again.
		click(first + "[data-tw-dropdown-trigger]");
		assertTrue(classes(first + "[data-tw-dropdown-menu]").contains("hidden"));
	}

	@Test
	void modalClosesByButtonOrMarkedBackdropOnly() throws IOException {
		// All three modals render open and get ids so each one can be addressed by selector.
		TwModal byButton = new TwModal("One").setOpen(true);
		byButton.setId("one");
		TwModal byBackdrop = new TwModal("Two").setOpen(true);
		byBackdrop.setId("two");
		TwModal fixed = new TwModal("Three").setCloseOnBackdropClick(false).setOpen(true);
		fixed.setId("three");
		open(byButton, byBackdrop, fixed);

		// A click on the panel heading must not close the modal. Only the close button closes it.
		click("#one [data-tw-modal-panel] h3");
		assertFalse(classes("#one").contains("hidden"));
		click("#one [data-tw-modal-close]");
		assertTrue(classes("#one").contains("hidden"));
		// The second modal closes when its marked backdrop is clicked.
		click("#two [data-tw-modal-backdrop]");
		assertTrue(classes("#two").contains("hidden"));
		// The third modal has backdrop closing turned off, so a click on its direct child div
		// leaves it visible.
		click("#three > div");
		assertFalse(classes("#three").contains("hidden"));
	}

	@Test
	void clickedTabBecomesActiveAndDisabledTabStaysUnselected() throws IOException {
		// With the pills style and green colour, the selected tab gets bg-white, shadow and
		// text-green-600. Unselected tabs get text-gray-500 and the gray hover.
		open(new TwTabs().setTabStyle(TwTabs.STYLE_PILLS).setColor("green")
				.addTab("A", "a").addTab("B", "b").addDisabledTab("C", "c"));

		// Selecting b must swap classes and aria-selected on both b and the previously selected a.
		click("[data-tw-tab=b]");
		assertEquals("true", find("[data-tw-tab=b]").getAttribute("aria-selected"));
		assertTrue(classes("[data-tw-tab=b]").containsAll(List.of("bg-white", "shadow", "text-green-600")));
		assertFalse(classes("[data-tw-tab=b]").contains("text-gray-500"));
		assertEquals("false", find("[data-tw-tab=a]").getAttribute("aria-selected"));
		assertTrue(classes("[data-tw-tab=a]").containsAll(List.of("text-gray-500", "hover:text-gray-700")));
		assertFalse(classes("[data-tw-tab=a]").contains("bg-white"));

		// Clicking the disabled tab changes nothing: c stays unselected and b keeps the selection.
		click("[data-tw-tab=c]");
		assertEquals("false", find("[data-tw-tab=c]").getAttribute("aria-selected"));
		assertFalse(classes("[data-tw-tab=c]").contains("bg-white"));
		assertEquals("true", find("[data-tw-tab=b]").getAttribute("aria-selected"));
	}

	@Test
	void underlineTabsSwapBorderColours() throws IOException {
		// The default style without a colour uses blue border and text classes for the selected
		// tab. Unselected tabs get a transparent border.
		open(new TwTabs().addTab("A", "a").addTab("B", "b"));

		click("[data-tw-tab=b]");
		assertTrue(classes("[data-tw-tab=b]").containsAll(List.of("border-blue-500", "text-blue-600")));
		assertFalse(classes("[data-tw-tab=b]").contains("border-transparent"));
		assertTrue(classes("[data-tw-tab=a]").containsAll(List.of("border-transparent", "hover:border-gray-300")));
		// An unselected tab still carries cursor-pointer after the swap.
		assertNotNull(find("[data-tw-tab=a].cursor-pointer"));
	}
}
