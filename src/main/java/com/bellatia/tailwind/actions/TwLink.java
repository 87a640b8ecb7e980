package com.bellatia.tailwind.actions;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * TwLink renders styled hyperlink components with Tailwind styles.
 *
 * <p>TwLink supports text-only and icon variants, external link behavior, and
 * size/variant classes for different contexts, with fluent setters and
 * typed icon placement.</p>
 *
 * <p>Example:</p>
 * <pre>
 * TwLink link = new TwLink("Visit Site", "https://example.com")
 *     .setVariant(VARIANT_SECONDARY)
 *     .setSize(SIZE_SMALL)
 *     .setExternal(true);
 * </pre>
 */
public class TwLink extends TailwindComponent<TwLink> {

	// Variant constants
	public static final String VARIANT_PRIMARY = "primary";
	public static final String VARIANT_SECONDARY = "secondary";
	public static final String VARIANT_SUBTLE = "subtle";
	public static final String VARIANT_DANGER = "danger";

	// Size constants
	public static final String SIZE_SMALL = "small";
	public static final String SIZE_MEDIUM = "medium";
	public static final String SIZE_LARGE = "large";

	private String text;
	/**
	 * Used when no href is given, including by the text-only constructor.
	 */
	private String href = "#";
	private String variant = VARIANT_PRIMARY;
	private String size = SIZE_MEDIUM;
	private boolean underline = true;
	private boolean external = false;
	private Element iconBefore;
	private Element iconAfter;

	/**
	 * Default constructor. Creates an anchor element with no text.
	 */
	public TwLink() {
		super("a", "Link");
	}

	/**
	 * Creates a link with the given text and default "#" href.
	 *
	 * @param text the link text to display
	 */
	public TwLink(String text) {
		// Delegates so every constructor gets the "a" tag and the "Link" component type.
		this();
		this.text = text;
	}

	/**
	 * Creates a link with the given text and href.
	 *
	 * @param text the link text to display
	 * @param href the URL for the link
	 */
	public TwLink(String text, String href) {
		this();
		this.text = text;
		this.href = href;
	}

	/**
	 * Sets the link text.
	 *
	 * @param text the text to display
	 * @return this link for method chaining
	 */
	public TwLink setLinkText(String text) {
		this.text = text;
		return self();
	}

	/**
	 * Returns the link text.
	 *
	 * @return the text shown by the link
	 */
	public String getLinkText() {
		return text;
	}

	/**
	 * Sets the href URL.
	 *
	 * @param href the URL for the link
	 * @return this link for method chaining
	 */
	public TwLink setHref(String href) {
		this.href = href;
		return self();
	}

	/**
	 * Returns the href URL.
	 *
	 * @return the link href
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Sets the link variant (primary, secondary, subtle, danger).
	 *
	 * @param variant the variant constant
	 * @return this link for method chaining
	 */
	public TwLink setVariant(String variant) {
		this.variant = variant;
		return self();
	}

	/**
	 * Returns the current variant.
	 *
	 * @return the variant constant
	 */
	public String getVariant() {
		return variant;
	}

	/**
	 * Sets the size (small, medium, large).
	 *
	 * @param size the size constant
	 * @return this link for method chaining
	 */
	public TwLink setSize(String size) {
		this.size = size;
		return self();
	}

	/**
	 * Returns the current size.
	 *
	 * @return the size constant
	 */
	public String getSize() {
		return size;
	}

	/**
	 * Sets whether the link has underline styling.
	 *
	 * @param underline true to add underline classes
	 * @return this link for method chaining
	 */
	public TwLink setUnderline(boolean underline) {
		this.underline = underline;
		return self();
	}

	/**
	 * Returns whether the link is styled with an underline.
	 *
	 * @return true if underline enabled
	 */
	public boolean isUnderline() {
		return underline;
	}

	/**
	 * Sets whether the link opens in a new window (external).
	 *
	 * @param external true to mark as external
	 * @return this link for method chaining
	 */
	public TwLink setExternal(boolean external) {
		this.external = external;
		return self();
	}

	/**
	 * Returns whether the link is marked as external.
	 *
	 * @return true if the link is external
	 */
	public boolean isExternal() {
		return external;
	}

	/**
	 * Sets an icon to display before the text.
	 *
	 * @param icon the icon element
	 * @return this link for method chaining
	 */
	public TwLink setIconBefore(Element icon) {
		this.iconBefore = icon;
		return self();
	}

	/**
	 * Returns the icon placed before the text.
	 *
	 * @return the icon element or null
	 */
	public Element getIconBefore() {
		return iconBefore;
	}

	/**
	 * Sets an icon to display after the text.
	 *
	 * @param icon the icon element
	 * @return this link for method chaining
	 */
	public TwLink setIconAfter(Element icon) {
		this.iconAfter = icon;
		return self();
	}

