package com.bellatia.tailwind.display;

import com.bellatia.html.elements.Image;
import com.bellatia.html.elements.Span;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * A user avatar component with various styling options.
 *
 * <p><b>Output HTML:</b></p>
 * <pre>
 * &lt;div class="Avatar relative inline-block"&gt;
 *   &lt;!-- Image avatar --&gt;
 *   &lt;img src="..." alt="..." class="h-10 w-10 rounded-full object-cover"&gt;
 *
 *   &lt;!-- Or initials avatar --&gt;
 *   &lt;span class="h-10 w-10 rounded-full inline-flex items-center justify-center bg-gray-500 text-white font-medium"&gt;JD&lt;/span&gt;
 *
 *   &lt;!-- Status indicator --&gt;
 *   &lt;span class="absolute block rounded-full ring-2 ring-white bg-green-400 h-3 w-3 bottom-0 right-0"&gt;&lt;/span&gt;
 * &lt;/div&gt;
 * </pre>
 *
 * <h3>Usage Examples:</h3>
 * <pre>
 * // Avatar from image URL
 * TwAvatar avatar = new TwAvatar("https://example.com/user.jpg")
 *     .setAlt("User")
 *     .setSize(TwAvatar.SIZE_MD)
 *     .setShape(TwAvatar.SHAPE_CIRCLE);
 *
 * // Avatar with initials (when no image available)
 * TwAvatar initialsAvatar = new TwAvatar()
 *     .setInitials("JD")
 *     .setBgColor("blue");
 *
 * // Different sizes
 * TwAvatar smallAvatar = new TwAvatar().setSize(TwAvatar.SIZE_SM);
 * TwAvatar largeAvatar = new TwAvatar().setSize(TwAvatar.SIZE_LG);
 *
 * // Different shapes
 * TwAvatar square = new TwAvatar().setShape(TwAvatar.SHAPE_SQUARE);
 * TwAvatar rounded = new TwAvatar().setShape(TwAvatar.SHAPE_ROUNDED);
 *
 * // With status indicator
 * TwAvatar withStatus = new TwAvatar("image.jpg")
 *     .setStatus(TwAvatar.STATUS_ONLINE);
 * </pre>
 *
 * @see TwList for list components
 */
public class TwAvatar extends TailwindComponent<TwAvatar> {

    // ==================== Constants ====================

    /**
     * Size options.
     */
    public static final String SIZE_XS = "xs";
    public static final String SIZE_SM = "sm";
    public static final String SIZE_MD = "md";
    public static final String SIZE_LG = "lg";
    public static final String SIZE_XL = "xl";
    public static final String SIZE_2XL = "2xl";

    /**
     * Shape options.
     */
    public static final String SHAPE_CIRCLE = "circle";
    public static final String SHAPE_ROUNDED = "rounded";
    public static final String SHAPE_SQUARE = "square";

    /**
     * Status options.
     */
    public static final String STATUS_ONLINE = "online";
    public static final String STATUS_OFFLINE = "offline";
    public static final String STATUS_AWAY = "away";
    public static final String STATUS_BUSY = "busy";

    // ==================== Fields ====================

    private String imageSrc;
    /**
     * Defaults to an empty string, so an image avatar gets an alt attribute unless setAlt(null) is
     * called.
     */
    private String alt = "";
    private String initials;
    private String size = SIZE_MD;
    private String shape = SHAPE_CIRCLE;
    private String status;
    /**
     * Interpolated into a class name as "bg-" + bgColor + "-500". For example "blue" gives
     * bg-blue-500. Any string is accepted unchecked.
     */
    private String bgColor = "gray";

    // ==================== Constructors ====================

    /**
     * Creates an empty avatar. Set image or initials to display content.
     */
    public TwAvatar() {
        super("div", "Avatar");
        // relative makes the root the positioning anchor for the absolutely placed status dot.
        addClass("relative inline-block");
    }

    /**
     * Creates an avatar with an image.
     *
     * @param imageSrc the image URL
     */
    public TwAvatar(String imageSrc) {
        // Delegates so the root classes are added before the image is stored.
        this();
        this.imageSrc = imageSrc;
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets the image source URL.
     *
     * @param imageSrc the image URL
     * @return this avatar for method chaining
     */
    public TwAvatar setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
        return self();
    }

    /**
     * Gets the image source URL.
     */
    public String getImageSrc() {
        return imageSrc;
    }

    /**
     * Sets the alt text for the image.
     *
     * @param alt the alt text
     * @return this avatar for method chaining
     */
    public TwAvatar setAlt(String alt) {
        this.alt = alt;
        return self();
    }

    /**
     * Gets the alt text.
     */
    public String getAlt() {
        return alt;
    }

    /**
     * Sets initials to display when no image is available.
     *
     * @param initials the initials
     * @return this avatar for method chaining
     */
    public TwAvatar setInitials(String initials) {
        this.initials = initials;
        return self();
    }

    /**
     * Gets the initials.
     */
    public String getInitials() {
        return initials;
    }

    /**
     * Sets the avatar size.
     *
     * @param size XS, SM, MD, LG, XL, or 2XL
     * @return this avatar for method chaining
     */
    public TwAvatar setSize(String size) {
        this.size = size;
        return self();
    }

    /**
     * Gets the avatar size.
     */
    public String getSize() {
        return size;
    }

    /**
     * Sets the avatar shape.
     *
     * @param shape CIRCLE, ROUNDED, or SQUARE
     * @return this avatar for method chaining
     */
    public TwAvatar setShape(String shape) {
        this.shape = shape;
        return self();
    }

