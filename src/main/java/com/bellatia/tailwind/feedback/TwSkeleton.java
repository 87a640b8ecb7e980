package com.bellatia.tailwind.feedback;

import com.bellatia.tailwind.TailwindComponent;

/**
 * Loading skeleton placeholder component.
 * Shows animated placeholders while content is loading.
 *
 * Usage:
 * <pre>{@code
 * // Text skeleton
 * TwSkeleton text = new TwSkeleton().setShape(TwSkeleton.SHAPE_TEXT);
 *
 * // Avatar skeleton
 * TwSkeleton avatar = new TwSkeleton().setShape(TwSkeleton.SHAPE_CIRCLE);
 *
 * // Card skeleton
 * TwSkeleton card = new TwSkeleton().setWidth("full").setHeight("48");
 * }</pre>
 */
public class TwSkeleton extends TailwindComponent<TwSkeleton> {

    public static final String SHAPE_RECTANGLE = "rectangle";
    public static final String SHAPE_CIRCLE = "circle";
    public static final String SHAPE_TEXT = "text";

    private String shape = SHAPE_RECTANGLE;
    private String width;
    private String height;
    private boolean animate = true;

    /**
     * Create a rectangular skeleton.
     */
    public TwSkeleton() {
        super("div", "Skeleton");
        // Base classes are applied now and reapplied whenever shape or animation changes.
        applyBaseClasses();
    }

    /**
     * Create a skeleton with dimensions.
     * @param width e.g., "full", "1/2", "32"
     * @param height e.g., "4", "8", "12"
     */
    public TwSkeleton(String width, String height) {
        this();
        this.width = width;
        this.height = height;
    }

    /**
     * Set skeleton shape.
     * @param shape SHAPE_RECTANGLE, SHAPE_CIRCLE, or SHAPE_TEXT
     * @return this for chaining
     */
    public TwSkeleton setShape(String shape) {
        this.shape = shape;
        applyBaseClasses();
        return self();
    }

    public String getShape() {
        return shape;
    }

    /**
     * Set width (Tailwind width class value).
     * @param width e.g., "full", "1/2", "32", "48"
     * @return this for chaining
     */
    @Override
    public TwSkeleton setWidth(String width) {
        this.width = width;
        return self();
    }

    public String getWidth() {
        return width;
    }

    /**
     * Set height (Tailwind height class value).
     * @param height e.g., "4", "8", "12", "full"
     * @return this for chaining
     */
    @Override
    public TwSkeleton setHeight(String height) {
        this.height = height;
        return self();
    }

    public String getHeight() {
        return height;
    }

    /**
     * Enable or disable animation.
     * @param animate true for pulse animation
     * @return this for chaining
     */
    public TwSkeleton setAnimate(boolean animate) {
        this.animate = animate;
        applyBaseClasses();
        return self();
    }

    public boolean isAnimate() {
        return animate;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Width and height are applied only here, so setWidth and setHeight only store values
        // until initialize runs.
        applyDimensions();
    }

    private void applyBaseClasses() {
        // Remove existing shape classes
        removeClass("rounded");
        removeClass("rounded-full");
        removeClass("h-4");
        removeClass("animate-pulse");

        StringBuilder classes = new StringBuilder();
        classes.append("bg-gray-200");

        // shape must not be null, since a null String in a switch throws. Unknown shapes render as
        // rectangles.
        switch (shape) {
            case SHAPE_CIRCLE:
                classes.append(" rounded-full");
                break;
            case SHAPE_TEXT:
                classes.append(" rounded h-4");
                break;
            case SHAPE_RECTANGLE:
            default:
                classes.append(" rounded");
                break;
        }

        if (animate) {
            classes.append(" animate-pulse");
        }

        addClass(classes.toString());
    }

    private void applyDimensions() {
        StringBuilder style = new StringBuilder();

        // Width
        if (width != null) {
            if (width.equals("full")) {
                addClass("w-full");
            } else if (width.matches("\\d+(/\\d+)?")) {
                addClass("w-" + width);
            } else {
                // Assume it's a custom value
                style.append("width: ").append(width).append(";");
            }
        }

        // Height
        if (height != null) {
            // "full" and digits become an h- class, and everything else goes into inline CSS.
            if (height.equals("full") || height.matches("\\d+")) {
                addClass("h-" + height);
            } else {
                style.append("height: ").append(height).append(";");
            }
        }

        // Circle shape needs equal dimensions
        if (SHAPE_CIRCLE.equals(shape) && width != null && height == null) {
            if (width.equals("full") || width.matches("\\d+(/\\d+)?")) {
                addClass("h-" + width);
            } else {
                style.append("height: ").append(width).append(";");
            }
        }

        // The style attribute is written only when some value went to inline CSS.
        if (style.length() > 0) {
            addAttribute("style", style.toString());
        }
    }
}
