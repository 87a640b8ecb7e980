/*
 * Renders the feedback components (modal, progress bar, skeleton, spinner and toast) through
 * TestPages and checks the resulting markup with jsoup selectors. Each test builds components with
 * chained setters and renders them onto one page. It then finds each component's root by its
 * data-tw-component attribute and asserts roles, ARIA values, generated ids and class lists. When
 * several components render together, the index-based assertions expect their roots in the order
 * the components were passed.
 */
package com.bellatia.tailwind.feedback;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Paragraph;
import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class FeedbackTest {

	/**
	 * Opening the modal removes the hidden class, and SIZE_LARGE puts max-w-2xl on the panel where
	 * the default is max-w-lg.
	 */
	@Test
	void modalRendersTitleBodyFooterSizeCloseAndBackdrop() {
		TwModal modal = new TwModal("Confirm").setBody(new Paragraph()).setFooter(new Button())
				.setSize(TwModal.SIZE_LARGE).setOpen(true);

		var root = TestPages.render(modal).selectFirst("[data-tw-component=Modal]");
		assertEquals("dialog", root.attr("role"));
		assertEquals("true", root.attr("aria-modal"));
		assertFalse(root.id().isEmpty());
		assertClasses(root, "fixed inset-0 z-50");
		assertNoClasses(root, "hidden");
		// The backdrop is the root's first child, and it carries its marker attribute only while a
		// backdrop click closes the modal.
		assertClasses(root.child(0), "fixed inset-0 bg-black");
		assertEquals("true", root.child(0).attr("data-tw-modal-backdrop"));
		var panel = root.selectFirst("[data-tw-modal-panel]");
		assertClasses(panel, "w-full max-w-2xl");
		assertEquals("Confirm", panel.selectFirst("h3").text());
		assertEquals("button", panel.selectFirst("[data-tw-modal-close]").attr("type"));
		// The panel's children run header, body, footer, so the paragraph and the button each sit
		// one level inside their own wrapper.
		assertEquals("p", panel.child(1).child(0).tagName());
		assertEquals("button", panel.child(2).child(0).tagName());
	}

	@Test
	void modalWithoutCloseOrBackdropMarkersStaysHidden() {
		// A default modal is closed, so the root keeps hidden; with no title, body or footer and
		// no close button, the panel is expected to hold a single child.
		TwModal modal = new TwModal().setShowCloseButton(false).setCloseOnBackdropClick(false);

		var root = TestPages.render(modal).selectFirst("[data-tw-component=Modal]");
		assertClasses(root, "hidden");
		assertFalse(root.child(0).hasAttr("data-tw-modal-backdrop"));
		var panel = root.selectFirst("[data-tw-modal-panel]");
		assertEquals(1, panel.childrenSize());
		assertClasses(panel, "max-w-lg");
		assertNull(root.selectFirst("[data-tw-modal-close]"));
	}

	@Test
	void progressRendersPercentageLabelStripesAndSize() {
		// Worked example: value 50 of max 200 is 50 * 100 / 200 = 25, which gives both the bar
		// width and the label 25%, while aria-valuenow keeps the raw 50.
		TwProgress progress = new TwProgress().setMax(200).setValue(50).setShowLabel(true)
				.setAnimated(true).setSize(TwProgress.SIZE_LARGE).setColor("green");

		var root = TestPages.render(progress).selectFirst("[data-tw-component=Progress]");
		assertEquals("progressbar", root.attr("role"));
		assertEquals("50", root.attr("aria-valuenow"));
		assertEquals("200", root.attr("aria-valuemax"));
		assertClasses(root, "w-full bg-gray-200 rounded-full h-4");
		var bar = root.child(0);
		assertEquals("width: 25%", bar.attr("style"));
		assertClasses(bar, "h-full bg-green-600 bg-stripes animate-stripes");
		assertEquals("25%", bar.text());
	}

	@Test
	void progressClampsValuesAndIndeterminateFillsWithoutLabel() {
		var bars = TestPages.render(
				new TwProgress().setValue(150).setShowLabel(true),
				new TwProgress().setValue(-5),
				new TwProgress().setMax(3).setValue(2),
				new TwProgress(40).setIndeterminate(true).setShowLabel(true))
				.select("[data-tw-component=Progress] > div");

		// With no max set, 150 fills to 100% and -5 to 0%, so the width stays within 0 to 100.
		assertEquals("width: 100%", bars.get(0).attr("style"));
		assertEquals("100%", bars.get(0).text());
		assertEquals("width: 0%", bars.get(1).attr("style"));
		// 2 of 3 is 66.7 percent, and the expected 66 shows the percentage is rounded down, not to
		// the nearest.
		assertEquals("width: 66%", bars.get(2).attr("style"));
		// Indeterminate mode ignores the value, fills to 100% with animate-pulse and writes no
		// label even though showLabel is on.
		assertEquals("width: 100%", bars.get(3).attr("style"));
		assertClasses(bars.get(3), "animate-pulse");
		assertEquals("", bars.get(3).text());
	}

	@Test
	void skeletonRendersShapeSizeAndAnimation() {
		var roots = TestPages.render(
				new TwSkeleton().setShape(TwSkeleton.SHAPE_CIRCLE).setWidth("12"),
				new TwSkeleton("50%", "8").setAnimate(false),
				new TwSkeleton().setShape(TwSkeleton.SHAPE_TEXT).setWidth("full"))
				.select("[data-tw-component=Skeleton]");

		// A circle given width 12 also gets h-12, so its height follows the width.
		assertClasses(roots.get(0), "bg-gray-200 rounded-full animate-pulse w-12 h-12");
		assertClasses(roots.get(1), "rounded h-8");
		assertNoClasses(roots.get(1), "animate-pulse");
		// 50% has no class form, so it goes to an inline style, while the height 8 still becomes
		// the class h-8.
		assertEquals("width: 50%;", roots.get(1).attr("style"));
		// The text shape sets its height to h-4 when none is given.
		assertClasses(roots.get(2), "rounded h-4 w-full");
	}

	@Test
	void spinnerRendersSizeColourAndLabel() {
		var roots = TestPages.render(
				new TwSpinner("Loading data").setSize(TwSpinner.SIZE_LARGE).setColor("red"),
				new TwSpinner()).select("[data-tw-component=Spinner]");

		assertEquals("status", roots.get(0).attr("role"));
		assertClasses(roots.get(0).selectFirst("svg"), "h-8 w-8 animate-spin text-red-600");
		// The visible label goes in span.ml-2, and span.sr-only is expected to read Loading...
		// alongside it.
		assertEquals("Loading data", roots.get(0).selectFirst("span.ml-2").text());
		assertEquals("Loading...", roots.get(0).selectFirst("span.sr-only").text());
		// The default size is h-6 w-6 and the default colour is blue, and without a label no
		// span.ml-2 is written.
		assertClasses(roots.get(1).selectFirst("svg"), "h-6 w-6 text-blue-600");
		assertNull(roots.get(1).selectFirst("span.ml-2"));
	}

	@Test
	void toastRendersTypePositionActionDismissAndDuration() {
		TwToast toast = new TwToast("Done").setType(TwToast.TYPE_SUCCESS)
				.setPosition(TwToast.POSITION_BOTTOM_LEFT).setAction("View", "/r").setAutoDismissMs(3000);

		var root = TestPages.render(toast).selectFirst("[data-tw-component=Toast]");
		assertEquals("3000", root.attr("data-tw-toast-duration"));
		assertFalse(root.id().isEmpty());
		// POSITION_BOTTOM_LEFT replaces the default top-4 right-4 placement rather than adding to
		// it.
		assertClasses(root, "fixed z-50 bottom-4 left-4");
		assertNoClasses(root, "top-4 right-4");
		var box = root.child(0);
		assertEquals("alert", box.attr("role"));
		assertClasses(box, "bg-green-50 text-green-800");
		assertEquals("Done", box.selectFirst("p").text());
		assertEquals("/r", box.selectFirst("a").attr("href"));
		assertEquals("button", box.selectFirst("[data-tw-toast-dismiss]").attr("type"));
	}

	@Test
	void toastDefaultsAndOptionsOff() {
		var roots = TestPages.render(
				new TwToast("a").setDismissible(false).setAction("Go", null).setAutoDismissMs(0),
				new TwToast("b").setPosition(TwToast.POSITION_TOP_CENTER).setType("other"))
				.select("[data-tw-component=Toast]");

		// An auto-dismiss of 0 writes no duration attribute, and a null action href falls back to
		// "#".
		assertFalse(roots.get(0).hasAttr("data-tw-toast-duration"));
		assertNull(roots.get(0).selectFirst("[data-tw-toast-dismiss]"));
		assertEquals("#", roots.get(0).selectFirst("a").attr("href"));
		assertClasses(roots.get(0), "top-4 right-4");
		assertFalse(roots.get(1).hasAttr("data-tw-toast-duration"));
		assertClasses(roots.get(1), "top-4 left-1/2 -translate-x-1/2");
		// An unrecognised type falls back to the blue styling.
		assertClasses(roots.get(1).child(0), "bg-blue-50 text-blue-800");
	}

	@Test
	void skeletonDropsTextHeightWhenTheShapeLeavesText() {
		// Switching from text to circle must also drop the text height h-4, so the exact className
		// is compared.
		var root = TestPages.render(new TwSkeleton().setShape(TwSkeleton.SHAPE_TEXT).setShape(TwSkeleton.SHAPE_CIRCLE))
				.selectFirst("[data-tw-component=Skeleton]");

		assertEquals("bg-gray-200 rounded-full animate-pulse", root.className());
	}

	@Test
	void skeletonWritesFractionWidthAndFullHeightAsClasses() {
		// A fraction width and a full height both map to classes, so no style attribute is
		// written.
		var root = TestPages.render(new TwSkeleton("1/2", "full")).selectFirst("[data-tw-component=Skeleton]");

		assertClasses(root, "w-1/2 h-full");
		assertFalse(root.hasAttr("style"));
	}
}
