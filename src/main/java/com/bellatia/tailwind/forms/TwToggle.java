package com.bellatia.tailwind.forms;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.Label;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * A Tailwind CSS styled toggle switch.
 *
 * <p>Renders a styled toggle switch as a checkbox input with peer-based
 * styling. No JavaScript required for the toggle animation.</p>
 */
public class TwToggle extends TailwindComponent<TwToggle> {

    /** Small toggle size */
    public static final String SIZE_SMALL = "small";
    /** Medium (default) toggle size */
    public static final String SIZE_MEDIUM = "medium";
    /** Large toggle size */
    public static final String SIZE_LARGE = "large";

    /**
     * Setters only record these values. The markup is built from them in initialize().
     */
    private String label;
    private String size = SIZE_MEDIUM;
    private String name;
    private boolean checked = false;
    private String description;
    private String color = "blue";
    private boolean labelOnLeft = false;

    /**
     * Creates a new TwToggle with default styling.
     */
    public TwToggle() {
        super("div", "Toggle");
        addClass("flex items-center");
    }

    /**
     * Creates a TwToggle with a label.
     *
     * @param label the label text
     */
    public TwToggle(String label) {
        this();
        this.label = label;
    }

    /**
     * Sets the label text.
     *
     * @param label the label
     * @return this TwToggle for chaining
     */
    public TwToggle setLabel(String label) {
        this.label = label;
        return self();
    }

    /**
     * Returns the label text.
     *
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the toggle size.
     *
     * @param size the size (SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE)
     * @return this TwToggle for chaining
     */
    public TwToggle setSize(String size) {
        this.size = size;
        return self();
    }

    /**
     * Returns the toggle size.
     *
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the input name.
     *
     * @param name the form field name
     * @return this TwToggle for chaining
     */
    public TwToggle setName(String name) {
        this.name = name;
        return self();
    }

    /**
     * Returns the input name.
     *
     * @return the field name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the checked state.
     *
     * @param checked true if the toggle is on
     * @return this TwToggle for chaining
     */
    public TwToggle setChecked(boolean checked) {
        this.checked = checked;
        return self();
    }

    /**
     * Returns whether the toggle is checked.
     *
     * @return true if checked
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets a description below the label.
     *
     * @param description the description text
     * @return this TwToggle for chaining
     */
    public TwToggle setDescription(String description) {
        this.description = description;
        return self();
    }

    /**
     * Returns the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the toggle color theme.
     *
     * @param color the Tailwind color name (e.g., "blue", "green", "red")
     * @return this TwToggle for chaining
     */
    @Override
    public TwToggle setColor(String color) {
        this.color = color;
        return self();
    }

    /**
     * Returns the color theme.
     *
     * @return the color name
     */
    public String getColor() {
        return color;
    }

    /**
     * Sets whether the label is on the left side.
     *
     * @param labelOnLeft true for label on left
     * @return this TwToggle for chaining
     */
    public TwToggle setLabelOnLeft(boolean labelOnLeft) {
        this.labelOnLeft = labelOnLeft;
        return self();
    }

    /**
     * Returns whether the label is on the left.
     *
     * @return true if label on left
     */
    public boolean isLabelOnLeft() {
        return labelOnLeft;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Ensure the element has an ID
        ensureId();
        buildToggleContent();
    }

    protected void onDisabled() {
        addClass("opacity-50 cursor-not-allowed");
    }

    protected void onEnabled() {
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
    }

    private void buildToggleContent() {
        // Size classes
        String trackSize, knobSize, translateX;
        // The knob travels the track width minus its own width minus the two 0.125rem insets
        // (left-0.5). Medium: 2.75rem (w-11) - 1.25rem (w-5) - 0.25rem = 1.25rem, which is
        // translate-x-5. Small and large give 1rem and 1.5rem the same way. Heights match too:
        // knob plus two insets equals the track height. A null size throws NullPointerException.
        switch (size) {
            case SIZE_SMALL:
                trackSize = "h-5 w-9";
                knobSize = "h-4 w-4";
                translateX = "translate-x-4";
                break;
            case SIZE_LARGE:
                trackSize = "h-8 w-14";
                knobSize = "h-7 w-7";
                translateX = "translate-x-6";
                break;
            case SIZE_MEDIUM:
            default:
                trackSize = "h-6 w-11";
                knobSize = "h-5 w-5";
                translateX = "translate-x-5";
                break;
        }

        // Label on left (if applicable)
        if (labelOnLeft && (label != null || description != null)) {
            // The text goes before or after the switch depending on labelOnLeft. The two
            // conditions exclude each other, so it appears at most once.
            addElement(createLabelSection("mr-3"));
        }

        // Toggle wrapper
        Label toggleLabel = new Label();
        // relative anchors the absolutely positioned knob to this label. Because the label wraps
        // the input, a click on the track or knob toggles the checkbox.
        toggleLabel.addClass("relative inline-flex items-center cursor-pointer");

        // Checkbox input (hidden visually, styled via peer)
        Input input = new Input();
        input.addAttribute("type", "checkbox");
        // sr-only hides the checkbox visually but keeps it focusable and submitted. peer lets the
        // track and knob react to its checked and focus state.
        input.addClass("sr-only peer");
        input.setId(getAttribute("id") + "-input");
        if (name != null) {
            input.addAttribute("name", name);
        }
        if (checked) {
            input.addAttribute("checked", "checked");
        }
        // isDisabled() is read at build time. onDisabled() and onEnabled() only change classes on
        // the root.
        if (isDisabled()) {
            input.addAttribute("disabled", "disabled");
        }
        // The input must be added before the track and knob, because peer-* variants only match
        // siblings that come after the peer.
        toggleLabel.addElement(input);

        // Toggle track (background)
        Div track = new Div();
        // For example, color "green" gives peer-checked:bg-green-600 and
        // peer-focus:ring-green-300.
        track.addClass(trackSize + " rounded-full bg-gray-200 peer-checked:bg-" + color + "-600 " +
                "peer-focus:outline-none peer-focus:ring-4 peer-focus:ring-" + color + "-300 " +
                "transition-colors duration-200 ease-in-out");
        // Mark this element as a toggle track
        track.addAttribute("data-tw-toggle", "true");
        toggleLabel.addElement(track);

        // Toggle knob (the circular part)
        Span knob = new Span();
        knob.addClass(knobSize + " absolute left-0.5 top-0.5 bg-white rounded-full shadow " +
                "transform transition-transform duration-200 ease-in-out " +
                "peer-checked:" + translateX);
        toggleLabel.addElement(knob);

        addElement(toggleLabel);

        // Label on right (default)
        if (!labelOnLeft && (label != null || description != null)) {
            addElement(createLabelSection("ml-3"));
        }
    }

    private Div createLabelSection(String marginClass) {
        Div labelWrapper = new Div();
        labelWrapper.addClass(marginClass);

        if (label != null) {
            Label labelEl = new Label();
            labelEl.addClass("text-sm font-medium text-gray-700");
            labelEl.setText(label);
            // The for attribute ties the text to the input, so a click on it toggles the switch.
            labelEl.addAttribute("for", getAttribute("id") + "-input");
            labelWrapper.addElement(labelEl);
        }

        if (description != null) {
            Span descEl = new Span();
            descEl.addClass("text-sm text-gray-500 block");
            descEl.setText(description);
            labelWrapper.addElement(descEl);
        }

        return labelWrapper;
    }
}
