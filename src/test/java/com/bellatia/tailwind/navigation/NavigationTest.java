/*
 * Renders the navigation components (breadcrumb, dropdown, pagination and tabs) and checks their
 * structure, ARIA attributes and classes through jsoup selectors. The texts helper reads the text
 * of each direct child of a pagination nav. That way a whole control sequence of arrows, page
 * numbers and ellipsis compares as one list, and any added, missing or reordered control fails the
 * test.
 */
package com.bellatia.tailwind.navigation;

import static com.bellatia.tailwind.TestPages.assertClasses;
import static com.bellatia.tailwind.TestPages.assertNoClasses;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellatia.html.elements.Anchor;
import com.bellatia.tailwind.TestPages;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class NavigationTest {

	@Test
	void breadcrumbRendersSeparatorsHomeIconAndCurrentPage() {
		TwBreadcrumb breadcrumb = new TwBreadcrumb().setSeparator(TwBreadcrumb.SEPARATOR_SLASH)
				.setHomeIcon("<svg class=\"home\"></svg>")
				.addItem("Home", "/").addItem("Products", "/products", "<i class=\"icon\"></i>")
				.addItem("Current", "/ignored");

		var nav = TestPages.render(breadcrumb).selectFirst("nav[data-tw-component=Breadcrumb]");
		assertEquals("Breadcrumb", nav.attr("aria-label"));
		// Each item is an li, and from the second item on, the separator is that li's first child.
		var items = nav.select("ul > li");
		assertEquals(3, items.size());
		assertEquals("/", items.get(0).selectFirst("a").attr("href"));
		// The home icon markup is rendered inside the first link as its first child.
		assertEquals("svg", items.get(0).selectFirst("a").child(0).tagName());
		assertEquals("/", items.get(1).child(0).text());
		// An item's icon HTML is wrapped in span.mr-1 inside its link.
		assertEquals("i", items.get(1).selectFirst("a span.mr-1").child(0).tagName());
		assertEquals("Products", items.get(1).selectFirst("a").text());
		// The last item is the current page: it renders as a span with aria-current page and no
		// link, so its "/ignored" href is dropped.
		var current = items.get(2).child(1);
		assertEquals("span", current.tagName());
		assertEquals("page", current.attr("aria-current"));
		assertEquals("Current", current.text());
		assertNull(items.get(2).selectFirst("a"));
	}

	@Test
	void breadcrumbDefaultSeparatorIsChevron() {
		var items = TestPages.render(new TwBreadcrumb().addItem("A", "/a").addItem("B", null)
				.setSeparator("unknown")).select("li");
		// An unknown separator falls back to the chevron, and without a home icon the first link
		// holds just its text.
		assertEquals("\u203A", items.get(1).child(0).text());
		assertEquals("A", items.get(0).text());
	}

	@Test
	void dropdownRendersTriggerMenuItemsIconsDisabledAndDividers() {
		TwDropdown dropdown = new TwDropdown("Options").setAlignment(TwDropdown.ALIGN_RIGHT)
				.addItem("Edit", "/edit", "<b>e</b>").addDivider().addDisabledItem("Gone");

		var root = TestPages.render(dropdown).selectFirst("[data-tw-component=Dropdown]");
		assertFalse(root.id().isEmpty());
		var trigger = root.selectFirst("button[data-tw-dropdown-trigger]");
		assertEquals("Options", trigger.selectFirst("span").text());
		// The built trigger button holds the label span followed by an svg.
		assertEquals("svg", trigger.child(1).tagName());
		var menu = root.selectFirst("[data-tw-dropdown-menu]");
		// ALIGN_RIGHT gives right-0, and the menu starts hidden.
		assertClasses(menu, "absolute right-0 hidden z-50");
		assertEquals("menu", menu.attr("role"));
		var links = menu.select("a[role=menuitem]");
		assertEquals("/edit", links.get(0).attr("href"));
		assertEquals("b", links.get(0).child(0).child(0).tagName());
		// Newlines and whitespace after each '>' are stripped so the comparison ignores
		// formatting; the icon span comes before the item text.
		assertEquals("<span class=\"inline-block w-4 h-4 mr-2\"><b>e</b></span>Edit",
				links.get(0).html().replace("\n", "").replaceAll(">\\s+", ">"));
		// The divider is the second child of the .py-1 menu body, between the two items.
		assertClasses(menu.selectFirst(".py-1").child(1), "border-t");
		// A disabled item still renders as a link, with href "#", aria-disabled and grey
		// not-allowed classes.
		assertEquals("#", links.get(1).attr("href"));
		assertEquals("true", links.get(1).attr("aria-disabled"));
		assertClasses(links.get(1), "text-gray-400 cursor-not-allowed");
	}

	@Test
	void dropdownTakesACustomTriggerAndLeftAlignment() {
		Anchor custom = new Anchor();
		custom.setText("More");
		// A custom trigger takes the place of the button and gains the trigger marker, and the
		// default alignment is left-0.
		var root = TestPages.render(new TwDropdown("unused").setTriggerElement(custom).addItem("A", "/a"))
				.selectFirst("[data-tw-component=Dropdown]");

		assertNull(root.selectFirst("button"));
		assertEquals("More", root.selectFirst("a[data-tw-dropdown-trigger]").text());
		assertClasses(root.selectFirst("[data-tw-dropdown-menu]"), "left-0");
	}

	@Test
	void paginationShowsWindowEllipsisAndNavigation() {
		TwPagination pagination = new TwPagination().setTotalPages(10).setCurrentPage(1).setBaseUrl("/p?page=");

		var nav = TestPages.render(pagination).selectFirst("nav[data-tw-component=Pagination]");
		assertEquals("10", nav.attr("data-tw-pagination-total"));
		// Worked example: page 1 of 10 with the default window shows pages 1 to 5, then an
		// ellipsis and the last page 10.
		assertEquals(List.of("«", "‹", "1", "2", "3", "4", "5", "...", "10", "›", "»"), texts(nav));
		var first = nav.selectFirst("[data-tw-nav=first]");
		// On the first page, first and previous both point to "#", and first also carries
		// aria-disabled.
		assertEquals("#", first.attr("href"));
		assertEquals("true", first.attr("aria-disabled"));
		assertEquals("#", nav.selectFirst("[data-tw-nav=prev]").attr("href"));
		// Links are the base URL with the page number appended, so next from page 1 is "/p?page="
		// + 2.
		assertEquals("/p?page=2", nav.selectFirst("[data-tw-nav=next]").attr("href"));
		assertEquals("/p?page=10", nav.selectFirst("[data-tw-nav=last]").attr("href"));
		var current = nav.selectFirst("[data-tw-page-current]");
		assertEquals("page", current.attr("aria-current"));
		assertClasses(current, "bg-blue-600 px-3 py-1.5 text-sm");
	}

	@Test
	void paginationWindowShiftsAtTheEndAndSmallSetsHaveNoFirstLast() {
		var navs = TestPages.render(
				new TwPagination().setTotalPages(10).setCurrentPage(9).setSize(TwPagination.SIZE_SMALL),
				new TwPagination().setTotalPages(3).setCurrentPage(3).setColor("green"),
				new TwPagination().setTotalPages(10).setCurrentPage(5).setMaxVisiblePages(1))
				.select("nav");

		// On page 9 of 10 the five-page window shifts to end at 10, covering pages 6 to 10, so no
		// ellipsis appears.
		assertEquals(List.of("«", "‹", "6", "7", "8", "9", "10", "›", "»"), texts(navs.get(0)));
		assertClasses(navs.get(0).selectFirst("[data-tw-page-current]"), "text-xs");
		// Three pages render without first and last controls, and on the last page next points to
		// "#".
		assertEquals(List.of("‹", "1", "2", "3", "›"), texts(navs.get(1)));
		assertEquals("#", navs.get(1).selectFirst("[data-tw-nav=next]").attr("href"));
		assertClasses(navs.get(1).selectFirst("[data-tw-page-current]"), "bg-green-600");
		// maxVisiblePages 1 still yields three pages around page 5, 4 to 6, then the ellipsis and
		// 10, with no leading page 1 or ellipsis.
		assertEquals(List.of("«", "‹", "4", "5", "6", "...", "10", "›", "»"), texts(navs.get(2)));
	}

	/**
	 * Text of each direct child of the nav, in order.
	 */
	private static List<String> texts(org.jsoup.nodes.Element nav) {
		return nav.children().stream().map(e -> e.text()).collect(Collectors.toList());
	}

	@Test
	void tabsRenderStyleColourDisabledActiveAndFullWidth() {
		TwTabs tabs = new TwTabs().setTabStyle(TwTabs.STYLE_PILLS).setColor("green").setFullWidth(true)
				.addTab("A", "a").addDisabledTab("B", "b").addTab("C", "c", "<i></i>").setActiveTab("c");

		var root = TestPages.render(tabs).selectFirst("[data-tw-component=Tabs]");
		assertEquals("pills", root.attr("data-tw-tabs-style"));
		assertEquals("green", root.attr("data-tw-tabs-color"));
		var list = root.selectFirst("[role=tablist]");
		// Pills style with full width gives the list a grey background with spaced items.
		assertClasses(list, "flex w-full space-x-2 bg-gray-100");
		var tab = list.select("[role=tab]");
		assertEquals("false", tab.get(0).attr("aria-selected"));
		// fullWidth gives each tab flex-1, and an inactive tab is grey.
		assertClasses(tab.get(0), "cursor-pointer text-gray-500 flex-1");
		assertEquals("true", tab.get(1).attr("aria-disabled"));
		assertClasses(tab.get(1), "cursor-not-allowed opacity-50 text-gray-400");
		// setActiveTab matches the id written to data-tw-tab, and the active pill is white with a
		// shadow in the chosen colour.
		assertEquals("c", tab.get(2).attr("data-tw-tab"));
		assertEquals("true", tab.get(2).attr("aria-selected"));
		assertClasses(tab.get(2), "bg-white shadow text-green-600");
		assertEquals("C", tab.get(2).text());
		// The icon HTML sits inside a wrapper that is the tab's first child.
		assertEquals("i", tab.get(2).child(0).child(0).tagName());
	}

	@Test
	void firstEnabledTabIsActiveByDefaultInTheUnderlineStyle() {
		// With no active tab set, the first enabled tab is active, skipping the disabled X, and
		// the default underline style marks it with a blue border.
		var tab = TestPages.render(new TwTabs().addDisabledTab("X", "x").addTab("A", "a").addTab("B", "b"))
				.select("[role=tab]");
		assertEquals("false", tab.get(0).attr("aria-selected"));
		assertEquals("true", tab.get(1).attr("aria-selected"));
		assertClasses(tab.get(1), "py-4 px-1 border-blue-500 text-blue-600");
		assertNoClasses(tab.get(2), "border-blue-500");
		assertClasses(tab.get(2), "border-transparent");
	}
}
