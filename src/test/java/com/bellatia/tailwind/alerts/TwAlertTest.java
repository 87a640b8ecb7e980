/*
 * Renders alerts and checks their type colours, title, icon, message and dismiss button in the
 * parsed HTML. The tests show that setType replaces the earlier colours, and that an unknown type
 * or no type at all falls back to the blue info colours.
 */
package com.bellatia.tailwind.alerts;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class TwAlertTest {

	@Test
	void alertRendersTypeTitleIconMessageAndDismissButton() {
		TwAlert alert = new TwAlert("Saved.", TwAlert.TYPE_SUCCESS);
		alert.setTitle("Done");
		alert.setIcon(new Span());
		alert.setDismissible(true);

		var root = TestPages.render(alert).selectFirst("[data-tw-component=Alert]");
		assertClasses(root, "p-4 rounded-lg flex items-start bg-green-50 text-green-800 border border-green-200");
		// Each alert gets a non-empty id even though none was set.
		assertFalse(root.id().isEmpty());
		// The icon is wrapped in a flex-shrink-0 container placed as the first child.
		assertEquals("flex-shrink-0 mr-3", root.child(0).className());
		assertEquals("Done", root.selectFirst("h3").text());
		assertEquals("Saved.", root.selectFirst("p.text-sm").text());
		var dismiss = root.selectFirst("button[data-tw-dismiss=true]");
		assertEquals("Dismiss", dismiss.attr("aria-label"));
		assertEquals("button", dismiss.attr("type"));
	}

	@Test
	void setTypeReplacesTheColoursAndPlainAlertHasNoButton() {
		// Switching from error to warning must remove the red classes completely, not just add the
		// yellow ones.
		TwAlert alert = new TwAlert("x", TwAlert.TYPE_ERROR).setType(TwAlert.TYPE_WARNING);
		// An unknown type such as "other" gets the blue colours. Without a title or dismissible
		// set, no h3 and no button are rendered.
		TwAlert unknown = new TwAlert().setType("other").setMessage("y");

		var roots = TestPages.render(alert, unknown).select("[data-tw-component=Alert]");
		assertClasses(roots.get(0), "bg-yellow-50 text-yellow-800 border border-yellow-200");
		assertNoClasses(roots.get(0), "bg-red-50 text-red-800 border-red-200");
		assertClasses(roots.get(1), "bg-blue-50 text-blue-800");
		assertNull(roots.get(1).selectFirst("button"));
		assertNull(roots.get(1).selectFirst("h3"));
	}

	@Test
	void alertWithoutATypeGetsTheInfoColours() {
		var roots = TestPages.render(new TwAlert(), new TwAlert("Note")).select("[data-tw-component=Alert]");

		assertClasses(roots.get(0), "bg-blue-50 text-blue-800 border border-blue-200");
		assertClasses(roots.get(1), "bg-blue-50 text-blue-800 border border-blue-200");
	}
}
