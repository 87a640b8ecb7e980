package com.bellatia.tailwind.feedback;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Button;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.H3;
import com.bellatia.html.elements.svg.Svg;
import com.bellatia.html.elements.svg.SvgPath;
import com.bellatia.tailwind.TailwindComponent;

/**
 * Modal/Dialog component.
 * Features backdrop, header, body, footer sections, and various sizes.
 *
 * Usage:
 * <pre>{@code
 * TwModal modal = new TwModal()
 *     .setModalTitle("Confirm Action")
 *     .setBody(bodyElement)
 *     .setFooter(actionButtons)
 *     .setSize(TwModal.SIZE_MEDIUM);
 * }</pre>
 */
public class TwModal extends TailwindComponent<TwModal> {

    public static final String SIZE_SMALL = "small";
    public static final String SIZE_MEDIUM = "medium";
    public static final String SIZE_LARGE = "large";
    public static final String SIZE_FULL = "full";

    private String title;
    private Element bodyContent;
    private Element footerContent;
    /**
     * Defaults to medium. getSizeClass also treats any unrecognised value as medium.
     */
    private String size = SIZE_MEDIUM;
    private boolean showCloseButton = true;
    private boolean closeOnBackdropClick = true;
    private boolean open = false;

    /**
     * Create an empty modal.
     */
    public TwModal() {
        super("div", "Modal");
        // Starts hidden. setOpen adds or removes only the "hidden" class.
        addClass("fixed inset-0 z-50 overflow-y-auto hidden");
        setRole("dialog");
        // Marks the dialog as modal for assistive technology, alongside the dialog role.
        addAttribute("aria-modal", "true");
    }

    /**
     * Create a modal with just a title.
     * @param title the modal title
     */
    public TwModal(String title) {
        this();
        this.title = title;
    }

    /**
     * Set the modal title.
     * @param title the title text
     * @return this for chaining
     */
    public TwModal setModalTitle(String title) {
        this.title = title;
        return self();
    }

    public String getModalTitle() {
        return title;
    }

    /**
     * Set the modal body content.
     * @param content the body element
     * @return this for chaining
     */
    public TwModal setBody(Element content) {
        this.bodyContent = content;
        return self();
    }

    public Element getBody() {
        return bodyContent;
    }

    /**
     * Set the modal footer content (usually buttons).
     * @param content the footer element
     * @return this for chaining
     */
    public TwModal setFooter(Element content) {
        this.footerContent = content;
        return self();
    }

    public Element getFooter() {
        return footerContent;
    }

    /**
     * Set modal size.
     * @param size SIZE_SMALL, SIZE_MEDIUM, SIZE_LARGE, or SIZE_FULL
     * @return this for chaining
     */
    public TwModal setSize(String size) {
        this.size = size;
        return self();
    }

    public String getSize() {
        return size;
    }

    /**
     * Show or hide the close (X) button in header.
     * @param showCloseButton true to show close button
     * @return this for chaining
     */
    public TwModal setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return self();
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    /**
     * Set whether clicking backdrop closes modal.
     * @param closeOnBackdropClick true to allow backdrop close
     * @return this for chaining
     */
    public TwModal setCloseOnBackdropClick(boolean closeOnBackdropClick) {
        this.closeOnBackdropClick = closeOnBackdropClick;
        return self();
    }

    public boolean isCloseOnBackdropClick() {
        return closeOnBackdropClick;
    }

    /**
     * Set modal open state.
     * @param open true to show modal
     * @return this for chaining
     */
    public TwModal setOpen(boolean open) {
        // Toggles the class immediately, so the open state applies even after the content has been
        // built.
        this.open = open;
        if (open) {
            removeClass("hidden");
        } else {
            addClass("hidden");
        }
        return self();
    }

    public boolean isOpen() {
        return open;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Ensures the root element carries an id before its children are built.
        ensureId();
        buildModalContent();
    }

    private void buildModalContent() {
        // Backdrop
        Div backdrop = new Div();
        backdrop.addClass("fixed inset-0 bg-black bg-opacity-50 transition-opacity");
        // The data-tw-modal-* attributes are plain markers. The backdrop gets its marker only when
        // backdrop-click closing is enabled.
        if (closeOnBackdropClick) {
            backdrop.addAttribute("data-tw-modal-backdrop", "true");
        }
        // The backdrop is added before the container, so it comes first in document order and the
        // panel renders over it.
        addElement(backdrop);

        // Modal container (centers content)
        Div container = new Div();
        container.addClass("flex min-h-full items-center justify-center p-4");

        // Modal panel
        Div panel = new Div();
        String sizeClass = getSizeClass();
        panel.addClass("relative transform overflow-hidden rounded-lg bg-white shadow-xl transition-all " + sizeClass);
        panel.addAttribute("data-tw-modal-panel", "true");

        // Header
        if (title != null || showCloseButton) {
            Div header = new Div();
            header.addClass("flex items-center justify-between px-6 py-4 border-b border-gray-200");

            if (title != null) {
                H3 titleEl = new H3();
                titleEl.addClass("text-lg font-semibold text-gray-900");
                titleEl.setText(title);
                header.addElement(titleEl);
            }

            if (showCloseButton) {
                Button closeBtn = new Button();
                // Set explicitly because an HTML button defaults to type "submit" and would submit
                // an enclosing form.
                closeBtn.addAttribute("type", "button");
                closeBtn.addClass("text-gray-400 hover:text-gray-500 focus:outline-none");
                closeBtn.addAttribute("data-tw-modal-close", "true");

                // Close icon (X)
                Svg svg = new Svg();
                svg.addClass("h-6 w-6");
                svg.addAttribute("fill", "none");
                svg.addAttribute("viewBox", "0 0 24 24");
                svg.addAttribute("stroke", "currentColor");

                SvgPath path = new SvgPath();
                path.addAttribute("stroke-linecap", "round");
                path.addAttribute("stroke-linejoin", "round");
                path.addAttribute("stroke-width", "2");
                // Two diagonal strokes across the 24x24 viewBox form the X.
                path.addAttribute("d", "M6 18L18 6M6 6l12 12");
                svg.addElement(path);

                closeBtn.addElement(svg);
                header.addElement(closeBtn);
            }

            panel.addElement(header);
        }

        // Body
        Div body = new Div();
        // The body wrapper is always rendered, and is left empty when no body content is set.
        body.addClass("px-6 py-4");
        if (bodyContent != null) {
            body.addElement(bodyContent);
        }
        panel.addElement(body);

        // Footer
        if (footerContent != null) {
            Div footer = new Div();
            footer.addClass("px-6 py-4 border-t border-gray-200 bg-gray-50");
            footer.addElement(footerContent);
            panel.addElement(footer);
        }

        container.addElement(panel);
        addElement(container);
    }

    private String getSizeClass() {
        // size must not be null, because a switch on a null String throws NullPointerException.
        switch (size) {
            case SIZE_SMALL:
                return "w-full max-w-sm";
            case SIZE_LARGE:
                return "w-full max-w-2xl";
            case SIZE_FULL:
                // Full size adds a margin of 4 so the panel does not touch the viewport edges.
                return "w-full max-w-full m-4";
            case SIZE_MEDIUM:
            default:
                return "w-full max-w-lg";
        }
    }
}
