package com.bellatia.tailwind.buttons;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

/**
 * TwButton - Tailwind-styled button component.
 * 
 * <p>
 * TwButton provides a fully-featured button with Tailwind CSS styling,
 * supporting multiple variants, sizes, states (disabled), and icon slots.
 * </p>
 * 
 * <p>
 * Usage examples:
 * </p>
 * 
 * <pre>
 * // Basic primary button
 * TwButton btn = new TwButton("Save");
 * 
 * // Different variants
 * TwButton primary = new TwButton("Primary").setVariant(TwButton.VARIANT_PRIMARY);
 * TwButton secondary = new TwButton("Secondary").setVariant(TwButton.VARIANT_SECONDARY);
 * TwButton outline = new TwButton("Outline").setVariant(TwButton.VARIANT_OUTLINE);
 * TwButton ghost = new TwButton("Ghost").setVariant(TwButton.VARIANT_GHOST);
 * TwButton link = new TwButton("Link").setVariant(TwButton.VARIANT_LINK);
 * 
 * // Different sizes
 * TwButton small = new TwButton("Small").setSize(TwButton.SIZE_SMALL);
 * TwButton large = new TwButton("Large").setSize(TwButton.SIZE_LARGE);
 * 
 * // Colors
 * TwButton green = new TwButton("Success").setColor(TwButton.COLOR_GREEN);
 * TwButton red = new TwButton("Danger").setColor(TwButton.COLOR_RED);
 * 
 * // With icons
 * TwButton withLeftIcon = new TwButton("Download")
 *         .setLeftIcon(createDownloadIcon());
 * TwButton withRightIcon = new TwButton("Next")
 *         .setRightIcon(createArrowIcon());
 * TwButton withBothIcons = new TwButton("Loading")
 *         .setLeftIcon(createSpinner())
 *         .setRightIcon(createChevron());
 * 
 * // Disabled state
 * TwButton disabled = new TwButton("Disabled")
 *         .setDisabled(true);
 * 
 * // Submit button
 * TwButton submit = new TwButton("Submit")
 *         .setButtonType("submit");
 * 
 * // Full width
 * TwButton wide = new TwButton("Full Width")
 *         .setFullWidth(true);
 * </pre>
 */
public class TwButton extends TailwindComponent<TwButton> {

    // ============================================================
    // CONSTANTS
    // ============================================================

    /** Primary variant - solid background, contrasting text */
    public static final String VARIANT_PRIMARY = "primary";
    /** Secondary variant - muted background */
    public static final String VARIANT_SECONDARY = "secondary";
    /** Outline variant - border only, transparent background */
    public static final String VARIANT_OUTLINE = "outline";
    /** Ghost variant - no background, minimal styling */
    public static final String VARIANT_GHOST = "ghost";
    /** Link variant - looks like an underlined link */
    public static final String VARIANT_LINK = "link";

    /** Blue color */
    public static final String COLOR_BLUE = "blue";
    /** Red color */
    public static final String COLOR_RED = "red";
    /** Green color */
    public static final String COLOR_GREEN = "green";
    /** Yellow color */
    public static final String COLOR_YELLOW = "yellow";
    /** Gray color */
    public static final String COLOR_GRAY = "gray";
    /** Indigo color */
    public static final String COLOR_INDIGO = "indigo";
    /** Small size */
    public static final String SIZE_SMALL = "small";
    /** Medium size (default) */
    public static final String SIZE_MEDIUM = "medium";
    /** Large size */
    public static final String SIZE_LARGE = "large";

    // ============================================================
    // FIELDS
    // ============================================================

    private String text;
    /**
     * Unknown variant and size strings fall back to primary and medium. Color is not checked
     * against the COLOR_ constants; it goes straight into the generated class names.
     */
    private String variant = VARIANT_PRIMARY;
    private String color = COLOR_BLUE;
    private String size = SIZE_MEDIUM;
    private boolean fullWidth = false;
    private Element leftIcon;
    private Element rightIcon;
    /**
     * Defaults to "button" because a button element otherwise defaults to submit and would submit
     * an enclosing form.
     */
    private String buttonType = "button";

    // ============================================================
    // CONSTRUCTORS
    // ============================================================

    /**
     * Creates a new TwButton with default styling (primary variant, blue color)
     */
    public TwButton() {
        super("button", "Button");
        // Every constructor sets this attribute; setButtonType overwrites it.
        addAttribute("type", buttonType);
        applyBaseClasses();
        applyVariantClasses();
        applySizeClasses();
    }

    /**
     * Creates a new TwButton with text
     * 
     * @param text the button text
     */
    public TwButton(String text) {
        super("button", "Button");
        this.text = text;
        addAttribute("type", buttonType);
        applyBaseClasses();
        applyVariantClasses();
        applySizeClasses();
    }

