package com.bellatia.tailwind.feedback;

import com.bellatia.html.aria.AriaRole;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Progress bar component.
 * Shows determinate or indeterminate progress with various styles.
 *
 * Usage:
 * <pre>{@code
 * TwProgress progress = new TwProgress()
 *     .setValue(50)
 *     .setMax(100)
 *     .setShowLabel(true)
 *     .setAnimated(true);
 * }</pre>
 */
public class TwProgress extends TailwindComponent<TwProgress> {

    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";

    private int value = 0;
    private int max = 100;
    private String size = SIZE_MEDIUM;
    private String color = "blue";
    private boolean showLabel = false;
    private boolean striped = false;
    private boolean animated = false;
    private boolean indeterminate = false;

    /**
     * Create a progress bar at 0%.
     */
    public TwProgress() {
        super("div", "Progress");
        addClass("w-full bg-gray-200 rounded-full overflow-hidden");
        setRole(AriaRole.PROGRESSBAR);
    }

    /**
     * Create a progress bar with initial value.
     * @param value the progress value (0-100)
     */
    public TwProgress(int value) {
        this();
        setValue(value);
    }

    /**
     * Set progress value.
     * @param value current progress value
     * @return this for chaining
     */
    public TwProgress setValue(int value) {
        // Clamped against the current max. With max 100, 150 becomes 100 and -5 becomes 0. Calling
        // setValue(150) before setMax(200) leaves the value at 100.
        this.value = Math.max(0, Math.min(value, max));
        setAriaValueRange(this.value, 0, max);
        return self();
    }

    public int getValue() {
        return value;
    }

    /**
     * Set maximum value.
     * @param max maximum value (default 100)
     * @return this for chaining
     */
    public TwProgress setMax(int max) {
        // max is at least 1, so the percentage division never divides by zero. The value is
        // re-clamped to the new max, and the aria range is refreshed with it.
        this.max = Math.max(1, max);
        this.value = Math.min(value, this.max);
        setAriaValueRange(value, 0, this.max);
        return self();
    }

    public int getMax() {
        return max;
    }

    /**
     * Set progress bar size.
     * @param size SIZE_SMALL, SIZE_MEDIUM, or SIZE_LARGE
     * @return this for chaining
     */
    public TwProgress setSize(String size) {
        this.size = size;
        return self();
    }

    public String getSize() {
        return size;
    }

    /**
     * Set progress bar color.
     * @param color Tailwind color name (default: blue)
     * @return this for chaining
     */
    @Override
    public TwProgress setColor(String color) {
        this.color = color;
        return self();
    }

    public String getColor() {
        return color;
    }

    /**
     * Show percentage label inside the bar.
     * @param showLabel true to show label
     * @return this for chaining
     */
    public TwProgress setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return self();
    }

    public boolean isShowLabel() {
        return showLabel;
    }

    /**
     * Add striped pattern to progress fill.
     * @param striped true for striped pattern
     * @return this for chaining
     */
    public TwProgress setStriped(boolean striped) {
        this.striped = striped;
        return self();
    }

    public boolean isStriped() {
        return striped;
    }

    /**
     * Animate the stripes (enabling this also enables stripes).
     * @param animated true for animated stripes
     * @return this for chaining
     */
    public TwProgress setAnimated(boolean animated) {
        this.animated = animated;
        if (animated) {
            // Turning animation on forces stripes on. Turning it off leaves striped unchanged.
            this.striped = true;
        }
        return self();
    }

    public boolean isAnimated() {
        return animated;
    }

    /**
     * Set indeterminate mode (unknown progress).
     * Shows animated bar without percentage.
     * @param indeterminate true for indeterminate mode
     * @return this for chaining
     */
    public TwProgress setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        return self();
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    @Override
    protected void initialize() {
        super.initialize();
        applySizeClass();
        buildProgressContent();
    }

    private void applySizeClass() {
        // size must not be null, since a null String in a switch throws. Unknown values fall
        // through to the medium height h-2.
        switch (size) {
            case SIZE_SMALL:
                addClass("h-1");
                break;
            case SIZE_LARGE:
                addClass("h-4");
                break;
            case SIZE_MEDIUM:
            default:
                addClass("h-2");
                break;
        }
    }

    private void buildProgressContent() {
        // Progress bar fill
        Div bar = new Div();

        // The 100.0 forces floating-point division before truncation. For value 2 and max 3 this
        // gives 66, where integer math 2*100/3 also gives 66 but 2/3*100 would give 0.
        int percentage = (int) ((value * 100.0) / max);
        // Indeterminate mode always fills the full width, whatever the value.
        String widthStyle = indeterminate ? "100%" : percentage + "%";

        StringBuilder barClass = new StringBuilder();
        // The class is assembled from the colour name, so "blue" yields "bg-blue-600".
        barClass.append("h-full bg-").append(color).append("-600 transition-all duration-300");

        if (striped) {
            barClass.append(" bg-stripes");
        }
        if (animated) {
            barClass.append(" animate-stripes");
        }
        if (indeterminate) {
            barClass.append(" animate-pulse");
        }

        bar.addClass(barClass.toString());
        bar.addAttribute("style", "width: " + widthStyle);

        // No label in indeterminate mode, because the width no longer reflects the percentage.
        if (showLabel && !indeterminate) {
            Span label = new Span();
            label.addClass("text-xs font-medium text-white flex items-center justify-center h-full");
            label.setText(percentage + "%");
            bar.addElement(label);
        }

        addElement(bar);
    }
}
