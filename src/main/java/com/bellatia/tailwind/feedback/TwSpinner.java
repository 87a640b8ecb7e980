package com.bellatia.tailwind.feedback;

import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgCircle;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Loading spinner component.
 * Shows an animated loading indicator.
 *
 * Usage:
 * <pre>{@code
 * TwSpinner spinner = new TwSpinner()
 *     .setSize(TwSpinner.SIZE_MEDIUM)
 *     .setColor("blue");
 *
 * // With label
 * TwSpinner spinnerWithLabel = new TwSpinner()
 *     .setLabel("Loading...");
 * }</pre>
 */
public class TwSpinner extends TailwindComponent<TwSpinner> {

    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";
    public static final String SIZE_XL = "xl";

    private String size = SIZE_MEDIUM;
    private String color = "blue";
    private String label;

    /**
     * Create a loading spinner.
     */
    public TwSpinner() {
        super("div", "Spinner");
        addClass("inline-flex items-center");
        // The status role lets assistive technology announce the spinner as a live status region.
        setRole("status");
    }

    /**
     * Create a spinner with label.
     * @param label text to show alongside spinner
     */
    public TwSpinner(String label) {
        this();
        this.label = label;
    }

    /**
     * Set spinner size.
     * @param size SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE, or SIZE_XL
     * @return this for chaining
     */
    public TwSpinner setSize(String size) {
        this.size = size;
        return self();
    }

    public String getSize() {
        return size;
    }

    /**
     * Set spinner color.
     * @param color Tailwind color name (default: blue)
     * @return this for chaining
     */
    @Override
    public TwSpinner setColor(String color) {
        this.color = color;
        return self();
    }

    public String getColor() {
        return color;
    }

    /**
     * Add label text next to spinner.
     * @param label descriptive text
     * @return this for chaining
     */
    public TwSpinner setLabel(String label) {
        this.label = label;
        return self();
    }

    public String getLabel() {
        return label;
    }

    @Override
    protected void initialize() {
        super.initialize();
        buildSpinnerContent();
    }

    private void buildSpinnerContent() {
        // Size classes
        String sizeClass = getSizeClass();

        // SVG spinner
        Svg svg = new Svg();
        // The colour is concatenated into the class, so "blue" yields text-blue-600. The circle
        // and arc take it through currentColor.
        svg.addClass(sizeClass + " animate-spin text-" + color + "-600");
        svg.addAttribute("xmlns", "http://www.w3.org/2000/svg");
        svg.addAttribute("fill", "none");
        svg.addAttribute("viewBox", "0 0 24 24");

        // Background circle
        SvgCircle circle = new SvgCircle();
        // A faint 25% full ring serves as the track, and the 75% arc drawn over it is what appears
        // to rotate.
        circle.addClass("opacity-25");
        circle.addAttribute("cx", "12");
        circle.addAttribute("cy", "12");
        circle.addAttribute("r", "10");
        circle.addAttribute("stroke", "currentColor");
        circle.addAttribute("stroke-width", "4");
        svg.addElement(circle);

        // Spinner arc
        SvgPath path = new SvgPath();
        path.addClass("opacity-75");
        path.addAttribute("fill", "currentColor");
        path.addAttribute("d", "M4 12a8 8 0 018-8V0C5.373 0 0 5.373 0 12h4zm2 5.291A7.962 7.962 0 014 12H0c0 3.042 1.135 5.824 3 7.938l3-2.647z");
        svg.addElement(path);

        addElement(svg);

        // Label if present
        if (label != null) {
            Span labelSpan = new Span();
            labelSpan.addClass("ml-2 text-sm text-gray-600");
            labelSpan.setText(label);
            addElement(labelSpan);
        }

        // Screen reader text
        Span srOnly = new Span();
        srOnly.addClass("sr-only");
        srOnly.setText("Loading...");
        addElement(srOnly);
    }

    private String getSizeClass() {
        // size must not be null, since a null String in a switch throws. Unknown sizes fall back
        // to h-6 w-6.
        switch (size) {
            case SIZE_SMALL:
                return "h-4 w-4";
            case SIZE_LARGE:
                return "h-8 w-8";
            case SIZE_XL:
                return "h-12 w-12";
            case SIZE_MEDIUM:
            default:
                return "h-6 w-6";
        }
    }
}
