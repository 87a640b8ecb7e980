/*
 * Renders badges and checks how colour, size, pill and outline settings combine into classes. Each
 * setting swaps its own classes without dropping those of another, for example the size text class
 * next to a colour text class.
 */
package com.bellatia.tailwind.badges;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellatia.tailwind.TestPages;
import org.junit.jupiter.api.Test;

class TwBadgeTest {

	@Test
	void badgeRendersColourSizePillAndOutline() {
		// Pill mode uses rounded-full instead of rounded, and indigo replaces the default gray.
		TwBadge pill = new TwBadge("Pro").setPill(true).setColor(TwBadge.COLOR_INDIGO);
		// Outline mode uses a border, a transparent background and the 600 shade for both text and
		// border.
		TwBadge outline = new TwBadge("Featured").setOutline(true).setColor(TwBadge.COLOR_BLUE);
		// The large size replaces px-2.5 py-1 with px-3 py-1.5 text-base.
		TwBadge large = new TwBadge("LG").setSize(TwBadge.SIZE_LARGE);

		var badges = TestPages.render(pill, outline, large).select("span[data-tw-component=Badge]");
		assertEquals("Pro", badges.get(0).text());
		assertClasses(badges.get(0), "inline-flex items-center font-medium rounded-full bg-indigo-100 text-indigo-800");
		assertNoClasses(badges.get(0), "rounded bg-gray-100");
		assertClasses(badges.get(1), "border bg-transparent text-blue-600 border-blue-600");
		assertClasses(badges.get(2), "px-3 py-1.5 text-base");
		assertNoClasses(badges.get(2), "px-2.5 py-1");
	}

	@Test
	void outlineOffDropsTheBorderAndTextIsSetOnce() {
		// Turning outline on and then off removes every outline class. setText replaces the text
		// instead of appending, so the inner HTML is exactly "New".
		TwBadge badge = new TwBadge("Old").setOutline(true).setOutline(false);
		badge.setText("New");

		var root = TestPages.render(badge).selectFirst("[data-tw-component=Badge]");
		assertEquals("New", root.html());
		assertClasses(root, "bg-gray-100 text-gray-800");
		assertNoClasses(root, "border border-gray-600 bg-transparent");
	}

	@Test
	void sizeTextSurvivesColourClasses() {
		// Default badge: text-sm and text-gray-800 coexist. Large red outline: text-base and
		// text-red-600, with no text-sm left.
		var badges = TestPages.render(new TwBadge("New"),
				new TwBadge("LG").setSize(TwBadge.SIZE_LARGE).setColor(TwBadge.COLOR_RED).setOutline(true))
				.select("[data-tw-component=Badge]");

		assertClasses(badges.get(0), "text-sm text-gray-800");
		assertClasses(badges.get(1), "text-base text-red-600");
		assertNoClasses(badges.get(1), "text-sm");
	}
}
