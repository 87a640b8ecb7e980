/*
 * Renders a form label element with fixed base typography classes. The for attribute is written at
 * once by its constructor and setter. Text, the required asterisk and the help text are stored
 * only, and are added when initialize runs, in that order.
 */
package com.bellatia.tailwind.forms;

import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Form label component with Tailwind CSS styling.
 * Typically used with form inputs via the 'for' attribute.
 * 
 * <pre>{@code
 * TwLabel label = new TwLabel("Email Address");
 * label.setFor("email-input");
 * label.setRequired(true);
 * label.setHelpText("We'll never share your email");
 * }</pre>
 */
public class TwLabel extends TailwindComponent<TwLabel> {

    private String labelText;
    /**
     * Kept alongside the for attribute so getFor can return it.
     */
    private String forId;
    private boolean required = false;
    private String helpText;

    public TwLabel() {
        super("label", "Label");
        applyBaseClasses();
    }

    public TwLabel(String labelText) {
        this();
        this.labelText = labelText;
    }

    public TwLabel(String labelText, String forId) {
        this();
        this.labelText = labelText;
        this.forId = forId;
        // Written immediately, unlike the text, which waits for initialize.
        addAttribute("for", forId);
    }

    public TwLabel setLabelText(String labelText) {
        this.labelText = labelText;
        return self();
    }

    public String getLabelText() {
        return labelText;
    }

    public TwLabel setFor(String forId) {
        this.forId = forId;
        addAttribute("for", forId);
        return self();
    }

    public String getFor() {
        return forId;
    }

    public TwLabel setRequired(boolean required) {
        this.required = required;
        return self();
    }

    public boolean isRequired() {
        return required;
    }

    public TwLabel setHelpText(String helpText) {
        this.helpText = helpText;
        return self();
    }

    public String getHelpText() {
        return helpText;
    }

    @Override
    protected void initialize() {
        super.initialize();
        buildLabelContent();
    }

    private void applyBaseClasses() {
        addClass("block text-sm font-medium text-gray-700");
    }

    private void buildLabelContent() {
        // Add the label text
        if (labelText != null) {
            // Text is set before the spans are appended, so the asterisk and then the help text
            // follow it.
            setText(labelText);
        }

        // Add required indicator
        if (required) {
            Span asterisk = new Span();
            asterisk.addClass("text-red-500 ml-1");
            asterisk.setText("*");
            addElement(asterisk);
        }

        // Add help text if present
        if (helpText != null) {
            Span help = new Span();
            help.addClass("text-gray-400 font-normal ml-2");
            // Example: help text "optional" renders as "(optional)" in a lighter, normal-weight
            // span.
            help.setText("(" + helpText + ")");
            addElement(help);
        }
    }
}
