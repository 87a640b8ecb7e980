package com.bellatia.tailwind.forms;

import com.bellatia.tailwind.TailwindComponent;

/**
 * A Tailwind CSS styled textarea component.
 *
 * <p>Provides a styled textarea element with support for sizes,
 * resize behavior, and validation states.</p>
 */
public class TwTextarea extends TailwindComponent<TwTextarea> {

    /** Small textarea size */
    public static final String SIZE_SMALL = "small";
    /** Medium (default) textarea size */
    public static final String SIZE_MEDIUM = "medium";
    /** Large textarea size */
    public static final String SIZE_LARGE = "large";

    /**
     * Field initializers run before the constructor body, so the constructor sees medium size and
     * three rows.
     */
    private String size = SIZE_MEDIUM;
    private String placeholder;
    private String value;
    private int rows = 3;
    private boolean required = false;
    private boolean readOnly = false;
    private String name;
    private boolean hasError = false;
    private boolean resizable = true;

    /**
     * Creates a new TwTextarea with default styling.
     */
    public TwTextarea() {
        super("textarea", "Textarea");
        applyBaseClasses();
        // The rows attribute is present from the start, so the height is three lines even if
        // setRows() is never called.
        addAttribute("rows", String.valueOf(rows));
    }

    /**
     * Creates a TwTextarea with placeholder text.
     *
     * @param placeholder the placeholder text
     */
    public TwTextarea(String placeholder) {
        this();
        // Goes through the setter so the field and attribute stay in step. A null placeholder is
        // passed straight through.
        setPlaceholder(placeholder);
    }

    /**
     * Sets the textarea size.
     *
     * @param size the size (SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE)
     * @return this TwTextarea for chaining
     */
    public TwTextarea setSize(String size) {
        this.size = size;
        applySizeClasses();
        return self();
    }

    /**
     * Returns the textarea size.
     *
     * @return the size
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the number of visible rows.
     *
     * @param rows the number of rows
     * @return this TwTextarea for chaining
     */
    public TwTextarea setRows(int rows) {
        this.rows = rows;
        // No range check: zero or negative counts are written as given.
        addAttribute("rows", String.valueOf(rows));
        return self();
    }

    /**
     * Returns the number of visible rows.
     *
     * @return the rows
     */
    public int getRows() {
        return rows;
    }

    /**
     * Sets the placeholder text.
     *
     * @param placeholder the placeholder
     * @return this TwTextarea for chaining
     */
    public TwTextarea setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        addAttribute("placeholder", placeholder);
        return self();
    }

    /**
     * Returns the placeholder text.
     *
     * @return the placeholder
     */
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Sets the textarea value.
     *
     * @param value the value
     * @return this TwTextarea for chaining
     */
    public TwTextarea setValue(String value) {
        this.value = value;
        // A textarea's initial content is its element text, not a value attribute.
        setText(value);
        return self();
    }

    /**
     * Returns the textarea value.
     *
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the textarea name.
     *
     * @param name the form field name
     * @return this TwTextarea for chaining
     */
    public TwTextarea setName(String name) {
        this.name = name;
        addAttribute("name", name);
        return self();
    }

    /**
     * Returns the textarea name.
     *
     * @return the field name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets whether the textarea is required.
     *
     * @param required true if required
     * @return this TwTextarea for chaining
     */
    public TwTextarea setRequired(boolean required) {
        this.required = required;
        if (required) {
            addAttribute("required", "required");
        } else {
            removeAttribute("required");
        }
        return self();
    }

    /**
     * Returns whether the textarea is required.
     *
     * @return true if required
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Sets read-only mode.
     *
     * @param readOnly true for read-only
     * @return this TwTextarea for chaining
     */
    public TwTextarea setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (readOnly) {
            addAttribute("readonly", "readonly");
            // bg-gray-100 is also added by onDisabled(); each state keeps it while the other holds.
            addClass("bg-gray-100");
        } else {
            removeAttribute("readonly");
            if (!isDisabled()) {
                removeClass("bg-gray-100");
            }
        }
        return self();
    }

    /**
     * Returns whether the textarea is read-only.
     *
     * @return true if read-only
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Sets whether the textarea can be resized.
     *
     * @param resizable true to allow resizing
     * @return this TwTextarea for chaining
     */
    public TwTextarea setResizable(boolean resizable) {
        this.resizable = resizable;
        // Resizing is the browser default for a textarea, so only the non-resizable case needs a
        // class.
        if (resizable) {
            removeClass("resize-none");
        } else {
            addClass("resize-none");
        }
        return self();
    }

    /**
     * Returns whether the textarea can be resized.
     *
     * @return true if resizable
     */
    public boolean isResizable() {
        return resizable;
    }

    /**
     * Sets error state styling.
     *
     * @param hasError true if the textarea has a validation error
     * @return this TwTextarea for chaining
     */
    public TwTextarea setHasError(boolean hasError) {
        this.hasError = hasError;
        applyStateClasses();
        return self();
    }

    /**
     * Returns whether the textarea has an error.
     *
     * @return true if error state is active
     */
    public boolean hasError() {
        return hasError;
    }

    /**
     * Unlike read-only, a disabled textarea is left out of form submission.
     */
    protected void onDisabled() {
        addAttribute("disabled", "disabled");
        addClass("opacity-50 cursor-not-allowed bg-gray-100");
    }

    protected void onEnabled() {
        removeAttribute("disabled");
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
        if (!readOnly) {
            removeClass("bg-gray-100");
        }
    }

    private void applyBaseClasses() {
        addClass("block w-full rounded-md border-gray-300 shadow-sm " +
                 "focus:border-blue-500 focus:ring-blue-500");
        applySizeClasses();
    }

    private void applySizeClasses() {
        // All nine size tokens are removed before adding the new set, so a size change leaves
        // exactly one padding and one text size.
        removeClass("px-2");
        removeClass("py-1");
        removeClass("text-xs");
        removeClass("px-3");
        removeClass("py-2");
        removeClass("text-sm");
        removeClass("px-4");
        removeClass("py-3");
        removeClass("text-base");

        // Any other string renders as medium. A null size makes this switch throw
        // NullPointerException.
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
        // Clears both the gray/blue set from applyBaseClasses() and the red set before adding one
        // back.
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
}
