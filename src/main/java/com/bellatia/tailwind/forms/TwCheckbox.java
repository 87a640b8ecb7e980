/*
 * Builds a checkbox field as a flex div that holds a wrapped input and an optional label and
 * description. Every setter only stores its field, and the whole child tree is built from those
 * fields when initialize runs. Disabling toggles faded classes on the root through onDisabled and
 * onEnabled. The input's disabled attribute, by contrast, reflects only the state at build time.
 * When a label is present, the root gets an id and the input's id is derived from it so that the
 * label's for attribute points at the input.
 */
package com.bellatia.tailwind.forms;

import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Input;
import com.bellatia.html.elements.Label;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Checkbox component with Tailwind CSS styling.
 * Supports labels, descriptions, and various states.
 * 
 * <pre>{@code
 * TwCheckbox checkbox = new TwCheckbox();
 * checkbox.setLabel("Accept terms");
 * checkbox.setDescription("You agree to our terms of service");
 * checkbox.setColor("blue");
 * }</pre>
 */
public class TwCheckbox extends TailwindComponent<TwCheckbox> {

    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";

    private String label;
    private String size = SIZE_MEDIUM;
    private String name;
    /**
     * "on" is the value browsers submit for a checked box that has no value attribute, so the
     * default keeps that behaviour explicit.
     */
    private String value = "on";
    private boolean checked = false;
    private boolean required = false;
    private String description;
    /**
     * Spliced into class names as text-{color}-600 and focus:ring-{color}-500, so it must be a
     * palette name for those classes to exist.
     */
    private String color = "blue";

    public TwCheckbox() {
        super("div", "Checkbox");
        addClass("flex items-start");
    }

    public TwCheckbox(String label) {
        this();
        this.label = label;
    }

    public TwCheckbox setLabel(String label) {
        this.label = label;
        return self();
    }

    public String getLabel() {
        return label;
    }

    public TwCheckbox setSize(String size) {
        this.size = size;
        return self();
    }

    public String getSize() {
        return size;
    }

    public TwCheckbox setName(String name) {
        this.name = name;
        return self();
    }

    public String getName() {
        return name;
    }

    public TwCheckbox setValue(String value) {
        this.value = value;
        return self();
    }

    public String getValue() {
        return value;
    }

    public TwCheckbox setChecked(boolean checked) {
        this.checked = checked;
        return self();
    }

    public boolean isChecked() {
        return checked;
    }

    public TwCheckbox setRequired(boolean required) {
        this.required = required;
        return self();
    }

    public boolean isRequired() {
        return required;
    }

    public TwCheckbox setDescription(String description) {
        this.description = description;
        return self();
    }

    public String getDescription() {
        return description;
    }

    @Override
    public TwCheckbox setColor(String color) {
        this.color = color;
        return self();
    }

    public String getColor() {
        return color;
    }

    @Override
    protected void initialize() {
        super.initialize();
        buildCheckboxContent();
    }

    /**
     * The faded classes land on the root div, so the label and description fade along with the
     * box.
     */
    protected void onDisabled() {
        addClass("opacity-50 cursor-not-allowed");
    }

    protected void onEnabled() {
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
    }

    private void buildCheckboxContent() {
        // Checkbox input wrapper
        Div inputWrapper = new Div();
        inputWrapper.addClass("flex items-center h-5");

        Input input = new Input();
        input.addAttribute("type", "checkbox");
        // With no name, the input is not submitted with a form at all.
        if (name != null) {
            input.addAttribute("name", name);
        }
        input.addAttribute("value", value);

        // Size classes for checkbox
        String sizeClasses;
        // A null size throws NullPointerException; any other unknown string gets the medium h-4
        // w-4 size.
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

        // Example: color "green" and the small size give "h-3 w-3 rounded border-gray-300
        // text-green-600 focus:ring-green-500".
        input.addClass(sizeClasses + " rounded border-gray-300 text-" + color + "-600 focus:ring-" + color + "-500");

        if (checked) {
            input.addAttribute("checked", "checked");
        }
        if (required) {
            input.addAttribute("required", "required");
        }
        // Read once at build time; changing the disabled state afterwards only changes the root
        // classes, not this attribute.
        if (isDisabled()) {
            input.addAttribute("disabled", "disabled");
        }

        inputWrapper.addElement(input);
        addElement(inputWrapper);

        // Label and description wrapper
        if (label != null || description != null) {
            Div labelWrapper = new Div();
            labelWrapper.addClass("ml-3 text-sm");

            if (label != null) {
                Label labelEl = new Label();
                labelEl.addClass("font-medium text-gray-700");
                labelEl.setText(label);
                // The for attribute ties the label to the input, so a click on the text reaches it.
                ensureId();
                // Example: a root id of "cb1" gives the input "cb1-input", and the label's for
                // attribute gets the same value.
                input.setId(getAttribute("id") + "-input");
                labelEl.addAttribute("for", getAttribute("id") + "-input");
                labelWrapper.addElement(labelEl);
            }

            if (description != null) {
                Span descEl = new Span();
                // The block class puts the description on its own line under the label.
                descEl.addClass("text-gray-500 block");
                descEl.setText(description);
                labelWrapper.addElement(descEl);
            }

            addElement(labelWrapper);
        }
    }
}
