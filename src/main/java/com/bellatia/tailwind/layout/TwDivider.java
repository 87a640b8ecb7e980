package com.bellatia.tailwind.layout;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * A divider/separator component for visually separating content sections.
 *
 * <p>Supports both horizontal and vertical orientations, with optional label text.
 *
 * <p>Usage:
 * <pre>
 * // Simple horizontal divider
 * TwDivider divider = new TwDivider();
 *
 * // Divider with label
 * TwDivider labeledDivider = new TwDivider()
 *     .setLabel("OR");
 *
 * // Vertical divider
 * TwDivider vertical = new TwDivider()
 *     .setOrientation(TwDivider.ORIENTATION_VERTICAL);
 * </pre>
 */
public class TwDivider extends TailwindComponent<TwDivider> {

    /** Horizontal orientation (default) */
    public static final String ORIENTATION_HORIZONTAL = "horizontal";

    /** Vertical orientation */
    public static final String ORIENTATION_VERTICAL = "vertical";

    /**
     * With no label, these defaults produce "my-4 h-px bg-gray-200".
     */
    private String orientation = ORIENTATION_HORIZONTAL;
    private String label;
    private String color = "gray-200";
    private String marginY = "4";
    private String marginX = "4";

    /**
     * Creates a new horizontal divider.
     */
    public TwDivider() {
        super("div", "Divider");
        applyClasses();
    }

    /**
     * Creates a divider with a label.
     *
     * @param label The label text
     */
    public TwDivider(String label) {
        this();
        this.label = label;
        // Reapplies because a label turns the horizontal layout from a coloured line into a flex
        // row.
        applyClasses();
    }

    /**
     * Sets the divider orientation.
     *
     * @param orientation ORIENTATION_HORIZONTAL or ORIENTATION_VERTICAL
     */
    public TwDivider setOrientation(String orientation) {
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
     * Sets a label to display in the middle of the divider.
     *
     * <p>Note: Labels only work with horizontal orientation.
     *
     * @param label The label text, or null to remove
     */
    public TwDivider setLabel(String label) {
        this.label = label;
        applyClasses();
        return self();
    }

    /**
     * Gets the label text.
     *
     * @return The label, or null if none set
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the divider color.
     *
     * @param color Tailwind color without 'bg-' prefix (e.g., "gray-200", "blue-500")
     */
    @Override
    public TwDivider setColor(String color) {
        this.color = color;
        applyClasses();
        return self();
    }

    /**
     * Gets the current color.
     *
     * @return Current color (without bg- prefix)
     */
    public String getColor() {
        return color;
    }

    /**
     * Sets the vertical margin.
     *
     * @param marginY Margin value (0, 2, 4, 6, 8, etc.)
     */
    public TwDivider setMarginY(String marginY) {
        this.marginY = marginY;
        applyClasses();
        return self();
    }

    /**
     * Sets the horizontal margin (for vertical dividers).
     *
     * @param marginX Margin value (0, 2, 4, 6, 8, etc.)
     */
    public TwDivider setMarginX(String marginX) {
        this.marginX = marginX;
        applyClasses();
        return self();
    }

    /**
     * Child elements for a labeled divider are created here, not in the setters, so label, color
     * and orientation are read when the component initializes.
     */
    @Override
    protected void initialize() {
        super.initialize();
        buildDividerContent();
    }

    /**
     * Rebuilds margin, sizing and colour classes for the current orientation. Each setter calls
     * it, so old classes never remain.
     */
    private void applyClasses() {
        removeClassesWithPrefix("my-");
        removeClassesWithPrefix("mx-");
        removeClassesWithPrefix("flex");
        removeClassesWithPrefix("h-");
        removeClassesWithPrefix("w-");
        removeClassesWithPrefix("bg-");
        removeClass("items-center");

        // Vertical takes precedence over a label: the label is ignored and the divider is a
        // one-pixel-wide, full-height bar. marginY applies only to horizontal dividers, marginX
        // only to vertical ones.
        if (ORIENTATION_VERTICAL.equals(orientation)) {
            addClass("mx-" + marginX + " h-full w-px bg-" + color);
        } else {
            if (label != null) {
                // With a label the colour is not put on this element. It goes on the two lines
                // built in buildDividerContent.
                addClass("my-" + marginY + " flex items-center");
            } else {
                addClass("my-" + marginY + " h-px bg-" + color);
            }
        }
    }

    private void buildDividerContent() {
        // Same condition as the labeled branch of applyClasses, so the flex row and its children
        // always appear together.
        if (label != null && ORIENTATION_HORIZONTAL.equals(orientation)) {
            // Line + Label + Line
            Div leftLine = new Div();
            leftLine.addClass("flex-1 h-px bg-" + color);
            addElement(leftLine);

            Span labelSpan = new Span();
            labelSpan.addClass("px-4 text-sm text-gray-500");
            labelSpan.setText(label);
            addElement(labelSpan);

            Div rightLine = new Div();
            rightLine.addClass("flex-1 h-px bg-" + color);
            addElement(rightLine);
        }
    }
}
