package com.bellatia.tailwind.cards;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.Image;
import com.bellatia.html.elements.Paragraph;
import com.bellatia.tailwind.TailwindComponent;

/**
 * A flexible card container component.
 *
 * <p><b>Output HTML:</b></p>
 * <pre>
 * &lt;div class="Card bg-white rounded-lg overflow-hidden shadow-md"&gt;
 *   &lt;img src="..." alt="..." class="w-full h-48 object-cover"&gt;  &lt;!-- if image --&gt;
 *   &lt;div class="px-6 py-4"&gt;
 *     &lt;h3 class="font-bold text-xl mb-2 text-gray-800"&gt;Title&lt;/h3&gt;
 *     &lt;p class="text-gray-600 text-base"&gt;Body text&lt;/p&gt;
 *   &lt;/div&gt;
 *   &lt;div class="px-6 py-4 border-t border-gray-200 bg-gray-50"&gt;Footer content&lt;/div&gt;   &lt;!-- if footer --&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * <h3>Usage Examples:</h3>
 * <pre>
 * // Simple card with title and body
 * TwCard card = new TwCard("Product Name")
 *     .setBody("Product description goes here...");
 *
 * // Card with image
 * TwCard imageCard = new TwCard("Featured Product")
 *     .setImageUrl("https://example.com/product.jpg")
 *     .setBody("Amazing product description");
 *
 * // Card with footer content
 * TwCard actionCard = new TwCard("Confirm Action")
 *     .setBody("Are you sure?")
 *     .setFooterContent(new Button("Confirm"));
 *
 * // Hoverable border card
 * TwCard interactiveCard = new TwCard("Click Me")
 *     .setBordered(true)
 *     .setHoverable(true);
 * </pre>
 */
public class TwCard extends TailwindComponent<TwCard> {

    // ==================== Constants ====================

    /**
     * Shadow elevation levels for the card.
     */
    public static final String SHADOW_NONE = "none";
    public static final String SHADOW_SM = "sm";
    public static final String SHADOW_MD = "md";
    public static final String SHADOW_LG = "lg";
    public static final String SHADOW_XL = "xl";

    // ==================== Fields ====================

    private String title;
    private String subtitle;
    private String bodyText;
    private String imageUrl;
    private String imageAlt;
    /**
     * Default elevation. The constructors apply it through applyBaseClasses, so a new card already
     * carries shadow-md.
     */
    private String shadow = SHADOW_MD;
    private boolean bordered = false;
    private boolean hoverable = false;
    private Element headerContent;
    private Element bodyContent;
    private Element footerContent;

    // ==================== Constructors ====================

    /**
     * Creates an empty card.
     */
    public TwCard() {
        // Every constructor calls applyBaseClasses, so the base and shadow classes exist before
        // any setter runs. setShadow then swaps the shadow class instead of adding a second one.
        super("div", "Card");
        applyBaseClasses();
    }

    /**
     * Creates a card with the given title.
     *
     * @param title the card title
     */
    public TwCard(String title) {
        super("div", "Card");
        this.title = title;
        applyBaseClasses();
    }

    /**
     * Creates a card with the given title and body text.
     *
     * @param title    the card title
     * @param bodyText the card body text
     */
    public TwCard(String title, String bodyText) {
        super("div", "Card");
        this.title = title;
        this.bodyText = bodyText;
        applyBaseClasses();
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets the card title.
     *
     * @param title the title text
     */
    public void setCardTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the card title.
     *
     * @return the title, or null if not set
     */
    public String getCardTitle() {
        return title;
    }

    /**
     * Sets the card subtitle.
     *
     * @param subtitle the subtitle text
     * @return this component for method chaining
     */
    public TwCard setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return self();
    }

    /**
     * Gets the card subtitle.
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Sets the card body text.
     *
     * @param bodyText the body text
     * @return this component for method chaining
     */
    public TwCard setBody(String bodyText) {
        this.bodyText = bodyText;
        return self();
    }

    /**
     * Gets the card body text.
     */
    public String getBody() {
        return bodyText;
    }

