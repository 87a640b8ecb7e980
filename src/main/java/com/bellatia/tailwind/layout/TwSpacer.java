package com.bellatia.tailwind.layout;

import com.bellatia.tailwind.TailwindComponent;

/**
 * A spacer component for adding whitespace between elements.
 *
 * <p>Supports both horizontal and vertical spacing with predefined sizes.
 *
 * <p>Usage:
 * <pre>
 * // Vertical spacer (default)
 * TwSpacer spacer = new TwSpacer(TwSpacer.SIZE_MD);
 *
 * // Horizontal spacer
 * TwSpacer hSpacer = new TwSpacer()
 *     .setOrientation(TwSpacer.ORIENTATION_HORIZONTAL)
 *     .setSize(TwSpacer.SIZE_LG);
 *
 * // Flex spacer (grows to fill space)
 * TwSpacer flex = new TwSpacer().setFlex(true);
 * </pre>
 */
public class TwSpacer extends TailwindComponent<TwSpacer> {

    /** Extra small spacing (4px) */
    public static final String SIZE_XS = "1";

    /** Small spacing (8px) */
    public static final String SIZE_SM = "2";

    /** Medium spacing (16px) - default */
    public static final String SIZE_MD = "4";

    /** Large spacing (24px) */
    public static final String SIZE_LG = "6";

    /** Extra large spacing (32px) */
    public static final String SIZE_XL = "8";

    /** 2x Extra large spacing (48px) */
    public static final String SIZE_2XL = "12";

    /** Horizontal orientation */
    public static final String ORIENTATION_HORIZONTAL = "horizontal";

    /** Vertical orientation */
    public static final String ORIENTATION_VERTICAL = "vertical";

    /**
     * Defaults produce the single class "h-4".
     */
    private String size = SIZE_MD;
    private String orientation = ORIENTATION_VERTICAL;
    private boolean flex = false;

    /**
     * Creates a vertical spacer with medium size.
     */
    public TwSpacer() {
        super("div", "Spacer");
        applyClasses();
    }

    /**
     * Creates a spacer with specified size.
     *
     * @param size One of SIZE_XS, SIZE_SM, SIZE_MD, SIZE_LG, SIZE_XL, SIZE_2XL
     */
    public TwSpacer(String size) {
        this();
        this.size = size;
        // Reapplies so the given size replaces the default height class.
        applyClasses();
    }

    /**
     * Sets the spacer size.
     *
     * @param size One of SIZE_XS, SIZE_SM, SIZE_MD, SIZE_LG, SIZE_XL, SIZE_2XL
     */
    public TwSpacer setSize(String size) {
        this.size = size;
        applyClasses();
        return self();
    }

    /**
     * Gets the current size setting.
     *
     * @return Current size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the spacer orientation.
     *
     * @param orientation ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL
     */
    public TwSpacer setOrientation(String orientation) {
        this.orientation = orientation;
        applyClasses();
        return self();
    }

    /**
     * Gets the current orientation.
     *
     * @return Current orientation
     */
    public String getOrientation() {
        return orientation;
    }

    /**
     * Makes the spacer flex to fill available space.
     *
     * <p>Useful in flex containers to push content to edges.
     *
     * @param flex true to enable flex
     */
    public TwSpacer setFlex(boolean flex) {
        this.flex = flex;
        applyClasses();
        return self();
    }

    /**
     * Checks if flex is enabled.
     *
     * @return true if flex enabled
     */
    public boolean isFlex() {
        return flex;
    }

    /**
     * Exactly one class is added per call, chosen by flex first and then by orientation. Example:
     * SIZE_LG with horizontal orientation gives "w-6".
     */
    private void applyClasses() {
        // Remove old classes
        removeClassesWithPrefix("h-");
        removeClassesWithPrefix("w-");
        // Clears "flex-grow" when flex is turned off again.
        removeClassesWithPrefix("flex-");

        // Flex ignores both size and orientation.
        if (flex) {
            addClass("flex-grow");
        } else if (ORIENTATION_HORIZONTAL.equals(orientation)) {
            addClass("w-" + size);
        } else {
            addClass("h-" + size);
        }
    }
}
