/*
 * Renders button groups and links through TestPages and checks classes, attributes and child order
 * in the parsed HTML. The button-group tests show that a group rounds only its outer corners along
 * its orientation, removes rounded-md from every child and rounds a lone child fully. The link
 * tests cover variant, size, icons, external targets and the disabled state.
 */
package com.bellatia.tailwind.actions;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class ActionsTest {

	@Test
	void buttonGroupRoundsFirstMiddleAndLast() {
		var doc = TestPages.render(new TwButtonGroup()
				.addButton("One", "pick(1)").addButton("Two", null).addButton("Three", null));

		var group = doc.selectFirst("[data-tw-component=ButtonGroup]");
		assertEquals("group", group.attr("role"));
		assertClasses(group, "inline-flex rounded-lg shadow-sm");
		// Only direct button children are selected, so any nested markup is not counted.
		var buttons = group.select("> button");
		assertEquals(3, buttons.size());
		assertEquals("pick(1)", buttons.get(0).attr("onclick"));
		// Horizontal rounding: the first button is rounded on the left, middle ones are square,
		// and the last is rounded on the right. Every button except the last loses its right
		// border.
		assertClasses(buttons.get(0), "rounded-l-lg rounded-r-none border-r-0");
		assertClasses(buttons.get(1), "rounded-none border-r-0");
		assertClasses(buttons.get(2), "rounded-r-lg rounded-l-none");
		buttons.forEach(button -> assertNoClasses(button, "rounded-md"));
		assertEquals("Two", buttons.get(1).text());
	}

	@Test
	void buttonGroupVerticalLoneAndPlainElements() {
		// A plain element keeps its own classes, but the group removes rounded-md and appends its
		// position classes. "px-2 rounded-md" becomes "px-2 rounded-b-lg rounded-t-none".
		Span plain = new Span();
		plain.addClass("px-2 rounded-md");
		var doc = TestPages.render(
				new TwButtonGroup().setOrientation(TwButtonGroup.ORIENTATION_VERTICAL)
						.addButton("Up", null).addButton(plain),
				new TwButtonGroup().addButton("Alone", null));

		var groups = doc.select("[data-tw-component=ButtonGroup]");
		assertClasses(groups.get(0), "flex-col");
		// Vertical rounding mirrors horizontal rounding: the top child is rounded on top and loses
		// its bottom border.
		assertClasses(groups.get(0).child(0), "rounded-t-lg rounded-b-none border-b-0");
		assertEquals("px-2 rounded-b-lg rounded-t-none", groups.get(0).child(1).className());
		// A group with a single button rounds it on all sides.
		assertClasses(groups.get(1).child(0), "rounded-lg");
	}

	@Test
	void linkRendersVariantSizeIconsAndExternal() {
		Span icon = new Span();
		icon.addClass("foo");
		// An external link gets target _blank and rel "noopener noreferrer", and an svg icon is
		// placed after the text.
		var doc = TestPages.render(new TwLink("Docs", "https://example.com")
				.setVariant(TwLink.VARIANT_DANGER).setSize(TwLink.SIZE_SMALL)
				.setIconBefore(icon).setExternal(true));

		var link = doc.selectFirst("a[data-tw-component=Link]");
		assertEquals("https://example.com", link.attr("href"));
		assertEquals("_blank", link.attr("target"));
		assertEquals("noopener noreferrer", link.attr("rel"));
		assertClasses(link, "inline-flex text-sm text-red-600 hover:text-red-800 hover:underline cursor-pointer");
		// The before icon keeps "foo", and the small-size icon classes are appended after it.
		// Children are ordered icon, text span, external svg.
		assertEquals("foo mr-1 h-3 w-3", link.child(0).className());
		assertEquals("Docs", link.child(1).text());
		assertClasses(link.child(2), "ml-1 h-3 w-3");
		assertEquals("svg", link.child(2).tagName());
	}

	@Test
	void disabledLinkHasNoHrefAndTakesNoPointer() {
		// A disabled link has no href and gets pointer-events-none. With underline off, it gets no
		// hover:underline either, and the text is wrapped in a span.
		var doc = TestPages.render(new TwLink("Off").setUnderline(false).setDisabled(true));

		var link = doc.selectFirst("a[data-tw-component=Link]");
		assertFalse(link.hasAttr("href"));
		assertClasses(link, "opacity-50 cursor-not-allowed pointer-events-none text-base text-blue-600");
		assertNoClasses(link, "cursor-pointer hover:underline");
		assertNotNull(link.selectFirst("span"));
	}
}
