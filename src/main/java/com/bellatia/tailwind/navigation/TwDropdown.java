package com.bellatia.tailwind.navigation;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;
import com.bellatia.tailwind.buttons.TwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A dropdown menu component.
 *
 * <p>Renders a trigger button and a dropdown menu that is hidden by default.
 *
 * <p>Usage:
 * <pre>
 * TwDropdown menu = new TwDropdown()
 *     .setTriggerText("Options");
 * menu.addItem("Edit", "/edit");
 * menu.addItem("Delete", "/delete");
 * menu.addDivider();
 * menu.addItem("Settings", "/settings");
 * </pre>
 */
public class TwDropdown extends TailwindComponent<TwDropdown> {

    /** Alignment: left */
    public static final String ALIGN_LEFT = "left";

    /** Alignment: right */
    public static final String ALIGN_RIGHT = "right";

    /**
     * When triggerElement is set it takes the place of the default button, so triggerText and
     * showChevron are then ignored.
     */
    private String triggerText;
    private Element triggerElement;
    private List<DropdownItem> items = new ArrayList<>();
    private String alignment = ALIGN_LEFT;
    private boolean showChevron = true;

    /**
     * Creates a new empty dropdown menu.
     */
    public TwDropdown() {
        super("div", "Dropdown");
        // "relative" makes this wrapper the positioning parent of the absolutely positioned menu.
        addClass("relative inline-block");
    }

    /**
     * Creates a dropdown with specified trigger text.
     *
     * @param triggerText Text to display on the trigger button
     */
    public TwDropdown(String triggerText) {
        this();
        this.triggerText = triggerText;
    }

    /**
     * Sets the trigger button text.
     *
     * @param triggerText Text to display
     */
    public TwDropdown setTriggerText(String triggerText) {
        this.triggerText = triggerText;
        return self();
    }

    /**
     * Gets the trigger text.
     *
     * @return Current trigger text
     */
    public String getTriggerText() {
        return triggerText;
    }

    /**
     * Sets a custom trigger element instead of default button.
     *
     * @param trigger Custom trigger element
     */
    public TwDropdown setTriggerElement(Element trigger) {
        this.triggerElement = trigger;
        return self();
    }

    /**
     * Gets the custom trigger element.
     *
     * @return The custom trigger element or null
     */
    public Element getTriggerElement() {
        return triggerElement;
    }

    /**
     * Adds a menu item with text and href.
     *
     * @param label Item text
     * @param href Link URL
     */
    public TwDropdown addItem(String label, String href) {
        items.add(new DropdownItem(label, href, null, false, false));
        return self();
    }

    /**
     * Adds a menu item with icon.
     *
     * @param label Item text
     * @param href Link URL
     * @param iconSvg SVG content for icon
     */
    public TwDropdown addItem(String label, String href, String iconSvg) {
        items.add(new DropdownItem(label, href, iconSvg, false, false));
        return self();
    }

    /**
     * Adds a disabled menu item.
     *
     * @param label Item text
     */
    public TwDropdown addDisabledItem(String label) {
        // Disabled items carry no href and are rendered with href "#".
        items.add(new DropdownItem(label, null, null, true, false));
        return self();
    }

    /**
     * Adds a divider between items.
     */
    public TwDropdown addDivider() {
        // A divider entry carries no label or href; only its divider flag is read when rendering.
        items.add(new DropdownItem(null, null, null, false, true));
        return self();
    }

    /**
     * Sets the menu alignment relative to trigger.
     *
     * @param alignment ALIGN_LEFT or ALIGN_RIGHT
     */
    public TwDropdown setAlignment(String alignment) {
        this.alignment = alignment;
        return self();
    }

    /**
     * Gets the alignment.
     *
     * @return Current alignment
     */
    public String getAlignment() {
        return alignment;
    }

    /**
     * Sets whether to show chevron icon on trigger.
     *
     * @param showChevron true to show chevron (default: true)
     */
    public TwDropdown setShowChevron(boolean showChevron) {
        this.showChevron = showChevron;
        return self();
    }

    /**
     * Checks if chevron is shown.
     *
     * @return true if chevron is shown
     */
    public boolean isShowChevron() {
        return showChevron;
    }

    /**
     * Content is built from the stored fields here; the setters only record values.
     */
    @Override
    protected void initialize() {
        super.initialize();
        ensureId();
        buildDropdownContent();
    }

