/*
 * Renders a numbered page navigator as a nav element whose anchors point to baseUrl followed by a
 * page number. Chained setters store and clamp the configuration. initialize writes that state
 * into data-tw-pagination-* attributes and then calls buildPaginationContent.
 * buildPaginationContent asks calculatePageRange for the visible window and adds first, previous,
 * numbered, ellipsis, last-page, next and last items in that order, using createPageLink and
 * createCurrentPage. Because setCurrentPage clamps against the totalPages held at that moment,
 * call setTotalPages before setCurrentPage.
 */
package com.bellatia.tailwind.navigation;

import com.bellatia.html.aria.AriaCurrent;
import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Pagination component for page navigation.
 */
public class TwPagination extends TailwindComponent<TwPagination> {

    /**
     * Accepted values for setSize; getSizeClasses maps each one to padding and text-size classes.
     */
    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";

    /**
     * Page numbers are 1-based: setTotalPages keeps totalPages at least 1, and setCurrentPage
     * keeps currentPage within 1..totalPages.
     */
    private int totalPages = 1;
    private int currentPage = 1;
    private String baseUrl = "#";
    private String size = SIZE_MEDIUM;
    /**
     * Width of the numbered window computed by calculatePageRange, also compared with totalPages
     * to decide whether first/last buttons appear; setMaxVisiblePages raises any value below 3 to
     * 3.
     */
    private int maxVisiblePages = 5;
    private boolean showFirstLast = true;
    private boolean showPrevNext = true;
    private String color = "blue";

    public TwPagination() {
        super("nav", "Pagination");
        setAriaLabel("Pagination");
    }