	/**
	 * Returns the icon placed after the text.
	 *
	 * @return the icon element or null
	 */
	public Element getIconAfter() {
		return iconAfter;
	}

	/**
	 * Builds the link content and applies styling.
	 */
	@Override
	protected void initialize() {
		super.initialize();

		// With a disabled attribute present, no href is written, so the anchor does not navigate.
		if (getAttribute("disabled") == null) {
			// Set href
			addAttribute("href", href);
		}

		// Handle external links
		if (external) {
			// "noopener noreferrer" keeps the new tab from reaching window.opener and from sending
			// a Referer header.
			addAttribute("target", "_blank");
			addAttribute("rel", "noopener noreferrer");
		}

		// Apply link classes
		applyLinkClasses();

		// Build link content
		buildLinkContent();
	}

	/**
	 * Applies Tailwind classes based on variant, size, and options.
	 * Uses blue color scheme as base (primary).
	 */
	private void applyLinkClasses() {
		StringBuilder classes = new StringBuilder();
		classes.append("inline-flex items-center transition-colors");

		// Size classes
		switch (size) {
		// Switching on a null size throws NullPointerException. Unknown values fall through to
		// medium.
		case SIZE_SMALL:
			classes.append(" text-sm");
			break;
		case SIZE_LARGE:
			classes.append(" text-lg");
			break;
		default: // medium
			classes.append(" text-base");
			break;
		}

		// Variant colors with hover states
		switch (variant) {
		// Switching on a null variant throws NullPointerException. Unknown values fall through to
		// primary.
		case VARIANT_SECONDARY:
			classes.append(" text-gray-600 hover:text-gray-800");
			break;
		case VARIANT_SUBTLE:
			classes.append(" text-gray-500 hover:text-gray-700");
			break;
		case VARIANT_DANGER:
			classes.append(" text-red-600 hover:text-red-800");
			break;
		default: // primary
			classes.append(" text-blue-600 hover:text-blue-800");
			break;
		}

		// Underline
		if (underline) {
			// The underline appears only on hover.
			classes.append(" hover:underline");
		}

		// Disabled state
		if (getAttribute("disabled") != null) {
			// pointer-events-none blocks clicks, alongside the missing href set in initialize.
			classes.append(" opacity-50 cursor-not-allowed pointer-events-none");
		} else {
			classes.append(" cursor-pointer");
		}

		// Appended to any classes the caller already set.
		addClass(classes.toString());
	}

	/**
	 * Builds the link content with optional icons and text.
	 */
	private void buildLinkContent() {
		// Add icon before if present
		if (iconBefore != null) {
			// The icon's existing classes are kept, with spacing and size appended. For example, a
			// small link with icon class "foo" gives "foo mr-1 h-3 w-3".
			iconBefore.addAttribute("class",
					   (iconBefore.getAttribute("class") != null ? iconBefore.getAttribute("class") + " " : "") +
					   "mr-1 " + getIconSize());
			addElement(iconBefore);
		}

		// Add text
		if (text != null) {
			// A null text adds no span, leaving an icon-only link.
			Span textSpan = new Span();
			textSpan.setText(text);
			addElement(textSpan);
		}

		// Add icon after if present
		if (iconAfter != null) {
			iconAfter.addAttribute("class",
						(iconAfter.getAttribute("class") != null ? iconAfter.getAttribute("class") + " " : "") +
						"ml-1 " + getIconSize());
			addElement(iconAfter);
		}

		// Add external icon if external and no custom icon
		if (external && iconAfter == null) {
			Svg svg = new Svg();
			svg.addClass("ml-1 " + getIconSize());
			svg.addAttribute("fill", "none");
			svg.addAttribute("viewBox", "0 0 24 24");
			svg.addAttribute("stroke", "currentColor");

			SvgPath path = new SvgPath();
			path.addAttribute("stroke-linecap", "round");
			path.addAttribute("stroke-linejoin", "round");
			path.addAttribute("stroke-width", "2");
			path.addAttribute("d", "M10 6H6a2 2 0 00-2 2v10a2 2 0 002 2h10a2 2 0 002-2v-4M14 4h6m0 0v6m0-6L10 14");
			svg.addElement(path);

			addElement(svg);
		}
	}

	/**
	 * Gets the appropriate icon size class based on link size.
	 *
	 * @return CSS classes for icon dimensions
	 */
	private String getIconSize() {
		// Icon size tracks text size: small h-3 w-3, large h-5 w-5, and anything else h-4 w-4.
		switch (size) {
		case SIZE_SMALL:
			return "h-3 w-3";
		case SIZE_LARGE:
			return "h-5 w-5";
		default: // medium
			return "h-4 w-4";
		}
	}
}
