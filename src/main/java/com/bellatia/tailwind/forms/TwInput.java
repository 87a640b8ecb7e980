/*
 * Models a styled input element whose root node is the input itself, so no child content is built.
 * Each setter writes its attribute or classes immediately. Classes are kept in groups: size, error
 * state, read-only and disabled. Each group is cleared before its new classes are added, so
 * switching values never leaves two groups' classes together. bg-gray-100 is shared by the
 * read-only and disabled states and is removed only when neither applies.
 */
package com.bellatia.tailwind.forms;

import com.bellatia.tailwind.TailwindComponent;

/**
 * Form input component with Tailwind CSS styling.
 * Supports various input types, sizes, and validation states.
 * 
 * <pre>{@code
 * TwInput input = new TwInput("Enter your email");
 * input.setInputType(TwInput.TYPE_EMAIL);
 * input.setSize(TwInput.SIZE_MEDIUM);
 * input.setHasError(true);
 * input.setColor("red");
 * }</pre>
 */
public class TwInput extends TailwindComponent<TwInput> {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_EMAIL = "email";
    public static final String TYPE_PASSWORD = "password";
    public static final String TYPE_NUMBER = "number";
    public static final String TYPE_TEL = "tel";
    public static final String TYPE_URL = "url";
    public static final String TYPE_SEARCH = "search";
    public static final String TYPE_DATE = "date";
    public static final String TYPE_TIME = "time";

    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";

    private String inputType = TYPE_TEXT;
    private String size = SIZE_MEDIUM;
    private String placeholder;
    private String value;
    private boolean required = false;
    private boolean readOnly = false;
    private String name;
    private boolean hasError = false;

    public TwInput() {
        super("input", "Input");
        // The type attribute is written at construction so a plain text input is complete before
        // any setter runs.
        addAttribute("type", inputType);
        applyBaseClasses();
    }

    public TwInput(String placeholder) {
        this();
        // Goes through the setter so the placeholder attribute is written, not just the field.
        setPlaceholder(placeholder);
    }

    public TwInput setInputType(String inputType) {
        this.inputType = inputType;
        addAttribute("type", inputType);
        return self();
    }

    public String getInputType() {
        return inputType;
    }

    public TwInput setSize(String size) {
        this.size = size;
        applySizeClasses();
        return self();
    }

    public String getSize() {
        return size;
    }

    public TwInput setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        addAttribute("placeholder", placeholder);
        return self();
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public TwInput setValue(String value) {
        this.value = value;
        addAttribute("value", value);
        return self();
    }

    public String getValue() {
        return value;
    }

    public TwInput setName(String name) {
        this.name = name;
        addAttribute("name", name);
        return self();
    }

    public String getName() {
        return name;
    }

    public TwInput setRequired(boolean required) {
        this.required = required;
        if (required) {
            addAttribute("required", "required");
        } else {
            removeAttribute("required");
        }
        return self();
    }

    public boolean isRequired() {
        return required;
    }

    public TwInput setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (readOnly) {
            addAttribute("readonly", "readonly");
            // bg-gray-100 is shared with the disabled state.
            addClass("bg-gray-100");
        } else {
            removeAttribute("readonly");
            // Example: when a disabled input is made not read-only, it keeps bg-gray-100 because
            // it is still disabled.
            if (!isDisabled()) {
                removeClass("bg-gray-100");
            }
        }
        return self();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public TwInput setHasError(boolean hasError) {
        this.hasError = hasError;
        applyStateClasses();
        return self();
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * Disabling sets both the attribute and the faded classes. onEnabled removes the same set,
     * keeping bg-gray-100 while the input is read-only.
     */
    protected void onDisabled() {
        addAttribute("disabled", "disabled");
        addClass("opacity-50 cursor-not-allowed bg-gray-100");
    }

    protected void onEnabled() {
        removeAttribute("disabled");
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
        // Mirrors setReadOnly: the grey background stays while the input is still read-only.
        if (!readOnly) {
            removeClass("bg-gray-100");
        }
    }

    private void applyBaseClasses() {
        // These border and focus classes match the no-error branch of applyStateClasses, so a new
        // input looks as it would with setHasError(false).
        addClass("block w-full rounded-md border-gray-300 shadow-sm focus:border-blue-500 focus:ring-blue-500");
        applySizeClasses();
    }

    private void applySizeClasses() {
        // Remove existing size classes
        removeClass("px-2");
        removeClass("py-1");
        removeClass("text-xs");
        removeClass("px-3");
        removeClass("py-2");
        removeClass("text-sm");
        removeClass("px-4");
        removeClass("py-3");
        removeClass("text-base");

        // Example: changing from small to large strips px-2 py-1 text-xs above, then adds px-4
        // py-3 text-base; a null size throws NullPointerException.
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
        // Remove existing state classes
        removeClass("border-gray-300");
        removeClass("border-red-500");
        removeClass("focus:border-blue-500");
        removeClass("focus:border-red-500");
        removeClass("focus:ring-blue-500");
        removeClass("focus:ring-red-500");

        // Example: setHasError(true) swaps border-gray-300 and the blue focus classes for their
        // red counterparts, and setHasError(false) swaps them back.
        if (hasError) {
            addClass("border-red-500 focus:border-red-500 focus:ring-red-500");
        } else {
            addClass("border-gray-300 focus:border-blue-500 focus:ring-blue-500");
        }
    }
}