    /**
     * Zero or negative counts become 1 so the range math always has at least one page; currentPage
     * is not re-clamped here.
     */
    public TwPagination setTotalPages(int totalPages) {
        this.totalPages = Math.max(1, totalPages);
        return self();
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Clamps against the current totalPages: with totalPages 10, an input of 0 becomes 1 and 15
     * becomes 10.
     */
    public TwPagination setCurrentPage(int currentPage) {
        this.currentPage = Math.max(1, Math.min(currentPage, totalPages));
        return self();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public TwPagination setBaseUrl(String baseUrl) {
        // Used as a plain prefix, so "/list?page=" yields hrefs such as "/list?page=3".
        this.baseUrl = baseUrl;
        return self();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public TwPagination setSize(String size) {
        this.size = size;
        return self();
    }

    public String getSize() {
        return size;
    }

    public TwPagination setMaxVisiblePages(int maxVisiblePages) {
        this.maxVisiblePages = Math.max(3, maxVisiblePages);
        return self();
    }

    public int getMaxVisiblePages() {
        return maxVisiblePages;
    }

    public TwPagination setShowFirstLast(boolean showFirstLast) {
        this.showFirstLast = showFirstLast;
        return self();
    }

    public boolean isShowFirstLast() {
        return showFirstLast;
    }

    public TwPagination setShowPrevNext(boolean showPrevNext) {
        this.showPrevNext = showPrevNext;
        return self();
    }

    public boolean isShowPrevNext() {
        return showPrevNext;
    }

    @Override
    public TwPagination setColor(String color) {
        this.color = color;
        return self();
    }

    public String getColor() {
        return color;
    }

    @Override
    protected void initialize() {
        super.initialize();
        ensureId();
        // Mirrors the configuration into data attributes before the child elements are built.
        addAttribute("data-tw-pagination-total", String.valueOf(totalPages));
        addAttribute("data-tw-pagination-current", String.valueOf(currentPage));
        addAttribute("data-tw-pagination-base", baseUrl);
        addAttribute("data-tw-pagination-color", color);
        addAttribute("data-tw-pagination-max-visible", String.valueOf(maxVisiblePages));

        // Build pagination content
        buildPaginationContent();
    }

    private void buildPaginationContent() {
        addClass("flex items-center space-x-1");

        String sizeClass = getSizeClasses();

        // First page button
        if (showFirstLast && totalPages > maxVisiblePages) {
            Anchor first = createPageLink("«", 1, currentPage == 1, sizeClass);
            first.addAttribute("data-tw-nav", "first");
            addElement(first);
        }

        // Previous button
        if (showPrevNext) {
            // On page 1 this link is disabled, so its href is "#" rather than a URL for page 0.
            Anchor prev = createPageLink("‹", currentPage - 1, currentPage == 1, sizeClass);
            prev.addAttribute("data-tw-nav", "prev");
            addElement(prev);
        }

        // Calculate visible page range
        int[] pageRange = calculatePageRange();

        // Page numbers
        for (int i = pageRange[0]; i <= pageRange[1]; i++) {
            // The current page is rendered as a Span rather than an Anchor, so it has no href.
            if (i == currentPage) {
                addElement(createCurrentPage(i, sizeClass));
            } else {
                addElement(createPageLink(String.valueOf(i), i, false, sizeClass));
            }
        }

        // Ellipsis if needed
        if (pageRange[1] < totalPages - 1) {
            Span ellipsis = new Span();
            ellipsis.addClass("px-2 text-gray-500");
            ellipsis.setText("...");
            addElement(ellipsis);
        }

        // Last page if not in range
        if (pageRange[1] < totalPages) {
            addElement(createPageLink(String.valueOf(totalPages), totalPages, false, sizeClass));
        }

        // Next button
        if (showPrevNext) {
            Anchor next = createPageLink("›", currentPage + 1, currentPage == totalPages, sizeClass);
            next.addAttribute("data-tw-nav", "next");
            addElement(next);
        }

        // Last page button
        if (showFirstLast && totalPages > maxVisiblePages) {
            Anchor last = createPageLink("»", totalPages, currentPage == totalPages, sizeClass);
            last.addAttribute("data-tw-nav", "last");
            addElement(last);
        }
    }

    private Anchor createPageLink(String text, int page, boolean disabled, String sizeClass) {
        Anchor link = new Anchor();
        // Disabled links point at "#" but keep data-tw-page and gain aria-disabled.
        link.setHref(disabled ? "#" : baseUrl + page);
        link.addAttribute("data-tw-page", String.valueOf(page));

        String baseClass = sizeClass + " rounded border transition-colors ";
        if (disabled) {
            link.addClass(baseClass + "border-gray-200 text-gray-300 cursor-not-allowed");
            link.setAriaDisabled(true);
        } else {
            link.addClass(baseClass + "border-gray-300 text-gray-700 hover:bg-gray-50 hover:border-gray-400");
        }

        link.setText(text);
        return link;
    }

    private Span createCurrentPage(int page, String sizeClass) {
        Span current = new Span();
        // The background class is assembled from color, so "blue" gives bg-blue-600.
        current.addClass(sizeClass + " rounded bg-" + color + "-600 text-white font-medium");
        current.setAriaCurrent(AriaCurrent.PAGE);
        current.addAttribute("data-tw-page", String.valueOf(page));
        current.addAttribute("data-tw-page-current", "true");
        current.setText(String.valueOf(page));
        return current;
    }

    private String getSizeClasses() {
        // Unrecognized sizes fall back to the medium classes; size must be non-null for the string
        // switch.
        switch (size) {
            case SIZE_SMALL:
                return "px-2 py-1 text-xs";
            case SIZE_LARGE:
                return "px-4 py-2 text-base";
            case SIZE_MEDIUM:
            default:
                return "px-3 py-1.5 text-sm";
        }
    }

    /**
     * Centers the window on currentPage and shifts it left when it runs past the end. With
     * maxVisiblePages 5 and totalPages 10, current 7 gives start 5 and end 9, which is kept.
     * Current 10 gives start 8 and end 10; since 2 < 4, start moves to 6, yielding 6..10.
     */
    private int[] calculatePageRange() {
        int start = Math.max(1, currentPage - maxVisiblePages / 2);
        int end = Math.min(totalPages, start + maxVisiblePages - 1);

        // When totalPages is smaller than the window, this pulls start back to 1 so every page is
        // shown.
        if (end - start < maxVisiblePages - 1) {
            start = Math.max(1, end - maxVisiblePages + 1);
        }

        return new int[]{start, end};
    }
}
