package com.bellatia.tailwind.badges;

import com.bellatia.tailwind.TailwindComponent;

/**
 * TwBadge - Tailwind-styled badge/label component.
 * 
 * <p>
 * TwBadge provides a styled badge or label element with various colors, sizes,
 * and styles. Useful for displaying status, categories, counts, or labels.
 * </p>
 * 
 * <p>
 * Badges support:
 * </p>
 * <ul>
 * <li>Multiple colors (gray, red, yellow, green, blue, indigo, purple,
 * pink)</li>
 * <li>Different sizes (small, medium, large)</li>
 * <li>Pill style (fully rounded) or rectangular</li>
 * <li>Outline style</li>
 * </ul>
 * 
 * <p>
 * Usage examples:
 * </p>
 * 
 * <pre>
 * // Basic badge
 * TwBadge badge = new TwBadge("New");
 * 
 * // Colored badges
 * TwBadge success = new TwBadge("Active").setColor(TwBadge.COLOR_GREEN);
 * TwBadge warning = new TwBadge("Pending").setColor(TwBadge.COLOR_YELLOW);
 * TwBadge error = new TwBadge("Failed").setColor(TwBadge.COLOR_RED);
 * 
 * // Different sizes
 * TwBadge small = new TwBadge("SM").setSize(TwBadge.SIZE_SMALL);
 * TwBadge large = new TwBadge("LG").setSize(TwBadge.SIZE_LARGE);
 * 
 * // Pill badge
 * TwBadge pill = new TwBadge("Pro").setPill(true).setColor(TwBadge.COLOR_INDIGO);
 * 
 * // Outline badge
 * TwBadge outline = new TwBadge("Featured").setOutline(true).setColor(TwBadge.COLOR_BLUE);
 * 
 * // Badge with custom styling
 * TwBadge custom = new TwBadge("Custom")
 *         .setColor(TwBadge.COLOR_PURPLE)
 *         .setClass("uppercase font-bold");
 * </pre>
 */
public class TwBadge extends TailwindComponent<TwBadge> {

    // ============================================================
    // CONSTANTS
    // ============================================================

    /** Gray color */
    public static final String COLOR_GRAY = "gray";
    /** Red color */
    public static final String COLOR_RED = "red";
    /** Yellow color */
    public static final String COLOR_YELLOW = "yellow";
    /** Green color */
    public static final String COLOR_GREEN = "green";
    /** Blue color */
    public static final String COLOR_BLUE = "blue";
    /** Indigo color */
    public static final String COLOR_INDIGO = "indigo";
    /** Purple color */
    public static final String COLOR_PURPLE = "purple";
    /** Pink color */
    public static final String COLOR_PINK = "pink";

    /** Small size */
    public static final String SIZE_SMALL = "small";
    /** Medium size (default) */
    public static final String SIZE_MEDIUM = "medium";
    /** Large size */
    public static final String SIZE_LARGE = "large";

    // ============================================================
    // FIELDS
    // ============================================================

    private String text;
    /**
     * Unknown color and size strings fall back to gray and medium in the switches. A null in
     * either field throws NullPointerException when its classes are applied.
     */
    private String color = COLOR_GRAY;
    private String size = SIZE_MEDIUM;
    /**
     * False means the plain "rounded" corner class; true means "rounded-full".
     */
    private boolean pill = false;
    private boolean outline = false;

    // ============================================================
    // CONSTRUCTORS
    // ============================================================

    /**
     * Creates a new TwBadge with default styling (gray color, medium size)
     */
    public TwBadge() {
        super("span", "Badge");
        applyBaseClasses();
        applyColorClasses();
    }

    /**
     * Creates a new TwBadge with text
     * 
     * @param text the badge text
     */
    public TwBadge(String text) {
        super("span", "Badge");
        this.text = text;
        applyBaseClasses();
        applyColorClasses();
    }

    /**
     * Creates a new TwBadge with text and color
     * 
     * @param text  the badge text
     * @param color the badge color
     */
    public TwBadge(String text, String color) {
        super("span", "Badge");
        this.text = text;
        // The color is assigned before applyColorClasses, which switches on this field.
        this.color = color;
        applyBaseClasses();
        applyColorClasses();
    }

    // ============================================================
    // PUBLIC API - TEXT
    // ============================================================

    /**
     * Sets the badge text
     * 
     * @param text the badge text
     */
    @Override
    public void setText(String text) {
        // Keeps the text for initialize and also passes it to the element immediately.
        this.text = text;
        super.setText(text);
    }

    /**
     * Gets the badge text
     * 
     * @return the badge text
     */
    public String getText() {
        return this.text;
    }

    // ============================================================
    // PUBLIC API - COLOR
    // ============================================================

    /**
     * Sets the badge color
     * 
     * @param color the color (use COLOR_* constants)
     * @return this badge for chaining
     */
    @Override
    public TwBadge setColor(String color) {
        // Rebuilds the colour classes for the current outline setting as well as the new colour.
        this.color = color;
        applyColorClasses();
        return self();
    }

    /**
     * Gets the badge color
     * 
     * @return the color
     */
    public String getColor() {
        return this.color;
    }

    // ============================================================
    // PUBLIC API - SIZE
    // ============================================================

    /**
     * Sets the badge size
     * 
     * @param size the size (use SIZE_* constants)
     * @return this badge for chaining
     */
    public TwBadge setSize(String size) {
        // The size classes are swapped at once by exact name; see applySizeClasses.
        this.size = size;
        applySizeClasses();
        return self();
    }

