package com.bellatia.tailwind.display;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A collapsible accordion component.
 *
 * <p><b>Output HTML:</b></p>
 * <pre>
 * &lt;div data-tw-accordion="true" class="Accordion border border-gray-200 rounded-lg divide-y divide-gray-200"&gt;
 *   &lt;div data-tw-accordion-item="true"&gt;
 *     &lt;h3&gt;
 *       &lt;button type="button"
 *               class="flex items-center justify-between w-full px-5 py-4 text-left font-medium text-gray-900 hover:bg-gray-50 focus:outline-none focus:ring-2 focus:ring-blue-500"
 *               data-tw-accordion-toggle="true"
 *               aria-expanded="false"&gt;
 *         &lt;span&gt;Item Title&lt;/span&gt;
 *         &lt;svg class="w-5 h-5 transition-transform duration-200" fill="none" viewBox="0 0 24 24" stroke="currentColor"&gt;
 *           &lt;path stroke-linecap="round" stroke-linejoin="round" stroke-width="2" d="M19 9l-7 7-7-7"&gt;&lt;/path&gt;
 *         &lt;/svg&gt;
 *       &lt;/button&gt;
 *     &lt;/h3&gt;
 *     &lt;div data-tw-accordion-panel="true" class="px-5 py-4 text-gray-600 hidden"&gt;Content here&lt;/div&gt;
 *   &lt;/div&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * <h3>Usage Examples:</h3>
 * <pre>
 * // Basic accordion (single item open at a time)
 * TwAccordion accordion = new TwAccordion()
 *     .addItem("Section 1", "Content for section 1")
 *     .addItem("Section 2", "Content for section 2")
 *     .addItem("Section 3", "Content for section 3");
 *
 * // Accordion allowing multiple items open
 * TwAccordion multiOpen = new TwAccordion()
 *     .setAllowMultiple(true)
 *     .addItem("FAQ 1", "Answer 1")
 *     .addItem("FAQ 2", "Answer 2");
 *
 * // Flush style without borders
 * TwAccordion flush = new TwAccordion()
 *     .setFlush(true)
 *     .addItem("Item A", "Content A")
 *     .addItem("Item B", "Content B");
 *
 * // With default open item
 * TwAccordion defaultOpen = new TwAccordion()
 *     .setDefaultOpenIndex(0)
 *     .addItem("Initially Open", "This content is visible")
 *     .addItem("Initially Closed", "Click to expand");
 * </pre>
 */
public class TwAccordion extends TailwindComponent<TwAccordion> {

    // ==================== Fields ====================

    private List<AccordionItem> items = new ArrayList<>();
    /**
     * This flag is only written to a data attribute. Rendering here opens at most one item
     * (defaultOpenIndex) whatever this value is.
     */
    private boolean allowMultiple = false;
    private boolean bordered = true;
    private boolean flush = false;
    /**
     * -1 opens nothing, because item indexes start at 0.
     */
    private int defaultOpenIndex = -1;

    // ==================== Inner Classes ====================

    /**
     * Represents a single accordion item.
     */
    public static class AccordionItem {
        private String title;
        private String content;
        private Element contentElement;
        /**
         * buildAccordionContent overwrites this from defaultOpenIndex on every render. A value set
         * through setOpen beforehand is replaced.
         */
        private boolean open;

