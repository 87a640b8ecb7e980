package com.bellatia.tailwind.alerts;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.Paragraph;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * TwAlert - Tailwind-styled alert/notification component.
 * 
 * <p>
 * TwAlert displays contextual feedback messages with support for different
 * types (success, error, warning, info), icons, and optional dismissal.
 * </p>
 * 
 * <p>
 * Usage examples:
 * </p>
 * 
 * <pre>
 * // Basic success alert
 * TwAlert alert = new TwAlert();
 * alert.setType(TwAlert.TYPE_SUCCESS);
 * alert.setMessage("Your changes have been saved successfully!");
 * 
 * // Error alert
 * TwAlert error = new TwAlert();
 * error.setType(TwAlert.TYPE_ERROR);
 * error.setMessage("Failed to process your request. Please try again.");
 * 
 * // Dismissible alert
 * TwAlert info = new TwAlert();
 * info.setType(TwAlert.TYPE_INFO);
 * info.setMessage("New features are available. Check out what's new!");
 * info.setDismissible(true);
 * 
 * // Alert with title and icon
 * TwAlert warning = new TwAlert();
 * warning.setType(TwAlert.TYPE_WARNING);
 * warning.setTitle("Warning");
 * warning.setMessage("Your session will expire in 5 minutes.");
 * warning.setIcon(createWarningIcon());
 * 
 * // Multi-line alert
 * TwAlert details = new TwAlert();
 * details.setType(TwAlert.TYPE_INFO);
 * details.setTitle("Important Notice");
 * details.setMessage("This is a longer message that can span multiple lines. "
 *         + "It provides detailed information to the user.");
 * </pre>
 */
public class TwAlert extends TailwindComponent<TwAlert> {

    /** Success alert type */
    public static final String TYPE_SUCCESS = "success";
    /** Error alert type */
    public static final String TYPE_ERROR = "error";
    /** Warning alert type */
    public static final String TYPE_WARNING = "warning";
    /** Info alert type */
    public static final String TYPE_INFO = "info";

    private String message;
    /**
     * Type strings other than the four TYPE_ constants are accepted and render with the info
     * (blue) colours; see applyTypeClasses.
     */
    private String alertType = TYPE_INFO;
    private boolean dismissible = false;
    private Element icon;

    /**
     * Creates a new TwAlert
     */
    public TwAlert() {
        super("div", "Alert");
        applyBaseClasses();
        applyTypeClasses();
    }

    /**
     * Creates a new TwAlert with message
     * 
     * @param message the alert message
     */
    public TwAlert(String message) {
        super("div", "Alert");
        this.message = message;
        applyBaseClasses();
        applyTypeClasses();
    }

    /**
     * Creates a new TwAlert with message and type
     * 
     * @param message   the alert message
     * @param alertType the alert type (success, error, warning, info)
     */
    public TwAlert(String message, String alertType) {
        super("div", "Alert");
        this.message = message;
        // The type is assigned before applyTypeClasses, which switches on this field.
        this.alertType = alertType;
        applyBaseClasses();
        applyTypeClasses();
    }

    /**
     * Sets the alert message
     * 
     * @param message the message
     * @return this alert for chaining
     */
    public TwAlert setMessage(String message) {
        // Read only by buildAlertContent, which runs from initialize.
        this.message = message;
        return self();
    }

    /**
     * Gets the alert message
     * 
     * @return the message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Sets the alert type
     * 
     * @param alertType the type (success, error, warning, info)
     * @return this alert for chaining
     */
    public TwAlert setType(String alertType) {
        // The colour classes are swapped at once. Message, icon and dismissible, by contrast, are
        // only read when initialize builds the content.
        this.alertType = alertType;
        applyTypeClasses();
        return self();
    }

    /**
     * Gets the alert type
     * 
     * @return the alert type
     */
    public String getType() {
        return this.alertType;
    }

    /**
     * Makes the alert dismissible with a close button
     * 
     * @param dismissible true to show close button
     * @return this alert for chaining
     */
    public TwAlert setDismissible(boolean dismissible) {
        // Read only by buildAlertContent, which runs from initialize.
        this.dismissible = dismissible;
        return self();
    }

    /**
     * Checks if the alert is dismissible
     * 
     * @return true if dismissible
     */
    public boolean isDismissible() {
        return this.dismissible;
    }