    /**
     * Sets the card image URL.
     *
     * @param imageUrl the image URL
     * @return this component for method chaining
     */
    public TwCard setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return self();
    }

    /**
     * Gets the card image URL.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Sets the card image alt text.
     *
     * @param imageAlt the alt text
     * @return this component for method chaining
     */
    public TwCard setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
        return self();
    }

    /**
     * Gets the card image alt text.
     */
    public String getImageAlt() {
        return imageAlt;
    }

    /**
     * Sets the shadow elevation.
     *
     * @param shadow NONE, SM, MD, LG, or XL
     * @return this component for method chaining
     */
    public TwCard setShadow(String shadow) {
        this.shadow = shadow;
        // Shadow, border and hover are applied as classes at once. Title, subtitle, body, image,
        // header and footer are only read by buildCardContent, so those take effect when
        // initialize runs.
        applyShadowClasses();
        return self();
    }

    /**
     * Gets the shadow elevation.
     */
    public String getShadow() {
        return shadow;
    }

    /**
     * Adds a border around the card.
     *
     * @param bordered true to add border
     * @return this component for method chaining
     */
    public TwCard setBordered(boolean bordered) {
        this.bordered = bordered;
        if (bordered) {
            // One space-separated string adds two classes. The else branch below removes each of
            // them by name.
            addClass("border border-gray-200");
        } else {
            removeClass("border");
            removeClass("border-gray-200");
        }
        return self();
    }

    /**
     * Gets whether the card has a border.
     */
    public boolean isBordered() {
        return bordered;
    }

    /**
     * Adds hover effects to the card.
     *
     * @param hoverable true to enable hover effects
     * @return this component for method chaining
     */
    public TwCard setHoverable(boolean hoverable) {
        this.hoverable = hoverable;
        if (hoverable) {
            // hover:shadow-lg only applies while hovered, so it works on top of whatever setShadow
            // chose.
            addClass("hover:shadow-lg transition-shadow duration-300 cursor-pointer");
        } else {
            removeClass("hover:shadow-lg");
            removeClass("transition-shadow");
            removeClass("duration-300");
            removeClass("cursor-pointer");
        }
        return self();
    }

    /**
     * Gets whether the card is hoverable.
     */
    public boolean isHoverable() {
        return hoverable;
    }

    /**
     * Sets custom header content, shown in a section above the body.
     *
     * @param content the header element
     * @return this component for method chaining
     */
    public TwCard setHeaderContent(Element content) {
        this.headerContent = content;
        return self();
    }

    /**
     * Gets the custom header content.
     */
    public Element getHeaderContent() {
        return headerContent;
    }

    /**
     * Sets custom body content (replaces body text).
     *
     * @param content the body element
     * @return this component for method chaining
     */
    public TwCard setBodyContent(Element content) {
        this.bodyContent = content;
        return self();
    }

    /**
     * Gets the custom body content.
     */
    public Element getBodyContent() {
        return bodyContent;
    }

    /**
     * Sets custom footer content.
     *
     * @param content the footer element
     * @return this component for method chaining
     */
    public TwCard setFooterContent(Element content) {
        this.footerContent = content;
        return self();
    }

    /**
     * Gets the custom footer content.
     */
    public Element getFooterContent() {
        return footerContent;
    }

    // ==================== Rendering ====================

    @Override
    protected void initialize() {
        super.initialize();
        buildCardContent();
    }

    private void applyBaseClasses() {
        addClass("bg-white rounded-lg overflow-hidden");
        applyShadowClasses();
    }

    /**
     * Removes every shadow class this method can add, plus plain "shadow", before adding one.
     * Repeated setShadow calls therefore leave at most one shadow class.
     */
    private void applyShadowClasses() {
        // Remove existing shadow classes
        removeClass("shadow-none");
        removeClass("shadow-sm");
        removeClass("shadow");
        removeClass("shadow-md");
        removeClass("shadow-lg");
        removeClass("shadow-xl");

        // Add new shadow class
        switch (shadow) {
            // SHADOW_NONE adds nothing: no shadow-none class, just no shadow class at all.
            case SHADOW_NONE -> { /* no shadow */ }
            case SHADOW_SM -> addClass("shadow-sm");
            case SHADOW_MD -> addClass("shadow-md");
            case SHADOW_LG -> addClass("shadow-lg");
            case SHADOW_XL -> addClass("shadow-xl");
            // An unknown value renders as shadow-md, but getShadow still returns the value that
            // was passed in.
            default -> addClass("shadow-md");
        }
    }

    /**
     * Children are appended in visual order: image, header, body, footer. The image comes first so
     * the root's rounded-lg and overflow-hidden clip its top corners.
     */
    private void buildCardContent() {
        // Image section
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Image img = new Image();
            img.setSrc(imageUrl);
            // A missing alt text becomes alt="" rather than a null attribute.
            img.setAlt(imageAlt != null ? imageAlt : "");
            img.addClass("w-full h-48 object-cover");
            addElement(img);
        }

        // Header section
        if (headerContent != null) {
            Div header = new Div();
            // The header has a bottom border and the footer a top border, separating each from the
            // body.
            header.addClass("px-6 py-4 border-b border-gray-200");
            header.addElement(headerContent);
            addElement(header);
        }

        // Body section
        Div body = new Div();
        body.addClass("px-6 py-4");

        // Title
        if (title != null && !title.isEmpty()) {
            H3 titleEl = new H3();
            titleEl.addClass("font-bold text-xl mb-2 text-gray-800");
            titleEl.setText(title);
            body.addElement(titleEl);
        }

        // Subtitle
        if (subtitle != null && !subtitle.isEmpty()) {
            Paragraph subtitleEl = new Paragraph();
            subtitleEl.addClass("text-sm text-gray-500 mb-2");
            subtitleEl.setText(subtitle);
            body.addElement(subtitleEl);
        }

        // Body content or text
        if (bodyContent != null) {
            body.addElement(bodyContent);
        } else if (bodyText != null && !bodyText.isEmpty()) {
            Paragraph textEl = new Paragraph();
            textEl.addClass("text-gray-600 text-base");
            textEl.setText(bodyText);
            body.addElement(textEl);
        }

        addElement(body);

        // Footer section
        if (footerContent != null) {
            Div footer = new Div();
            footer.addClass("px-6 py-4 border-t border-gray-200 bg-gray-50");
            footer.addElement(footerContent);
            addElement(footer);
        }
    }
}
