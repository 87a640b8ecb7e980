package com.bellatia.tailwind.forms;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.Label;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * A Tailwind CSS styled radio button.
 *
 * <p>Wraps a radio input with a label and optional description.</p>
 */
public class TwRadio extends TailwindComponent<TwRadio> {

    /** Small radio size */
    public static final String SIZE_SMALL = "small";
    /** Medium (default) radio size */
    public static final String SIZE_MEDIUM = "medium";
    /** Large radio size */
    public static final String SIZE_LARGE = "large";

    /**
     * These fields are only read when initialize() builds the markup. The setters below record
     * values and never touch child elements.
     */
    private String label;
    private String size = SIZE_MEDIUM;
    private String name;
    private String value;
    private boolean checked = false;
    private boolean required = false;
    private String description;
    private String color = "blue";

    /**
     * Creates a new TwRadio with default styling.
     */
    public TwRadio() {
        super("div", "Radio");
        // The root lays the radio and its text side by side. items-start keeps the radio at the
        // top when a description wraps onto several lines.
        addClass("flex items-start");
    }

    /**
     * Creates a TwRadio with a label.
     *
     * @param label the label text
     */
    public TwRadio(String label) {
        this();
        this.label = label;
    }

    /**
     * Sets the label text.
     *
     * @param label the label
     * @return this TwRadio for chaining
     */
    public TwRadio setLabel(String label) {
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
     * Sets the radio size.
     *
     * @param size the size (SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE)
     * @return this TwRadio for chaining
     */
    public TwRadio setSize(String size) {
        this.size = size;
        return self();
    }

    /**
     * Returns the radio size.
     *
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the radio group name.
     * All radios in a group must have the same name.
     *
     * @param name the group name
     * @return this TwRadio for chaining
     */
    public TwRadio setName(String name) {
        this.name = name;
        return self();
    }

    /**
     * Returns the radio group name.
     *
     * @return the group name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the radio value.
     *
     * @param value the value when selected
     * @return this TwRadio for chaining
     */
    public TwRadio setValue(String value) {
        this.value = value;
        return self();
    }

    /**
     * Returns the radio value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets whether the radio is checked.
     *
     * @param checked true if checked
     * @return this TwRadio for chaining
     */
    public TwRadio setChecked(boolean checked) {
        this.checked = checked;
        return self();
    }

    /**
     * Returns whether the radio is checked.
     *
     * @return true if checked
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets whether the radio is required.
     *
     * @param required true if required
     * @return this TwRadio for chaining
     */
    public TwRadio setRequired(boolean required) {
        this.required = required;
        return self();
    }

    /**
     * Returns whether the radio is required.
     *
     * @return true if required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Sets a description below the label.
     *
     * @param description the description text
     * @return this TwRadio for chaining
     */
    public TwRadio setDescription(String description) {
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
     * Sets the radio color theme.
     *
     * @param color the Tailwind color name (e.g., "blue", "green", "red")
     * @return this TwRadio for chaining
     */
    @Override
    public TwRadio setColor(String color) {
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

    @Override
    protected void initialize() {
        super.initialize();
        buildRadioContent();
    }

    /**
     * Styles the root only. The input's disabled attribute is set once, in buildRadioContent().
     */
    protected void onDisabled() {
        addClass("opacity-50 cursor-not-allowed");
    }

    protected void onEnabled() {
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
    }

    private void buildRadioContent() {
        // Container for radio input and text
        Div inputWrapper = new Div();
        // h-5 (1.25rem) equals the line height of the text-sm label text, so the radio sits
        // centered on the first text line.
        inputWrapper.addClass("flex items-center h-5");

        // Radio input
        Input input = new Input();
        input.addAttribute("type", "radio");
        if (name != null) {
            input.addAttribute("name", name);
        }
        if (value != null) {
            input.addAttribute("value", value);
        }

        String sizeClasses;
        // Any string other than the three constants renders as medium. A null size makes this
        // switch throw NullPointerException.
        switch (size) {
            case SIZE_SMALL:
                sizeClasses = "h-3 w-3";
                break;
            case SIZE_LARGE:
                sizeClasses = "h-5 w-5";
                break;
            case SIZE_MEDIUM:
            default:
                sizeClasses = "h-4 w-4";
                break;
        }

        // The color name is spliced into class names. For example, "green" gives "text-green-600
        // focus:ring-green-500".
        input.addClass(sizeClasses + " border-gray-300 text-" + color + "-600 focus:ring-" + color + "-500");

        if (checked) {
            input.addAttribute("checked", "checked");
        }
        if (required) {
            input.addAttribute("required", "required");
        }
        // isDisabled() is read at build time, so the input's disabled attribute reflects the state
        // when initialize() ran.
        if (isDisabled()) {
            input.addAttribute("disabled", "disabled");
        }

        inputWrapper.addElement(input);
        addElement(inputWrapper);

        // Label and description (if any)
        if (label != null || description != null) {
            Div labelWrapper = new Div();
            labelWrapper.addClass("ml-3 text-sm");

            if (label != null) {
                Label labelEl = new Label();
                labelEl.addClass("font-medium text-gray-700");
                labelEl.setText(label);
                // The for attribute ties the label to the input, so a click on the text reaches it.
                ensureId();
                input.setId(getAttribute("id") + "-input");
                labelEl.addAttribute("for", getAttribute("id") + "-input");
                labelWrapper.addElement(labelEl);
            }

            if (description != null) {
                Span descEl = new Span();
                descEl.addClass("text-gray-500 block");
                descEl.setText(description);
                labelWrapper.addElement(descEl);
            }

            addElement(labelWrapper);
        }
    }
}