    /**
     * Creates a new TwButton with text and variant
     * 
     * @param text    the button text
     * @param variant the variant style
     */
    public TwButton(String text, String variant) {
        super("button", "Button");
        this.text = text;
        this.variant = variant;
        addAttribute("type", buttonType);
        applyBaseClasses();
        applyVariantClasses();
        applySizeClasses();
    }

    // ============================================================
    // PUBLIC API - TEXT
    // ============================================================

    /**
     * Sets the button text
     * 
     * @param text the button text
     */
    @Override
    public void setText(String text) {
        // The text is only stored here. The span is built from it in initialize, so the value does
        // not reach the element before then.
        this.text = text;
    }

    /**
     * Gets the button text
     * 
     * @return the button text
     */
    public String getText() {
        return this.text;
    }

    // ============================================================
    // PUBLIC API - VARIANT
    // ============================================================

    /**
     * Sets the button variant
     * 
     * @param variant the variant (use VARIANT_* constants)
     * @return this button for chaining
     */
    public TwButton setVariant(String variant) {
        // The variant classes are rebuilt at once; unknown values get primary styling.
        this.variant = variant;
        applyVariantClasses();
        return self();
    }

    /**
     * Gets the button variant
     * 
     * @return the variant
     */
    public String getVariant() {
        return this.variant;
    }

    // ============================================================
    // PUBLIC API - COLOR
    // ============================================================

    /**
     * Sets the button color
     * 
     * @param color the color (use COLOR_* constants)
     * @return this button for chaining
     */
    @Override
    public TwButton setColor(String color) {
        this.color = color;
        // The colour only appears inside the variant class names, so the whole variant set is
        // rebuilt.
        applyVariantClasses();
        return self();
    }

    /**
     * Gets the button color
     * 
     * @return the color
     */
    public String getColor() {
        return this.color;
    }

    // ============================================================
    // PUBLIC API - SIZE
    // ============================================================

    /**
     * Sets the button size
     * 
     * @param size the size (use SIZE_* constants)
     * @return this button for chaining
     */
    public TwButton setSize(String size) {
        // The size classes are swapped at once by exact name; see applySizeClasses.
        this.size = size;
        applySizeClasses();
        return self();
    }

    /**
     * Gets the button size
     * 
     * @return the size
     */
    public String getSize() {
        return this.size;
    }

    // ============================================================
    // PUBLIC API - STYLE OPTIONS
    // ============================================================

