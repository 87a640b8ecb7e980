package com.bellatia.tailwind.forms;

import com.bellatia.html.elements.Option;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A Tailwind CSS styled dropdown select component.
 *
 * <p>Provides a styled select element with support for options,
 * placeholders, sizes, and validation states.</p>
 */
public class TwSelect extends TailwindComponent<TwSelect> {

    /** Small select size */
    public static final String SIZE_SMALL = "small";
    /** Medium (default) select size */
    public static final String SIZE_MEDIUM = "medium";
    /** Large select size */
    public static final String SIZE_LARGE = "large";

    /**
     * Field initializers run before the constructor body, so applyBaseClasses() already sees size
     * set to medium.
     */
    private String size = SIZE_MEDIUM;
    private boolean required = false;
    private String name;
    private boolean hasError = false;
    /**
     * Options are kept as data and only turned into option elements in initialize(). Size, name,
     * required and error state are written to the element immediately.
     */
    private List<SelectOption> options = new ArrayList<>();
    private String selectedValue;

    /**
     * Creates a new TwSelect with default styling.
     */
    public TwSelect() {
        super("select", "Select");
        applyBaseClasses();
    }

    /**
     * Sets the select size.
     *
     * @param size the size (SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE)
     * @return this TwSelect for chaining
     */
    public TwSelect setSize(String size) {
        this.size = size;
        applySizeClasses();
        return self();
    }

    /**
     * Returns the select size.
     *
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the select name.
     *
     * @param name the form field name
     * @return this TwSelect for chaining
     */
    public TwSelect setName(String name) {
        this.name = name;
        addAttribute("name", name);
        return self();
    }

    /**
     * Returns the select name.
     *
     * @return the field name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets whether the select is required.
     *
     * @param required true if required
     * @return this TwSelect for chaining
     */
    public TwSelect setRequired(boolean required) {
        this.required = required;
        if (required) {
            addAttribute("required", "required");
        } else {
            removeAttribute("required");
        }
        return self();
    }

    /**
     * Returns whether the select is required.
     *
     * @return true if required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Sets error state styling.
     *
     * @param hasError true if the select has a validation error
     * @return this TwSelect for chaining
     */
    public TwSelect setHasError(boolean hasError) {
        this.hasError = hasError;
        applyStateClasses();
        return self();
    }

    /**
     * Returns whether the select has an error.
     *
     * @return true if error state is active
     */
    public boolean hasError() {
        return hasError;
    }

    /**
     * Adds an option to the select.
     *
     * @param label the display label
     * @param value the option value
     * @return this TwSelect for chaining
     */
    public TwSelect addOption(String label, String value) {
        // Leaves selectedValue unchanged.
        options.add(new SelectOption(label, value, false));
        return self();
    }

    /**
     * Adds an option to the select.
     *
     * @param label the display label
     * @param value the option value
     * @param selected true to pre-select this option
     * @return this TwSelect for chaining
     */
    public TwSelect addOption(String label, String value, boolean selected) {
        // An earlier option flagged as selected keeps its flag, so several options can render with
        // "selected". selectedValue tracks the last one.
        options.add(new SelectOption(label, value, selected));
        if (selected) {
            selectedValue = value;
        }
        return self();
    }

    /**
     * Adds a placeholder option (disabled, empty value).
     *
     * @param label the placeholder text
     * @return this TwSelect for chaining
     */
    public TwSelect addPlaceholder(String label) {
        // Index 0 puts the placeholder first no matter when it is added. It is marked selected,
        // but selectedValue is not changed, so getSelectedValue() can still return null.
        SelectOption placeholder = new SelectOption(label, "", false);
        placeholder.setDisabled(true);
        placeholder.setSelected(true);
        options.add(0, placeholder);
        return self();
    }

    /**
     * Sets the selected value.
     *
     * @param value the value to select
     * @return this TwSelect for chaining
     */
    public TwSelect setSelectedValue(String value) {
        this.selectedValue = value;
        // Only options already added are updated. An option with this value added later is not
        // selected. A value matching nothing clears every flag but is still stored. Passing ""
        // reselects the placeholder. An option with a null value makes equals throw
        // NullPointerException.
        for (SelectOption option : options) {
            option.setSelected(option.getValue().equals(value));
        }
        return self();
    }

    /**
     * Returns the currently selected value.
     *
     * @return the selected value
     */
    public String getSelectedValue() {
        return selectedValue;
    }

    /**
     * Clears all options.
     *
     * @return this TwSelect for chaining
     */
    public TwSelect clearOptions() {
        options.clear();
        selectedValue = null;
        return self();
    }

    @Override
    protected void initialize() {
        super.initialize();
        buildOptions();
    }

    /**
     * The attribute and classes go on the select itself, so this takes effect without rebuilding
     * any children.
     */
    protected void onDisabled() {
        addAttribute("disabled", "disabled");
        addClass("opacity-50 cursor-not-allowed bg-gray-100");
    }

    protected void onEnabled() {
        removeAttribute("disabled");
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
        removeClass("bg-gray-100");
    }

    private void buildOptions() {
        for (SelectOption opt : options) {
            Option option = new Option();
            option.addAttribute("value", opt.getValue());
            option.setText(opt.getLabel());
            if (opt.isSelected()) {
                option.addAttribute("selected", "selected");
            }
            if (opt.isDisabled()) {
                option.addAttribute("disabled", "disabled");
            }
            addElement(option);
        }
    }

    private void applyBaseClasses() {
        addClass("block w-full rounded-md border-gray-300 shadow-sm " +
                 "focus:border-blue-500 focus:ring-blue-500");
        applySizeClasses();
    }

    private void applySizeClasses() {
        // Remove old size classes
        removeClass("px-2");
        removeClass("py-1");
        removeClass("text-xs");
        removeClass("px-3");
        removeClass("py-2");
        removeClass("text-sm");
        removeClass("px-4");
        removeClass("py-3");
        removeClass("text-base");

        switch (size) {
            case SIZE_SMALL:
                addClass("px-2 py-1 text-xs");
                break;
            case SIZE_LARGE:
                addClass("px-4 py-3 text-base");
                break;
            case SIZE_MEDIUM:
            default:
                addClass("px-3 py-2 text-sm");
                break;
        }
    }

    private void applyStateClasses() {
        // Remove old state classes
        removeClass("border-gray-300");
        removeClass("border-red-500");
        removeClass("focus:border-blue-500");
        removeClass("focus:border-red-500");
        removeClass("focus:ring-blue-500");
        removeClass("focus:ring-red-500");

        if (hasError) {
            addClass("border-red-500 focus:border-red-500 focus:ring-red-500");
        } else {
            addClass("border-gray-300 focus:border-blue-500 focus:ring-blue-500");
        }
    }

    /**
     * Internal class representing a select option.
     */
    private static class SelectOption {
        private final String label;
        private final String value;
        private boolean selected;
        private boolean disabled;

        public SelectOption(String label, String value, boolean selected) {
            this.label = label;
            this.value = value;
            this.selected = selected;
            this.disabled = false;
        }

        public String getLabel() { return label; }
        public String getValue() { return value; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
        public boolean isDisabled() { return disabled; }
        public void setDisabled(boolean disabled) { this.disabled = disabled; }
    }
}
