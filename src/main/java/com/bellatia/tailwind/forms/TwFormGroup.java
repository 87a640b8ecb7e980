/*
 * Lays out a label, a form control and one message line as a vertical stack or a row from the sm
 * breakpoint up. Margin and flex classes on the root are set at construction and reset whenever
 * the horizontal flag changes. The children are appended only when initialize runs, in the order
 * label, control, message. An error message takes the message slot over a help message.
 */
package com.bellatia.tailwind.forms;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Paragraph;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Form group component that wraps a label, input, and optional error/help
 * message.
 * Provides consistent spacing and layout for form fields.
 * 
 * <pre>{@code
 * TwFormGroup group = new TwFormGroup();
 * group.setLabel(new TwLabel("Email", "email"));
 * group.setControl(new TwInput("Enter email"));
 * group.setHelpMessage("We'll never share your email.");
 * 
 * // Or with error
 * group.setErrorMessage("Email is required");
 * }</pre>
 */
public class TwFormGroup extends TailwindComponent<TwFormGroup> {

    /**
     * The passed label object is changed at build time: it receives mb-1 or sm:w-1/3 sm:pt-2
     * depending on the layout.
     */
    private TwLabel label;
    private Element control;
    private String errorMessage;
    private String helpMessage;
    private boolean horizontal = false;

    public TwFormGroup() {
        super("div", "FormGroup");
        applyBaseClasses();
    }

    public TwFormGroup setLabel(TwLabel label) {
        this.label = label;
        return self();
    }

    public TwLabel getLabel() {
        return label;
    }

    public TwFormGroup setControl(Element control) {
        this.control = control;
        return self();
    }

    public Element getControl() {
        return control;
    }

    public TwFormGroup setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return self();
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public TwFormGroup setHelpMessage(String helpMessage) {
        this.helpMessage = helpMessage;
        return self();
    }

    public String getHelpMessage() {
        return helpMessage;
    }

    public TwFormGroup setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        // Root classes update at once, while the choice of child layout is made only at
        // initialize.
        applyBaseClasses();
        return self();
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    @Override
    protected void initialize() {
        super.initialize();
        buildFormGroupContent();
    }

    private void applyBaseClasses() {
        // All three layout classes are cleared before re-adding, so true then false leaves just
        // mb-4, and repeated calls do not pile up classes.
        removeClass("mb-4");
        removeClass("sm:flex");
        removeClass("sm:items-start");

        if (horizontal) {
            addClass("mb-4 sm:flex sm:items-start");
        } else {
            addClass("mb-4");
        }
    }

    private void buildFormGroupContent() {
        if (horizontal) {
            buildHorizontalLayout();
        } else {
            buildVerticalLayout();
        }
    }

    private void buildVerticalLayout() {
        if (label != null) {
            label.addClass("mb-1");
            addElement(label);
        }

        if (control != null) {
            addElement(control);
        }

        // An empty string counts as absent; when both messages are set, only the error is shown,
        // in red.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Paragraph error = new Paragraph();
            error.addClass("mt-1 text-sm text-red-600");
            error.setText(errorMessage);
            addElement(error);
        } else if (helpMessage != null && !helpMessage.isEmpty()) {
            Paragraph help = new Paragraph();
            help.addClass("mt-1 text-sm text-gray-500");
            help.setText(helpMessage);
            addElement(help);
        }
    }

    /**
     * Below sm the label and the wrapper stack; from sm up, the label takes a third of the row and
     * the wrapper the other two thirds.
     */
    private void buildHorizontalLayout() {
        if (label != null) {
            label.addClass("sm:w-1/3 sm:pt-2");
            addElement(label);
        }

        // The wrapper is added even without a control, so the label keeps its one-third width.
        Div controlWrapper = new Div();
        controlWrapper.addClass("mt-1 sm:mt-0 sm:w-2/3");

        if (control != null) {
            controlWrapper.addElement(control);
        }

        // Same rule as the vertical layout, but the message sits inside the wrapper, under the
        // control.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            Paragraph error = new Paragraph();
            error.addClass("mt-1 text-sm text-red-600");
            error.setText(errorMessage);
            controlWrapper.addElement(error);
        } else if (helpMessage != null && !helpMessage.isEmpty()) {
            Paragraph help = new Paragraph();
            help.addClass("mt-1 text-sm text-gray-500");
            help.setText(helpMessage);
            controlWrapper.addElement(help);
        }

        addElement(controlWrapper);
    }
}