    /**
     * Makes the button full width
     * 
     * @param fullWidth true for full width
     * @return this button for chaining
     */
    public TwButton setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
        // None of the clearing steps in this class match w-full, so it survives variant and size
        // changes.
        if (fullWidth) {
            addClass("w-full");
        } else {
            removeClass("w-full");
        }
        return self();
    }

    /**
     * Checks if the button is full width
     * 
     * @return true if full width
     */
    public boolean isFullWidth() {
        return this.fullWidth;
    }

    // ============================================================
    // PUBLIC API - ICONS
    // ============================================================

    /**
     * Sets an icon on the left side of the button
     * 
     * @param icon the icon element
     * @return this button for chaining
     */
    public TwButton setLeftIcon(Element icon) {
        // Read only when initialize builds the content.
        this.leftIcon = icon;
        return self();
    }

    /**
     * Gets the left icon
     * 
     * @return the left icon element
     */
    public Element getLeftIcon() {
        return this.leftIcon;
    }

    /**
     * Sets an icon on the right side of the button
     * 
     * @param icon the icon element
     * @return this button for chaining
     */
    public TwButton setRightIcon(Element icon) {
        // Read only when initialize builds the content.
        this.rightIcon = icon;
        return self();
    }

    /**
     * Gets the right icon
     * 
     * @return the right icon element
     */
    public Element getRightIcon() {
        return this.rightIcon;
    }

    /**
     * Sets the button type attribute
     * 
     * @param buttonType the type (button, submit, reset)
     * @return this button for chaining
     */
    public TwButton setButtonType(String buttonType) {
        this.buttonType = buttonType;
        // Overwrites the type set in the constructor. The value is not checked against button,
        // submit or reset.
        addAttribute("type", buttonType);
        return self();
    }

    /**
     * Gets the button type
     * 
     * @return the button type
     */
    public String getButtonType() {
        return this.buttonType;
    }

    // ============================================================
    // LIFECYCLE
    // ============================================================

    @Override
    protected void initialize() {
        super.initialize();
        // Icons and text are added here, in order: left icon, text, right icon.
        buildButtonContent();
    }

    // ============================================================
    // DISABLED HANDLING
    // ============================================================

    protected void onDisabled() {
        // Sets the HTML disabled attribute and dims the button; onEnabled undoes both.
        addAttribute("disabled", "disabled");
        addClass("opacity-50 cursor-not-allowed");
    }

    protected void onEnabled() {
        addAttribute("disabled", null);
        removeClass("opacity-50");
        removeClass("cursor-not-allowed");
    }

    // ============================================================
    // STYLE APPLICATION
    // ============================================================

    private void applyBaseClasses() {
        addClass("inline-flex items-center justify-center font-medium rounded-md transition-colors focus:outline-none focus:ring-2 focus:ring-offset-2");
    }

    /**
     * Removes every class of all three size sets by exact name, then adds one set. The removal
     * list must name every class used in the switch. Example: medium to small removes px-4 py-2
     * text-sm and adds px-2.5 py-1.5 text-xs.
     */
    private void applySizeClasses() {
        removeClass("px-2.5");
        removeClass("py-1.5");
        removeClass("text-xs");
        removeClass("px-4");
        removeClass("py-2");
        removeClass("text-sm");
        removeClass("px-6");
        removeClass("py-3");
        removeClass("text-base");

        switch (size) {
            case SIZE_SMALL:
                addClass("px-2.5 py-1.5 text-xs");
                break;
            case SIZE_LARGE:
                addClass("px-6 py-3 text-base");
                break;
            case SIZE_MEDIUM:
            default:
                addClass("px-4 py-2 text-sm");
                break;
        }
    }

    /**
     * Builds class names by concatenating color with a shade. For example, color "red" with the
     * primary variant gives bg-red-600 text-white hover:bg-red-700 focus:ring-red-500.
     */
    private void applyVariantClasses() {
        removeClassesWithPrefix("bg-");
        removeClassesWithPrefix("text-");
        removeClassesWithPrefix("border");
        // The hover: and focus:ring- prefixes are cleared too, since every variant adds its own
        // hover and ring colours.
        removeClassesWithPrefix("hover:");
        removeClassesWithPrefix("focus:ring-");

        String colorShade500 = color + "-500";
        String colorShade600 = color + "-600";
        String colorShade700 = color + "-700";
        String colorShade50 = color + "-50";
        String colorShade100 = color + "-100";

        switch (variant) {
            case VARIANT_PRIMARY:
                addClass("bg-" + colorShade600 + " text-white hover:bg-" + colorShade700 + " focus:ring-" + colorShade500);
                break;
            case VARIANT_SECONDARY:
                // The hover shade 200 is built inline; for example, blue gives hover:bg-blue-200.
                addClass("bg-" + colorShade100 + " text-" + colorShade700 + " hover:bg-" + color + "-200 focus:ring-" + colorShade500);
                break;
            case VARIANT_OUTLINE:
                // border-2 and border-<color>-600 both start with "border", so the next variant
                // change clears them.
                addClass("border-2 border-" + colorShade600 + " text-" + colorShade600 + " bg-transparent hover:bg-" + colorShade50 + " focus:ring-" + colorShade500);
                break;
            case VARIANT_GHOST:
                addClass("text-" + colorShade600 + " bg-transparent hover:bg-" + colorShade50 + " focus:ring-" + colorShade500);
                break;
            case VARIANT_LINK:
                addClass("text-" + colorShade600 + " bg-transparent underline hover:text-" + colorShade700 + " focus:ring-" + colorShade500);
                break;
            // Unknown variant strings get primary styling.
            default:
                addClass("bg-" + colorShade600 + " text-white hover:bg-" + colorShade700 + " focus:ring-" + colorShade500);
                break;
        }
        // The clearing above also took the base focus ring and the size's text class: put them back.
        addClass("focus:ring-2 focus:ring-offset-2");
        applySizeClasses();
    }

    private void buildButtonContent() {
        // Add left icon if provided
        if (leftIcon != null) {
            // -ml-1 pulls the icon 0.25rem into the left padding, and mr-2 separates it from the
            // text. The classes are put before any the caller's own element already carries.
            String iconClass = leftIcon.getAttribute("class");
            leftIcon.addAttribute("class", "-ml-1 mr-2 h-5 w-5" + (iconClass == null ? "" : " " + iconClass));
            addElement(leftIcon);
        }

        // Add text if provided
        if (text != null && !text.isEmpty()) {
            Span textSpan = new Span();
            textSpan.setText(text);
            addElement(textSpan);
        }

        // Add right icon if provided
        if (rightIcon != null) {
            // Mirror of the left icon: ml-2 separates it from the text, and -mr-1 pulls it into
            // the right padding.
            String iconClass = rightIcon.getAttribute("class");
            rightIcon.addAttribute("class", "ml-2 -mr-1 h-5 w-5" + (iconClass == null ? "" : " " + iconClass));
            addElement(rightIcon);
        }
    }

}
