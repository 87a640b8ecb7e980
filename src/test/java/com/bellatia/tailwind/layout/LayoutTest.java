/*
 * Renders the layout components (container, divider, grid and spacer) and compares their class
 * lists. Most comparisons are exact className strings, so both the classes and their order are
 * fixed. The divider tests also check the structure of a labelled row. Through the backgrounds
 * helper, they check that a colour ends up as a single bg- class on the right element.
 */
package com.bellatia.tailwind.layout;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellatia.tailwind.TestPages;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class LayoutTest {

	@Test
	void containerConstrainsCentresAndPads() {
		var roots = TestPages.render(new TwContainer(),
				new TwContainer().setMaxWidth(TwContainer.SIZE_FULL).setCentered(false).setPaddingX("8"))
				.select("[data-tw-component=Container]");

		// The defaults are max-w-screen-xl, centred with mx-auto, and px-4; SIZE_FULL with
		// centring off leaves only the padding class.
		assertEquals("max-w-screen-xl mx-auto px-4", roots.get(0).className());
		assertEquals("px-8", roots.get(1).className());
	}

	@Test
	void dividerRendersLabelVerticalAndColour() {
		var roots = TestPages.render(new TwDivider("OR"),
				new TwDivider().setOrientation(TwDivider.ORIENTATION_VERTICAL).setMarginX("2"))
				.select("[data-tw-component=Divider]");

		var labelled = roots.get(0);
		// With a label the divider becomes a flex row of line, label and line, and the root itself
		// drops h-px.
		assertClasses(labelled, "my-4 flex items-center");
		assertNoClasses(labelled, "h-px");
		assertEquals(3, labelled.childrenSize());
		assertClasses(labelled.child(0), "flex-1 h-px bg-gray-200");
		assertEquals("OR", labelled.child(1).text());
		assertClasses(labelled.child(2), "flex-1 h-px bg-gray-200");
		// Vertical orientation swaps the horizontal my-4 h-px line for h-full w-px, with the
		// margin mx-2 taken from setMarginX.
		assertClasses(roots.get(1), "mx-2 h-full w-px");
		assertNoClasses(roots.get(1), "my-4 h-px mx-4");
		assertEquals(0, roots.get(1).childrenSize());
	}

	@Test
	void gridSetsColumnsPerBreakpointAndGaps() {
		var roots = TestPages.render(
				new TwGrid().setCols(20).setSmCols(2).setMdCols(3).setLgCols(4).setXlCols(6),
				new TwGrid(3).setGapX("2").setGapY("6"),
				new TwGrid().setGapX("2").setGap("8"),
				new TwGrid().setGap("8").setGapY("2"))
				.select("[data-tw-component=Grid]");

		// setCols(20) is expected to cap at grid-cols-12, breakpoint columns follow in sm, md, lg,
		// xl order, and gap-4 is the default gap.
		assertEquals("grid grid-cols-12 sm:grid-cols-2 md:grid-cols-3 lg:grid-cols-4 xl:grid-cols-6 gap-4",
				roots.get(0).className());
		assertEquals("grid grid-cols-3 gap-x-2 gap-y-6", roots.get(1).className());
		// setGap after setGapX replaces the axis gap with a single gap-8.
		assertEquals("grid grid-cols-1 gap-8", roots.get(2).className());
		// setGapY after setGap splits the gap: gap-y-2 is written first, and the earlier 8 is kept
		// as gap-x-8.
		assertEquals("grid grid-cols-1 gap-y-2 gap-x-8", roots.get(3).className());
	}

	@Test
	void spacerTakesSizeOrientationOrFlex() {
		var roots = TestPages.render(new TwSpacer(),
				new TwSpacer(TwSpacer.SIZE_LG).setOrientation(TwSpacer.ORIENTATION_HORIZONTAL),
				new TwSpacer().setFlex(true), new TwSpacer().setFlex(true).setFlex(false))
				.select("[data-tw-component=Spacer]");

		// The default is vertical h-4, SIZE_LG horizontal gives w-6, and flex replaces the size
		// with flex-grow; turning flex off restores h-4.
		assertEquals("h-4", roots.get(0).className());
		assertEquals("w-6", roots.get(1).className());
		assertEquals("flex-grow", roots.get(2).className());
		assertEquals("h-4", roots.get(3).className());
	}

	@Test
	void dividerKeepsOneBackgroundForItsColourAndNoneOnALabelledRow() {
		var roots = TestPages.render(new TwDivider("OR").setColor("blue-500"), new TwDivider().setColor("blue-500"),
				new TwDivider().setColor("red-500").setOrientation(TwDivider.ORIENTATION_VERTICAL))
				.select("[data-tw-component=Divider]");

		// On a labelled row the colour goes only to the line children, and each element carries
		// exactly one bg- class, with the chosen colour in place of bg-gray-200.
		assertEquals(List.of(), backgrounds(roots.get(0)));
		assertEquals(List.of("bg-blue-500"), backgrounds(roots.get(0).child(0)));
		assertEquals(List.of("bg-blue-500"), backgrounds(roots.get(1)));
		assertEquals(List.of("bg-red-500"), backgrounds(roots.get(2)));
	}

	@Test
	void dividerWhoseLabelIsRemovedIsAPlainLineAgain() {
		var root = TestPages.render(new TwDivider("OR").setLabel(null)).selectFirst("[data-tw-component=Divider]");

		// Clearing the label gives back exactly the plain-line classes.
		assertEquals("my-4 h-px bg-gray-200", root.className());
	}

	/**
	 * Collects an element's classes that start with bg-, in class order.
	 */
	private static List<String> backgrounds(org.jsoup.nodes.Element element) {
		return element.classNames().stream().filter(c -> c.startsWith("bg-")).collect(Collectors.toList());
	}
}
