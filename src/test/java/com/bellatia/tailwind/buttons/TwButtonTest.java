/*
 * Renders buttons and checks that variant, colour, size, icons, type, width and the disabled state
 * produce the expected classes and children. The tests show that changing variant or colour keeps
 * the size and focus-ring classes, and that icons keep their own classes.
 */
package com.bellatia.tailwind.buttons;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class TwButtonTest {

	@Test
	void buttonRendersVariantColourSizeIconsTypeAndWidth() {
		TwButton button = new TwButton("Save", TwButton.VARIANT_OUTLINE).setColor(TwButton.COLOR_RED)
				.setSize(TwButton.SIZE_LARGE).setLeftIcon(new Span()).setRightIcon(new Span())
				.setButtonType("submit").setFullWidth(true);

		var root = TestPages.render(button).selectFirst("button[data-tw-component=Button]");
		assertEquals("submit", root.attr("type"));
		// The outline variant in red gives a 2px red border, red text and a transparent
		// background. The large size adds px-6 py-3 text-base.
		assertClasses(root, "inline-flex rounded-md border-2 border-red-600 text-red-600 bg-transparent "
				+ "hover:bg-red-50 focus:ring-red-500 px-6 py-3 text-base w-full");
		// Children are the left icon, the label and the right icon, in that order. The icon
		// spacing classes differ by side.
		assertEquals(3, root.childrenSize());
		assertEquals("-ml-1 mr-2 h-5 w-5", root.child(0).className());
		assertEquals("Save", root.child(1).text());
		assertEquals("ml-2 -mr-1 h-5 w-5", root.child(2).className());
	}

	@Test
	void variantChangeClearsTheOldColoursAndDisabledToggles() {
		// Switching from outline to primary removes all outline classes. Without setButtonType,
		// the type is "button".
		TwButton button = new TwButton("x", TwButton.VARIANT_OUTLINE).setVariant(TwButton.VARIANT_PRIMARY);
		TwButton off = new TwButton("y").setDisabled(true);
		// Disabling and then re-enabling removes both the disabled attribute and the opacity and
		// cursor classes.
		TwButton back = new TwButton("z").setDisabled(true).setDisabled(false);

		var roots = TestPages.render(button, off, back).select("button");
		assertClasses(roots.get(0), "bg-blue-600 text-white hover:bg-blue-700 focus:ring-blue-500");
		assertNoClasses(roots.get(0), "border-2 border-blue-600 bg-transparent");
		assertEquals("button", roots.get(0).attr("type"));
		assertEquals("disabled", roots.get(1).attr("disabled"));
		assertClasses(roots.get(1), "opacity-50 cursor-not-allowed");
		assertFalse(roots.get(2).hasAttr("disabled"));
		assertNoClasses(roots.get(2), "opacity-50 cursor-not-allowed");
	}

	@Test
	void sizeTextAndFocusRingSurviveVariantAndColourChanges() {
		var roots = TestPages.render(new TwButton("Save").setColor(TwButton.COLOR_GREEN),
				new TwButton("x").setSize(TwButton.SIZE_SMALL).setVariant(TwButton.VARIANT_OUTLINE))
				.select("button");

		// The default size's text-sm and the focus ring stay after the colour changes to green.
		assertClasses(roots.get(0), "text-sm bg-green-600 text-white focus:ring-green-500 focus:ring-2 focus:ring-offset-2");
		// The small size gives text-xs and px-2.5. In outline mode there is no text-white, and
		// text-sm does not remain.
		assertClasses(roots.get(1), "text-xs px-2.5 text-blue-600 focus:ring-2 focus:ring-offset-2");
		assertNoClasses(roots.get(1), "text-sm text-white");
	}

	@Test
	void iconsKeepTheirOwnClasses() {
		Span spinner = new Span();
		spinner.addClass("animate-spin");
		Span chevron = new Span();
		chevron.addClass("text-gray-400");

		var root = TestPages.render(new TwButton("Loading").setLeftIcon(spinner).setRightIcon(chevron))
				.selectFirst("button");
		// Icon position classes come first and the icon's own classes follow, for example "... h-5
		// w-5 animate-spin".
		assertEquals("-ml-1 mr-2 h-5 w-5 animate-spin", root.child(0).className());
		assertEquals("ml-2 -mr-1 h-5 w-5 text-gray-400", root.child(2).className());
	}
}