    /**
     * Gets the avatar shape.
     */
    public String getShape() {
        return shape;
    }

    /**
     * Sets the status indicator.
     *
     * @param status ONLINE, OFFLINE, AWAY, or BUSY
     * @return this avatar for method chaining
     */
    public TwAvatar setStatus(String status) {
        this.status = status;
        return self();
    }

    /**
     * Gets the status.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Sets the background color for initials avatar.
     *
     * @param bgColor color name (e.g., "blue", "red", "green")
     * @return this avatar for method chaining
     */
    public TwAvatar setBgColor(String bgColor) {
        this.bgColor = bgColor;
        return self();
    }

    /**
     * Gets the background color.
     */
    public String getBgColor() {
        return bgColor;
    }

    // ==================== Rendering ====================

    @Override
    protected void initialize() {
        super.initialize();
        buildAvatarContent();
    }

    private void buildAvatarContent() {
        // Size and shape classes
        String sizeClass = getSizeClass();
        String shapeClass = getShapeClass();

        // Precedence is image, then initials, then placeholder. Only null counts as absent, so an
        // empty imageSrc still renders an img and empty initials still render a span.
        if (imageSrc != null) {
            // Image avatar
            Image img = new Image();
            img.setSrc(imageSrc);
            img.setAlt(alt);
            img.addClass(sizeClass + " " + shapeClass + " object-cover");
            addElement(img);
        } else if (initials != null) {
            // Initials avatar
            Span initialsSpan = new Span();
            // For example MD, circle and "blue" give "h-10 w-10 rounded-full inline-flex
            // items-center justify-center bg-blue-500 text-white font-medium".
            initialsSpan.addClass(sizeClass + " " + shapeClass +
                    " inline-flex items-center justify-center bg-" + bgColor + "-500 text-white font-medium");
            initialsSpan.setText(initials);
            addElement(initialsSpan);
        } else {
            // Default placeholder
            Span placeholder = new Span();
            placeholder.addClass(sizeClass + " " + shapeClass +
                    " inline-flex items-center justify-center bg-gray-300");

            Svg svg = new Svg();
            // The icon is half the box size, for example h-5 inside h-10 for MD, and is centred by
            // the span's flex classes.
            svg.addClass("text-gray-400 " + getIconSize());
            svg.addAttribute("fill", "currentColor");
            svg.addAttribute("viewBox", "0 0 20 20");
            SvgPath path = new SvgPath();
            path.addAttribute("fill-rule", "evenodd");
            path.addAttribute("d", "M10 9a3 3 0 100-6 3 3 0 000 6zm-7 9a7 7 0 1114 0H3z");
            path.addAttribute("clip-rule", "evenodd");
            svg.addElement(path);
            placeholder.addElement(svg);
            addElement(placeholder);
        }

        // Status indicator
        if (status != null) {
            Span statusDot = new Span();
            String statusColor = getStatusColor();
            String statusSize = getStatusSize();
            statusDot.addClass("absolute block rounded-full ring-2 ring-white " + statusColor + " " + statusSize);
            // On a circle the corner sits inside the bounding box, so the dot goes at 0. Rounded
            // and square shapes fill their corner, so the dot is pushed one step outside.
            if (SHAPE_CIRCLE.equals(shape)) {
                statusDot.addClass("bottom-0 right-0");
            } else {
                statusDot.addClass("-bottom-1 -right-1");
            }
            addElement(statusDot);
        }
    }

    private String getSizeClass() {
        // Unknown sizes fall back to MD. A null size throws NullPointerException in this switch
        // and in the other size switches.
        return switch (size) {
            case SIZE_XS -> "h-6 w-6";
            case SIZE_SM -> "h-8 w-8";
            case SIZE_LG -> "h-12 w-12";
            case SIZE_XL -> "h-16 w-16";
            case SIZE_2XL -> "h-20 w-20";
            default -> "h-10 w-10"; // MD
        };
    }

    private String getShapeClass() {
        // Unknown shapes render as a circle. The status dot placement, however, checks
        // SHAPE_CIRCLE exactly and uses the outside offset for them.
        return switch (shape) {
            case SHAPE_ROUNDED -> "rounded-lg";
            case SHAPE_SQUARE -> "rounded-none";
            default -> "rounded-full"; // CIRCLE
        };
    }

    private String getIconSize() {
        return switch (size) {
            case SIZE_XS -> "h-3 w-3";
            case SIZE_SM -> "h-4 w-4";
            case SIZE_LG -> "h-6 w-6";
            case SIZE_XL -> "h-8 w-8";
            case SIZE_2XL -> "h-10 w-10";
            default -> "h-5 w-5"; // MD
        };
    }

    private String getStatusColor() {
        return switch (status) {
            case STATUS_ONLINE -> "bg-green-400";
            case STATUS_AWAY -> "bg-yellow-400";
            case STATUS_BUSY -> "bg-red-400";
            case STATUS_OFFLINE -> "bg-gray-400";
            // Unknown status values get the same gray as offline.
            default -> "bg-gray-400";
        };
    }

    private String getStatusSize() {
        // Three buckets: XS and SM give 2, MD and unknown give 3, LG and above give 4.
        return switch (size) {
            case SIZE_XS, SIZE_SM -> "h-2 w-2";
            case SIZE_LG, SIZE_XL, SIZE_2XL -> "h-4 w-4";
            default -> "h-3 w-3";
        };
    }
}
