/*
 * Renders a fixed-position notification as a div whose offset classes are applied at construction
 * and again on every setPosition call. Message, type, action link and dismissible flag are only
 * stored by their setters and become child nodes when initialize runs. The type selects both the
 * colour classes on the inner container and the icon path, through two switches with the same
 * fallback to the info look. The auto-dismiss duration goes into a data attribute, and the close
 * button carries a marker attribute; no script is attached here.
 */
package com.bellatia.tailwind.feedback;

import com.bellatia.html.elements.Anchor;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Paragraph;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Toast component - a fixed-position notification that auto-dismisses.
 * 
 * <pre>{@code
 * TwToast toast = new TwToast();
 * toast.setMessage("Operation completed!");
 * toast.setType(TwToast.TYPE_SUCCESS);
 * toast.setAutoDismissMs(5000);
 * toast.setAction("View", "/results");
 * }</pre>
 */
public class TwToast extends TailwindComponent<TwToast> {

    /**
     * Each type string is matched in both getTypeClasses and createIcon; any other non-null string
     * gets the info colours and icon.
     */
    public static final String TYPE_SUCCESS = "success";
    public static final String TYPE_ERROR = "error";
    public static final String TYPE_WARNING = "warning";
    public static final String TYPE_INFO = "info";

    /**
     * Matched in applyPositionClasses; an unknown string falls to top-right, while null cannot be
     * switched on and throws NullPointerException.
     */
    public static final String POSITION_TOP_RIGHT = "top-right";
    public static final String POSITION_TOP_LEFT = "top-left";
    public static final String POSITION_BOTTOM_RIGHT = "bottom-right";
    public static final String POSITION_BOTTOM_LEFT = "bottom-left";
    public static final String POSITION_TOP_CENTER = "top-center";
    public static final String POSITION_BOTTOM_CENTER = "bottom-center";

    /**
     * Stays null unless set, and is passed to the paragraph's setText as is.
     */
    private String message;
    private String toastType = TYPE_INFO;
    private String position = POSITION_TOP_RIGHT;
    private boolean dismissible = true;
    /**
     * Returned by getAutoDismissMs; the duration attribute on the element follows it only through
     * setAutoDismissMs.
     */
    private int autoDismissMs = 5000;
    private String actionLabel;
    private String actionHref;

    public TwToast() {
        super("div", "Toast");
        // The position field already holds its default here, so a new toast carries top-right
        // classes before any setter runs.
        applyPositionClasses();
    }

    public TwToast(String message) {
        // this() runs first, so the root classes exist before the message is stored.
        this();
        this.message = message;
    }

    public TwToast setMessage(String message) {
        this.message = message;
        return self();
    }

    public String getMessage() {
        return message;
    }

    public TwToast setType(String type) {
        this.toastType = type;
        return self();
    }

    public String getType() {
        return toastType;
    }

    @Override
    public TwToast setPosition(String position) {
        this.position = position;
        // The root classes change at once, unlike the content fields, which are read only at
        // initialize.
        applyPositionClasses();
        return self();
    }

    public String getPosition() {
        return position;
    }