    /**
     * Gets the badge size
     * 
     * @return the size
     */
    public String getSize() {
        return this.size;
    }

    // ============================================================
    // PUBLIC API - STYLE OPTIONS
    // ============================================================

    /**
     * Makes the badge pill-shaped (fully rounded)
     * 
     * @param pill true for pill style
     * @return this badge for chaining
     */
    public TwBadge setPill(boolean pill) {
        this.pill = pill;
        applyShapeClasses();
        return self();
    }

    /**
     * Checks if the badge is pill-shaped
     * 
     * @return true if pill style
     */
    public boolean isPill() {
        return this.pill;
    }

    /**
     * Makes the badge outlined style
     * 
     * @param outline true for outline style
     * @return this badge for chaining
     */
    public TwBadge setOutline(boolean outline) {
        // Outline changes which colour set is used, so the colour classes are rebuilt rather than
        // toggled.
        this.outline = outline;
        applyColorClasses();
        return self();
    }

    /**
     * Checks if the badge has outline style
     * 
     * @return true if outline style
     */
    public boolean isOutline() {
        return this.outline;
    }

    // ============================================================
    // LIFECYCLE
    // ============================================================

    @Override
    protected void initialize() {
        super.initialize();

        // Text stored by a constructor or setText is applied here. Null text leaves the content
        // untouched.
        if (this.text != null) {
            setText(this.text);
        }
    }

    // ============================================================
    // STYLE APPLICATION
    // ============================================================

    private void applyBaseClasses() {
        // Adds the fixed layout classes, then the size and shape sets from the current field
        // values: medium and "rounded" unless changed before construction ends.
        addClass("inline-flex items-center font-medium");
        applySizeClasses();
        applyShapeClasses();
    }

    /**
     * Removes every class of all three size sets by exact name, then adds one set. The removal
     * list must name every class used in the switch, or a size change leaves classes from the
     * previous size behind. Example: small to large removes px-2 py-0.5 text-xs and adds px-3
     * py-1.5 text-base.
     */
    private void applySizeClasses() {
        removeClass("px-2");
        removeClass("py-0.5");
        removeClass("text-xs");
        removeClass("px-2.5");
        removeClass("py-1");
        removeClass("text-sm");
        removeClass("px-3");
        removeClass("py-1.5");
        removeClass("text-base");

        switch (size) {
            case SIZE_SMALL:
                addClass("px-2 py-0.5 text-xs");
                break;
            case SIZE_LARGE:
                addClass("px-3 py-1.5 text-base");
                break;
            case SIZE_MEDIUM:
            default:
                addClass("px-2.5 py-1 text-sm");
                break;
        }
    }

    /**
     * Both corner classes are removed first, so exactly one remains after any number of setPill
     * calls.
     */
    private void applyShapeClasses() {
        removeClass("rounded");
        removeClass("rounded-full");

        if (pill) {
            addClass("rounded-full");
        } else {
            addClass("rounded");
        }
    }

    /**
     * Clears colour classes by prefix, then adds the set for color and outline. The "border"
     * prefix has no dash, so it also matches the bare "border" width class. Turning outline off
     * therefore removes the border entirely, and turning it on adds it back.
     */
    private void applyColorClasses() {
        removeClassesWithPrefix("bg-");
        removeClassesWithPrefix("text-");
        removeClassesWithPrefix("border");

        if (outline) {
            // Outline supplies the border width here; each colour below adds only the border
            // colour. The 600 shade serves both text and border on a transparent background.
            addClass("border");
            switch (color) {
                case COLOR_RED:
                    addClass("bg-transparent text-red-600 border-red-600");
                    break;
                case COLOR_YELLOW:
                    addClass("bg-transparent text-yellow-600 border-yellow-600");
                    break;
                case COLOR_GREEN:
                    addClass("bg-transparent text-green-600 border-green-600");
                    break;
                case COLOR_BLUE:
                    addClass("bg-transparent text-blue-600 border-blue-600");
                    break;
                case COLOR_INDIGO:
                    addClass("bg-transparent text-indigo-600 border-indigo-600");
                    break;
                case COLOR_PURPLE:
                    addClass("bg-transparent text-purple-600 border-purple-600");
                    break;
                case COLOR_PINK:
                    addClass("bg-transparent text-pink-600 border-pink-600");
                    break;
                case COLOR_GRAY:
                // Gray doubles as the fallback for unknown colour strings.
                default:
                    addClass("bg-transparent text-gray-600 border-gray-600");
                    break;
            }
        } else {
            // Filled style: a 100-shade background with 800-shade text and no border.
            switch (color) {
                case COLOR_RED:
                    addClass("bg-red-100 text-red-800");
                    break;
                case COLOR_YELLOW:
                    addClass("bg-yellow-100 text-yellow-800");
                    break;
                case COLOR_GREEN:
                    addClass("bg-green-100 text-green-800");
                    break;
                case COLOR_BLUE:
                    addClass("bg-blue-100 text-blue-800");
                    break;
                case COLOR_INDIGO:
                    addClass("bg-indigo-100 text-indigo-800");
                    break;
                case COLOR_PURPLE:
                    addClass("bg-purple-100 text-purple-800");
                    break;
                case COLOR_PINK:
                    addClass("bg-pink-100 text-pink-800");
                    break;
                case COLOR_GRAY:
                default:
                    addClass("bg-gray-100 text-gray-800");
                    break;
            }
        }
        // Clearing "text-" also took the size's text class: put it back.
        applySizeClasses();
    }

}