        /**
         * Exactly one of content and contentElement is set, depending on which constructor is
         * used.
         */
        public AccordionItem(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public AccordionItem(String title, Element contentElement) {
            this.title = title;
            this.contentElement = contentElement;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public Element getContentElement() {
            return contentElement;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }

    // ==================== Constructor ====================

    /**
     * Creates an empty accordion. Add items via {@link #addItem(String, String)}.
     */
    public TwAccordion() {
        super("div", "Accordion");
        addAttribute("data-tw-accordion", "true");
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets whether multiple items can be open simultaneously.
     *
     * @param allowMultiple true to allow multiple open items
     * @return this accordion for method chaining
     */
    public TwAccordion setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
        // Written on every call, so passing false leaves data-tw-accordion-multiple="false" on the
        // root rather than removing it.
        addAttribute("data-tw-accordion-multiple", String.valueOf(allowMultiple));
        return self();
    }

    /**
     * Gets whether multiple items can be open.
     */
    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    /**
     * Sets whether the accordion has borders.
     *
     * @param bordered true to show borders
     * @return this accordion for method chaining
     */
    public TwAccordion setBordered(boolean bordered) {
        this.bordered = bordered;
        return self();
    }

    /**
     * Gets whether the accordion has borders.
     */
    public boolean isBordered() {
        return bordered;
    }

    /**
     * Sets the flush style (no borders, no rounded corners).
     *
     * @param flush true for flush style
     * @return this accordion for method chaining
     */
    public TwAccordion setFlush(boolean flush) {
        this.flush = flush;
        return self();
    }

    /**
     * Gets whether flush style is enabled.
     */
    public boolean isFlush() {
        return flush;
    }

    /**
     * Sets which item should be open by default (0-based index).
     * Use -1 for all closed.
     *
     * @param index the index of the item to open by default
     * @return this accordion for method chaining
     */
    public TwAccordion setDefaultOpenIndex(int index) {
        // No range check. An index outside 0..size-1, for example 5 with three items, leaves every
        // item closed.
        this.defaultOpenIndex = index;
        return self();
    }

    /**
     * Gets the default open index.
     */
    public int getDefaultOpenIndex() {
        return defaultOpenIndex;
    }

    /**
     * Adds an accordion item with text content.
     *
     * @param title   the item title
     * @param content the item content (text)
     * @return this accordion for method chaining
     */
    public TwAccordion addItem(String title, String content) {
        items.add(new AccordionItem(title, content));
        return self();
    }

    /**
     * Adds an accordion item with element content.
     *
     * @param title          the item title
     * @param contentElement the item content (element)
     * @return this accordion for method chaining
     */
    public TwAccordion addItem(String title, Element contentElement) {
        items.add(new AccordionItem(title, contentElement));
        return self();
    }

    /**
     * Clears all accordion items.
     *
     * @return this accordion for method chaining
     */
    public TwAccordion clearItems() {
        items.clear();
        return self();
    }

    // ==================== Rendering ====================

    @Override
    protected void initialize() {
        super.initialize();
        ensureId();
        applyAccordionClasses();
        buildAccordionContent();
    }

    private void applyAccordionClasses() {
        // Class rules: bordered and not flush gives border, rounding and dividers. Not bordered
        // and not flush gives dividers only. Flush gives nothing, whatever bordered is.
        if (bordered && !flush) {
            addClass("border border-gray-200 rounded-lg divide-y divide-gray-200");
        } else if (!flush) {
            addClass("divide-y divide-gray-200");
        }
    }

    private void buildAccordionContent() {
        // Counts items in insertion order so each one can be compared with defaultOpenIndex.
        int index = 0;
        for (AccordionItem item : items) {
            boolean isOpen = (index == defaultOpenIndex);
            item.setOpen(isOpen);

            // Item wrapper
            Div itemWrapper = new Div();
            itemWrapper.addAttribute("data-tw-accordion-item", "true");

            // Header button
            H3 h3 = new H3();
            Button headerBtn = new Button();
            headerBtn.addAttribute("type", "button");
            headerBtn.addClass("flex items-center justify-between w-full px-5 py-4 text-left font-medium text-gray-900 hover:bg-gray-50 focus:outline-none focus:ring-2 focus:ring-blue-500");
            headerBtn.addAttribute("data-tw-accordion-toggle", "true");
            // aria-expanded matches the initial panel state set below: true only for the default
            // open item.
            headerBtn.setAriaExpanded(isOpen);

            Span titleSpan = new Span();
            titleSpan.setText(item.getTitle());
            headerBtn.addElement(titleSpan);

            // Chevron icon
            Svg svg = new Svg();
            // The open item's chevron gets rotate-180. The leading space keeps it a separate class
            // from duration-200.
            svg.addClass("w-5 h-5 transition-transform duration-200" + (isOpen ? " rotate-180" : ""));
            svg.addAttribute("fill", "none");
            svg.addAttribute("viewBox", "0 0 24 24");
            svg.addAttribute("stroke", "currentColor");
            SvgPath path = new SvgPath();
            path.addAttribute("stroke-linecap", "round");
            path.addAttribute("stroke-linejoin", "round");
            path.addAttribute("stroke-width", "2");
            path.addAttribute("d", "M19 9l-7 7-7-7");
            svg.addElement(path);
            headerBtn.addElement(svg);

            h3.addElement(headerBtn);
            itemWrapper.addElement(h3);

            // Content panel
            Div panel = new Div();
            panel.addAttribute("data-tw-accordion-panel", "true");
            // Every panel except the default open one starts with hidden. The leading space keeps
            // it separate from text-gray-600.
            panel.addClass("px-5 py-4 text-gray-600" + (isOpen ? "" : " hidden"));
            // Element content takes precedence. Otherwise the text is used, and a null text is
            // passed to setText as is.
            if (item.getContentElement() != null) {
                panel.addElement(item.getContentElement());
            } else {
                panel.setText(item.getContent());
            }
            itemWrapper.addElement(panel);

            addElement(itemWrapper);
            index++;
        }
    }
}
