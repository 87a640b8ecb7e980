package com.bellatia.tailwind.actions;

import com.bellatia.html.Element;
import com.bellatia.tailwind.TailwindComponent;
import com.bellatia.tailwind.buttons.TwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups related buttons into a unified button-group UI container with
 * shared styling and layout.
 *
 * <p>This class returns itself typed as TwButtonGroup (via
 * {@code TailwindComponent<TwButtonGroup>}) so every
 * {@code setX()/addX()/clearX()} call returns the TwButtonGroup type,
 * enabling straightforward fluent chaining.</p>
 *
 * <p>Accepts any Element/HtmlElement children (Span, A, not just buttons).
 * Orientation can be HORIZONTAL (default) or VERTICAL. The first and last
 * items receive rounded corners, and adjacent borders are removed/adjusted.</p>
 *
 * <pre>
 * {@code
 * TwButtonGroup btnGroup = new TwButtonGroup()
 *     .setOrientation(ORIENTATION_HORIZONTAL)
 *     .addButton("Option 1", null).addButton("Option 2", null).addButton("Option 3", null);
 * }
 * </pre>
 **/
public class TwButtonGroup extends TailwindComponent<TwButtonGroup> {

	public static final String ORIENTATION_HORIZONTAL = "horizontal";
	public static final String ORIENTATION_VERTICAL = "vertical";

	/**
	 * Any value other than exactly ORIENTATION_VERTICAL, including null, gets horizontal styling.
	 */
	private String orientation = ORIENTATION_HORIZONTAL;
	private List<Element> buttons = new ArrayList<>();

	/**
	 * Creates a new TwButtonGroup with div element.
	 */
	public TwButtonGroup() {
		super("div", "ButtonGroup");
		setRole("group");
	}

	/**
	 * Sets the orientation of the button group.
	 *
	 * @param orientation either HORIZONTAL or VERTICAL
	 * @return this button group for method chaining
	 */
	public TwButtonGroup setOrientation(String orientation) {
		this.orientation = orientation;
		return self();
	}

	/**
	 * Gets the current orientation.
	 *
	 * @return "horizontal" or "vertical"
	 */
	public String getOrientation( ) {
		return orientation;
	}

	/**
	 * Adds a Button to the group with text.
	 *
	 * @param text the text to display on this button
	 * @param onClick the onclick handler code, or null for none
	 * @return this TwButtonGroup for method chaining
	 */
	public TwButtonGroup addButton(String text, String onClick) {
		TwButton button = new TwButton(text);
		if( onClick != null ) {
			button.addAttribute("onclick", onClick);
		}
		// Buttons are only queued here and become children in initialize. clearButtons empties
		// this list, not children already added.
		buttons.add(button);

		return self();
	}

	/**
	 * Adds an Element (typically a Button) to the group.
	 *
	 * @param element the button element to add
	 * @return this button group for method chaining
	 */
	public TwButtonGroup addButton(Element element) {
		buttons.add(element);
		return self();
	}

	/**
	 * Removes all buttons from this group.
	 *
	 * @return this button group for method chaining
	 */
	public TwButtonGroup clearButtons() {
		buttons.clear();
		return self();
	}


	@Override
	protected void initialize() {
		// super.initialize() runs first so the page's init script is ensured before the content is
		// built.
		super.initialize();

		// Apply base group classes
		applyGroupClasses();

		// Build the group content
		buildGroupContent();
	}

	/**
	 * Applies base classes for the group container.
	 */
	private void applyGroupClasses() {
		if (ORIENTATION_VERTICAL.equals(orientation)) {
			addClass("inline-flex flex-col rounded-lg shadow-sm");
		} else {
			addClass("inline-flex rounded-lg shadow-sm");
		}
	}

	/**
	 * Builds the group content with proper button styling.
	 */
	private void buildGroupContent() {
		int size = buttons.size();

		// An empty list adds no children; only the container classes are applied.
		for (int i = 0; i < size; i++) {
			Element button = buttons.get(i);
			// For three horizontal buttons: first "rounded-l-lg rounded-r-none border-r-0", middle
			// "rounded-none border-r-0", last "rounded-r-lg rounded-l-none". Every button but the
			// last drops its trailing border, so adjacent borders do not double.
			String positionClass = getPositionClass(i, size);

			// If the element is a TwButton instance, use the helper methods
			if (button instanceof TwButton) {
				TwButton twBtn = (TwButton)button;
				// Remove any existing rounded classes
				twBtn.removeClass("rounded-lg");
				twBtn.removeClass("rounded-md");
				twBtn.removeClass("rounded");
				twBtn.addClass(positionClass);
			} else {
				// fallback: operate on raw attributes
				String existingClass = button.getAttribute("class");
				if (existingClass != null) {
					existingClass = existingClass
						.replaceAll("(^|\\s)(rounded-lg|rounded-md|rounded)(?=\\s|$)", "")
						.trim();
					button.addAttribute("class", existingClass + " " + positionClass);
				} else {
					// An element with no class attribute gets only the position class.
					button.addAttribute("class", positionClass);
				}
			}

			// Add the button to the group
			super.addElement(button);
		}
	}

	/**
	 * Gets the position-specific CSS classes for a button based on its position in the group.
	 */
	private String getPositionClass(int index, int total) {
		// A lone button keeps full rounding in either orientation.
		if (total == 1) {
			return "rounded-lg";
		}
		if (ORIENTATION_VERTICAL.equals(orientation)) {
			if (index == 0) {
				return "rounded-t-lg rounded-b-none border-b-0";
			} else if (index == total - 1) {
				return "rounded-b-lg rounded-t-none";
			} else {
				return "rounded-none border-b-0";
			}
		} else {
			if (index == 0) {
				return "rounded-l-lg rounded-r-none border-r-0";
			} else if (index == total - 1) {
				return "rounded-r-lg rounded-l-none";
			} else {
				return "rounded-none border-r-0";
			}
		}
	}

}