    public TwToast setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return self();
    }

    public boolean isDismissible() {
        return dismissible;
    }

    public TwToast setAutoDismissMs(int ms) {
        // A value of zero or less is kept in the field and removes the attribute.
        this.autoDismissMs = ms;
        // Store as data attribute for JS
        if (ms > 0) {
            // For example, setAutoDismissMs(3000) writes data-tw-toast-duration="3000", while 0 or
            // -1 removes the attribute.
            addAttribute("data-tw-toast-duration", String.valueOf(ms));
        } else {
            removeAttribute("data-tw-toast-duration");
        }
        return self();
    }

    public int getAutoDismissMs() {
        return autoDismissMs;
    }

    /**
     * A null label means no link is built even when an href is given; a null href with a label
     * falls back to "#".
     */
    public TwToast setAction(String label, String href) {
        this.actionLabel = label;
        this.actionHref = href;
        return self();
    }

    @Override
    protected void initialize() {
        super.initialize();
        ensureId();
        // Reads message, type, action and dismissible as they stand now, so setter calls on those
        // fields after this point leave the built children unchanged.
        buildToastContent();
    }

    private void applyPositionClasses() {
        // The fixed and z-50 classes are added on every call, ahead of the position-specific ones.
        addClass("fixed z-50 pointer-events-auto");

        // Remove classes of a previously applied position
        removeClass("top-4");
        removeClass("bottom-4");
        removeClass("left-4");
        removeClass("right-4");
        removeClass("left-1/2");
        removeClass("-translate-x-1/2");

        // Example: moving from top-center to bottom-left first strips top-4, left-1/2 and
        // -translate-x-1/2 above, then adds bottom-4 left-4, so no centring classes linger.
        switch (position) {
            case POSITION_TOP_LEFT:
                addClass("top-4 left-4");
                break;
            case POSITION_BOTTOM_RIGHT:
                addClass("bottom-4 right-4");
                break;
            case POSITION_BOTTOM_LEFT:
                addClass("bottom-4 left-4");
                break;
            case POSITION_TOP_CENTER:
                // left-1/2 puts the left edge at the middle, and -translate-x-1/2 shifts the toast
                // back by half its own width to centre it.
                addClass("top-4 left-1/2 -translate-x-1/2");
                break;
            case POSITION_BOTTOM_CENTER:
                addClass("bottom-4 left-1/2 -translate-x-1/2");
                break;
            case POSITION_TOP_RIGHT:
            default:
                addClass("top-4 right-4");
                break;
        }
    }

    private void buildToastContent() {
        Div container = new Div();
        String typeClasses = getTypeClasses();
        // Colour classes go on this inner container rather than the root, so the root keeps only
        // positioning classes.
        container.addClass("flex items-center w-full max-w-sm p-4 rounded-lg shadow-lg " + typeClasses);
        container.setRole("alert");

        // Icon
        Div iconWrapper = new Div();
        iconWrapper.addClass("flex-shrink-0");
        iconWrapper.addElement(createIcon());
        container.addElement(iconWrapper);

        // Content
        Div messageWrapper = new Div();
        messageWrapper.addClass("ml-3 flex-1");

        Paragraph messageEl = new Paragraph();
        messageEl.addClass("text-sm font-medium");
        messageEl.setText(message);
        messageWrapper.addElement(messageEl);

        if (actionLabel != null) {
            Anchor action = new Anchor();
            // A label with no href still yields a link, pointing at "#".
            action.setHref(actionHref != null ? actionHref : "#");
            action.addClass("text-sm font-medium underline hover:no-underline mt-1 block");
            action.setText(actionLabel);
            messageWrapper.addElement(action);
        }

        container.addElement(messageWrapper);

        // Dismiss button
        if (dismissible) {
            Button dismissBtn = new Button();
            // Without type="button" an HTML button defaults to submit and would submit an
            // enclosing form when clicked.
            dismissBtn.addAttribute("type", "button");
            dismissBtn.addClass("ml-4 flex-shrink-0 inline-flex text-current opacity-70 hover:opacity-100");
            // Marker for client-side code to find the close control; this class adds no handler.
            dismissBtn.addAttribute("data-tw-toast-dismiss", "true");

            Svg svg = new Svg();
            svg.addClass("h-5 w-5");
            svg.addAttribute("fill", "currentColor");
            svg.addAttribute("viewBox", "0 0 20 20");

            SvgPath path = new SvgPath();
            path.addAttribute("fill-rule", "evenodd");
            path.addAttribute("d",
                    "M4.293 4.293a1 1 0 011.414 0L10 8.586l4.293-4.293a1 1 0 111.414 1.414L11.414 10l4.293 4.293a1 1 0 01-1.414 1.414L10 11.414l-4.293 4.293a1 1 0 01-1.414-1.414L8.586 10 4.293 5.707a1 1 0 010-1.414z");
            path.addAttribute("clip-rule", "evenodd");

            svg.addElement(path);
            dismissBtn.addElement(svg);
            container.addElement(dismissBtn);
        }

        addElement(container);
    }

    /**
     * A null toastType throws NullPointerException here, since a switch on a null String does.
     */
    private String getTypeClasses() {
        switch (toastType) {
            case TYPE_SUCCESS:
                return "bg-green-50 text-green-800";
            case TYPE_ERROR:
                return "bg-red-50 text-red-800";
            case TYPE_WARNING:
                return "bg-yellow-50 text-yellow-800";
            case TYPE_INFO:
            default:
                return "bg-blue-50 text-blue-800";
        }
    }

    private Svg createIcon() {
        Svg svg = new Svg();
        svg.addClass("h-5 w-5");
        svg.addAttribute("fill", "currentColor");
        svg.addAttribute("viewBox", "0 0 20 20");

        SvgPath path = new SvgPath();
        path.addAttribute("fill-rule", "evenodd");
        path.addAttribute("clip-rule", "evenodd");

        // Uses the same cases and fallback as getTypeClasses, so the colour scheme and the icon
        // always come from the same type.
        switch (toastType) {
            case TYPE_SUCCESS:
                path.addAttribute("d",
                        "M10 18a8 8 0 100-16 8 8 0 000 16zm3.707-9.293a1 1 0 00-1.414-1.414L9 10.586 7.707 9.293a1 1 0 00-1.414 1.414l2 2a1 1 0 001.414 0l4-4z");
                break;
            case TYPE_ERROR:
                path.addAttribute("d",
                        "M10 18a8 8 0 100-16 8 8 0 000 16zM8.707 7.293a1 1 0 00-1.414 1.414L8.586 10l-1.293 1.293a1 1 0 101.414 1.414L10 11.414l1.293 1.293a1 1 0 001.414-1.414L11.414 10l1.293-1.293a1 1 0 00-1.414-1.414L10 8.586 8.707 7.293z");
                break;
            case TYPE_WARNING:
                path.addAttribute("d",
                        "M8.257 3.099c.765-1.36 2.722-1.36 3.486 0l5.58 9.92c.75 1.334-.213 2.98-1.742 2.98H4.42c-1.53 0-2.493-1.646-1.743-2.98l5.58-9.92zM11 13a1 1 0 11-2 0 1 1 0 012 0zm-1-8a1 1 0 00-1 1v3a1 1 0 002 0V6a1 1 0 00-1-1z");
                break;
            case TYPE_INFO:
            default:
                path.addAttribute("d",
                        "M18 10a8 8 0 11-16 0 8 8 0 0116 0zm-7-4a1 1 0 11-2 0 1 1 0 012 0zM9 9a1 1 0 000 2v3a1 1 0 001 1h1a1 1 0 100-2v-3a1 1 0 00-1-1H9z");
                break;
        }

        svg.addElement(path);
        return svg;
    }
}
