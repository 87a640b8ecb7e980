package com.bellatia.tailwind.layout;

import com.bellatia.tailwind.TailwindComponent;

/**
 * A responsive container component for constraining content width.
 *
 * <p>Usage:
 * <pre>
 * TwContainer container = new TwContainer()
 *     .setMaxWidth(TwContainer.SIZE_XL)
 *     .setCentered(true);
 * container.addElement(new TwText("Content", TwText.H1));
 * </pre>
 */
public class TwContainer extends TailwindComponent<TwContainer> {

    /** Small container - max-w-screen-sm */
    public static final String SIZE_SM = "sm";

    /** Medium container - max-w-screen-md */
    public static final String SIZE_MD = "md";

    /** Large container - max-w-screen-lg */
    public static final String SIZE_LG = "lg";

    /** Extra large container - max-w-screen-xl */
    public static final String SIZE_XL = "xl";

    /** 2x Large container - max-w-screen-2xl */
    public static final String SIZE_2XL = "2xl";

    /** Full width - no max-width class */
    public static final String SIZE_FULL = "full";

    /**
     * Defaults yield the classes "max-w-screen-xl mx-auto px-4" once applyClasses runs.
     */
    private String maxWidth = SIZE_XL;
    private boolean centered = true;
    private String paddingX = "4";

    /**
     * Creates a new container with default settings (max-width xl, centered, 4 padding).
     */
    public TwContainer() {
        super("div", "Container");
        // Applies the default classes at once, so a container that is never configured still
        // renders constrained and centered.
        applyClasses();
    }

    /**
     * Sets the maximum width of the container.
     *
     * @param maxWidth One of SIZE_SM, SIZE_MD, SIZE_LG, SIZE_XL, SIZE_2XL, or SIZE_FULL
     */
    @Override
    public TwContainer setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
        applyClasses();
        return self();
    }

    /**
     * Gets the maximum width setting.
     *
     * @return Current max-width value
     */
    public String getMaxWidth() {
        return maxWidth;
    }

    /**
     * Centers the container horizontally.
     *
     * @param centered true to center, false otherwise
     */
    public TwContainer setCentered(boolean centered) {
        this.centered = centered;
        applyClasses();
        return self();
    }

    /**
     * Checks if the container is centered.
     *
     * @return true if centered
     */
    public boolean isCentered() {
        return centered;
    }

    /**
     * Sets horizontal padding.
     *
     * @param paddingX Padding value (0, 1, 2, 3, 4, 5, 6, 8, 10, 12, etc.)
     */
    public TwContainer setPaddingX(String paddingX) {
        this.paddingX = paddingX;
        applyClasses();
        return self();
    }

    /**
     * Gets the horizontal padding setting.
     *
     * @return Current padding-x value
     */
    public String getPaddingX() {
        return paddingX;
    }

    /**
     * Rebuilds the width, centering and padding classes from the three fields. Every setter calls
     * this, so the class list reflects the latest values instead of piling up old ones.
     */
    private void applyClasses() {
        // Remove old width and centering classes
        removeClassesWithPrefix("max-w-");
        // Prefix removal also strips any mx- or px- class added from outside this method.
        removeClassesWithPrefix("mx-");
        removeClassesWithPrefix("px-");

        StringBuilder classes = new StringBuilder();

        // Max width (skip for full)
        if (!SIZE_FULL.equals(maxWidth)) {
            classes.append("max-w-screen-").append(maxWidth).append(" ");
        }

        // Centering
        if (centered) {
            classes.append("mx-auto ");
        }

        // Padding
        if (paddingX != null) {
            classes.append("px-").append(paddingX);
        }

        // Trim drops the trailing space left when padding is null.
        addClass(classes.toString().trim());
    }
}