    /**
     * Sets a custom icon element
     * 
     * @param icon the icon element to display
     * @return this alert for chaining
     */
    public TwAlert setIcon(Element icon) {
        // Read only by buildAlertContent, which runs from initialize.
        this.icon = icon;
        return self();
    }

    /**
     * Gets the icon element
     * 
     * @return the icon element
     */
    public Element getIcon() {
        return this.icon;
    }

    @Override
    protected void initialize() {
        super.initialize();

        // The id is ensured before buildAlertContent adds the dismiss button, so every dismissible
        // alert carries an id.
        if (dismissible) {
            this.ensureId();
        }

        buildAlertContent();
    }

    private void applyBaseClasses() {
        addClass("p-4 rounded-lg flex items-start");
    }

    /**
     * Replaces the colour classes for the current type. Clearing the bg-, text- and border-
     * prefixes first means repeated setType calls leave a single colour set. A null alertType
     * throws NullPointerException from the switch on a String.
     */
    private void applyTypeClasses() {
        // Remove existing type classes
        removeClassesWithPrefix("bg-");
        removeClassesWithPrefix("text-");
        removeClassesWithPrefix("border-");

        switch (alertType) {
            case TYPE_SUCCESS:
                addClass("bg-green-50 text-green-800 border border-green-200");
                break;
            case TYPE_ERROR:
                addClass("bg-red-50 text-red-800 border border-red-200");
                break;
            case TYPE_WARNING:
                addClass("bg-yellow-50 text-yellow-800 border border-yellow-200");
                break;
            case TYPE_INFO:
            // Unknown type strings share the info styling.
            default:
                addClass("bg-blue-50 text-blue-800 border border-blue-200");
                break;
        }
    }

    private void buildAlertContent() {
        // Add icon if provided
        if (this.icon != null) {
            // flex-shrink-0 keeps the icon at its own width beside the flex-1 content, and mr-3
            // spaces it from the text.
            Div iconWrapper = new Div();
            iconWrapper.addClass("flex-shrink-0 mr-3");
            iconWrapper.addElement(this.icon);
            addElement(iconWrapper);
        }

        // Content area
        Div content = new Div();
        content.addClass("flex-1");

        // Add title if provided
        String title = getAttribute("title");
        if (title != null && !title.isEmpty()) {
            H3 titleEl = new H3();
            titleEl.addClass("font-medium mb-1");
            titleEl.setText(title);
            content.addElement(titleEl);
        }

        // Add message
        if (this.message != null && !this.message.isEmpty()) {
            Paragraph messageEl = new Paragraph();
            messageEl.addClass("text-sm");
            messageEl.setText(this.message);
            content.addElement(messageEl);
        }

        addElement(content);

        // Add dismiss button if dismissible
        if (this.dismissible) {
            Button dismissBtn = new Button();
            // Set explicitly because a button inside a form defaults to type submit.
            dismissBtn.addAttribute("type", "button");
            dismissBtn.addClass(
                    "flex-shrink-0 ml-3 inline-flex text-current opacity-50 hover:opacity-100 focus:outline-none");
            dismissBtn.addAttribute("data-tw-dismiss", "true");
            // The button holds only an icon, so this label gives it an accessible name.
            dismissBtn.addAttribute("aria-label", "Dismiss");

            // Add X icon
            Svg svg = new Svg();
            svg.addClass("h-5 w-5");
            svg.addAttribute("xmlns", "http://www.w3.org/2000/svg");
            svg.addAttribute("viewBox", "0 0 20 20");
            // currentColor ties the fill to the button's text colour. h-5 w-5 scales the 20 by 20
            // viewBox to 1.25rem.
            svg.addAttribute("fill", "currentColor");

            SvgPath path = new SvgPath();
            path.addAttribute("fill-rule", "evenodd");
            path.addAttribute("d",
                    "M4.293 4.293a1 1 0 011.414 0L10 8.586l4.293-4.293a1 1 0 111.414 1.414L11.414 10l4.293 4.293a1 1 0 01-1.414 1.414L10 11.414l-4.293 4.293a1 1 0 01-1.414-1.414L8.586 10 4.293 5.707a1 1 0 010-1.414z");
            path.addAttribute("clip-rule", "evenodd");

            svg.addElement(path);
            dismissBtn.addElement(svg);

            addElement(dismissBtn);
        }
    }

}
