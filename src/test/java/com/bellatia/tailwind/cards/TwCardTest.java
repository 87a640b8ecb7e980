/*
 * Renders cards and checks their root classes and the order of image, header, body and footer
 * children. The tests show that a body element replaces the body text, a null title renders no
 * heading, and the none shadow together with bordered off leaves only the base classes.
 */
package com.bellatia.tailwind.cards;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class TwCardTest {

	@Test
	void cardRendersImageHeaderBodyAndFooterInOrder() {
		TwCard card = new TwCard("Title", "Body text").setSubtitle("Sub").setImageUrl("p.jpg")
				.setHeaderContent(new Span()).setFooterContent(new Button())
				.setShadow(TwCard.SHADOW_LG).setBordered(true).setHoverable(true);

		var root = TestPages.render(card).selectFirst("[data-tw-component=Card]");
		// SHADOW_LG gives shadow-lg and no shadow-md. Bordered adds the gray border, and hoverable
		// adds hover:shadow-lg.
		assertClasses(root, "bg-white rounded-lg overflow-hidden shadow-lg border border-gray-200 hover:shadow-lg");
		assertNoClasses(root, "shadow-md");
		// The image is the first child with an empty alt, followed by the header container, the
		// body, and the footer holding the button.
		assertEquals("img", root.child(0).tagName());
		assertEquals("p.jpg", root.child(0).attr("src"));
		assertEquals("", root.child(0).attr("alt"));
		assertEquals("px-6 py-4 border-b border-gray-200", root.child(1).className());
		var body = root.child(2);
		assertEquals("Title", body.selectFirst("h3").text());
		assertEquals("Sub", body.child(1).text());
		assertEquals("Body text", body.child(2).text());
		assertEquals("button", root.child(3).child(0).tagName());
	}

	@Test
	void bodyElementReplacesTextAndNoShadowLeavesNone() {
		// A body element hides the "hidden text" string, and with a null title there is no h3.
		// Bordered set and then cleared leaves no border.
		TwCard card = new TwCard(null, "hidden text").setBodyContent(new Span())
				.setShadow(TwCard.SHADOW_NONE).setBordered(true).setBordered(false);

		var root = TestPages.render(card).selectFirst("[data-tw-component=Card]");
		// Exact match: with no shadow and no border, only the three base classes remain.
		assertEquals("bg-white rounded-lg overflow-hidden", root.className());
		assertEquals(1, root.childrenSize());
		assertNull(root.selectFirst("h3"));
		assertEquals("span", root.child(0).child(0).tagName());
		assertEquals("", root.text());
	}
}
