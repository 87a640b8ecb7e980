package com.bellatia.tailwind.navigation;

import com.bellatia.html.aria.AriaCurrent;
import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.ListItem;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.UnorderedList;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A breadcrumb navigation component.
 *
 * <p>Usage:
 * <pre>
 * TwBreadcrumb breadcrumb = new TwBreadcrumb()
 *     .addItem("Home", "/")
 *     .addItem("Products", "/products")
 *     .addItem("Category", "/products/category")
 *     .addItem("Current Page", null);  // Last item has no link
 * </pre>
 */
public class TwBreadcrumb extends TailwindComponent<TwBreadcrumb> {

    /** Slash separator */
    public static final String SEPARATOR_SLASH = "slash";

    /** Chevron separator */
    public static final String SEPARATOR_CHEVRON = "chevron";

    /** Arrow separator */
    public static final String SEPARATOR_ARROW = "arrow";

    /**
     * Kept in insertion order. The first item takes the home icon and the last is rendered as the
     * current page.
     */
    private List<BreadcrumbItem> items = new ArrayList<>();
    private String separator = SEPARATOR_CHEVRON;
    private String homeIcon;

    /**
     * Creates a new empty breadcrumb.
     */
    public TwBreadcrumb() {
        super("nav", "Breadcrumb");
        setAriaLabel("Breadcrumb");
    }

    /**
     * Adds an item to the breadcrumb.
     *
     * @param label The display text
     * @param href The link URL (null for current page/no link)
     * @return This breadcrumb for chaining
     */
    public TwBreadcrumb addItem(String label, String href) {
        items.add(new BreadcrumbItem(label, href, null));
        return self();
    }

    /**
     * Adds an item with an icon to the breadcrumb.
     *
     * @param label The display text
     * @param href The link URL (null for current page/no link)
     * @param iconSvg SVG content for the icon
     * @return This breadcrumb for chaining
     */
    public TwBreadcrumb addItem(String label, String href, String iconSvg) {
        items.add(new BreadcrumbItem(label, href, iconSvg));
        return self();
    }

    /**
     * Sets the separator style.
     *
     * @param separator One of SEPARATOR_SLASH, SEPARATOR_CHEVRON, SEPARATOR_ARROW
     */
    public TwBreadcrumb setSeparator(String separator) {
        this.separator = separator;
        return self();
    }

    /**
     * Gets the separator style.
     *
     * @return Current separator style
     */
    public String getSeparator() {
        return separator;
    }

    /**
     * Sets a custom home icon for the first item.
     *
     * @param homeIcon SVG content for home icon
     */
    public TwBreadcrumb setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
        return self();
    }

    /**
     * Gets the home icon.
     *
     * @return Home icon SVG or null
     */
    public String getHomeIcon() {
        return homeIcon;
    }

    /**
     * Markup is built here from the stored items and settings, so addItem and the setters add
     * nothing to the element tree themselves.
     */
    @Override
    protected void initialize() {
        super.initialize();
        buildBreadcrumbContent();
    }

    /**
     * An empty item list still produces an empty list element.
     */
    private void buildBreadcrumbContent() {
        UnorderedList list = new UnorderedList();
        list.addClass("flex items-center space-x-2");

        for (int i = 0; i < items.size(); i++) {
            BreadcrumbItem item = items.get(i);
            boolean isFirst = (i == 0);
            // A single item is both first and last, so it gets no separator and is rendered as the
            // current page.
            boolean isLast = (i == items.size() - 1);

            ListItem li = new ListItem();
            li.addClass("flex items-center");

            // Add separator before all items except first
            if (!isFirst) {
                Span sep = new Span();
                sep.addClass("mx-2 text-gray-400");
                sep.setText(getSeparatorContent());
                li.addElement(sep);
            }

            // The last item is never linked, even when it has an href. Any other item without an
            // href also takes the unlinked branch.
            if (item.getHref() != null && !isLast) {
                // Linked item
                Anchor link = new Anchor();
                link.setHref(item.getHref());
                link.addClass("text-gray-500 hover:text-gray-700 transition-colors");

                // On the first item the home icon replaces both the label and the item's own icon.
                if (isFirst && homeIcon != null) {
                    link.setText(homeIcon);
                } else if (item.getIconSvg() != null) {
                    Span iconSpan = new Span();
                    iconSpan.addClass("mr-1");
                    iconSpan.setText(item.getIconSvg());
                    link.addElement(iconSpan);
                    Span textSpan = new Span();
                    textSpan.setText(item.getLabel());
                    link.addElement(textSpan);
                } else {
                    link.setText(item.getLabel());
                }

                li.addElement(link);
            } else {
                // Current page (no link)
                Span current = new Span();
                current.addClass("text-gray-700 font-medium");
                // aria-current=page is set on every unlinked item.
                current.setAriaCurrent(AriaCurrent.PAGE);

                if (item.getIconSvg() != null) {
                    Span iconSpan = new Span();
                    iconSpan.addClass("mr-1");
                    iconSpan.setText(item.getIconSvg());
                    current.addElement(iconSpan);
                }
                current.setText(item.getLabel());

                li.addElement(current);
            }

            list.addElement(li);
        }

        addElement(list);
    }

    /**
     * Unknown names fall back to the chevron. A null separator throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    private String getSeparatorContent() {
        switch (separator) {
            case SEPARATOR_SLASH:
                return "/";
            case SEPARATOR_ARROW:
                return "\u2192";
            case SEPARATOR_CHEVRON:
            default:
                return "\u203A";
        }
    }

    /**
     * Inner class representing a breadcrumb item.
     */
    private static class BreadcrumbItem {
        /**
         * Immutable; a null href marks an item without a link.
         */
        private final String label;
        private final String href;
        private final String iconSvg;

        public BreadcrumbItem(String label, String href, String iconSvg) {
            this.label = label;
            this.href = href;
            this.iconSvg = iconSvg;
        }

        public String getLabel() {
            return label;
        }

        public String getHref() {
            return href;
        }

        public String getIconSvg() {
            return iconSvg;
        }
    }
}
