package com.bellatia.tailwind.display;

import com.bellatia.html.Element;
import com.bellatia.html.elements.Div;
import com.bellatia.html.elements.Li;
import com.bellatia.html.elements.Span;
import com.bellatia.tailwind.TailwindComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * A styled list component.
 *
 * <p><b>Output HTML:</b></p>
 * <pre>
 * &lt;ul class="List list-disc ml-4 pl-4"&gt;
 *   &lt;li class="py-1"&gt;Item 1&lt;/li&gt;
 *   &lt;li class="py-1"&gt;Item 2&lt;/li&gt;
 * &lt;/ul&gt;
 * </pre>
 *
 * <h3>Usage Examples:</h3>
 * <pre>
 * // Unordered list
 * TwList list = new TwList()
 *     .addItem("First item")
 *     .addItem("Second item")
 *     .addItem("Third item");
 *
 * // Numbered list
 * TwList numbered = new TwList()
 *     .setListStyle(TwList.STYLE_DECIMAL)
 *     .addItem("Step 1")
 *     .addItem("Step 2");
 *
 * // List without markers
 * TwList plain = new TwList()
 *     .setListStyle(TwList.STYLE_NONE)
 *     .addItem("Completed task")
 *     .addItem("Another task");
 *
 * // Divided list (with dividers between items)
 * TwList divided = new TwList()
 *     .setDivided(true)
 *     .addItem("Item A")
 *     .addItem("Item B");
 *
 * // Bordered list with rounded corners
 * TwList bordered = new TwList()
 *     .setBordered(true)
 *     .addItem("Menu item 1")
 *     .addItem("Menu item 2");
 * </pre>
 *
 * @see TwAvatar for avatar components
 */
public class TwList extends TailwindComponent<TwList> {

    // ==================== Constants ====================

    /**
     * List type options.
     */
    public static final String TYPE_UNORDERED = "unordered";
    public static final String TYPE_ORDERED = "ordered";

    /**
     * List style options.
     */
    public static final String STYLE_DISC = "disc";
    public static final String STYLE_CIRCLE = "circle";
    public static final String STYLE_SQUARE = "square";
    public static final String STYLE_DECIMAL = "decimal";
    public static final String STYLE_NONE = "none";

    // ==================== Fields ====================

    private String listType = TYPE_UNORDERED;
    private String listStyle = STYLE_DISC;
    private boolean divided = false;
    private boolean bordered = false;
    private List<ListItem> items = new ArrayList<>();

    // ==================== Inner Class ====================

    /**
     * Represents a single list item.
     */
    public static class ListItem {
        private String content;
        private String description;
        private Element customElement;

        public ListItem(String content) {
            this.content = content;
        }

        public ListItem(String content, String description) {
            this.content = content;
            this.description = description;
        }

        public ListItem(Element customElement) {
            this.customElement = customElement;
        }

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public Element getCustomElement() {
            return customElement;
        }
    }

    // ==================== Constructors ====================

    /**
     * Creates an empty list. Add items via {@link #addItem(String)}.
     */
    public TwList() {
        // The root tag is always ul.
        super("ul", "List");
    }

    // ==================== Configuration Methods ====================

    /**
     * Sets the list type (ordered or unordered).
     *
     * @param listType TYPE_ORDERED or TYPE_UNORDERED
     * @return this list for method chaining
     */
    public TwList setListType(String listType) {
        this.listType = listType;
        return self();
    }

    /**
     * Gets the list type.
     */
    public String getListType() {
        return listType;
    }

    /**
     * Sets the list style.
     *
     * @param listStyle DISC, CIRCLE, SQUARE, DECIMAL, or NONE
     * @return this list for method chaining
     */
    public TwList setListStyle(String listStyle) {
        this.listStyle = listStyle;
        return self();
    }

    /**
     * Gets the list style.
     */
    public String getListStyle() {
        return listStyle;
    }

    /**
     * Shows dividers between items.
     *
     * @param divided true to show dividers
     * @return this list for method chaining
     */
    public TwList setDivided(boolean divided) {
        this.divided = divided;
        return self();
    }

    /**
     * Gets whether dividers are shown.
     */
    public boolean isDivided() {
        return divided;
    }

    /**
     * Adds a border around the list.
     *
     * @param bordered true to add border
     * @return this list for method chaining
     */
    public TwList setBordered(boolean bordered) {
        this.bordered = bordered;
        return self();
    }

    /**
     * Gets whether the list has a border.
     */
    public boolean isBordered() {
        return bordered;
    }

    /**
     * Adds a list item with text content.
     *
     * @param content the item text
     * @return this list for method chaining
     */
    public TwList addItem(String content) {
        items.add(new ListItem(content));
        return self();
    }

    /**
     * Adds a list item with content and description.
     *
     * @param content     the item title
     * @param description the item description
     * @return this list for method chaining
     */
    public TwList addItem(String content, String description) {
        items.add(new ListItem(content, description));
        return self();
    }

    /**
     * Adds a list item with a custom element.
     *
     * @param element the custom element
     * @return this list for method chaining
     */
    public TwList addItem(Element element) {
        items.add(new ListItem(element));
        return self();
    }

    /**
     * Clears all list items.
     *
     * @return this list for method chaining
     */
    public TwList clearItems() {
        items.clear();
        return self();
    }

    // ==================== Rendering ====================

    @Override
    protected void initialize() {
        super.initialize();
        applyListClasses();
        buildListContent();
    }

    private void applyListClasses() {
        StringBuilder classes = new StringBuilder();

        // List style
        switch (listStyle) {
            case STYLE_DISC -> classes.append("list-disc");
            case STYLE_CIRCLE -> classes.append("list-circle");
            case STYLE_SQUARE -> classes.append("list-square");
            case STYLE_DECIMAL -> classes.append("list-decimal");
            case STYLE_NONE -> classes.append("list-none");
            default -> classes.append("list-none");
        }

        // Position and padding
        if (!STYLE_NONE.equals(listStyle)) {
            classes.append(" ml-4 pl-4");
        }

        // Border and divider
        if (bordered) {
            classes.append(" border border-gray-200 rounded-lg");
        }

        if (divided) {
            classes.append(" divide-y divide-gray-200");
        }

        // Added as one string. For example decimal plus bordered gives "list-decimal ml-4 pl-4
        // border border-gray-200 rounded-lg".
        addClass(classes.toString());
    }

    private void buildListContent() {
        for (ListItem item : items) {
            Li li = new Li();

            // Item padding
            String itemClass = (divided || bordered) ? "py-3 px-4" : "py-1";
            li.addClass(itemClass);

            // Precedence is custom element, then content with description, then plain text.
            if (item.getCustomElement() != null) {
                li.addElement(item.getCustomElement());
            } else if (item.getDescription() != null) {
                Div wrapper = new Div();
                Span contentSpan = new Span();
                contentSpan.addClass("font-medium text-gray-900");
                contentSpan.setText(item.getContent());
                wrapper.addElement(contentSpan);

                Span descSpan = new Span();
                // block puts the description on its own line under the title.
                descSpan.addClass("block text-sm text-gray-500");
                descSpan.setText(item.getDescription());
                wrapper.addElement(descSpan);

                li.addElement(wrapper);
            } else {
                // A null content is passed to setText unchanged.
                li.setText(item.getContent());
            }

            addElement(li);
        }
    }
}
