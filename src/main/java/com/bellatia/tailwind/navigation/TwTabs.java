/*
 * Builds a tab strip: a div holding a tablist div with one tab div per registered Tab. addTab and
 * addDisabledTab append Tab records in order and choose the default active tab. The style and
 * color setters also rewrite the data-tw-tabs-* attributes that the constructor first sets.
 * initialize calls buildTabsContent, which styles the list by tabStyle and asks buildTabClass for
 * each tab's classes from tabStyle, color and active or disabled state. The active tab is resolved
 * only at build time, so setActiveTab works before or after tabs are added.
 */
package com.bellatia.tailwind.navigation;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs component.
 */
public class TwTabs extends TailwindComponent<TwTabs> {

    public static final String STYLE_UNDERLINE = "underline";
    public static final String STYLE_PILLS = "pills";
    public static final String STYLE_BOXED = "boxed";

    /**
     * Tabs keep insertion order, which is the order they are rendered in.
     */
    private List<Tab> tabs = new ArrayList<>();
    /**
     * Matched against Tab ids with equals at build time; an id that matches no tab leaves every
     * tab unselected.
     */
    private String activeTabId;
    private String tabStyle = STYLE_UNDERLINE;
    private boolean fullWidth = false;
    private String color = "blue";

    public TwTabs() {
        super("div", "Tabs");
        // Defaults are written here so the attributes exist even if setColor and setTabStyle are
        // never called; those setters overwrite them.
        addAttribute("data-tw-tabs-color", color);
        addAttribute("data-tw-tabs-style", tabStyle);
    }

    /**
     * The first tab added while no active tab is set becomes active; later additions leave the
     * choice alone.
     */
    public TwTabs addTab(String label, String id) {
        tabs.add(new Tab(label, id, null, false));
        if (activeTabId == null) {
            activeTabId = id;
        }
        return self();
    }

    public TwTabs addTab(String label, String id, String iconSvg) {
        tabs.add(new Tab(label, id, iconSvg, false));
        if (activeTabId == null) {
            activeTabId = id;
        }
        return self();
    }

    /**
     * Disabled tabs never become the default active tab, but setActiveTab can still select one.
     */
    public TwTabs addDisabledTab(String label, String id) {
        tabs.add(new Tab(label, id, null, true));
        return self();
    }

    public TwTabs setActiveTab(String tabId) {
        this.activeTabId = tabId;
        return self();
    }

    public String getActiveTab() {
        return activeTabId;
    }

    public TwTabs setTabStyle(String tabStyle) {
        this.tabStyle = tabStyle;
        addAttribute("data-tw-tabs-style", tabStyle);
        return self();
    }

    public String getTabStyle() {
        return tabStyle;
    }

    /**
     * Read only when content is built: it adds w-full to the list and flex-1 text-center to each
     * tab.
     */
    public TwTabs setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        return self();
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    @Override
    public TwTabs setColor(String color) {
        this.color = color;
        addAttribute("data-tw-tabs-color", color);
        return self();
    }

    public String getColor() {
        return color;
    }

    @Override
    protected void initialize() {
        super.initialize();
        ensureId();
        buildTabsContent();
    }

    /**
     * Creates a fresh list and tab elements on each call and appends them to this component.
     */
    private void buildTabsContent() {
        Div tabList = new Div();
        String baseListClass = "flex";

        if (fullWidth) {
            baseListClass += " w-full";
        }

        // Apply style-specific classes
        switch (tabStyle) {
            case STYLE_PILLS:
                tabList.addClass(baseListClass + " space-x-2 bg-gray-100 p-1 rounded-lg");
                break;
            case STYLE_BOXED:
                tabList.addClass(baseListClass + " border-b border-gray-200");
                break;
            case STYLE_UNDERLINE:
            default:
                tabList.addClass(baseListClass + " border-b border-gray-200 space-x-8");
                break;
        }

        tabList.setRole("tablist");

        for (Tab tab : tabs) {
            Div tabEl = new Div();
            // Tab ids must be non-null, since equals is called on them.
            boolean isActive = tab.getId().equals(activeTabId);

            String tabClass = buildTabClass(isActive, tab.isDisabled());
            tabEl.addClass(tabClass + (fullWidth ? " flex-1 text-center" : ""));

            tabEl.setRole("tab");
            tabEl.addAttribute("data-tw-tab", tab.getId());
            // Only the tab whose id matches activeTabId gets aria-selected true; all others get
            // false.
            tabEl.setAriaSelected(isActive);

            if (tab.isDisabled()) {
                tabEl.setAriaDisabled(true);
            }

            // The icon text goes in its own span ahead of the label, with mr-2 spacing.
            if (tab.getIconSvg() != null) {
                Span iconWrapper = new Span();
                iconWrapper.addClass("mr-2");
                iconWrapper.setText(tab.getIconSvg());
                tabEl.addElement(iconWrapper);
            }

            tabEl.setText(tab.getLabel());
            tabList.addElement(tabEl);
        }

        addElement(tabList);
    }

    /**
     * Classes are cumulative: a cursor prefix, then style padding, then colors. Active wins over
     * disabled, so an active disabled tab gets the active colors after opacity-50. With color
     * "green" and the underline style, an active tab ends with border-green-500 text-green-600.
     */
    private String buildTabClass(boolean isActive, boolean isDisabled) {
        StringBuilder sb = new StringBuilder();

        if (isDisabled) {
            sb.append("cursor-not-allowed opacity-50 ");
        } else {
            sb.append("cursor-pointer ");
        }

        switch (tabStyle) {
            case STYLE_PILLS:
                sb.append("px-4 py-2 rounded-md text-sm font-medium transition-colors ");
                if (isActive) {
                    sb.append("bg-white shadow text-").append(color).append("-600");
                } else if (!isDisabled) {
                    sb.append("text-gray-500 hover:text-gray-700");
                } else {
                    sb.append("text-gray-400");
                }
                break;
            case STYLE_BOXED:
                // Boxed and underline differ only in padding; both draw a 2px bottom border with
                // -mb-px so it overlaps the list's border-b.
                sb.append("px-4 py-2 text-sm font-medium border-b-2 -mb-px transition-colors ");
                if (isActive) {
                    sb.append("border-").append(color).append("-500 text-").append(color).append("-600");
                } else if (!isDisabled) {
                    sb.append("border-transparent text-gray-500 hover:text-gray-700 hover:border-gray-300");
                } else {
                    sb.append("border-transparent text-gray-400");
                }
                break;
            case STYLE_UNDERLINE:
            default:
                sb.append("py-4 px-1 text-sm font-medium border-b-2 -mb-px transition-colors ");
                if (isActive) {
                    sb.append("border-").append(color).append("-500 text-").append(color).append("-600");
                } else if (!isDisabled) {
                    sb.append("border-transparent text-gray-500 hover:text-gray-700 hover:border-gray-300");
                } else {
                    sb.append("border-transparent text-gray-400");
                }
                break;
        }

        return sb.toString();
    }

    /**
     * Immutable record of one tab's label, id, optional icon markup and disabled flag.
     */
    private static class Tab {
        private final String label;
        private final String id;
        private final String iconSvg;
        private final boolean disabled;

        public Tab(String label, String id, String iconSvg, boolean disabled) {
            this.label = label;
            this.id = id;
            this.iconSvg = iconSvg;
            this.disabled = disabled;
        }

        public String getLabel() { return label; }
        public String getId() { return id; }
        public String getIconSvg() { return iconSvg; }
        public boolean isDisabled() { return disabled; }
    }
}