    private void buildDropdownContent() {
        // Trigger button
        if (triggerElement != null) {
            // The data-tw-dropdown-trigger and data-tw-dropdown-menu marker attributes tag the two
            // parts. The menu starts with the "hidden" class, and this class never removes it.
            triggerElement.addAttribute("data-tw-dropdown-trigger", "true");
            addElement(triggerElement);
        } else {
            // triggerText is passed to the button as is, including when it is null.
            TwButton trigger = new TwButton(triggerText);
            trigger.setVariant(TwButton.VARIANT_SECONDARY);
            trigger.addAttribute("data-tw-dropdown-trigger", "true");

            if (showChevron) {
                // Chevron down icon
                Svg svg = new Svg();
                svg.addClass("ml-2 -mr-1 h-4 w-4");
                svg.addAttribute("fill", "currentColor");
                // The path coordinates assume this 20 by 20 viewBox. Fill currentColor makes the
                // chevron follow the button's text colour.
                svg.addAttribute("viewBox", "0 0 20 20");

                SvgPath path = new SvgPath();
                path.addAttribute("fill-rule", "evenodd");
                path.addAttribute("d", "M5.293 7.293a1 1 0 011.414 0L10 10.586l3.293-3.293a1 1 0 111.414 1.414l-4 4a1 1 0 01-1.414 0l-4-4a1 1 0 010-1.414z");
                path.addAttribute("clip-rule", "evenodd");

                svg.addElement(path);
                trigger.setRightIcon(svg);
            }

            addElement(trigger);
        }

        // Dropdown menu (hidden by default)
        Div menu = new Div();
        // Any value other than ALIGN_RIGHT, including null, aligns the menu left.
        String alignClass = ALIGN_RIGHT.equals(alignment) ? "right-0" : "left-0";
        // z-50 keeps the open menu above neighbouring content. "hidden" is the closed state.
        menu.addClass("absolute " + alignClass + " mt-2 w-48 rounded-md shadow-lg bg-white ring-1 ring-black ring-opacity-5 hidden z-50");
        menu.addAttribute("data-tw-dropdown-menu", "true");
        menu.setRole("menu");

        // Menu items container
        Div menuInner = new Div();
        menuInner.addClass("py-1");
        // Role "none" removes the wrapper from the accessibility tree, so the menuitem links
        // relate directly to the menu role.
        menuInner.setRole("none");

        for (DropdownItem item : items) {
            if (item.isDivider()) {
                Div divider = new Div();
                divider.addClass("border-t border-gray-100 my-1");
                menuInner.addElement(divider);
                // Dividers produce no link, so the rest of the loop body is skipped for them.
                continue;
            }

            Anchor link = new Anchor();
            // Items without an href, including disabled ones, link to "#".
            link.setHref(item.getHref() != null ? item.getHref() : "#");
            link.setRole("menuitem");

            if (item.isDisabled()) {
                link.addClass("block px-4 py-2 text-sm text-gray-400 cursor-not-allowed");
                // Disabled items remain anchors; only their styling and aria-disabled mark them as
                // unavailable.
                link.setAriaDisabled(true);
            } else {
                link.addClass("block px-4 py-2 text-sm text-gray-700 hover:bg-gray-100 hover:text-gray-900");
            }

            if (item.getIconSvg() != null) {
                Span iconSpan = new Span();
                iconSpan.addClass("inline-block w-4 h-4 mr-2");
                iconSpan.setText(item.getIconSvg());
                link.addElement(iconSpan);
            }

            link.setText(item.getLabel());
            menuInner.addElement(link);
        }

        menu.addElement(menuInner);
        addElement(menu);
    }

    /**
     * Inner class representing a dropdown item.
     */
    private static class DropdownItem {
        /**
         * Divider entries leave label, href and icon null.
         */
        private final String label;
        private final String href;
        private final String iconSvg;
        private final boolean disabled;
        private final boolean divider;

        public DropdownItem(String label, String href, String iconSvg, boolean disabled, boolean divider) {
            this.label = label;
            this.href = href;
            this.iconSvg = iconSvg;
            this.disabled = disabled;
            this.divider = divider;
        }

        public String getLabel() { return label; }
        public String getHref() { return href; }
        public String getIconSvg() { return iconSvg; }
        public boolean isDisabled() { return disabled; }
        public boolean isDivider() { return divider; }
    }
}
