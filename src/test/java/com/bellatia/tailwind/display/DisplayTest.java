/*
 * Renders accordions, avatars, lists and tables through TestPages and checks attributes, classes
 * and child structure in the parsed HTML. For accordions, only the item at the default index
 * renders open, and an index past the end leaves every item closed. For avatars, lists and tables,
 * each option maps to specific size, shape, colour, border, stripe and spacing classes.
 */
package com.bellatia.tailwind.display;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bellatia.html.elements.Paragraph;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class DisplayTest {

	@Test
	void accordionOpensTheDefaultItemOnly() {
		// The default index is zero-based, so 1 opens "B". The third item holds a Paragraph
		// element instead of text.
		TwAccordion accordion = new TwAccordion().setAllowMultiple(true).setDefaultOpenIndex(1)
				.addItem("A", "Alpha").addItem("B", "Beta").addItem("C", new Paragraph());

		var root = TestPages.render(accordion).selectFirst("[data-tw-accordion]");
		assertEquals("true", root.attr("data-tw-accordion-multiple"));
		assertFalse(root.id().isEmpty());
		assertClasses(root, "border border-gray-200 rounded-lg divide-y divide-gray-200");
		// Only direct item children are selected, so nested content is never counted as an item.
		var items = root.select("> [data-tw-accordion-item]");
		assertEquals(3, items.size());
		// Only i == 1 is open: aria-expanded is "true", the chevron has rotate-180 and the panel
		// lacks hidden. Every other item has the opposite.
		for (int i = 0; i < 3; i++) {
			boolean open = i == 1;
			var toggle = items.get(i).selectFirst("h3 > button[data-tw-accordion-toggle]");
			assertEquals(String.valueOf(open), toggle.attr("aria-expanded"));
			assertEquals(open, toggle.selectFirst("svg").hasClass("rotate-180"));
			assertEquals(!open, items.get(i).selectFirst("[data-tw-accordion-panel]").hasClass("hidden"));
		}
		assertEquals("A", items.get(0).selectFirst("span").text());
		assertEquals("Beta", items.get(1).selectFirst("[data-tw-accordion-panel]").text());
		assertEquals("p", items.get(2).selectFirst("[data-tw-accordion-panel]").child(0).tagName());
	}

	@Test
	void accordionStylesAndOutOfRangeDefault() {
		// Flush leaves the root with no classes. Bordered off keeps only the divide classes.
		var roots = TestPages.render(
				new TwAccordion().setFlush(true).addItem("A", "a"),
				new TwAccordion().setBordered(false).setDefaultOpenIndex(5).addItem("A", "a"))
				.select("[data-tw-accordion]");

		assertEquals("", roots.get(0).className());
		assertEquals("divide-y divide-gray-200", roots.get(1).className());
		assertFalse(roots.get(1).hasAttr("data-tw-accordion-multiple"));
		// The default index 5 with one item opens nothing, so the only panel stays hidden. Without
		// allowMultiple, the multiple attribute is absent.
		assertClasses(roots.get(1).selectFirst("[data-tw-accordion-panel]"), "hidden");
	}

	@Test
	void avatarRendersImageInitialsAndPlaceholderWithStatus() {
		// The three avatars cover an image avatar, an initials avatar and a placeholder avatar.
		var roots = TestPages.render(
				new TwAvatar("u.jpg").setAlt("User").setSize(TwAvatar.SIZE_LG)
						.setShape(TwAvatar.SHAPE_ROUNDED).setStatus(TwAvatar.STATUS_ONLINE),
				new TwAvatar().setInitials("JD").setBgColor("blue").setStatus(TwAvatar.STATUS_BUSY),
				new TwAvatar().setSize(TwAvatar.SIZE_XS).setShape(TwAvatar.SHAPE_SQUARE))
				.select("[data-tw-component=Avatar]");

		var image = roots.get(0).child(0);
		assertEquals("u.jpg", image.attr("src"));
		assertEquals("User", image.attr("alt"));
		// Size LG gives h-12 w-12, and the rounded shape gives rounded-lg on the image.
		assertEquals("h-12 w-12 rounded-lg object-cover", image.className());
		// The online dot is green, and at LG it is h-4 w-4 offset to -bottom-1 -right-1.
		assertClasses(roots.get(0).child(1), "absolute bg-green-400 h-4 w-4 -bottom-1 -right-1");
		assertEquals("JD", roots.get(1).child(0).text());
		// With no size set, the initials avatar is h-10 w-10 and rounded-full. The colour "blue"
		// becomes bg-blue-500 with white text.
		assertClasses(roots.get(1).child(0), "h-10 w-10 rounded-full bg-blue-500 text-white");
		// The busy dot is red, and at the default size it is h-3 w-3 at bottom-0 right-0.
		assertClasses(roots.get(1).child(1), "bg-red-400 h-3 w-3 bottom-0 right-0");
		// Size XS with a square shape gives h-6 w-6 rounded-none on a gray placeholder whose svg
		// is h-3 w-3.
		assertClasses(roots.get(2).child(0), "h-6 w-6 rounded-none bg-gray-300");
		assertClasses(roots.get(2).selectFirst("svg"), "text-gray-400 h-3 w-3");
		// Without a status there is no dot, so the placeholder avatar has a single child.
		assertEquals(1, roots.get(2).childrenSize());
	}

	@Test
	void listRendersStyleDescriptionsElementsAndDividers() {
		// The list covers the decimal style with bordered and divided on, and a plain text item, a
		// titled item with details, and an element item.
		TwList list = new TwList().setListStyle(TwList.STYLE_DECIMAL).setBordered(true).setDivided(true)
				.addItem("Plain").addItem("Title", "Details").addItem(new Span());

		var root = TestPages.render(list).selectFirst("ul[data-tw-component=List]");
		assertEquals("list-decimal ml-4 pl-4 border border-gray-200 rounded-lg divide-y divide-gray-200",
				root.className());
		var items = root.select("> li");
		// A divided list pads each item with py-3 px-4, while the plain list below uses py-1.
		items.forEach(li -> assertEquals("py-3 px-4", li.className()));
		assertEquals("Plain", items.get(0).text());
		assertEquals("Title", items.get(1).selectFirst("span.font-medium").text());
		assertEquals("Details", items.get(1).selectFirst("span.block").text());
		assertEquals("span", items.get(2).child(0).tagName());

		var plain = TestPages.render(new TwList().setListStyle(TwList.STYLE_NONE).addItem("x"))
				.selectFirst("ul");
		assertEquals("list-none", plain.className());
		assertEquals("py-1", plain.child(0).className());
	}

	@Test
	void tableRendersHeadersRowsStripesHoverBordersAndCompact() {
		// The table is compact, so cells use px-3 py-2, and bordered adds the border to the table
		// and cells.
		TwTable table = new TwTable().setHeaders("Name", "Age").addRow("Ann", "30").addRow("Bob", "41")
				.setStriped(true).setHoverable(true).setBordered(true).setCompact(true);

		var root = TestPages.render(table).selectFirst("[data-tw-component=Table]");
		assertClasses(root, "overflow-x-auto");
		assertClasses(root.selectFirst("table"), "min-w-full border border-gray-200");
		var headers = root.select("thead th");
		assertEquals("col", headers.get(0).attr("scope"));
		assertEquals("Age", headers.get(1).text());
		assertClasses(headers.get(0), "px-3 py-2 border");
		var rows = root.select("tbody > tr");
		// Every row gets the hover class, but only the row at index 1 gets the stripe: row 0 has
		// "hover:bg-gray-100", row 1 has "bg-gray-50 hover:bg-gray-100".
		assertEquals("hover:bg-gray-100", rows.get(0).className());
		assertEquals("bg-gray-50 hover:bg-gray-100", rows.get(1).className());
		assertEquals("41", rows.get(1).child(1).text());
		assertClasses(rows.get(1).child(1), "px-3 py-2 border border-gray-200");

		// Without headers there is no thead. Without stripe or hover, rows have no class
		// attribute, and cells have no border or compact padding.
		var plain = TestPages.render(new TwTable().addRow("a")).selectFirst("table");
		assertEquals(0, plain.select("thead").size());
		assertFalse(plain.selectFirst("tr").hasAttr("class"));
		assertNoClasses(plain.selectFirst("td"), "border px-3");
	}
}
